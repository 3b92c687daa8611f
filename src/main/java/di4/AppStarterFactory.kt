/*
 * Builds a new AppStarter on each call, wrapping the AppRegistryListener that Koin resolves from
 * the given scope.
 */
package di4

import app.registry.AppRegistryListener
import app.registry.AppStarter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppStarterFactory: Function2<Scope, ParametersHolder, AppStarter>{
    override fun invoke(scope: Scope, holder: ParametersHolder): AppStarter {
        return AppStarter(scope.get<AppRegistryListener>())
    }
}
