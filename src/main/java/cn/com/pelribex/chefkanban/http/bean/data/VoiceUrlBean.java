/*
 * Pairs an int business code with a file name; a new bean has code 0 and a null file name until
 * the setters run.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

public class VoiceUrlBean  {
    private int busiCode;
    private String fileName;

    public int getBusiCode() {
        return busiCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setBusiCode(int busiCode) {
        this.busiCode = busiCode;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
