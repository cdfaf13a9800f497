/*
 * Base for Flowable types wrapping an upstream source; a null source is rejected with "source is
 * null".
 */
package unnamed;

import io.reactivex.*;

/**
 * 源包裹
 */
public abstract class SourceWrapper extends Flowable {
    public final Flowable source;
    public SourceWrapper(Flowable source) {
        this.source = (Flowable) RxPreconditions.checkNotNull(source, "source is null");
    }
}
