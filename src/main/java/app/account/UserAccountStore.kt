/*
 * Holds account session, credentials and profile values for one named store, with a shared
 * instance in the companion. Each persisted field is read and written through a property delegate,
 * and several of them are mirrored into state flows that observers collect. The flows are seeded
 * from the persisted values when the store is constructed, and they stay current only when writes
 * go through updateCookie, setFavorites, updateUserInfo or clearSession. The init block at the end
 * runs after every property initializer above it, so it can restore the favorites and assign token
 * last.
 */
package app.account

import app.lifecycle.OperationBase
import app.prefs.defaultStringField
import app.state.SelectFieldStateCopier
import app.state.defaultBooleanField
import app.state.defaultIntField
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.selsaren.lib.user.UserInfo
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Account store for session / credentials / user profile.
 *
 * Values are persisted through property delegates; observers read the exposed state flows.
 *
 * Shared instance: [UserAccountStore.instance].
 */
class UserAccountStore(name: String) : SelectFieldStateCopier(name) {

    var httpPath: Int by defaultIntField(1)

    var isPro: Boolean by defaultBooleanField(false)

    var serverZone: Int by defaultIntField(2)

    var cookie: String by defaultStringField("")

    var tradeAccountId: String by defaultStringField("-1")

    var login: String by defaultStringField("12347")

    var userLogin: String by defaultStringField("")

    var password: String by defaultStringField("YOUR_MT5_PASSWORD")

    var mt5Host: String by defaultStringField("access.mt5.mtapi.org")

    var mt5Port: String by defaultStringField("443")

    var favoriteStr: String by defaultStringField("")

    var referralReference: String by defaultStringField("")

    var kycStatus: String by defaultStringField("")

    var userInfoJson: String by defaultStringField("")

    var userId: String by defaultStringField("")

    /**
     * Blanks the session fields and their flows together. The cookie goes through updateCookie so
     * that cookieFlow also emits the empty string. tradeAccountId becomes empty here rather than
     * its declared default of "-1".
     */
    fun clearSession() {
        cookie = ""
        tradeAccountId = ""
        userLogin = ""
        referralReference = ""
        userInfoJson = ""
        _userInfoFlow.value = null
        userId = ""
        loggedInFlow.value = false
        updateCookie("")
    }

    /**
     * This reads the persisted cookie once, at construction. A direct write to cookie that skips
     * updateCookie leaves this flow stale.
     */
    val cookieFlow = MutableStateFlow(cookie)

    /**
     * The login state is derived only from userId. For example, a persisted userId of "" starts
     * the flow at false.
     */
    val loggedInFlow = MutableStateFlow(userId.isNotEmpty())

    /**
     * Any exception while parsing the stored JSON yields null instead of failing construction.
     */
    private val _userInfoFlow = MutableStateFlow<UserInfo?>(
        if (userInfoJson.isNotEmpty()) {
            try {
                GsonUtils.getGson().fromJson(userInfoJson, UserInfo::class.java)
            } catch (e: Exception) {
                null
            }
        } else null,
    )
    val userInfoFlow: StateFlow<UserInfo?> = _userInfoFlow

    fun updateCookie(cookie: String) {
        LogUtils.e("设置Cookie")
        this.cookie = cookie
        cookieFlow.value = cookie
    }

    /**
     * There is no initializer here, so the value is assigned in the init block.
     */
    val token: MutableStateFlow<String>

    private val _favoriteList = MutableStateFlow<List<String>>(emptyList())

    val favoriteList: StateFlow<List<String>> = _favoriteList.asStateFlow()

    /**
     * Writes the JSON string and the flow together, so the init block restores the same list on
     * the next construction.
     */
    fun setFavorites(favoriteIds: ArrayList<String>) {
        favoriteStr = GsonUtils.getGson().toJson(favoriteIds)
        _favoriteList.value = favoriteIds
    }

    fun updateUserInfo(userInfo: UserInfo) {
        LogUtils.e(accountName, "更新用户信息: $userInfo")
        userInfoJson = GsonUtils.getGson().toJson(userInfo)
        _userInfoFlow.value = userInfo
        // A null userId becomes "", which keeps loggedInFlow false.
        userId = userInfo.userId ?: ""
        loggedInFlow.value = userId.isNotEmpty()
        referralReference = OperationBase.nullToEmpty(userInfo.referralReference)
        kycStatus = OperationBase.nullToEmpty(userInfo.status)
    }

    companion object {
        val instance: UserAccountStore = UserAccountStore("account")

        const val accountName = "UserAccount"
    }

    init {
        // Restore the persisted favorites list.
        _favoriteList.value = if (favoriteStr.isEmpty()) {
            ArrayList<String>()
        } else {
            // StringListTypeToken supplies the generic list type to Gson, and the result is copied
            // into a mutable list.
            GsonUtils.getGson().fromJson<List<String>>(favoriteStr, StringListTypeToken().type).toMutableList()
        }
        // The token is read straight from the default MMKV instance under the key "token", not
        // through one of this store's delegates.
        val news = OperationBase.nullToEmpty(MMKV.defaultMMKV().getString("token", ""))
        LogUtils.e("获取Token")
        token = MutableStateFlow(news)
    }
}
