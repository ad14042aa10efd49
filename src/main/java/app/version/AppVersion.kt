/*
 * Carries the two nullable request parameters of an update check; when omitted, shopId is read
 * from SettingPreference at each construction and appType becomes "cook".
 */
package app.version

import cn.com.pelribex.chefkanban.utils.SettingPreference

/**
 * 检查更新——请求参数
 * @property shopId String
 * @property appType String
 * @constructor
 */
class AppVersion constructor(
    private val shopId: String ?= SettingPreference.getShopId().toString(),
    private val appType: String ?= "cook"
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersion) return false
        if (shopId != other.shopId) return false
        if (appType != other.appType) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, so an instance with both fields null hashes to 0.
        var result = shopId?.hashCode()?:0
        result = 31 * result + (appType?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        return "CheckCy7AppVersion(" +
                "shopId=$shopId, " +
                "appType=$appType)"
    }

}
