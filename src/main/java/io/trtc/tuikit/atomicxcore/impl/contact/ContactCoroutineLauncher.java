/*
 * Starts block with param in scope through i0_2.g, wrapped in SafeAsyncBlock, and returns the
 * resulting l0.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.l0;

public abstract class ContactCoroutineLauncher {
  public static final l0 launchMapTask(e0_2 scope, Map param, Function1 block) {
    return i0_2.g(scope, null, new SafeAsyncBlock(block, param, null), 3);
  }
}
