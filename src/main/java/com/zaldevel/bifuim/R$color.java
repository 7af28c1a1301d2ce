/*
 * Holds the integer IDs used to look up color resources through the Android resource system, one
 * public static int per color name. Code elsewhere reads a field and passes its value to a lookup
 * such as Resources.getColor, ContextCompat.getColor or getColorStateList, which returns what the
 * packaged resource table stores under that ID. Nothing here computes a value at run time; the
 * whole contract is that each field holds the ID the build assigned to that name. There is no
 * shared mutable logic, no required call order, and the class cannot be instantiated.
 */
package com.zaldevel.bifuim;

/**
 * Declared final with a private constructor, so it serves only as a holder for static fields;
 * subclassing or creating instances would add nothing. The dollar sign is an ordinary legal
 * character in a Java identifier, so other code refers to R$color exactly as written.
 */
public final class R$color {
    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte,
     * then a 16-bit entry index. Here 0x7f060000 splits into package 0x7f, type 0x06 and entry
     * 0x0000, so this is entry 0 and the lowest value in the class. As a decimal int it is
     * 2131099648, which is positive because the top byte 0x7f is below 0x80.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    /**
     * The fields are public static but not final, so Java treats none of them as a compile-time
     * constant. Code that reads this field loads it at run time rather than copying 0x7f060001
     * into its own bytecode. For the same reason none of these fields can serve as a case label in
     * a switch statement, which requires constant expressions; callers must compare them with
     * if/else instead.
     */
    public static int abc_background_cache_hint_selector_material_light = 0x7f060001;
    public static int abc_btn_colored_borderless_text_material = 0x7f060002;
    /**
     * Names are listed in plain character order and the values rise with them down the whole list;
     * here the step is one, from 0x7f060002 to 0x7f060003. Because every value is strictly larger
     * than the one above it, no two fields share an ID, so two different names here never lead a
     * lookup to the same entry.
     */
    public static int abc_btn_colored_text_material = 0x7f060003;
    public static int abc_color_highlight_material = 0x7f060004;
    public static int abc_decor_view_status_guard = 0x7f060005;
    public static int abc_decor_view_status_guard_light = 0x7f060006;
    public static int abc_hint_foreground_material_dark = 0x7f060007;
    public static int abc_hint_foreground_material_light = 0x7f060008;
    public static int abc_primary_text_disable_only_material_dark = 0x7f060009;
    public static int abc_primary_text_disable_only_material_light = 0x7f06000a;
    public static int abc_primary_text_material_dark = 0x7f06000b;
    public static int abc_primary_text_material_light = 0x7f06000c;
    /**
     * The four abc_search_url_text fields occupy consecutive values 0x7f06000d to 0x7f060010. The
     * bare name comes first because a name that is a prefix of a longer one always sorts ahead of
     * it. The same rule places each plain name before its underscore-suffixed forms throughout the
     * list.
     */
    public static int abc_search_url_text = 0x7f06000d;
    public static int abc_search_url_text_normal = 0x7f06000e;
    public static int abc_search_url_text_pressed = 0x7f06000f;
    public static int abc_search_url_text_selected = 0x7f060010;
    public static int abc_secondary_text_material_dark = 0x7f060011;
    public static int abc_secondary_text_material_light = 0x7f060012;
    /**
     * Every lookup that receives one of these IDs goes through the resource table at run time. If
     * a value here ever disagrees with the table packaged with the app, the lookup returns
     * whatever entry holds that ID. If no entry holds it, the lookup throws
     * Resources.NotFoundException. Values must therefore be copied exactly and never edited by
     * hand.
     */
    public static int abc_tint_btn_checkable = 0x7f060013;
    public static int abc_tint_default = 0x7f060014;
    public static int abc_tint_edittext = 0x7f060015;
    public static int abc_tint_seek_thumb = 0x7f060016;
    public static int abc_tint_spinner = 0x7f060017;
    public static int abc_tint_switch_track = 0x7f060018;
    /**
     * Nothing in this class chooses between a _dark field and its _light partner; each is a
     * separate ID. Whatever selection happens is made by the code or resource that names one of
     * them.
     */
    public static int accent_material_dark = 0x7f060019;
    public static int accent_material_light = 0x7f06001a;
    /**
     * The album_picker_ fields form one unbroken run from 0x7f06001b to 0x7f060033. Entry 0x1b is
     * 27 and entry 0x33 is 51, and 51 − 27 + 1 = 25, which matches the 25 album_picker_ names
     * listed.
     */
    public static int album_picker_dark_background = 0x7f06001b;
    public static int album_picker_dark_background_secondary = 0x7f06001c;
    public static int album_picker_dark_text_color = 0x7f06001d;
    public static int album_picker_dark_text_color_secondary = 0x7f06001e;
    /**
     * The eleven edit_palette fields run from 0x7f06001f to 0x7f060029 (0x29 − 0x1f + 1 = 11).
     * They are ordered by name, starting black, blue, cyan, gray, so adjacent values reflect
     * alphabetical order only. Code that needs the palette in some other sequence has to list
     * these fields explicitly rather than count upward from the first ID.
     */
    public static int album_picker_edit_palette_black = 0x7f06001f;
    public static int album_picker_edit_palette_blue = 0x7f060020;
    public static int album_picker_edit_palette_cyan = 0x7f060021;
    public static int album_picker_edit_palette_gray = 0x7f060022;
    public static int album_picker_edit_palette_green = 0x7f060023;
    public static int album_picker_edit_palette_magenta = 0x7f060024;
    public static int album_picker_edit_palette_orange = 0x7f060025;
    public static int album_picker_edit_palette_purple = 0x7f060026;
    public static int album_picker_edit_palette_red = 0x7f060027;
    public static int album_picker_edit_palette_white = 0x7f060028;
    public static int album_picker_edit_palette_yellow = 0x7f060029;
    public static int album_picker_indicator_unselected_fill = 0x7f06002a;
    public static int album_picker_light_background = 0x7f06002b;
    public static int album_picker_light_background_secondary = 0x7f06002c;
    public static int album_picker_light_text_color = 0x7f06002d;
    public static int album_picker_light_text_color_secondary = 0x7f06002e;
    public static int album_picker_overlay_selected = 0x7f06002f;
    public static int album_picker_primary_color = 0x7f060030;
    public static int album_picker_scrim_end = 0x7f060031;
    public static int album_picker_scrim_start = 0x7f060032;
    public static int album_picker_shadow_color = 0x7f060033;
    /**
     * The androidx_core_ fields follow album_picker_ because the third characters compare 'n'
     * after 'l'. The ordering is purely by name and says nothing about how the two groups relate.
     */
    public static int androidx_core_ripple_material_light = 0x7f060034;
    public static int androidx_core_secondary_text_default_material_light = 0x7f060035;
    /**
     * Consecutive fields do not always differ by one: this value is 0x7f060037, while the field
     * above is 0x7f060035. Only the exact name-to-value pairs matter to lookups, so a value can
     * never be inferred from its neighbours.
     */
    public static int background_floating_material_dark = 0x7f060037;
    public static int background_floating_material_light = 0x7f060038;
    public static int background_material_dark = 0x7f06003b;
    public static int background_material_light = 0x7f06003c;
    /**
     * The entry index is 0x3e, which is 62, so the decimal int is 2131099648 + 62 = 2131099710.
     * Logging this decimal number is one way to match a field against an ID seen at run time.
     */
    public static int black = 0x7f06003e;
    public static int bright_foreground_disabled_material_dark = 0x7f060040;
    public static int bright_foreground_disabled_material_light = 0x7f060041;
    public static int bright_foreground_inverse_material_dark = 0x7f060042;
    public static int bright_foreground_inverse_material_light = 0x7f060043;
    public static int bright_foreground_material_dark = 0x7f060044;
    public static int bright_foreground_material_light = 0x7f060045;
    public static int button_material_dark = 0x7f06004a;
    public static int button_material_light = 0x7f06004b;
    /**
     * The call_notification_ pair sort answer before decline ('a' < 'd') and so get 0x7f06004c and
     * 0x7f06004d. That order follows the names only.
     */
    public static int call_notification_answer_color = 0x7f06004c;
    public static int call_notification_decline_color = 0x7f06004d;
    /**
     * The four cardview_ fields run 0x7f06004e to 0x7f060051. Within the shadow pair, end comes
     * before start because 'e' sorts before 's'.
     */
    public static int cardview_dark_background = 0x7f06004e;
    public static int cardview_light_background = 0x7f06004f;
    public static int cardview_shadow_end_color = 0x7f060050;
    public static int cardview_shadow_start_color = 0x7f060051;
    /**
     * The part of the name after color_ is just part of the identifier. The field's value is the
     * ID 0x7f06006d, entry 109, and a lookup returns whatever the resource table stores under that
     * ID, not anything derived from the name.
     */
    public static int color_14171F = 0x7f06006d;
    /**
     * Digits sort before uppercase letters, so color_14171F comes before color_1E212D ('4' before
     * 'E'), and color_86FC70 before color_8C8E9E ('6' before 'C'). The values rise in step, from
     * 0x7f06006d through 0x7f060093.
     */
    public static int color_1E212D = 0x7f060070;
    public static int color_262A39 = 0x7f060076;
    public static int color_2A2A33 = 0x7f06007a;
    public static int color_86FC70 = 0x7f060090;
    public static int color_8C8E9E = 0x7f060093;
    /**
     * The nine common_ fields occupy 0x7f0600a5 to 0x7f0600ad (0xad − 0xa5 + 1 = 9). The
     * dialog-related names among them are interleaved with black and white only because of
     * alphabetical order.
     */
    public static int common_color_bg_dialog = 0x7f0600a5;
    public static int common_color_black = 0x7f0600a6;
    public static int common_color_confirm_dialog_divider = 0x7f0600a7;
    public static int common_color_dialog_agree = 0x7f0600a8;
    public static int common_color_dialog_cancel = 0x7f0600a9;
    public static int common_color_dialog_checkbox = 0x7f0600aa;
    public static int common_color_dialog_content = 0x7f0600ab;
    public static int common_color_dialog_title = 0x7f0600ac;
    public static int common_color_white = 0x7f0600ad;
    public static int common_design_bottom_sheet_color = 0x7f0600ae;
    /**
     * From here the core_ fields come in threes, with the suffixes _light, _lively and _serious on
     * consecutive IDs. For example, core_bg_color_light is 0x7f0600ba (186), _lively is 187 and
     * _serious is 188. That suffix order is alphabetical: light and lively differ at the third
     * letter, 'g' before 'v', and both precede serious.
     */
    public static int core_bg_color_light = 0x7f0600ba;
    public static int core_bg_color_lively = 0x7f0600bb;
    public static int core_bg_color_serious = 0x7f0600bc;
    public static int core_border_color_light = 0x7f0600bd;
    public static int core_border_color_lively = 0x7f0600be;
    public static int core_border_color_serious = 0x7f0600bf;
    /**
     * Within the core_btn_ group the states sort disable, normal, pressed, each carrying all three
     * suffixes. Together they cover 0x7f0600c0 to 0x7f0600c8, which is nine IDs.
     */
    public static int core_btn_disable_color_light = 0x7f0600c0;
    public static int core_btn_disable_color_lively = 0x7f0600c1;
    public static int core_btn_disable_color_serious = 0x7f0600c2;
    public static int core_btn_normal_color_light = 0x7f0600c3;
    public static int core_btn_normal_color_lively = 0x7f0600c4;
    public static int core_btn_normal_color_serious = 0x7f0600c5;
    public static int core_btn_pressed_color_light = 0x7f0600c6;
    public static int core_btn_pressed_color_lively = 0x7f0600c7;
    public static int core_btn_pressed_color_serious = 0x7f0600c8;
    public static int core_bubble_bg_color_light = 0x7f0600c9;
    public static int core_bubble_bg_color_lively = 0x7f0600ca;
    public static int core_bubble_bg_color_serious = 0x7f0600cb;
    /**
     * The core_dark_bg_ triple sits between core_bubble_ and core_divide_ because 'a' in dark
     * precedes 'i' in divide. Its IDs run 0x7f0600cc to 0x7f0600ce.
     */
    public static int core_dark_bg_primary_text_color_light = 0x7f0600cc;
    public static int core_dark_bg_primary_text_color_lively = 0x7f0600cd;
    public static int core_dark_bg_primary_text_color_serious = 0x7f0600ce;
    public static int core_divide_color_light = 0x7f0600cf;
    public static int core_divide_color_lively = 0x7f0600d0;
    public static int core_divide_color_serious = 0x7f0600d1;
    public static int core_error_tip_color_light = 0x7f0600d2;
    public static int core_error_tip_color_lively = 0x7f0600d3;
    public static int core_error_tip_color_serious = 0x7f0600d4;
    /**
     * core_header_end_ sorts before core_header_start_ ('e' < 's'), so the end fields hold the
     * lower IDs 0x7f0600d5 to 0x7f0600d7 and the start fields hold 0x7f0600d8 to 0x7f0600da. The
     * numeric order carries no meaning about which one is used first.
     */
    public static int core_header_end_color_light = 0x7f0600d5;
    public static int core_header_end_color_lively = 0x7f0600d6;
    public static int core_header_end_color_serious = 0x7f0600d7;
    public static int core_header_start_color_light = 0x7f0600d8;
    public static int core_header_start_color_lively = 0x7f0600d9;
    public static int core_header_start_color_serious = 0x7f0600da;
    public static int core_header_text_color_light = 0x7f0600db;
    public static int core_header_text_color_lively = 0x7f0600dc;
    public static int core_header_text_color_serious = 0x7f0600dd;
    /**
     * The core_light_bg_ fields make up five triples, disable, primary, secondary2, secondary and
     * title, spanning 0x7f0600de to 0x7f0600ec. That is 15 IDs.
     */
    public static int core_light_bg_disable_text_color_light = 0x7f0600de;
    public static int core_light_bg_disable_text_color_lively = 0x7f0600df;
    public static int core_light_bg_disable_text_color_serious = 0x7f0600e0;
    public static int core_light_bg_primary_text_color_light = 0x7f0600e1;
    public static int core_light_bg_primary_text_color_lively = 0x7f0600e2;
    public static int core_light_bg_primary_text_color_serious = 0x7f0600e3;
    /**
     * core_light_bg_secondary2_ comes before core_light_bg_secondary_ because the digit '2' sorts
     * before the underscore. The 2 variants therefore get 0x7f0600e4 to 0x7f0600e6 and the plain
     * ones 0x7f0600e7 to 0x7f0600e9.
     */
    public static int core_light_bg_secondary2_text_color_light = 0x7f0600e4;
    public static int core_light_bg_secondary2_text_color_lively = 0x7f0600e5;
    public static int core_light_bg_secondary2_text_color_serious = 0x7f0600e6;
    public static int core_light_bg_secondary_text_color_light = 0x7f0600e7;
    public static int core_light_bg_secondary_text_color_lively = 0x7f0600e8;
    public static int core_light_bg_secondary_text_color_serious = 0x7f0600e9;
    public static int core_light_bg_title_text_color_light = 0x7f0600ea;
    public static int core_light_bg_title_text_color_lively = 0x7f0600eb;
    public static int core_light_bg_title_text_color_serious = 0x7f0600ec;
    /**
     * core_primary_bg_ precedes core_primary_color_ because 'b' comes before 'c'. Each triple
     * keeps the light, lively, serious order, so this field is 0x7f0600ed and
     * core_primary_color_light is three higher, 0x7f0600f0.
     */
    public static int core_primary_bg_color_light = 0x7f0600ed;
    public static int core_primary_bg_color_lively = 0x7f0600ee;
    public static int core_primary_bg_color_serious = 0x7f0600ef;
    public static int core_primary_color_light = 0x7f0600f0;
    public static int core_primary_color_lively = 0x7f0600f1;
    public static int core_primary_color_serious = 0x7f0600f2;
    /**
     * The core_ block ends at 0x7f0600f5. Counting from 0x7f0600ba gives 0xf5 − 0xba + 1 = 60 IDs,
     * exactly twenty triples, so every core_ base name listed has all three suffixes.
     */
    public static int core_success_tip_color_light = 0x7f0600f3;
    public static int core_success_tip_color_lively = 0x7f0600f4;
    public static int core_success_tip_color_serious = 0x7f0600f5;
    /**
     * design_bottom_navigation_shadow_color is entry 0xfa, which is 250. Like every field here,
     * its value is fixed by the resource build, and this class only records it.
     */
    public static int design_bottom_navigation_shadow_color = 0x7f0600fa;
    public static int design_box_stroke_color = 0x7f0600fb;
    /**
     * The design_dark_default_ run has 13 fields, from 0x7f0600fc to 0x7f060108 (0x108 − 0xfc + 1
     * = 13). Its suffixes match the design_default_ run below one for one.
     */
    public static int design_dark_default_color_background = 0x7f0600fc;
    public static int design_dark_default_color_error = 0x7f0600fd;
    public static int design_dark_default_color_on_background = 0x7f0600fe;
    public static int design_dark_default_color_on_error = 0x7f0600ff;
    /**
     * The value carries from 0x7f0600ff above to 0x7f060100 here. The carry stays inside the
     * 16-bit entry field, 0x00ff to 0x0100, so the type byte is still 0x06 and the ID still
     * belongs to the color type.
     */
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
     * The design_default_ run also has 13 fields, 0x7f060109 to 0x7f060115. It sorts after
     * design_dark_default_ because "de" follows "da", so each suffix sits exactly 13 IDs above its
     * dark counterpart; for example, background goes from 0x7f0600fc to 0x7f060109.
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
    public static int design_error = 0x7f060116;
    /**
     * The seven design_fab_ fields run 0x7f060117 to 0x7f06011d. Shadow sorts before stroke, and
     * within stroke, end before top and inner before outer, all by plain character comparison.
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
     * The dim_foreground_ fields pair disabled and plain forms, and the _disabled_ names come
     * first: after dim_foreground_ the next letters are 'd' and 'm', and 'd' sorts before 'm'.
     */
    public static int dim_foreground_disabled_material_dark = 0x7f060120;
    public static int dim_foreground_disabled_material_light = 0x7f060121;
    public static int dim_foreground_material_dark = 0x7f060122;
    public static int dim_foreground_material_light = 0x7f060123;
    public static int error_color_material_dark = 0x7f060127;
    public static int error_color_material_light = 0x7f060128;
    /**
     * font_blue is entry 0x129, which is 297. Its name is a single word after the prefix, and no
     * other field in this list shares that prefix.
     */
    public static int font_blue = 0x7f060129;
    public static int foreground_material_dark = 0x7f06012a;
    public static int foreground_material_light = 0x7f06012b;
    public static int highlighted_text_material_dark = 0x7f06012f;
    public static int highlighted_text_material_light = 0x7f060130;
    /**
     * The m3_ block starts here at 0x7f06015d (entry 349) and runs to 0x7f06030f. It is by far the
     * largest group, so most IDs in the class fall in this range.
     */
    public static int m3_appbar_overlay_color = 0x7f06015d;
    public static int m3_assist_chip_icon_tint_color = 0x7f06015e;
    public static int m3_assist_chip_stroke_color = 0x7f06015f;
    public static int m3_bottom_sheet_drag_handle_color = 0x7f060160;
    public static int m3_button_background_color_selector = 0x7f060161;
    public static int m3_button_foreground_color_selector = 0x7f060162;
    public static int m3_button_outline_color_selector = 0x7f060163;
    public static int m3_button_ripple_color = 0x7f060164;
    public static int m3_button_ripple_color_selector = 0x7f060165;
    /**
     * The m3_calendar_ and m3_card_ fields interleave only as far as sorting dictates: "cal"
     * precedes "car" because 'l' comes before 'r'.
     */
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
     * The m3_dark_ fields come before m3_default_ ("da" before "de"). Their suffixes match only
     * partly, so no fixed numeric offset links a dark field to its default partner.
     */
    public static int m3_dark_default_color_primary_text = 0x7f060172;
    public static int m3_dark_default_color_secondary_text = 0x7f060173;
    public static int m3_dark_highlighted_text = 0x7f060174;
    public static int m3_dark_hint_foreground = 0x7f060175;
    public static int m3_dark_primary_text_disable_only = 0x7f060176;
    public static int m3_default_color_primary_text = 0x7f060177;
    public static int m3_default_color_secondary_text = 0x7f060178;
    /**
     * The m3_dynamic_ text fields repeat the dark and default names with dynamic_ inserted,
     * covering 0x7f060179 to 0x7f060182. That is ten IDs, five dark and five plain.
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
     * m3_navigation_bar_ sorts before m3_navigation_item_, and that before m3_navigation_rail_
     * ('b' < 'i' < 'r'). The three groups therefore occupy increasing ranges from 0x7f06018c to
     * 0x7f060195.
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
     * m3_ref_palette_black is entry 0x19a (410). It precedes the dynamic_ palette because 'b'
     * sorts before 'd', while m3_ref_palette_white comes at the far end of the palette block.
     */
    public static int m3_ref_palette_black = 0x7f06019a;
    public static int m3_ref_palette_dynamic_neutral0 = 0x7f06019b;
    public static int m3_ref_palette_dynamic_neutral10 = 0x7f06019c;
    /**
     * neutral100 sits between neutral10 and neutral12 because the suffix is compared as text,
     * character by character, not as a number. The IDs follow that text order: neutral10 is
     * 0x7f06019c, neutral100 is 0x7f06019d and neutral12 is 0x7f06019e.
     */
    public static int m3_ref_palette_dynamic_neutral100 = 0x7f06019d;
    public static int m3_ref_palette_dynamic_neutral12 = 0x7f06019e;
    public static int m3_ref_palette_dynamic_neutral17 = 0x7f06019f;
    public static int m3_ref_palette_dynamic_neutral20 = 0x7f0601a0;
    public static int m3_ref_palette_dynamic_neutral22 = 0x7f0601a1;
    public static int m3_ref_palette_dynamic_neutral24 = 0x7f0601a2;
    public static int m3_ref_palette_dynamic_neutral30 = 0x7f0601a3;
    /**
     * neutral4 (0x7f0601a4) follows neutral30 and precedes neutral40, and neutral6 sits between
     * neutral50 and neutral60. A loop that walks these IDs upward therefore does not visit tones
     * in numeric order.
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
     * The _variant run follows the plain dynamic_neutral run because the underscore sorts after
     * every digit. neutral99 at 0x7f0601b2 is followed directly by neutral_variant0 at 0x7f0601b3,
     * and each run holds 24 fields.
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
     * The dynamic_primary, dynamic_secondary and dynamic_tertiary runs have 13 tones each, against
     * 24 in each dynamic neutral run. Code indexing by tone cannot assume one shared tone list
     * across families.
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
     * The m3_ref_palette_error run, 0x7f0601f2 to 0x7f0601fe, has the same 13 tones as the primary
     * runs, and its order is 0, 10, 100, 20 and so on, as text ordering dictates.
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
     * The palette names without dynamic_ repeat the dynamic names and come after them, since the
     * error and neutral names sort after dynamic_. Here the plain neutral run holds 24 tones,
     * 0x7f0601ff to 0x7f060216.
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
     * The plain neutral_variant run has 13 tones, 0x7f060217 to 0x7f060223, while its dynamic
     * counterpart has 24. Runs with matching base names do not always have matching lengths.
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
     * m3_ref_palette_white is entry 0x24b (587) and ends the palette block. It comes last because
     * 'w' sorts after tertiary's 't'.
     */
    public static int m3_ref_palette_white = 0x7f06024b;
    public static int m3_selection_control_ripple_color_selector = 0x7f06024c;
    public static int m3_simple_item_ripple_color = 0x7f06024d;
    /**
     * m3_slider_active_track_color precedes m3_slider_active_track_color_legacy because a name
     * that is a prefix of another sorts first. The same holds for the thumb and inactive pairs
     * below.
     */
    public static int m3_slider_active_track_color = 0x7f06024e;
    public static int m3_slider_active_track_color_legacy = 0x7f06024f;
    public static int m3_slider_halo_color_legacy = 0x7f060250;
    public static int m3_slider_inactive_track_color = 0x7f060251;
    public static int m3_slider_inactive_track_color_legacy = 0x7f060252;
    public static int m3_slider_thumb_color = 0x7f060253;
    public static int m3_slider_thumb_color_legacy = 0x7f060254;
    public static int m3_switch_thumb_tint = 0x7f060255;
    public static int m3_switch_track_tint = 0x7f060256;
    /**
     * Each of the four m3_sys_color_ schemes, dark, dynamic_dark, dynamic_light and light, spans
     * 34 consecutive IDs with the same suffixes in the same order. dark_background 0x7f060257 and
     * light_background 0x7f0602c9 differ by 0x72 = 114, as do dark_tertiary_container and
     * light_tertiary_container. That offset is a property of these values only, so callers should
     * name the field they need.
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
    /**
     * The surface names sort surface, surface_bright, surface_container, then _high before
     * _highest and _low before _lowest, then surface_dim and surface_variant. Each scheme
     * therefore holds nine surface IDs in this fixed sequence.
     */
    public static int m3_sys_color_dark_surface = 0x7f06026e;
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
     * The dynamic_dark scheme runs 0x7f060279 to 0x7f06029a, which is 34 IDs, starting exactly 34
     * above the dark scheme's first ID, 0x7f060257.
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
     * The dynamic_light scheme runs 0x7f06029b to 0x7f0602bc. It follows dynamic_dark because "l"
     * sorts after "d", and it also has 34 IDs.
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
     * The dynamic fixed-color fields come after dynamic_light because 'o' in on_ sorts after 'l'.
     * Their twelve IDs run 0x7f0602bd to 0x7f0602c8, all the on_ names first, then primary,
     * secondary and tertiary.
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
     * The plain light scheme, 0x7f0602c9 to 0x7f0602ea, sorts after every dynamic_ name because
     * 'l' comes after 'd'. It therefore sits after the dynamic fixed fields, not next to
     * dynamic_light.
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
     * The non-dynamic fixed-color fields mirror the dynamic ones, with twelve IDs from 0x7f0602eb
     * to 0x7f0602f6. Each is exactly 0x2e (46) above its dynamic counterpart; for example,
     * on_primary_fixed goes from 0x7f0602bd to 0x7f0602eb.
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
     * The m3_tabs_ fields pair each plain name with a _secondary form directly after it, since the
     * plain name is a prefix. The six IDs run 0x7f0602f7 to 0x7f0602fc.
     */
    public static int m3_tabs_icon_color = 0x7f0602f7;
    public static int m3_tabs_icon_color_secondary = 0x7f0602f8;
    public static int m3_tabs_ripple_color = 0x7f0602f9;
    public static int m3_tabs_ripple_color_secondary = 0x7f0602fa;
    public static int m3_tabs_text_color = 0x7f0602fb;
    public static int m3_tabs_text_color_secondary = 0x7f0602fc;
    public static int m3_text_button_background_color_selector = 0x7f0602fd;
    public static int m3_text_button_foreground_color_selector = 0x7f0602fe;
    public static int m3_text_button_ripple_color_selector = 0x7f0602ff;
    public static int m3_textfield_filled_background_color = 0x7f060300;
    public static int m3_textfield_indicator_text_color = 0x7f060301;
    public static int m3_textfield_input_text_color = 0x7f060302;
    public static int m3_textfield_label_color = 0x7f060303;
    public static int m3_textfield_stroke_color = 0x7f060304;
    /**
     * The ten m3_timepicker_ fields run 0x7f060305 to 0x7f06030e. Button names come before clock,
     * display, secondary and time, again by character order alone.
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
    public static int m3_tonal_button_ripple_color_selector = 0x7f06030f;
    /**
     * The material_ block starts at 0x7f060310 (entry 784). Its blue_grey and deep_teal fields
     * carry number suffixes that, as elsewhere, sort as text.
     */
    public static int material_blue_grey_800 = 0x7f060310;
    public static int material_blue_grey_900 = 0x7f060311;
    public static int material_blue_grey_950 = 0x7f060312;
    public static int material_cursor_color = 0x7f060313;
    public static int material_deep_teal_200 = 0x7f060314;
    public static int material_deep_teal_500 = 0x7f060315;
    public static int material_divider_color = 0x7f060316;
    /**
     * The eight material_dynamic_color_ fields, 0x7f060317 to 0x7f06031e, put dark before light
     * and, within each, error, error_container, on_error, on_error_container.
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
     * The material_dynamic_ tonal runs below each have 13 tones, including the neutral and
     * neutral_variant runs, unlike the 24-tone m3_ref_palette_dynamic_neutral runs above. Together
     * these runs reach 0x7f06035f.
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
     * material_grey_50 sits between grey_300 and grey_600 because '5' is compared as the first
     * character after the underscore. The seven grey IDs, 0x7f060360 to 0x7f060366, are therefore
     * not in shade order.
     */
    public static int material_grey_100 = 0x7f060360;
    public static int material_grey_300 = 0x7f060361;
    public static int material_grey_50 = 0x7f060362;
    public static int material_grey_600 = 0x7f060363;
    public static int material_grey_800 = 0x7f060364;
    public static int material_grey_850 = 0x7f060365;
    public static int material_grey_900 = 0x7f060366;
    public static int material_harmonized_color_error = 0x7f060367;
    public static int material_harmonized_color_error_container = 0x7f060368;
    public static int material_harmonized_color_on_error = 0x7f060369;
    public static int material_harmonized_color_on_error_container = 0x7f06036a;
    /**
     * The nine material_on_ fields group by background, primary and surface, three each. The extra
     * material_on_surface_stroke follows because 's' in stroke sorts after 'e' in emphasis.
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
     * The double underscore in material_personalized__ sorts before material_personalized_color_
     * because '_' (0x5f) is lower than 'c' (0x63). These two fields therefore hold the lowest
     * personalized IDs, 0x7f060375 and 0x7f060376.
     */
    public static int material_personalized__highlighted_text = 0x7f060375;
    public static int material_personalized__highlighted_text_inverse = 0x7f060376;
    /**
     * The material_personalized_color_ run is the longest single-prefix run here, from 0x7f060377
     * to 0x7f0603a4, which is 46 IDs. Inverse and disabled forms follow their base names because
     * each base is a prefix of them.
     */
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
    public static int material_personalized_color_text_hint_foreground_inverse = 0x7f0603a0;
    public static int material_personalized_color_text_primary_inverse = 0x7f0603a1;
    public static int material_personalized_color_text_primary_inverse_disable_only = 0x7f0603a2;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f0603a3;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f0603a4;
    public static int material_personalized_hint_foreground = 0x7f0603a5;
    public static int material_personalized_hint_foreground_inverse = 0x7f0603a6;
    public static int material_personalized_primary_inverse_text_disable_only = 0x7f0603a7;
    public static int material_personalized_primary_text_disable_only = 0x7f0603a8;
    /**
     * The material_slider_ fields list active and inactive tick mark and track colors, then halo
     * and thumb. "active" precedes "halo", which precedes "inactive", by first letter.
     */
    public static int material_slider_active_tick_marks_color = 0x7f0603a9;
    public static int material_slider_active_track_color = 0x7f0603aa;
    public static int material_slider_halo_color = 0x7f0603ab;
    public static int material_slider_inactive_tick_marks_color = 0x7f0603ac;
    public static int material_slider_inactive_track_color = 0x7f0603ad;
    public static int material_slider_thumb_color = 0x7f0603ae;
    /**
     * The material_timepicker_ fields, 0x7f0603af to 0x7f0603b3, are distinct IDs from the
     * m3_timepicker_ fields above. Reading one never yields the other's resource.
     */
    public static int material_timepicker_button_background = 0x7f0603af;
    public static int material_timepicker_button_stroke = 0x7f0603b0;
    public static int material_timepicker_clock_text_color = 0x7f0603b1;
    public static int material_timepicker_clockface = 0x7f0603b2;
    public static int material_timepicker_modebutton_tint = 0x7f0603b3;
    /**
     * The mtrl_ block starts at 0x7f0603b4 (entry 948). It is the last large group, running to
     * 0x7f0603e9 before the remaining single names.
     */
    public static int mtrl_btn_bg_color_selector = 0x7f0603b4;
    public static int mtrl_btn_ripple_color = 0x7f0603b5;
    public static int mtrl_btn_stroke_color_selector = 0x7f0603b6;
    public static int mtrl_btn_text_btn_bg_color_selector = 0x7f0603b7;
    public static int mtrl_btn_text_btn_ripple_color = 0x7f0603b8;
    public static int mtrl_btn_text_color_disabled = 0x7f0603b9;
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
     * The five mtrl_textinput_ fields run 0x7f0603e6 to 0x7f0603ea. Default, disabled, filled,
     * focused and hovered sort in that order by their first differing letters.
     */
    public static int mtrl_textinput_default_box_stroke_color = 0x7f0603e6;
    public static int mtrl_textinput_disabled_color = 0x7f0603e7;
    public static int mtrl_textinput_filled_box_default_background_color = 0x7f0603e8;
    public static int mtrl_textinput_focused_box_stroke_color = 0x7f0603e9;
    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0603ea;
    /**
     * The notification_ pair, 0x7f0603eb and 0x7f0603ec, sorts action before icon. Like every
     * field here, each is an ID to pass to a lookup, not a color value itself.
     */
    public static int notification_action_color_filter = 0x7f0603eb;
    public static int notification_icon_bg_color = 0x7f0603ec;
    /**
     * The primary_ fields pair _dark and _light forms. primary_dark_material_ sorts before
     * primary_material_ because 'd' precedes 'm', and primary_text_ follows both.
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
     * read_dot_bg is entry 0x3f7 (1015). It is a single name with no _dark or _light partner in
     * this list.
     */
    public static int read_dot_bg = 0x7f0603f7;
    public static int ripple_material_dark = 0x7f0603f8;
    public static int ripple_material_light = 0x7f0603f9;
    public static int secondary_text_default_material_dark = 0x7f0603fc;
    public static int secondary_text_default_material_light = 0x7f0603fd;
    public static int secondary_text_disabled_material_dark = 0x7f0603fe;
    public static int secondary_text_disabled_material_light = 0x7f0603ff;
    /**
     * The six switch_thumb_ fields alternate dark and light within disabled, plain and normal
     * forms. The plain switch_thumb_material_ pair falls between _disabled_ and _normal_ because
     * 'm' sorts after 'd' and before 'n'.
     */
    public static int switch_thumb_disabled_material_dark = 0x7f060406;
    public static int switch_thumb_disabled_material_light = 0x7f060407;
    public static int switch_thumb_material_dark = 0x7f060408;
    public static int switch_thumb_material_light = 0x7f060409;
    public static int switch_thumb_normal_material_dark = 0x7f06040a;
    public static int switch_thumb_normal_material_light = 0x7f06040b;
    public static int tooltip_background_dark = 0x7f060410;
    public static int tooltip_background_light = 0x7f060411;
    /**
     * The two vector_tint_ fields are adjacent, 0x7f060413 and 0x7f060414. vector_tint_color
     * precedes vector_tint_theme_color because 'c' sorts before 't'.
     */
    public static int vector_tint_color = 0x7f060413;
    public static int vector_tint_theme_color = 0x7f060414;
    /**
     * white is the highest value in the class, 0x7f060416. Its entry index is 0x416 = 1046, so the
     * decimal int is 2131099648 + 1046 = 2131100694.
     */
    public static int white = 0x7f060416;

    /**
     * The private constructor blocks instantiation from outside the class. Every use goes through
     * the static fields, as in R$color.white.
     */
    private R$color() {
    }
}
