package io.trtc.tuikit.atomicxcore.impl.room
