package com.selsaren.app

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric calls this before it creates the application; under the start command (StartMain sets
 * the property) it runs each command group's beforeBoot, so servers are up before the app boots.
 */
class StartBoot : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (System.getProperty(PROPERTY) != "true") return
        // Loaded through the sandbox's class loader, so the groups are the ones the commands use.
        Class.forName(StartMain::class.java.name, true, Thread.currentThread().contextClassLoader)
            .getMethod("beforeBoot").invoke(null)
    }

    companion object {
        const val PROPERTY = "start.main"
    }
}
