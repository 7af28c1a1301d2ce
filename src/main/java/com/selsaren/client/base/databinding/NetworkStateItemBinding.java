/*
 * Binds a network-state list item by holding its root LinearLayout, error message text, progress
 * bar and retry button. The static bind method looks each child up by id in an already inflated
 * view and builds the binding, and getRoot hands back the root layout.
 */
package com.selsaren.client.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selsaren.client.base.R;

public final class NetworkStateItemBinding implements ViewBinding {
  public final LinearLayout rootLayout;
  public final TextView errorMsg;
  public final ProgressBar progressBar;
  public final Button retryButton;

  public NetworkStateItemBinding(LinearLayout rootLayout, TextView textView,
      ProgressBar progressBar, Button retryButton) {
    this.rootLayout = rootLayout;
    // The constructor's textView argument is the one stored as errorMsg.
    this.errorMsg = textView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  /**
   * Finds the item's views by id in an inflated network_state_item.
   */
  public static NetworkStateItemBinding bind(View rootView) {
    // The root view must be a LinearLayout or the cast throws ClassCastException, and a child id
    // not found in the view leaves that field null.
    return new NetworkStateItemBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.error_msg), rootView.findViewById(R.id.progress_bar),
        rootView.findViewById(R.id.retry_button));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
