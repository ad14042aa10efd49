/*
 * Holds one dish line for the right page: group name, show and call-up times, dish name, count,
 * unit, standard time, priority, hasten timestamp, remarks, remaining quantity and point code. It
 * implements Parcelable so it can travel in an Intent or Bundle. writeToParcel and the Parcel
 * constructor must read and write the same fields in the same order and with the same types. The
 * natural order sorts by detailShowTime with the newest first and ignores priority, unlike
 * LeftBean, which sorts by priority.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RightBean implements Parcelable,Comparable<RightBean> {
    //分组 展示用
    private String groupOrderName;
    //展示时间（详情） showTime
    private long detailShowTime;
    //呼起时间
    private String callUpTime;
    //商品名字
    private String showName;
    //展示数量
    private String showCount;
    //商品单位
    private String unitStr;
    //倒计时  每道菜的标准出品时间 标准出品时间
    private int standardTime;
    //优先级状态
    private int priorityState ;
    //催菜的时间
    private long hastenTimeForTimeStamp ;
    //麻数名称和 remark
    private String methodTextAndRemark;
    /**
     * A float, written with writeFloat and read with readFloat in the parcel code, so both sides
     * must keep the float type.
     */
    private float lastQty;
    //台点code抹掉中文汉字
    private String groupPointCode;

    /**
     * Returns the same static CREATOR instance as the field below, so either can be used to
     * unparcel.
     */
    public static Parcelable.Creator<RightBean> getCREATOR() {
        return CREATOR;
    }

    public String getGroupPointCode() {
        return groupPointCode;
    }

    public void setGroupPointCode(String groupPointCode) {
        this.groupPointCode = groupPointCode;
    }

    public String getMethodTextAndRemark() {
        return methodTextAndRemark;
    }

    public void setMethodTextAndRemark(String methodTextAndRemark) {
        this.methodTextAndRemark = methodTextAndRemark;
    }

    public void setPriorityState(int priorityState) {
        this.priorityState = priorityState;
    }

    public int getPriorityState() {
        return priorityState;
    }

    public long getHastenTimeForTimeStamp() {
        return hastenTimeForTimeStamp;
    }

    public void setHastenTimeForTimeStamp(long hastenTimeForTimeStamp) {
        this.hastenTimeForTimeStamp = hastenTimeForTimeStamp;
    }

    /**
     * Declared explicitly because the Parcel constructor below would otherwise remove the default
     * no-argument constructor.
     */
    public RightBean() {
    }

    public String getCallUpTime() {
        return callUpTime;
    }

    public void setCallUpTime(String callUpTime) {
        this.callUpTime = callUpTime;
    }

    public String getGroupOrderName() {
        return groupOrderName;
    }

    public void setGroupOrderName(String groupOrderName) {
        this.groupOrderName = groupOrderName;
    }

    public long getDetailShowTime() {
        return detailShowTime;
    }

    public void setDetailShowTime(long detailShowTime) {
        this.detailShowTime = detailShowTime;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowCount() {
        return showCount;
    }

    public void setShowCount(String showCount) {
        this.showCount = showCount;
    }

    public String getUnitStr() {
        return unitStr;
    }

    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }

    public int getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(int standardTime) {
        this.standardTime = standardTime;
    }

    public float getLastQty() {
        return lastQty;
    }

    public void setLastQty(float lastQty) {
        this.lastQty = lastQty;
    }

    /**
     * Android unparcels a Parcelable through a public static field named CREATOR, so renaming or
     * removing this field breaks reading instances back from a Parcel.
     */
    public static final Creator<RightBean> CREATOR = new Creator<RightBean>() {
        @Override
        public RightBean createFromParcel(Parcel in) {
            return new RightBean(in);
        }

        @Override
        public RightBean[] newArray(int size) {
            // Only allocates the array; its slots stay null until they are filled.
            return new RightBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no fields hold file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed order that the Parcel constructor reads back position by
        // position. A new field must go at the same position in both places, or every later field
        // is read into the wrong slot.
        dest.writeString(this.groupOrderName);
        dest.writeLong(this.detailShowTime);
        dest.writeString(this.callUpTime);
        dest.writeString(this.showName);
        dest.writeString(this.showCount);
        dest.writeString(this.unitStr);
        dest.writeInt(this.standardTime);
        dest.writeInt(this.priorityState);
        dest.writeLong(this.hastenTimeForTimeStamp);
        dest.writeString(this.methodTextAndRemark);
        dest.writeFloat(this.lastQty);
        dest.writeString(this.groupPointCode);
    }

    /**
     * Reads in the exact order written by writeToParcel. Strings written as null come back as
     * null, since writeString and readString carry null.
     */
    protected RightBean(Parcel in) {
        this.groupOrderName = in.readString();
        this.detailShowTime = in.readLong();
        this.callUpTime = in.readString();
        this.showName = in.readString();
        this.showCount = in.readString();
        this.unitStr = in.readString();
        this.standardTime = in.readInt();
        this.priorityState = in.readInt() ;
        this.hastenTimeForTimeStamp = in.readLong();
        this.methodTextAndRemark = in.readString();
        this.lastQty = in.readFloat();
        this.groupPointCode = in.readString();
    }


    /**
     * With detailShowTime 5000 and 3000, the 5000 bean sorts first; equal times return 0.
     */
    @Override
    public int compareTo(RightBean rightBean) {
        // 按展示时间倒序
        return Long.compare(rightBean.getDetailShowTime(), getDetailShowTime());
    }

}
