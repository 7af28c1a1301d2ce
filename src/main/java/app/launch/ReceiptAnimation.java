/*
 * Runnable for a MessageReceiptView that either sends an accessibility event or returns the View c
 * to full scale, depending on kind. When d.a.f is set, kind 1 runs a 600 ms accelerating scale and
 * chains a kind 2 instance as its end action. Kind 2 then calls b() while the flag is still set,
 * or resets the scale otherwise.
 */
package app.launch;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import zendesk.ui.android.conversation.receipt.MessageReceiptView;

public final class ReceiptAnimation implements Runnable {
    public final int kind;
    public final MessageReceiptView receipt;

    public ReceiptAnimation(MessageReceiptView receipt, int kind) {
        this.kind = kind;
        this.receipt = receipt;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.receipt.b.sendAccessibilityEvent(8);
                return;
            case 1:
                MessageReceiptView messageReceiptView = this.receipt;
                View receiptMapping = messageReceiptView.c;
                if (messageReceiptView.d.a.f) {
                    // Pivot values are in pixels, so (1.5, 1.0) puts the pivot close to the view's
                    // top-left corner rather than its center.
                    receiptMapping.setPivotX(1.5f);
                    receiptMapping.setPivotY(1.0f);
                    // The kind 2 runnable runs only after this animation ends, and it checks the
                    // flag again at that point.
                    receiptMapping.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(new AccelerateInterpolator()).setDuration(600).withEndAction(new ReceiptAnimation(messageReceiptView, 2)).start();
                    return;
                }
                // With the flag clear, no pivot, duration or end action is set; the scale is
                // driven back to 1 and the animation cleared straight away.
                receiptMapping.animate().scaleX(1.0f).scaleY(1.0f).start();
                receiptMapping.clearAnimation();
                return;
            default:
                MessageReceiptView messageReceiptView2 = this.receipt;
                if (messageReceiptView2.d.a.f) {
                    messageReceiptView2.b();
                    return;
                }
                // Same reset as the flag-clear path of kind 1, so a cleared flag leaves the view
                // at full scale.
                View receiptMapping2 = messageReceiptView2.c;
                receiptMapping2.animate().scaleX(1.0f).scaleY(1.0f).start();
                receiptMapping2.clearAnimation();
                return;
        }
    }
}
