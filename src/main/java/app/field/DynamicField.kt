package app.field

import descriptor.FieldDescriptor

/** The state of one field of a form: text, email or select. */
abstract class DynamicField : FieldDescriptor()
