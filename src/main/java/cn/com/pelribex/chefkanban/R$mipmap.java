/*
 * Three int constants for mipmap names, consecutive from 2131427328 to 2131427330 in name order.
 */
package cn.com.pelribex.chefkanban;

public final class R$mipmap {
    private R$mipmap() {}

    public static final int ic_launcher = 2131427328;
    public static final int ic_launcher_round = 2131427329;
    public static final int logo = 2131427330;
}
