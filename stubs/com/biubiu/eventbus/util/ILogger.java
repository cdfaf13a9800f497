/*
 * Stand-in for the flow event bus's logger (com.biubiu.eventbus), which Maven Central does not
 * serve: receives the bus's log lines.
 */
package com.biubiu.eventbus.util;

import java.util.logging.Level;

public interface ILogger {

    void log(Level level, String msg);

    void log(Level level, String msg, Throwable thr);
}
