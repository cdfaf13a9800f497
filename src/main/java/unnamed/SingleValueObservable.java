/*
 * Emits one fixed value to each subscriber: a ScalarDisposable is passed to onSubscribe and then
 * run, delivering the value and completion unless disposed. call() returns the same value
 * synchronously.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;

public final class SingleValueObservable extends Observable implements ValueCallable {

    public final Object value;

    public SingleValueObservable(Object value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(Observer observer) {
        ObservableScalarXMap.ScalarDisposable task = new ObservableScalarXMap.ScalarDisposable(observer, value);
        observer.onSubscribe(task);
        task.run();
    }

    @Override
    public Object call() {
        return value;
    }
}
