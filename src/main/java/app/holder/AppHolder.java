/*
 * Exposes one eagerly created shared instance and declares no other members.
 */
package app.holder;

import org.jetbrains.annotations.NotNull;

public final class AppHolder {
    @NotNull
    public static final AppHolder instance = new AppHolder();
}
