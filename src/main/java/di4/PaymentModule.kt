/*
 * Declares a Koin module, not created at start, registering AppStarter and PaymentLauncher as
 * factories so each lookup builds a fresh instance.
 */
package di4

import org.koin.core.module.Module
import org.koin.dsl.module

object PaymentModule {
    @JvmField
    val module = module(createdAtStart = false, moduleDeclaration = PaymentModuleDefinition())
    class PaymentModuleDefinition: Function1<Module, Unit>{
        override fun invoke(module: Module) {
            module.factory { AppStarterFactory.invoke(this@factory, it) }
            module.factory { PaymentLauncherFactory.invoke(this@factory, it) }
        }
    }
}
