/*
 * Static wrappers around platform calls that need API 26: starting foreground services, building
 * notification channels and a channel group, tagging a builder with a channel id, clearing
 * BitmapFactory.Options colour fields and setting NumberPicker focusability. The @RequiresApi
 * marks are lint hints only, so callers must check Build.VERSION.SDK_INT first. The methods keep
 * no state, and channels are only constructed and returned; registering them with
 * NotificationManager is up to the caller.
 */
package app.notification2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.loper7.date_time_picker.number_picker.NumberPicker;
import com.tencent.rtmp.video.TXScreenCapture;

public abstract class NotificationUtils {
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startCaptureForegroundService(TXScreenCapture.TXScreenCaptureAssistantActivity t, Intent service) {
        t.startForegroundService(service);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void preload() {

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createCallChannel(String callChannel) {
        // The caller supplies the id while the visible name is fixed; high importance lets these
        // notifications make sound and appear as heads-up.
        return new NotificationChannel(callChannel, "CallChannel",
                NotificationManager.IMPORTANCE_HIGH);
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannelGroup createCallChannelGroup() {
        return new NotificationChannelGroup("CallGroupId", "CallGroup");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createNotificationChannel() {
             // Uses the same id literal as setNotificationChannelId, so a builder tagged there
             // posts to this low-importance channel once it is registered.
             return new NotificationChannel("notification_id", //NON-NLS
                     "notification_name", NotificationManager.IMPORTANCE_LOW);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setNotificationChannelId(Notification.Builder setSmallIcon) {
        setSmallIcon.setChannelId("notification_id");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void clearPreferredColorSpace(BitmapFactory.Options t) {
        // Null lets the decoder use its default colour space instead of a requested one.
        t.inPreferredColorSpace = null;
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void clearOutColorSpace(BitmapFactory.Options t) {
        t.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options t) {
        t.outConfig = null;
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setPickerFocusable(NumberPicker numberPicker) {
        numberPicker.setFocusable(NumberPicker.FOCUSABLE);
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createForegroundChannel(String foregroundName) {
        // The id is fixed and the visible name comes from the caller; low importance keeps the
        // foreground-service notification silent.
        return new NotificationChannel(
                "rtc_uikit_foreground_service",
                foregroundName,
                NotificationManager.IMPORTANCE_LOW
        );
    }
}
