/*
 * Static integer IDs naming boolean resources for Android lookups; no logic.
 */
package com.selsaren.lib.eventbus;

public final class R$bool {

    private R$bool() {
    }

    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
    public static int mtrl_btn_textappearance_all_caps = 2131034119;
}
