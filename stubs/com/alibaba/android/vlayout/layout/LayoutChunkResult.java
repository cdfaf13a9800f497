/*
 * Stand-in for alibaba vlayout's LayoutChunkResult (not served by Maven Central): the result of
 * laying out one chunk; mConsumed is the space it consumed, mFinished whether no view was left to
 * lay out, mIgnoreConsumed whether that space is not counted (the view is being removed or
 * changed), mFocusable whether the view takes focus.
 */
package com.alibaba.android.vlayout.layout;

public class LayoutChunkResult {
    public int mConsumed;
    public boolean mFinished;
    public boolean mIgnoreConsumed;
    public boolean mFocusable;
}
