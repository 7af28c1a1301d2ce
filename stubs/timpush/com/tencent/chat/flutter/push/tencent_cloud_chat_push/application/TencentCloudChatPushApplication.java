// Stand-in for the tencent_cloud_chat_push Flutter plugin's Application (the plugin's Android code is not
// served): the fields that the tree's lifecycle dispatcher and push engine starter keep on it. It is a
// MultiDexApplication, so the app's BaseApplication, which is both, keeps its multidex base.
package com.tencent.chat.flutter.push.tencent_cloud_chat_push.application;

import androidx.multidex.MultiDexApplication;

public class TencentCloudChatPushApplication extends MultiDexApplication {
    /** Set once the push plugin's own Flutter engine has been started. */
    public static boolean f;

    /** True while an activity of the app is started (the app is in the foreground). */
    public boolean b;

    /** The number of started activities. */
    public int c;

    /** Whether the last stopped activity was stopping for a configuration change. */
    public boolean d;
}
