package app.form

import app.field.DynamicField

/** What a form view hands on when its form is filled in or changes: each field's state, in field order. */
internal data class FormResponse(
    val formId: String,
    val fields: List<DynamicField>,
)
