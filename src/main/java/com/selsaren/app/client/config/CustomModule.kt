package com.selsaren.app.client.config

import com.bumptech.glide.c_2

/**
 * Passes 1 to the base constructor and adds no members of its own.
 */
class CustomModule : c_2(1) {
    // Glide 自定义模块
}
