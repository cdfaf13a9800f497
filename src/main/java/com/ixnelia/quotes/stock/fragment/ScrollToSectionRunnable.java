/*
 * Runs after the analysis page has laid out and jumps to the section selected by the fragment's
 * analysis tag type. Each recognised type checks its tab radio button, raises the ignore-scroll
 * flag, scrolls the refresh scroll view to that section if the section view exists, centres the
 * tab, and then lowers the flag. The flag is raised only after setChecked and is cleared before
 * the branch ends, so it covers just the programmatic scroll and the tab centring. closeLoading2
 * is called at the end whatever the type.
 */
package com.ixnelia.quotes.stock.fragment;

public class ScrollToSectionRunnable implements Runnable {
    public final ScrollAfterLayoutListener listener;

    /**
     * The fragment is reached through the listener, so one listener instance supplies both the
     * layout trigger and the target fragment.
     */
    public ScrollToSectionRunnable(ScrollAfterLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Types are tested in the order 1, 2, 3, 6, 7, 4, 5. A value outside these, such as 0,
        // skips every branch and only reaches closeLoading2.
        if (StockAnalysisFragment.analysisTagTypeOf(listener.fragment) == 1) {
            StockAnalysisFragment.jgzzRadioOf(listener.fragment).setChecked(true);
            StockAnalysisFragment.setIgnoreScroll(listener.fragment, true);
            if (StockAnalysisFragment.jgzzLayoutOf(listener.fragment) != null) {
                // scrollTo is absolute, so this lands on the section from any current offset.
                // When the layout is null, the scroll is skipped but the tab is still checked and
                // centred.
                StockAnalysisFragment.refreshScrollViewOf(listener.fragment).scrollView.scrollTo(0, StockAnalysisFragment.jgzzLayoutOf(listener.fragment).getTop());
            }
            StockAnalysisFragment.scrollTabCenter(listener.fragment, StockAnalysisFragment.jgzzRadioOf(listener.fragment));
            StockAnalysisFragment.setIgnoreScroll(listener.fragment, false);
        } else if (StockAnalysisFragment.analysisTagTypeOf(listener.fragment) == 2) {
            StockAnalysisFragment.arkRadioOf(listener.fragment).setChecked(true);
            StockAnalysisFragment.setIgnoreScroll(listener.fragment, true);
            if (StockAnalysisFragment.arkLayoutOf(listener.fragment) != null) {
                StockAnalysisFragment.refreshScrollViewOf(listener.fragment).scrollView.scrollTo(0, StockAnalysisFragment.arkLayoutOf(listener.fragment).getTop());
            }
            StockAnalysisFragment.scrollTabCenter(listener.fragment, StockAnalysisFragment.arkRadioOf(listener.fragment));
            StockAnalysisFragment.setIgnoreScroll(listener.fragment, false);
        } else if (StockAnalysisFragment.analysisTagTypeOf(listener.fragment) == 3) {
            StockAnalysisFragment.jjzzRadioOf(listener.fragment).setChecked(true);
            StockAnalysisFragment.setIgnoreScroll(listener.fragment, true);
            if (StockAnalysisFragment.jjzzLayoutOf(listener.fragment) != null) {
                StockAnalysisFragment.refreshScrollViewOf(listener.fragment).scrollView.scrollTo(0, StockAnalysisFragment.jjzzLayoutOf(listener.fragment).getTop());
            }
            StockAnalysisFragment.scrollTabCenter(listener.fragment, StockAnalysisFragment.jjzzRadioOf(listener.fragment));
            StockAnalysisFragment.setIgnoreScroll(listener.fragment, false);
        } else if (StockAnalysisFragment.analysisTagTypeOf(listener.fragment) == 6) {
            StockAnalysisFragment.qyplRadioOf(listener.fragment).setChecked(true);
            StockAnalysisFragment.setIgnoreScroll(listener.fragment, true);
            if (StockAnalysisFragment.qyplLayoutOf(listener.fragment) != null) {
                StockAnalysisFragment.refreshScrollViewOf(listener.fragment).scrollView.scrollTo(0, StockAnalysisFragment.qyplLayoutOf(listener.fragment).getTop());
            }
            StockAnalysisFragment.scrollTabCenter(listener.fragment, StockAnalysisFragment.qyplRadioOf(listener.fragment));
            StockAnalysisFragment.setIgnoreScroll(listener.fragment, false);
        } else if (StockAnalysisFragment.analysisTagTypeOf(listener.fragment) == 7) {
            StockAnalysisFragment.gufenhuigouRadioOf(listener.fragment).setChecked(true);
            StockAnalysisFragment.setIgnoreScroll(listener.fragment, true);
            if (StockAnalysisFragment.gfhgLayoutOf(listener.fragment) != null) {
                StockAnalysisFragment.refreshScrollViewOf(listener.fragment).scrollView.scrollTo(0, StockAnalysisFragment.gfhgLayoutOf(listener.fragment).getTop());
            }
            StockAnalysisFragment.scrollTabCenter(listener.fragment, StockAnalysisFragment.gufenhuigouRadioOf(listener.fragment));
            StockAnalysisFragment.setIgnoreScroll(listener.fragment, false);
        } else if (StockAnalysisFragment.analysisTagTypeOf(listener.fragment) == 4) {
            StockAnalysisFragment.jingjishangRadioOf(listener.fragment).setChecked(true);
            StockAnalysisFragment.setIgnoreScroll(listener.fragment, true);
            // Type 4 has no layout view of its own here; it scrolls to an offset reported by the
            // stock track view rather than to a view's getTop().
            if (StockAnalysisFragment.stockTrackViewOf(listener.fragment) != null) {
                StockAnalysisFragment.refreshScrollViewOf(listener.fragment).scrollView.scrollTo(0, StockAnalysisFragment.stockTrackViewOf(listener.fragment).getJinjishangchigufenbuTop());
            }
            StockAnalysisFragment.scrollTabCenter(listener.fragment, StockAnalysisFragment.jingjishangRadioOf(listener.fragment));
            StockAnalysisFragment.setIgnoreScroll(listener.fragment, false);
        } else if (StockAnalysisFragment.analysisTagTypeOf(listener.fragment) == 5) {
            // Type 5 checks and centres the same jingjishang radio as type 4, but it scrolls to
            // the top of the ccyd layout instead.
            StockAnalysisFragment.jingjishangRadioOf(listener.fragment).setChecked(true);
            StockAnalysisFragment.setIgnoreScroll(listener.fragment, true);
            if (StockAnalysisFragment.ccydLayoutOf(listener.fragment) != null) {
                StockAnalysisFragment.refreshScrollViewOf(listener.fragment).scrollView.scrollTo(0, StockAnalysisFragment.ccydLayoutOf(listener.fragment).getTop());
            }
            StockAnalysisFragment.scrollTabCenter(listener.fragment, StockAnalysisFragment.jingjishangRadioOf(listener.fragment));
            StockAnalysisFragment.setIgnoreScroll(listener.fragment, false);
        }
        // Sits outside the if-chain, so it runs once whether one branch matched or none did.
        StockAnalysisFragment.closeLoading2(listener.fragment);
    }
}
