package app.events;

import entity.FIBAppEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

// Called when more than one app is available; the given function receives the chosen one.
public interface AppSelectionCallback {
    /**
     * select returns Unit, so the chosen app is reported only by calling it.
     */
    void moreThanOneApp(
            @NotNull List<FIBAppEntity> apps,
            @NotNull Function1<? super FIBAppEntity, Unit> select
    );
}
