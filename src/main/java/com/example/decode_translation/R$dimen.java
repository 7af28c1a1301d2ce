/*
 * Holds dimension resource IDs in two runs of consecutive values: seven compat_ entries from
 * 2131165273 to 2131165279, and fifteen notification_ entries from 2131166006 to 2131166020.
 * Within each run the values follow the alphabetical order of the names.
 */
package com.example.decode_translation;

public final class R$dimen {
    public static int compat_button_inset_horizontal_material = 2131165273;
    public static int compat_button_inset_vertical_material = 2131165274;
    public static int compat_button_padding_horizontal_material = 2131165275;
    public static int compat_button_padding_vertical_material = 2131165276;
    public static int compat_control_corner_material = 2131165277;
    public static int compat_notification_large_icon_max_height = 2131165278;
    public static int compat_notification_large_icon_max_width = 2131165279;
    /**
     * notification_action_icon_size opens the second run far above the last compat_ value, so the
     * two runs cannot be treated as one contiguous range of IDs.
     */
    public static int notification_action_icon_size = 2131166006;
    public static int notification_action_text_size = 2131166007;
    public static int notification_big_circle_margin = 2131166008;
    public static int notification_content_margin_start = 2131166009;
    public static int notification_large_icon_height = 2131166010;
    public static int notification_large_icon_width = 2131166011;
    public static int notification_main_column_padding_top = 2131166012;
    public static int notification_media_narrow_margin = 2131166013;
    public static int notification_right_icon_size = 2131166014;
    public static int notification_right_side_padding_top = 2131166015;
    public static int notification_small_icon_background_padding = 2131166016;
    public static int notification_small_icon_size_as_large = 2131166017;
    public static int notification_subtext_size = 2131166018;
    public static int notification_top_pad = 2131166019;
    public static int notification_top_pad_large_text = 2131166020;

    /**
     * Private and empty, so no other class can create an instance with new and the fields are
     * reached only statically.
     */
    private R$dimen() {
    }
}
