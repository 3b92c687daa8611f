/*
 * Wraps the two payment calls so that each one first requests a fresh token with the shop's client
 * credentials and then sends it as a Bearer Authorization header. No token is cached, so every
 * status lookup or cancel makes two requests, in that order. Failures from the token request, the
 * status call or a rejected cancel reach the caller as exceptions.
 */
package data.remote

import app.auth.OAuthClientCredentials
import com.pelsavio.payment.framework.data.payWithFIB.transactionDataSource.model.TransactionStatusDTO
import retrofit2.HttpException

class TransactionRepository(
    val shopCredentials: OAuthClientCredentials,
    val transactionAPI: TransactionAPI,
    val authenticationAPI: AuthenticationAPI,
) {
    suspend fun getTransactionStatus(transactionID: String): TransactionStatusDTO {
        val token = authenticationAPI.requestToken(
            grantType = shopCredentials.grantType,
            clientSecret = shopCredentials.clientSecret,
            clientId = shopCredentials.clientId
        )

        return transactionAPI.getTransactionStatus(
            token = "Bearer ${token.token}",
            transactionID = transactionID,
        )
    }

    suspend fun cancelTransaction(transactionID: String) {
        val token = authenticationAPI.requestToken(
            grantType = shopCredentials.grantType,
            clientSecret = shopCredentials.clientSecret,
            clientId = shopCredentials.clientId
        )

        // A rejected cancel throws, as a failed status lookup does.
        val response = transactionAPI.cancelTransaction(
            token = "Bearer ${token.token}",
            transactionID = transactionID
        )
        // The check is needed because the Response return type skips Retrofit's own error
        // throwing, so the HttpException is raised here.
        if (!response.isSuccessful) throw HttpException(response)
    }
}
