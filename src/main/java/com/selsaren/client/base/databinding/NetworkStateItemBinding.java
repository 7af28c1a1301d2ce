package com.selsaren.client.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class NetworkStateItemBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public NetworkStateItemBinding(LinearLayout rootLayout, TextView textView,
      ProgressBar progressBar, Button retryButton) {
    this.rootLayout = rootLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
