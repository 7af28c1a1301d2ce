/*
 * Maps a MirrorType and a boolean to a boolean. invoke copies both values into a new instance and
 * runs invokeSuspend, which returns the boolean for AUTO, false for DISABLE and true for ENABLE.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import io.trtc.tuikit.atomicxcore.api.device.MirrorType;

import kotlin.Unit;

public final class ShouldMirrorPredicate extends tc.i_2 implements bd.l_2 {
    public boolean enabled;
    public MirrorType type;

    public ShouldMirrorPredicate(sc.a_2 continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object mirrorType, Object obj, Object obj2) {
        ShouldMirrorPredicate shouldMirrorPredicate = new ShouldMirrorPredicate((sc.a_2) obj2);
        shouldMirrorPredicate.type = (MirrorType) mirrorType;
        // A null here throws NullPointerException while unboxing, and a null type makes the switch
        // below throw one as well.
        shouldMirrorPredicate.enabled = ((Boolean) obj).booleanValue();
        return shouldMirrorPredicate.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pc.u.b(obj);
        MirrorType mirrorType = this.type;
        boolean z = this.enabled;
        switch (mirrorType) {
            case AUTO:
                // For example, (AUTO, true) gives true and (AUTO, false) gives false.
                return z;
            case DISABLE:
                return false;
            case ENABLE:
                return true;
            default:
                throw new pc.p(0);
        }
    }
}
