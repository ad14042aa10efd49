/*
 * Pairs a socket uuid with a session POS id, both of which are set once by the constructor through
 * the setters.
 */
package cn.com.pelribex.chefkanban.http.bean.request;

public class ConfirmWebSocketRequest  {
    private String sessionPosId;
    private String socketUuid; // 通过websocket连接后回调回的id

    /**
     * Arguments arrive as socketUuid first and sessionPosId second, the reverse of the field
     * order. Swapping them at a call site would put each value in the other field.
     */
    public ConfirmWebSocketRequest(String socketUuid,String sessionPosId) {
        setSocketUuid(socketUuid);
        setSessionPosId(sessionPosId);
    }

    public String getSessionPosId() {
        return sessionPosId;
    }

    public String getSocketUuid() {
        return socketUuid;
    }

    public void setSessionPosId(String sessionPosId) {
        this.sessionPosId = sessionPosId;
    }

    public void setSocketUuid(String socketUuid) {
        this.socketUuid = socketUuid;
    }
}
