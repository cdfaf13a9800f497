/*
 * Base for Observables emitting U that hold an upstream source of T, fixed at construction.
 */
package unnamed;

import io.reactivex.*;

public abstract class SourcedBase<T, U> extends Observable<U> {
    public final ObservableSource<T> source;

    public SourcedBase(ObservableSource<T> socketClient) {
        this.source = socketClient;
    }

}
