/*
 * Stand-in for BaseRecyclerViewAdapterHelper's multi-type item (com.chad.library.adapter.base),
 * which Maven Central does not serve under this package. An item that names its view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
