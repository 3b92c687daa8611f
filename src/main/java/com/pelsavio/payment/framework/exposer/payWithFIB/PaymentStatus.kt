/*
 * Possible outcomes reported when a payment's state is checked.
 */
package com.pelsavio.payment.framework.exposer.payWithFIB

enum class PaymentStatus {
	PAID,
	UNPAID,
	DECLINED,
}
