/*
 * Holds two lists of order entries, a called list and a make list; each entry pairs a numeric id
 * with an order code. Both lists are null until set.
 */
package cn.com.pelribex.chefkanban.http.bean.request;

import java.util.List;

public class CallInfoResponse {
    /**
     * These fields have package-private access, so other classes in this package can read and
     * replace them without going through the setters.
     */
    List<Item> calledList;
    List<Item> makeList;

    public List<Item> getCalledList() {
        return calledList;
    }

    public List<Item> getMakeList() {
        return makeList;
    }

    public void setCalledList(List<Item> calledList) {
        this.calledList = calledList;
    }

    public void setMakeList(List<Item> makeList) {
        this.makeList = makeList;
    }

    /**
     * Static nested, so Item instances can be built without an enclosing CallInfoResponse.
     */
    public static class Item {
        private long bsiId;
        private String orderCode;

        public long getBsiId() {
            return bsiId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setBsiId(long bsiId) {
            this.bsiId = bsiId;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }
    }
}
