/*
 * Empty interface with no methods, so implementers have nothing to supply.
 */
package zendesk.messaging.android.internal.conversationscreen;

public interface ScreenListener {

}
