/*
 * Integer identifiers for string resources: permission usage descriptions, call-notification
 * labels, a cancel label, and messages for an update and install flow such as download failed,
 * install failed, new version and update success.
 */
package com.selvarel.decode_crypto_translation;

public final class R$string {
    /**
     * The private constructor means only the static fields are used.
     */
    private R$string() {
    }

    public static int androidx_startup = 2131886683;
    public static int calendars_usage_description = 2131886807;
    public static int call_notification_answer_action = 2131886808;
    public static int call_notification_answer_video_action = 2131886809;
    public static int call_notification_decline_action = 2131886810;
    public static int call_notification_hang_up_action = 2131886811;
    public static int call_notification_incoming_text = 2131886812;
    public static int call_notification_ongoing_text = 2131886813;
    public static int call_notification_screening_text = 2131886814;
    public static int camera_usage_description = 2131886815;
    public static int cancel = 2131886816;
    /**
     * Values jump between groups, for instance from cancel (2131886816) to download_failed
     * (2131887207), so one string id cannot be derived from another.
     */
    public static int download_failed = 2131887207;
    public static int face_id_usage_description = 2131887249;
    public static int install_failed = 2131887507;
    public static int local_network_usage_description = 2131887664;
    public static int new_version = 2131887934;
    public static int no_install_permission = 2131887937;
    public static int not_updating = 2131887944;
    public static int photo_library_additions_usage_description = 2131887979;
    public static int photo_library_usage_uescription = 2131887981;
    public static int status_bar_notification_info_overflow = 2131888325;
    public static int tracking_usage_description = 2131888404;
    public static int tv_install = 2131888513;
    public static int tv_is_new_version = 2131888514;
    /**
     * update, update_away and update_cancel take 2131888579 to 2131888581. update_now and
     * update_success take 2131888583 and 2131888584.
     */
    public static int update = 2131888579;
    public static int update_away = 2131888580;
    public static int update_cancel = 2131888581;
    public static int update_now = 2131888583;
    public static int update_success = 2131888584;
}
