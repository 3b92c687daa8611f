/*
 * Forwards available apps to the launcher's listener with a launch-on-selection callback; does
 * nothing while that listener is null.
 */
package app.events

import entity.FIBAppEntity

class AvailableAppsCallback(val launcher: PaymentLauncher) : (List<FIBAppEntity>) -> Unit {
    override fun invoke(availableApps: List<FIBAppEntity>) {
        // Each picked choice is launched.
        launcher.listener?.moreThanOneApp(availableApps, { selectedApp ->
            launcher.fibAppStarter.appsDataSource.launchApp(selectedApp)
        })
    }
}
