/*
 * Resolves Scheduler instances and lets optional static hook functions replace them. initScheduler
 * takes a Callable that supplies the scheduler. With no initHandler, it calls the Callable itself;
 * otherwise, the handler receives the Callable and returns the scheduler. computationScheduler
 * passes an existing scheduler through computationHandler when one is set. Checked exceptions from
 * the Callable or from a handler surface unchecked through ExceptionHelper.wrapOrThrow.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.functions.*;
import io.reactivex.internal.util.*;

import java.util.concurrent.Callable;

public abstract class SchedulerPlugins
{
    /**
     * Volatile, so hooks set on one thread are visible to callers on other threads.
     */
    public static volatile Function initHandler;
    public static volatile Function computationHandler;

    public static Object applyHandler(final Function mapFunction, final Object o)
    {
        try
        {
            return mapFunction.apply(o);
        }
        catch (Throwable t)
        {
            throw ExceptionHelper.wrapOrThrow(t);
        }
    }
    
    public static Scheduler applyInitHandler(final Function mapFunction, final Callable callable)
    {
        final Scheduler scheduler = (Scheduler)applyHandler(mapFunction, callable);
        if (scheduler != null)
        {
            return scheduler;
        }
        Preconditions.throwNullPointer("Scheduler Callable returned null");
        return null;
    }


    public static Scheduler callSchedulerCallable(final Callable callable)
    {
        try
        {
            final Scheduler scheduler = (Scheduler)callable.call();
            if (scheduler != null)
            {
                return scheduler;
            }
            // Caught just below and rethrown unchanged by wrapOrThrow, since it is already
            // unchecked.
            throw new NullPointerException("Scheduler Callable returned null");
        }
        catch (Throwable t)
        {
            throw ExceptionHelper.wrapOrThrow(t);
        }

    }

    public static Scheduler initScheduler(final Callable callable)
    {
        if (callable == null)
        {
            Preconditions.throwNullPointer("scheduler == null");
            return null;
        }
        else
        {
            // Reading the volatile field once keeps the null check and the call on the same
            // handler, even if another thread swaps it in between.
            final Function handler = SchedulerPlugins.initHandler;
            if (handler == null)
            {
                return callSchedulerCallable(callable);
            }
            return applyInitHandler(handler, callable);
        }
    }

    public static Scheduler computationScheduler(Scheduler value)
    {
        if (value == null)
        {
            Preconditions.throwNullPointer("scheduler == null");
            value = null;
        }
        else
        {
            // With no handler set, the scheduler is returned exactly as passed.
            final Function handler = SchedulerPlugins.computationHandler;
            if (handler != null)
            {
                return (Scheduler)applyHandler(handler, value);
            }
        }
        return value;
    }

}
