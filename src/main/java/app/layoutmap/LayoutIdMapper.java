/*
 * Static lookup from string keys of the form "layout/<name>_0" to the matching R.layout resource
 * ids, filled once with six entries when the class loads.
 */
package app.layoutmap;

import com.selsaren.client.base.R;

import java.util.HashMap;

public abstract class LayoutIdMapper {
    public static final HashMap<String, Integer> layoutIds;
    static {
        // Capacity 6 becomes a table of 8 with a threshold of 6 at the default load factor, so the
        // six puts never resize it.
        HashMap<String, Integer> temp_map = new HashMap<>(6);
        temp_map.put("layout/dialog_common_view_0", R.layout.dialog_common_view);
        temp_map.put("layout/dialog_decode_list_0", R.layout.dialog_decode_list);
        temp_map.put("layout/dialog_recyclerview_0", R.layout.dialog_recyclerview);
        temp_map.put("layout/dialog_simple_0", R.layout.dialog_simple);
        temp_map.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
        temp_map.put("layout/view_common_header_0", R.layout.view_common_header);
        layoutIds = temp_map;
    }
}
