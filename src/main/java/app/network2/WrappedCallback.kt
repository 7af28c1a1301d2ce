/*
 * Adapts one untyped delegate to three interfaces by casting it per call; each method expects the
 * delegate to have the type it casts to, or throws ClassCastException.
 */
package app.network2

import callback.ResultCallback
import color.Decoder
import io.flutter.plugins.firebase.auth.k_2
import okhttp3.Call
import okhttp3.EventListener
import org.json.JSONException
import org.json.JSONObject
import provider.DecodeInput
import provider.DelegateProvider
import response.ResponseHandler

class WrappedCallback(val delegate: Any?) : EventListener.Factory, ResultCallback<Any?>, Decoder {
    override fun create(call: Call): EventListener = delegate as EventListener

    override fun handleResult(result: Any?) {
        val dispatcher = delegate as k_2
        // Stays false for a null result, or when getBoolean throws JSONException because the
        // handled key is missing or not a boolean.
        var handled = false
        if (result != null) {
            try {
                handled = (result as JSONObject).getBoolean("handled")
            } catch (jsonException: JSONException) {
                jsonException.toString()
            }
        }
        (dispatcher.b as ResponseHandler).onResponse(handled)
    }

    override fun decode(jsonDecoder: DecodeInput): DelegateProvider = delegate as DelegateProvider
}
