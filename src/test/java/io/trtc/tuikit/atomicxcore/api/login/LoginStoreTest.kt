package io.trtc.tuikit.atomicxcore.api.login

import com.tencent.imsdk.standin.ImServer
import io.trtc.tuikit.atomicxcore.call
import io.trtc.tuikit.atomicxcore.idle
import io.trtc.tuikit.atomicxcore.loginAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginStoreTest {
    private val store = LoginStore.shared

    @Test
    fun loginHoldsTheUserUntilLogout() {
        loginAs("me")
        assertEquals(LoginStatus.LOGINED, store.loginState.loginStatus.value)
        assertEquals("me", store.loginState.loginUserInfo.value?.userID)
        assertEquals(true, call { store.logout(it) }.ok)
        assertEquals(LoginStatus.UNLOGIN, store.loginState.loginStatus.value)
        assertNull(store.loginState.loginUserInfo.value)
    }

    @Test
    fun aLoginElsewhereLogsOutAndTellsOnlyTheListenersLeft() {
        var kicked = 0
        val listener = object : LoginListener() { override fun onKickedOffline() { kicked++ } }
        store.addLoginListener(listener)
        loginAs("me")
        ImServer.get().kickOffline("me")
        idle()
        assertEquals(1, kicked)
        assertEquals(LoginStatus.UNLOGIN, store.loginState.loginStatus.value)
        store.removeLoginListener(listener)
        loginAs("me")
        ImServer.get().kickOffline("me")
        idle()
        assertEquals(1, kicked)
    }
}
