/*
 * Builder that collects loader settings and turns them into an n instance in a. The caches, a
 * third lazy value and the event listener stay null until a caller sets them. For each one still
 * null, a supplies a default: Lazies over d_2 kinds 0 and 1, a StartupSupplier, or an a_2 built
 * from m0.a.
 */
package coil;

import android.content.Context;

import coil.util.o;

import kotlin.collections.m0;

import lazy.Lazies;
import lazy.LazyHolder;

import tp.player.ThreadManager;

import unnamed.StartupSupplier;

public final class e_2 {
    public final Context a;
    public final coil.request.b_2 b;
    public LazyHolder c;
    public LazyHolder d;
    public LazyHolder e;
    public a_2 f;
    public final o g;
    public ThreadManager h;

    public e_2(Context context) {
        // Only the application context is kept, so the builder does not hold the Context that was
        // passed in.
        this.a = context.getApplicationContext();
        this.b = coil.util.h_2.a;
        this.c = null;
        this.d = null;
        this.e = null;
        this.f = null;
        this.g = new o();
        this.h = null;
    }

    
    /**
     * Defaults are built into locals and never stored back, so each call creates new holders,
     * while kind 1 still yields the shared q.b instance.
     */
    public final n a() {
        Object obj = this.c;
        if (obj == null) {
            obj = Lazies.create(new d_2(this, 0));
        }
        Object obj2 = this.d;
        if (obj2 == null) {
            obj2 = Lazies.create(new d_2(this, 1));
        }
        Object obj3 = this.e;
        if (obj3 == null) {
            obj3 = Lazies.create(new StartupSupplier(14));
        }
        a_2 eventListener = this.f;
        if (eventListener == null) {
            eventListener = new a_2(m0.a, m0.a, m0.a, m0.a, m0.a);
        }
        o componentRegistry = this.g;
        ThreadManager threadManager = this.h;
        Context context = this.a;
        coil.request.b_2 defaults = this.b;
        n n = new n(context, defaults, (LazyHolder)obj, (LazyHolder)obj2, (LazyHolder)obj3, eventListener, componentRegistry, threadManager);
        return n;
    }
}
