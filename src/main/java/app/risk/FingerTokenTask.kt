package app.risk

/**
 * Fetches a risk token for [userId] and passes it to [callback]. The callback always gets
 * RiskHolder.token, which keeps its earlier value when the SDK is absent, the fetch throws, or the
 * token comes back empty. (Moved out of the merged runnable androidx.browser.trusted.c_2, kind 17.)
 */
class FingerTokenTask(val userId: String?, val callback: ((Any?) -> Any?)?) : Runnable {

    override fun run() {
        val cb = callback
        val sdk = RiskHolder.sdk
        var token: String? = null
        if (sdk != null) {
           try {
              var app = RiskHolder.app
              // The risk app is created once and cached in RiskHolder, so later runs reuse it
              // and skip getRiskApp.
              if (app == null) {
                 app = sdk.getRiskApp("YOUR_RISK_APP_ID")
                 RiskHolder.app = app
              }

              // Settings and init run on every call, even when the app was cached.
              app.setAllowPrivacyList(0L)
              val params = HashMap<String, String>()
              // The system property risk_url points the SDK at another endpoint (a server on this
              // machine in tests and tries).
              params["KEY_URL"] = System.getProperty("risk_url") ?: "https://constid.aisecurius.com/udid/m1"
              // The SDK takes all parameters as strings; this delay is 3000 ms, i.e. 3 s.
              params["KEY_DELAY_MS_TIME"] = "3000"
              // U1 is sent only for a non-empty user id, so anonymous calls omit it.
              if (userId != null && userId.length != 0) {
                 params["U1"] = userId
              }

              app.init(params)
              val fetched = app.getToken()
              // The degrade check runs only on a non-empty token.
              if (fetched != null && fetched.length != 0) {
                 app.isDegradeToken(fetched)
              }

              fetched?.length
              app.getLatestError()
              token = fetched
           } catch (e: Throwable) {
              e.message
           }
        }

        // An empty or null result never overwrites a previously stored token.
        if (token != null && token.length != 0) {
           RiskHolder.token = token
        }

        // The callback may be null. It can also receive null if no token has ever been stored.
        cb?.invoke(RiskHolder.token)
    }
}
