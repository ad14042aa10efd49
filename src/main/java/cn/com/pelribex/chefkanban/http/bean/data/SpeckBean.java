/*
 * Groups the parameters for one speech-synthesis entry: class, item, merged-item and point
 * identifiers, a business code, an order source, and flags for including the item name and keeping
 * the audio. It is filled through setters and gathered into lists by SynthesisBatchRequest.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

public class SpeckBean {
    /**
     * The identifier fields are boxed Long, so a fresh bean has classId, itemId, mergeItemId and
     * pointId all null rather than 0, while busiCode and orderFrom start at 0.
     */
    private Long classId ;
    private int busiCode;
    /**
     * includeItemName is a boxed Boolean and starts null, whereas saveFile is a primitive and
     * starts false. Callers reading getIncludeItemName must handle null before unboxing it.
     */
    private Boolean includeItemName;
    private Long itemId;
    private Long mergeItemId ;
    private int orderFrom ; // 订单来源
    private String pointCode  ;
    private Long pointId ;
    private boolean saveFile; // 是否保存语音 true 保存 false 不保存

    public int getBusiCode() {
        return busiCode;
    }

    public Long getClassId() {
        return classId;
    }

    public Boolean getIncludeItemName() {
        return includeItemName;
    }

    public Long getItemId() {
        return itemId;
    }

    public boolean isSaveFile() {
        return saveFile;
    }

    public Long getMergeItemId() {
        return mergeItemId;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public String getPointCode() {
        return pointCode;
    }

    public Long getPointId() {
        return pointId;
    }

    public void setBusiCode(int busiCode) {
        this.busiCode = busiCode;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setIncludeItemName(Boolean includeItemName) {
        this.includeItemName = includeItemName;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setSaveFile(boolean saveFile) {
        this.saveFile = saveFile;
    }

    public void setMergeItemId(Long mergeItemId) {
        this.mergeItemId = mergeItemId;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }
}
