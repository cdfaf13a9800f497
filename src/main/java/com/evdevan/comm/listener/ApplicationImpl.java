package com.evdevan.comm.listener;

import android.app.Application;

/**
 * Module initialiser that BaseApplication creates by class name and runs in its onCreate.
 */
public interface ApplicationImpl {
    void onCreate(Application application);
}
