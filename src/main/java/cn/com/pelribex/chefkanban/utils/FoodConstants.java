package cn.com.pelribex.chefkanban.utils;

/**
 * 菜品状态
 */
public class FoodConstants {
    /**
     * Values 1 to 5 are dish display states. Values 6 to 9 are the control states noted beside
     * them.
     */
    public static final int OVERTIME = 1;//1:超时 2:催菜 3:加急 4:警告 5:普通
    public static final int HURRY = 2;
    public static final int URGENT = 3;
    public static final int WARNING = 4;
    public static final int NORMAL = 5;
    public static final int START = 6;//6：发起
    public static final int SLOW_UP = 7;//7：放慢
    public static final int STOP = 8;//8：停止
    public static final int WAIT = 9;//9.临停
}
