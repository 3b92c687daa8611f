/*
 * Three payment outcomes, read from the status field of TransactionStatusDTO.
 */
package com.pelsavio.payment.entity

enum class PaymentStatusType {
    PAID, UNPAID, DECLINED
}
