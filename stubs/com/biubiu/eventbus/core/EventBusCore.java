/*
 * Stand-in for the flow event bus's core (com.biubiu.eventbus), which Maven Central does not
 * serve: events by name, delivered on the main thread to the observers whose lifecycle is at
 * least their given state; an observer goes away when its lifecycle is destroyed. Only the
 * members the app calls.
 */
package com.biubiu.eventbus.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

public class EventBusCore {

    private static final class Observer {
        final LifecycleOwner owner;
        final Lifecycle.State minState;
        final Function1<Object, Unit> onReceived;

        Observer(LifecycleOwner owner, Lifecycle.State minState, Function1<Object, Unit> onReceived) {
            this.owner = owner;
            this.minState = minState;
            this.onReceived = onReceived;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<Observer>> observers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> void observeEvent(LifecycleOwner owner, String eventName, Lifecycle.State minState,
            CoroutineDispatcher dispatcher, boolean isSticky, Function1<? super T, Unit> onReceived) {
        Observer observer = new Observer(owner, minState, (Function1<Object, Unit>) onReceived);
        synchronized (observers) {
            List<Observer> list = observers.get(eventName);
            if (list == null) {
                list = new ArrayList<>();
                observers.put(eventName, list);
            }
            list.add(observer);
        }
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                synchronized (observers) {
                    List<Observer> list = observers.get(eventName);
                    if (list != null) {
                        list.remove(observer);
                    }
                }
            }
        });
    }

    public void postEvent(String eventName, Object value, long timeMillis) {
        main.postDelayed(() -> {
            List<Observer> targets;
            synchronized (observers) {
                List<Observer> list = observers.get(eventName);
                targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
            }
            for (Observer o : targets) {
                if (o.owner.getLifecycle().getCurrentState().isAtLeast(o.minState)) {
                    o.onReceived.invoke(value);
                }
            }
        }, timeMillis);
    }
}
