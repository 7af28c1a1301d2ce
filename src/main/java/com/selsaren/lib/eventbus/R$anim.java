/*
 * Holds integer identifiers for animation resources, one public static field per resource, to be
 * passed to Android calls that load an animation by ID. The class only groups these values; it has
 * no behaviour, and no field reads or writes another.
 */
package com.selsaren.lib.eventbus;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated;
 * callers reach every value through the class name.
 */
public final class R$anim {

    private R$anim() {
    }

    /**
     * The fields are not final, so the compiler does not inline them into callers, and any code
     * could reassign one at runtime; every later reader would then see the new value. Each value
     * must stay distinct from the others, because a lookup with one field's ID returns whatever
     * resource owns that ID.
     */
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    /**
     * Numbering jumps here from 2130771979 to 2130771982, so the IDs are not contiguous; never
     * derive one field's value by adding an offset to another.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771982;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771983;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130771984;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771985;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771986;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771987;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771988;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771989;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771990;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771991;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771992;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771993;
    public static int design_bottom_sheet_slide_in = 2130771994;
    public static int design_bottom_sheet_slide_out = 2130771995;
    public static int design_snackbar_in = 2130771996;
    public static int design_snackbar_out = 2130771997;
    public static int fragment_fast_out_extra_slow_in = 2130771998;
    public static int fragment_slide_in_right = 2130771999;
    public static int fragment_slide_out_left = 2130772000;
    public static int linear_indeterminate_line1_head_interpolator = 2130772001;
    public static int linear_indeterminate_line1_tail_interpolator = 2130772002;
    public static int linear_indeterminate_line2_head_interpolator = 2130772003;
    public static int linear_indeterminate_line2_tail_interpolator = 2130772004;
    /**
     * Another jump, from 2130772004 to 2130772007, so the position of a field says nothing about
     * its value.
     */
    public static int m3_bottom_sheet_slide_in = 2130772007;
    public static int m3_bottom_sheet_slide_out = 2130772008;
    public static int m3_motion_fade_enter = 2130772009;
    public static int m3_motion_fade_exit = 2130772010;
    public static int m3_side_sheet_enter_from_left = 2130772011;
    public static int m3_side_sheet_enter_from_right = 2130772012;
    public static int m3_side_sheet_exit_to_left = 2130772013;
    public static int m3_side_sheet_exit_to_right = 2130772014;
    public static int mtrl_bottom_sheet_slide_in = 2130772015;
    public static int mtrl_bottom_sheet_slide_out = 2130772016;
    public static int mtrl_card_lowers_interpolator = 2130772017;
    public static int slide_in_bottom = 2130772018;
    public static int slide_in_left = 2130772019;
    public static int slide_in_right = 2130772020;
    /**
     * Values still rise with declaration order but skip from 2130772020 to 2130772023, and skip
     * again before the last field.
     */
    public static int slide_out_bottom = 2130772023;
    public static int slide_out_left = 2130772024;
    public static int slide_out_right = 2130772027;
}
