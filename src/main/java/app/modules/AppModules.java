package app.modules;

import di2.DiModule;
import di3.DiModules;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

// Top-level application module groups that combine dependency modules.
public final class AppModules {
    /**
     * getModules reads the modules field at call time, so it is already set, even though provider
     * is created first.
     */
    @NotNull
    public static final AppModules.AppModulesProvider provider = new AppModules.AppModulesProvider();
    @NotNull
    public static final List<Module> modules;

    static {
        // Built once during class initialization. Every getModules call returns this same
        // read-only list, so all callers share it.
        modules = CollectionsKt.listOf(DiModule.appModule, DiModules.transactionModule);
    }

    // Gives external code access to the app module list.
    public static final class AppModulesProvider {
        @NotNull
        public final List<Module> getModules() {
            return AppModules.modules;
        }
    }
}
