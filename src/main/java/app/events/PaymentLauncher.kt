package app.events

import app.registry.AppStarter
import app.store.AppStore

class PaymentLauncher(val transactionDataSource: AppStore, val fibAppStarter: AppStarter) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so assign it
     * first.
     */
    lateinit var listener: AppSelectionCallback

    class ListenerMissingError: Error("Listener should be added before starting payment")
    class MultipleListenersError: Error("Only one listener should be added")
}
