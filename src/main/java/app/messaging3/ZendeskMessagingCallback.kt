/*
 * Turns Zendesk SDK success and failure callbacks into replies on a Flutter method-channel result,
 * picking the reply by an integer type fixed at construction. On success, type 0 returns the user
 * as a map or null, type 1 sets the plugin's isInitialized, type 3 clears loggedIn, and any other
 * type sets loggedIn and returns the user map.
 */
package app.messaging3

import app.messaging3.ZendeskMessaging as Request2
import io.flutter.plugin.common.MethodChannel.Result as ResultSender
import zendesk.android.FailureCallback
import zendesk.android.SuccessCallback
import zendesk.android.AuthenticatedUser as y_2
import zendesk.android.AuthenticationType as t
import zendesk.android.Zendesk as s

class ZendeskMessagingCallback(
    /// Will be used to access instances variables on to ZendeskMessagingPlugin
    private val session: Request2,
    private val callback: ResultSender,
    private val type: Int
) : SuccessCallback<Any?>, FailureCallback<Throwable> {

    /**
     * The secondary constructor fixes type 0, so a success reply is the user map or null.
     */
    constructor(callback: ResultSender, session: Request2) : this(session, callback, 0)

    override fun onSuccess(result: Any?) {
        when (this.type) {
            0 -> {
                // Unlike the default branch, a null result is allowed here and answered with null
                // instead of a map.
                result as y_2?;

                this.callback.success(
                    if (result != null) {
                        mapOf(
                            "id" to result.id,
                            "externalId" to result.externalId,
                            "authenticationType" to try {
                                // Only Jwt maps to "jwt"; any other type, or an exception while
                                // reading it, becomes "anonymous".
                                when (result.authenticationType) {
                                    t.Jwt -> "jwt"
                                    else -> "anonymous"
                                }
                            } catch (e: Throwable) {
                                "anonymous"
                            }
                        );
                    } else null
                );
            }
            1 -> {
                result as s;

                (this.session.plugin as ZendeskMessagingPlugin).isInitialized = true;
                println("[ZendeskMessaging] - initialize success - $result");

                this.callback.success(null);
            }
            3 -> {
                (this.session.plugin as ZendeskMessagingPlugin).loggedIn = false;
                this.callback.success(null);
                println("[ZendeskMessaging] - logoutUser success");
            }
            else -> {
                // This is a non-null cast, so a null result throws before loggedIn is set or the
                // channel is answered.
                result as y_2;
                (session.plugin as ZendeskMessagingPlugin).loggedIn = true;
                this.callback.success(mapOf(
                    "id" to result.id,
                    "externalId" to result.externalId,
                    "authenticationType" to try {
                        when (result.authenticationType) {
                            t.Jwt -> "jwt"
                            else -> "anonymous"
                        }
                    } catch (e: Throwable) {
                        "anonymous"
                    }
                ));
                println("[ZendeskMessaging] - loginUser success");
            }
        }
    }

    /**
     * This runs for every type, so a login or logout failure also clears isInitialized and reports
     * initialize_error.
     */
    override fun onFailure(error: Throwable) {
        (this.session.plugin as ZendeskMessagingPlugin).isInitialized = false;
        println("[ZendeskMessaging] - initialize failure - $error");
        this.callback.error(
            "initialize_error",
            error.message,
            null
        );
    }
}
