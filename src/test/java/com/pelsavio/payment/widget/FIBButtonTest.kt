package com.pelsavio.payment.widget

import android.app.Activity
import android.widget.TextView
import com.pelsavio.payment.R
import com.pelsavio.payment.application.PaymentSDKContentProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FIBButtonTest {

    @Before
    fun startProvider() {
        Robolectric.setupContentProvider(PaymentSDKContentProvider::class.java)
    }

    @Test
    fun showsItsLayoutOverThePersonalBackground() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = FIBButton(activity)
        activity.setContentView(button)

        assertEquals("Pay with FIB", (button.getChildAt(0) as TextView).text.toString())
        assertEquals(R.drawable.drawable_gradient_personal, shadowOf(button.background).createdFromResId)
    }
}
