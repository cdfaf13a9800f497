package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Written (stood nowhere): a named error handler of a background query (the history condition
 * orders' "todayConditionOrder"); onError logs the error under the name.
 */
public abstract class NamedThreadFactory implements Consumer {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    public void onError(Throwable throwable) {
        AppLogger.error(name, throwable);
    }
}
