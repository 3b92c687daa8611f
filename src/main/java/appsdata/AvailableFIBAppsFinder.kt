/*
 * Checks each given package name by building its intent and asking the package manager for that
 * intent's package, returning the names whose lookup did not throw, in input order.
 */
package appsdata

import android.content.pm.PackageManager
import android.util.Log

class AvailableFIBAppsFinder(
    private val packageManager: PackageManager
) {


    fun findInstalledApps(allAppPackages: List<String>): List<String> {

        val installedFibApps = mutableListOf<String>()
        allAppPackages.forEach { appPackage ->
            val isSuccess = try {
                val paymentIntent = FibIntents.createIntent(appPackage)
                // A missing package makes getPackageInfo throw, and a null intent package throws
                // here too; either case only skips the name.
                packageManager.getPackageInfo(paymentIntent.`package`!!, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: Exception) {
                Log.e(null, "Couldn't find fib app")
                false
            }
            if (isSuccess) {
                installedFibApps.add(appPackage)
            }
        }
        return installedFibApps
    }
}
