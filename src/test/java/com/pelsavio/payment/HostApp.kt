package com.pelsavio.payment

import android.content.pm.PackageInfo
import app.koin.KoinHolder
import app.koin.KoinModuleGroups
import app.network.di.NetworkModule
import com.pelsavio.payment.application.PaymentSDKContentProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What Android does for a host app at its start: the library's modules are static and outlive a
 * test, so they are unloaded first, as if the process were new. A given server URL is set first.
 */
fun startApp(serverUrl: String? = null): PaymentSDKContentProvider {
    val koin = KoinHolder.koinApplication.koin
    koin.unloadModules(KoinModuleGroups().moduleGroups.flatten())
    serverUrl?.let { koin.setProperty(NetworkModule.BASE_URL_PROPERTY, it) }
    return Robolectric.setupContentProvider(PaymentSDKContentProvider::class.java)
}

fun installApp(appPackage: String) {
    val packageManager = RuntimeEnvironment.getApplication().packageManager
    shadowOf(packageManager).installPackage(PackageInfo().apply { packageName = appPackage })
}

/** A payment's app link: `link` is the payment page, `apn` the app's package. */
fun appLink(appPackage: String) =
    "https://pay.example/open?link=https%3A%2F%2Fpay.example%2Fpayments%3Fid%3D7&apn=$appPackage"
