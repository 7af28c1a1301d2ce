/*
 * Holds a single integer resource id as a static int field.
 */
package com.evdevex.flutter.pdfviewer;

public final class R$integer {
    public static int status_bar_notification_info_maxnum = 2131361864;

    private R$integer() {
    }
}
