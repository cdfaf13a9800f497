/*
 * Stand-in for the flow event bus's set-up (com.biubiu.eventbus), which Maven Central does not
 * serve. It keeps the application and the logger for the bus; the app calls only init.
 */
package com.biubiu.eventbus;

import android.app.Application;

import com.biubiu.eventbus.util.ILogger;

public final class EventBusInitializer {

    public static final EventBusInitializer INSTANCE = new EventBusInitializer();

    private Application application;
    private ILogger logger;

    private EventBusInitializer() {
    }

    public void init(Application application, ILogger logger) {
        this.application = application;
        this.logger = logger;
    }

    public Application getApplication() {
        return application;
    }

    public ILogger getLogger() {
        return logger;
    }
}
