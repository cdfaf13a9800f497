package com.evdevan.comm.listener;

/**
 * Passed to the new-EIPO module, which reports through it when the started activity finishes.
 * No code in the build calls it yet.
 */
public interface OnActivityFinishListener {
}
