package com.google.android.flexbox;

/**
 * Stand-in for the flexbox library's FlexLine (not served here): one row of a FlexboxLayoutManager,
 * the items from its first index on, with the row's width and height.
 */
public class FlexLine {

    int mFirstIndex;
    int mItemCount;
    int mMainSize;
    int mCrossSize;

    public int getFirstIndex() {
        return mFirstIndex;
    }

    public int getItemCount() {
        return mItemCount;
    }

    public int getMainSize() {
        return mMainSize;
    }

    public int getCrossSize() {
        return mCrossSize;
    }
}
