package app.risk

import app.bridge3.HostApiBinder
import app.bridge3.PipSnackbarApi
import com.dx.mobile.risk.internal.RiskSdkImpl
import com.selsaren.app.DartSide
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class FingerTokenTest {
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())
    private val refresh = "dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.refreshFingerToken"

    @Test
    fun refreshFingerTokenAnswersTheStoredTokenWhileTheSdkCantFetchOne() {
        // MainActivity binds the bridge API on the main engine; the token routes don't use the api.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PipSnackbarApi::class.java)) { _, _, _ -> null } as PipSnackbarApi
        HostApiBinder.setUp(engine.dartExecutor.binaryMessenger, api)
        // No SDK: nothing to fetch, no token yet.
        assertEquals(listOf(null), DartSide.send(engine, refresh, listOf("user-1"), HostApiBinder.getCodec()))
        // With the SDK, the fetch stops at its encoded settings keys; the earlier token stays.
        RiskHolder.sdk = RiskSdkImpl.instance
        RiskHolder.token = "earlier"
        assertEquals(listOf("earlier"), DartSide.send(engine, refresh, listOf("user-1"), HostApiBinder.getCodec()))
        assertSame(RiskSdkImpl.instance.getRiskApp("YOUR_RISK_APP_ID"), RiskHolder.app)
    }
}
