/*
 * Holds nineteen drawable resource IDs, with values rising in the alphabetical order of the names.
 */
package com.example.decode_translation;

public final class R$drawable {
    /**
     * The six ic_call_ IDs run from 2131232445 to 2131232450 in steps of one, so each _low variant
     * sits one above its base icon; for example, ic_call_answer_low is 2131232446.
     */
    public static int ic_call_answer = 2131232445;
    public static int ic_call_answer_low = 2131232446;
    public static int ic_call_answer_video = 2131232447;
    public static int ic_call_answer_video_low = 2131232448;
    public static int ic_call_decline = 2131232449;
    public static int ic_call_decline_low = 2131232450;
    /**
     * The notification_ and notify_ IDs form a second consecutive run, from 2131232694 to
     * 2131232706, well apart from the ic_call_ run.
     */
    public static int notification_action_background = 2131232694;
    public static int notification_bg = 2131232695;
    public static int notification_bg_low = 2131232696;
    public static int notification_bg_low_normal = 2131232697;
    public static int notification_bg_low_pressed = 2131232698;
    public static int notification_bg_normal = 2131232699;
    public static int notification_bg_normal_pressed = 2131232700;
    public static int notification_icon_background = 2131232701;
    public static int notification_oversize_large_icon_bg = 2131232702;
    public static int notification_template_icon_bg = 2131232703;
    public static int notification_template_icon_low_bg = 2131232704;
    public static int notification_tile_bg = 2131232705;
    public static int notify_panel_notification_icon_bg = 2131232706;

    private R$drawable() {
    }
}
