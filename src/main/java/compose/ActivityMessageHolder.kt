/*
 * Holds one ActivityMessageState, created with the holder and never reassigned.
 */
package compose

class ActivityMessageHolder {
  val state: ActivityMessageState = ActivityMessageState()
}
