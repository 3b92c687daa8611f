/*
 * Opens the Play Store listing for a package; the new-task flag lets a non-activity context start
 * it.
 */
package appsdata

import android.content.Context
import android.content.Intent
import android.net.Uri

class FIBAppLauncher(
    val availableFIBAppsFinder: AvailableFIBAppsFinder,
    val context: Context
) {


    fun openPlayStore(appPackage: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackage")

        // Pinning the store app means a device without it gets an exception, not a browser.
        intent.setPackage("com.android.vending")

        context.startActivity(intent)
    }
}
