/*
 * Click listener that holds a no-argument Kotlin callback and a kind, and on each click routes the
 * callback according to kind. Kind 0 ignores the clicked view; the other kinds receive the view
 * along with the callback. The listener keeps no other state.
 */
package app.ui.listeners;

import android.view.View;

import io.trtc.tuikit.atomicx.elnetia.view.common.ElneTiaCamera;
import io.trtc.tuikit.atomicx.elnetia.view.common.ElneTiaMainViewCommon;

import kotlin.jvm.functions.Function0;

import zendesk.ui.android.conversation.header.ConversationHeaderView;

public final class CallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;

    /**
     * Arguments arrive callback first and kind second.
     */
    public CallbackClickListener(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 invokes the callback directly. Kind 1 passes the view and callback to
        // ElneTiaCamera.b, and any other value passes them to ElneTiaMainViewCommon.d.
        switch (this.kind) {
            case 0:
                int i = ConversationHeaderView.d;
                this.callback.invoke();
                break;
            case 1:
                ElneTiaCamera.b(view, this.callback);
                break;
            default:
                ElneTiaMainViewCommon.d(view, this.callback);
                break;
        }
    }
}
