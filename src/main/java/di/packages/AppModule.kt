/*
 * Koin module that builds a new AvailableFIBAppsFinder from the Android package manager, and a
 * FIBAppLauncher that gets that finder and the context, on each injection.
 */
package di.packages

import appsdata.AvailableFIBAppsFinder
import appsdata.FIBAppLauncher
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object AppModule {
    @JvmField
    val module = module {
        factory {
            val packageManager = androidContext().packageManager
            AvailableFIBAppsFinder(packageManager)
        }

        factory {
            FIBAppLauncher(
                availableFIBAppsFinder = get(),
                context = androidContext()
            )
        }
    }
}
