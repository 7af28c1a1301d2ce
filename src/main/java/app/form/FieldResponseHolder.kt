package app.form

import app.builder.FieldResponseBuilder

class FieldResponseHolder(builder: FieldResponseBuilder) {

    /**
     * The cast throws ClassCastException if the builder holds another state type.
     */
    val state: FieldResponseState = builder.state as FieldResponseState
}
