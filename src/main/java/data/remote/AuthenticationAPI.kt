/*
 * Declares a Retrofit call that posts the client credentials as form fields to the token endpoint
 * and suspends until the reply is parsed into TokenDTO.
 */
package data.remote

import com.pelsavio.payment.framework.data.payWithFIB.transactionDataSource.model.TokenDTO
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.UUID

interface AuthenticationAPI {
    @FormUrlEncoded
    @POST("token")
    suspend fun requestToken(
        @Field("grant_type") grantType: String,
        @Field("client_secret") clientSecret: UUID,
        @Field("client_id") clientId: String
    ): TokenDTO
}
