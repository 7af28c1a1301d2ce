/*
 * One TextWatcher serving six kinds of field, chosen by handlerId, with the target cast to the
 * matching type on each change. Ids 0 to 3 and the default act only after the text changes, and id
 * 4 acts only during the change. beforeTextChanged does nothing for any id.
 */
package com.selsaren.business.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.selsaren.client.base.widget.DecodeTextInputLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.form.ComposerState;

import kotlin.text.StringsKt;

import zendesk.ui.android.conversation.composer.MessageComposerView;

public final class TextWatcherHandler implements TextWatcher {
	/**
	 * Values 0 to 4 pick a case; any other value falls to the default branch, which expects a
	 * ComposerState target.
	 */
	public final int handlerId;
	public final Object target;

	public TextWatcherHandler(Object obj, int i) {
		this.handlerId = i;
		this.target = obj;
	}

	private final void stubAfterEditable(Editable editable) {
	}

	private final void stubBeforeText(CharSequence charSequence, int i, int i2, int i3) {
	}

	private final void stubOnText(CharSequence charSequence, int i, int i2, int i3) {
	}

	private final void stubBeforeLayoutText(CharSequence charSequence, int i, int i2, int i3) {
	}

	private final void stubOnLayoutText(CharSequence charSequence, int i, int i2, int i3) {
	}

	private final void stubBeforeSelectionText(CharSequence charSequence, int i, int i2, int i3) {
	}

	private final void stubOnSelectionText(CharSequence charSequence, int i, int i2, int i3) {
	}

	private final void stubBeforeCounterText(CharSequence charSequence, int i, int i2, int i3) {
	}

	private final void stubOnCounterText(CharSequence charSequence, int i, int i2, int i3) {
	}

	private final void stubBeforeComposerText(CharSequence charSequence, int i, int i2, int i3) {
	}

	private final void stubBeforeStateText(CharSequence charSequence, int i, int i2, int i3) {
	}

	private final void stubOnStateText(CharSequence charSequence, int i, int i2, int i3) {
	}

	public final void afterTextChanged(Editable editable) {
		boolean z;
		switch (this.handlerId) {
			case 0:
				LiveAudienceActivity liveAudienceActivity = (LiveAudienceActivity) this.target;
				liveAudienceActivity.updateSendButton();
				liveAudienceActivity.updateInputCounter();
				return;
			case 1:
				TextInputLayout textInputLayout = (DecodeTextInputLayout) this.target;
				CharSequence suffixText = textInputLayout.getSuffixText();
				// Only when no suffix text is set does the end icon track the text: it is visible
				// for non-empty text and hidden for empty or null text.
				if (suffixText == null || suffixText.length() == 0) {
					if (editable == null || editable.length() == 0) {
						z = true;
					} else {
						z = false;
					}
					textInputLayout.setEndIconVisible(!z);
					return;
				}
				return;
			case 2:
				if (editable != null) {
					((EditText) this.target).setSelection(editable.length());
					return;
				}
				return;
			case 3:
				TextView textView = (TextView) this.target;
				// Shows the current length over 500; for example, 37 characters give 37/500, and
				// null counts as 0.
				textView.setText((editable != null ? editable.length() : 0) + "/500");
				return;
			case 4:
				break;
			default:
				// An emptied composer drops its attachment button state; non-empty text leaves it
				// unchanged.
				if (editable == null || editable.length() == 0) {
					ComposerState composerState = (ComposerState) this.target;
					if (composerState.attachmentButtonState != null) {
						composerState.attachmentButtonState = null;
						return;
					}
					return;
				}
				return;
		}
	}

	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		switch (this.handlerId) {
			case 0:
			case 1:
			case 2:
			case 3:
				return;
			case 4:
				// Fires the composer's onTyping callback only for text with a non-whitespace
				// character, so clearing the field or typing only spaces does not report typing.
				if (charSequence != null && !StringsKt.isBlank(charSequence)) {
					((MessageComposerView) this.target).e.getOnTyping().invoke();
					return;
				}
				return;
			default:
				return;
		}
	}
}
