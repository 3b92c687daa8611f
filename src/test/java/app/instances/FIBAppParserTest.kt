/*
 * Checks FIBAppParser.parseAppLink on app links whose apn query parameter holds the app's package
 * and whose optional link parameter holds the payment page.
 */
package app.instances

import com.pelsavio.payment.appLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FIBAppParserTest {

    @Test
    fun nameIsTheLastPartOfAThreePartPackageElseTheOneBeforeLast() {
        assertEquals("personal", FIBAppParser.parseAppLink(appLink("com.bank.personal")).name)
        // Three parts give the last one, "personal"; "com.bank.corporate.dev" has four, so the one
        // before last, "corporate", is the name.
        assertEquals("corporate", FIBAppParser.parseAppLink(appLink("com.bank.corporate.dev")).name)
    }

    @Test
    fun linkWithoutPaymentPageGivesAnEmptyPathAndKeepsThePackage() {
        val app = FIBAppParser.parseAppLink("https://pay.example/open?apn=com.bank.personal")

        assertEquals("", app.onlinePaymentPath)
        assertEquals("com.bank.personal", app.appPackage)
    }
}
