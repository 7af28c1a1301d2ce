package messaging.rendering

/**
 * A tap on a postback button of a cell: kind 1 hands the button's action id and text to [callback].
 */
internal class PostbackCallback(
    private val callback: Function2<*, *, *>,
    private val kind: Int
) : (String, String) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(actionId: String, text: String) {
        (callback as (String, String) -> Any?)(actionId, text)
    }
}
