/*
 * Holds one order group on the kitchen board: table, order and timing fields, status flags and the
 * list of KitchenControlDetailBean lines in that group. Most members are plain accessors. Three
 * getters compute their value instead of returning a stored one: getOrderFrom reads pointAreaId,
 * saleTypeId and deFrom, while getShowPointCode and getShowName read saleTypeId, sn, deFromName,
 * pointCode and name. Each of these getters writes its result into a backing field on every call,
 * so those fields hold only the value from the most recent call. compareTo puts groups with a
 * later groupShowTime first.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable covers the item list as well, so each KitchenControlDetailBean in it must also be
 * Serializable for an instance to be written.
 */
public class KitchenControlGroupBean implements Comparable<KitchenControlGroupBean>, Serializable {

    private String createTime;//下单时间

    //排序用   左页面右页面通用     contrastingTime 的开台时间showtime
    private long groupShowTime = -1;

    //页面点中状态
    private int state;
    //团队名称展示
    private String teamName;
    //type名称
    private String typeName;
    //分组  表明号
    private String sn;
    //分组 开台名称
    private String name;
    //开台时间
    private String openTime;
    //开台时间
    private long openTimeTemp;
    //分组 订单编号
    private String orderCode;
    //分组下优先级
    private int groupPriorityState;
    //抹掉中文保留code的id  当为共享台点时，为团队ID
    private String pointId;
    //code
    private String pointCode;
    //台点区域id
    private long pointAreaId;
    //订单类型订单类型1否：正常订单，2是：加单，3 是抛单
    private int orderType;
    //订单来源
    private int deFrom;
    //是否是团队
    private int isTeam;
    //销售方式id
    private int saleTypeId;
    //用餐方式 0:堂食  1:外带  2:预点
    private int dinnerMode;
    //客人数量
    private int peopleQty;
    //总数量
    private float servedQty;

    /**
     * Nothing in this class converts createTime into this timestamp or back, so whoever fills the
     * bean must set both and keep them in step.
     */
    private long createTimeForTimeStamp;


    /**
     * The boolean flags use the isX field form with setX/isX accessors, so setContinuedBill writes
     * isContinuedBill.
     */
    private boolean isContinuedBill;//是否总按单 true  是；false  否
    private boolean isDesignates;//是否指定位置 true  指定；false  无指定

    private boolean isAllNormalOrder;//是否普通订单 true  是；false  否

    /**
     * The raw time string, the timestamp used for sorting and the display string are three
     * separate fields, and none is derived from another here.
     */
    private String firstFoodCallUpTime;//首道呼起时间
    //排序用
    private long firstFoodCallUpTimeTimeStamp;
    //展示用
    private String firstFoodCallUpTimeStr;

    /**
     * The hasten time follows the same three-field split as the call-up time: raw string, sort
     * timestamp and display string, each set on its own.
     */
    private String firstFoodHastenTime;//首道催菜时间
    //排序用
    private long firstFoodHastenTimeTimeStamp;
    //展示用
    private String firstFoodHastenTimeStr;

    /**
     * These two display strings have no timestamp partner in this class, so they play no part in
     * any ordering done here.
     */
    private String upTimeStr;//总按时间  展示用
    private String settleTime;//按单时间 展示用
    //总停放  0总停未点  1总停已点取消停放  2推送 3自动取消总停
    private int groupStopFlag;
    //本组的总停间隔时间
    private long groupStopIntervalTime;
    //总停时间的时间戳-----------showTime
    private long groupStopTimeTimeStamp;

    //记录加单呼起的状态
    //0：重新加单  1:重新呼起
    private String groupServeWayCallUp = "-1";

    //左右页面区分是否响过声音
    private boolean PlayedState = true;

    // 是否订桌台点
    private boolean isBookPoint;

    /**
     * The list starts empty, so the getter returns null only when the setter has been passed null.
     */
    private List<KitchenControlDetailBean> kitchenControlItemBeanList = new ArrayList<>();
    /**
     * Stored as an int flag and never checked in this class; acting on it is left to the code that
     * reads it.
     */
    private int refreshType;//差异刷新用 0:不刷新     1:需要刷新


    /**
     * These name fields are filled only through their setters; no getter here builds them from the
     * ids.
     */
    private String serverWayName;
    private String saleTypeName;
    private String bookName;
    private String displayName;

    /**
     * getShowName prefixes sn with this value for sale type 3, so it needs a value before that
     * getter is called.
     */
    private String  deFromName;

    //显示名
    private String showName;
    /**
     * Has no setter; getShowPointCode overwrites it on each call, so reading the field directly
     * gives only the last computed value.
     */
    private String showPointCode;
    /**
     * Has no setter; getOrderFrom recomputes and overwrites it on each call, so the stored value
     * is never read on its own.
     */
    private int orderFrom;



    public String getBookName() {
        return bookName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSettleTime() {
        return settleTime;
    }

    /**
     * A numeric copy kept beside the openTime string; the two are set separately and nothing here
     * keeps them in step.
     */
    public long getOpenTimeTemp() {
        return openTimeTemp;
    }

    public void setOpenTimeTemp(long openTimeTemp) {
        this.openTimeTemp = openTimeTemp;
    }

    /**
     * The field starts as true, so a new group reports true until setPlayedState(false) is called.
     */
    public boolean isPlayedState() {
        return PlayedState;
    }

    public long getGroupStopTimeTimeStamp() {
        return groupStopTimeTimeStamp;
    }

    public void setGroupStopTimeTimeStamp(long groupStopTimeTimeStamp) {
        this.groupStopTimeTimeStamp = groupStopTimeTimeStamp;
    }

    public String getFirstFoodHastenTimeStr() {
        return firstFoodHastenTimeStr;
    }

    public void setFirstFoodHastenTimeStr(String firstFoodHastenTimeStr) {
        this.firstFoodHastenTimeStr = firstFoodHastenTimeStr;
    }

    public void setDeFrom(int deFrom) {
        this.deFrom = deFrom;
    }

    public int getDeFrom() {
        return deFrom;
    }

    public String getDeFromName() {
        return deFromName;
    }

    public void setDeFromName(String deFromName) {
        this.deFromName = deFromName;
    }

    /**
     * Derives the value on each call from pointAreaId first and saleTypeId second. For example,
     * pointAreaId 9 with saleTypeId 3 gives 4, and pointAreaId 9 with saleTypeId 7 falls to the
     * default and gives 2.
     */
    public int getOrderFrom() {
        // Only area 9 looks at the sale type. Sale types 2, 3 and 4 map to 5, 4 and 6, and every
        // other sale type maps to 2.
        if (pointAreaId == 9) {
            switch (saleTypeId) {
                case 2:
                    orderFrom = 5;
                    break;
                case 3:
                    orderFrom = 4;
                    break;
                case 4:
                    orderFrom = 6;
                    break;
                default:
                    orderFrom = 2;
                    break;
            }
        } else if (pointAreaId == 10) {
            // For area 10 the raw deFrom value is passed through unchanged, so its range is
            // whatever the setter was given.
            orderFrom = deFrom;
        } else {
            // Every area other than 9 and 10, including an unset 0, yields 1.
            orderFrom = 1;
        }

        return orderFrom;
    }

    public void setBookPoint(boolean bookPoint) {
        isBookPoint = bookPoint;
    }

    public boolean isBookPoint() {
        return isBookPoint;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setServerWayName(String serverWayName) {
        this.serverWayName = serverWayName;
    }

    public String getServerWayName() {
        return serverWayName;
    }

    public String getSaleTypeName() {
        return saleTypeName;
    }

    public void setSaleTypeName(String saleTypeName) {
        this.saleTypeName = saleTypeName;
    }

    /**
     * The flag is stored as given; no check limits it to the values listed on the field.
     */
    public void setGroupStopFlag(int groupStopFlag) {
        this.groupStopFlag = groupStopFlag;
    }

    public int getGroupStopFlag() {
        return groupStopFlag;
    }

    public void setGroupStopIntervalTime(long groupStopIntervalTime) {
        this.groupStopIntervalTime = groupStopIntervalTime;
    }

    public long getGroupStopIntervalTime() {
        return groupStopIntervalTime;
    }

    public void setPlayedState(boolean playedState) {
        PlayedState = playedState;
    }


    /**
     * The field starts as the string "-1", so a group never set returns "-1" rather than null, and
     * callers compare strings, not numbers.
     */
    public void setGroupServeWayCallUp(String groupServeWayCallUp) {
        this.groupServeWayCallUp = groupServeWayCallUp;
    }

    public String getGroupServeWayCallUp() {
        return groupServeWayCallUp;
    }

    public void setFirstFoodCallUpTimeStr(String firstFoodCallUpTimeStr) {
        this.firstFoodCallUpTimeStr = firstFoodCallUpTimeStr;
    }

    public String getFirstFoodCallUpTimeStr() {
        return firstFoodCallUpTimeStr;
    }

    public void setDinnerMode(int dinnerMode) {
        this.dinnerMode = dinnerMode;
    }

    public int getDinnerMode() {
        return dinnerMode;
    }

    public void setContinuedBill(boolean continuedBill) {
        isContinuedBill = continuedBill;
    }

    public boolean isContinuedBill() {
        return isContinuedBill;
    }

    public void setDesignates(boolean designates) {
        isDesignates = designates;
    }

    public boolean isDesignates() {
        return isDesignates;
    }

    public boolean isAllNormalOrder() {
        return isAllNormalOrder;
    }

    public void setAllNormalOrder(boolean allNormalOrder) {
        isAllNormalOrder = allNormalOrder;
    }

    public void setFirstFoodHastenTimeTimeStamp(long firstFoodHastenTimeTimeStamp) {
        this.firstFoodHastenTimeTimeStamp = firstFoodHastenTimeTimeStamp;
    }

    public long getFirstFoodHastenTimeTimeStamp() {
        return firstFoodHastenTimeTimeStamp;
    }

    public void setFirstFoodCallUpTimeTimeStamp(long firstFoodCallUpTimeTimeStamp) {
        this.firstFoodCallUpTimeTimeStamp = firstFoodCallUpTimeTimeStamp;
    }

    public long getFirstFoodCallUpTimeTimeStamp() {
        return firstFoodCallUpTimeTimeStamp;
    }

    public void setCreateTimeForTimeStamp(long createTimeForTimeStamp) {
        this.createTimeForTimeStamp = createTimeForTimeStamp;
    }

    public long getCreateTimeForTimeStamp() {
        return createTimeForTimeStamp;
    }

    public void setFirstFoodHastenTime(String firstFoodHastenTime) {
        this.firstFoodHastenTime = firstFoodHastenTime;
    }

    public String getFirstFoodHastenTime() {
        return firstFoodHastenTime;
    }

    public void setUpTimeStr(String upTimeStr) {
        this.upTimeStr = upTimeStr;
    }

    public String getUpTimeStr() {
        return upTimeStr;
    }

    public void setFirstFoodCallUpTime(String firstFoodCallUpTime) {
        this.firstFoodCallUpTime = firstFoodCallUpTime;
    }

    public String getFirstFoodCallUpTime() {
        return firstFoodCallUpTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns -1 until it is set. Under compareTo, an unset group therefore sorts after any group
     * with a non-negative time.
     */
    public long getGroupShowTime() {
        return groupShowTime;
    }

    public void setGroupShowTime(long groupShowTime) {
        this.groupShowTime = groupShowTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Sale type 3 yields an empty string. Any other sale type yields pointCode, which may be null
     * if it was never set.
     */
    public String getShowPointCode() {
        if (getSaleTypeId() == 3) {
            showPointCode = "";
        } else {
            showPointCode = getPointCode();
        }
        return showPointCode;
    }

    /**
     * Picks the display name by sale type, and TextUtils.isEmpty treats null and "" alike. For
     * example, sale type 3 with deFromName "A" and sn "12" gives "A12", while sale type 4 with sn
     * "12" gives just "12".
     */
    public String getShowName() {
        switch (getSaleTypeId()) {
            case 3:
                // Both sn and deFromName must be non-empty; if either is missing, the plain name
                // is shown instead.
                if (!TextUtils.isEmpty(getSn())&&!TextUtils.isEmpty(getDeFromName()))
                    showName = getDeFromName()+getSn();
                else showName = getName();
                break;
            case 4:
                // 外卖类
                if (!TextUtils.isEmpty(getSn()))
                    showName = getSn();
                else showName = getName();
                break;
            default:
                // Every sale type other than 3 and 4 shows name unchanged, even when sn is set.
                showName = getName();
                break;
        }
        return showName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Returns the live list, not a copy, so adding or removing items through it changes this group
     * directly.
     */
    public List<KitchenControlDetailBean> getKitchenControlItemBeanList() {
        return kitchenControlItemBeanList;
    }

    /**
     * Stores the given reference as is, so later changes to that list show up in this group;
     * passing null leaves later getter callers to handle null.
     */
    public void setKitchenControlItemBeanList(List<KitchenControlDetailBean> kitchenControlItemBeanList) {
        this.kitchenControlItemBeanList = kitchenControlItemBeanList;
    }

    public int getGroupPriorityState() {
        return groupPriorityState;
    }

    public void setGroupPriorityState(int groupPriorityState) {
        this.groupPriorityState = groupPriorityState;
    }

    /**
     * A float count, so partial quantities are kept without rounding.
     */
    public float getServedQty() {
        return servedQty;
    }

    public void setServedQty(float servedQty) {
        this.servedQty = servedQty;
    }

    public int getIsTeam() {
        return isTeam;
    }

    public void setIsTeam(int isTeam) {
        this.isTeam = isTeam;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(int peopleQty) {
        this.peopleQty = peopleQty;
    }

    /**
     * getOrderFrom compares this value with 9 and 10, so changing it changes that getter's result.
     */
    public long getPointAreaId() {
        return pointAreaId;
    }

    public void setPointAreaId(long pointAreaId) {
        this.pointAreaId = pointAreaId;
    }

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    /**
     * getOrderFrom, getShowPointCode and getShowName all branch on this value.
     */
    public int getSaleTypeId() {
        return saleTypeId;
    }

    public void setSaleTypeId(int saleTypeId) {
        this.saleTypeId = saleTypeId;
    }

    /**
     * Sorts descending by groupShowTime: the greater time is placed first, and equal times
     * compare as 0.
     */
    @Override
    public int compareTo(KitchenControlGroupBean kitchenControlGroupBean) {
        // The argument is passed first, which reverses the usual order. With times 100 and 200,
        // the group at 200 sorts first, and Long.compare avoids the overflow that subtracting
        // could cause.
        return Long.compare(kitchenControlGroupBean.getGroupShowTime(), groupShowTime);
    }
}
