/*
 * Builds a new PaymentLauncher per call from the scope's AppStore and AppStarter; the AppStarter
 * comes from the AppStarterFactory binding.
 */
package di4

import app.events.PaymentLauncher
import app.registry.AppStarter
import app.store.AppStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentLauncherFactory: Function2<Scope, ParametersHolder, PaymentLauncher>{
    override fun invoke(scope: Scope, holder: ParametersHolder): PaymentLauncher {
        return PaymentLauncher(scope.get<AppStore>(), scope.get<AppStarter>())
    }
}
