/*
 * Koin module that holds one shared OAuthClientCredentials and builds a new TransactionRepository
 * on each injection, with get() supplying the credentials and both APIs.
 */
package di.payment

import app.auth.OAuthClientCredentials
import data.remote.TransactionRepository
import org.koin.dsl.module
import java.util.UUID

object PaymentModule {
    @JvmField
    val module = module {
        single {
            val clientSecret = UUID.fromString("00000000-0000-0000-0000-000000000000")

            // Only clientSecret is passed, so grantType and clientId take the constructor's
            // defaults.
            OAuthClientCredentials(
                clientSecret = clientSecret
            )
        }

        factory {
            TransactionRepository(
                transactionAPI = get(),
                shopCredentials = get(),
                authenticationAPI = get()
            )
        }
    }
}
