package com.dx.mobile.risk.internal

import android.location.LocationListener
import com.dx.mobile.risk.ProxyExceptionFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
// A bare Application: DecodeApplication's boot already starts the SDK once (FingerTokenTest).
@Config(application = android.app.Application::class)
class RiskSdkImplTest {

    @Test
    fun theSdkStartStopsAtTheStringsItKeepsEncoded() {
        // getInstance loads the native libraries by names it keeps encoded, and they stay encoded.
        val error = assertThrows(UnsupportedOperationException::class.java) { RiskSdkImpl.getInstance(RuntimeEnvironment.getApplication()) }
        assertEquals("the risk SDK's strings stay encoded: there is no decoder for them", error.message)
    }

    @Test
    fun aProxiedCallsFailure() {
        val sdk = RiskSdkImpl()
        val listenerMethod = LocationListener::class.java.getMethod("onProviderEnabled", String::class.java)
        // A listener lacking a LocationListener method is forgiven.
        assertNull(sdk.handleInvocationError(InvocationTargetException(AbstractMethodError()), null, null, listenerMethod, null))
        // Any other failure goes through the filter, which may replace it, and is thrown.
        sdk.filter = ProxyExceptionFilter { t, _, _, _, _ -> IllegalStateException(t) }
        val other = Any::class.java.getMethod("toString")
        assertThrows(IllegalStateException::class.java) { sdk.handleInvocationError(InvocationTargetException(RuntimeException()), null, null, other, null) }
    }
}
