/*
 * Creates a fresh, uncompleted CompletableFuture for callers to complete later.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public abstract class FutureUtils {
    public static <T> CompletableFuture<T> newFuture() {
        return new CompletableFuture<>();
    }
}
