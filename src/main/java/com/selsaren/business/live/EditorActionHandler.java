/*
 * Handles the keyboard's editor action for one of two targets chosen by handlerId: id 0 sends the
 * audience activity's comment, and any other id clicks a FormView button.
 */
package com.selsaren.business.live;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import zendesk.ui.android.conversation.form.FormView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
	public final int handlerId;
	/**
	 * Cast in onEditorAction to LiveAudienceActivity for id 0 and to FormView otherwise; a
	 * mismatched pair throws ClassCastException.
	 */
	public final KeyEvent.Callback target;

	public EditorActionHandler(KeyEvent.Callback callback, int i) {
		this.handlerId = i;
		this.target = callback;
	}

	public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		switch (this.handlerId) {
			case 0:
				LiveAudienceActivity liveAudienceActivity = (LiveAudienceActivity) this.target;
				// Returning false for actions other than send leaves them to default handling.
				if (i != EditorInfo.IME_ACTION_SEND) {
					return false;
				}
				String str = null;
				CharSequence text = textView.getText();
				if (text != null) {
					str = text.toString();
				}
				// A null text becomes an empty string, so sendComment never receives null.
				if (str == null) {
					str = "";
				}
				liveAudienceActivity.sendComment(str);
				return true;
			default:
				FormView formView = (FormView) this.target;
				// 4 is the value of EditorInfo.IME_ACTION_SEND, so this branch also reacts only to
				// send.
				if (i != 4) {
					return false;
				}
				formView.b.performClick();
				return true;
		}
	}
}
