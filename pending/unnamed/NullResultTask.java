package unnamed;

/**
 * Completes at once with no items, and call() yields null. Shared through INSTANCE.
 */
public final class NullResultTask extends Observable2<Object> implements ValueCallable<Object> {
    public static final Observable2<Object> INSTANCE = new NullResultTask();

    @Override
    public void handleEvent(ResultObserver observer) {
        EmptyDisposable.complete(observer);
    }

    @Override
    public Object call() {
        return null;
    }
}
