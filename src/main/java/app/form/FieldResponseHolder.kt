/*
 * Takes a builder's response, which must be a FieldResponseState, as state.
 */
package app.form

import rendering.ZaiuciResponseViewBuilder

class FieldResponseHolder(builder: ZaiuciResponseViewBuilder) {

    val state: FieldResponseState = builder.response as FieldResponseState
}
