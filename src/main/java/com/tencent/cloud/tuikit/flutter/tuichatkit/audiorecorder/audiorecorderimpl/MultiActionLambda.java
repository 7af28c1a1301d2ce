/*
 * Packs four unrelated deferred actions into one Kotlin no-argument function, each reading the
 * target object and int value fixed at construction. Kind picks the action and so decides what
 * type target must be, with a ClassCastException on a mismatch. Kind 0 forwards to the recorder
 * listener, 1 reports a prompt error through a ResultSender, 2 looks up a child view by id, and
 * any other kind starts a smooth scroll in a MessageLogView.
 */
package com.tencent.cloud.tuikit.flutter.tuichatkit.audiorecorder.audiorecorderimpl;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import security.AttestationHelper;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import handlers2.ResultSender;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView$fastSmoothScrollToBottom$smoothScroller$1;

public final class MultiActionLambda implements Function0 {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object target;
    public final int value;

    public MultiActionLambda(Object obj, int value, int kind) {
        this.kind = kind;
        this.target = obj;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        RecyclerView.LayoutManager manager = null;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                return AudioRecorderImpl.RecorderListenerImpl.dispatchRecorderEvent((AudioRecorderImpl) target, value);
            case 1: {
                ResultSender result = (ResultSender) target;
                ExecutorService executor = AttestationHelper.executor;
                // Maps the prompt's error code to the code reported back.
                String code;
                // Codes 1, 12 and 14 become NOT_AVAILABLE, 5 and 10 USER_CANCEL, 7 and 9 LOCKOUT,
                // 11 NOT_ENROLLED and 13 USER_FALLBACK; any unlisted code, such as 3, falls
                // through to FAILED.
                if (value != 1) {
                    if (value != 5) {
                        if (value != 7) {
                            switch (value) {
                                case 9:
                                    code = "LOCKOUT";
                                    break;
                                case 10:
                                    code = "USER_CANCEL";
                                    break;
                                case 11:
                                    code = "NOT_ENROLLED";
                                    break;
                                case 12:
                                case 14:
                                    code = "NOT_AVAILABLE";
                                    break;
                                case 13:
                                    code = "USER_FALLBACK";
                                    break;
                                default:
                                    code = "FAILED";
                                    break;
                            }
                        } else {
                            code = "LOCKOUT";
                        }
                    } else {
                        code = "USER_CANCEL";
                    }
                } else {
                    code = "NOT_AVAILABLE";
                }
                // The message keeps the raw code, so value 10 sends error("USER_CANCEL", "prompt
                // 10", null); Unit is returned because a Function0 must yield an object.
                result.error(code, "prompt " + value, null);
                return Unit.INSTANCE;
            }
            case 2:
                // Here value is a view id, and the result is null when no descendant carries that
                // id.
                return ((ViewGroup) target).findViewById(value);
            default: {
                MessageLogView view = (MessageLogView) target;
                RecyclerView.LayoutManager layoutManager = view.s;
                // When the layout manager is null no scroll starts, but the scroller is still
                // built and the final assignment still runs.
                if (layoutManager != null) {
                    manager = layoutManager;
                }
                Context context = view.n.getContext();
                // The scroller targets position value and takes its context from another of the
                // view's fields rather than from the layout manager.
                RecyclerView.SmoothScroller scroller = new MessageLogView$fastSmoothScrollToBottom$smoothScroller$1(context);
                scroller.setTargetPosition(value);
                if (manager != null) {
                    manager.startSmoothScroll(scroller);
                }
                view.v = true;
                return Unit.INSTANCE;
            }
        }
    }
}
