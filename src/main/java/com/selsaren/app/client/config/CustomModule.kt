package com.selsaren.app.client.config

import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module; it adds no members of its own.
 */
class CustomModule : AppGlideModule() {
    // Glide 自定义模块
}
