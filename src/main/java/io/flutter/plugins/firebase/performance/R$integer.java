/*
 * Holds two integer resource ids as static ints, read by name.
 */
package io.flutter.plugins.firebase.performance;

public final class R$integer {
    public static int google_play_services_version = 2131361801;
    public static int status_bar_notification_info_maxnum = 2131361864;

    private R$integer() {
    }
}
