package app.form

import rendering.ZaiuciResponseViewBuilder

/**
 * A UI Model rendering of [FormResponseView].
 */
internal class FormResponseHolder(builder: ZaiuciResponseViewBuilder) {
    /**
     * This is an unchecked cast. It throws ClassCastException when the builder holds any response
     * other than FormResponseState.
     */
    val response = builder.response as FormResponseState
}
