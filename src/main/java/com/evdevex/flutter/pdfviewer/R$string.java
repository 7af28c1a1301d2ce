/*
 * Holds string resource ids as static ints that callers resolve to text through the resources. The
 * seven call_notification_ ids are consecutive, 2131886808 to 2131886814, while androidx_startup
 * and the overflow string lie far from them.
 */
package com.evdevex.flutter.pdfviewer;

public final class R$string {
    public static int androidx_startup = 2131886683;
    public static int call_notification_answer_action = 2131886808;
    public static int call_notification_answer_video_action = 2131886809;
    public static int call_notification_decline_action = 2131886810;
    public static int call_notification_hang_up_action = 2131886811;
    public static int call_notification_incoming_text = 2131886812;
    public static int call_notification_ongoing_text = 2131886813;
    public static int call_notification_screening_text = 2131886814;
    public static int status_bar_notification_info_overflow = 2131888325;

    private R$string() {
    }
}
