/*
 * Carries one pushed message: its action, session, uuid and send time, plus a single VoiceData
 * payload, as plain getters and setters.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

public class CyPushData {
    /**
     * Kept as a String, not a number; callers must parse it if they need a time value.
     */
    private String currentTimeMillis;
    /**
     * One payload object, where CyPushSpeechData carries a list.
     */
    private VoiceData data;
    private String pushAction;
    private String sessionPosId;
    private String uuid;

    public String getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public VoiceData getData() {
        return data;
    }

    public String getPushAction() {
        return pushAction;
    }

    public String getSessionPosId() {
        return sessionPosId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCurrentTimeMillis(String currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setData(VoiceData data) {
        this.data = data;
    }

    public void setPushAction(String pushAction) {
        this.pushAction = pushAction;
    }

    public void setSessionPosId(String sessionPosId) {
        this.sessionPosId = sessionPosId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
