/*
 * Payment operations keyed by UUID, written as Kotlin suspend functions that take an explicit
 * continuation.
 */
package app.store;

import entity.PaymentStatus;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppStore {

    /**
     * The result is either the status or the coroutine suspension marker, which is why the return
     * type is Object.
     */
    @Nullable
    Object getPaymentStatus(@NotNull UUID id, @NotNull Continuation<? super PaymentStatus> continuation);

    @Nullable
    Object cancelPayment(@NotNull UUID id, @NotNull Continuation<? super Unit> continuation);
}
