// Stand-in for the Bugly SDK's internal runtime exception (com.tencent.bugly, not served by any
// Maven registry here), under its shrunk name; written from the app's call (BuglyThrowHelper).
package com.tencent.bugly.proguard;

/** The unchecked exception the SDK's helpers throw with a message. */
public class h extends RuntimeException {
    public h(String message) {
        super(message);
    }
}
