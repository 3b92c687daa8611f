package launcher

import android.net.Uri
import app.registry.AppRegistryListener
import appsdata.FIBAppLauncher
import appsdata.FibIntents
import entity.FIBAppEntity

class AppLauncherImpl(private val androidFIBAppsData: FIBAppLauncher) : AppRegistryListener {

    override fun register(appToBeShownInStore: FIBAppEntity) {
        androidFIBAppsData.openPlayStore(appToBeShownInStore.appPackage)
    }

    override fun unregister(app: FIBAppEntity) {
        // Reuses the Play Store intent but replaces its data with the payment path, so the app
        // itself opens instead of its store page.
        val intentToLaunchFIBApp = FibIntents.playStoreIntent(appPackage = app.appPackage)
        intentToLaunchFIBApp.data = Uri.parse(app.onlinePaymentPath)
        androidFIBAppsData.context.startActivity(intentToLaunchFIBApp)
    }

    override fun filterApps(allFIBApps: List<FIBAppEntity>): List<FIBAppEntity> {
        val allAppPackages = allFIBApps.map { it.appPackage }
        val installedPackages = androidFIBAppsData.availableFIBAppsFinder.findAvailable(allAppPackages)
        // The result follows the order of installedPackages. Packages with no matching entity are
        // dropped.
        return installedPackages.mapNotNull { packaze -> allFIBApps.firstOrNull {  it.appPackage == packaze   } }
    }
}
