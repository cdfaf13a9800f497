package com.evdevan.comm.base.mvp;

/** Marks the view side of a presenter's screen; each screen's view interface adds its callbacks. */
public interface BaseView {
}
