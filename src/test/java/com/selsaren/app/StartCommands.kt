package com.selsaren.app

import android.app.Activity
import android.content.Intent
import android.view.View
import org.robolectric.android.controller.ActivityController

/** What a command group gets from the start: the shown Activity and the task, opening another, the looper, the shown windows. */
interface StartHost {
    val current: Activity

    /** The task's Activities, the shown one last. */
    val task: List<ActivityController<out Activity>>
    fun open(intent: Intent)
    fun idle(ms: Long = 500)
    fun screen()

    /** The root views of the windows over the current Activity (its own, dialogs, sheets, popups), the top one first. */
    fun windows(): List<View>
}

/** A group of the start's commands (see StartMain.groups). */
interface StartCommands {
    /** Runs inside Robolectric's sandbox before the application is created (StartBoot). */
    fun beforeBoot() {}

    /** Command name -> what it does with the rest of the line. */
    val commands: Map<String, (StartHost, String) -> Unit>
}
