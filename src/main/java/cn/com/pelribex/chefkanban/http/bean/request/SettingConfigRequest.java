/*
 * Takes a one-time snapshot of the display settings from SettingPreference when it is constructed.
 * The constructor turns the enabled special-status flags into a list of codes and converts the
 * merge-time text to an int. The class offers only getters, so picking up changed settings
 * requires a new instance.
 */
package cn.com.pelribex.chefkanban.http.bean.request;

import cn.com.pelribex.chefkanban.utils.SettingPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置阈值等 发送给后台
 */
public class SettingConfigRequest {
    private String devId;
    private int displayMode;
    private int displayDuration;
    private boolean displayTakeoutOder; // 是否显示三方单
    private Long kdsId;
    private List<Long> pointIdList;
    private boolean displaySpecialtatusitem; // 是否显示特殊状态单
    private boolean includeItemName;
    private List<String> specialStatusList;
    private String devType;
    private int appVersionCode;
    private int combineTime;

    public SettingConfigRequest() {
        devId = SettingPreference.getDevID();
        // displayMode is always 0 here; unlike the other fields, it is not read from preferences.
        displayMode = 0;
        displayDuration = SettingPreference.getShowTime();
        displayTakeoutOder = SettingPreference.isShowTakeOut();
        kdsId = SettingPreference.getKDSInfo();
        pointIdList = SettingPreference.getGuestPointInfo();
        displaySpecialtatusitem = SettingPreference.getShowSpecialOrder();
        includeItemName= SettingPreference.isPlayOrderName();

        devType = "cookKanBan";
        // specialStatusList is created only when special orders are shown; otherwise it stays
        // null. With special orders on but none of the four sub-flags set, it is an empty list;
        // with only overtime and hurry on, it is ["002", "001"], following the order the checks
        // run in.
        if (SettingPreference.getShowSpecialOrder()) {
            specialStatusList = new ArrayList<>();
            if (SettingPreference.getShowOvertime()) {
                specialStatusList.add("002"); // 超时
            }
            if (SettingPreference.getShowWarning()) {
                specialStatusList.add("003"); // 预警
            }
            if (SettingPreference.getShowUrgent()) {
                specialStatusList.add("004"); // 加急
            }
            if (SettingPreference.getShowHurry()) {
                specialStatusList.add("001"); // 催菜
            }
        }

        appVersionCode = 170;
        String mergeTime = SettingPreference.getMergeTime();

        // The text "无限制" maps to 0. Any other value must parse as an int, so "5" gives 5, while
        // non-numeric or null text makes Integer.parseInt throw NumberFormatException out of the
        // constructor.
        if ("无限制".equals(mergeTime)) {
            combineTime = 0;
        } else {
            combineTime = Integer.parseInt(mergeTime);
        }
    }

    public String getDevId() {
        return devId;
    }

    public String getDevType() {
        return devType;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public Long getKdsId() {
        return kdsId;
    }

    public List<Long> getPointIdList() {
        return pointIdList;
    }

    public List<String> getSpecialStatusList() {
        return specialStatusList;
    }

    public boolean isDisplaySpecialtatusitem() {
        return displaySpecialtatusitem;
    }

    public boolean isDisplayTakeoutOder() {
        return displayTakeoutOder;
    }

    public boolean isIncludeItemName() {
        return includeItemName;
    }
}
