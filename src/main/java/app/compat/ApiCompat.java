package app.compat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Static wrappers around Android SDK APIs introduced in recent platform
 * levels, so call sites reference a single place.
 */
public abstract class ApiCompat {

    // ---- PackageManager.PackageInfoFlags / ResolveInfoFlags helpers ----

    /** Package info flags with no flag set. */
    public static PackageManager.PackageInfoFlags allPackageInfoFlags() {
        // Zero requests only the default PackageInfo fields. Add flag bits here if callers need
        // more fields.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /** Resolve flags with {@code MATCH_DEFAULT_ONLY} set. */
    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    // ---- ImageReader usage wiring ----

    public static ImageReader.Builder newImageReaderBuilder(int width, int height) {
        // Width and height are fixed for every image this builder produces.
        return new ImageReader.Builder(width, height);
    }

    /** Sets the {@code HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE} usage flag. */
    public static void applyUsageFlag(ImageReader.Builder b) {
        // This sets the whole usage mask, replacing any usage set earlier on this builder.
        b.setUsage(256L);
    }

    /** Sets the {@code ImageFormat.PRIVATE} image format. */
    public static void setPrivateImageFormat(ImageReader.Builder b) {
        b.setImageFormat(34);
    }

    /**
     * Limits how many images can be acquired at once. If both limits are applied, the later call
     * wins.
     */
    public static void limitMaxImagesToSeven(ImageReader.Builder b) {
        b.setMaxImages(7);
    }

    public static void limitMaxImagesToFour(ImageReader.Builder b) {
        b.setMaxImages(4);
    }

    // ---- SurfaceControl crop / hidden ----

    public static void setSurfaceCrop(SurfaceControl.Transaction tx, SurfaceControl sc, Rect crop) {
        // The crop takes effect only when the transaction is applied.
        tx.setCrop(sc, crop);
    }

    public static void setSurfaceHidden(SurfaceControl.Builder b) {
        b.setHidden(true);
    }

    // ---- SyncFence wait helpers ----

    public static void awaitFenceForever(SyncFence f) {
        // Blocks the calling thread with no timeout until the fence signals.
        f.awaitForever();
    }

    // ---- View handwriting ----

    public static void disableHandwriting(View v) {
        v.setAutoHandwritingEnabled(false);
    }

    // ---- OnBackInvokedDispatcher ----

    public static void registerBackCallback(OnBackInvokedDispatcher d, OnBackInvokedCallback cb) {
        // Default priority: among callbacks of equal priority, the one registered last receives
        // the back event first.
        d.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    /** Resolve flags with {@code MATCH_ALL} set. */
    public static PackageManager.ResolveInfoFlags systemResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(131072L);
    }

    /** Looks up the package info; throws on missing packages. */
    public static void getPackageInfoOrThrow(PackageManager pm, String pkg,
                                                  PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package is not installed or not visible to this
        // app.
        pm.getPackageInfo(pkg, flags);
    }

    // ---- Typed parcelable getters ----

    public static Object getSubIntentExtra(Intent intent) {
        // The typed getter yields null when the key is absent or holds a different type.
        return intent.getParcelableExtra("sub_intent_key", Intent.class);
    }

    public static Object getProfilePictureExtra(Bundle b) {
        // The key must match exactly the key the sender used to put the extra.
        String k = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI";
        return b.getParcelable(k, Uri.class);
    }

    public static void doNothing() {}
}
