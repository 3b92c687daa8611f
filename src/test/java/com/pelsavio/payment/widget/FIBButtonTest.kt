/*
 * Checks FIBButton's look and how startPayment chooses what to open from which of the linked apps
 * are installed. With none installed, it opens the store page of the personal app. With one, it
 * opens that app on its payment page. With several, it shows a picker dialog whose tapped row
 * opens the chosen app. Apps are installed per test through Robolectric's package manager, and
 * started activities are read back from the application's shadow.
 */
package com.pelsavio.payment.widget

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelsavio.payment.R
import com.pelsavio.payment.appLink
import com.pelsavio.payment.installApp
import com.pelsavio.payment.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FIBButtonTest {

    private lateinit var button: FIBButton

    /**
     * Personal comes first and business second; with both installed, the picker's rows appear in
     * that order.
     */
    private val links = listOf(appLink("com.bank.personal"), appLink("com.bank.business"))

    @Before
    fun putButtonInActivity() {
        startApp()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        button = FIBButton(activity)
        activity.setContentView(button)
    }

    private fun startPayment() {
        button.startPayment(links)
        // The outcome of startPayment shows only after the main looper's pending tasks run, so the
        // helper idles it before any check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each read takes the next started activity off Robolectric's queue, and gives null when
     * nothing was started.
     */
    private fun nextStartedActivity() =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun showsItsLayoutOverThePersonalBackground() {
        assertEquals("Pay with FIB", (button.getChildAt(0) as TextView).text.toString())
        // The button's background is the personal gradient drawable.
        assertEquals(R.drawable.drawable_gradient_personal, shadowOf(button.background).createdFromResId)
    }

    @Test
    fun noAppInstalledOpensTheStorePageOfThePersonalApp() {
        // No package is installed, so the store is opened on the first link's package,
        // com.bank.personal.
        startPayment()

        val intent = nextStartedActivity()
        assertEquals("com.android.vending", intent.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=com.bank.personal", intent.dataString)
    }

    @Test
    fun oneAppInstalledOpensThatAppOnItsPaymentPath() {
        installApp("com.bank.business")
        startPayment()

        val intent = nextStartedActivity()
        assertEquals("com.bank.business", intent.`package`)
        assertEquals(
            "https://pay.example/payments?id=7&apn=com.bank.business&payment-sdk=true",
            intent.dataString
        )
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun severalAppsInstalledShowThePickerAndATapOpensTheChosenApp() {
        installApp("com.bank.personal")
        installApp("com.bank.business")
        startPayment()

        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.root)
        assertEquals(2, rows.childCount)
        val labels = (0 until 2).map { rows.getChildAt(it).findViewById<TextView>(R.id.labelTitle).text.toString() }
        assertEquals(listOf("Buy with FIB Personal", "Buy with FIB Business"), labels)
        val background = rows.getChildAt(1).findViewById<android.view.View>(R.id.viewBackground).background
        assertEquals(R.drawable.drawable_gradient_business, shadowOf(background).createdFromResId)
        // While the picker is open, nothing has been started yet.
        assertNull(nextStartedActivity())

        rows.getChildAt(1).performClick()

        // The tap closes the picker and opens the business app on the same URL as in the
        // single-app case.
        assertFalse(dialog.isShowing)
        val intent = nextStartedActivity()
        assertEquals("com.bank.business", intent.`package`)
        assertEquals(
            "https://pay.example/payments?id=7&apn=com.bank.business&payment-sdk=true",
            intent.dataString
        )
    }
}
