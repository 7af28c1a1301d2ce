/*
 * Exposes the builder's target as a DividerState; construction throws if the target is anything
 * else.
 */
package app.ui.divider

import unnamed.KindDelegate

class DividerStateHolder(
    builder: KindDelegate,
) {
    val state = builder.target as DividerState
}
