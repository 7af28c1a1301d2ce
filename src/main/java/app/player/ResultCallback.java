/*
 * Turns a call's outcome into a single reply on a Flutter message channel. invoke unwraps its
 * argument with Outcome.valueOf and asks Outcome.exceptionOf for a failure. It then picks the
 * reply shape from caseIndex, which is fixed at construction. On failure most cases send
 * ErrorUtils.wrapError of the exception, while cases 6 and 7 send a three-string list. On success
 * the reply is a one-element list holding either null or the value cast to a per-case type.
 */
package app.player;

import android.util.Log;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;


import runtime.Failure;
import runtime.Outcome;
import errors.ErrorUtils;
import io.flutter.plugin.common.BasicMessageChannel;

// Replies to the handler with the call's value, or with the error wrapped in the format chosen by caseIndex.
public final class ResultCallback
        implements Function1 {
    /**
     * Selects the reply shape in invoke. Values outside 0 to 16 fall into the default branch,
     * which behaves exactly like cases 13 to 16.
     */
    public final int caseIndex;
    /**
     * This is the Flutter reply target; each invoke calls reply on it exactly once.
     */
    public final BasicMessageChannel.Reply<Object> listener;

    /**
     * Note the argument order: the reply comes first and the case index second.
     */
    public ResultCallback(BasicMessageChannel.Reply<Object> pl, int n) {
        this.caseIndex = n;
        this.listener = pl;
    }

    /**
     * Every branch returns Unit.INSTANCE, so the only effect is the reply. In a success branch, a
     * value that is not of that branch's type makes the cast throw ClassCastException, and then no
     * reply is sent.
     */
    @Override
    public final Object invoke(Object object) {
        int n = this.caseIndex;
        // Each case ends in a return, so the default being listed first changes nothing and no
        // case falls through.
        switch (n) {
            default: {
                // The default branch unwraps the outcome and tests it for a failure. Its success
                // path ignores the value itself.
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th2 = Outcome.exceptionOf(ob);
                if (th2 != null) {
                    // Cases 13 to 16 and the default send errors through ErrorUtils.wrapError.
                    playerChannelHandler.reply(ErrorUtils.wrapError(th2));
                    return Unit.INSTANCE;
                }
                // Success sends a one-element list whose only item is null, discarding whatever
                // value the call produced.
                playerChannelHandler.reply(CollectionsKt.listOf((Object) null));
                return Unit.INSTANCE;
            }
            // Cases 13 to 16 repeat the default branch: a wrapped error on failure, a list holding
            // null on success.
            case 16: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th3 = Outcome.exceptionOf(ob);
                if (th3 != null) {
                    playerChannelHandler.reply(ErrorUtils.wrapError(th3));
                    return Unit.INSTANCE;
                }
                playerChannelHandler.reply(CollectionsKt.listOf((Object) null));
                return Unit.INSTANCE;
            }
            case 15: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th4 = Outcome.exceptionOf(ob);
                if (th4 != null) {
                    playerChannelHandler.reply(ErrorUtils.wrapError(th4));
                    return Unit.INSTANCE;
                }
                playerChannelHandler.reply(CollectionsKt.listOf((Object) null));
                return Unit.INSTANCE;
            }
            case 14: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th5 = Outcome.exceptionOf(ob);
                if (th5 != null) {
                    playerChannelHandler.reply(ErrorUtils.wrapError(th5));
                    return Unit.INSTANCE;
                }
                playerChannelHandler.reply(CollectionsKt.listOf((Object) null));
                return Unit.INSTANCE;
            }
            case 13: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th6 = Outcome.exceptionOf(ob);
                if (th6 != null) {
                    playerChannelHandler.reply(ErrorUtils.wrapError(th6));
                    return Unit.INSTANCE;
                }
                playerChannelHandler.reply(CollectionsKt.listOf((Object) null));
                return Unit.INSTANCE;
            }
            // From here down, success replies carry the call's value instead of null, except in
            // cases 6 and 7.
            case 12: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th7 = Outcome.exceptionOf(ob);
                if (th7 != null) {
                    // Cases 8 to 12 send errors through ErrorUtils.wrapError too.
                    playerChannelHandler.reply(ErrorUtils.wrapError(th7));
                    return Unit.INSTANCE;
                }
                // The Failure test still guards the cast after exceptionOf returned null, so a
                // Failure value becomes null rather than being cast.
                Object result = ob;
                // Case 12 sends the value as a Map inside a one-element list; a non-Map value
                // throws at the cast.
                playerChannelHandler.reply(CollectionsKt.listOf((Object) (Map)(result instanceof Failure ? null : result)));
                return Unit.INSTANCE;
            }
            case 11: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th8 = Outcome.exceptionOf(ob);
                if (th8 != null) {
                    playerChannelHandler.reply(ErrorUtils.wrapError(th8));
                    return Unit.INSTANCE;
                }
                Object result = ob;
                // Cases 9, 10 and 11 send a String; a result of "ok", for example, replies as a
                // list containing "ok".
                playerChannelHandler.reply(CollectionsKt.listOf((Object) (String)(result instanceof Failure ? null : result)));
                return Unit.INSTANCE;
            }
            case 10: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th9 = Outcome.exceptionOf(ob);
                if (th9 != null) {
                    playerChannelHandler.reply(ErrorUtils.wrapError(th9));
                    return Unit.INSTANCE;
                }
                Object result = ob;
                playerChannelHandler.reply(CollectionsKt.listOf((Object) (String)(result instanceof Failure ? null : result)));
                return Unit.INSTANCE;
            }
            case 9: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th10 = Outcome.exceptionOf(ob);
                if (th10 != null) {
                    playerChannelHandler.reply(ErrorUtils.wrapError(th10));
                    return Unit.INSTANCE;
                }
                Object result = ob;
                playerChannelHandler.reply(CollectionsKt.listOf((Object) (String)(result instanceof Failure ? null : result)));
                return Unit.INSTANCE;
            }
            case 8: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th11 = Outcome.exceptionOf(ob);
                if (th11 != null) {
                    playerChannelHandler.reply(ErrorUtils.wrapError(th11));
                    return Unit.INSTANCE;
                }
                Object result = ob;
                // Case 8 sends a Boolean; a result of true replies as a list holding true.
                playerChannelHandler.reply(CollectionsKt.listOf((Object) (Boolean)(result instanceof Failure ? null : result)));
                return Unit.INSTANCE;
            }
            // Cases 6 and 7 bypass ErrorUtils and build their error reply inline.
            case 7: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th12 = Outcome.exceptionOf(ob);
                if (th12 != null) {
                    // The list holds three strings in fixed order: the exception's simple class
                    // name, its toString, and one text joining the cause, which prints as null
                    // when absent, with the full stack trace from Log.getStackTraceString.
                    playerChannelHandler.reply(CollectionsKt.listOf(new String[]{th12.getClass().getSimpleName(), th12.toString(),
                            "Cause: " + th12.getCause() + ", Stacktrace: " + Log.getStackTraceString(th12)}));
                    return Unit.INSTANCE;
                }
                // Success in case 7, as in case 6, carries no value, only a list holding null.
                playerChannelHandler.reply(CollectionsKt.listOf((Object) null));
                return Unit.INSTANCE;
            }
            case 6: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th13 = Outcome.exceptionOf(ob);
                if (th13 != null) {
                    // This is the same three-string layout as case 7, so changing one without the
                    // other would make the two cases report errors in different shapes.
                    playerChannelHandler.reply(CollectionsKt.listOf(new String[]{th13.getClass().getSimpleName(), th13.toString(),
                            "Cause: " + th13.getCause() + ", Stacktrace: " + Log.getStackTraceString(th13)}));
                    return Unit.INSTANCE;
                }
                playerChannelHandler.reply(CollectionsKt.listOf((Object) null));
                return Unit.INSTANCE;
            }
            case 5: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th14 = Outcome.exceptionOf(ob);
                if (th14 != null) {
                    // Cases 0 to 5 send errors through ErrorUtils.wrapError too.
                    playerChannelHandler.reply(ErrorUtils.wrapError(th14));
                    return Unit.INSTANCE;
                }
                Object result = ob;
                // Case 5 replies with its String value, or with null when the value is a Failure.
                playerChannelHandler.reply(CollectionsKt.listOf((Object) (String)(result instanceof Failure ? null : result)));
                return Unit.INSTANCE;
            }
            case 4: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th15 = Outcome.exceptionOf(ob);
                if (th15 != null) {
                    playerChannelHandler.reply(ErrorUtils.wrapError(th15));
                    return Unit.INSTANCE;
                }
                Object result = ob;
                // Cases 3 and 4 send the value cast to ConfirmResult as the list's only item.
                playerChannelHandler.reply(CollectionsKt.listOf((Object) (ConfirmResult)(result instanceof Failure ? null : result)));
                return Unit.INSTANCE;
            }
            case 3: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th16 = Outcome.exceptionOf(ob);
                if (th16 != null) {
                    playerChannelHandler.reply(ErrorUtils.wrapError(th16));
                    return Unit.INSTANCE;
                }
                Object result = ob;
                playerChannelHandler.reply(CollectionsKt.listOf((Object) (ConfirmResult)(result instanceof Failure ? null : result)));
                return Unit.INSTANCE;
            }
            case 2: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th17 = Outcome.exceptionOf(ob);
                if (th17 != null) {
                    playerChannelHandler.reply(ErrorUtils.wrapError(th17));
                    return Unit.INSTANCE;
                }
                Object result = ob;
                // Case 2 sends a Boolean in a one-element list, the same success shape as case 8.
                playerChannelHandler.reply(CollectionsKt.listOf((Object) (Boolean)(result instanceof Failure ? null : result)));
                return Unit.INSTANCE;
            }
            case 1: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th18 = Outcome.exceptionOf(ob);
                if (th18 != null) {
                    playerChannelHandler.reply(ErrorUtils.wrapError(th18));
                    return Unit.INSTANCE;
                }
                Object result = ob;
                // Case 1 sends a String, the same shape as cases 0, 5 and 9 to 11.
                playerChannelHandler.reply(CollectionsKt.listOf((Object) (String)(result instanceof Failure ? null : result)));
                return Unit.INSTANCE;
            }
            
            case 0: {
                Object ob = Outcome.valueOf(object);
                BasicMessageChannel.Reply<Object> playerChannelHandler = this.listener;
                Throwable th19 = Outcome.exceptionOf(ob);
                if (th19 != null) {
                    playerChannelHandler.reply(ErrorUtils.wrapError(th19));
                    return Unit.INSTANCE;
                }
                Object result = ob;
                // With case 0, a value of "abc" replies as a list containing "abc", and a Failure
                // value replies as a list containing null.
                playerChannelHandler.reply(CollectionsKt.listOf((Object) (String)(result instanceof Failure ? null : result)));
                return Unit.INSTANCE;
            }
        }
    }
}
