package data.remote

import app.auth.OAuthClientCredentials
import com.pelsavio.payment.framework.data.payWithFIB.transactionDataSource.model.TransactionStatusDTO

class TransactionRepository(
    val shopCredentials: OAuthClientCredentials,
    val transactionAPI: TransactionAPI,
    val authenticationAPI: AuthenticationAPI,
) {
    /**
     * A new token is fetched on every call, so each status check makes two requests, and a token
     * failure throws before the status is asked.
     */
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

        // The Response is discarded, so a rejected cancel still returns normally to the caller.
        transactionAPI.cancelTransaction(
            token = "Bearer ${token.token}",
            transactionID = transactionID
        )
    }
}
