package app.events

import model.AppInfo

class AvailableAppsCallback(val launcher: PaymentLauncher) : (List<AppInfo>) -> Unit {
    override fun invoke(availableApps: List<AppInfo>) {
        // Reading launcher.listener throws if it is unassigned; each picked choice is passed to
        // unregister.
        launcher.listener.moreThanOneApp(availableApps, onPick = { repositiorySelectedAppChoice ->
            launcher.fibAppStarter.appsDataSource.unregister(repositiorySelectedAppChoice)
        })
    }
}
