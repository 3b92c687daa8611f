/*
 * Implements AppStore over a transaction repository, passing payment IDs in string form. A status
 * lookup wraps the returned status in PaymentStatus, and cancellation just forwards the call.
 */
package transactions

import app.store.AppStore
import data.remote.TransactionRepository
import entity.PaymentStatus
import java.util.UUID

class TransactionStatusRepository(
    private val transactionData: TransactionRepository,
) : AppStore {
    override suspend fun getPaymentStatus(paymentID: UUID): PaymentStatus? {
        val dto = transactionData.getTransactionStatus(paymentID.toString())

        return PaymentStatus(paymentStatusType = dto.status)
    }

    override suspend fun cancelPayment(paymentID: UUID) {
        transactionData.cancelTransaction(paymentID.toString())
    }
}
