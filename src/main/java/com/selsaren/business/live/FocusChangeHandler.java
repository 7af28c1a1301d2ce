/*
 * Dispatches focus changes by handlerId to one of four targets. Id 0 refreshes the audience
 * activity's input counter, and ids 1 and 2 forward the view and focus flag to static helpers. Any
 * other id updates a FieldView through two of its methods.
 */
package com.selsaren.business.live;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.DateSelector;

import io.trtc.tuikit.atomicx.elnetia.view.likewhatsapp.WhatsAppBottomBarView;

import zendesk.ui.android.conversation.form.FieldView;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
	public final int handlerId;
	/**
	 * Its type must match handlerId, since each case casts it.
	 */
	public final Object target;

	public FocusChangeHandler(Object obj, int i) {
		this.handlerId = i;
		this.target = obj;
	}

	public final void onFocusChange(View view, boolean z) {
		int i = this.handlerId;
		Object obj = this.target;
		switch (i) {
			case 0:
				((LiveAudienceActivity) obj).updateInputCounter();
				return;
			case 1:
				DateSelector.m((EditText[]) obj, view, z);
				return;
			case 2:
				WhatsAppBottomBarView.c((WhatsAppBottomBarView) obj, view, z);
				return;
			default:
				FieldView fieldView = (FieldView) obj;
				fieldView.i(fieldView.e.b(), true);
				FieldView.g(fieldView);
				return;
		}
	}
}
