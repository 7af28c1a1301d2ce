/*
 * Casts a builder's untyped delegate to a nullable wait-time banner state.
 */
package app.messaging2

import io.flutter.plugins.camera.TaggedWrapper

class WaitTimeBannerHolder(builder: TaggedWrapper) {
  val state = builder.delegate as WaitTimeBannerState?
}
