package com.tencent.cloud.tuikit.engine.extension.internal

import android.content.Context
import app.attestation.describeError
import app.attestation.mainHandler
import app.attestation.runAttestationProbe
import io.flutter.plugin.common.MethodChannel
import security.AttestationHelper
import security.DeviceSecurityException
import security.ErrorReporter
import security.FailureReporter

/**
 * A merged runnable of the key attestation channels (the app's own, under a borrowed name); [kind]
 * picks its role. 10: runs the attestation probe for the context in [first] and answers [result]
 * on the main thread; 13: hands [result] to the block in [first]; 14: runs the block in [first]
 * and answers its value, a DeviceSecurityException as its code, any other failure as FAILED.
 */
class p(val kind: Int, val first: Any?, val result: MethodChannel.Result) : Runnable {

    override fun run() {
        when (kind) {
            10 -> {
                val report = try {
                    runAttestationProbe(first as Context)
                } catch (e: Throwable) {
                    mainHandler.post { result.error("FAILED", describeError(e), null) }
                    return
                }
                mainHandler.post { result.success(report) }
            }
            13 -> (first as (MethodChannel.Result) -> Unit).invoke(result)
            else -> try {
                val value = (first as () -> Any?).invoke()
                AttestationHelper.postToMain(result) { it.success(value) }
            } catch (e: DeviceSecurityException) {
                AttestationHelper.postToMain(result, ErrorReporter(e, 0))
            } catch (e: Throwable) {
                AttestationHelper.postToMain(result, FailureReporter(e, 0))
            }
        }
    }
}
