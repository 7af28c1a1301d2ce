/*
 * Implements ViewBinding with no views attached, and getRoot always gives back null.
 */
package com.selsaren.client.base.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemAccountSelectTextBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
