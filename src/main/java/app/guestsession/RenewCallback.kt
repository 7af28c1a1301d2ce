/*
 * Handles a failed renewal step for one user: kind 0 for the signature request, any other kind for
 * the login. Both schedule an expiry check.
 */
package app.guestsession

class RenewCallback(val sessionId: String, val kind: Int): Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when(kind){
            0->{

                p1 as String
                p2 as String
                // Results for a user who has since been replaced are dropped; kind 0 also clears
                // renewing so a new request can start.
                if (GuestSessionManager.sessionId != sessionId) return
                GuestSessionManager.renewing = false
                GuestSessionManager.scheduleExpiryCheck()

            }
            else->{
                p1 as Int
                p2 as String
                if (GuestSessionManager.sessionId == sessionId) {
                    GuestSessionManager.scheduleExpiryCheck()
                }
            }

        }
    }

}
