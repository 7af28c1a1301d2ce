/*
 * Holds one integer identifier, for the notification info maximum number.
 */
package com.selvarel.decode_crypto_translation;

public final class R$integer {
    private R$integer() {
    }

    public static int status_bar_notification_info_maxnum = 2131361864;
}
