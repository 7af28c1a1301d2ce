/*
 * Packs three deferred actions into one Kotlin no-argument function, with kind choosing how the
 * shared fields first, second and value are cast and used. Kind 0 forwards a listener event for a
 * recorder, kind 1 builds an array of element descriptors, and any other kind colors a window's
 * navigation bar and picks matching icon contrast. The three-argument constructor always sets kind
 * 1; the four-argument one takes kind from its caller.
 */
package com.tencent.cloud.tuikit.flutter.tuichatkit.audiorecorder.audiorecorderimpl;

import android.os.Build;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowInsetsControllerCompat;

import builders.NativeLoader;

import io.flutter.plugin.platform.p;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import descriptors.Descriptor;
import descriptors.DescriptorKind;

import plugin.bridge.GeneratedDescriptor;
import plugin.bridge.NamedElementsDescriptor;

public final class ThemeLambda implements Function0 {
    // Selects which action invoke() runs.
    public final int kind;
    public final int value;
    public final Object first;
    public final Object second;

    public ThemeLambda(int value, String first, NamedElementsDescriptor second) {
        this.kind = 1;
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AudioRecorderImpl.RecorderListenerImpl listener = (AudioRecorderImpl.RecorderListenerImpl) this.first;
                AudioRecorderImpl recorder = (AudioRecorderImpl) this.second;
                return AudioRecorderImpl.RecorderListenerImpl.dispatchListenerEvent(listener, this.value, recorder);
            }
            case 1: {
                // Builds one descriptor per element, named "<prefix>.<element name>".
                String prefix = (String) this.first;
                GeneratedDescriptor descriptor = (NamedElementsDescriptor) this.second;
                // Value is the element count; it must not exceed the length of elementNames or the
                // loop throws ArrayIndexOutOfBoundsException, and a count of 0 returns an empty
                // array.
                int count = this.value;
                Descriptor[] elements = new Descriptor[count];
                for (int i = 0; i < count; i++) {
                    // Each element gets its own empty child array, so the built descriptors have
                    // no nested elements.
                    elements[i] = NativeLoader.buildDescriptor(prefix + "." + descriptor.elementNames[i], DescriptorKind.ELEMENT, new Descriptor[0]);
                }
                return elements;
            }
            default: {
                Window window = (Window) this.first;
                WindowInsetsControllerCompat controller = (WindowInsetsControllerCompat) this.second;
                int color = this.value;
                window.setNavigationBarColor(color);
                // The extra window call runs only on API level 29 and above.
                if (Build.VERSION.SDK_INT >= 29) {
                    p.l(window);
                }
                // A luminance above 0.5 switches on light-bar mode, which gives dark icons: white
                // (1.0) turns it on, while black (0.0) or mid grey (about 0.22) leave it off.
                controller.setAppearanceLightNavigationBars(ColorUtils.calculateLuminance(color) > 0.5);
                return Unit.INSTANCE;
            }
        }
    }

    public ThemeLambda(Object first, int value, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.value = value;
        this.second = second;
    }
}
