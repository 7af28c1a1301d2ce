/*
 * Resumes UserActionProcessor.downloadAttachment with this object. Besides label and result, it
 * carries four untyped slots that invokeSuspend itself never reads or writes.
 */
package zendesk.conversationkit.android.internal.user;

public final class DownloadAttachmentContinuation extends tc.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final /* synthetic */ UserActionProcessor this$0;

    public DownloadAttachmentContinuation(UserActionProcessor userActionProcessor, tc.c_2 continuation) {
        super(continuation);
        this.this$0 = userActionProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes label negative while its lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor.downloadAttachment(this.this$0, null, this);
    }
}
