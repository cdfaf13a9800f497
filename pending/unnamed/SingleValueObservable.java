package unnamed;

public final class SingleValueObservable extends Observable2 implements ValueCallable {

    public final Object value;

    public SingleValueObservable(Object value) {
        this.value = value;
    }

    @Override
    public void subscribeObserver(ResultObserver observer) {
        // Emits synchronously; onSubscribe comes first so the observer holds the task before the
        // value arrives.
        ValueEmitters.EmitTask task = new ValueEmitters.EmitTask(observer, value);
        observer.onSubscribe(task);
        task.run();
    }

    @Override
    public Object call() {
        return value;
    }
}
