/*
 * Lifecycle observer that passes every state change, with its owner and event, to one of two
 * static ComponentActivity handlers chosen by the int given at construction. A value of 0 selects
 * G, and any other value selects H.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class a_2 implements LifecycleEventObserver {
    public final int a;
    public final ComponentActivity b;

    public a_2(ComponentActivity componentActivity, int i) {
        this.a = i;
        this.b = componentActivity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.a) {
            case 0:
                ComponentActivity.G(this.b, lifecycleOwner, event);
                break;
            default:
                ComponentActivity.H(this.b, lifecycleOwner, event);
                break;
        }
    }
}
