/*
 * Exposes payment status lookup, cancellation, listener registration and app launch over one
 * PaymentLauncher taken lazily from the Koin container. addPaymentListener must be called exactly
 * once before startPayment: a second registration throws MultipleListenersError, and startPayment
 * without a listener throws ListenerMissingError. startPayment parses the app links and keeps
 * those the apps data source filters as available. It tags each kept app's payment path, then
 * opens a store page, launches the single app, or hands several apps to AvailableAppsCallback.
 */
package com.pelsavio.payment.adapter.exposer.payWithFIB

import android.util.Log
import app.events.AvailableAppsCallback
import app.events.PaymentLauncher
import app.instances.FIBAppParser
import app.koin.KoinHolder
import com.pelsavio.payment.framework.exposer.payWithFIB.PaymentListener
import com.pelsavio.payment.framework.exposer.payWithFIB.PaymentStatus
import java.util.UUID

class PayWithFIB {


    /**
     * Koin's inject returns a Lazy, so the container is first queried when service is read, and
     * the Koin application must be started by then.
     */
    private val serviceLazy = KoinHolder.koinApplication.koin.inject<PaymentLauncher>()

    /**
     * Returns the status of the given payment, or null if it could not be fetched.
     */
    suspend fun getPaymentState(paymentID: UUID): PaymentStatus? {
        try {
            return service.transactionDataSource.getPaymentStatus(paymentID)?.let {
                // The two enums are matched by constant name; a name PaymentStatus lacks makes
                // valueOf throw, which the catch turns into null.
                PaymentStatus.valueOf(it.paymentStatusType.name)
            }
        } catch (throwable: Throwable) {
            Log.e(null, "error while trying to get payment status", throwable)
            return null
        }
    }

    suspend fun cancelPayment(paymentID: UUID) {
        try {
            service.transactionDataSource.cancelPayment(paymentID)
        } catch (throwable: Throwable) {
            Log.e(null, "error while trying to cancel payment", throwable)
        }
    }

    fun addPaymentListener(listener: PaymentListener) {
        if (service.listener == null) {
            service.listener = PaymentListenerAdapter(listener)
        } else {
            throw PaymentLauncher.MultipleListenersError()
        }
    }

    fun startPayment(apps: List<String>) {
        val allFibApps = apps.map { appLink ->
            FIBAppParser.parseAppLink(
                app = appLink,
            )
        }
        if (service.listener != null) {
            val fibAppStarter = service.fibAppStarter
            val availableAppsNotifier = AvailableAppsCallback(service)

            val availableApps = fibAppStarter.appsDataSource.filterApps(allFibApps)

            //attach key value to notify FIB Apps about which app is asking
            val sdkFlaggedApps = availableApps.map {
                // A plain string append, so a path ending in "?id=1" becomes one ending in
                // "?id=1&payment-sdk=true".
                it.copy(onlinePaymentPath = it.onlinePaymentPath + "&payment-sdk=true")
            }

            when (sdkFlaggedApps.size) {
                // Only the parsed entry named exactly "personal" gets a store page; if there is
                // none, nothing happens and nothing is reported.
                0 -> {
                    // find personal
                    allFibApps.firstOrNull { it.name == "personal" }?.let {
                        fibAppStarter.appsDataSource.openStorePage(it)
                    }

                    // How should we tell the user if fibPersonal is not present?? on the GUI UI without a GUI?
                }

                1 ->
                    fibAppStarter.appsDataSource.launchApp(sdkFlaggedApps.first())

                else ->
                    availableAppsNotifier.invoke(sdkFlaggedApps)
            }
        } else {
            throw PaymentLauncher.ListenerMissingError()
        }
    }

    /**
     * Every read goes through the same Lazy, so all methods share one PaymentLauncher and its
     * listener.
     */
    private val service: PaymentLauncher
        get() = serviceLazy.value
}
