/*
 * Contract a payment flow uses to let the caller pick among several available apps.
 */
package com.pelsavio.payment.framework.exposer.payWithFIB

import com.pelsavio.payment.framework.exposer.payWithFIB.model.FIBApp

interface PaymentListener {

	fun moreThanOneApp(
		availableApps: List<FIBApp>,
		appStarter: ((FIBApp) -> Unit)
	)

}
