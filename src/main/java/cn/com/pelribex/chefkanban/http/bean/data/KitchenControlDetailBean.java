/*
 * A mutable, serializable record for one kitchen order line shown on a kitchen board, holding
 * quantities, station and area ids, category ids, time stamps, serve-way data and a set of
 * nullable merge fields. Most members are plain accessors, but a few getters derive values from
 * other fields and also write the result back into their own field: getCanyinSpeckState from
 * priorityState, getGroupOrderFrom from groupPointAreaId and the sale type, and getServeWayName
 * from serveWayId. Several getters join fields with underscores into string keys for grouping and
 * lookup. compareTo orders instances by priorityState alone.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

import android.text.TextUtils;

import cn.com.pelribex.chefkanban.utils.FoodConstants;
import cn.com.pelribex.chefkanban.utils.SpeechConstants;

import java.io.Serializable;

/**
 * Natural ordering looks only at priorityState, so two lines with equal priority compare as 0
 * whatever their other fields hold. Fields written by the deriving getters are ordinary
 * non-transient fields, so they are serialized along with the rest.
 */
public class KitchenControlDetailBean implements Comparable<KitchenControlDetailBean>, Serializable {
    private float coUnknowQty; //未做份数
    private String groupPointCode;      //档口code 为区分档口
    private long groupPointAreaId;      //区域标识
    private String groupDeFromName;    //来源名称
    private int groupDeFromIndex;
    private long scId;           //项目唯一标识
    private String groupOrderName;      //显示台号或者凭单号
    private int groupSaleTypeId;
    private String groupSN;             //订单号
    /**
     * Drives compareTo, the speech state mapping in getCanyinSpeckState and the three getDetail
     * key strings, so changing it changes sort position and key identity at once.
     */
    private int priorityState;
    /**
     * Holds the last value set or derived, because getCanyinSpeckState overwrites it on most
     * calls.
     */
    private int canyinSpeckState;
    /**
     * Starts false for a new instance and changes only through setPlayedState.
     */
    private boolean playedState = false;//是否播放过语音
    private boolean enableMutiSize;//是否多规格
    private int groupCallUpType; //叫起类型

    private long bigClassId; //大分类Id
    private String bigClassName;//大分类名称
    private long smallClassId;    //品类Id
    private String smallClassName;

    private String methodText;
    /**
     * Kept apart from the current quantity fields so the earlier total can still be shown next to
     * an increase.
     */
    private float lastQty;//上一个总数，在显示增加时显示上一个总数
    private int callUpType;
    private long detailShowTime;//显示时间的时间戳
    /**
     * Defaults to 0, so getDetailCodeStateSsType ends in "_0" until setSsType is called.
     */
    private int ssType = 0;
    private long hastenTimeForTimeStamp; //加急时间
    private long stopTimeTimeStamp;
    private String showName;
    private String methodTextAndRemark;
    private String hastenTime;
    private String createTime;          //创建时间
    private long waringTimeTimeStamp;  //警告时间
    private long overTimeTimeStamp;    //超时时间
    private int hastenFlg;             //加急状态
    private long displayHastenTimeForTimeStamp; //加急显示时间
    private String stopTime;            //挂起时间
    private long createTimeForTimeStamp;//创建时显示时间戳
    private String remark;              //备注
    /**
     * getDetailCodeState and getDetailCodeStateSsType cut off the last four characters, so this
     * must be non-null and at least four characters long before either key is built.
     */
    private String callUpTime;
    private long callUpTimeTimeStamp;  //叫起时间戳
    private int serveWayId;             //出品方式 0 即起 1 叫起 2 慢起 3 加急
    private int saleTypeId;
    private int standardTime;
    private int kitchenFlg;
    private int warnTime;          //警告时间间隔
    private String sourcePointName;     //来源名称
    private int pkgFlg;                 //是否套餐
    private String pkgItemName;         //套餐子单
    private String tempItemName;        //临时项目名称
    private int discFlg;
    private String itemName;            //商品名称
    private long itemId;                //商品id
    private String unitName;            //单位
    private long stopIntervalTime;//挂起以后的时间间隔
    private long cancelStopTimeTimeStamp; // 撤销停菜的时间戳
    /**
     * Rewritten by getServeWayName for serveWayId 0 to 3. For any other id the getter returns
     * whatever setServeWayName last stored, or null.
     */
    private String serveWayName ;  //显示出品方式
    private String serveWayCallUp;  //出品方式-叫起方式
    private long firstFoodHastenTimeForTimeStamp;


    private String sizeName;//规格名称
    /**
     * openTimeTemp and the merge fields below are boxed Long, so unlike the primitive ids they can
     * be null while unset.
     */
    private Long openTimeTemp;
    private Long mergeScId;      //合并scId
    private Long mergeItemId;    //合并的itemId
    private Long mergeSizeId;    //合并的sizeId
    private String mergeItemName; //商品名称
    private String mergeSizeName;   //规格名称
    private Long mergeBigClassId; //合并的大分类Id
    private Long mergeSmallClassId;  //合并的小分类Id
    private String mergeItemPinyin; //合并的商品拼音
    private String mergeItemCode;
    private String showCount;
    /**
     * Only stored and returned; compareTo does not read it.
     */
    private long sortOrder;


    public long getBigClassId() {
        return bigClassId;
    }

    public String getBigClassName() {
        return bigClassName;
    }

    public String getCallUpTime() {
        return callUpTime;
    }

    /**
     * Treats the stamp as milliseconds and truncates to whole minutes with integer division, e.g.
     * 150000 gives 2. A stamp of 0 returns 0 straight away.
     */
    public long getCallUpTimeTimeMin() {
        if (callUpTimeTimeStamp == 0) {
            return 0;
        }
        return callUpTimeTimeStamp / 60 / 1000;
    }

    public long getCallUpTimeTimeStamp() {
        return callUpTimeTimeStamp;
    }

    public int getCallUpType() {
        return callUpType;
    }

    public long getCancelStopTimeTimeStamp() {
        return cancelStopTimeTimeStamp;
    }

    // 根据 priorityState 换算状态，状态为 14 时保持不变
    public int getCanyinSpeckState() {

        // The check runs before the switch, so a 14 stored through setCanyinSpeckState comes back
        // unchanged however priorityState later changes.
        if (canyinSpeckState == 14) {
            return canyinSpeckState;
        }
        // Each matched case writes its result into canyinSpeckState, so this getter has a side
        // effect. URGENT and unlisted priorities keep the previous value, which is 0 on a fresh
        // instance, so the result can depend on earlier calls and on setCanyinSpeckState.
        switch (priorityState) {
            case FoodConstants.OVERTIME:
                canyinSpeckState = SpeechConstants.SPEECH_OVERTIME;
                break;
            case FoodConstants.HURRY:
                canyinSpeckState = SpeechConstants.SPEECH_HURRY;
                break;
            case FoodConstants.URGENT:
                break;
            case FoodConstants.WARNING:
                canyinSpeckState = SpeechConstants.SPEECH_WARNING;
                break;
            case FoodConstants.NORMAL:
                canyinSpeckState = 13;
                break;
            case FoodConstants.START:
                canyinSpeckState = 8;
                break;
            default:
                break;
        }
        return canyinSpeckState;
    }

    public float getCoUnknowQty() {
        return coUnknowQty;
    }


    /**
     * The backing field is declared further down, next to its setter, and defaults to 0.
     */
    public long getCombineTimeFlg() {
        return combineTimeFlg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCreateTimeForTimeStamp() {
        return createTimeForTimeStamp;
    }

    public String getDetailCodeState() {
        // Builds station code, priority and the call-up time without its last four characters,
        // e.g. "A1", 2 and "abcdefgh" give "A1_2_abcd". A null callUpTime throws
        // NullPointerException, and one shorter than four characters throws
        // StringIndexOutOfBoundsException.
        return groupPointCode + "_" + priorityState + "_" + callUpTime.substring(0, callUpTime.length() - 4);
    }

    public String getDetailCodeStateSsType() {
        // Same key as getDetailCodeState with ssType appended, e.g. "A1_2_abcd_0", so lines that
        // differ only in ssType get separate keys.
        return groupPointCode + "_" + priorityState + "_" + callUpTime.substring(0, callUpTime.length() - 4) + "_" + ssType;
    }

    public String getDetailPriorityKey() {
        // Keys a line by station, item id and priority, e.g. "A1", 1001 and 3 give "A1_1001_3". It
        // does not touch callUpTime, so it works when that field is null.
        return groupPointCode + "_" + scId + "_" + priorityState;
    }

    public long getDetailShowTime() {
        return detailShowTime;
    }

    public int getDiscFlg() {
        return discFlg;
    }

    public long getDisplayHastenTimeForTimeStamp() {
        return displayHastenTimeForTimeStamp;
    }

    public long getFirstFoodHastenTimeForTimeStamp() {
        return firstFoodHastenTimeForTimeStamp;
    }

    public int getGroupCallUpType() {
        return groupCallUpType;
    }

    public int getGroupDeFromIndex() {
        return groupDeFromIndex;
    }

    public String getGroupDeFromName() {
        return groupDeFromName;
    }

    /**
     * Recomputed on every getGroupOrderFrom call, so a value from setGroupOrderFrom lasts only
     * until the next get.
     */
    private int groupOrderFrom;   //订单来源
    public int getGroupOrderFrom() {
        // Area 9 maps sale type 2 to 5, 3 to 4 and 4 to 6, and every other sale type to 2. For
        // example groupSaleTypeId 3 yields 4.
        if (groupPointAreaId == 9) {
            switch (groupSaleTypeId) {
                case 2:
                    groupOrderFrom = 5;
                    break;
                case 3:
                    groupOrderFrom = 4;
                    break;
                case 4:
                    groupOrderFrom = 6;
                    break;
                default:
                    groupOrderFrom = 2;
                    break;
            }
        }else if (groupPointAreaId == 10){
            // Area 10 takes the value straight from groupDeFromIndex, with no range check.
            groupOrderFrom=groupDeFromIndex;
        }else {
            // Any area other than 9 or 10, including the default 0, yields 1.
            groupOrderFrom=1;
        }
        return groupOrderFrom;
    }

    public String getGroupOrderName() {
        return groupOrderName;
    }

    public long getGroupPointAreaId() {
        return groupPointAreaId;
    }

    public String getGroupPointCode() {
        return groupPointCode;
    }

    /**
     * The backing field groupPointId is declared further down, beside its setter.
     */
    public long getGroupPointId() {
        return groupPointId;
    }

    public String getGroupSN() {
        return groupSN;
    }

    public int getGroupSaleTypeId() {
        return groupSaleTypeId;
    }

    public int getHastenFlg() {
        return hastenFlg;
    }

    public String getHastenTime() {
        return hastenTime;
    }

    public long getHastenTimeForTimeStamp() {
        return hastenTimeForTimeStamp;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * String concatenation turns null parts into the text "null", e.g. "Fish", null and 0 give
     * "Fish_null_0", so null and the literal text "null" produce the same key.
     */
    public String getItemNameAndRemarkAndServeWayId() {
        return showName + "_"
                + methodTextAndRemark + "_"
                + serveWayId;
    }

    /**
     * Adds combineTimeFlg to the name, remark and serve-way key, so otherwise identical lines stay
     * apart when that flag differs.
     */
    public String getItemNameAndRemarkAndServeWayIdAndCombineTimeFlg() {
        return showName + "_"
                + methodTextAndRemark + "_"
                + serveWayId + "_"
                + combineTimeFlg;
    }

    /**
     * Adds the order name to the key, so identical items on different tables or vouchers are not
     * grouped together.
     */
    public String getItemNameAndRemarkAndServeWayIdAndOrderName() {
        return showName + "_"
                + methodTextAndRemark + "_"
                + serveWayId + "_"
                + groupOrderName;
    }

    public int getKitchenFlg() {
        return kitchenFlg;
    }

    public float getLastQty() {
        return lastQty;
    }

    public Long getMergeBigClassId() {
        return mergeBigClassId;
    }

    public String getMergeItemCode() {
        return mergeItemCode;
    }

    public Long getMergeItemId() {
        return mergeItemId;
    }

    public String getMergeItemName() {
        return mergeItemName;
    }

    public String getMergeItemPinyin() {
        return mergeItemPinyin;
    }

    public Long getMergeScId() {
        return mergeScId;
    }

    public Long getMergeSizeId() {
        return mergeSizeId;
    }

    public String getMergeSizeName() {
        return mergeSizeName;
    }

    public Long getMergeSmallClassId() {
        return mergeSmallClassId;
    }

    public String getMethodText() {
        return methodText;
    }

    public String getMethodTextAndRemark() {
        return methodTextAndRemark;
    }

    public Long getOpenTimeTemp() {
        return openTimeTemp;
    }

    public long getOverTimeTimeStamp() {
        return overTimeTimeStamp;
    }

    public int getPkgFlg() {
        return pkgFlg;
    }

    public String getPkgItemName() {
        return pkgItemName;
    }

    public int getPriorityState() {
        return priorityState;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarkContent() {
        // TextUtils.isEmpty counts both null and "" as empty, so in either case only the method
        // and remark text is returned.
        if (TextUtils.isEmpty(sourcePointName)) {
            return methodTextAndRemark;
        } else {
            // Prefixes the source, the transfer character and the order name, e.g. "B2", "T5" and
            // "less salt" give "B2转T5|less salt".
            return sourcePointName + "转" + groupOrderName + "|" + methodTextAndRemark;
        }
    }

    public int getSaleTypeId() {
        return saleTypeId;
    }

    public long getScId() {
        return scId;
    }

    public String getServeWayCallUp() {
        return serveWayCallUp;
    }

    public int getServeWayId() {
        return serveWayId;
    }

    public String getServeWayName() {
        // Each listed id stores its label in serveWayName before returning it, so the field tracks
        // serveWayId after every call.
        switch (serveWayId) {
            case 0:
                serveWayName = "即起";
                break;
            case 1:
                serveWayName = "叫起";
                break;
            case 2:
                serveWayName = "慢起";
                break;
            case 3:
                serveWayName = "加急";
                break;
            default:
                // Unlisted ids leave serveWayName as it was, either the value from setServeWayName
                // or null.
                break;
        }
        return serveWayName;
    }

    public String getShowCount() {
        return showCount;
    }

    public String getShowName() {
        return showName;
    }

    public String getSizeName() {
        return sizeName;
    }

    public long getSmallClassId() {
        return smallClassId;
    }

    public String getSmallClassName() {
        return smallClassName;
    }

    public long getSortOrder() {
        return sortOrder;
    }

    public String getSourcePointName() {
        return sourcePointName;
    }

    public int getSsType() {
        return ssType;
    }

    public int getStandardTime() {
        return standardTime;
    }

    /**
     * The backing field stopFlg is declared just above compareTo.
     */
    public int getStopFlg() {
        return stopFlg;
    }

    public long getStopIntervalTime() {
        return stopIntervalTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public long getStopTimeTimeStamp() {
        return stopTimeTimeStamp;
    }

    public String getTempItemName() {
        return tempItemName;
    }

    public String getUnitName() {
        return unitName;
    }

    public long getWaringTimeTimeStamp() {
        return waringTimeTimeStamp;
    }

    public int getWarnTime() {
        return warnTime;
    }

    public boolean isEnableMutiSize() {
        return enableMutiSize;
    }

    public boolean isPlayedState() {
        return playedState;
    }

    public void setBigClassId(long bigClassId) {
        this.bigClassId = bigClassId;
    }

    public void setBigClassName(String bigClassName) {
        this.bigClassName = bigClassName;
    }

    public void setCallUpTime(String callUpTime) {
        this.callUpTime = callUpTime;
    }

    public void setCallUpTimeTimeStamp(long callUpTimeTimeStamp) {
        this.callUpTimeTimeStamp = callUpTimeTimeStamp;
    }

    public void setCallUpType(int callUpType) {
        this.callUpType = callUpType;
    }

    public void setCancelStopTimeTimeStamp(long cancelStopTimeTimeStamp) {
        this.cancelStopTimeTimeStamp = cancelStopTimeTimeStamp;
    }

    /**
     * Storing 14 here pins the value, because getCanyinSpeckState then skips its priority mapping.
     * Any other value can be replaced on the next get.
     */
    public void setCanyinSpeckState(int canyinSpeckState) {
        this.canyinSpeckState = canyinSpeckState;
    }

    public void setCoUnknowQty(float coUnknowQty) {
        this.coUnknowQty = coUnknowQty;
    }
    /**
     * Defaults to 0 and is read only by getCombineTimeFlg and the key built in
     * getItemNameAndRemarkAndServeWayIdAndCombineTimeFlg.
     */
    private long combineTimeFlg;
    public void setCombineTimeFlg(long combineTimeFlg) {
        this.combineTimeFlg = combineTimeFlg;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeForTimeStamp(long createTimeForTimeStamp) {
        this.createTimeForTimeStamp = createTimeForTimeStamp;
    }

    public void setDetailShowTime(long detailShowTime) {
        this.detailShowTime = detailShowTime;
    }

    public void setDiscFlg(int discFlg) {
        this.discFlg = discFlg;
    }

    public void setDisplayHastenTimeForTimeStamp(long displayHastenTimeForTimeStamp) {
        this.displayHastenTimeForTimeStamp = displayHastenTimeForTimeStamp;
    }

    public void setEnableMutiSize(boolean enableMutiSize) {
        this.enableMutiSize = enableMutiSize;
    }

    public void setFirstFoodHastenTimeForTimeStamp(long firstFoodHastenTimeForTimeStamp) {
        this.firstFoodHastenTimeForTimeStamp = firstFoodHastenTimeForTimeStamp;
    }

    public void setGroupCallUpType(int groupCallUpType) {
        this.groupCallUpType = groupCallUpType;
    }

    public void setGroupDeFromIndex(int groupDeFromIndex) {
        this.groupDeFromIndex = groupDeFromIndex;
    }

    public void setGroupDeFromName(String groupDeFromName) {
        this.groupDeFromName = groupDeFromName;
    }

    /**
     * The stored value is replaced the next time getGroupOrderFrom runs, because that getter
     * always recomputes it.
     */
    public void setGroupOrderFrom(int groupOrderFrom) {
        this.groupOrderFrom = groupOrderFrom;
    }

    public void setGroupOrderName(String groupOrderName) {
        this.groupOrderName = groupOrderName;
    }

    public void setGroupPointAreaId(long groupPointAreaId) {
        this.groupPointAreaId = groupPointAreaId;
    }

    public void setGroupPointCode(String groupPointCode) {
        this.groupPointCode = groupPointCode;
    }
    private long groupPointId;//哪个档口的订单
    public void setGroupPointId(long groupPointId) {
        this.groupPointId = groupPointId;
    }

    public void setGroupSN(String groupSN) {
        this.groupSN = groupSN;
    }

    public void setGroupSaleTypeId(int groupSaleTypeId) {
        this.groupSaleTypeId = groupSaleTypeId;
    }

    public void setHastenFlg(int hastenFlg) {
        this.hastenFlg = hastenFlg;
    }

    public void setHastenTime(String hastenTime) {
        this.hastenTime = hastenTime;
    }

    public void setHastenTimeForTimeStamp(long hastenTimeForTimeStamp) {
        this.hastenTimeForTimeStamp = hastenTimeForTimeStamp;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setKitchenFlg(int kitchenFlg) {
        this.kitchenFlg = kitchenFlg;
    }

    public void setLastQty(float lastQty) {
        this.lastQty = lastQty;
    }

    public void setMergeBigClassId(Long mergeBigClassId) {
        this.mergeBigClassId = mergeBigClassId;
    }

    public void setMergeItemCode(String mergeItemCode) {
        this.mergeItemCode = mergeItemCode;
    }

    public void setMergeItemId(Long mergeItemId) {
        this.mergeItemId = mergeItemId;
    }

    public void setMergeItemName(String mergeItemName) {
        this.mergeItemName = mergeItemName;
    }

    public void setMergeItemPinyin(String mergeItemPinyin) {
        this.mergeItemPinyin = mergeItemPinyin;
    }

    public void setMergeScId(Long mergeScId) {
        this.mergeScId = mergeScId;
    }

    public void setMergeSizeId(Long mergeSizeId) {
        this.mergeSizeId = mergeSizeId;
    }

    public void setMergeSizeName(String mergeSizeName) {
        this.mergeSizeName = mergeSizeName;
    }

    public void setMergeSmallClassId(Long mergeSmallClassId) {
        this.mergeSmallClassId = mergeSmallClassId;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public void setMethodTextAndRemark(String methodTextAndRemark) {
        this.methodTextAndRemark = methodTextAndRemark;
    }

    public void setOpenTimeTemp(Long openTimeTemp) {
        this.openTimeTemp = openTimeTemp;
    }

    public void setOverTimeTimeStamp(long overTimeTimeStamp) {
        this.overTimeTimeStamp = overTimeTimeStamp;
    }

    public void setPkgFlg(int pkgFlg) {
        this.pkgFlg = pkgFlg;
    }

    public void setPkgItemName(String pkgItemName) {
        this.pkgItemName = pkgItemName;
    }

    public void setPlayedState(boolean playedState) {
        this.playedState = playedState;
    }

    public void setPriorityState(int priorityState) {
        this.priorityState = priorityState;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleTypeId(int saleTypeId) {
        this.saleTypeId = saleTypeId;
    }

    public void setScId(long scId) {
        this.scId = scId;
    }

    public void setServeWayCallUp(String serveWayCallUp) {
        this.serveWayCallUp = serveWayCallUp;
    }

    /**
     * Besides this getter, serveWayId also decides which label getServeWayName stores and appears
     * in all three name and remark keys.
     */
    public void setServeWayId(int serveWayId) {
        this.serveWayId = serveWayId;
    }

    public void setServeWayName(String serveWayName) {
        this.serveWayName = serveWayName;
    }

    public void setShowCount(String showCount) {
        this.showCount = showCount;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public void setSmallClassId(long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public void setSmallClassName(String smallClassName) {
        this.smallClassName = smallClassName;
    }

    public void setSortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSourcePointName(String sourcePointName) {
        this.sourcePointName = sourcePointName;
    }

    public void setSsType(int ssType) {
        this.ssType = ssType;
    }

    public void setStandardTime(int standardTime) {
        this.standardTime = standardTime;
    }

    public void setStopFlg(int stopFlg) {
        this.stopFlg = stopFlg;
    }

    public void setStopIntervalTime(long stopIntervalTime) {
        this.stopIntervalTime = stopIntervalTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setStopTimeTimeStamp(long stopTimeTimeStamp) {
        this.stopTimeTimeStamp = stopTimeTimeStamp;
    }

    public void setTempItemName(String tempItemName) {
        this.tempItemName = tempItemName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setWaringTimeTimeStamp(long waringTimeTimeStamp) {
        this.waringTimeTimeStamp = waringTimeTimeStamp;
    }

    public void setWarnTime(int warnTime) {
        this.warnTime = warnTime;
    }

    /**
     * Read only through getStopFlg and written only through setStopFlg, with a default of 0.
     */
    private int stopFlg;             //停菜标示

    @Override
    public int compareTo(KitchenControlDetailBean o) {
        // Sorts ascending by priorityState: 2 against 5 gives -1, 5 against 2 gives 1, and equal
        // values give 0. A null argument throws NullPointerException when o.getPriorityState() is
        // called. Equal priorities get no tie-breaker, so a stable sort such as Collections.sort
        // keeps their incoming order.
        return priorityState == o.getPriorityState() ? 0 :
                priorityState > o.getPriorityState() ? 1 : -1;
    }

}
