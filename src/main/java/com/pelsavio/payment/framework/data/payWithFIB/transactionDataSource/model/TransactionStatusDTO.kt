/*
 * Moshi model for a transaction status response, pairing a payment UUID with its
 * PaymentStatusType.
 */
package com.pelsavio.payment.framework.data.payWithFIB.transactionDataSource.model

import com.pelsavio.payment.entity.PaymentStatusType
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class TransactionStatusDTO(
    val paymentId: UUID,
    val status: PaymentStatusType
)
