/*
 * Unpacks a ConversationBridge into four fields: scope takes second and onClick takes third.
 */
package ui.actionbutton

import app.bridge.ConversationBridge

public class TextCellRendering internal constructor(builder: ConversationBridge) {

    internal val repository = builder.first

    internal val onClick = builder.third

    internal val scope = builder.second

    internal val state = builder.fourth
}
