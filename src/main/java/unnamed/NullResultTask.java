/*
 * Shared singleton Observable that completes at once with no items; as a ScalarCallable its call()
 * returns null.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.internal.fuseable.*;

public final class NullResultTask extends Observable<Object> implements ScalarCallable<Object> {
    public static final Observable<Object> INSTANCE = new NullResultTask();

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }

    @Override
    public Object call() {
        return null;
    }
}
