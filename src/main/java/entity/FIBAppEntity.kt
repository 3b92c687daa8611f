/*
 * Holds one parsed app: display name, payment link and package name.
 */
package entity

data class FIBAppEntity(
    val name: String,
    val onlinePaymentPath: String,
    val appPackage: String
)
