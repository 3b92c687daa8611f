package app.modules.feature;

import app.network.di.NetworkModule;
import di.packages.AppModule;
import di.payment.PaymentModule;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public final class FeatureModules {
    @NotNull
    public static final FeatureModules.FeatureModulesProvider provider = new FeatureModules.FeatureModulesProvider();
    @NotNull
    public static final List<Module> modules;

    static {
        // The order is network, payment, then the package module. This PaymentModule comes from
        // di.payment, which is a different class from the di4 one used in the core list.
        modules = CollectionsKt.listOf(NetworkModule.module, PaymentModule.module, AppModule.module);
    }

    // Provides access to all registered Koin feature modules.
    public static final class FeatureModulesProvider {
        @NotNull
        public final List<Module> getModules() {
            // Every call returns the same static list that was built when FeatureModules loaded.
            return FeatureModules.modules;
        }
    }
}
