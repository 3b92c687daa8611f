/*
 * Bridges the launcher's app-selection callback to the public PaymentListener, which sees FIBApp
 * values carrying only a name, and maps the listener's chosen app back to an entity to start.
 */
package com.pelsavio.payment.adapter.exposer.payWithFIB

import app.events.AppSelectionCallback
import com.pelsavio.payment.framework.exposer.payWithFIB.PaymentListener
import com.pelsavio.payment.framework.exposer.payWithFIB.model.FIBApp
import entity.FIBAppEntity

class PaymentListenerAdapter(
    private val listener: PaymentListener
) : AppSelectionCallback {

    override fun moreThanOneApp(availableApps: List<FIBAppEntity>, appStarter: (FIBAppEntity) -> Unit) {

        val adaptedLambda: (FIBApp) -> Unit = { fibApp ->
            // Map the chosen FIBApp back to its FIBAppEntity and start it.
            availableApps.firstOrNull {
                // This is a substring test on the package, so the first entity whose package
                // contains the name wins, and an unmatched name starts nothing.
                it.appPackage.contains(fibApp.name)
            }?.let {
                appStarter.invoke(it)
            }
        }

        listener.moreThanOneApp(
            availableApps = availableApps.map {
                FIBApp(
                    name = it.name,
                )
            },
            appStarter = adaptedLambda
        )
    }
}
