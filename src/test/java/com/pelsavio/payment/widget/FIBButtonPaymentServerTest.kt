/*
 * Runs FIBButton's status check and cancel against a PaymentServerStandIn on a local port. Before
 * each test the server starts first, then startApp sets its URL as the base URL property before it
 * sets up the provider, and only then is the button built inside a set-up Activity. Each test uses
 * its own random payment ID, and the server is shut down after each one.
 */
package com.pelsavio.payment.widget

import android.app.Activity
import com.pelsavio.payment.framework.exposer.payWithFIB.PaymentStatus
import com.pelsavio.payment.startApp
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import retrofit2.HttpException
import stubs.PaymentServerStandIn

@RunWith(RobolectricTestRunner::class)
class FIBButtonPaymentServerTest {

    private val server = PaymentServerStandIn()
    /**
     * The server has no status stored for a new ID, so it reads UNPAID until setStatus changes it.
     */
    private val paymentId = UUID.randomUUID()
    private lateinit var button: FIBButton

    @Before
    fun putButtonInActivity() {
        server.start()
        startApp(server.url)
        button = FIBButton(Robolectric.buildActivity(Activity::class.java).setup().get())
    }

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun statusIsUnpaidUntilTheServerSaysPaid() = runBlocking {
        assertEquals(PaymentStatus.UNPAID, button.checkPaymentState(paymentId))

        server.setStatus(paymentId, "PAID")

        assertEquals(PaymentStatus.PAID, button.checkPaymentState(paymentId))
    }

    @Test
    fun cancelledPaymentReadsDeclined() = runBlocking {
        button.cancelPayment(paymentId)

        // The server answers the cancel with 204 and from then on reports DECLINED.
        assertEquals(PaymentStatus.DECLINED, button.checkPaymentState(paymentId))
    }

    @Test
    fun refusedCancelIsReportedAsAnError() = runBlocking {
        server.setStatus(paymentId, "PAID")

        // A paid payment's cancel is refused with 409; cancelPayment does not throw, but logs the
        // HttpException, which the test finds in ShadowLog.
        button.cancelPayment(paymentId)

        assertTrue(ShadowLog.getLogs().any {
            it.msg == "error while trying to cancel payment" && it.throwable is HttpException
        })
    }

    @Test
    fun unreachableServerGivesNoStatusAndCancelDoesNotThrow() = runBlocking {
        // With the server down, checkPaymentState returns null and cancelPayment returns normally.
        server.shutdown()

        assertNull(button.checkPaymentState(paymentId))
        button.cancelPayment(paymentId)
    }
}
