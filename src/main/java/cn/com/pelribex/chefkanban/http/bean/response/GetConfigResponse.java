/*
 * Carries one string, the server's RSA public key, through a plain getter and setter.
 */
package cn.com.pelribex.chefkanban.http.bean.response;

/**
 * 链接之后获取"getRSAPub"：RSA公钥
 */

public class GetConfigResponse {
    //获取信息 后台公钥
    private String RSAPub;

    public String getRSAPub() {
        return RSAPub;
    }

    public void setRSAPub(String RSAPub) {
        this.RSAPub = RSAPub;
    }
}
