/*
 * Holds an initially empty name-to-layout-id map, so getLayoutId yields 0 for any key.
 */
package com.selsaren.client.route;

import java.util.HashMap;

public abstract class RouteLayoutIds {
  public static final HashMap<String, Integer> layoutIds;

  static {
    layoutIds = new HashMap<String, Integer>(0);
  }
}
