/*
 * Casts a builder's untyped action and state to nullable load-more types.
 */
package app.loadmore

import live.LiveAudienceLogger

class LoadMoreAction(builder: LiveAudienceLogger) {
  @Suppress("UNCHECKED_CAST")
  val action = builder.action as (() -> Unit)?
  val state = builder.state as LoadMoreState?
}
