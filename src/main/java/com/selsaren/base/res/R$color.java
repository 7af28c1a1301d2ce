/*
 * Maps color names to the int IDs that the Android resource system uses to find color values, and
 * holds no logic beyond those mappings. Callers read a field such as R$color.white and pass its
 * int to a framework color lookup, so data only flows out of these fields and into resource calls.
 * Every value shares the 0x7f06 high half, and the low 16 bits, the entry index, rise steadily in
 * declaration order, which sorts names by character code. No method has to run first and no state
 * is shared: each field gets its value when the class initializes on first access.
 */
package com.selsaren.base.res;

/**
 * Final, so no subclass can add or hide fields. The '$' in the name is a legal Java identifier
 * character, and code must spell the type as R$color. It is not a nested class of some R type.
 */
public final class R$color {
    /**
     * The private constructor and the lack of any factory method mean no instance can exist. Every
     * field is static, so reading R$color.<name> is the only way the class is used.
     */
    private R$color() {
    }

    /**
     * Every field is public static int without final, so none is a compile-time constant. javac
     * cannot inline them, a switch case label or annotation element cannot use them, and each read
     * fetches the field at runtime. Worked example: 0x7f060000 has low 16 bits 0x0000, entry index
     * 0, the lowest index in the class.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    public static int abc_background_cache_hint_selector_material_light = 0x7f060001;
    /**
     * Declaration order follows character-code order of the names, and the IDs rise with it. For
     * example, abc_btn_colored_borderless_text_material (0x7f060002, index 2) comes before
     * abc_btn_colored_text_material (0x7f060003, index 3) because 'b' in "borderless" sorts before
     * 't' in "text".
     */
    public static int abc_btn_colored_borderless_text_material = 0x7f060002;
    public static int abc_btn_colored_text_material = 0x7f060003;
    /**
     * Index 4 (0x7f060004). No two fields in the class share a value, because each ID is greater
     * than the one above it, so comparing two of these ints for equality tells whether they name
     * the same entry.
     */
    public static int abc_color_highlight_material = 0x7f060004;
    /**
     * The _light variant gets index 6, right after index 5 here. The shorter name sorts first
     * because it is a prefix of the longer one, and a prefix always comes before its extensions.
     */
    public static int abc_decor_view_status_guard = 0x7f060005;
    public static int abc_decor_view_status_guard_light = 0x7f060006;
    /**
     * The dark and light pair take indexes 7 and 8 (0x7f060007, 0x7f060008). Within every
     * _dark/_light pair in the class, _dark comes first because 'd' sorts before 'l'.
     */
    public static int abc_hint_foreground_material_dark = 0x7f060007;
    public static int abc_hint_foreground_material_light = 0x7f060008;
    /**
     * Indexes 9 through 12 (0x7f060009 to 0x7f06000c). abc_primary_text_disable_only_* comes
     * before abc_primary_text_material_* because 'd' sorts before 'm' at the first character where
     * the names differ.
     */
    public static int abc_primary_text_disable_only_material_dark = 0x7f060009;
    public static int abc_primary_text_disable_only_material_light = 0x7f06000a;
    public static int abc_primary_text_material_dark = 0x7f06000b;
    public static int abc_primary_text_material_light = 0x7f06000c;
    /**
     * abc_search_url_text is index 13 and its three suffixed forms follow at 14, 15 and 16. Hex
     * 0x10 is decimal 16, so this is where the last hex digit wraps over to the next.
     */
    public static int abc_search_url_text = 0x7f06000d;
    public static int abc_search_url_text_normal = 0x7f06000e;
    public static int abc_search_url_text_pressed = 0x7f06000f;
    public static int abc_search_url_text_selected = 0x7f060010;
    public static int abc_secondary_text_material_dark = 0x7f060011;
    public static int abc_secondary_text_material_light = 0x7f060012;
    /**
     * The abc_tint_* run fills indexes 19 to 24 (0x13 to 0x18) with no gap, so within this run the
     * index goes up by exactly one per declaration.
     */
    public static int abc_tint_btn_checkable = 0x7f060013;
    public static int abc_tint_default = 0x7f060014;
    public static int abc_tint_edittext = 0x7f060015;
    public static int abc_tint_seek_thumb = 0x7f060016;
    public static int abc_tint_spinner = 0x7f060017;
    public static int abc_tint_switch_track = 0x7f060018;
    /**
     * accent_material_light, at 0x7f06001a (index 26), is followed by
     * androidx_core_ripple_material_light at 0x7f060034 (index 52). The 25 indexes from 27 to 51
     * have no field here, so an index can never be worked out by counting lines.
     */
    public static int accent_material_dark = 0x7f060019;
    public static int accent_material_light = 0x7f06001a;
    /**
     * Indexes 52 and 53. Both names start with "androidx", which sorts after "accent" and before
     * "background" in character order. That ordering alone puts them between those groups.
     */
    public static int androidx_core_ripple_material_light = 0x7f060034;
    public static int androidx_core_secondary_text_default_material_light = 0x7f060035;
    /**
     * background is index 54 (0x36), and its suffixed forms follow up to index 60 (0x3c). A bare
     * name always sorts before its own extensions, as background_floating_* and background_level*
     * show.
     */
    public static int background = 0x7f060036;
    public static int background_floating_material_dark = 0x7f060037;
    public static int background_floating_material_light = 0x7f060038;
    public static int background_level2 = 0x7f060039;
    public static int background_level3 = 0x7f06003a;
    public static int background_material_dark = 0x7f06003b;
    public static int background_material_light = 0x7f06003c;
    /**
     * black is index 62 (0x3e), which leaves index 61 without a field here. Code that steps
     * through this range by adding one to an ID would hit an index with no name in this class.
     */
    public static int black = 0x7f06003e;
    /**
     * Indexes 64 to 69 (0x40 to 0x45). The three pairs sort by the word after "foreground":
     * "disabled" before "inverse" before "material".
     */
    public static int bright_foreground_disabled_material_dark = 0x7f060040;
    public static int bright_foreground_disabled_material_light = 0x7f060041;
    public static int bright_foreground_inverse_material_dark = 0x7f060042;
    public static int bright_foreground_inverse_material_light = 0x7f060043;
    public static int bright_foreground_material_dark = 0x7f060044;
    public static int bright_foreground_material_light = 0x7f060045;
    /**
     * Indexes 74 and 75 (0x4a, 0x4b). The fields are ints, not colors: the actual color value, or
     * a state list, has to be resolved through the resource system at runtime from this ID.
     */
    public static int button_material_dark = 0x7f06004a;
    public static int button_material_light = 0x7f06004b;
    /**
     * Two adjacent entries, 76 and 77 (0x4c, 0x4d), that differ only in the word after
     * "call_notification_". "answer" sorts before "decline".
     */
    public static int call_notification_answer_color = 0x7f06004c;
    public static int call_notification_decline_color = 0x7f06004d;
    /**
     * Indexes 78 to 81 (0x4e to 0x51). Within the cardview_ run, "dark" comes before "light" and
     * "shadow_end" before "shadow_start", again by plain character order.
     */
    public static int cardview_dark_background = 0x7f06004e;
    public static int cardview_light_background = 0x7f06004f;
    public static int cardview_shadow_end_color = 0x7f060050;
    public static int cardview_shadow_start_color = 0x7f060051;
    /**
     * colorAccent is index 82 (0x52), while colorPrimary is 95 (0x5f). Uppercase 'A' and 'P' sort
     * before lowercase letters and before '_', so camel-case names fall ahead of the color_ names
     * below.
     */
    public static int colorAccent = 0x7f060052;
    public static int colorPrimary = 0x7f06005f;
    public static int colorPrimaryDark = 0x7f060060;
    /**
     * The color_ run starts at index 107 (0x6b). Digits sort before uppercase letters, and
     * uppercase before lowercase, which is why color_10_86FC70 leads this run and color_bg_lv2
     * appears near its end.
     */
    public static int color_10_86FC70 = 0x7f06006b;
    public static int color_14142B = 0x7f06006c;
    public static int color_14171F = 0x7f06006d;
    public static int color_15151A = 0x7f06006e;
    /**
     * color_19_86FC70 is index 111 (0x6f) and color_1E212D is 112 (0x70). At the seventh
     * character, '9' sorts before 'E', which places the two in this order.
     */
    public static int color_19_86FC70 = 0x7f06006f;
    public static int color_1E212D = 0x7f060070;
    public static int color_1F1F26 = 0x7f060071;
    public static int color_20_28C189 = 0x7f060072;
    public static int color_20_86FC70 = 0x7f060073;
    public static int color_20_8C8E9E = 0x7f060074;
    public static int color_20_F23C75 = 0x7f060075;
    public static int color_262A39 = 0x7f060076;
    /**
     * Index 119 (0x77). Names with mixed letter case, such as color_26FFFFFF and color_33ffffff
     * (index 125, 0x7d), are separate fields with different IDs. Renaming one to match another's
     * case would produce a different identifier.
     */
    public static int color_26FFFFFF = 0x7f060077;
    public static int color_28283C = 0x7f060078;
    public static int color_28C189 = 0x7f060079;
    public static int color_2A2A33 = 0x7f06007a;
    /**
     * color_338C8E9E is index 123 (0x7b) and color_33_FFCC00 is 124 (0x7c). '8' (code 0x38) sorts
     * before '_' (code 0x5f), so the digit form comes first.
     */
    public static int color_338C8E9E = 0x7f06007b;
    public static int color_33_FFCC00 = 0x7f06007c;
    public static int color_33ffffff = 0x7f06007d;
    public static int color_343440 = 0x7f06007e;
    public static int color_34344B = 0x7f06007f;
    public static int color_34D399 = 0x7f060080;
    public static int color_38_5951FF = 0x7f060081;
    public static int color_38_A0A0B4 = 0x7f060082;
    public static int color_38_FFB130 = 0x7f060083;
    public static int color_3C3C50 = 0x7f060084;
    public static int color_3E3E4D = 0x7f060085;
    public static int color_3E3E5A = 0x7f060086;
    /**
     * color_40_primary_brand is index 135 (0x87), and color_primary_brand is far below at index
     * 163 (0xa3). Each is its own entry, and nothing in this class ties one value to the other.
     */
    public static int color_40_primary_brand = 0x7f060087;
    public static int color_40ffffff = 0x7f060088;
    public static int color_484859 = 0x7f060089;
    /**
     * color_4_FFFFFF is index 138 (0x8a), after color_484859 at 137. '8' sorts before '_', so the
     * "48" name comes first even though "4_" looks shorter.
     */
    public static int color_4_FFFFFF = 0x7f06008a;
    /**
     * Index 139 (0x8b). A lowercase 'b' sorts after '_', so this name follows color_4_FFFFFF and
     * comes before color_56B583 at index 140.
     */
    public static int color_4ba3e3 = 0x7f06008b;
    public static int color_56B583 = 0x7f06008c;
    public static int color_656673 = 0x7f06008d;
    public static int color_66_5951FF = 0x7f06008e;
    public static int color_787878 = 0x7f06008f;
    public static int color_86FC70 = 0x7f060090;
    public static int color_888888 = 0x7f060091;
    public static int color_8946F8 = 0x7f060092;
    public static int color_8C8E9E = 0x7f060093;
    /**
     * color_8C8E9E is index 147, and its _20 and _30 forms follow at 148 and 149. A bare name
     * comes before its suffixed forms, the same rule seen with background.
     */
    public static int color_8C8E9E_20 = 0x7f060094;
    public static int color_8C8E9E_30 = 0x7f060095;
    public static int color_A0A0B4 = 0x7f060096;
    public static int color_ABAFB1 = 0x7f060097;
    public static int color_B4B4CB = 0x7f060098;
    public static int color_F23C75 = 0x7f060099;
    public static int color_F43F5E = 0x7f06009a;
    public static int color_F5F7FA = 0x7f06009b;
    public static int color_F8BA16 = 0x7f06009c;
    public static int color_FF5050 = 0x7f06009d;
    public static int color_FFB100 = 0x7f06009e;
    public static int color_FFB130 = 0x7f06009f;
    public static int color_FFC500 = 0x7f0600a0;
    public static int color_FFCC00 = 0x7f0600a1;
    /**
     * color_bg_lv2, at index 162 (0xa2), is the first lowercase-led color_ name, right after the
     * uppercase hex-style names that end at color_FFCC00 (index 161, 0xa1).
     */
    public static int color_bg_lv2 = 0x7f0600a2;
    public static int color_primary_brand = 0x7f0600a3;
    /**
     * Index 164 (0xa4) closes the color_ run. The next field jumps to index 246, leaving 81
     * indexes (165 to 245) with no field declared in this class.
     */
    public static int color_primary_text_button = 0x7f0600a4;
    /**
     * Index 246 (0xf6). Its name sorts between "color" and "design" because 'r' after 'c' outranks
     * 'o', so it sits between those groups.
     */
    public static int crypto_yellow = 0x7f0600f6;
    /**
     * Index 250 (0xfa) starts the design_ run, after a gap of three indexes (247 to 249) following
     * crypto_yellow.
     */
    public static int design_bottom_navigation_shadow_color = 0x7f0600fa;
    public static int design_box_stroke_color = 0x7f0600fb;
    /**
     * design_dark_default_color_* fills indexes 252 to 264 (0xfc to 0x108), 13 consecutive
     * entries. The hex value moves past 0xff here, for example 0x7f0600ff (255) to 0x7f060100
     * (256), and only the low 16 bits change.
     */
    public static int design_dark_default_color_background = 0x7f0600fc;
    public static int design_dark_default_color_error = 0x7f0600fd;
    public static int design_dark_default_color_on_background = 0x7f0600fe;
    public static int design_dark_default_color_on_error = 0x7f0600ff;
    public static int design_dark_default_color_on_primary = 0x7f060100;
    public static int design_dark_default_color_on_secondary = 0x7f060101;
    public static int design_dark_default_color_on_surface = 0x7f060102;
    public static int design_dark_default_color_primary = 0x7f060103;
    public static int design_dark_default_color_primary_dark = 0x7f060104;
    public static int design_dark_default_color_primary_variant = 0x7f060105;
    public static int design_dark_default_color_secondary = 0x7f060106;
    public static int design_dark_default_color_secondary_variant = 0x7f060107;
    public static int design_dark_default_color_surface = 0x7f060108;
    /**
     * design_default_color_* takes the next 13 indexes, 265 to 277 (0x109 to 0x115), with the same
     * suffixes in the same order as the dark run. An ID here minus the dark one with the same
     * suffix is always 13, for example 0x10a - 0xfd = 13 for the _error pair.
     */
    public static int design_default_color_background = 0x7f060109;
    public static int design_default_color_error = 0x7f06010a;
    public static int design_default_color_on_background = 0x7f06010b;
    public static int design_default_color_on_error = 0x7f06010c;
    public static int design_default_color_on_primary = 0x7f06010d;
    public static int design_default_color_on_secondary = 0x7f06010e;
    public static int design_default_color_on_surface = 0x7f06010f;
    public static int design_default_color_primary = 0x7f060110;
    public static int design_default_color_primary_dark = 0x7f060111;
    public static int design_default_color_primary_variant = 0x7f060112;
    public static int design_default_color_secondary = 0x7f060113;
    public static int design_default_color_secondary_variant = 0x7f060114;
    public static int design_default_color_surface = 0x7f060115;
    /**
     * Index 278 (0x116). design_error sorts after design_default_* because 'e' follows 'd', and
     * before design_fab_* because 'r' comes before 'a' is false but "error" < "fab" at its first
     * letter.
     */
    public static int design_error = 0x7f060116;
    /**
     * The design_fab_* entries run without a gap from 279 to 285 (0x117 to 0x11d): three shadow
     * entries, then four stroke entries, each group in character order.
     */
    public static int design_fab_shadow_end_color = 0x7f060117;
    public static int design_fab_shadow_mid_color = 0x7f060118;
    public static int design_fab_shadow_start_color = 0x7f060119;
    public static int design_fab_stroke_end_inner_color = 0x7f06011a;
    public static int design_fab_stroke_end_outer_color = 0x7f06011b;
    public static int design_fab_stroke_top_inner_color = 0x7f06011c;
    public static int design_fab_stroke_top_outer_color = 0x7f06011d;
    public static int design_icon_tint = 0x7f06011e;
    public static int design_snackbar_background_color = 0x7f06011f;
    /**
     * Indexes 288 to 291 (0x120 to 0x123). "disabled" sorts before "material" after the shared
     * dim_foreground_ prefix, so each pair with the longer name comes first.
     */
    public static int dim_foreground_disabled_material_dark = 0x7f060120;
    public static int dim_foreground_disabled_material_light = 0x7f060121;
    public static int dim_foreground_material_dark = 0x7f060122;
    public static int dim_foreground_material_light = 0x7f060123;
    /**
     * error_color_* are 295 and 296 (0x127, 0x128), which leaves indexes 292 to 294 without fields
     * between them and dim_foreground_material_light.
     */
    public static int error_color_material_dark = 0x7f060127;
    public static int error_color_material_light = 0x7f060128;
    /**
     * Indexes 298 and 299. foreground_material_* follows error_color_* because 'f' follows 'e',
     * and forex_green at 300 follows because "forex" sorts after "foreground" ('e' after 'e', then
     * 'x' after 'g').
     */
    public static int foreground_material_dark = 0x7f06012a;
    public static int foreground_material_light = 0x7f06012b;
    /**
     * forex_green is 300 (0x12c) and green is 301 (0x12d). These are separate entries: nothing
     * here makes one refer to the other.
     */
    public static int forex_green = 0x7f06012c;
    public static int green = 0x7f06012d;
    public static int highlighted_text_material_dark = 0x7f06012f;
    public static int highlighted_text_material_light = 0x7f060130;
    /**
     * Index 305 (0x131). Next, m3_appbar_overlay_color jumps to index 349 (0x15d), leaving 43
     * indexes (306 to 348) without fields here.
     */
    public static int ic_launcher_background = 0x7f060131;
    /**
     * The m3_ run starts at index 349. A digit after 'm' sorts before any letter, so every m3_
     * name comes before every material_ and mtrl_ name, whatever follows the prefix.
     */
    public static int m3_appbar_overlay_color = 0x7f06015d;
    public static int m3_assist_chip_icon_tint_color = 0x7f06015e;
    public static int m3_assist_chip_stroke_color = 0x7f06015f;
    public static int m3_bottom_sheet_drag_handle_color = 0x7f060160;
    /**
     * The m3_button_* selector entries take 352 to 356 (0x160 to 0x164 is 352 to 356, with index
     * 0x165 = 357 for the ripple selector). "ripple_color" sorts before "ripple_color_selector"
     * because a name always comes before its own extensions.
     */
    public static int m3_button_background_color_selector = 0x7f060161;
    public static int m3_button_foreground_color_selector = 0x7f060162;
    public static int m3_button_outline_color_selector = 0x7f060163;
    public static int m3_button_ripple_color = 0x7f060164;
    public static int m3_button_ripple_color_selector = 0x7f060165;
    public static int m3_calendar_item_disabled_text = 0x7f060166;
    public static int m3_calendar_item_stroke_color = 0x7f060167;
    public static int m3_card_foreground_color = 0x7f060168;
    public static int m3_card_ripple_color = 0x7f060169;
    public static int m3_card_stroke_color = 0x7f06016a;
    public static int m3_checkbox_button_icon_tint = 0x7f06016b;
    public static int m3_checkbox_button_tint = 0x7f06016c;
    public static int m3_chip_assist_text_color = 0x7f06016d;
    public static int m3_chip_background_color = 0x7f06016e;
    public static int m3_chip_ripple_color = 0x7f06016f;
    public static int m3_chip_stroke_color = 0x7f060170;
    public static int m3_chip_text_color = 0x7f060171;
    /**
     * m3_dark_* entries take 370 to 374, and m3_default_* follows at 375 and 376. "dark" sorts
     * before "default" because 'a' comes before 'e' at the second letter.
     */
    public static int m3_dark_default_color_primary_text = 0x7f060172;
    public static int m3_dark_default_color_secondary_text = 0x7f060173;
    public static int m3_dark_highlighted_text = 0x7f060174;
    public static int m3_dark_hint_foreground = 0x7f060175;
    public static int m3_dark_primary_text_disable_only = 0x7f060176;
    public static int m3_default_color_primary_text = 0x7f060177;
    public static int m3_default_color_secondary_text = 0x7f060178;
    /**
     * m3_dynamic_* text entries fill indexes 377 to 386 (0x179 to 0x182). They repeat the m3_dark_
     * and m3_default_ suffixes under a longer prefix, so the same suffix gives a different ID.
     */
    public static int m3_dynamic_dark_default_color_primary_text = 0x7f060179;
    public static int m3_dynamic_dark_default_color_secondary_text = 0x7f06017a;
    public static int m3_dynamic_dark_highlighted_text = 0x7f06017b;
    public static int m3_dynamic_dark_hint_foreground = 0x7f06017c;
    public static int m3_dynamic_dark_primary_text_disable_only = 0x7f06017d;
    public static int m3_dynamic_default_color_primary_text = 0x7f06017e;
    public static int m3_dynamic_default_color_secondary_text = 0x7f06017f;
    public static int m3_dynamic_highlighted_text = 0x7f060180;
    public static int m3_dynamic_hint_foreground = 0x7f060181;
    public static int m3_dynamic_primary_text_disable_only = 0x7f060182;
    /**
     * Index 387 (0x183). "efab" sorts after "dynamic", and the m3_elevated_ and m3_fab_ names
     * follow at 388 to 391 in character order.
     */
    public static int m3_efab_ripple_color_selector = 0x7f060183;
    public static int m3_elevated_chip_background_color = 0x7f060184;
    public static int m3_fab_efab_background_color_selector = 0x7f060185;
    public static int m3_fab_efab_foreground_color_selector = 0x7f060186;
    public static int m3_fab_ripple_color_selector = 0x7f060187;
    public static int m3_filled_icon_button_container_color_selector = 0x7f060188;
    public static int m3_highlighted_text = 0x7f060189;
    public static int m3_hint_foreground = 0x7f06018a;
    public static int m3_icon_button_icon_color_selector = 0x7f06018b;
    /**
     * Indexes 396 to 407 cover the navigation bar, navigation item and navigation rail entries.
     * Matching suffixes under "bar" and "rail" keep separate IDs; for example, the icon tints are
     * 396 (0x18c) and 403 (0x193).
     */
    public static int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f06018c;
    public static int m3_navigation_bar_item_with_indicator_label_tint = 0x7f06018d;
    public static int m3_navigation_bar_ripple_color_selector = 0x7f06018e;
    public static int m3_navigation_item_background_color = 0x7f06018f;
    public static int m3_navigation_item_icon_tint = 0x7f060190;
    public static int m3_navigation_item_ripple_color = 0x7f060191;
    public static int m3_navigation_item_text_color = 0x7f060192;
    public static int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f060193;
    public static int m3_navigation_rail_item_with_indicator_label_tint = 0x7f060194;
    public static int m3_navigation_rail_ripple_color_selector = 0x7f060195;
    public static int m3_popupmenu_overlay_color = 0x7f060196;
    public static int m3_primary_text_disable_only = 0x7f060197;
    public static int m3_radiobutton_button_tint = 0x7f060198;
    public static int m3_radiobutton_ripple_tint = 0x7f060199;
    /**
     * m3_ref_palette_black is index 410 (0x19a), and m3_ref_palette_white closes the palette at
     * index 587 (0x24b). All m3_ref_palette_ entries fall strictly between them.
     */
    public static int m3_ref_palette_black = 0x7f06019a;
    /**
     * The numeric suffixes sort as text, not as numbers: neutral0 (411), neutral10 (412),
     * neutral100 (413), neutral12 (414). So neutral4 comes at 0x1a4 (420), after neutral30, rather
     * than right after neutral0.
     */
    public static int m3_ref_palette_dynamic_neutral0 = 0x7f06019b;
    public static int m3_ref_palette_dynamic_neutral10 = 0x7f06019c;
    public static int m3_ref_palette_dynamic_neutral100 = 0x7f06019d;
    public static int m3_ref_palette_dynamic_neutral12 = 0x7f06019e;
    public static int m3_ref_palette_dynamic_neutral17 = 0x7f06019f;
    public static int m3_ref_palette_dynamic_neutral20 = 0x7f0601a0;
    public static int m3_ref_palette_dynamic_neutral22 = 0x7f0601a1;
    public static int m3_ref_palette_dynamic_neutral24 = 0x7f0601a2;
    public static int m3_ref_palette_dynamic_neutral30 = 0x7f0601a3;
    /**
     * Index 420 (0x1a4). To find an entry here, search by full name: because of text ordering, the
     * suffix number does not predict where it falls. neutral40 follows at 421 because "40" sorts
     * after "4".
     */
    public static int m3_ref_palette_dynamic_neutral4 = 0x7f0601a4;
    public static int m3_ref_palette_dynamic_neutral40 = 0x7f0601a5;
    public static int m3_ref_palette_dynamic_neutral50 = 0x7f0601a6;
    public static int m3_ref_palette_dynamic_neutral6 = 0x7f0601a7;
    public static int m3_ref_palette_dynamic_neutral60 = 0x7f0601a8;
    public static int m3_ref_palette_dynamic_neutral70 = 0x7f0601a9;
    public static int m3_ref_palette_dynamic_neutral80 = 0x7f0601aa;
    public static int m3_ref_palette_dynamic_neutral87 = 0x7f0601ab;
    public static int m3_ref_palette_dynamic_neutral90 = 0x7f0601ac;
    public static int m3_ref_palette_dynamic_neutral92 = 0x7f0601ad;
    public static int m3_ref_palette_dynamic_neutral94 = 0x7f0601ae;
    public static int m3_ref_palette_dynamic_neutral95 = 0x7f0601af;
    public static int m3_ref_palette_dynamic_neutral96 = 0x7f0601b0;
    public static int m3_ref_palette_dynamic_neutral98 = 0x7f0601b1;
    public static int m3_ref_palette_dynamic_neutral99 = 0x7f0601b2;
    /**
     * The dynamic neutral_variant run covers indexes 435 to 458 (0x1b3 to 0x1ca), 24 entries, one
     * per suffix used in the dynamic neutral run above, with the same suffixes in the same order.
     */
    public static int m3_ref_palette_dynamic_neutral_variant0 = 0x7f0601b3;
    public static int m3_ref_palette_dynamic_neutral_variant10 = 0x7f0601b4;
    public static int m3_ref_palette_dynamic_neutral_variant100 = 0x7f0601b5;
    public static int m3_ref_palette_dynamic_neutral_variant12 = 0x7f0601b6;
    public static int m3_ref_palette_dynamic_neutral_variant17 = 0x7f0601b7;
    public static int m3_ref_palette_dynamic_neutral_variant20 = 0x7f0601b8;
    public static int m3_ref_palette_dynamic_neutral_variant22 = 0x7f0601b9;
    public static int m3_ref_palette_dynamic_neutral_variant24 = 0x7f0601ba;
    public static int m3_ref_palette_dynamic_neutral_variant30 = 0x7f0601bb;
    public static int m3_ref_palette_dynamic_neutral_variant4 = 0x7f0601bc;
    public static int m3_ref_palette_dynamic_neutral_variant40 = 0x7f0601bd;
    public static int m3_ref_palette_dynamic_neutral_variant50 = 0x7f0601be;
    public static int m3_ref_palette_dynamic_neutral_variant6 = 0x7f0601bf;
    public static int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0601c0;
    public static int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0601c1;
    public static int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0601c2;
    public static int m3_ref_palette_dynamic_neutral_variant87 = 0x7f0601c3;
    public static int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0601c4;
    public static int m3_ref_palette_dynamic_neutral_variant92 = 0x7f0601c5;
    public static int m3_ref_palette_dynamic_neutral_variant94 = 0x7f0601c6;
    public static int m3_ref_palette_dynamic_neutral_variant95 = 0x7f0601c7;
    public static int m3_ref_palette_dynamic_neutral_variant96 = 0x7f0601c8;
    public static int m3_ref_palette_dynamic_neutral_variant98 = 0x7f0601c9;
    public static int m3_ref_palette_dynamic_neutral_variant99 = 0x7f0601ca;
    /**
     * dynamic_primary0 to dynamic_primary99 take indexes 459 to 471, 13 entries. This run has
     * fewer suffixes than the neutral runs (no 12, 17, 22, 24, 4, 6, 87, 92, 94, 96, 98).
     */
    public static int m3_ref_palette_dynamic_primary0 = 0x7f0601cb;
    public static int m3_ref_palette_dynamic_primary10 = 0x7f0601cc;
    public static int m3_ref_palette_dynamic_primary100 = 0x7f0601cd;
    public static int m3_ref_palette_dynamic_primary20 = 0x7f0601ce;
    public static int m3_ref_palette_dynamic_primary30 = 0x7f0601cf;
    public static int m3_ref_palette_dynamic_primary40 = 0x7f0601d0;
    public static int m3_ref_palette_dynamic_primary50 = 0x7f0601d1;
    public static int m3_ref_palette_dynamic_primary60 = 0x7f0601d2;
    public static int m3_ref_palette_dynamic_primary70 = 0x7f0601d3;
    public static int m3_ref_palette_dynamic_primary80 = 0x7f0601d4;
    public static int m3_ref_palette_dynamic_primary90 = 0x7f0601d5;
    public static int m3_ref_palette_dynamic_primary95 = 0x7f0601d6;
    public static int m3_ref_palette_dynamic_primary99 = 0x7f0601d7;
    /**
     * The secondary run mirrors primary: 472 to 484 (0x1d8 to 0x1e4), 13 entries. An ID here minus
     * the primary one with the same suffix is always 13; for example, 0x1d9 - 0x1cc = 13 for the
     * "10" suffix.
     */
    public static int m3_ref_palette_dynamic_secondary0 = 0x7f0601d8;
    public static int m3_ref_palette_dynamic_secondary10 = 0x7f0601d9;
    public static int m3_ref_palette_dynamic_secondary100 = 0x7f0601da;
    public static int m3_ref_palette_dynamic_secondary20 = 0x7f0601db;
    public static int m3_ref_palette_dynamic_secondary30 = 0x7f0601dc;
    public static int m3_ref_palette_dynamic_secondary40 = 0x7f0601dd;
    public static int m3_ref_palette_dynamic_secondary50 = 0x7f0601de;
    public static int m3_ref_palette_dynamic_secondary60 = 0x7f0601df;
    public static int m3_ref_palette_dynamic_secondary70 = 0x7f0601e0;
    public static int m3_ref_palette_dynamic_secondary80 = 0x7f0601e1;
    public static int m3_ref_palette_dynamic_secondary90 = 0x7f0601e2;
    public static int m3_ref_palette_dynamic_secondary95 = 0x7f0601e3;
    public static int m3_ref_palette_dynamic_secondary99 = 0x7f0601e4;
    /**
     * The tertiary run takes 485 to 497 (0x1e5 to 0x1f1), again 13 apart from the matching
     * secondary entry, so three same-sized runs sit one after another.
     */
    public static int m3_ref_palette_dynamic_tertiary0 = 0x7f0601e5;
    public static int m3_ref_palette_dynamic_tertiary10 = 0x7f0601e6;
    public static int m3_ref_palette_dynamic_tertiary100 = 0x7f0601e7;
    public static int m3_ref_palette_dynamic_tertiary20 = 0x7f0601e8;
    public static int m3_ref_palette_dynamic_tertiary30 = 0x7f0601e9;
    public static int m3_ref_palette_dynamic_tertiary40 = 0x7f0601ea;
    public static int m3_ref_palette_dynamic_tertiary50 = 0x7f0601eb;
    public static int m3_ref_palette_dynamic_tertiary60 = 0x7f0601ec;
    public static int m3_ref_palette_dynamic_tertiary70 = 0x7f0601ed;
    public static int m3_ref_palette_dynamic_tertiary80 = 0x7f0601ee;
    public static int m3_ref_palette_dynamic_tertiary90 = 0x7f0601ef;
    public static int m3_ref_palette_dynamic_tertiary95 = 0x7f0601f0;
    public static int m3_ref_palette_dynamic_tertiary99 = 0x7f0601f1;
    /**
     * The error palette takes 498 to 510 (0x1f2 to 0x1fe). Its name has no "dynamic_" part, and
     * "error" sorts after "dynamic", so all non-dynamic palette runs follow the dynamic ones.
     */
    public static int m3_ref_palette_error0 = 0x7f0601f2;
    public static int m3_ref_palette_error10 = 0x7f0601f3;
    public static int m3_ref_palette_error100 = 0x7f0601f4;
    public static int m3_ref_palette_error20 = 0x7f0601f5;
    public static int m3_ref_palette_error30 = 0x7f0601f6;
    public static int m3_ref_palette_error40 = 0x7f0601f7;
    public static int m3_ref_palette_error50 = 0x7f0601f8;
    public static int m3_ref_palette_error60 = 0x7f0601f9;
    public static int m3_ref_palette_error70 = 0x7f0601fa;
    public static int m3_ref_palette_error80 = 0x7f0601fb;
    public static int m3_ref_palette_error90 = 0x7f0601fc;
    public static int m3_ref_palette_error95 = 0x7f0601fd;
    public static int m3_ref_palette_error99 = 0x7f0601fe;
    /**
     * The non-dynamic neutral run covers 511 to 534 (0x1ff to 0x216), 24 entries. The hex value
     * crosses 0x1ff to 0x200 at its second entry, but only the low 16 bits move.
     */
    public static int m3_ref_palette_neutral0 = 0x7f0601ff;
    public static int m3_ref_palette_neutral10 = 0x7f060200;
    public static int m3_ref_palette_neutral100 = 0x7f060201;
    public static int m3_ref_palette_neutral12 = 0x7f060202;
    public static int m3_ref_palette_neutral17 = 0x7f060203;
    public static int m3_ref_palette_neutral20 = 0x7f060204;
    public static int m3_ref_palette_neutral22 = 0x7f060205;
    public static int m3_ref_palette_neutral24 = 0x7f060206;
    public static int m3_ref_palette_neutral30 = 0x7f060207;
    public static int m3_ref_palette_neutral4 = 0x7f060208;
    public static int m3_ref_palette_neutral40 = 0x7f060209;
    public static int m3_ref_palette_neutral50 = 0x7f06020a;
    public static int m3_ref_palette_neutral6 = 0x7f06020b;
    public static int m3_ref_palette_neutral60 = 0x7f06020c;
    public static int m3_ref_palette_neutral70 = 0x7f06020d;
    public static int m3_ref_palette_neutral80 = 0x7f06020e;
    public static int m3_ref_palette_neutral87 = 0x7f06020f;
    public static int m3_ref_palette_neutral90 = 0x7f060210;
    public static int m3_ref_palette_neutral92 = 0x7f060211;
    public static int m3_ref_palette_neutral94 = 0x7f060212;
    public static int m3_ref_palette_neutral95 = 0x7f060213;
    public static int m3_ref_palette_neutral96 = 0x7f060214;
    public static int m3_ref_palette_neutral98 = 0x7f060215;
    public static int m3_ref_palette_neutral99 = 0x7f060216;
    /**
     * The non-dynamic neutral_variant run has 13 entries (535 to 547), compared with 24 for its
     * dynamic counterpart. Code that expects a suffix such as "12" to exist in every palette would
     * find no field here.
     */
    public static int m3_ref_palette_neutral_variant0 = 0x7f060217;
    public static int m3_ref_palette_neutral_variant10 = 0x7f060218;
    public static int m3_ref_palette_neutral_variant100 = 0x7f060219;
    public static int m3_ref_palette_neutral_variant20 = 0x7f06021a;
    public static int m3_ref_palette_neutral_variant30 = 0x7f06021b;
    public static int m3_ref_palette_neutral_variant40 = 0x7f06021c;
    public static int m3_ref_palette_neutral_variant50 = 0x7f06021d;
    public static int m3_ref_palette_neutral_variant60 = 0x7f06021e;
    public static int m3_ref_palette_neutral_variant70 = 0x7f06021f;
    public static int m3_ref_palette_neutral_variant80 = 0x7f060220;
    public static int m3_ref_palette_neutral_variant90 = 0x7f060221;
    public static int m3_ref_palette_neutral_variant95 = 0x7f060222;
    public static int m3_ref_palette_neutral_variant99 = 0x7f060223;
    /**
     * The primary, secondary and tertiary palette runs take 548 to 560, 561 to 573 and 574 to 586,
     * each 13 entries, with the same suffix order as their dynamic counterparts.
     */
    public static int m3_ref_palette_primary0 = 0x7f060224;
    public static int m3_ref_palette_primary10 = 0x7f060225;
    public static int m3_ref_palette_primary100 = 0x7f060226;
    public static int m3_ref_palette_primary20 = 0x7f060227;
    public static int m3_ref_palette_primary30 = 0x7f060228;
    public static int m3_ref_palette_primary40 = 0x7f060229;
    public static int m3_ref_palette_primary50 = 0x7f06022a;
    public static int m3_ref_palette_primary60 = 0x7f06022b;
    public static int m3_ref_palette_primary70 = 0x7f06022c;
    public static int m3_ref_palette_primary80 = 0x7f06022d;
    public static int m3_ref_palette_primary90 = 0x7f06022e;
    public static int m3_ref_palette_primary95 = 0x7f06022f;
    public static int m3_ref_palette_primary99 = 0x7f060230;
    public static int m3_ref_palette_secondary0 = 0x7f060231;
    public static int m3_ref_palette_secondary10 = 0x7f060232;
    public static int m3_ref_palette_secondary100 = 0x7f060233;
    public static int m3_ref_palette_secondary20 = 0x7f060234;
    public static int m3_ref_palette_secondary30 = 0x7f060235;
    public static int m3_ref_palette_secondary40 = 0x7f060236;
    public static int m3_ref_palette_secondary50 = 0x7f060237;
    public static int m3_ref_palette_secondary60 = 0x7f060238;
    public static int m3_ref_palette_secondary70 = 0x7f060239;
    public static int m3_ref_palette_secondary80 = 0x7f06023a;
    public static int m3_ref_palette_secondary90 = 0x7f06023b;
    public static int m3_ref_palette_secondary95 = 0x7f06023c;
    public static int m3_ref_palette_secondary99 = 0x7f06023d;
    public static int m3_ref_palette_tertiary0 = 0x7f06023e;
    public static int m3_ref_palette_tertiary10 = 0x7f06023f;
    public static int m3_ref_palette_tertiary100 = 0x7f060240;
    public static int m3_ref_palette_tertiary20 = 0x7f060241;
    public static int m3_ref_palette_tertiary30 = 0x7f060242;
    public static int m3_ref_palette_tertiary40 = 0x7f060243;
    public static int m3_ref_palette_tertiary50 = 0x7f060244;
    public static int m3_ref_palette_tertiary60 = 0x7f060245;
    public static int m3_ref_palette_tertiary70 = 0x7f060246;
    public static int m3_ref_palette_tertiary80 = 0x7f060247;
    public static int m3_ref_palette_tertiary90 = 0x7f060248;
    public static int m3_ref_palette_tertiary95 = 0x7f060249;
    public static int m3_ref_palette_tertiary99 = 0x7f06024a;
    /**
     * Index 587 (0x24b). "white" sorts after "tertiary99", so it ends the palette block, just as
     * "black" began it.
     */
    public static int m3_ref_palette_white = 0x7f06024b;
    /**
     * Indexes 588 and 589 (0x24c, 0x24d). "selection" sorts before "simple" after the m3_ prefix
     * because 'e' comes before 'i'.
     */
    public static int m3_selection_control_ripple_color_selector = 0x7f06024c;
    public static int m3_simple_item_ripple_color = 0x7f06024d;
    /**
     * The slider entries are 590, 593 and 595 (0x24e, 0x251, 0x253), with unused indexes in
     * between. Stepping by one from the active track ID would reach an index with no name in this
     * class.
     */
    public static int m3_slider_active_track_color = 0x7f06024e;
    public static int m3_slider_inactive_track_color = 0x7f060251;
    public static int m3_slider_thumb_color = 0x7f060253;
    /**
     * Indexes 597 and 598 (0x255, 0x256). Index 596 between the slider thumb and here has no field
     * in this class.
     */
    public static int m3_switch_thumb_tint = 0x7f060255;
    public static int m3_switch_track_tint = 0x7f060256;
    /**
     * m3_sys_color_dark_* covers 599 to 632, 34 entries. The suffix list here (background, error,
     * ..., tertiary_container) is reused in the same order by the dynamic_dark, dynamic_light and
     * light runs.
     */
    public static int m3_sys_color_dark_background = 0x7f060257;
    public static int m3_sys_color_dark_error = 0x7f060258;
    public static int m3_sys_color_dark_error_container = 0x7f060259;
    public static int m3_sys_color_dark_inverse_on_surface = 0x7f06025a;
    public static int m3_sys_color_dark_inverse_primary = 0x7f06025b;
    public static int m3_sys_color_dark_inverse_surface = 0x7f06025c;
    public static int m3_sys_color_dark_on_background = 0x7f06025d;
    public static int m3_sys_color_dark_on_error = 0x7f06025e;
    public static int m3_sys_color_dark_on_error_container = 0x7f06025f;
    public static int m3_sys_color_dark_on_primary = 0x7f060260;
    public static int m3_sys_color_dark_on_primary_container = 0x7f060261;
    public static int m3_sys_color_dark_on_secondary = 0x7f060262;
    public static int m3_sys_color_dark_on_secondary_container = 0x7f060263;
    public static int m3_sys_color_dark_on_surface = 0x7f060264;
    public static int m3_sys_color_dark_on_surface_variant = 0x7f060265;
    public static int m3_sys_color_dark_on_tertiary = 0x7f060266;
    public static int m3_sys_color_dark_on_tertiary_container = 0x7f060267;
    public static int m3_sys_color_dark_outline = 0x7f060268;
    public static int m3_sys_color_dark_outline_variant = 0x7f060269;
    public static int m3_sys_color_dark_primary = 0x7f06026a;
    public static int m3_sys_color_dark_primary_container = 0x7f06026b;
    public static int m3_sys_color_dark_secondary = 0x7f06026c;
    public static int m3_sys_color_dark_secondary_container = 0x7f06026d;
    public static int m3_sys_color_dark_surface = 0x7f06026e;
    /**
     * surface_bright through surface_dim sort between "surface" and "surface_variant". For
     * example, surface is 622 (0x26e) and surface_variant is 631 (0x277), so "container_*" entries
     * come in between.
     */
    public static int m3_sys_color_dark_surface_bright = 0x7f06026f;
    public static int m3_sys_color_dark_surface_container = 0x7f060270;
    public static int m3_sys_color_dark_surface_container_high = 0x7f060271;
    public static int m3_sys_color_dark_surface_container_highest = 0x7f060272;
    public static int m3_sys_color_dark_surface_container_low = 0x7f060273;
    public static int m3_sys_color_dark_surface_container_lowest = 0x7f060274;
    public static int m3_sys_color_dark_surface_dim = 0x7f060275;
    public static int m3_sys_color_dark_surface_variant = 0x7f060276;
    public static int m3_sys_color_dark_tertiary = 0x7f060277;
    public static int m3_sys_color_dark_tertiary_container = 0x7f060278;
    /**
     * The dynamic dark run spans 633 to 666. Its IDs are exactly 34 above the matching
     * m3_sys_color_dark_ entries; for example, background goes from 0x257 (599) to 0x279 (633).
     */
    public static int m3_sys_color_dynamic_dark_background = 0x7f060279;
    public static int m3_sys_color_dynamic_dark_error = 0x7f06027a;
    public static int m3_sys_color_dynamic_dark_error_container = 0x7f06027b;
    public static int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f06027c;
    public static int m3_sys_color_dynamic_dark_inverse_primary = 0x7f06027d;
    public static int m3_sys_color_dynamic_dark_inverse_surface = 0x7f06027e;
    public static int m3_sys_color_dynamic_dark_on_background = 0x7f06027f;
    public static int m3_sys_color_dynamic_dark_on_error = 0x7f060280;
    public static int m3_sys_color_dynamic_dark_on_error_container = 0x7f060281;
    public static int m3_sys_color_dynamic_dark_on_primary = 0x7f060282;
    public static int m3_sys_color_dynamic_dark_on_primary_container = 0x7f060283;
    public static int m3_sys_color_dynamic_dark_on_secondary = 0x7f060284;
    public static int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f060285;
    public static int m3_sys_color_dynamic_dark_on_surface = 0x7f060286;
    public static int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f060287;
    public static int m3_sys_color_dynamic_dark_on_tertiary = 0x7f060288;
    public static int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f060289;
    public static int m3_sys_color_dynamic_dark_outline = 0x7f06028a;
    public static int m3_sys_color_dynamic_dark_outline_variant = 0x7f06028b;
    public static int m3_sys_color_dynamic_dark_primary = 0x7f06028c;
    public static int m3_sys_color_dynamic_dark_primary_container = 0x7f06028d;
    public static int m3_sys_color_dynamic_dark_secondary = 0x7f06028e;
    public static int m3_sys_color_dynamic_dark_secondary_container = 0x7f06028f;
    public static int m3_sys_color_dynamic_dark_surface = 0x7f060290;
    public static int m3_sys_color_dynamic_dark_surface_bright = 0x7f060291;
    public static int m3_sys_color_dynamic_dark_surface_container = 0x7f060292;
    public static int m3_sys_color_dynamic_dark_surface_container_high = 0x7f060293;
    public static int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f060294;
    public static int m3_sys_color_dynamic_dark_surface_container_low = 0x7f060295;
    public static int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f060296;
    public static int m3_sys_color_dynamic_dark_surface_dim = 0x7f060297;
    public static int m3_sys_color_dynamic_dark_surface_variant = 0x7f060298;
    public static int m3_sys_color_dynamic_dark_tertiary = 0x7f060299;
    public static int m3_sys_color_dynamic_dark_tertiary_container = 0x7f06029a;
    /**
     * The dynamic light run spans 667 to 700, another 34 apart from dynamic dark. "dynamic_light"
     * sorts after "dynamic_dark" because 'l' comes after 'd'.
     */
    public static int m3_sys_color_dynamic_light_background = 0x7f06029b;
    public static int m3_sys_color_dynamic_light_error = 0x7f06029c;
    public static int m3_sys_color_dynamic_light_error_container = 0x7f06029d;
    public static int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f06029e;
    public static int m3_sys_color_dynamic_light_inverse_primary = 0x7f06029f;
    public static int m3_sys_color_dynamic_light_inverse_surface = 0x7f0602a0;
    public static int m3_sys_color_dynamic_light_on_background = 0x7f0602a1;
    public static int m3_sys_color_dynamic_light_on_error = 0x7f0602a2;
    public static int m3_sys_color_dynamic_light_on_error_container = 0x7f0602a3;
    public static int m3_sys_color_dynamic_light_on_primary = 0x7f0602a4;
    public static int m3_sys_color_dynamic_light_on_primary_container = 0x7f0602a5;
    public static int m3_sys_color_dynamic_light_on_secondary = 0x7f0602a6;
    public static int m3_sys_color_dynamic_light_on_secondary_container = 0x7f0602a7;
    public static int m3_sys_color_dynamic_light_on_surface = 0x7f0602a8;
    public static int m3_sys_color_dynamic_light_on_surface_variant = 0x7f0602a9;
    public static int m3_sys_color_dynamic_light_on_tertiary = 0x7f0602aa;
    public static int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f0602ab;
    public static int m3_sys_color_dynamic_light_outline = 0x7f0602ac;
    public static int m3_sys_color_dynamic_light_outline_variant = 0x7f0602ad;
    public static int m3_sys_color_dynamic_light_primary = 0x7f0602ae;
    public static int m3_sys_color_dynamic_light_primary_container = 0x7f0602af;
    public static int m3_sys_color_dynamic_light_secondary = 0x7f0602b0;
    public static int m3_sys_color_dynamic_light_secondary_container = 0x7f0602b1;
    public static int m3_sys_color_dynamic_light_surface = 0x7f0602b2;
    public static int m3_sys_color_dynamic_light_surface_bright = 0x7f0602b3;
    public static int m3_sys_color_dynamic_light_surface_container = 0x7f0602b4;
    public static int m3_sys_color_dynamic_light_surface_container_high = 0x7f0602b5;
    public static int m3_sys_color_dynamic_light_surface_container_highest = 0x7f0602b6;
    public static int m3_sys_color_dynamic_light_surface_container_low = 0x7f0602b7;
    public static int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f0602b8;
    public static int m3_sys_color_dynamic_light_surface_dim = 0x7f0602b9;
    public static int m3_sys_color_dynamic_light_surface_variant = 0x7f0602ba;
    public static int m3_sys_color_dynamic_light_tertiary = 0x7f0602bb;
    public static int m3_sys_color_dynamic_light_tertiary_container = 0x7f0602bc;
    /**
     * The dynamic *_fixed entries take 701 to 712 (0x2bd to 0x2c8). Twelve entries: on_* names
     * first, because "on" sorts before "primary", "secondary" and "tertiary".
     */
    public static int m3_sys_color_dynamic_on_primary_fixed = 0x7f0602bd;
    public static int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f0602be;
    public static int m3_sys_color_dynamic_on_secondary_fixed = 0x7f0602bf;
    public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f0602c0;
    public static int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f0602c1;
    public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f0602c2;
    public static int m3_sys_color_dynamic_primary_fixed = 0x7f0602c3;
    public static int m3_sys_color_dynamic_primary_fixed_dim = 0x7f0602c4;
    public static int m3_sys_color_dynamic_secondary_fixed = 0x7f0602c5;
    public static int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f0602c6;
    public static int m3_sys_color_dynamic_tertiary_fixed = 0x7f0602c7;
    public static int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f0602c8;
    /**
     * The light run spans 713 to 746 (0x2c9 to 0x2ea), with the same 34 suffixes. It comes after
     * all dynamic runs because "light" sorts after "dynamic".
     */
    public static int m3_sys_color_light_background = 0x7f0602c9;
    public static int m3_sys_color_light_error = 0x7f0602ca;
    public static int m3_sys_color_light_error_container = 0x7f0602cb;
    public static int m3_sys_color_light_inverse_on_surface = 0x7f0602cc;
    public static int m3_sys_color_light_inverse_primary = 0x7f0602cd;
    public static int m3_sys_color_light_inverse_surface = 0x7f0602ce;
    public static int m3_sys_color_light_on_background = 0x7f0602cf;
    public static int m3_sys_color_light_on_error = 0x7f0602d0;
    public static int m3_sys_color_light_on_error_container = 0x7f0602d1;
    public static int m3_sys_color_light_on_primary = 0x7f0602d2;
    public static int m3_sys_color_light_on_primary_container = 0x7f0602d3;
    public static int m3_sys_color_light_on_secondary = 0x7f0602d4;
    public static int m3_sys_color_light_on_secondary_container = 0x7f0602d5;
    public static int m3_sys_color_light_on_surface = 0x7f0602d6;
    public static int m3_sys_color_light_on_surface_variant = 0x7f0602d7;
    public static int m3_sys_color_light_on_tertiary = 0x7f0602d8;
    public static int m3_sys_color_light_on_tertiary_container = 0x7f0602d9;
    public static int m3_sys_color_light_outline = 0x7f0602da;
    public static int m3_sys_color_light_outline_variant = 0x7f0602db;
    public static int m3_sys_color_light_primary = 0x7f0602dc;
    public static int m3_sys_color_light_primary_container = 0x7f0602dd;
    public static int m3_sys_color_light_secondary = 0x7f0602de;
    public static int m3_sys_color_light_secondary_container = 0x7f0602df;
    public static int m3_sys_color_light_surface = 0x7f0602e0;
    public static int m3_sys_color_light_surface_bright = 0x7f0602e1;
    public static int m3_sys_color_light_surface_container = 0x7f0602e2;
    public static int m3_sys_color_light_surface_container_high = 0x7f0602e3;
    public static int m3_sys_color_light_surface_container_highest = 0x7f0602e4;
    public static int m3_sys_color_light_surface_container_low = 0x7f0602e5;
    public static int m3_sys_color_light_surface_container_lowest = 0x7f0602e6;
    public static int m3_sys_color_light_surface_dim = 0x7f0602e7;
    public static int m3_sys_color_light_surface_variant = 0x7f0602e8;
    public static int m3_sys_color_light_tertiary = 0x7f0602e9;
    public static int m3_sys_color_light_tertiary_container = 0x7f0602ea;
    /**
     * The non-dynamic fixed entries take 747 to 758 (0x2eb to 0x2f6), with the same 12 suffixes
     * and order as the dynamic fixed run at 701 to 712. Each is exactly 46 above its dynamic
     * match.
     */
    public static int m3_sys_color_on_primary_fixed = 0x7f0602eb;
    public static int m3_sys_color_on_primary_fixed_variant = 0x7f0602ec;
    public static int m3_sys_color_on_secondary_fixed = 0x7f0602ed;
    public static int m3_sys_color_on_secondary_fixed_variant = 0x7f0602ee;
    public static int m3_sys_color_on_tertiary_fixed = 0x7f0602ef;
    public static int m3_sys_color_on_tertiary_fixed_variant = 0x7f0602f0;
    public static int m3_sys_color_primary_fixed = 0x7f0602f1;
    public static int m3_sys_color_primary_fixed_dim = 0x7f0602f2;
    public static int m3_sys_color_secondary_fixed = 0x7f0602f3;
    public static int m3_sys_color_secondary_fixed_dim = 0x7f0602f4;
    public static int m3_sys_color_tertiary_fixed = 0x7f0602f5;
    public static int m3_sys_color_tertiary_fixed_dim = 0x7f0602f6;
    /**
     * Tabs entries take 759 to 764 (0x2f7 to 0x2fc). Each base name is followed by its _secondary
     * form, since a name comes before its own extensions.
     */
    public static int m3_tabs_icon_color = 0x7f0602f7;
    public static int m3_tabs_icon_color_secondary = 0x7f0602f8;
    public static int m3_tabs_ripple_color = 0x7f0602f9;
    public static int m3_tabs_ripple_color_secondary = 0x7f0602fa;
    public static int m3_tabs_text_color = 0x7f0602fb;
    public static int m3_tabs_text_color_secondary = 0x7f0602fc;
    /**
     * Indexes 765 to 767 cover text buttons, then m3_textfield_* fills 768 to 772. "text_" sorts
     * before "textfield" because '_' comes before 'f'.
     */
    public static int m3_text_button_background_color_selector = 0x7f0602fd;
    public static int m3_text_button_foreground_color_selector = 0x7f0602fe;
    public static int m3_text_button_ripple_color_selector = 0x7f0602ff;
    public static int m3_textfield_filled_background_color = 0x7f060300;
    public static int m3_textfield_indicator_text_color = 0x7f060301;
    public static int m3_textfield_input_text_color = 0x7f060302;
    public static int m3_textfield_label_color = 0x7f060303;
    public static int m3_textfield_stroke_color = 0x7f060304;
    /**
     * The timepicker entries take 773 to 782 (0x305 to 0x30e). "button" sorts before "clock",
     * "display", "secondary" and "time", which sets their order.
     */
    public static int m3_timepicker_button_background_color = 0x7f060305;
    public static int m3_timepicker_button_ripple_color = 0x7f060306;
    public static int m3_timepicker_button_text_color = 0x7f060307;
    public static int m3_timepicker_clock_text_color = 0x7f060308;
    public static int m3_timepicker_display_background_color = 0x7f060309;
    public static int m3_timepicker_display_ripple_color = 0x7f06030a;
    public static int m3_timepicker_display_text_color = 0x7f06030b;
    public static int m3_timepicker_secondary_text_button_ripple_color = 0x7f06030c;
    public static int m3_timepicker_secondary_text_button_text_color = 0x7f06030d;
    public static int m3_timepicker_time_input_stroke_color = 0x7f06030e;
    /**
     * Index 783 (0x30f) is the last m3_ entry. material_blue_grey_800 follows at 784, with no gap
     * in between.
     */
    public static int m3_tonal_button_ripple_color_selector = 0x7f06030f;
    /**
     * The grey and teal entries sort by text, not by their numbers: blue_grey_800, 900 and 950
     * take 784 to 786, and deep_teal_200 and 500 take 788 and 789.
     */
    public static int material_blue_grey_800 = 0x7f060310;
    public static int material_blue_grey_900 = 0x7f060311;
    public static int material_blue_grey_950 = 0x7f060312;
    public static int material_cursor_color = 0x7f060313;
    public static int material_deep_teal_200 = 0x7f060314;
    public static int material_deep_teal_500 = 0x7f060315;
    public static int material_divider_color = 0x7f060316;
    /**
     * The material_dynamic_color_* entries take 791 to 798 (0x317 to 0x31e). They sort before
     * material_dynamic_neutral* because "color" comes before "neutral".
     */
    public static int material_dynamic_color_dark_error = 0x7f060317;
    public static int material_dynamic_color_dark_error_container = 0x7f060318;
    public static int material_dynamic_color_dark_on_error = 0x7f060319;
    public static int material_dynamic_color_dark_on_error_container = 0x7f06031a;
    public static int material_dynamic_color_light_error = 0x7f06031b;
    public static int material_dynamic_color_light_error_container = 0x7f06031c;
    public static int material_dynamic_color_light_on_error = 0x7f06031d;
    public static int material_dynamic_color_light_on_error_container = 0x7f06031e;
    /**
     * The material_dynamic_* palette runs take 799 to 882, each with 13 entries using the 0, 10,
     * 100, 20, ..., 99 suffixes. For example, primary0 is at 825 (0x339), 26 after neutral0 at
     * 799.
     */
    public static int material_dynamic_neutral0 = 0x7f06031f;
    public static int material_dynamic_neutral10 = 0x7f060320;
    public static int material_dynamic_neutral100 = 0x7f060321;
    public static int material_dynamic_neutral20 = 0x7f060322;
    public static int material_dynamic_neutral30 = 0x7f060323;
    public static int material_dynamic_neutral40 = 0x7f060324;
    public static int material_dynamic_neutral50 = 0x7f060325;
    public static int material_dynamic_neutral60 = 0x7f060326;
    public static int material_dynamic_neutral70 = 0x7f060327;
    public static int material_dynamic_neutral80 = 0x7f060328;
    public static int material_dynamic_neutral90 = 0x7f060329;
    public static int material_dynamic_neutral95 = 0x7f06032a;
    public static int material_dynamic_neutral99 = 0x7f06032b;
    public static int material_dynamic_neutral_variant0 = 0x7f06032c;
    public static int material_dynamic_neutral_variant10 = 0x7f06032d;
    public static int material_dynamic_neutral_variant100 = 0x7f06032e;
    public static int material_dynamic_neutral_variant20 = 0x7f06032f;
    public static int material_dynamic_neutral_variant30 = 0x7f060330;
    public static int material_dynamic_neutral_variant40 = 0x7f060331;
    public static int material_dynamic_neutral_variant50 = 0x7f060332;
    public static int material_dynamic_neutral_variant60 = 0x7f060333;
    public static int material_dynamic_neutral_variant70 = 0x7f060334;
    public static int material_dynamic_neutral_variant80 = 0x7f060335;
    public static int material_dynamic_neutral_variant90 = 0x7f060336;
    public static int material_dynamic_neutral_variant95 = 0x7f060337;
    public static int material_dynamic_neutral_variant99 = 0x7f060338;
    public static int material_dynamic_primary0 = 0x7f060339;
    public static int material_dynamic_primary10 = 0x7f06033a;
    public static int material_dynamic_primary100 = 0x7f06033b;
    public static int material_dynamic_primary20 = 0x7f06033c;
    public static int material_dynamic_primary30 = 0x7f06033d;
    public static int material_dynamic_primary40 = 0x7f06033e;
    public static int material_dynamic_primary50 = 0x7f06033f;
    public static int material_dynamic_primary60 = 0x7f060340;
    public static int material_dynamic_primary70 = 0x7f060341;
    public static int material_dynamic_primary80 = 0x7f060342;
    public static int material_dynamic_primary90 = 0x7f060343;
    public static int material_dynamic_primary95 = 0x7f060344;
    public static int material_dynamic_primary99 = 0x7f060345;
    public static int material_dynamic_secondary0 = 0x7f060346;
    public static int material_dynamic_secondary10 = 0x7f060347;
    public static int material_dynamic_secondary100 = 0x7f060348;
    public static int material_dynamic_secondary20 = 0x7f060349;
    public static int material_dynamic_secondary30 = 0x7f06034a;
    public static int material_dynamic_secondary40 = 0x7f06034b;
    public static int material_dynamic_secondary50 = 0x7f06034c;
    public static int material_dynamic_secondary60 = 0x7f06034d;
    public static int material_dynamic_secondary70 = 0x7f06034e;
    public static int material_dynamic_secondary80 = 0x7f06034f;
    public static int material_dynamic_secondary90 = 0x7f060350;
    public static int material_dynamic_secondary95 = 0x7f060351;
    public static int material_dynamic_secondary99 = 0x7f060352;
    public static int material_dynamic_tertiary0 = 0x7f060353;
    public static int material_dynamic_tertiary10 = 0x7f060354;
    public static int material_dynamic_tertiary100 = 0x7f060355;
    public static int material_dynamic_tertiary20 = 0x7f060356;
    public static int material_dynamic_tertiary30 = 0x7f060357;
    public static int material_dynamic_tertiary40 = 0x7f060358;
    public static int material_dynamic_tertiary50 = 0x7f060359;
    public static int material_dynamic_tertiary60 = 0x7f06035a;
    public static int material_dynamic_tertiary70 = 0x7f06035b;
    public static int material_dynamic_tertiary80 = 0x7f06035c;
    public static int material_dynamic_tertiary90 = 0x7f06035d;
    public static int material_dynamic_tertiary95 = 0x7f06035e;
    public static int material_dynamic_tertiary99 = 0x7f06035f;
    /**
     * The material_grey_* names sort as text, so grey_50 (866) comes after grey_300 (865) and
     * before grey_600 (867), even though 50 is the smallest number.
     */
    public static int material_grey_100 = 0x7f060360;
    public static int material_grey_300 = 0x7f060361;
    public static int material_grey_50 = 0x7f060362;
    public static int material_grey_600 = 0x7f060363;
    public static int material_grey_800 = 0x7f060364;
    public static int material_grey_850 = 0x7f060365;
    public static int material_grey_900 = 0x7f060366;
    /**
     * The harmonized entries take 871 to 874 (0x367 to 0x36a). The suffixes match the _error group
     * of material_dynamic_color_ but have their own IDs.
     */
    public static int material_harmonized_color_error = 0x7f060367;
    public static int material_harmonized_color_error_container = 0x7f060368;
    public static int material_harmonized_color_on_error = 0x7f060369;
    public static int material_harmonized_color_on_error_container = 0x7f06036a;
    /**
     * The on_background, on_primary and on_surface entries take 875 to 884. Each group lists
     * "disabled", then "emphasis_high_type", then "emphasis_medium", by character order.
     */
    public static int material_on_background_disabled = 0x7f06036b;
    public static int material_on_background_emphasis_high_type = 0x7f06036c;
    public static int material_on_background_emphasis_medium = 0x7f06036d;
    public static int material_on_primary_disabled = 0x7f06036e;
    public static int material_on_primary_emphasis_high_type = 0x7f06036f;
    public static int material_on_primary_emphasis_medium = 0x7f060370;
    public static int material_on_surface_disabled = 0x7f060371;
    public static int material_on_surface_emphasis_high_type = 0x7f060372;
    public static int material_on_surface_emphasis_medium = 0x7f060373;
    public static int material_on_surface_stroke = 0x7f060374;
    /**
     * material_personalized__highlighted_text has a double underscore. '_' sorts before 'c', so it
     * and its _inverse form (885, 886) come before material_personalized_color_* at 887.
     */
    public static int material_personalized__highlighted_text = 0x7f060375;
    public static int material_personalized__highlighted_text_inverse = 0x7f060376;
    public static int material_personalized_color_background = 0x7f060377;
    public static int material_personalized_color_control_activated = 0x7f060378;
    public static int material_personalized_color_control_highlight = 0x7f060379;
    public static int material_personalized_color_control_normal = 0x7f06037a;
    public static int material_personalized_color_error = 0x7f06037b;
    public static int material_personalized_color_error_container = 0x7f06037c;
    public static int material_personalized_color_on_background = 0x7f06037d;
    public static int material_personalized_color_on_error = 0x7f06037e;
    public static int material_personalized_color_on_error_container = 0x7f06037f;
    public static int material_personalized_color_on_primary = 0x7f060380;
    public static int material_personalized_color_on_primary_container = 0x7f060381;
    public static int material_personalized_color_on_secondary = 0x7f060382;
    public static int material_personalized_color_on_secondary_container = 0x7f060383;
    public static int material_personalized_color_on_surface = 0x7f060384;
    public static int material_personalized_color_on_surface_inverse = 0x7f060385;
    public static int material_personalized_color_on_surface_variant = 0x7f060386;
    public static int material_personalized_color_on_tertiary = 0x7f060387;
    public static int material_personalized_color_on_tertiary_container = 0x7f060388;
    public static int material_personalized_color_outline = 0x7f060389;
    public static int material_personalized_color_outline_variant = 0x7f06038a;
    public static int material_personalized_color_primary = 0x7f06038b;
    public static int material_personalized_color_primary_container = 0x7f06038c;
    public static int material_personalized_color_primary_inverse = 0x7f06038d;
    public static int material_personalized_color_primary_text = 0x7f06038e;
    public static int material_personalized_color_primary_text_inverse = 0x7f06038f;
    public static int material_personalized_color_secondary = 0x7f060390;
    public static int material_personalized_color_secondary_container = 0x7f060391;
    public static int material_personalized_color_secondary_text = 0x7f060392;
    public static int material_personalized_color_secondary_text_inverse = 0x7f060393;
    public static int material_personalized_color_surface = 0x7f060394;
    public static int material_personalized_color_surface_bright = 0x7f060395;
    public static int material_personalized_color_surface_container = 0x7f060396;
    public static int material_personalized_color_surface_container_high = 0x7f060397;
    public static int material_personalized_color_surface_container_highest = 0x7f060398;
    public static int material_personalized_color_surface_container_low = 0x7f060399;
    public static int material_personalized_color_surface_container_lowest = 0x7f06039a;
    public static int material_personalized_color_surface_dim = 0x7f06039b;
    public static int material_personalized_color_surface_inverse = 0x7f06039c;
    public static int material_personalized_color_surface_variant = 0x7f06039d;
    public static int material_personalized_color_tertiary = 0x7f06039e;
    public static int material_personalized_color_tertiary_container = 0x7f06039f;
    /**
     * The text_* names within personalized_color_ are 928 to 932 (0x3a0 to 0x3a4).
     * "primary_inverse" comes before "primary_inverse_disable_only", and the
     * secondary_and_tertiary pair follows the same rule.
     */
    public static int material_personalized_color_text_hint_foreground_inverse = 0x7f0603a0;
    public static int material_personalized_color_text_primary_inverse = 0x7f0603a1;
    public static int material_personalized_color_text_primary_inverse_disable_only = 0x7f0603a2;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f0603a3;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f0603a4;
    /**
     * The personalized run ends at 936 (0x3a8). In total it covers 885 to 936, 52 entries with no
     * gaps.
     */
    public static int material_personalized_hint_foreground = 0x7f0603a5;
    public static int material_personalized_hint_foreground_inverse = 0x7f0603a6;
    public static int material_personalized_primary_inverse_text_disable_only = 0x7f0603a7;
    public static int material_personalized_primary_text_disable_only = 0x7f0603a8;
    /**
     * material_slider_* takes 937 to 942 (0x3a9 to 0x3ae). These are separate entries from
     * m3_slider_* at 590 to 595, even where suffixes such as active_track_color match.
     */
    public static int material_slider_active_tick_marks_color = 0x7f0603a9;
    public static int material_slider_active_track_color = 0x7f0603aa;
    public static int material_slider_halo_color = 0x7f0603ab;
    public static int material_slider_inactive_tick_marks_color = 0x7f0603ac;
    public static int material_slider_inactive_track_color = 0x7f0603ad;
    public static int material_slider_thumb_color = 0x7f0603ae;
    /**
     * material_timepicker_* takes 943 to 947. "clock_text_color" at 945 comes before "clockface"
     * at 946 because '_' sorts before 'f'.
     */
    public static int material_timepicker_button_background = 0x7f0603af;
    public static int material_timepicker_button_stroke = 0x7f0603b0;
    public static int material_timepicker_clock_text_color = 0x7f0603b1;
    public static int material_timepicker_clockface = 0x7f0603b2;
    public static int material_timepicker_modebutton_tint = 0x7f0603b3;
    /**
     * The mtrl_ run spans 948 to 1002 (0x3b4 to 0x3ea), 55 entries in a row. "mtrl" sorts after
     * "material" because 't' follows 'a' at the second letter.
     */
    public static int mtrl_btn_bg_color_selector = 0x7f0603b4;
    public static int mtrl_btn_ripple_color = 0x7f0603b5;
    public static int mtrl_btn_stroke_color_selector = 0x7f0603b6;
    public static int mtrl_btn_text_btn_bg_color_selector = 0x7f0603b7;
    public static int mtrl_btn_text_btn_ripple_color = 0x7f0603b8;
    public static int mtrl_btn_text_color_disabled = 0x7f0603b9;
    /**
     * Index 954 (0x3ba). "text_color_disabled" comes before "text_color_selector" and
     * "transparent" ends the mtrl_btn_ group at 955, by character order.
     */
    public static int mtrl_btn_text_color_selector = 0x7f0603ba;
    public static int mtrl_btn_transparent_bg_color = 0x7f0603bb;
    public static int mtrl_calendar_item_stroke_color = 0x7f0603bc;
    public static int mtrl_calendar_selected_range = 0x7f0603bd;
    public static int mtrl_card_view_foreground = 0x7f0603be;
    public static int mtrl_card_view_ripple = 0x7f0603bf;
    public static int mtrl_chip_background_color = 0x7f0603c0;
    public static int mtrl_chip_close_icon_tint = 0x7f0603c1;
    public static int mtrl_chip_surface_color = 0x7f0603c2;
    public static int mtrl_chip_text_color = 0x7f0603c3;
    public static int mtrl_choice_chip_background_color = 0x7f0603c4;
    public static int mtrl_choice_chip_ripple_color = 0x7f0603c5;
    public static int mtrl_choice_chip_text_color = 0x7f0603c6;
    /**
     * Index 967 (0x3c7). mtrl_error sits between the choice_chip and fab groups because "error"
     * sorts after "choice" and before "fab".
     */
    public static int mtrl_error = 0x7f0603c7;
    public static int mtrl_fab_bg_color_selector = 0x7f0603c8;
    public static int mtrl_fab_icon_text_color_selector = 0x7f0603c9;
    public static int mtrl_fab_ripple_color = 0x7f0603ca;
    public static int mtrl_filled_background_color = 0x7f0603cb;
    public static int mtrl_filled_icon_tint = 0x7f0603cc;
    public static int mtrl_filled_stroke_color = 0x7f0603cd;
    public static int mtrl_indicator_text_color = 0x7f0603ce;
    public static int mtrl_navigation_bar_colored_item_tint = 0x7f0603cf;
    public static int mtrl_navigation_bar_colored_ripple_color = 0x7f0603d0;
    public static int mtrl_navigation_bar_item_tint = 0x7f0603d1;
    public static int mtrl_navigation_bar_ripple_color = 0x7f0603d2;
    public static int mtrl_navigation_item_background_color = 0x7f0603d3;
    public static int mtrl_navigation_item_icon_tint = 0x7f0603d4;
    public static int mtrl_navigation_item_text_color = 0x7f0603d5;
    public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f0603d6;
    public static int mtrl_on_surface_ripple_color = 0x7f0603d7;
    public static int mtrl_outlined_icon_tint = 0x7f0603d8;
    public static int mtrl_outlined_stroke_color = 0x7f0603d9;
    public static int mtrl_popupmenu_overlay_color = 0x7f0603da;
    public static int mtrl_scrim_color = 0x7f0603db;
    public static int mtrl_switch_thumb_icon_tint = 0x7f0603dc;
    public static int mtrl_switch_thumb_tint = 0x7f0603dd;
    public static int mtrl_switch_track_decoration_tint = 0x7f0603de;
    public static int mtrl_switch_track_tint = 0x7f0603df;
    public static int mtrl_tabs_colored_ripple_color = 0x7f0603e0;
    public static int mtrl_tabs_icon_color_selector = 0x7f0603e1;
    public static int mtrl_tabs_icon_color_selector_colored = 0x7f0603e2;
    public static int mtrl_tabs_legacy_text_color_selector = 0x7f0603e3;
    public static int mtrl_tabs_ripple_color = 0x7f0603e4;
    public static int mtrl_text_btn_text_color_selector = 0x7f0603e5;
    /**
     * The textinput entries take 998 to 1002. The four-digit decimal index is still far below the
     * 16-bit limit of 65535 in the low half of the ID.
     */
    public static int mtrl_textinput_default_box_stroke_color = 0x7f0603e6;
    public static int mtrl_textinput_disabled_color = 0x7f0603e7;
    public static int mtrl_textinput_filled_box_default_background_color = 0x7f0603e8;
    public static int mtrl_textinput_focused_box_stroke_color = 0x7f0603e9;
    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0603ea;
    /**
     * Indexes 1003 and 1004 (0x3eb, 0x3ec). Next, primary_dark_material_dark jumps to 1007,
     * leaving 1005 and 1006 with no field here.
     */
    public static int notification_action_color_filter = 0x7f0603eb;
    public static int notification_icon_bg_color = 0x7f0603ec;
    /**
     * primary_dark_* (1007, 1008) comes before primary_material_* (1009, 1010) because "dark"
     * sorts before "material", and primary_text_* follows at 1011 to 1014.
     */
    public static int primary_dark_material_dark = 0x7f0603ef;
    public static int primary_dark_material_light = 0x7f0603f0;
    public static int primary_material_dark = 0x7f0603f1;
    public static int primary_material_light = 0x7f0603f2;
    public static int primary_text_default_material_dark = 0x7f0603f3;
    public static int primary_text_default_material_light = 0x7f0603f4;
    public static int primary_text_disabled_material_dark = 0x7f0603f5;
    public static int primary_text_disabled_material_light = 0x7f0603f6;
    /**
     * Indexes 1016 and 1017 (0x3f8, 0x3f9). Index 1015, between
     * primary_text_disabled_material_light and here, has no field in this class.
     */
    public static int ripple_material_dark = 0x7f0603f8;
    public static int ripple_material_light = 0x7f0603f9;
    /**
     * secondary is 1018 and secondary_light is 1019. The bare name comes first, and
     * secondary_text_* follows from 1020 to 1023 because "light" sorts before "text".
     */
    public static int secondary = 0x7f0603fa;
    public static int secondary_light = 0x7f0603fb;
    public static int secondary_text_default_material_dark = 0x7f0603fc;
    public static int secondary_text_default_material_light = 0x7f0603fd;
    public static int secondary_text_disabled_material_dark = 0x7f0603fe;
    public static int secondary_text_disabled_material_light = 0x7f0603ff;
    /**
     * Indexes 1028 and 1029 (0x404, 0x405), after a gap of four indexes (1024 to 1027) following
     * secondary_text_disabled_material_light.
     */
    public static int select_tab_check = 0x7f060404;
    public static int select_text_color = 0x7f060405;
    /**
     * switch_thumb_* takes 1030 to 1035 (0x406 to 0x40b): "disabled" pairs, then plain "material"
     * pairs, then "normal" pairs, by character order of the word after "thumb_".
     */
    public static int switch_thumb_disabled_material_dark = 0x7f060406;
    public static int switch_thumb_disabled_material_light = 0x7f060407;
    public static int switch_thumb_material_dark = 0x7f060408;
    public static int switch_thumb_material_light = 0x7f060409;
    public static int switch_thumb_normal_material_dark = 0x7f06040a;
    public static int switch_thumb_normal_material_light = 0x7f06040b;
    /**
     * text_dart_tertiary is 1036 (0x40c), and text_primary is 1037. "dart" sorts before "primary".
     * text_primary_10 follows at 1038 and text_secondary at 1039.
     */
    public static int text_dart_tertiary = 0x7f06040c;
    public static int text_primary = 0x7f06040d;
    public static int text_primary_10 = 0x7f06040e;
    public static int text_secondary = 0x7f06040f;
    /**
     * Indexes 1040 and 1041 (0x410, 0x411). transparent follows at 1042, then warning at 1045,
     * leaving 1043 and 1044 with no fields here.
     */
    public static int tooltip_background_dark = 0x7f060410;
    public static int tooltip_background_light = 0x7f060411;
    public static int transparent = 0x7f060412;
    public static int warning = 0x7f060415;
    /**
     * white is 1046 (0x416). white_60 comes right after it at 1047, following the rule that a bare
     * name comes before its suffixed form.
     */
    public static int white = 0x7f060416;
    /**
     * Index 1047 (0x417) is the largest in the class. Every value here lies between 0x7f060000 and
     * 0x7f060417, so a value outside that range is not one of these fields.
     */
    public static int white_60 = 0x7f060417;
}
