package app.form

import app.field.DynamicField

/** What a form view hands on when its form is sent or changes: each field's state, in field order. */
internal typealias FormResponse = List<DynamicField>
