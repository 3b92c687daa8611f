/*
 * Registers the flattened Koin module groups and the Android context on the shared KoinHolder
 * application when the provider is created. Every data method throws OnlyOnCreateException, so the
 * provider works only as a startup hook.
 */
package com.pelsavio.payment.application

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.koin.KoinHolder
import app.koin.KoinModuleGroups
import org.koin.android.ext.koin.androidContext

// basically the purpose of this content provider is just to call onCreate when the application starts and init koin

class PaymentSDKContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // A null context throws instead of returning false, so startup fails loudly rather than
        // leaving Koin without its context.
        context?.let {
            val koinApplication = KoinHolder.koinApplication
            // flatten merges the nested groups into one module list, so every module in every
            // group is registered in one call.
            koinApplication.modules(KoinModuleGroups().moduleGroups.flatten())
            koinApplication.androidContext(it)
            return true
        } ?: throw Exception("context shouldn't be null")
    }

    class OnlyOnCreateException : Exception("only onCreate method should be called")

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ) = throw OnlyOnCreateException()

    /**
     * Even MIME type lookups throw, so callers cannot resolve types through this authority.
     */
    override fun getType(uri: Uri) = throw OnlyOnCreateException()

    override fun insert(uri: Uri, values: ContentValues?) = throw OnlyOnCreateException()

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) =
        throw OnlyOnCreateException()

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ) = throw OnlyOnCreateException()
}
