/*
 * Turns an encoded app link into an FIBAppEntity. The link parameter becomes the payment path,
 * with every other query parameter appended to it. The apn parameter gives the package, and the
 * name is taken from that package.
 */
package app.instances

import android.net.Uri
import entity.FIBAppEntity

object FIBAppParser {

    fun parseAppLink(app: String): FIBAppEntity {
        val uri = Uri.parse(Uri.decode(app))

        // Missing link parameter yields an empty payment path
        val onlinePage = uri.getQueryParameter(LINK_KEY)?.let { Uri.parse(it) }?.buildUpon()?.apply {


            uri.queryParameterNames.orEmpty().filterNotNull().filter { it != LINK_KEY }
                .forEach { param ->
                    appendQueryParameter(param, uri.getQueryParameter(param))
                }

        }?.toString().orEmpty()

        val appApn = uri.getQueryParameter(APN_KEY).orEmpty()

        // With two dots, as in a.b.c, the name is c; otherwise, as in a.b.c.d, the name is the
        // part before the last dot, c.
        val appName = if (appApn.count { it == '.' } == 2) {
            appApn.substringAfterLast('.')
        } else {
            appApn.substringBeforeLast('.').substringAfterLast('.')
        }

        return FIBAppEntity(
            name = appName,
            onlinePaymentPath = onlinePage,
            appPackage = appApn
        )
    }


    private const val LINK_KEY = "link"
    private const val APN_KEY = "apn"

}
