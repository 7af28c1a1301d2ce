/*
 * Integer ids for boolean resources, held in static fields; the class cannot be instantiated.
 */
package com.selsaren.lib.config;

public final class R$bool {
    private R$bool() {
    }

    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
    public static int mtrl_btn_textappearance_all_caps = 2131034119;
}
