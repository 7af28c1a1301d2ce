/*
 * Carries an error code and message, and its text reads "code : message".
 */
package io.trtc.tuikit.atomicxcore.impl.room

internal class RoomException(val code: Int, val errorMessage: String) : Exception("$code : $errorMessage") {
}
