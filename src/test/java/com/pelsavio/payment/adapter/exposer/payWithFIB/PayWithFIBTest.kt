/*
 * Checks the listener rules of PayWithFIB: starting a payment before any PaymentListener is added
 * throws ListenerMissingError, and adding a second listener throws MultipleListenersError.
 * startApp runs before each test, so every test begins with freshly loaded modules.
 */
package com.pelsavio.payment.adapter.exposer.payWithFIB

import app.events.PaymentLauncher
import com.pelsavio.payment.appLink
import com.pelsavio.payment.framework.exposer.payWithFIB.PaymentListener
import com.pelsavio.payment.framework.exposer.payWithFIB.model.FIBApp
import com.pelsavio.payment.startApp
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayWithFIBTest {

    /**
     * The callback body is empty; these tests only count how many listeners are added.
     */
    private val listener = object : PaymentListener {
        override fun moreThanOneApp(availableApps: List<FIBApp>, appStarter: (FIBApp) -> Unit) {}
    }

    @Before
    fun start() {
        startApp()
    }

    @Test
    fun startingAPaymentWithoutAListenerFails() {
        assertThrows(PaymentLauncher.ListenerMissingError::class.java) {
            PayWithFIB().startPayment(listOf(appLink("com.bank.personal")))
        }
    }

    @Test
    fun aSecondListenerIsRefused() {
        val payWithFIB = PayWithFIB()
        payWithFIB.addPaymentListener(listener)

        assertThrows(PaymentLauncher.MultipleListenersError::class.java) {
            // Even the very same object is refused the second time.
            payWithFIB.addPaymentListener(listener)
        }
    }
}
