/*
 * Pairs a content string with a numeric rule id; it has only accessors and checks neither value.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

public class ReportBean {

    private String content;
    private int ruleId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }
}
