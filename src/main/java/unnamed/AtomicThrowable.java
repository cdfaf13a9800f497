/*
 * Holds the errors of one operation in an atomic reference, delegating to RxJava's ExceptionHelper
 * to combine added errors and to terminate the holder when read.
 */
package unnamed;

import io.reactivex.internal.util.*;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility class to work with exceptions and {@link java.util.concurrent.atomic.AtomicReference}.
 */
public final class AtomicThrowable extends AtomicReference<Throwable> {

	/**
	 * 原子性地添加一个异常
	 */
	public boolean addThrowable(Throwable exception) {
		return ExceptionHelper.addThrowable(this, exception);
	}

	public Throwable getThrowable() {
		// Reading terminates the holder, so later addThrowable calls are refused and return false.
		return ExceptionHelper.terminate(this);
	}

	private static final long serialVersionUID = 3949248817947090603L;

}
