/*
 * Mutable bundle of the conversation screen's callbacks plus one form state. Every field starts at
 * a default handler, action, listener or shared default value, and any field left alone keeps that
 * default. All fields are public and non-final, so any holder of the object can swap a callback at
 * any time, and nothing here guards those writes.
 */
package zendesk.messaging.android.internal.conversationscreen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import zendesk.messaging.android.internal.ConversationEventListener;
import zendesk.messaging.android.internal.ConversationResultCallback;

public final class ScreenCallbacks {

    public Function1 onInputChanged       = new zendesk.conversationkit.android.internal.DefaultHandler(8);
    /**
     * onBackPressed and onDismiss are separate Function0 fields with different default actions, so
     * setting one leaves the other at its default.
     */
    public Function0 onBackPressed        = new defaults.DefaultAction(16);
    public Function1 onImageClicked       = new zendesk.conversationkit.android.internal.DefaultHandler(11);
    public Function1 onLinkClicked        = new zendesk.conversationkit.android.internal.DefaultHandler(12);
    /**
     * These two fields are typed as listener and callback interfaces, not Function types, so a
     * replacement must implement those interfaces.
     */
    public ConversationResultCallback inputFieldAction = zendesk.messaging.android.internal.DefaultListeners.resultCallback;
    public ConversationEventListener quickReplyAction  = zendesk.messaging.android.internal.DefaultListeners.eventListener;
    /**
     * These are static shared defaults, so every ScreenCallbacks instance begins with the very
     * same objects for these fields.
     */
    public Function1 onFormAction                      = messagelog.MessageLogDefaults.formAction;
    public Function1 onRemoveFile                      = messagelog.MessageLogDefaults.removeFile;
    public Function1 onLoadMore                        = messagelog.MessageLogDefaults.loadMore;
    public Function0 onCancelUpload                    = messagelog.MessageLogDefaults.cancelUpload;
    public Function2 onDetail                          = messagelog.MessageLogDefaults.detail;

    public Function0 onDismiss            =  new defaults.DefaultAction(17);
    public Function1 onStateSelected      =  new zendesk.conversationkit.android.internal.DefaultHandler(13);
    public Function0 onSend               = new defaults.DefaultAction(11);
    public Function0 onReconnect          = new defaults.DefaultAction(12);
    /**
     * This is the only field that holds state rather than a callback. Each ScreenCallbacks
     * instance builds its own ConversationScreenState here, so instances never start out sharing
     * this object.
     */
    public ConversationScreenState formState           = new ConversationScreenState(null, null, null, null, false, null, null, 134217727);

    /**
     * The one default here built from ConversationActionFunction. Replacements must take two
     * arguments.
     */
    public Function2 onFormFieldChanged  = new ConversationActionFunction(1);
    public Function1 onScroll            = new zendesk.conversationkit.android.internal.DefaultHandler(9);
    public Function1 onScrollEnd         = new zendesk.conversationkit.android.internal.DefaultHandler(10);
    public Function0 onRetry             = new defaults.DefaultAction(13);
    public Function0 onRefresh           = new defaults.DefaultAction(14);
    /**
     * Unlike most other fields in this group, the default is a shared static value, not a fresh
     * object per instance.
     */
    public Function2 onFileSelected      = messagelog.MessageLogDefaults.fileSelected;

    public Function0 onTyping            = new defaults.DefaultAction(15);
    public Function1 onOptionSelected    = messagelog.MessageLogDefaults.optionSelected;
    public Function1 onCarouselScrolled  = messagelog.MessageLogDefaults.carouselScrolled;
}
