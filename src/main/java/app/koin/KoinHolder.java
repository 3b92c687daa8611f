package app.koin;

import org.jetbrains.annotations.NotNull;
import org.koin.core.KoinApplication;

public final class KoinHolder {
    @NotNull
    public static final KoinHolder instance = new KoinHolder();
    /**
     * Created once at class load; the field and getKoinApplication return this same instance.
     */
    @NotNull
    public static final KoinApplication koinApplication = KoinApplication.Companion.init();

    // Exposes the shared Koin application instance used by the app.
    @NotNull
    public final KoinApplication getKoinApplication() {
        return koinApplication;
    }
}
