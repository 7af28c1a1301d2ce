package app.risk

import app.bridge3.HostApiBinder
import app.bridge3.PipSnackbarApi
import com.dx.mobile.risk.internal.RiskSdkImpl
import com.selsaren.app.DartSide
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class FingerTokenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val engine = FlutterEngine(app)
    private val bridge = "dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi"

    @Test
    fun theTokenCallsAnswerTheStoredTokenWhileTheSdkCantFetchOne() {
        // MainActivity binds the bridge API on the main engine; the token routes don't use the api.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PipSnackbarApi::class.java)) { _, _, _ -> null } as PipSnackbarApi
        HostApiBinder.setUp(engine.dartExecutor.binaryMessenger, api)
        // DecodeApplication asked for the SDK at the start: that first call stopped at the encoded
        // names of its native libraries, later calls answer the SDK (without its native libraries).
        assertTrue(RiskSdkImpl.started)
        RiskHolder.sdk = RiskSdkImpl.getInstance(app)
        RiskHolder.token = "earlier"
        // The fetch stops at init's encoded settings keys; the earlier token stays.
        assertEquals(listOf("earlier"), DartSide.send(engine, "$bridge.refreshFingerToken", listOf("user-1"), HostApiBinder.getCodec()))
        assertEquals(listOf("earlier"), DartSide.send(engine, "$bridge.getFingerToken", null, HostApiBinder.getCodec()))
        assertSame(RiskSdkImpl.instance.getRiskApp("YOUR_RISK_APP_ID"), RiskHolder.app)
    }
}
