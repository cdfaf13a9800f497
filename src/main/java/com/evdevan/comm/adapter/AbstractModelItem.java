package com.evdevan.comm.adapter;

import unnamed.FlexibleEditItem;

/**
 * A FlexibleAdapter row for one model (a stock): its id (the code), the title and subtitle shown,
 * the market it stands in, and whether it is pinned to the top and may show "move to top". Rows
 * are equal when their ids are.
 */
public abstract class AbstractModelItem extends FlexibleEditItem {

    private final String id;
    public String title;
    public String subtitle;
    public String marketType;
    public boolean isUSOption;
    private boolean isStickTop;
    private boolean canShowMoveToTopFlag;

    public AbstractModelItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isStickTop() {
        return isStickTop;
    }

    public void setIsStickTop(boolean stickTop) {
        this.isStickTop = stickTop;
    }

    public boolean isCanShowMoveToTopFlag() {
        return canShowMoveToTopFlag;
    }

    public void setCanShowMoveToTopFlag(boolean canShowMoveToTopFlag) {
        this.canShowMoveToTopFlag = canShowMoveToTopFlag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AbstractModelItem && id != null && id.equals(((AbstractModelItem) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return "id=" + id + ", title=" + title;
    }
}
