/*
 * Holds the name of one app that can take a payment.
 */
package com.pelsavio.payment.framework.exposer.payWithFIB.model

data class FIBApp(
	val name: String,
)
