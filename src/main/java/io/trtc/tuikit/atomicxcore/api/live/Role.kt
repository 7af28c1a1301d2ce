package io.trtc.tuikit.atomicxcore.api.live

enum class Role {
    OWNER,
    GENERAL_USER
}
