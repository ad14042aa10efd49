/*
 * Holds the latest-version details from an update check in eight private, immutable fields that
 * default to empty strings or zero. Only the download URL and version code can be read from
 * outside, but equals, hashCode and toString use all eight fields.
 */
package app.version

/**
 * 检查更新——最新版本信息
 * @property appId String
 * @property versionName String
 * @property versionCode String
 * @property appType String
 * @property downloadUrl String
 * @property versionNum String
 * @property updateType Int
 * @property allShopTag Int
 * @constructor
 */
class AppData constructor(
    private val appId: String = "",
    private val versionName: String = "",
    private val versionCode: String = "",
    private val appType: String = "",
    private val downloadUrl: String = "",
    private val versionNum: String = "",
    private val updateType: Int = 0,
    private val allShopTag: Int = 0
) {

    /**
     * Together with getVersionCode, this is the only outside access to the stored values; the
     * other six fields are reached only through equals, hashCode and toString.
     */
    fun getDownloadUrl(): String {
        return downloadUrl
    }

    fun getVersionCode():String {
        return versionCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppData) return false
        if (appId != other.appId) return false
        if (versionName != other.versionName) return false
        if (versionCode != other.versionCode) return false
        if (appType != other.appType) return false
        if (downloadUrl != other.downloadUrl) return false
        if (versionNum != other.versionNum) return false
        return if (updateType != other.updateType) false else allShopTag == other.allShopTag
    }

    override fun hashCode(): Int {
        // Folds the same eight fields that equals compares, multiplying by 31 at each step, so
        // equal objects always hash alike; an all-default instance hashes to 0 because the empty
        // string hashes to 0.
        var result = appId.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + versionCode.hashCode()
        result = 31 * result + appType.hashCode()
        result = 31 * result + downloadUrl.hashCode()
        result = 31 * result + versionNum.hashCode()
        result = 31 * result + updateType
        result = 31 * result + allShopTag
        return result
    }

    override fun toString(): String {
        return "CheckCy7AppData(" +
                "id=$appId, " +
                "versionName=$versionName, " +
                "versionCode=$versionCode, " +
                "appType=$appType, " +
                "downloadUrl=$downloadUrl, " +
                "versionNum=$versionNum, " +
                "updateType=$updateType, " +
                "allShopTag=$allShopTag)"
    }
}
