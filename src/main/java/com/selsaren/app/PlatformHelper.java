/*
 * Wraps single Android framework calls that need API 28 (Android P), as the class-level
 * RequiresApi states, so callers can reach them behind one version check. The methods are
 * independent static helpers with no shared state. Three of them configure an ImageDecoder's
 * allocator or memory policy. Others build a task description, a weight-500 typeface or a regular
 * camera capture session configuration, and the rest set a window's display-cutout mode or clear a
 * BottomAppBar's outline shadow colors.
 */
package com.selsaren.app;

import android.app.ActivityManager;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Typeface;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

@RequiresApi(Build.VERSION_CODES.P)
public abstract class PlatformHelper {
  public static void checkImageSource(Object source) {
    // Throws ClassCastException for anything that is not an ImageDecoder.Source.
    ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
  }

  /**
   * The software and hardware allocator setters each overwrite the decoder's allocator, so
   * whichever is called last wins.
   */
  public static void useSoftwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }

  public static void useHardwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
  }

  public static void useLowRamMemoryPolicy(ImageDecoder decoder) {
    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
  }

  @NonNull
  public static ActivityManager.TaskDescription createTaskDescription(
      @ColorInt int color, @NonNull String label) {
    // Passes 0 as the icon resource, so the task description carries only the label and the color.
    return new ActivityManager.TaskDescription(label, 0, color);
  }

  @NonNull
  public static Typeface createMediumTypeface() {
    // Derives the face from the default family with weight 500 and italic off.
    return Typeface.create(Typeface.DEFAULT, 500, false);
  }

  public static void setLayoutInDisplayCutoutMode(
      @NonNull WindowManager.LayoutParams params, int mode) {
    params.layoutInDisplayCutoutMode = mode;
  }

  public static void noOp() {}

  public static void clearSpotShadowColor(@NonNull BottomAppBar appBar) {
    appBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
  }

  public static void clearAmbientShadowColor(@NonNull BottomAppBar appBar) {
    appBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
  }

  @RequiresApi(Build.VERSION_CODES.P)
  @NonNull
  public static android.hardware.camera2.params.SessionConfiguration createSessionConfiguration(
      @NonNull ArrayList<OutputConfiguration> configurations,
      @NonNull ExecutorService executor,
      @NonNull android.hardware.camera2.CameraCaptureSession.StateCallback callback) {
    return new android.hardware.camera2.params.SessionConfiguration(
        android.hardware.camera2.params.SessionConfiguration.SESSION_REGULAR,
        configurations,
        executor,
        callback);
  }
}
