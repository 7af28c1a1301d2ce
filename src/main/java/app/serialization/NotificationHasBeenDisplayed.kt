/*
 * Data class wrapping one ProactiveMessage, as a subtype of MediaTrackUtils.
 */
package app.serialization

import app.action.MediaTrackUtils

data class NotificationHasBeenDisplayed(val proactiveMessage: ProactiveMessage) : MediaTrackUtils()
