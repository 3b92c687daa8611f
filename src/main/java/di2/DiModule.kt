/*
 * Registers AppLauncherImpl as a factory, so each AppRegistryListener lookup builds a new one
 * around the container's FIBAppLauncher.
 */
package di2

import app.registry.AppRegistryListener
import launcher.AppLauncherImpl
import org.koin.dsl.module

class DiModule {
    companion object {
        @JvmField
        val appModule = module {
            factory<AppRegistryListener> { AppLauncherImpl(get()) }
        }
    }
}
