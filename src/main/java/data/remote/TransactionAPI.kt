/*
 * Declares two Retrofit calls on one payment ID: a status lookup that returns the parsed body, and
 * a cancel that returns the raw Response.
 */
package data.remote

import com.pelsavio.payment.framework.data.payWithFIB.transactionDataSource.model.TransactionStatusDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface TransactionAPI {
    @GET("protected/v1/payments/{transactionID}/status")
    suspend fun getTransactionStatus(
        @Header("Authorization") token: String,
        @Path("transactionID") transactionID: String
    ): TransactionStatusDTO

    /**
     * A suspend call that returns Response does not throw on a non-2xx status, so the caller has
     * to check the result itself.
     */
    @POST("protected/v1/payments/{transactionID}/cancel")
    suspend fun cancelTransaction(
        @Header("Authorization") token: String,
        @Path("transactionID") transactionID: String
    ): Response<Unit>
}
