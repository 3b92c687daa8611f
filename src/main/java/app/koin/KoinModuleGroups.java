/*
 * Gathers the app, feature and core Koin module lists into one list of groups, built fresh each
 * time an instance is constructed.
 */
package app.koin;

import app.modules.AppModules;
import app.modules.core.CoreModules;
import app.modules.feature.FeatureModules;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

// Collects all module groups into one list.
public final class KoinModuleGroups {
    @NotNull
    public final List<List<Module>> moduleGroups;

    public KoinModuleGroups() {
        // The groups come in the order app, feature, core, and each group stays a separate list.
        this.moduleGroups = CollectionsKt.listOf(new List[]{AppModules.provider.getModules(), FeatureModules.provider.getModules(), CoreModules.instance.getModules()});
    }
}
