package unnamed;

import io.reactivex.functions.Consumer;

/** A consumer of one value (RxJava's) whose accept throws nothing checked. */
public interface ValueConsumer<T> extends Consumer<T> {
    @Override
    void accept(T value);
}
