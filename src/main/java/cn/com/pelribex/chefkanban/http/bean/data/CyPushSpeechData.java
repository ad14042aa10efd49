/*
 * Carries a pushed message whose payload is a list of SpeechData entries, each holding a business
 * code, a device id and a speech path. Both classes implement Serializable, so the whole object,
 * list entries included, can be written with Java serialization.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

import java.io.Serializable;
import java.util.List;

public class CyPushSpeechData implements Serializable{
    private String currentTimeMillis;
    /**
     * May be null if never set; the list is stored as given, not copied.
     */
    private List<SpeechData> data;
    private String pushAction;
    private String sessionPosId;
    private String uuid;

    public String getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public List<SpeechData> getData() {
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

    public void setData(List<SpeechData> data) {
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

    /**
     * Static, so entries can be created and serialized without an enclosing CyPushSpeechData
     * instance.
     */
    public static class SpeechData implements Serializable{
        /**
         * An int, so it reads as 0 until set.
         */
        private int busiCode;
        private String devId;
        private String speechPath;

        public int getBusiCode() {
            return busiCode;
        }

        public String getDevId() {
            return devId;
        }

        public String getSpeechPath() {
            return speechPath;
        }

        public void setBusiCode(int busiCode) {
            this.busiCode = busiCode;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public void setSpeechPath(String speechPath) {
            this.speechPath = speechPath;
        }
    }


}
