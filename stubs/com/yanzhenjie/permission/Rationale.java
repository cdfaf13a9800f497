/*
 * Stand-in for AndPermission (com.yanzhenjie.permission), which Maven Central does not serve:
 * handed to the app while it explains a request; resume() goes on to ask, cancel() gives up.
 */
package com.yanzhenjie.permission;

public interface Rationale {

    void cancel();

    void resume();
}
