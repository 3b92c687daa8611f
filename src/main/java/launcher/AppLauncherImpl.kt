/*
 * Implements AppRegistryListener on top of a FIBAppLauncher. It opens an app's store page by
 * package and starts an app's activity with its payment path as the intent data. It also narrows a
 * list of app entities to those whose packages the finder reports as installed.
 */
package launcher

import android.net.Uri
import app.registry.AppRegistryListener
import appsdata.FIBAppLauncher
import appsdata.FibIntents
import entity.FIBAppEntity

class AppLauncherImpl(private val fibAppLauncher: FIBAppLauncher) : AppRegistryListener {

    override fun openStorePage(appToBeShownInStore: FIBAppEntity) {
        fibAppLauncher.openPlayStore(appToBeShownInStore.appPackage)
    }

    override fun launchApp(app: FIBAppEntity) {
        // The intent names the app's package and carries the payment path, so the app itself
        // opens on that payment.
        val intentToLaunchFIBApp = FibIntents.createIntent(appPackage = app.appPackage)
        intentToLaunchFIBApp.data = Uri.parse(app.onlinePaymentPath)
        fibAppLauncher.context.startActivity(intentToLaunchFIBApp)
    }

    override fun filterApps(allFIBApps: List<FIBAppEntity>): List<FIBAppEntity> {
        val allAppPackages = allFIBApps.map { it.appPackage }
        val installedPackages = fibAppLauncher.availableFIBAppsFinder.findInstalledApps(allAppPackages)
        // The result follows the finder's order. Each installed package maps to the first entity
        // with that package, so later entities that share the package are dropped.
        return installedPackages.mapNotNull { appPackage -> allFIBApps.firstOrNull {  it.appPackage == appPackage   } }
    }
}
