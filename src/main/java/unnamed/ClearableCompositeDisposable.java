/*
 * Holds a set of disposables that can be emptied with clear or ended for good with dispose. A
 * volatile flag gives a lock-free fast path, and it is checked again under the monitor before the
 * set is touched. Disposal always runs outside the lock. add after dispose disposes its argument
 * at once. delete removes without disposing, while remove also disposes.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.*;
import io.reactivex.internal.disposables.*;
import io.reactivex.internal.util.*;

import java.util.ArrayList;
import java.util.List;

public final class ClearableCompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created lazily on first add and set to null by dispose and clear; it is read and written
     * only while holding this object's monitor.
     */
    public OpenHashSet<Disposable> disposables;

    /** Set to true if disposed. */
    public volatile boolean disposed;

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> array = null;
        synchronized (this) {
            if (disposed) {
                return;
            }

            // The flag is set under the lock before the set is detached, so a concurrent add
            // either lands in the detached set or sees disposed and disposes its own argument.
            disposed = true;
            array = disposables;
            disposables = null;
        }

        // Disposal runs after the monitor is released, so callbacks that re-enter this container
        // cannot block on it.
        disposeAll(array);
    }

    @Override
    public boolean add(Disposable disposable) {
        RxPreconditions.checkNotNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> array = disposables;
                    if (array == null) {
                        array = new OpenHashSet<Disposable>();
                        disposables = array;
                    }
                    array.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once disposed, so a late addition is released immediately and reported with
        // false.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        RxPreconditions.checkNotNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> array = disposables;
            if (array == null || !array.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    public void disposeAll(OpenHashSet<Disposable> disposableArray) {
        if (disposableArray == null) {
            return;
        }
        List<Throwable> errors = null;
        // Iterates the set's backing key array; the instanceof check also skips empty null slots.
        for (Object o : disposableArray.keys()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors propagate at once and stop the loop; others are collected so
                    // every remaining item is still disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                // One error is rethrown through ExceptionHelper; two or more are bundled into a
                // CompositeException.
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Unlike dispose, clear leaves the disposed flag false, so the container keeps accepting new
     * items afterwards.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> array;
        synchronized (this) {
            if (disposed) {
                return;
            }

            array = disposables;
            disposables = null;
        }

        disposeAll(array);
    }
}
