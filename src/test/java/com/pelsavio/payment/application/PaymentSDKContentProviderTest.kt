/*
 * Checks that setting up PaymentSDKContentProvider loads the library's Koin modules and hands them
 * the provider's context, and that the provider refuses data calls.
 */
package com.pelsavio.payment.application

import android.net.Uri
import app.events.PaymentLauncher
import app.koin.KoinHolder
import appsdata.FIBAppLauncher
import com.pelsavio.payment.startApp
import launcher.AppLauncherImpl
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import transactions.TransactionStatusRepository

@RunWith(RobolectricTestRunner::class)
class PaymentSDKContentProviderTest {

    @Test
    fun startLoadsEveryModuleAndTheAppContext() {
        val provider = startApp()

        val koin = KoinHolder.koinApplication.koin
        val launcher = koin.get<PaymentLauncher>()
        // The launcher from Koin gets TransactionStatusRepository for transaction data and
        // AppLauncherImpl for app data.
        assertTrue(launcher.transactionDataSource is TransactionStatusRepository)
        assertTrue(launcher.fibAppStarter.appsDataSource is AppLauncherImpl)
        // assertSame requires the FIBAppLauncher to hold the provider's own context object.
        assertSame(provider.context, koin.get<FIBAppLauncher>().context)
    }

    @Test
    fun dataCallsThrow() {
        // The provider is set up directly, without startApp; query throws OnlyOnCreateException
        // even with an empty Uri and null arguments.
        val provider = Robolectric.setupContentProvider(PaymentSDKContentProvider::class.java)

        assertThrows(PaymentSDKContentProvider.OnlyOnCreateException::class.java) {
            provider.query(Uri.EMPTY, null, null, null, null)
        }
    }
}
