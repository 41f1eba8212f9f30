package com.veldevel.texttovoice

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates a new MVVMApplication for every test in one process, and its startKoin
 * throws once Koin is started: stop the previous test's Koin before each application is made.
 */
class KoinReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
    }
}
