package app.events

import app.registry.AppStarter
import app.store.AppStore

class PaymentLauncher(val transactionDataSource: AppStore, val fibAppStarter: AppStarter) {
    /**
     * Null until PayWithFIB adds its listener; PayWithFIB allows only one.
     */
    var listener: AppSelectionCallback? = null

    class ListenerMissingError: Error("Listener should be added before starting payment")
    class MultipleListenersError: Error("Only one listener should be added")
}
