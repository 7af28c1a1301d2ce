/*
 * Runs when cancelling a guest application succeeds: it logs the response and clears the owner's
 * pending application request.
 */
package io.trtc.tuikit.atomicxcore.impl.live

internal class CancelApplicationSuccessAction(
    private val owner: CoGuestStoreImpl,
) : Function0<Unit> {
    override fun invoke() {
        owner.logger.log(0, "Response: cancelApplication onSuccess")
        owner.applicationRequest = null
    }
}
