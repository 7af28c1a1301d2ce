/*
 * Acts as a single callback for many unrelated listener interfaces: the kind given at construction
 * picks which branch of an overridden method runs, and payload is cast to whatever that branch
 * needs. onComplete turns Firebase Auth task outcomes into success or error calls on a w or v
 * payload. run and the accept overloads feed Sentry scopes, logging and hints. The remaining
 * methods handle window insets, dismiss events, view class matching and connection observers. A
 * payload whose type does not fit the chosen branch fails with ClassCastException at its cast.
 */
package io.flutter.plugins.firebase.auth

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.MultiFactorAssertion
import com.google.firebase.auth.MultiFactorResolver
import com.google.firebase.auth.MultiFactorSession
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneMultiFactorGenerator
import com.google.firebase.auth.TotpSecret
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import errors.AuthErrorMapper
import hints.HintConsumer
import io.flutter.plugins.camera.w
import io.sentry.ILogger
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.flutter.SentryFlutterReplayRecorder
import io.sentry.util.HintUtils
import io.sentry.util.LogUtils
import io.trtc.tuikit.atomicx.elnetia.util.ElneTiaWindowHelper
import io.trtc.tuikit.atomicx.elnetia.view.likewechat.WeChatElneTiaPreviewView
import io.trtc.tuikit.atomicx.elnetia.view.likewechat.WeChatPreviewHeaderView
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine
import io.trtc.tuikit.atomicxcore.impl.view.live.Q
import io.trtc.tuikit.atomicxcore.impl.view.live.U
import io.trtc.tuikit.atomicxcore.impl.view.live.X
import messaging.BinaryMessageHandler
import ui.editor.TextEditOverlay
import views.ViewMatcher
import xyz.lanreria.audioplayers.player.i_2
import java.util.UUID
import kotlin.math.max

/** Shared callback object: [kind] selects the behaviour, [payload] is the object it works on. */
class k_2(val payload: Any?, val kind: Int) : OnCompleteListener<Any>, BinaryMessageHandler,
    ScopeCallback, HintUtils.SentryHintFallback, Scope.IWithPropagationContext,
    OnApplyWindowInsetsListener, WeChatPreviewHeaderView.OnDismissListener, Q, ViewMatcher, HintConsumer {

    /**
     * Each branch checks task.isSuccessful and sends either a converted result or an error to the
     * payload. Most errors pass through AuthErrorMapper.toFlutterAuthError first, while the else
     * branch forwards the raw result or exception unchanged.
     */
    override fun onComplete(task: Task<Any>) {
        when(kind) {
            0 -> {
                payload as w
                if (task.isSuccessful) {
                    payload.c(z0_2.f(task.result as AuthResult?))
                } else {
                    payload.a(AuthErrorMapper.toFlutterAuthError(task.exception))
                }
            }
            // Kind 1 matches the exception message against one fixed text and reports it under the
            // code NO_SUCH_PROVIDER. Any other failure goes through the mapper.
            1 -> {
                payload as v
                if (task.isSuccessful) {
                    payload.f(z0_2.f(task.result as AuthResult?))
                } else {
                    val exception = task.exception
                    // Both the exception and its message are asserted non-null with !!, so a
                    // failed task lacking either throws NullPointerException here instead of
                    // reporting an error.
                    if (exception!!.message!!.contains("User was not linked to an account with the given provider.")) {
                        payload.b(
                            x(
                                "NO_SUCH_PROVIDER",
                                "User was not linked to an account with the given provider.",
                                null
                            )
                        )
                    } else {
                        payload.b(AuthErrorMapper.toFlutterAuthError(exception))
                    }
                }
            }
            // Success in kind 2 carries no value, so payload.b() is called with no arguments.
            2 -> {
                payload as w
                if (task.isSuccessful) {
                    payload.b()
                } else {
                    payload.a(AuthErrorMapper.toFlutterAuthError(task.exception))
                }
            }
            3 -> {
                payload as v
                if (task.isSuccessful) {
                    payload.f(z0_2.f(task.result as AuthResult?))
                } else {
                    payload.b(AuthErrorMapper.toFlutterAuthError(task.exception))
                }
            }
            // resolveMultiFactorSignIn below uses kind 4 to receive the result of resolveSignIn.
            4 -> {
                payload as v
                if (task.isSuccessful) {
                    payload.f(z0_2.f(task.result as AuthResult?))
                } else {
                    payload.b(AuthErrorMapper.toFlutterAuthError(task.exception))
                }
            }
            // The session is kept in n.b under a new random UUID, and only that id string is
            // returned in the m0 object, so later calls must pass the id back to find the session.
            5 -> {
                payload as v
                if (task.isSuccessful) {
                    val result = task.result as MultiFactorSession?
                    val id = UUID.randomUUID().toString()
                    n.b[id] = result
                    payload.f(m0().apply {
                        a = id
                    })
                } else {
                    payload.b(AuthErrorMapper.toFlutterAuthError(task.exception))
                }
            }
            // Kinds 6, 7 and 8 share one branch: on success payload.d() is called with no value.
            6, 7, 8 -> {
                payload as v
                if (task.isSuccessful) payload.d()
                else payload.b(AuthErrorMapper.toFlutterAuthError(task.exception))
            }
            // The TotpSecret is stored in o.a keyed by its shared secret key before the reply is
            // built. A null key makes the apply block throw IllegalStateException.
            9 -> {
                payload as v
                if (task.isSuccessful) {
                    val totpSecret = task.result as TotpSecret
                    o.a[totpSecret.sharedSecretKey] = totpSecret
                    val sharedSecretKey = totpSecret.sharedSecretKey

                    payload.f(p0_2().apply {
                        a = totpSecret.codeIntervalSeconds.toLong()
                        b = totpSecret.codeLength.toLong()
                        c = totpSecret.enrollmentCompletionDeadline
                        d = totpSecret.hashAlgorithm
                        if (sharedSecretKey == null) {
                            throw IllegalStateException("Nonnull field \"secretKey\" is null.")
                        }
                        e = sharedSecretKey
                    })
                } else {
                    payload.b(AuthErrorMapper.toFlutterAuthError(task.exception))
                }
            }
            else -> {
                payload as v
                if (task.isSuccessful) {
                    payload.f(task.result)
                } else {
                    payload.b(task.exception)
                }
            }
        }
    }

    /**
     * Kinds 11 to 15 pass the scope to a static helper of the payload's class, and any other kind
     * sets a propagation context.
     */
    override fun run(scope: IScope) {
        when(kind) {
            11 -> {
                SentryGestureListener.e(payload as SentryGestureListener, scope)
            }
            12 -> {
                // The gesture listener's check for a transaction already bound to the scope.
                (payload as Array<ITransaction?>)[0] = scope.transaction
            }
            13 -> {
                BufferCaptureStrategy.c(payload as BufferCaptureStrategy, scope)
            }
            14 -> {
                SessionCaptureStrategy.d(payload as SessionCaptureStrategy, scope)
            }
            15 -> {
                SentryFlutterReplayRecorder.a(payload as kotlin.jvm.internal.l0, scope)
            }
            else -> {
                // TracingUtils.setTrace: the scope takes the given propagation context.
                scope.withPropagationContext { scope.setPropagationContext(payload as PropagationContext) }
            }
        }
    }

    /**
     * The context argument is ignored, and the payload scope always gets a new PropagationContext.
     */
    override fun accept(context: PropagationContext) {
        // TracingUtils.startNewTrace: the scope gets a fresh propagation context.
        (payload as IScope).setPropagationContext(PropagationContext())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Kind 20 returns whatever the helper returns, and kind 24 adjusts the panel and returns
        // the insets unchanged, so later listeners still see them.
        when(kind) {
            20 -> {
                return ElneTiaWindowHelper.b(payload as () -> Unit, v, insets)
            }
            24 -> {
                payload as TextEditOverlay
                // Lift the panel above whichever is taller: the keyboard or the navigation bar.
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val navigationBarsBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                // For example, with an IME bottom of 800 and a navigation bar of 48, translationY
                // becomes -800. Once the keyboard hides, it becomes -48.
                payload.bottomBar.translationY = -max(imeBottom, navigationBarsBottom).toFloat()
            }
        }

        // Any kind other than 20 or 24 does nothing and passes the insets through unchanged.
        return insets
    }

    override fun onDismiss() {
        WeChatElneTiaPreviewView.a(payload as WeChatElneTiaPreviewView)
    }

    @Suppress("UNCHECKED_CAST")
    override fun resolveMultiFactorSignIn(arguments: Any?, result: i_2) {
        payload as y_2
        // arguments must be a list whose first three entries are the resolver id, optional
        // credential parameters and an assertion id.
        val params = arguments as ArrayList<*>
        val resolverId = params[0] as String?
        val credentialParams = params[1] as n0_2?
        val assertionId = params[2] as String?

        val callbackPayload = v(ArrayList<Any?>(), result, 6)

        // The resolver is looked up in n.c by id. When none is found, an error goes to the
        // callback payload and no sign-in is attempted.
        val multiFactorResolver = n.c[resolverId] as MultiFactorResolver?
        if (multiFactorResolver == null) {
            callbackPayload.b(AuthErrorMapper.toFlutterAuthError(Exception("Resolver not found")))
            return
        }
        // When credential parameters are present, a phone credential is built from their a and b
        // fields. Otherwise a previously stored assertion is taken from n.d by assertionId.
        multiFactorResolver.resolveSignIn(
            if (credentialParams != null) {
                val credential = PhoneAuthProvider.getCredential(credentialParams.a, credentialParams.b)
                PhoneMultiFactorGenerator.getAssertion(credential)
            } else {
                n.d[assertionId] as MultiFactorAssertion
            }
        ).addOnCompleteListener(k_2(callbackPayload, 4) as OnCompleteListener<AuthResult>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(token: Any?, className: Class<*>) {
        // Kind 16 logs that the token is not an instance of className, and any other kind passes
        // the token to the payload consumer.
        when(kind) {
            16 -> {
                LogUtils.logNotInstanceOf(className, token, payload as ILogger)
            }
            else -> {
                // HintUtils.runIfDoesNotHaveType: the hint goes to the consumer.
                (payload as HintUtils.SentryNullableConsumer<Any?>).accept(token)
            }
        }

    }

    override fun matchesAnyClass(view: View): Boolean {
        payload as Array<Class<*>>
        // Returns true when the view is an instance of any listed class, and false for an empty
        // array.
        return payload.any { clazz -> clazz.isInstance(view) }
    }

    override fun a(observer: LiveCoreViewDefine.ConnectionObserver) {
        when(kind) {
            // Kind 22 hands the observer to U.a with a list, and any other kind hands it to X.a
            // with a user info object.
            22 -> U.a(payload as List<*>, observer)
            else -> X.a(payload as TUIRoomDefine.UserInfo, observer)
        }
    }

}
