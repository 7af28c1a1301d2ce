/*
 * Empty table from tag to layout id that getLayoutId reads; a tag that is absent resolves to 0.
 */
package com.selsaren.lib.network;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
}
