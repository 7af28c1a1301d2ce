package io.trtc.tuikit.atomicxcore.impl.login

import android.content.Context
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.AllowType
import io.trtc.tuikit.atomicxcore.api.login.Gender
import io.trtc.tuikit.atomicxcore.api.login.LoginListener
import io.trtc.tuikit.atomicxcore.api.login.LoginState
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.ListenerRegistry
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The IM login behind LoginStore.shared. It keeps the credentials of the last successful login,
 * which RoomEngineLogin reads to log the room engine in as the same user.
 */
class LoginStoreImpl : LoginStore() {
    private val logger = LoggerFactory.createLogger("LoginStoreImpl", "file", "AtomicXCore-Login", "LoginStoreImpl")
    private val loginStatusFlow = MutableStateFlow(LoginStatus.UNLOGIN)
    private val loginUserInfoFlow = MutableStateFlow<UserProfile?>(null)
    private val listeners = ListenerRegistry<LoginListener>()
    private val imManager = V2TIMManager.getInstance()

    lateinit var context: Context
    var userId: String = ""
    var userSig: String = ""

    override val loginState = LoginState(loginStatusFlow, loginUserInfoFlow)

    private val sdkListener = object : V2TIMSDKListener() {
        override fun onKickedOffline() {
            logger.info("Listener: onKickedOffline")
            loginUserInfoFlow.value = null
            loginStatusFlow.value = LoginStatus.UNLOGIN
            listeners.notify { it.onKickedOffline() }
        }

        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo) {
            loginUserInfoFlow.value = info.toUserProfile()
        }
    }

    override fun addLoginListener(listener: LoginListener) {
        listeners.add(listener)
    }

    override fun removeLoginListener(listener: LoginListener) {
        listeners.remove(listener)
    }

    override fun login(context: Context, sdkAppID: Int, userID: String, userSig: String, completion: CompletionHandler?) {
        logger.info("API: login sdkAppID=$sdkAppID, userID=$userID")
        imManager.initSDK(context, sdkAppID, V2TIMSDKConfig())
        imManager.removeIMSDKListener(sdkListener)
        imManager.addIMSDKListener(sdkListener)
        imManager.login(userID, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                logger.info("Response: login success")
                this@LoginStoreImpl.context = context.applicationContext ?: context
                this@LoginStoreImpl.sdkAppID = sdkAppID
                this@LoginStoreImpl.userId = userID
                this@LoginStoreImpl.userSig = userSig
                loginUserInfoFlow.value = UserProfile(userID)
                loginStatusFlow.value = LoginStatus.LOGINED
                fetchSelfInfo(userID)
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String) {
                logger.error("Response: login failed code=$code, desc=$desc")
                completion?.onFailure(code, desc)
            }
        })
    }

    override fun logout(completion: CompletionHandler?) {
        logger.info("API: logout")
        imManager.logout(object : V2TIMCallback {
            override fun onSuccess() {
                loginUserInfoFlow.value = null
                loginStatusFlow.value = LoginStatus.UNLOGIN
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String) {
                completion?.onFailure(code, desc)
            }
        })
    }

    override fun setSelfInfo(userProfile: UserProfile, completion: CompletionHandler?) {
        logger.info("API: setSelfInfo $userProfile")
        val info = V2TIMUserFullInfo()
        userProfile.nickname?.let { info.setNickname(it) }
        userProfile.avatarURL?.let { info.setFaceUrl(it) }
        userProfile.selfSignature?.let { info.setSelfSignature(it) }
        userProfile.gender?.let { info.setGender(it.value) }
        userProfile.role?.let { info.setRole(it) }
        userProfile.level?.let { info.setLevel(it) }
        userProfile.birthday?.let { info.setBirthday(it) }
        userProfile.allowType?.let { info.setAllowType(it.value) }
        userProfile.customInfo?.let { custom -> info.setCustomInfo(HashMap(custom.mapValues { it.value ?: ByteArray(0) })) }
        imManager.setSelfInfo(info, object : V2TIMCallback {
            override fun onSuccess() {
                fetchSelfInfo(userId)
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String) {
                completion?.onFailure(code, desc)
            }
        })
    }

    private fun fetchSelfInfo(userID: String) {
        imManager.getUsersInfo(listOf(userID), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(list: List<V2TIMUserFullInfo>) {
                val info = list.firstOrNull() ?: return
                if (loginStatusFlow.value == LoginStatus.LOGINED) loginUserInfoFlow.value = info.toUserProfile()
            }

            override fun onError(code: Int, desc: String) {
                logger.error("getUsersInfo failed code=$code, desc=$desc")
            }
        })
    }

    private fun V2TIMUserFullInfo.toUserProfile() = UserProfile(
        userID = userID ?: "",
        nickname = nickName,
        avatarURL = faceUrl,
        selfSignature = selfSignature,
        gender = Gender.parse(gender),
        role = role,
        level = level,
        birthday = birthday,
        allowType = AllowType.parse(allowType),
        customInfo = customInfo
    )
}
