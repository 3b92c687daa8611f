/*
 * Koin module that builds a new TransactionStatusRepository as the AppStore on each request,
 * resolving its repository from the graph.
 */
package di3

import app.store.AppStore
import org.koin.dsl.module
import transactions.TransactionStatusRepository

object DiModules {

    @JvmField
    val transactionModule = module {
        factory<AppStore> {
            TransactionStatusRepository(
                transactionData = get()
            )
        }
    }


}
