/*
 * Publishes the core Koin modules as a static list built once when the class loads; the list holds
 * only the payment module.
 */
package app.modules.core;

import di4.PaymentModule;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public final class CoreModules {
    @NotNull
    public static final CoreModules instance = new CoreModules();
    @NotNull
    public static final List<Module> modules;

    static {
        modules = CollectionsKt.listOf(PaymentModule.module);
    }

    @NotNull
    public final List<Module> getModules() {
        return modules;
    }
}
