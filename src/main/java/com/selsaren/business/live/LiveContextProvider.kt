package com.selsaren.business.live

import android.content.Context

/** The live module's service: the application context it was started with. */
class LiveContextProvider(val context: Context)
