/*
 * Moshi model that keeps only the access_token field of a token response.
 */
package com.pelsavio.payment.framework.data.payWithFIB.transactionDataSource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenDTO(
    @Json(name = "access_token") val token: String
)
