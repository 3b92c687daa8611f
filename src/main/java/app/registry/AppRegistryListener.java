/*
 * Callbacks that act on app entities: opening an app's store page, launching an app, and narrowing
 * a list of candidate apps.
 */
package app.registry;

import entity.FIBAppEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AppRegistryListener {

    void openStorePage(@NotNull FIBAppEntity app);

    void launchApp(@NotNull FIBAppEntity app);

    @NotNull
    List<FIBAppEntity> filterApps(@NotNull List<FIBAppEntity> apps);
}
