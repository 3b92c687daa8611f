/*
 * Wraps the status type reported for one payment.
 */
package entity

import com.pelsavio.payment.entity.PaymentStatusType

data class PaymentStatus(
    val paymentStatusType: PaymentStatusType
)
