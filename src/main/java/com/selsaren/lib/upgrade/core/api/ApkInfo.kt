/*
 * Holds the settings for one APK upgrade: where to download it, its version, where to store it,
 * and how the prompt and install should behave. All fields are mutable and are set after
 * construction. Equality and hashing compare eleven of the fifteen fields and leave out smallIcon,
 * oldVersionName, apkSize and apkMD5, so two instances that differ only in those fields count as
 * equal.
 */
package com.selsaren.lib.upgrade.core.api

class ApkInfo {
    var apkUrl: String = ""
    var apkName: String = ""
    /**
     * Starts at Int.MIN_VALUE until a version code is assigned.
     */
    var apkVersionCode = Int.MIN_VALUE
    var apkVersionName: String = ""
    var downloadPath: String = ""
    var showNewerToast = false
    var authorities: String? = null
    var apkCachePath: String? = null
    var smallIcon = -1
    var oldVersionName: String? = null
    var apkDescription: String? = ""
    var apkSize: String? = ""
    var apkMD5: String? = ""
    var forcedUpgrade = false
    var jumpInstallPage = true

    /**
     * Compares exactly the fields that hashCode mixes in, so equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ApkInfo &&
                apkUrl == other.apkUrl &&
                apkName == other.apkName &&
                apkVersionCode == other.apkVersionCode &&
                apkVersionName == other.apkVersionName &&
                downloadPath == other.downloadPath &&
                showNewerToast == other.showNewerToast &&
                authorities == other.authorities &&
                apkCachePath == other.apkCachePath &&
                apkDescription == other.apkDescription &&
                forcedUpgrade == other.forcedUpgrade &&
                jumpInstallPage == other.jumpInstallPage
    }

    /**
     * Folds each compared field into the result as 31 * result + fieldHash, and a nullable string
     * adds 0 when it is null; for example, a running result of 5 followed by apkVersionCode 12
     * gives 31 * 5 + 12 = 167.
     */
    override fun hashCode(): Int {
        var result = apkUrl?.hashCode() ?: 0
        result = 31 * result + (apkName?.hashCode() ?: 0)
        result = 31 * result + apkVersionCode
        result = 31 * result + (apkVersionName?.hashCode() ?: 0)
        result = 31 * result + (downloadPath?.hashCode() ?: 0)
        result = 31 * result + showNewerToast.hashCode()
        result = 31 * result + (authorities?.hashCode() ?: 0)
        result = 31 * result + (apkCachePath?.hashCode() ?: 0)
        result = 31 * result + (apkDescription?.hashCode() ?: 0)
        result = 31 * result + forcedUpgrade.hashCode()
        result = 31 * result + jumpInstallPage.hashCode()
        return result
    }
    /**
     * Unlike equals and hashCode, the text lists all fifteen fields.
     */
    override fun toString(): String {
        return "ApkInfo(" +
                "apkUrl=$apkUrl, " +
                "apkName=$apkName, " +
                "apkVersionCode=$apkVersionCode, " +
                "apkVersionName=$apkVersionName, " +
                "downloadPath=$downloadPath, " +
                "showNewerToast=$showNewerToast, " +
                "authorities=$authorities, " +
                "apkCachePath=$apkCachePath, " +
                "smallIcon=$smallIcon, " +
                "oldVersionName=$oldVersionName, " +
                "apkDescription=$apkDescription, " +
                "apkSize=$apkSize, " +
                "apkMD5=$apkMD5, " +
                "forcedUpgrade=$forcedUpgrade, " +
                "jumpInstallPage=$jumpInstallPage)"
    }
}
