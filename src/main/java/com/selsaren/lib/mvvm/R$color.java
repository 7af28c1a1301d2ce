/*
 * Maps color resource names to the integer identifiers that Android resource calls taking an int
 * id expect, with one public static int per color, so callers write a field name instead of a raw
 * number. Every value is 0x7F050000 plus a 16-bit entry index. Under the platform's resource-ID
 * layout the top byte is the package and the next byte the resource type, so all 861 fields share
 * one package and one type and differ only in the low 16 bits. Fields are read on their own, in
 * any order, and nothing here computes anything. Names ascend in character-code order down the
 * file, and their values rise with them.
 */
package com.selsaren.lib.mvvm;

/**
 * Resource identifier for color
 */
public final class R$color {

    /**
     * Private and empty, so code outside this class cannot create an instance. Every member is
     * static and is read through the class name, so an instance would hold no state of its own.
     * Nothing inside the class calls it either, so the shown code never creates one.
     */
    private R$color() {
    }

    /**
     * Entry index 0: subtracting the shared base 0x7F050000 leaves 0x0000, the lowest value in the
     * class. The field is static but not final, so Java does not treat it as a constant
     * expression. It cannot appear as a case label in a switch, and each read fetches the field at
     * run time. The first read of any field here also triggers initialization of this class.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7F050000;
    /**
     * Index 1, one above the line before. Neighbouring values often differ by one, but many later
     * steps are larger, so never compute an identifier by adding an offset to another field; read
     * each one by name. The class holds a single shared copy, so a caller that assigns to this
     * field changes what every later reader in the process gets.
     */
    public static int abc_background_cache_hint_selector_material_light = 0x7F050001;
    public static int abc_btn_colored_borderless_text_material = 0x7F050002;
    public static int abc_btn_colored_text_material = 0x7F050003;
    /**
     * Index 4. The abc_ names sort by their next character after the prefix ('b' of btn below 'c'
     * of color below 'd' of decor), which is why this name lands after the two btn entries at 2
     * and 3.
     */
    public static int abc_color_highlight_material = 0x7F050004;
    public static int abc_decor_view_status_guard = 0x7F050005;
    public static int abc_decor_view_status_guard_light = 0x7F050006;
    public static int abc_hint_foreground_material_dark = 0x7F050007;
    public static int abc_hint_foreground_material_light = 0x7F050008;
    public static int abc_primary_text_disable_only_material_dark = 0x7F050009;
    public static int abc_primary_text_disable_only_material_light = 0x7F05000A;
    public static int abc_primary_text_material_dark = 0x7F05000B;
    public static int abc_primary_text_material_light = 0x7F05000C;
    /**
     * Starts a run of four names that share abc_search_url_text. The bare name is a prefix of the
     * others and so sorts first, taking 0x0D; the suffixed forms follow at 0x0E, 0x0F and 0x10 in
     * alphabetical order of their suffixes.
     */
    public static int abc_search_url_text = 0x7F05000D;
    public static int abc_search_url_text_normal = 0x7F05000E;
    public static int abc_search_url_text_pressed = 0x7F05000F;
    /**
     * Index 0x10, which is 16 in decimal. The step from 0x0F only carries into the second hex
     * digit; the entry part has room up to 0xFFFF, so the carry never touches the type byte 0x05.
     */
    public static int abc_search_url_text_selected = 0x7F050010;
    public static int abc_secondary_text_material_dark = 0x7F050011;
    public static int abc_secondary_text_material_light = 0x7F050012;
    public static int abc_tint_btn_checkable = 0x7F050013;
    /**
     * Index 0x14, which is 20 in decimal. The abc_ run starts at 0 and this is its 21st field, so
     * here position and index agree. That holds only because no index between 0x00 and 0x18 is
     * skipped.
     */
    public static int abc_tint_default = 0x7F050014;
    public static int abc_tint_edittext = 0x7F050015;
    public static int abc_tint_seek_thumb = 0x7F050016;
    public static int abc_tint_spinner = 0x7F050017;
    /**
     * Closes the 25-field abc_ run at index 0x18 (24). Every index from 0x00 through 0x18 is used,
     * so this run is contiguous, unlike several later stretches.
     */
    public static int abc_tint_switch_track = 0x7F050018;
    /**
     * accent_ follows the abc_ names because its second letter 'c' sorts above 'b'. Its index,
     * 0x19, continues the count with no skip.
     */
    public static int accent_material_dark = 0x7F050019;
    public static int accent_material_light = 0x7F05001A;
    /**
     * Jumps from 0x1A on the line above to 0x34, so no field here uses the 25 indexes 0x1B through
     * 0x33. A value in that range passed around in other code would have no matching name in this
     * class.
     */
    public static int androidx_core_ripple_material_light = 0x7F050034;
    public static int androidx_core_secondary_text_default_material_light = 0x7F050035;
    /**
     * background takes 0x36, one below background_floating_material_dark at 0x37. A name that is a
     * prefix of another always sorts first in this list, and that rule puts every bare name ahead
     * of its suffixed forms.
     */
    public static int background = 0x7F050036;
    public static int background_floating_material_dark = 0x7F050037;
    public static int background_floating_material_light = 0x7F050038;
    /**
     * background_level2 follows both background_floating entries (0x37, 0x38) because 'l' sorts
     * above 'f'. It takes 0x39, and level3 takes 0x3A.
     */
    public static int background_level2 = 0x7F050039;
    public static int background_level3 = 0x7F05003A;
    public static int background_material_dark = 0x7F05003B;
    public static int background_material_light = 0x7F05003C;
    /**
     * black takes 0x3E while the line above ends at 0x3C, so index 0x3D has no field here. This is
     * a one-slot skip, the smallest kind in the file.
     */
    public static int black = 0x7F05003E;
    /**
     * Index 0x40, which is 64 in decimal. The step from 0x3E skips 0x3F, so the bright_foreground
     * run of six fields covers 0x40 through 0x45.
     */
    public static int bright_foreground_disabled_material_dark = 0x7F050040;
    public static int bright_foreground_disabled_material_light = 0x7F050041;
    public static int bright_foreground_inverse_material_dark = 0x7F050042;
    public static int bright_foreground_inverse_material_light = 0x7F050043;
    public static int bright_foreground_material_dark = 0x7F050044;
    public static int bright_foreground_material_light = 0x7F050045;
    /**
     * button_material_dark takes 0x4A while the line above ends at 0x45, leaving 0x46 through 0x49
     * (four indexes) unused by this class.
     */
    public static int button_material_dark = 0x7F05004A;
    public static int button_material_light = 0x7F05004B;
    /**
     * The call_notification pair sits at 0x4C and 0x4D. "answer" sorts below "decline", so the
     * answer entry gets the lower index.
     */
    public static int call_notification_answer_color = 0x7F05004C;
    public static int call_notification_decline_color = 0x7F05004D;
    /**
     * The cardview_ entries take 0x4E through 0x51 with no skip. Within them "dark" and "light"
     * come before "shadow", and "end" before "start", in plain alphabetical order.
     */
    public static int cardview_dark_background = 0x7F05004E;
    public static int cardview_light_background = 0x7F05004F;
    public static int cardview_shadow_end_color = 0x7F050050;
    public static int cardview_shadow_start_color = 0x7F050051;
    /**
     * colorAccent takes 0x52, directly after cardview_shadow_start_color at 0x51. Because 'o'
     * sorts above 'a', every name beginning with "co" follows the cardview_ ones.
     */
    public static int colorAccent = 0x7F050052;
    /**
     * colorPrimary takes 0x5F while colorAccent sits at 0x52, so the 12 indexes 0x53 through 0x5E
     * have no field here. Uppercase letters sort below the underscore, which is why colorAccent,
     * colorPrimary and colorPrimaryDark all come before every color_ name.
     */
    public static int colorPrimary = 0x7F05005F;
    public static int colorPrimaryDark = 0x7F050060;
    /**
     * Starts the color_ run at 0x6B. After colorPrimaryDark at 0x60, the ten indexes 0x61 through
     * 0x6A are unused. From here the run is contiguous up to 0xA4.
     */
    public static int color_10_86FC70 = 0x7F05006B;
    public static int color_14142B = 0x7F05006C;
    public static int color_14171F = 0x7F05006D;
    public static int color_15151A = 0x7F05006E;
    public static int color_19_86FC70 = 0x7F05006F;
    public static int color_1E212D = 0x7F050070;
    public static int color_1F1F26 = 0x7F050071;
    public static int color_20_28C189 = 0x7F050072;
    public static int color_20_86FC70 = 0x7F050073;
    public static int color_20_8C8E9E = 0x7F050074;
    public static int color_20_F23C75 = 0x7F050075;
    public static int color_262A39 = 0x7F050076;
    /**
     * color_26FFFFFF follows color_262A39 because, after the shared "color_26", the digit '2'
     * sorts below the letter 'F'. Throughout the file, digits sort before uppercase letters.
     */
    public static int color_26FFFFFF = 0x7F050077;
    public static int color_28283C = 0x7F050078;
    public static int color_28C189 = 0x7F050079;
    public static int color_2A2A33 = 0x7F05007A;
    public static int color_338C8E9E = 0x7F05007B;
    public static int color_33_FFCC00 = 0x7F05007C;
    /**
     * color_33ffffff follows color_33_FFCC00 and takes the next index, 0x7D. Lowercase 'f' sorts
     * above the underscore, and the underscore sorts above both digits and uppercase letters.
     */
    public static int color_33ffffff = 0x7F05007D;
    public static int color_343440 = 0x7F05007E;
    public static int color_34344B = 0x7F05007F;
    public static int color_34D399 = 0x7F050080;
    public static int color_38_5951FF = 0x7F050081;
    public static int color_38_A0A0B4 = 0x7F050082;
    public static int color_38_FFB130 = 0x7F050083;
    public static int color_3C3C50 = 0x7F050084;
    public static int color_3E3E4D = 0x7F050085;
    public static int color_3E3E5A = 0x7F050086;
    public static int color_40_primary_brand = 0x7F050087;
    public static int color_40ffffff = 0x7F050088;
    public static int color_484859 = 0x7F050089;
    /**
     * color_4_FFFFFF comes after color_484859: once both names pass "color_4", the underscore
     * outranks the digit '8'. It therefore takes 0x8A, one above 0x89.
     */
    public static int color_4_FFFFFF = 0x7F05008A;
    /**
     * color_4ba3e3 comes after color_4_FFFFFF because lowercase 'b' outranks the underscore. It
     * takes the next index, 0x8B, before color_56B583 at 0x8C.
     */
    public static int color_4ba3e3 = 0x7F05008B;
    public static int color_56B583 = 0x7F05008C;
    public static int color_656673 = 0x7F05008D;
    public static int color_66_5951FF = 0x7F05008E;
    public static int color_787878 = 0x7F05008F;
    public static int color_86FC70 = 0x7F050090;
    public static int color_888888 = 0x7F050091;
    public static int color_8946F8 = 0x7F050092;
    public static int color_8C8E9E = 0x7F050093;
    /**
     * color_8C8E9E_20 takes 0x94, right after color_8C8E9E at 0x93, because the shorter name is a
     * prefix of this one. The _30 form follows at 0x95 because '3' sorts above '2'.
     */
    public static int color_8C8E9E_20 = 0x7F050094;
    public static int color_8C8E9E_30 = 0x7F050095;
    public static int color_A0A0B4 = 0x7F050096;
    public static int color_ABAFB1 = 0x7F050097;
    public static int color_B4B4CB = 0x7F050098;
    public static int color_F23C75 = 0x7F050099;
    public static int color_F43F5E = 0x7F05009A;
    public static int color_F5F7FA = 0x7F05009B;
    public static int color_F8BA16 = 0x7F05009C;
    public static int color_FF5050 = 0x7F05009D;
    public static int color_FFB100 = 0x7F05009E;
    public static int color_FFB130 = 0x7F05009F;
    public static int color_FFC500 = 0x7F0500A0;
    public static int color_FFCC00 = 0x7F0500A1;
    /**
     * color_bg_lv2 follows color_FFCC00 (0xA1) and takes 0xA2, because lowercase 'b' sorts above
     * every uppercase letter and digit used in the names before it.
     */
    public static int color_bg_lv2 = 0x7F0500A2;
    public static int color_primary_brand = 0x7F0500A3;
    /**
     * Closes the color_ run at 0xA4. The run spans 0x6B to 0xA4, and 0xA4 - 0x6B + 1 = 58 fields,
     * with no index skipped in between.
     */
    public static int color_primary_text_button = 0x7F0500A4;
    /**
     * Starts the common_ group at 0xAF. After 0xA4 the ten indexes 0xA5 through 0xAE are unused.
     * "common" sorts after "color" because 'm' outranks 'l'.
     */
    public static int common_google_signin_btn_text_dark = 0x7F0500AF;
    public static int common_google_signin_btn_text_dark_default = 0x7F0500B0;
    public static int common_google_signin_btn_text_dark_disabled = 0x7F0500B1;
    public static int common_google_signin_btn_text_dark_focused = 0x7F0500B2;
    public static int common_google_signin_btn_text_dark_pressed = 0x7F0500B3;
    /**
     * The light half of the group starts at 0xB4, five above the dark base at 0xAF. Each half has
     * a bare name plus default, disabled, focused and pressed, in that alphabetical order, giving
     * five entries each.
     */
    public static int common_google_signin_btn_text_light = 0x7F0500B4;
    public static int common_google_signin_btn_text_light_default = 0x7F0500B5;
    public static int common_google_signin_btn_text_light_disabled = 0x7F0500B6;
    public static int common_google_signin_btn_text_light_focused = 0x7F0500B7;
    public static int common_google_signin_btn_text_light_pressed = 0x7F0500B8;
    /**
     * Ends the common_ group at 0xB9. The group spans 0xAF to 0xB9, which is 11 fields: two
     * five-field halves plus this tint entry, which sorts after "text".
     */
    public static int common_google_signin_btn_tint = 0x7F0500B9;
    /**
     * crypto_yellow takes 0xF6, while the previous field is 0xB9. The 60 indexes 0xBA through 0xF5
     * are unused, the largest such jump in this file.
     */
    public static int crypto_yellow = 0x7F0500F6;
    /**
     * design_ begins at 0xFA, skipping 0xF7 through 0xF9. design_box_stroke_color follows at 0xFB,
     * since "bottom" sorts below "box" ('t' below 'x').
     */
    public static int design_bottom_navigation_shadow_color = 0x7F0500FA;
    public static int design_box_stroke_color = 0x7F0500FB;
    /**
     * Starts a 13-field design_dark_default_color_ run, 0xFC through 0x108. "dark" sorts below
     * "default" ('a' below 'e'), so this run comes ahead of the matching design_default_color_
     * run.
     */
    public static int design_dark_default_color_background = 0x7F0500FC;
    public static int design_dark_default_color_error = 0x7F0500FD;
    public static int design_dark_default_color_on_background = 0x7F0500FE;
    public static int design_dark_default_color_on_error = 0x7F0500FF;
    /**
     * Index 0x100, which is 256 in decimal: the first entry whose index needs a third hex digit.
     * The type byte stays 0x05 because the 16-bit entry field absorbs the carry.
     */
    public static int design_dark_default_color_on_primary = 0x7F050100;
    public static int design_dark_default_color_on_secondary = 0x7F050101;
    public static int design_dark_default_color_on_surface = 0x7F050102;
    public static int design_dark_default_color_primary = 0x7F050103;
    public static int design_dark_default_color_primary_dark = 0x7F050104;
    public static int design_dark_default_color_primary_variant = 0x7F050105;
    public static int design_dark_default_color_secondary = 0x7F050106;
    public static int design_dark_default_color_secondary_variant = 0x7F050107;
    public static int design_dark_default_color_surface = 0x7F050108;
    /**
     * Starts the design_default_color_ run at 0x109, right after the dark run ends at 0x108. It
     * holds the same 13 suffixes in the same order and ends at 0x115.
     */
    public static int design_default_color_background = 0x7F050109;
    public static int design_default_color_error = 0x7F05010A;
    public static int design_default_color_on_background = 0x7F05010B;
    public static int design_default_color_on_error = 0x7F05010C;
    public static int design_default_color_on_primary = 0x7F05010D;
    public static int design_default_color_on_secondary = 0x7F05010E;
    public static int design_default_color_on_surface = 0x7F05010F;
    public static int design_default_color_primary = 0x7F050110;
    public static int design_default_color_primary_dark = 0x7F050111;
    public static int design_default_color_primary_variant = 0x7F050112;
    public static int design_default_color_secondary = 0x7F050113;
    public static int design_default_color_secondary_variant = 0x7F050114;
    public static int design_default_color_surface = 0x7F050115;
    /**
     * design_error takes 0x116, one above design_default_color_surface. "design_e" sorts after
     * every "design_d" name because 'e' outranks 'd'.
     */
    public static int design_error = 0x7F050116;
    /**
     * The three fab_shadow entries run end, mid, start at 0x117, 0x118 and 0x119: alphabetical
     * order of the suffix, not a position along the shadow.
     */
    public static int design_fab_shadow_end_color = 0x7F050117;
    public static int design_fab_shadow_mid_color = 0x7F050118;
    public static int design_fab_shadow_start_color = 0x7F050119;
    public static int design_fab_stroke_end_inner_color = 0x7F05011A;
    public static int design_fab_stroke_end_outer_color = 0x7F05011B;
    public static int design_fab_stroke_top_inner_color = 0x7F05011C;
    public static int design_fab_stroke_top_outer_color = 0x7F05011D;
    public static int design_icon_tint = 0x7F05011E;
    public static int design_snackbar_background_color = 0x7F05011F;
    /**
     * dim_ names start at 0x120, directly after design_snackbar_background_color at 0x11F. "dim"
     * follows "design" because 'i' outranks 'e'.
     */
    public static int dim_foreground_disabled_material_dark = 0x7F050120;
    public static int dim_foreground_disabled_material_light = 0x7F050121;
    public static int dim_foreground_material_dark = 0x7F050122;
    public static int dim_foreground_material_light = 0x7F050123;
    /**
     * error_color_material_dark takes 0x127 while dim_foreground_material_light ends at 0x123.
     * That leaves 0x124 through 0x126 unused.
     */
    public static int error_color_material_dark = 0x7F050127;
    public static int error_color_material_light = 0x7F050128;
    /**
     * foreground_material_dark takes 0x12A while the line above is 0x128, so 0x129 is unused.
     */
    public static int foreground_material_dark = 0x7F05012A;
    public static int foreground_material_light = 0x7F05012B;
    /**
     * forex_green takes 0x12C, after foreground_material_light at 0x12B. The two names part at
     * their fifth letter, where 'g' sorts below 'x'.
     */
    public static int forex_green = 0x7F05012C;
    public static int green = 0x7F05012D;
    /**
     * highlighted_text_material_dark takes 0x12F while green sits at 0x12D, so 0x12E is unused.
     * "gr" before "hi" follows plain letter order.
     */
    public static int highlighted_text_material_dark = 0x7F05012F;
    public static int highlighted_text_material_light = 0x7F050130;
    public static int ic_launcher_background = 0x7F050131;
    /**
     * The m3_ group starts at 0x15D while ic_launcher_background is 0x131, so the 43 indexes 0x132
     * through 0x15C are unused. "m3" sorts after "ic" and before "material", because the digit '3'
     * outranks nothing above 'a'.
     */
    public static int m3_appbar_overlay_color = 0x7F05015D;
    public static int m3_assist_chip_icon_tint_color = 0x7F05015E;
    public static int m3_assist_chip_stroke_color = 0x7F05015F;
    public static int m3_bottom_sheet_drag_handle_color = 0x7F050160;
    public static int m3_button_background_color_selector = 0x7F050161;
    public static int m3_button_foreground_color_selector = 0x7F050162;
    public static int m3_button_outline_color_selector = 0x7F050163;
    public static int m3_button_ripple_color = 0x7F050164;
    /**
     * m3_button_ripple_color takes 0x164 and its _selector form 0x165. As elsewhere, the shorter
     * name is a prefix of the longer and sorts first.
     */
    public static int m3_button_ripple_color_selector = 0x7F050165;
    public static int m3_calendar_item_disabled_text = 0x7F050166;
    public static int m3_calendar_item_stroke_color = 0x7F050167;
    public static int m3_card_foreground_color = 0x7F050168;
    public static int m3_card_ripple_color = 0x7F050169;
    public static int m3_card_stroke_color = 0x7F05016A;
    public static int m3_checkbox_button_icon_tint = 0x7F05016B;
    public static int m3_checkbox_button_tint = 0x7F05016C;
    public static int m3_chip_assist_text_color = 0x7F05016D;
    public static int m3_chip_background_color = 0x7F05016E;
    public static int m3_chip_ripple_color = 0x7F05016F;
    public static int m3_chip_stroke_color = 0x7F050170;
    public static int m3_chip_text_color = 0x7F050171;
    /**
     * The m3_dark_ names (0x172 through 0x176) sort before m3_default_ (0x177, 0x178) because "da"
     * is below "de". Their indexes are contiguous across that boundary.
     */
    public static int m3_dark_default_color_primary_text = 0x7F050172;
    public static int m3_dark_default_color_secondary_text = 0x7F050173;
    public static int m3_dark_highlighted_text = 0x7F050174;
    public static int m3_dark_hint_foreground = 0x7F050175;
    public static int m3_dark_primary_text_disable_only = 0x7F050176;
    public static int m3_default_color_primary_text = 0x7F050177;
    public static int m3_default_color_secondary_text = 0x7F050178;
    /**
     * m3_dynamic_ names start at 0x179, directly after m3_default_color_secondary_text at 0x178,
     * and run without a skip through m3_dynamic_primary_text_disable_only at 0x182.
     */
    public static int m3_dynamic_dark_default_color_primary_text = 0x7F050179;
    public static int m3_dynamic_dark_default_color_secondary_text = 0x7F05017A;
    public static int m3_dynamic_dark_highlighted_text = 0x7F05017B;
    public static int m3_dynamic_dark_hint_foreground = 0x7F05017C;
    public static int m3_dynamic_dark_primary_text_disable_only = 0x7F05017D;
    public static int m3_dynamic_default_color_primary_text = 0x7F05017E;
    public static int m3_dynamic_default_color_secondary_text = 0x7F05017F;
    public static int m3_dynamic_highlighted_text = 0x7F050180;
    public static int m3_dynamic_hint_foreground = 0x7F050181;
    public static int m3_dynamic_primary_text_disable_only = 0x7F050182;
    public static int m3_efab_ripple_color_selector = 0x7F050183;
    public static int m3_elevated_chip_background_color = 0x7F050184;
    public static int m3_fab_efab_background_color_selector = 0x7F050185;
    public static int m3_fab_efab_foreground_color_selector = 0x7F050186;
    public static int m3_fab_ripple_color_selector = 0x7F050187;
    public static int m3_filled_icon_button_container_color_selector = 0x7F050188;
    public static int m3_highlighted_text = 0x7F050189;
    public static int m3_hint_foreground = 0x7F05018A;
    public static int m3_icon_button_icon_color_selector = 0x7F05018B;
    public static int m3_navigation_bar_item_with_indicator_icon_tint = 0x7F05018C;
    public static int m3_navigation_bar_item_with_indicator_label_tint = 0x7F05018D;
    public static int m3_navigation_bar_ripple_color_selector = 0x7F05018E;
    public static int m3_navigation_item_background_color = 0x7F05018F;
    public static int m3_navigation_item_icon_tint = 0x7F050190;
    public static int m3_navigation_item_ripple_color = 0x7F050191;
    public static int m3_navigation_item_text_color = 0x7F050192;
    public static int m3_navigation_rail_item_with_indicator_icon_tint = 0x7F050193;
    public static int m3_navigation_rail_item_with_indicator_label_tint = 0x7F050194;
    public static int m3_navigation_rail_ripple_color_selector = 0x7F050195;
    public static int m3_popupmenu_overlay_color = 0x7F050196;
    public static int m3_primary_text_disable_only = 0x7F050197;
    public static int m3_radiobutton_button_tint = 0x7F050198;
    public static int m3_radiobutton_ripple_tint = 0x7F050199;
    /**
     * m3_ref_palette_black takes 0x19A. "black" sorts below "dynamic", so it precedes the 24-field
     * dynamic neutral run that starts at 0x19B.
     */
    public static int m3_ref_palette_black = 0x7F05019A;
    public static int m3_ref_palette_dynamic_neutral0 = 0x7F05019B;
    public static int m3_ref_palette_dynamic_neutral10 = 0x7F05019C;
    /**
     * dynamic_neutral100 takes 0x19D, between neutral10 (0x19C) and neutral12 (0x19E). Names sort
     * character by character, not by numeric value: "10" is a prefix of "100", and '0' sorts below
     * '2'.
     */
    public static int m3_ref_palette_dynamic_neutral100 = 0x7F05019D;
    public static int m3_ref_palette_dynamic_neutral12 = 0x7F05019E;
    public static int m3_ref_palette_dynamic_neutral17 = 0x7F05019F;
    public static int m3_ref_palette_dynamic_neutral20 = 0x7F0501A0;
    public static int m3_ref_palette_dynamic_neutral22 = 0x7F0501A1;
    public static int m3_ref_palette_dynamic_neutral24 = 0x7F0501A2;
    public static int m3_ref_palette_dynamic_neutral30 = 0x7F0501A3;
    /**
     * dynamic_neutral4 takes 0x1A4, after neutral30 (0x1A3) and before neutral40 (0x1A5). By text
     * order "4" follows "30" and precedes "40", even though 4 is the smallest of these numbers.
     */
    public static int m3_ref_palette_dynamic_neutral4 = 0x7F0501A4;
    public static int m3_ref_palette_dynamic_neutral40 = 0x7F0501A5;
    public static int m3_ref_palette_dynamic_neutral50 = 0x7F0501A6;
    public static int m3_ref_palette_dynamic_neutral6 = 0x7F0501A7;
    public static int m3_ref_palette_dynamic_neutral60 = 0x7F0501A8;
    public static int m3_ref_palette_dynamic_neutral70 = 0x7F0501A9;
    public static int m3_ref_palette_dynamic_neutral80 = 0x7F0501AA;
    public static int m3_ref_palette_dynamic_neutral87 = 0x7F0501AB;
    public static int m3_ref_palette_dynamic_neutral90 = 0x7F0501AC;
    public static int m3_ref_palette_dynamic_neutral92 = 0x7F0501AD;
    public static int m3_ref_palette_dynamic_neutral94 = 0x7F0501AE;
    public static int m3_ref_palette_dynamic_neutral95 = 0x7F0501AF;
    public static int m3_ref_palette_dynamic_neutral96 = 0x7F0501B0;
    public static int m3_ref_palette_dynamic_neutral98 = 0x7F0501B1;
    public static int m3_ref_palette_dynamic_neutral99 = 0x7F0501B2;
    /**
     * The dynamic_neutral_variant run starts at 0x1B3 and ends at 0x1CA. 0x1CA - 0x1B3 + 1 = 24
     * fields, the same count and suffix set as the dynamic_neutral run before it.
     */
    public static int m3_ref_palette_dynamic_neutral_variant0 = 0x7F0501B3;
    public static int m3_ref_palette_dynamic_neutral_variant10 = 0x7F0501B4;
    public static int m3_ref_palette_dynamic_neutral_variant100 = 0x7F0501B5;
    public static int m3_ref_palette_dynamic_neutral_variant12 = 0x7F0501B6;
    public static int m3_ref_palette_dynamic_neutral_variant17 = 0x7F0501B7;
    public static int m3_ref_palette_dynamic_neutral_variant20 = 0x7F0501B8;
    public static int m3_ref_palette_dynamic_neutral_variant22 = 0x7F0501B9;
    public static int m3_ref_palette_dynamic_neutral_variant24 = 0x7F0501BA;
    public static int m3_ref_palette_dynamic_neutral_variant30 = 0x7F0501BB;
    public static int m3_ref_palette_dynamic_neutral_variant4 = 0x7F0501BC;
    public static int m3_ref_palette_dynamic_neutral_variant40 = 0x7F0501BD;
    public static int m3_ref_palette_dynamic_neutral_variant50 = 0x7F0501BE;
    public static int m3_ref_palette_dynamic_neutral_variant6 = 0x7F0501BF;
    public static int m3_ref_palette_dynamic_neutral_variant60 = 0x7F0501C0;
    public static int m3_ref_palette_dynamic_neutral_variant70 = 0x7F0501C1;
    public static int m3_ref_palette_dynamic_neutral_variant80 = 0x7F0501C2;
    public static int m3_ref_palette_dynamic_neutral_variant87 = 0x7F0501C3;
    public static int m3_ref_palette_dynamic_neutral_variant90 = 0x7F0501C4;
    public static int m3_ref_palette_dynamic_neutral_variant92 = 0x7F0501C5;
    public static int m3_ref_palette_dynamic_neutral_variant94 = 0x7F0501C6;
    public static int m3_ref_palette_dynamic_neutral_variant95 = 0x7F0501C7;
    public static int m3_ref_palette_dynamic_neutral_variant96 = 0x7F0501C8;
    public static int m3_ref_palette_dynamic_neutral_variant98 = 0x7F0501C9;
    public static int m3_ref_palette_dynamic_neutral_variant99 = 0x7F0501CA;
    /**
     * The dynamic_primary run holds 13 fields, 0x1CB through 0x1D7: suffixes 0, 10, 100, 20 up to
     * 90, 95 and 99. The 12/17/22-style suffixes seen on the neutral runs do not appear here.
     */
    public static int m3_ref_palette_dynamic_primary0 = 0x7F0501CB;
    public static int m3_ref_palette_dynamic_primary10 = 0x7F0501CC;
    public static int m3_ref_palette_dynamic_primary100 = 0x7F0501CD;
    public static int m3_ref_palette_dynamic_primary20 = 0x7F0501CE;
    public static int m3_ref_palette_dynamic_primary30 = 0x7F0501CF;
    public static int m3_ref_palette_dynamic_primary40 = 0x7F0501D0;
    public static int m3_ref_palette_dynamic_primary50 = 0x7F0501D1;
    public static int m3_ref_palette_dynamic_primary60 = 0x7F0501D2;
    public static int m3_ref_palette_dynamic_primary70 = 0x7F0501D3;
    public static int m3_ref_palette_dynamic_primary80 = 0x7F0501D4;
    public static int m3_ref_palette_dynamic_primary90 = 0x7F0501D5;
    public static int m3_ref_palette_dynamic_primary95 = 0x7F0501D6;
    public static int m3_ref_palette_dynamic_primary99 = 0x7F0501D7;
    /**
     * The dynamic_secondary run continues at 0x1D8, right after primary99 at 0x1D7. It uses the
     * same 13 suffixes, and tertiary follows from 0x1E5 to 0x1F1.
     */
    public static int m3_ref_palette_dynamic_secondary0 = 0x7F0501D8;
    public static int m3_ref_palette_dynamic_secondary10 = 0x7F0501D9;
    public static int m3_ref_palette_dynamic_secondary100 = 0x7F0501DA;
    public static int m3_ref_palette_dynamic_secondary20 = 0x7F0501DB;
    public static int m3_ref_palette_dynamic_secondary30 = 0x7F0501DC;
    public static int m3_ref_palette_dynamic_secondary40 = 0x7F0501DD;
    public static int m3_ref_palette_dynamic_secondary50 = 0x7F0501DE;
    public static int m3_ref_palette_dynamic_secondary60 = 0x7F0501DF;
    public static int m3_ref_palette_dynamic_secondary70 = 0x7F0501E0;
    public static int m3_ref_palette_dynamic_secondary80 = 0x7F0501E1;
    public static int m3_ref_palette_dynamic_secondary90 = 0x7F0501E2;
    public static int m3_ref_palette_dynamic_secondary95 = 0x7F0501E3;
    public static int m3_ref_palette_dynamic_secondary99 = 0x7F0501E4;
    public static int m3_ref_palette_dynamic_tertiary0 = 0x7F0501E5;
    public static int m3_ref_palette_dynamic_tertiary10 = 0x7F0501E6;
    public static int m3_ref_palette_dynamic_tertiary100 = 0x7F0501E7;
    public static int m3_ref_palette_dynamic_tertiary20 = 0x7F0501E8;
    public static int m3_ref_palette_dynamic_tertiary30 = 0x7F0501E9;
    public static int m3_ref_palette_dynamic_tertiary40 = 0x7F0501EA;
    public static int m3_ref_palette_dynamic_tertiary50 = 0x7F0501EB;
    public static int m3_ref_palette_dynamic_tertiary60 = 0x7F0501EC;
    public static int m3_ref_palette_dynamic_tertiary70 = 0x7F0501ED;
    public static int m3_ref_palette_dynamic_tertiary80 = 0x7F0501EE;
    public static int m3_ref_palette_dynamic_tertiary90 = 0x7F0501EF;
    public static int m3_ref_palette_dynamic_tertiary95 = 0x7F0501F0;
    public static int m3_ref_palette_dynamic_tertiary99 = 0x7F0501F1;
    /**
     * The non-dynamic palette starts with error0 at 0x1F2. "error" sorts after "dynamic" ('e'
     * above 'd'), so every dynamic entry precedes it. Its 13 entries end at 0x1FE.
     */
    public static int m3_ref_palette_error0 = 0x7F0501F2;
    public static int m3_ref_palette_error10 = 0x7F0501F3;
    public static int m3_ref_palette_error100 = 0x7F0501F4;
    public static int m3_ref_palette_error20 = 0x7F0501F5;
    public static int m3_ref_palette_error30 = 0x7F0501F6;
    public static int m3_ref_palette_error40 = 0x7F0501F7;
    public static int m3_ref_palette_error50 = 0x7F0501F8;
    public static int m3_ref_palette_error60 = 0x7F0501F9;
    public static int m3_ref_palette_error70 = 0x7F0501FA;
    public static int m3_ref_palette_error80 = 0x7F0501FB;
    public static int m3_ref_palette_error90 = 0x7F0501FC;
    public static int m3_ref_palette_error95 = 0x7F0501FD;
    public static int m3_ref_palette_error99 = 0x7F0501FE;
    public static int m3_ref_palette_neutral0 = 0x7F0501FF;
    /**
     * Index 0x200, which is 512 in decimal. neutral0 is 0x1FF and neutral10 follows directly, so
     * the carry into the third hex digit happens between two consecutive entries.
     */
    public static int m3_ref_palette_neutral10 = 0x7F050200;
    public static int m3_ref_palette_neutral100 = 0x7F050201;
    public static int m3_ref_palette_neutral12 = 0x7F050202;
    public static int m3_ref_palette_neutral17 = 0x7F050203;
    public static int m3_ref_palette_neutral20 = 0x7F050204;
    public static int m3_ref_palette_neutral22 = 0x7F050205;
    public static int m3_ref_palette_neutral24 = 0x7F050206;
    public static int m3_ref_palette_neutral30 = 0x7F050207;
    public static int m3_ref_palette_neutral4 = 0x7F050208;
    public static int m3_ref_palette_neutral40 = 0x7F050209;
    public static int m3_ref_palette_neutral50 = 0x7F05020A;
    public static int m3_ref_palette_neutral6 = 0x7F05020B;
    public static int m3_ref_palette_neutral60 = 0x7F05020C;
    public static int m3_ref_palette_neutral70 = 0x7F05020D;
    public static int m3_ref_palette_neutral80 = 0x7F05020E;
    public static int m3_ref_palette_neutral87 = 0x7F05020F;
    public static int m3_ref_palette_neutral90 = 0x7F050210;
    public static int m3_ref_palette_neutral92 = 0x7F050211;
    public static int m3_ref_palette_neutral94 = 0x7F050212;
    public static int m3_ref_palette_neutral95 = 0x7F050213;
    public static int m3_ref_palette_neutral96 = 0x7F050214;
    public static int m3_ref_palette_neutral98 = 0x7F050215;
    public static int m3_ref_palette_neutral99 = 0x7F050216;
    /**
     * The non-dynamic neutral_variant run has 13 fields, 0x217 through 0x223, while the dynamic
     * neutral_variant run has 24. Code that pairs the two by suffix will find no entry here for
     * 12, 17, 22 and the like.
     */
    public static int m3_ref_palette_neutral_variant0 = 0x7F050217;
    public static int m3_ref_palette_neutral_variant10 = 0x7F050218;
    public static int m3_ref_palette_neutral_variant100 = 0x7F050219;
    public static int m3_ref_palette_neutral_variant20 = 0x7F05021A;
    public static int m3_ref_palette_neutral_variant30 = 0x7F05021B;
    public static int m3_ref_palette_neutral_variant40 = 0x7F05021C;
    public static int m3_ref_palette_neutral_variant50 = 0x7F05021D;
    public static int m3_ref_palette_neutral_variant60 = 0x7F05021E;
    public static int m3_ref_palette_neutral_variant70 = 0x7F05021F;
    public static int m3_ref_palette_neutral_variant80 = 0x7F050220;
    public static int m3_ref_palette_neutral_variant90 = 0x7F050221;
    public static int m3_ref_palette_neutral_variant95 = 0x7F050222;
    public static int m3_ref_palette_neutral_variant99 = 0x7F050223;
    public static int m3_ref_palette_primary0 = 0x7F050224;
    public static int m3_ref_palette_primary10 = 0x7F050225;
    public static int m3_ref_palette_primary100 = 0x7F050226;
    public static int m3_ref_palette_primary20 = 0x7F050227;
    public static int m3_ref_palette_primary30 = 0x7F050228;
    public static int m3_ref_palette_primary40 = 0x7F050229;
    public static int m3_ref_palette_primary50 = 0x7F05022A;
    public static int m3_ref_palette_primary60 = 0x7F05022B;
    public static int m3_ref_palette_primary70 = 0x7F05022C;
    public static int m3_ref_palette_primary80 = 0x7F05022D;
    public static int m3_ref_palette_primary90 = 0x7F05022E;
    public static int m3_ref_palette_primary95 = 0x7F05022F;
    public static int m3_ref_palette_primary99 = 0x7F050230;
    public static int m3_ref_palette_secondary0 = 0x7F050231;
    public static int m3_ref_palette_secondary10 = 0x7F050232;
    public static int m3_ref_palette_secondary100 = 0x7F050233;
    public static int m3_ref_palette_secondary20 = 0x7F050234;
    public static int m3_ref_palette_secondary30 = 0x7F050235;
    public static int m3_ref_palette_secondary40 = 0x7F050236;
    public static int m3_ref_palette_secondary50 = 0x7F050237;
    public static int m3_ref_palette_secondary60 = 0x7F050238;
    public static int m3_ref_palette_secondary70 = 0x7F050239;
    public static int m3_ref_palette_secondary80 = 0x7F05023A;
    public static int m3_ref_palette_secondary90 = 0x7F05023B;
    public static int m3_ref_palette_secondary95 = 0x7F05023C;
    public static int m3_ref_palette_secondary99 = 0x7F05023D;
    public static int m3_ref_palette_tertiary0 = 0x7F05023E;
    public static int m3_ref_palette_tertiary10 = 0x7F05023F;
    public static int m3_ref_palette_tertiary100 = 0x7F050240;
    public static int m3_ref_palette_tertiary20 = 0x7F050241;
    public static int m3_ref_palette_tertiary30 = 0x7F050242;
    public static int m3_ref_palette_tertiary40 = 0x7F050243;
    public static int m3_ref_palette_tertiary50 = 0x7F050244;
    public static int m3_ref_palette_tertiary60 = 0x7F050245;
    public static int m3_ref_palette_tertiary70 = 0x7F050246;
    public static int m3_ref_palette_tertiary80 = 0x7F050247;
    public static int m3_ref_palette_tertiary90 = 0x7F050248;
    public static int m3_ref_palette_tertiary95 = 0x7F050249;
    public static int m3_ref_palette_tertiary99 = 0x7F05024A;
    /**
     * m3_ref_palette_white takes 0x24B, after tertiary99 at 0x24A. 'w' outranks 't', so it closes
     * the ref_palette entries.
     */
    public static int m3_ref_palette_white = 0x7F05024B;
    public static int m3_selection_control_ripple_color_selector = 0x7F05024C;
    public static int m3_simple_item_ripple_color = 0x7F05024D;
    public static int m3_slider_active_track_color = 0x7F05024E;
    /**
     * m3_slider_inactive_track_color takes 0x251 while the active entry above is 0x24E. Indexes
     * 0x24F and 0x250 have no field here.
     */
    public static int m3_slider_inactive_track_color = 0x7F050251;
    /**
     * 0x253 follows 0x251, so index 0x252 is unused.
     */
    public static int m3_slider_thumb_color = 0x7F050253;
    /**
     * 0x255 follows 0x253, so index 0x254 is unused. From here the m3_sys_color runs proceed
     * without skips.
     */
    public static int m3_switch_thumb_tint = 0x7F050255;
    public static int m3_switch_track_tint = 0x7F050256;
    /**
     * Starts the 34-field m3_sys_color_dark_ run, 0x257 through 0x278. The dynamic_dark,
     * dynamic_light and light runs below each repeat the same 34 suffixes in the same order.
     */
    public static int m3_sys_color_dark_background = 0x7F050257;
    public static int m3_sys_color_dark_error = 0x7F050258;
    public static int m3_sys_color_dark_error_container = 0x7F050259;
    public static int m3_sys_color_dark_inverse_on_surface = 0x7F05025A;
    public static int m3_sys_color_dark_inverse_primary = 0x7F05025B;
    public static int m3_sys_color_dark_inverse_surface = 0x7F05025C;
    public static int m3_sys_color_dark_on_background = 0x7F05025D;
    public static int m3_sys_color_dark_on_error = 0x7F05025E;
    public static int m3_sys_color_dark_on_error_container = 0x7F05025F;
    public static int m3_sys_color_dark_on_primary = 0x7F050260;
    public static int m3_sys_color_dark_on_primary_container = 0x7F050261;
    public static int m3_sys_color_dark_on_secondary = 0x7F050262;
    public static int m3_sys_color_dark_on_secondary_container = 0x7F050263;
    public static int m3_sys_color_dark_on_surface = 0x7F050264;
    public static int m3_sys_color_dark_on_surface_variant = 0x7F050265;
    public static int m3_sys_color_dark_on_tertiary = 0x7F050266;
    public static int m3_sys_color_dark_on_tertiary_container = 0x7F050267;
    public static int m3_sys_color_dark_outline = 0x7F050268;
    public static int m3_sys_color_dark_outline_variant = 0x7F050269;
    public static int m3_sys_color_dark_primary = 0x7F05026A;
    public static int m3_sys_color_dark_primary_container = 0x7F05026B;
    public static int m3_sys_color_dark_secondary = 0x7F05026C;
    public static int m3_sys_color_dark_secondary_container = 0x7F05026D;
    public static int m3_sys_color_dark_surface = 0x7F05026E;
    public static int m3_sys_color_dark_surface_bright = 0x7F05026F;
    public static int m3_sys_color_dark_surface_container = 0x7F050270;
    public static int m3_sys_color_dark_surface_container_high = 0x7F050271;
    public static int m3_sys_color_dark_surface_container_highest = 0x7F050272;
    public static int m3_sys_color_dark_surface_container_low = 0x7F050273;
    public static int m3_sys_color_dark_surface_container_lowest = 0x7F050274;
    public static int m3_sys_color_dark_surface_dim = 0x7F050275;
    public static int m3_sys_color_dark_surface_variant = 0x7F050276;
    public static int m3_sys_color_dark_tertiary = 0x7F050277;
    public static int m3_sys_color_dark_tertiary_container = 0x7F050278;
    /**
     * The dynamic_dark run begins at 0x279, which is 0x257 + 0x22 (34). So the same suffix sits
     * exactly 34 indexes apart between the dark and dynamic_dark runs, for example background at
     * 0x257 and 0x279.
     */
    public static int m3_sys_color_dynamic_dark_background = 0x7F050279;
    public static int m3_sys_color_dynamic_dark_error = 0x7F05027A;
    public static int m3_sys_color_dynamic_dark_error_container = 0x7F05027B;
    public static int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7F05027C;
    public static int m3_sys_color_dynamic_dark_inverse_primary = 0x7F05027D;
    public static int m3_sys_color_dynamic_dark_inverse_surface = 0x7F05027E;
    public static int m3_sys_color_dynamic_dark_on_background = 0x7F05027F;
    public static int m3_sys_color_dynamic_dark_on_error = 0x7F050280;
    public static int m3_sys_color_dynamic_dark_on_error_container = 0x7F050281;
    public static int m3_sys_color_dynamic_dark_on_primary = 0x7F050282;
    public static int m3_sys_color_dynamic_dark_on_primary_container = 0x7F050283;
    public static int m3_sys_color_dynamic_dark_on_secondary = 0x7F050284;
    public static int m3_sys_color_dynamic_dark_on_secondary_container = 0x7F050285;
    public static int m3_sys_color_dynamic_dark_on_surface = 0x7F050286;
    public static int m3_sys_color_dynamic_dark_on_surface_variant = 0x7F050287;
    public static int m3_sys_color_dynamic_dark_on_tertiary = 0x7F050288;
    public static int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7F050289;
    public static int m3_sys_color_dynamic_dark_outline = 0x7F05028A;
    public static int m3_sys_color_dynamic_dark_outline_variant = 0x7F05028B;
    public static int m3_sys_color_dynamic_dark_primary = 0x7F05028C;
    public static int m3_sys_color_dynamic_dark_primary_container = 0x7F05028D;
    public static int m3_sys_color_dynamic_dark_secondary = 0x7F05028E;
    public static int m3_sys_color_dynamic_dark_secondary_container = 0x7F05028F;
    public static int m3_sys_color_dynamic_dark_surface = 0x7F050290;
    public static int m3_sys_color_dynamic_dark_surface_bright = 0x7F050291;
    public static int m3_sys_color_dynamic_dark_surface_container = 0x7F050292;
    public static int m3_sys_color_dynamic_dark_surface_container_high = 0x7F050293;
    public static int m3_sys_color_dynamic_dark_surface_container_highest = 0x7F050294;
    public static int m3_sys_color_dynamic_dark_surface_container_low = 0x7F050295;
    public static int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7F050296;
    public static int m3_sys_color_dynamic_dark_surface_dim = 0x7F050297;
    public static int m3_sys_color_dynamic_dark_surface_variant = 0x7F050298;
    public static int m3_sys_color_dynamic_dark_tertiary = 0x7F050299;
    public static int m3_sys_color_dynamic_dark_tertiary_container = 0x7F05029A;
    /**
     * The dynamic_light run begins at 0x29B = 0x279 + 0x22, again 34 after the previous run's
     * first entry, and it ends at 0x2BC.
     */
    public static int m3_sys_color_dynamic_light_background = 0x7F05029B;
    public static int m3_sys_color_dynamic_light_error = 0x7F05029C;
    public static int m3_sys_color_dynamic_light_error_container = 0x7F05029D;
    public static int m3_sys_color_dynamic_light_inverse_on_surface = 0x7F05029E;
    public static int m3_sys_color_dynamic_light_inverse_primary = 0x7F05029F;
    public static int m3_sys_color_dynamic_light_inverse_surface = 0x7F0502A0;
    public static int m3_sys_color_dynamic_light_on_background = 0x7F0502A1;
    public static int m3_sys_color_dynamic_light_on_error = 0x7F0502A2;
    public static int m3_sys_color_dynamic_light_on_error_container = 0x7F0502A3;
    public static int m3_sys_color_dynamic_light_on_primary = 0x7F0502A4;
    public static int m3_sys_color_dynamic_light_on_primary_container = 0x7F0502A5;
    public static int m3_sys_color_dynamic_light_on_secondary = 0x7F0502A6;
    public static int m3_sys_color_dynamic_light_on_secondary_container = 0x7F0502A7;
    public static int m3_sys_color_dynamic_light_on_surface = 0x7F0502A8;
    public static int m3_sys_color_dynamic_light_on_surface_variant = 0x7F0502A9;
    public static int m3_sys_color_dynamic_light_on_tertiary = 0x7F0502AA;
    public static int m3_sys_color_dynamic_light_on_tertiary_container = 0x7F0502AB;
    public static int m3_sys_color_dynamic_light_outline = 0x7F0502AC;
    public static int m3_sys_color_dynamic_light_outline_variant = 0x7F0502AD;
    public static int m3_sys_color_dynamic_light_primary = 0x7F0502AE;
    public static int m3_sys_color_dynamic_light_primary_container = 0x7F0502AF;
    public static int m3_sys_color_dynamic_light_secondary = 0x7F0502B0;
    public static int m3_sys_color_dynamic_light_secondary_container = 0x7F0502B1;
    public static int m3_sys_color_dynamic_light_surface = 0x7F0502B2;
    public static int m3_sys_color_dynamic_light_surface_bright = 0x7F0502B3;
    public static int m3_sys_color_dynamic_light_surface_container = 0x7F0502B4;
    public static int m3_sys_color_dynamic_light_surface_container_high = 0x7F0502B5;
    public static int m3_sys_color_dynamic_light_surface_container_highest = 0x7F0502B6;
    public static int m3_sys_color_dynamic_light_surface_container_low = 0x7F0502B7;
    public static int m3_sys_color_dynamic_light_surface_container_lowest = 0x7F0502B8;
    public static int m3_sys_color_dynamic_light_surface_dim = 0x7F0502B9;
    public static int m3_sys_color_dynamic_light_surface_variant = 0x7F0502BA;
    public static int m3_sys_color_dynamic_light_tertiary = 0x7F0502BB;
    public static int m3_sys_color_dynamic_light_tertiary_container = 0x7F0502BC;
    /**
     * Twelve dynamic fixed-tone entries follow at 0x2BD through 0x2C8. "dynamic_o" and "dynamic_p"
     * sort after "dynamic_light", so they come after the full dynamic_light run.
     */
    public static int m3_sys_color_dynamic_on_primary_fixed = 0x7F0502BD;
    public static int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7F0502BE;
    public static int m3_sys_color_dynamic_on_secondary_fixed = 0x7F0502BF;
    public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7F0502C0;
    public static int m3_sys_color_dynamic_on_tertiary_fixed = 0x7F0502C1;
    public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7F0502C2;
    public static int m3_sys_color_dynamic_primary_fixed = 0x7F0502C3;
    public static int m3_sys_color_dynamic_primary_fixed_dim = 0x7F0502C4;
    public static int m3_sys_color_dynamic_secondary_fixed = 0x7F0502C5;
    public static int m3_sys_color_dynamic_secondary_fixed_dim = 0x7F0502C6;
    public static int m3_sys_color_dynamic_tertiary_fixed = 0x7F0502C7;
    public static int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7F0502C8;
    /**
     * The light run begins at 0x2C9, after the dynamic fixed entries. It is not 34 past
     * dynamic_light's start (0x29B + 0x22 = 0x2BD) because those 12 entries sit in between; 0x2BD
     * + 12 = 0x2C9.
     */
    public static int m3_sys_color_light_background = 0x7F0502C9;
    public static int m3_sys_color_light_error = 0x7F0502CA;
    public static int m3_sys_color_light_error_container = 0x7F0502CB;
    public static int m3_sys_color_light_inverse_on_surface = 0x7F0502CC;
    public static int m3_sys_color_light_inverse_primary = 0x7F0502CD;
    public static int m3_sys_color_light_inverse_surface = 0x7F0502CE;
    public static int m3_sys_color_light_on_background = 0x7F0502CF;
    public static int m3_sys_color_light_on_error = 0x7F0502D0;
    public static int m3_sys_color_light_on_error_container = 0x7F0502D1;
    public static int m3_sys_color_light_on_primary = 0x7F0502D2;
    public static int m3_sys_color_light_on_primary_container = 0x7F0502D3;
    public static int m3_sys_color_light_on_secondary = 0x7F0502D4;
    public static int m3_sys_color_light_on_secondary_container = 0x7F0502D5;
    public static int m3_sys_color_light_on_surface = 0x7F0502D6;
    public static int m3_sys_color_light_on_surface_variant = 0x7F0502D7;
    public static int m3_sys_color_light_on_tertiary = 0x7F0502D8;
    public static int m3_sys_color_light_on_tertiary_container = 0x7F0502D9;
    public static int m3_sys_color_light_outline = 0x7F0502DA;
    public static int m3_sys_color_light_outline_variant = 0x7F0502DB;
    public static int m3_sys_color_light_primary = 0x7F0502DC;
    public static int m3_sys_color_light_primary_container = 0x7F0502DD;
    public static int m3_sys_color_light_secondary = 0x7F0502DE;
    public static int m3_sys_color_light_secondary_container = 0x7F0502DF;
    public static int m3_sys_color_light_surface = 0x7F0502E0;
    public static int m3_sys_color_light_surface_bright = 0x7F0502E1;
    public static int m3_sys_color_light_surface_container = 0x7F0502E2;
    public static int m3_sys_color_light_surface_container_high = 0x7F0502E3;
    public static int m3_sys_color_light_surface_container_highest = 0x7F0502E4;
    public static int m3_sys_color_light_surface_container_low = 0x7F0502E5;
    public static int m3_sys_color_light_surface_container_lowest = 0x7F0502E6;
    public static int m3_sys_color_light_surface_dim = 0x7F0502E7;
    public static int m3_sys_color_light_surface_variant = 0x7F0502E8;
    public static int m3_sys_color_light_tertiary = 0x7F0502E9;
    public static int m3_sys_color_light_tertiary_container = 0x7F0502EA;
    /**
     * The non-dynamic fixed-tone entries occupy 0x2EB through 0x2F6. That is 12 fields with the
     * same suffixes, and they sit 0x2E (46) above their dynamic counterparts, for example 0x2BD +
     * 0x2E = 0x2EB.
     */
    public static int m3_sys_color_on_primary_fixed = 0x7F0502EB;
    public static int m3_sys_color_on_primary_fixed_variant = 0x7F0502EC;
    public static int m3_sys_color_on_secondary_fixed = 0x7F0502ED;
    public static int m3_sys_color_on_secondary_fixed_variant = 0x7F0502EE;
    public static int m3_sys_color_on_tertiary_fixed = 0x7F0502EF;
    public static int m3_sys_color_on_tertiary_fixed_variant = 0x7F0502F0;
    public static int m3_sys_color_primary_fixed = 0x7F0502F1;
    public static int m3_sys_color_primary_fixed_dim = 0x7F0502F2;
    public static int m3_sys_color_secondary_fixed = 0x7F0502F3;
    public static int m3_sys_color_secondary_fixed_dim = 0x7F0502F4;
    public static int m3_sys_color_tertiary_fixed = 0x7F0502F5;
    public static int m3_sys_color_tertiary_fixed_dim = 0x7F0502F6;
    /**
     * m3_tabs_ names start at 0x2F7, directly after m3_sys_color_tertiary_fixed_dim at 0x2F6. "ta"
     * sorts above "sy".
     */
    public static int m3_tabs_icon_color = 0x7F0502F7;
    public static int m3_tabs_icon_color_secondary = 0x7F0502F8;
    public static int m3_tabs_ripple_color = 0x7F0502F9;
    public static int m3_tabs_ripple_color_secondary = 0x7F0502FA;
    public static int m3_tabs_text_color = 0x7F0502FB;
    public static int m3_tabs_text_color_secondary = 0x7F0502FC;
    public static int m3_text_button_background_color_selector = 0x7F0502FD;
    public static int m3_text_button_foreground_color_selector = 0x7F0502FE;
    public static int m3_text_button_ripple_color_selector = 0x7F0502FF;
    /**
     * Index 0x300, which is 768 in decimal, reached with no skip from 0x2FF on the line above.
     */
    public static int m3_textfield_filled_background_color = 0x7F050300;
    public static int m3_textfield_indicator_text_color = 0x7F050301;
    public static int m3_textfield_input_text_color = 0x7F050302;
    public static int m3_textfield_label_color = 0x7F050303;
    public static int m3_textfield_stroke_color = 0x7F050304;
    public static int m3_timepicker_button_background_color = 0x7F050305;
    public static int m3_timepicker_button_ripple_color = 0x7F050306;
    public static int m3_timepicker_button_text_color = 0x7F050307;
    public static int m3_timepicker_clock_text_color = 0x7F050308;
    public static int m3_timepicker_display_background_color = 0x7F050309;
    public static int m3_timepicker_display_ripple_color = 0x7F05030A;
    public static int m3_timepicker_display_text_color = 0x7F05030B;
    public static int m3_timepicker_secondary_text_button_ripple_color = 0x7F05030C;
    public static int m3_timepicker_secondary_text_button_text_color = 0x7F05030D;
    public static int m3_timepicker_time_input_stroke_color = 0x7F05030E;
    public static int m3_tonal_button_ripple_color_selector = 0x7F05030F;
    /**
     * material_ names begin at 0x310. Every m3_ name precedes them because the digit '3' sorts
     * below the letter 'a'.
     */
    public static int material_blue_grey_800 = 0x7F050310;
    public static int material_blue_grey_900 = 0x7F050311;
    public static int material_blue_grey_950 = 0x7F050312;
    public static int material_cursor_color = 0x7F050313;
    public static int material_deep_teal_200 = 0x7F050314;
    public static int material_deep_teal_500 = 0x7F050315;
    public static int material_divider_color = 0x7F050316;
    public static int material_dynamic_color_dark_error = 0x7F050317;
    public static int material_dynamic_color_dark_error_container = 0x7F050318;
    public static int material_dynamic_color_dark_on_error = 0x7F050319;
    public static int material_dynamic_color_dark_on_error_container = 0x7F05031A;
    public static int material_dynamic_color_light_error = 0x7F05031B;
    public static int material_dynamic_color_light_error_container = 0x7F05031C;
    public static int material_dynamic_color_light_on_error = 0x7F05031D;
    public static int material_dynamic_color_light_on_error_container = 0x7F05031E;
    /**
     * Five material_dynamic_ tone runs of 13 fields each follow: neutral, neutral_variant,
     * primary, secondary and tertiary. Together they span 0x31F to 0x35F, which is 0x41 = 65 = 5 ×
     * 13 entries.
     */
    public static int material_dynamic_neutral0 = 0x7F05031F;
    public static int material_dynamic_neutral10 = 0x7F050320;
    public static int material_dynamic_neutral100 = 0x7F050321;
    public static int material_dynamic_neutral20 = 0x7F050322;
    public static int material_dynamic_neutral30 = 0x7F050323;
    public static int material_dynamic_neutral40 = 0x7F050324;
    public static int material_dynamic_neutral50 = 0x7F050325;
    public static int material_dynamic_neutral60 = 0x7F050326;
    public static int material_dynamic_neutral70 = 0x7F050327;
    public static int material_dynamic_neutral80 = 0x7F050328;
    public static int material_dynamic_neutral90 = 0x7F050329;
    public static int material_dynamic_neutral95 = 0x7F05032A;
    public static int material_dynamic_neutral99 = 0x7F05032B;
    public static int material_dynamic_neutral_variant0 = 0x7F05032C;
    public static int material_dynamic_neutral_variant10 = 0x7F05032D;
    public static int material_dynamic_neutral_variant100 = 0x7F05032E;
    public static int material_dynamic_neutral_variant20 = 0x7F05032F;
    public static int material_dynamic_neutral_variant30 = 0x7F050330;
    public static int material_dynamic_neutral_variant40 = 0x7F050331;
    public static int material_dynamic_neutral_variant50 = 0x7F050332;
    public static int material_dynamic_neutral_variant60 = 0x7F050333;
    public static int material_dynamic_neutral_variant70 = 0x7F050334;
    public static int material_dynamic_neutral_variant80 = 0x7F050335;
    public static int material_dynamic_neutral_variant90 = 0x7F050336;
    public static int material_dynamic_neutral_variant95 = 0x7F050337;
    public static int material_dynamic_neutral_variant99 = 0x7F050338;
    public static int material_dynamic_primary0 = 0x7F050339;
    public static int material_dynamic_primary10 = 0x7F05033A;
    public static int material_dynamic_primary100 = 0x7F05033B;
    public static int material_dynamic_primary20 = 0x7F05033C;
    public static int material_dynamic_primary30 = 0x7F05033D;
    public static int material_dynamic_primary40 = 0x7F05033E;
    public static int material_dynamic_primary50 = 0x7F05033F;
    public static int material_dynamic_primary60 = 0x7F050340;
    public static int material_dynamic_primary70 = 0x7F050341;
    public static int material_dynamic_primary80 = 0x7F050342;
    public static int material_dynamic_primary90 = 0x7F050343;
    public static int material_dynamic_primary95 = 0x7F050344;
    public static int material_dynamic_primary99 = 0x7F050345;
    public static int material_dynamic_secondary0 = 0x7F050346;
    public static int material_dynamic_secondary10 = 0x7F050347;
    public static int material_dynamic_secondary100 = 0x7F050348;
    public static int material_dynamic_secondary20 = 0x7F050349;
    public static int material_dynamic_secondary30 = 0x7F05034A;
    public static int material_dynamic_secondary40 = 0x7F05034B;
    public static int material_dynamic_secondary50 = 0x7F05034C;
    public static int material_dynamic_secondary60 = 0x7F05034D;
    public static int material_dynamic_secondary70 = 0x7F05034E;
    public static int material_dynamic_secondary80 = 0x7F05034F;
    public static int material_dynamic_secondary90 = 0x7F050350;
    public static int material_dynamic_secondary95 = 0x7F050351;
    public static int material_dynamic_secondary99 = 0x7F050352;
    public static int material_dynamic_tertiary0 = 0x7F050353;
    public static int material_dynamic_tertiary10 = 0x7F050354;
    public static int material_dynamic_tertiary100 = 0x7F050355;
    public static int material_dynamic_tertiary20 = 0x7F050356;
    public static int material_dynamic_tertiary30 = 0x7F050357;
    public static int material_dynamic_tertiary40 = 0x7F050358;
    public static int material_dynamic_tertiary50 = 0x7F050359;
    public static int material_dynamic_tertiary60 = 0x7F05035A;
    public static int material_dynamic_tertiary70 = 0x7F05035B;
    public static int material_dynamic_tertiary80 = 0x7F05035C;
    public static int material_dynamic_tertiary90 = 0x7F05035D;
    public static int material_dynamic_tertiary95 = 0x7F05035E;
    public static int material_dynamic_tertiary99 = 0x7F05035F;
    /**
     * The grey entries run 100, 300, 50, 600, 800, 850, 900 at 0x360 through 0x366. Text order
     * puts "50" after "300" and before "600", just as with the tone suffixes above.
     */
    public static int material_grey_100 = 0x7F050360;
    public static int material_grey_300 = 0x7F050361;
    public static int material_grey_50 = 0x7F050362;
    public static int material_grey_600 = 0x7F050363;
    public static int material_grey_800 = 0x7F050364;
    public static int material_grey_850 = 0x7F050365;
    public static int material_grey_900 = 0x7F050366;
    public static int material_harmonized_color_error = 0x7F050367;
    public static int material_harmonized_color_error_container = 0x7F050368;
    public static int material_harmonized_color_on_error = 0x7F050369;
    public static int material_harmonized_color_on_error_container = 0x7F05036A;
    public static int material_on_background_disabled = 0x7F05036B;
    public static int material_on_background_emphasis_high_type = 0x7F05036C;
    public static int material_on_background_emphasis_medium = 0x7F05036D;
    public static int material_on_primary_disabled = 0x7F05036E;
    public static int material_on_primary_emphasis_high_type = 0x7F05036F;
    public static int material_on_primary_emphasis_medium = 0x7F050370;
    public static int material_on_surface_disabled = 0x7F050371;
    public static int material_on_surface_emphasis_high_type = 0x7F050372;
    public static int material_on_surface_emphasis_medium = 0x7F050373;
    public static int material_on_surface_stroke = 0x7F050374;
    /**
     * material_personalized__highlighted_text, with its doubled underscore, takes 0x375 ahead of
     * every material_personalized_color_ name, because '_' sorts below 'c'.
     */
    public static int material_personalized__highlighted_text = 0x7F050375;
    public static int material_personalized__highlighted_text_inverse = 0x7F050376;
    /**
     * The material_personalized_ names run from 0x375 to 0x3A8 without a skip, 52 fields in all,
     * ending with the primary_text_disable_only entry.
     */
    public static int material_personalized_color_background = 0x7F050377;
    public static int material_personalized_color_control_activated = 0x7F050378;
    public static int material_personalized_color_control_highlight = 0x7F050379;
    public static int material_personalized_color_control_normal = 0x7F05037A;
    public static int material_personalized_color_error = 0x7F05037B;
    public static int material_personalized_color_error_container = 0x7F05037C;
    public static int material_personalized_color_on_background = 0x7F05037D;
    public static int material_personalized_color_on_error = 0x7F05037E;
    public static int material_personalized_color_on_error_container = 0x7F05037F;
    public static int material_personalized_color_on_primary = 0x7F050380;
    public static int material_personalized_color_on_primary_container = 0x7F050381;
    public static int material_personalized_color_on_secondary = 0x7F050382;
    public static int material_personalized_color_on_secondary_container = 0x7F050383;
    public static int material_personalized_color_on_surface = 0x7F050384;
    public static int material_personalized_color_on_surface_inverse = 0x7F050385;
    public static int material_personalized_color_on_surface_variant = 0x7F050386;
    public static int material_personalized_color_on_tertiary = 0x7F050387;
    public static int material_personalized_color_on_tertiary_container = 0x7F050388;
    public static int material_personalized_color_outline = 0x7F050389;
    public static int material_personalized_color_outline_variant = 0x7F05038A;
    public static int material_personalized_color_primary = 0x7F05038B;
    public static int material_personalized_color_primary_container = 0x7F05038C;
    public static int material_personalized_color_primary_inverse = 0x7F05038D;
    public static int material_personalized_color_primary_text = 0x7F05038E;
    public static int material_personalized_color_primary_text_inverse = 0x7F05038F;
    public static int material_personalized_color_secondary = 0x7F050390;
    public static int material_personalized_color_secondary_container = 0x7F050391;
    public static int material_personalized_color_secondary_text = 0x7F050392;
    public static int material_personalized_color_secondary_text_inverse = 0x7F050393;
    public static int material_personalized_color_surface = 0x7F050394;
    public static int material_personalized_color_surface_bright = 0x7F050395;
    public static int material_personalized_color_surface_container = 0x7F050396;
    public static int material_personalized_color_surface_container_high = 0x7F050397;
    public static int material_personalized_color_surface_container_highest = 0x7F050398;
    public static int material_personalized_color_surface_container_low = 0x7F050399;
    public static int material_personalized_color_surface_container_lowest = 0x7F05039A;
    public static int material_personalized_color_surface_dim = 0x7F05039B;
    public static int material_personalized_color_surface_inverse = 0x7F05039C;
    public static int material_personalized_color_surface_variant = 0x7F05039D;
    public static int material_personalized_color_tertiary = 0x7F05039E;
    public static int material_personalized_color_tertiary_container = 0x7F05039F;
    public static int material_personalized_color_text_hint_foreground_inverse = 0x7F0503A0;
    public static int material_personalized_color_text_primary_inverse = 0x7F0503A1;
    public static int material_personalized_color_text_primary_inverse_disable_only = 0x7F0503A2;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7F0503A3;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7F0503A4;
    public static int material_personalized_hint_foreground = 0x7F0503A5;
    public static int material_personalized_hint_foreground_inverse = 0x7F0503A6;
    public static int material_personalized_primary_inverse_text_disable_only = 0x7F0503A7;
    public static int material_personalized_primary_text_disable_only = 0x7F0503A8;
    /**
     * The material_slider_ entries occupy 0x3A9 through 0x3AE. "active_tick" sorts before
     * "active_track" because 'i' is below 'r'.
     */
    public static int material_slider_active_tick_marks_color = 0x7F0503A9;
    public static int material_slider_active_track_color = 0x7F0503AA;
    public static int material_slider_halo_color = 0x7F0503AB;
    public static int material_slider_inactive_tick_marks_color = 0x7F0503AC;
    public static int material_slider_inactive_track_color = 0x7F0503AD;
    public static int material_slider_thumb_color = 0x7F0503AE;
    public static int material_timepicker_button_background = 0x7F0503AF;
    public static int material_timepicker_button_stroke = 0x7F0503B0;
    public static int material_timepicker_clock_text_color = 0x7F0503B1;
    public static int material_timepicker_clockface = 0x7F0503B2;
    public static int material_timepicker_modebutton_tint = 0x7F0503B3;
    /**
     * The mtrl_ group starts at 0x3B4 and runs contiguously to 0x3EA, 55 fields. "mtrl" sorts
     * after "material" because its second letter 't' outranks 'a'.
     */
    public static int mtrl_btn_bg_color_selector = 0x7F0503B4;
    public static int mtrl_btn_ripple_color = 0x7F0503B5;
    public static int mtrl_btn_stroke_color_selector = 0x7F0503B6;
    public static int mtrl_btn_text_btn_bg_color_selector = 0x7F0503B7;
    public static int mtrl_btn_text_btn_ripple_color = 0x7F0503B8;
    public static int mtrl_btn_text_color_disabled = 0x7F0503B9;
    public static int mtrl_btn_text_color_selector = 0x7F0503BA;
    public static int mtrl_btn_transparent_bg_color = 0x7F0503BB;
    public static int mtrl_calendar_item_stroke_color = 0x7F0503BC;
    public static int mtrl_calendar_selected_range = 0x7F0503BD;
    public static int mtrl_card_view_foreground = 0x7F0503BE;
    public static int mtrl_card_view_ripple = 0x7F0503BF;
    public static int mtrl_chip_background_color = 0x7F0503C0;
    public static int mtrl_chip_close_icon_tint = 0x7F0503C1;
    public static int mtrl_chip_surface_color = 0x7F0503C2;
    public static int mtrl_chip_text_color = 0x7F0503C3;
    public static int mtrl_choice_chip_background_color = 0x7F0503C4;
    public static int mtrl_choice_chip_ripple_color = 0x7F0503C5;
    public static int mtrl_choice_chip_text_color = 0x7F0503C6;
    public static int mtrl_error = 0x7F0503C7;
    public static int mtrl_fab_bg_color_selector = 0x7F0503C8;
    public static int mtrl_fab_icon_text_color_selector = 0x7F0503C9;
    public static int mtrl_fab_ripple_color = 0x7F0503CA;
    public static int mtrl_filled_background_color = 0x7F0503CB;
    public static int mtrl_filled_icon_tint = 0x7F0503CC;
    public static int mtrl_filled_stroke_color = 0x7F0503CD;
    public static int mtrl_indicator_text_color = 0x7F0503CE;
    public static int mtrl_navigation_bar_colored_item_tint = 0x7F0503CF;
    public static int mtrl_navigation_bar_colored_ripple_color = 0x7F0503D0;
    public static int mtrl_navigation_bar_item_tint = 0x7F0503D1;
    public static int mtrl_navigation_bar_ripple_color = 0x7F0503D2;
    public static int mtrl_navigation_item_background_color = 0x7F0503D3;
    public static int mtrl_navigation_item_icon_tint = 0x7F0503D4;
    public static int mtrl_navigation_item_text_color = 0x7F0503D5;
    public static int mtrl_on_primary_text_btn_text_color_selector = 0x7F0503D6;
    public static int mtrl_on_surface_ripple_color = 0x7F0503D7;
    public static int mtrl_outlined_icon_tint = 0x7F0503D8;
    public static int mtrl_outlined_stroke_color = 0x7F0503D9;
    public static int mtrl_popupmenu_overlay_color = 0x7F0503DA;
    public static int mtrl_scrim_color = 0x7F0503DB;
    public static int mtrl_switch_thumb_icon_tint = 0x7F0503DC;
    public static int mtrl_switch_thumb_tint = 0x7F0503DD;
    public static int mtrl_switch_track_decoration_tint = 0x7F0503DE;
    public static int mtrl_switch_track_tint = 0x7F0503DF;
    public static int mtrl_tabs_colored_ripple_color = 0x7F0503E0;
    public static int mtrl_tabs_icon_color_selector = 0x7F0503E1;
    public static int mtrl_tabs_icon_color_selector_colored = 0x7F0503E2;
    public static int mtrl_tabs_legacy_text_color_selector = 0x7F0503E3;
    public static int mtrl_tabs_ripple_color = 0x7F0503E4;
    public static int mtrl_text_btn_text_color_selector = 0x7F0503E5;
    public static int mtrl_textinput_default_box_stroke_color = 0x7F0503E6;
    public static int mtrl_textinput_disabled_color = 0x7F0503E7;
    public static int mtrl_textinput_filled_box_default_background_color = 0x7F0503E8;
    public static int mtrl_textinput_focused_box_stroke_color = 0x7F0503E9;
    public static int mtrl_textinput_hovered_box_stroke_color = 0x7F0503EA;
    /**
     * notification_ entries take 0x3EB and 0x3EC, right after
     * mtrl_textinput_hovered_box_stroke_color at 0x3EA.
     */
    public static int notification_action_color_filter = 0x7F0503EB;
    public static int notification_icon_bg_color = 0x7F0503EC;
    /**
     * primary_dark_material_dark takes 0x3EF while the line above is 0x3EC, so indexes 0x3ED and
     * 0x3EE are unused.
     */
    public static int primary_dark_material_dark = 0x7F0503EF;
    public static int primary_dark_material_light = 0x7F0503F0;
    public static int primary_material_dark = 0x7F0503F1;
    public static int primary_material_light = 0x7F0503F2;
    public static int primary_text_default_material_dark = 0x7F0503F3;
    public static int primary_text_default_material_light = 0x7F0503F4;
    public static int primary_text_disabled_material_dark = 0x7F0503F5;
    public static int primary_text_disabled_material_light = 0x7F0503F6;
    /**
     * ripple_material_dark takes 0x3F8 while primary_text_disabled_material_light is 0x3F6, so
     * index 0x3F7 is unused.
     */
    public static int ripple_material_dark = 0x7F0503F8;
    public static int ripple_material_light = 0x7F0503F9;
    /**
     * secondary takes 0x3FA and secondary_light 0x3FB. The bare name sorts before its suffixed
     * form, and "light" sorts below "text".
     */
    public static int secondary = 0x7F0503FA;
    public static int secondary_light = 0x7F0503FB;
    public static int secondary_text_default_material_dark = 0x7F0503FC;
    public static int secondary_text_default_material_light = 0x7F0503FD;
    public static int secondary_text_disabled_material_dark = 0x7F0503FE;
    public static int secondary_text_disabled_material_light = 0x7F0503FF;
    /**
     * select_tab_check takes 0x404 while the line above is 0x3FF. The four indexes 0x400 through
     * 0x403, starting at 1024 in decimal, are unused.
     */
    public static int select_tab_check = 0x7F050404;
    public static int select_text_color = 0x7F050405;
    public static int switch_thumb_disabled_material_dark = 0x7F050406;
    public static int switch_thumb_disabled_material_light = 0x7F050407;
    public static int switch_thumb_material_dark = 0x7F050408;
    public static int switch_thumb_material_light = 0x7F050409;
    public static int switch_thumb_normal_material_dark = 0x7F05040A;
    public static int switch_thumb_normal_material_light = 0x7F05040B;
    /**
     * text_dart_tertiary takes 0x40C, after the switch_thumb entries end at 0x40B. Its name is
     * used exactly as spelled; it sorts before text_primary because 'd' is below 'p'.
     */
    public static int text_dart_tertiary = 0x7F05040C;
    public static int text_primary = 0x7F05040D;
    /**
     * text_primary_10 takes 0x40E, one above text_primary at 0x40D, since the bare name is a
     * prefix of this one. text_secondary follows at 0x40F.
     */
    public static int text_primary_10 = 0x7F05040E;
    public static int text_secondary = 0x7F05040F;
    public static int tooltip_background_dark = 0x7F050410;
    public static int tooltip_background_light = 0x7F050411;
    /**
     * transparent takes 0x412, directly after tooltip_background_light at 0x411. "tr" outranks
     * "to".
     */
    public static int transparent = 0x7F050412;
    /**
     * warning takes 0x415 while transparent is 0x412, so indexes 0x413 and 0x414 are unused.
     */
    public static int warning = 0x7F050415;
    public static int white = 0x7F050416;
    /**
     * Highest value in the class: index 0x417, which is 1047, so entries 0 through 1047 span 1048
     * slots. With 861 fields declared, 187 of those indexes have no name in this class.
     */
    public static int white_60 = 0x7F050417;
}
