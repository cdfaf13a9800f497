/*
 * Stand-in for the flow event bus's application-scoped store (com.biubiu.eventbus), which Maven
 * Central does not serve: one instance of each class for the whole application.
 */
package com.biubiu.eventbus.store;

import java.util.HashMap;
import java.util.Map;

public final class ApplicationScopeViewModelProvider {

    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private ApplicationScopeViewModelProvider() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getApplicationScopeViewModel(Class<T> modelClass) {
        Object instance = INSTANCES.get(modelClass);
        if (instance == null) {
            try {
                instance = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + modelClass.getName(), e);
            }
            INSTANCES.put(modelClass, instance);
        }
        return (T) instance;
    }
}
