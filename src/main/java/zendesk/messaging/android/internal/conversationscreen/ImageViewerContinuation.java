/*
 * Suspension frame for the static ImageViewerActivity.loadImage. It keeps the activity, the latest
 * result and the resume label.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class ImageViewerContinuation extends tc.c_2 {
    final ImageViewerActivity activity;
    int label;
    Object result;

    public ImageViewerContinuation(
        ImageViewerActivity activity,
        tc.c_2 completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags a resume before the activity and this frame go back
        // in.
        label |= Integer.MIN_VALUE;
        return ImageViewerActivity.loadImage(activity, this);
    }
}
