/*
 * Holds the suspended state of GuideBraleZaBottomSheetFragment.load for one fragment. On resume,
 * it saves the passed value in result, marks label, and calls the static load again with the
 * fragment and itself.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer;

import coroutines.Continuation2;

public final class GuideArticleLoadContinuation extends Continuation2 {
    final /* synthetic */ GuideBraleZaBottomSheetFragment this$0;
    int label;
    Object result;

    public GuideArticleLoadContinuation(GuideBraleZaBottomSheetFragment fragment, Continuation2 continuation) {
        super(continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits; for example, label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return GuideBraleZaBottomSheetFragment.load(this.this$0, this);
    }
}
