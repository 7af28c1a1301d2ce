/*
 * Turns a click on a conversation extension header into a navigation action for that header's
 * handler.
 */
package app.state;

import android.view.View;

import zendesk.ui.android.conversation.conversationextension.conversationextensionheader.ConversationExtensionHeaderView;

public final class BackCloseClickListener implements View.OnClickListener {

  // 0 reports BACK, any other value reports CLOSE
  public final int mode;

  public final ConversationExtensionHeaderView header;

  public BackCloseClickListener(ConversationExtensionHeaderView header, int i) {
    this.mode = i;
    this.header = header;
  }

  @Override
  public final void onClick(View view) {
    // The handler is read from the header on each click rather than cached at construction, so the
    // listener always calls whatever handler the header holds at click time.
    switch (mode) {
      case 0:
        ((kotlin.jvm.functions.Function1) this.header.s.getHandler()).invoke(NavigationAction.BACK);
        break;
      default:
        ((kotlin.jvm.functions.Function1) this.header.s.getHandler()).invoke(NavigationAction.CLOSE);
    }
  }
}
