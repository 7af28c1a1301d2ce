/*
 * Holds a single integer resource ID in a class that cannot be instantiated.
 */
package com.example.decode_translation;

public final class R$integer {
    public static int status_bar_notification_info_maxnum = 2131361864;

    private R$integer() {
    }
}
