/*
 * Static lookup from keys of the form "layout/<name>_0" to the Integer resource ids of the two
 * decode dialog layouts, filled once when the class loads.
 */
package app.dialog;

import com.selsaren.plugin_uikit.R;

import java.util.HashMap;

public abstract class LayoutIdMap {

    public static final HashMap layoutIds;

    static {
        HashMap map = new HashMap(2);
        layoutIds = map;
        map.put("layout/dialog_decode_0", Integer.valueOf(R.layout.dialog_decode));
        layoutIds.put("layout/dialog_decode_single_bt_0", Integer.valueOf(R.layout.dialog_decode_single_bt));
    }
}
