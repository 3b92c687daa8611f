/*
 * Walks one payment through the library as a host app would. It starts the local server and sets
 * its URL as the Koin base URL property, then sets up PaymentSDKContentProvider and puts a
 * FIBButton in an Activity. It installs two apps, starts a payment and taps the picker's second
 * row, then checks and cancels a payment's status. Unlike startApp, it unloads no modules first.
 */
package example

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.koin.KoinHolder
import app.network.di.NetworkModule
import com.pelsavio.payment.R
import com.pelsavio.payment.appLink
import com.pelsavio.payment.application.PaymentSDKContentProvider
import com.pelsavio.payment.installApp
import com.pelsavio.payment.widget.FIBButton
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.PaymentServerStandIn

/**
 * A host app's part, under Robolectric as the Android host: run it with
 * `mvn -q test -Dtest=HostAppExample`. It prints what happens and asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class HostAppExample {

    @Test
    fun payWithTheButton() = runBlocking {
        val server = PaymentServerStandIn().apply { start() }
        // The URL is set before the provider is set up, the same order startApp uses.
        KoinHolder.koinApplication.koin.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url)
        Robolectric.setupContentProvider(PaymentSDKContentProvider::class.java)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = FIBButton(activity)
        activity.setContentView(button)

        val apps = listOf("com.bank.personal", "com.bank.business")
        apps.forEach { installApp(it) }
        button.startPayment(apps.map { appLink(it) })
        // Idling the main looper lets the picker dialog appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.root)
        println("picker shows ${rows.childCount} apps; tapping the second")
        rows.getChildAt(1).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        println("opened: package ${opened.`package`}, data ${opened.dataString}")

        // The server reads a new ID as UNPAID, and after the cancel, which it answers with 204, as
        // DECLINED.
        val paymentId = UUID.randomUUID()
        println("status of $paymentId: ${button.checkPaymentState(paymentId)}")
        button.cancelPayment(paymentId)
        println("after cancel: ${button.checkPaymentState(paymentId)}")
        server.shutdown()
    }
}
