package app.registry;

import entity.AppEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AppRegistryListener {

    void register(@NotNull AppEntity app);

    void unregister(@NotNull AppEntity app);

    /**
     * Receives a list and must return a non-null list.
     */
    @NotNull
    List<AppEntity> filterApps(@NotNull List<AppEntity> apps);
}
