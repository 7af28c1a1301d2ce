/*
 * Builds a table, filled once when the class loads, that maps each ConferenceCancelReason ordinal
 * to a case number. CANCELLED_BY_ADMIN gives 1, REMOVED_FROM_ATTENDEES gives 2, and any other
 * reason reads 0.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;

public abstract class ConferenceCancelReasonSwitchMap {
	public static final int[] $SwitchMap$com$tencent$cloud$tuikit$engine$extension$TUIConferenceListManager$ConferenceCancelReason;

	static {
		// A constant missing from the enum raises NoSuchFieldError, which is caught so that its
		// slot simply stays 0.
		int[] reasons = new int[TUIConferenceListManager.ConferenceCancelReason.values().length];
		try {
			reasons[TUIConferenceListManager.ConferenceCancelReason.CANCELLED_BY_ADMIN.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			reasons[TUIConferenceListManager.ConferenceCancelReason.REMOVED_FROM_ATTENDEES.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$tencent$cloud$tuikit$engine$extension$TUIConferenceListManager$ConferenceCancelReason = reasons;
	}
}
