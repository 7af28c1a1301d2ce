/*
 * Integer identifiers for seven style resources: notification text appearances for the body, info,
 * second line, time and title, plus the notification action container and text widgets.
 */
package com.selvarel.decode_crypto_translation;

public final class R$style {
    /**
     * The private constructor keeps the class static-only.
     */
    private R$style() {
    }

    public static int TextAppearance_Compat_Notification = 2131952194;
    public static int TextAppearance_Compat_Notification_Info = 2131952195;
    public static int TextAppearance_Compat_Notification_Line2 = 2131952196;
    public static int TextAppearance_Compat_Notification_Time = 2131952197;
    public static int TextAppearance_Compat_Notification_Title = 2131952198;
    public static int Widget_Compat_NotificationActionContainer = 2131952591;
    public static int Widget_Compat_NotificationActionText = 2131952592;
}
