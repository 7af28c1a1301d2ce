package com.bumptech.glide

import android.content.Context

/**
 * Holds the application context; NetworkInitializer sets it and WSManager reads it.
 */
object c_2 {
    lateinit var mContext: Context
}
