package com.evdevan.comm.base;

/**
 * The lazy fragment of the old pagers under the name the market list pages and news pages use:
 * {@link BaseLazyLoadFragment} (initView / setContentView, first-visible load, visible and invisible hooks).
 */
public abstract class LazyFragment extends BaseLazyLoadFragment {
}
