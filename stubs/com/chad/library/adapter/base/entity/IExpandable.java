/*
 * Stand-in for BaseRecyclerViewAdapterHelper's expandable item (com.chad.library.adapter.base),
 * which Maven Central does not serve under this package: a row with sub-rows that the adapter
 * shows under it while it is expanded.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
