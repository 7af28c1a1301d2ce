/*
 * Holds eight color resource ids as static ints, with values rising in name order from 2131099700
 * for androidx_core_ripple_material_light to 2131100669 for secondary_text_default_material_light.
 */
package io.flutter.plugins.firebase.performance;

public final class R$color {
    public static int androidx_core_ripple_material_light = 2131099700;
    public static int androidx_core_secondary_text_default_material_light = 2131099701;
    public static int call_notification_answer_color = 2131099724;
    public static int call_notification_decline_color = 2131099725;
    public static int notification_action_color_filter = 2131100651;
    public static int notification_icon_bg_color = 2131100652;
    public static int ripple_material_light = 2131100665;
    public static int secondary_text_default_material_light = 2131100669;

    private R$color() {
    }
}
