package app.player;

import android.util.Log;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.a0_2;
import kotlin.collections.b0_2;
import kotlin.jvm.functions.Function1;

import org.slf4j.helpers.o;

import runtime.Failure;
import runtime.Outcome;
import ui.DimensUtils;
import unnamed.ComposeHelpers;
import app.util.AppUtils2;
import xyz.lanreria.audioplayers.player.i_2;

// Replies to the handler with the call's value, or with the error wrapped in the format chosen by caseIndex.
public final class ResultCallback
        implements Function1 {
    /**
     * Picks the reply branch in invoke; any value without its own case takes the default branch.
     */
    public final int caseIndex;
    public final i_2 listener;

    /**
     * The listener comes first and the index second, the reverse of the field order.
     */
    public ResultCallback(i_2 pl, int n) {
        this.caseIndex = n;
        this.listener = pl;
    }

    /**
     * The argument must be an Outcome, or the cast throws ClassCastException. Each branch replies
     * to the listener exactly once, then returns Unit.
     */
    @Override
    public final Object invoke(Object object) {
        int n = this.caseIndex;
        // Every case unwraps the Outcome and checks for a throwable first. A failure replies in
        // that case's error format; a success replies with the value. Cases differ only in the
        // error format and the value's expected type.
        switch (n) {
            // Indexes below 0 or above 16 land here and behave exactly like 13 to 16.
            default: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th2 = Outcome.exceptionOf(ob);
                if (th2 != null) {
                    // Cases 13 to 16 and the default send errors through o.d.
                    playerChannelHandler.c(o.d(th2));
                    return Unit.a;
                }
                // Here the success value is dropped and the handler always receives null.
                playerChannelHandler.c(a0_2.c((Object) null));
                return Unit.a;
            }
            case 16: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th3 = Outcome.exceptionOf(ob);
                if (th3 != null) {
                    playerChannelHandler.c(o.d(th3));
                    return Unit.a;
                }
                playerChannelHandler.c(a0_2.c((Object) null));
                return Unit.a;
            }
            case 15: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th4 = Outcome.exceptionOf(ob);
                if (th4 != null) {
                    playerChannelHandler.c(o.d(th4));
                    return Unit.a;
                }
                playerChannelHandler.c(a0_2.c((Object) null));
                return Unit.a;
            }
            case 14: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th5 = Outcome.exceptionOf(ob);
                if (th5 != null) {
                    playerChannelHandler.c(o.d(th5));
                    return Unit.a;
                }
                playerChannelHandler.c(a0_2.c((Object) null));
                return Unit.a;
            }
            case 13: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th6 = Outcome.exceptionOf(ob);
                if (th6 != null) {
                    playerChannelHandler.c(o.d(th6));
                    return Unit.a;
                }
                playerChannelHandler.c(a0_2.c((Object) null));
                return Unit.a;
            }
            case 12: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th7 = Outcome.exceptionOf(ob);
                if (th7 != null) {
                    // Cases 8 to 12 send errors through DimensUtils.wrapError.
                    playerChannelHandler.c(DimensUtils.wrapError(th7));
                    return Unit.a;
                }
                Object result = ob;
                // A Failure value is sent as null. Any other non-Map value throws
                // ClassCastException here before the listener is called.
                playerChannelHandler.c(a0_2.c((Object) (Map)(result instanceof Failure ? null : result)));
                return Unit.a;
            }
            case 11: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th8 = Outcome.exceptionOf(ob);
                if (th8 != null) {
                    playerChannelHandler.c(DimensUtils.wrapError(th8));
                    return Unit.a;
                }
                Object result = ob;
                // Cases 9 to 11 expect a String result. A value of another type fails the cast
                // instead of replying.
                playerChannelHandler.c(a0_2.c((Object) (String)(result instanceof Failure ? null : result)));
                return Unit.a;
            }
            case 10: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th9 = Outcome.exceptionOf(ob);
                if (th9 != null) {
                    playerChannelHandler.c(DimensUtils.wrapError(th9));
                    return Unit.a;
                }
                Object result = ob;
                playerChannelHandler.c(a0_2.c((Object) (String)(result instanceof Failure ? null : result)));
                return Unit.a;
            }
            case 9: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th10 = Outcome.exceptionOf(ob);
                if (th10 != null) {
                    playerChannelHandler.c(DimensUtils.wrapError(th10));
                    return Unit.a;
                }
                Object result = ob;
                playerChannelHandler.c(a0_2.c((Object) (String)(result instanceof Failure ? null : result)));
                return Unit.a;
            }
            case 8: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th11 = Outcome.exceptionOf(ob);
                if (th11 != null) {
                    playerChannelHandler.c(DimensUtils.wrapError(th11));
                    return Unit.a;
                }
                Object result = ob;
                // A non-Boolean success value throws ClassCastException, so the listener gets no
                // reply.
                playerChannelHandler.c(a0_2.c((Object) (Boolean)(result instanceof Failure ? null : result)));
                return Unit.a;
            }
            case 7: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th12 = Outcome.exceptionOf(ob);
                if (th12 != null) {
                    // Cases 6 and 7 send a three-string array in this order: simple class name,
                    // toString, then cause and stack trace. Their success reply is always null.
                    playerChannelHandler.c(b0_2.j(new String[]{th12.getClass().getSimpleName(), th12.toString(),
                            ComposeHelpers.concatError("Cause: ", th12.getCause(), ", Stacktrace: ", Log.getStackTraceString((Throwable) th12))}));
                    return Unit.a;
                }
                playerChannelHandler.c(a0_2.c((Object) null));
                return Unit.a;
            }
            case 6: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th13 = Outcome.exceptionOf(ob);
                if (th13 != null) {
                    playerChannelHandler.c(b0_2.j(new String[]{th13.getClass().getSimpleName(), th13.toString(),
                            ComposeHelpers.concatError("Cause: ", th13.getCause(), ", Stacktrace: ", Log.getStackTraceString((Throwable) th13))}));
                    return Unit.a;
                }
                playerChannelHandler.c(a0_2.c((Object) null));
                return Unit.a;
            }
            case 5: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th14 = Outcome.exceptionOf(ob);
                if (th14 != null) {
                    // Cases 0 to 5 send errors through AppUtils2.getErrorDetails.
                    playerChannelHandler.c(AppUtils2.getErrorDetails(th14));
                    return Unit.a;
                }
                Object result = ob;
                playerChannelHandler.c(a0_2.c((Object) (String)(result instanceof Failure ? null : result)));
                return Unit.a;
            }
            case 4: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th15 = Outcome.exceptionOf(ob);
                if (th15 != null) {
                    playerChannelHandler.c(AppUtils2.getErrorDetails(th15));
                    return Unit.a;
                }
                Object result = ob;
                // Cases 3 and 4 expect a ConfirmResult. A Failure becomes null and any other type
                // fails the cast.
                playerChannelHandler.c(a0_2.c((Object) (ConfirmResult)(result instanceof Failure ? null : result)));
                return Unit.a;
            }
            case 3: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th16 = Outcome.exceptionOf(ob);
                if (th16 != null) {
                    playerChannelHandler.c(AppUtils2.getErrorDetails(th16));
                    return Unit.a;
                }
                Object result = ob;
                playerChannelHandler.c(a0_2.c((Object) (ConfirmResult)(result instanceof Failure ? null : result)));
                return Unit.a;
            }
            case 2: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th17 = Outcome.exceptionOf(ob);
                if (th17 != null) {
                    playerChannelHandler.c(AppUtils2.getErrorDetails(th17));
                    return Unit.a;
                }
                Object result = ob;
                // Case 2 expects a Boolean; cases 0, 1 and 5 expect a String.
                playerChannelHandler.c(a0_2.c((Object) (Boolean)(result instanceof Failure ? null : result)));
                return Unit.a;
            }
            case 1: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th18 = Outcome.exceptionOf(ob);
                if (th18 != null) {
                    playerChannelHandler.c(AppUtils2.getErrorDetails(th18));
                    return Unit.a;
                }
                Object result = ob;
                playerChannelHandler.c(a0_2.c((Object) (String)(result instanceof Failure ? null : result)));
                return Unit.a;
            }
            
            case 0: {
                Object ob = ((Outcome) object).getValue();
                i_2 playerChannelHandler = this.listener;
                Throwable th19 = Outcome.exceptionOf(ob);
                if (th19 != null) {
                    playerChannelHandler.c(AppUtils2.getErrorDetails(th19));
                    return Unit.a;
                }
                Object result = ob;
                playerChannelHandler.c(a0_2.c((Object) (String)(result instanceof Failure ? null : result)));
                return Unit.a;
            }
        }
    }
}
