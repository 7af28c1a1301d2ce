package chat.item

/**
 *  Rendering output for [Item]'s of a conversation.
 */
public class ItemRendering internal constructor(
    builder: KindDelegate
) {
    /**
     * Throws ClassCastException unless the delegate's target was set to an ItemState.
     */
    val state: ItemState = (builder.target as ItemState)
}
