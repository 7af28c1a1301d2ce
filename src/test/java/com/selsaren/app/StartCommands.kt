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

    /** The front Activity's window leaves the front (Home, another Activity over it, the task closed): the keyboard up over it goes down. */
    fun leaveFront()

    /** The front Activity is back in front (forward: brought by an intent or from Home, not back from one that finished): its field gets the keyboard as a device's gives it. */
    fun backInFront(forward: Boolean)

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
