package app.avatar

import builders.OutputHolder

/**
 * Holds the [AvatarImageState] taken from a builder.
 */
class AvatarImageHolder(builder: OutputHolder) {
    /**
     * Throws ClassCastException when the builder's value is not an AvatarImageState.
     */
    val state: AvatarImageState = builder.value as AvatarImageState
}
