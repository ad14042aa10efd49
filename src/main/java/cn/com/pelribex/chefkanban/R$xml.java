/*
 * Three int constants for xml names, rising by one from 2131689472 in alphabetical order.
 */
package cn.com.pelribex.chefkanban;

public final class R$xml {
    private R$xml() {}

    public static final int file_paths = 2131689472;
    public static final int jz_network_security_config = 2131689473;
    public static final int network_security_config = 2131689474;
}
