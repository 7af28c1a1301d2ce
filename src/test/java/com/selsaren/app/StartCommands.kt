package com.selsaren.app

import android.app.Activity
import android.content.Intent

/** What a command group gets from the start: the shown Activity, opening another, the looper. */
interface StartHost {
    val current: Activity
    fun open(intent: Intent)
    fun idle(ms: Long = 500)
    fun screen()
}

/** A group of the start's commands (see StartMain.groups). */
interface StartCommands {
    /** Runs inside Robolectric's sandbox before the application is created (StartBoot). */
    fun beforeBoot() {}

    /** Command name -> what it does with the rest of the line. */
    val commands: Map<String, (StartHost, String) -> Unit>
}
