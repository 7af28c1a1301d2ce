/*
 * Holds style resource ids as static ints; the five TextAppearance_Compat_Notification entries are
 * consecutive from 2131952194 to 2131952198.
 */
package io.flutter.plugins.firebase.performance;

public final class R$style {
    public static int TextAppearance_Compat_Notification = 2131952194;
    public static int TextAppearance_Compat_Notification_Info = 2131952195;
    public static int TextAppearance_Compat_Notification_Line2 = 2131952196;
    public static int TextAppearance_Compat_Notification_Time = 2131952197;
    public static int TextAppearance_Compat_Notification_Title = 2131952198;
    /**
     * The two Widget_Compat notification styles are also adjacent, at 2131952591 and 2131952592.
     */
    public static int Widget_Compat_NotificationActionContainer = 2131952591;
    public static int Widget_Compat_NotificationActionText = 2131952592;
    public static int Widget_Support_CoordinatorLayout = 2131952901;

    private R$style() {
    }
}
