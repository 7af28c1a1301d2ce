/*
 * Passes the field map straight to fieldsValidator.validate and suspends until it returns.
 */
package zendesk.messaging.android.internal

internal suspend fun ConversationHandler.runFieldsValidation(fields: Map<String, Any>) {
    fieldsValidator.validate(fields)
}
