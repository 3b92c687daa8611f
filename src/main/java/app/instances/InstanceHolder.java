/*
 * Exposes one eagerly created shared instance and declares no other members.
 */
package app.instances;

import org.jetbrains.annotations.NotNull;

public final class InstanceHolder {
    @NotNull
    public static final InstanceHolder instance = new InstanceHolder();
}
