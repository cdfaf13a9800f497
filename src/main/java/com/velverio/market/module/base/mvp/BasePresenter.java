package com.velverio.market.module.base.mvp;

/** A screen's presenter: start() begins its work. */
public interface BasePresenter {
    void start();
}
