/*
 * Holds Disposable objects in a lazily created linked list guarded by this object's monitor, and
 * disposes them all at most once. A volatile flag is read before the lock and again inside it.
 * Once the flag is set, add disposes its argument and returns false, and delete and remove return
 * false.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.*;
import io.reactivex.internal.disposables.*;
import io.reactivex.internal.util.*;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables.
 * <p>
 * Allows releasing all resources at once by calling {@link #dispose()} or
 * makes sure newly added disposables will get disposed immediately if this
 * container has been disposed before.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {


    /**
     * The linked-list of disposables, if not null.
     */
    public List<Disposable> disposables;

    /**
     * Set only under the lock; volatile lets the unlocked first checks see a disposal made on
     * another thread.
     */
    public volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        RxPreconditions.checkNotNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                // Rechecked because dispose may have run between the first read and taking the
                // lock.
                if (!disposed) {
                    List<Disposable> ds = disposables;
                    if (ds == null) {
                        ds = new LinkedList<>();
                        disposables = ds;
                    }
                    ds.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed; the argument is disposed here so it is not
        // left live.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Unlike delete, a successful removal also disposes the item.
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

            List<Disposable> ds = disposables;
            // List.remove drops only the first equal entry, so an item added twice needs two
            // deletes.
            if (ds == null || !ds.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Dispose all disposables.
     *
     * @param disposables the list of Disposables
     */
    public void disposeAll(List<Disposable> disposables) {
        if (disposables == null) {
            return;
        }
        List<Throwable> errors = null;

        for (Disposable o : disposables) {
            try {
                o.dispose();
            } catch (Throwable ex) {
                // Fatal errors propagate at once; others are collected so the remaining items
                // still get disposed.
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            // A single failure is rethrown alone; several failures are bundled into a
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> ds;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The list is detached under the lock and disposed outside it, so other threads are
            // not held on the monitor while each item is disposed.
            disposed = true;
            ds = disposables;
            disposables = null;
        }

        disposeAll(ds);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
