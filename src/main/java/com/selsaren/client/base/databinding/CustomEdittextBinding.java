/*
 * Implements ViewBinding with no view fields, and getRoot always returns null instead of a view.
 */
package com.selsaren.client.base.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CustomEdittextBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
