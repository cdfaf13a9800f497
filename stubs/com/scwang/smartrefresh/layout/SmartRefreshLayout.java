// Stand-in for the SmartRefreshLayout 1.x view (com.scwang.smartrefresh:SmartRefreshLayout), which no
// Maven registry here serves. It is the served 3.x layout (io.github.scwang90 refresh-layout-kernel)
// with the 1.x names the app calls: the shrunk single-letter setters (their meaning taken from the
// callers' comments and uses), headers written against the 1.x header API (unnamed.RefreshHeader) and
// the 1.x listeners (com.scwang.smartrefresh.layout.listener).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RefreshHeader;
import unnamed.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    /** This layout as the 1.x RefreshLayout that listeners and headers are handed. */
    final RefreshLayout legacyLayout = new LegacyLayout();

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ------------------------------------------------------------------ headers and footers

    /** A header written against the 1.x header API. */
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        super.setRefreshHeader(new LegacyHeader(header, this));
        return this;
    }

    /** A header written against the 1.x header API, with its width and height in px. */
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header, int width, int height) {
        super.setRefreshHeader(new LegacyHeader(header, this), width, height);
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        super.setRefreshFooter(footer);
        return this;
    }

    // ------------------------------------------------------------------ switches

    /** Whether pulling down refreshes. */
    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        super.setEnableRefresh(enabled);
        return this;
    }

    /** Whether pulling up loads more. */
    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        super.setEnableLoadMore(enabled);
        return this;
    }

    /** setEnableOverScrollBounce: whether a fling past the end bounces. */
    public SmartRefreshLayout N(boolean enabled) {
        super.setEnableOverScrollBounce(enabled);
        return this;
    }

    /** setEnableLoadMoreWhenContentNotFull: whether a list shorter than the screen may load more. */
    public SmartRefreshLayout M(boolean enabled) {
        super.setEnableLoadMoreWhenContentNotFull(enabled);
        return this;
    }

    /** setEnableFooterFollowWhenLoadFinished: the footer stays under the content once all is loaded. */
    public SmartRefreshLayout J(boolean enabled) {
        super.setEnableFooterFollowWhenNoMoreData(enabled);
        return this;
    }

    public SmartRefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        return J(enabled);
    }

    /** setEnableAutoLoadMore: whether reaching the end loads more without a pull. */
    public SmartRefreshLayout L(boolean enabled) {
        super.setEnableAutoLoadMore(enabled);
        return this;
    }

    /** setEnableOverScrollDrag: whether the content may be dragged past its ends. */
    public SmartRefreshLayout b(boolean enabled) {
        super.setEnableOverScrollDrag(enabled);
        return this;
    }

    /** setEnableFooterTranslationContent: whether the content moves up with the footer. */
    public SmartRefreshLayout G(boolean enabled) {
        super.setEnableFooterTranslationContent(enabled);
        return this;
    }

    /** setEnableHeaderTranslationContent: whether the content moves down with the header. */
    public SmartRefreshLayout H(boolean enabled) {
        super.setEnableHeaderTranslationContent(enabled);
        return this;
    }

    /** setNoMoreData: the footer shows that everything is loaded and load-more stops. */
    public SmartRefreshLayout R(boolean noMoreData) {
        super.setNoMoreData(noMoreData);
        return this;
    }

    /** setFooterHeight in dp; pulling up at least this far loads more. */
    public SmartRefreshLayout P(float heightDp) {
        super.setFooterHeight(heightDp);
        return this;
    }

    // ------------------------------------------------------------------ listeners

    /** setOnRefreshListener. */
    public SmartRefreshLayout T(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : layout -> listener.onRefresh(legacyLayout));
        return this;
    }

    /** setOnLoadMoreListener. */
    public SmartRefreshLayout S(OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadMore(legacyLayout));
        return this;
    }

    /** setOnRefreshLoadMoreListener. */
    public SmartRefreshLayout U(OnRefreshLoadMoreListener listener) {
        T(listener);
        S(listener);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        return T(listener);
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        return S(listener);
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        return U(listener);
    }

    // ------------------------------------------------------------------ actions

    /** Closes the footer (callers pair it with finishRefresh to end either pull). */
    @Override
    public SmartRefreshLayout finishLoadMore() {
        super.finishLoadMore();
        return this;
    }

    /** Closes the header after a delay in ms. */
    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        super.finishRefresh(delayed);
        return this;
    }

    /** Closes the footer and stops further load-more. */
    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        super.finishLoadMoreWithNoMoreData();
        return this;
    }

    /** Closes the footer after a delay in ms, successful or not, with or without more data to come. */
    @Override
    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        super.finishLoadMore(delayed, success, noMoreData);
        return this;
    }

    /** This layout through the 1.x RefreshLayout interface. */
    private class LegacyLayout implements RefreshLayout {
        @Override
        public boolean isRefreshing() {
            return SmartRefreshLayout.this.isRefreshing();
        }

        @Override
        public RefreshLayout setEnableNestedScroll(boolean enabled) {
            SmartRefreshLayout.this.setEnableNestedScroll(enabled);
            return this;
        }

        @Override
        public RefreshLayout setEnableLoadMore(boolean enabled) {
            SmartRefreshLayout.this.setEnableLoadMore(enabled);
            return this;
        }

        @Override
        public RefreshLayout setHeaderHeight(int height) {
            SmartRefreshLayout.this.setHeaderHeight(height);
            return this;
        }

        @Override
        public RefreshLayout setFooterHeight(int height) {
            SmartRefreshLayout.this.setFooterHeight(height);
            return this;
        }

        @Override
        public RefreshLayout finishRefresh() {
            SmartRefreshLayout.this.finishRefresh();
            return this;
        }

        @Override
        public ViewGroup getLayout() {
            return SmartRefreshLayout.this;
        }
    }
}
