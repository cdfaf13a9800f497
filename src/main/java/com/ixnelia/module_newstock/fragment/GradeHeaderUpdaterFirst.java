/*
 * Copies the selected NewStockAnalyseBean.Data row of the middle list into one of two header
 * panels when the selection changes. It reaches the fragment through the shared
 * GradeMessageHandler. A five-position group comparison against the first visible position picks
 * the panel: the error view with one set of text views, or the content view with another. Within
 * each panel, the lower scroll position picks the change value, date and label string. Every view,
 * list and color is read through static accessors of NewstockGradeFragment, so the fragment's
 * views, layout manager and items must exist before the listener fires.
 */
package com.ixnelia.module_newstock.fragment;

import android.text.TextUtils;
import android.view.View;

import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.adapter.NewstockAnalyseAdapter;
import com.ixnelia.module_newstock.response.NewStockAnalyseBean;

/**
 * Keeps no state besides the handler, so each callback rebuilds the header from the fragment's
 * current list, scroll position and colors.
 */
public class GradeHeaderUpdaterFirst implements NewstockAnalyseAdapter.OnItemSelectedListener {
    private final GradeMessageHandler handler;

    public GradeHeaderUpdaterFirst(GradeMessageHandler gradeMessageHandler) {
        this.handler = gradeMessageHandler;
    }

    @Override
    public void onSelectionChanged(int curPos, int verticalOffset) {
        // Reads the first visible adapter position of each span from the middle list's layout
        // manager; only the first span's entry is used below.
        int[] firstVisibleItems = NewstockGradeFragment.getMiddleLayoutManager(handler.fragment).findFirstVisibleItemPositions(null);
        // Positions are grouped in fives by integer division, and the group gap is compared with
        // half the offset, also truncated. Example: curPos 12 and first visible 3 give 2 - 0 = 2;
        // offset 3 gives 1, so 2 > 1 takes this branch, while offset 4 gives 2 and falls to the
        // content-view branch. A null array also falls through.
        if (firstVisibleItems != null && (curPos / 5) - (firstVisibleItems[0] / 5) > (verticalOffset / 2)) {
            // Shows the error view and hides the content view; the later branch does the opposite
            // swap.
            NewstockGradeFragment.getErrorView(handler.fragment).setVisibility(View.VISIBLE);
            NewstockGradeFragment.getContentView(handler.fragment).setVisibility(View.GONE);
            // The row is looked up by curPos in the middle items, so curPos must be a valid index
            // there.
            NewStockAnalyseBean.Data item = NewstockGradeFragment.getMiddleItems(handler.fragment).get(curPos);
            NewstockGradeFragment.getDividendText(handler.fragment).setText(StockUtil.getStockCode(item.getCode()));
            NewstockGradeFragment.getSharesText(handler.fragment).setText(item.getName());
            // A lower scroll position of 0 selects the gray price change, result date and the
            // an_pan_zhang_die_fu label; any other value selects the first-day change, listed date
            // and shou_ri_zhang_die_fu.
            if (NewstockGradeFragment.getLowerScrollPosition(handler.fragment) == 0) {
                int grayPriceColor = JNumber.getColorByPrice(item.getGraypricechg(), NewstockGradeFragment.getVisibleGrayColor(handler.fragment));
                // Text and color are written before the "--" check, so a placeholder value still
                // reaches the view but is then hidden together with its label.
                NewstockGradeFragment.getVolumeText(handler.fragment).setText(JNumber.isAddJiaTag(item.getGraypricechg()) + "%");
                NewstockGradeFragment.getVolumeText(handler.fragment).setTextColor(grayPriceColor);
                if (TextUtils.equals(item.getGraypricechg(), "--")) {
                    NewstockGradeFragment.getVolumeText(handler.fragment).setVisibility(View.GONE);
                    NewstockGradeFragment.getVisibleChangeLabel(handler.fragment).setVisibility(View.GONE);
                } else {
                    NewstockGradeFragment.getVolumeText(handler.fragment).setVisibility(View.VISIBLE);
                    NewstockGradeFragment.getVisibleChangeLabel(handler.fragment).setVisibility(View.VISIBLE);
                }
                NewstockGradeFragment.getLowText(handler.fragment).setText(item.getIndustry());
                NewstockGradeFragment.getOpenText(handler.fragment).setText(item.getSubscribed());
                NewstockGradeFragment.getHoldText(handler.fragment).setText(JDate.getBackslashedDate(item.getResultDate()));
                NewstockGradeFragment.getVisibleChangeLabel(handler.fragment).setText(R.string.an_pan_zhang_die_fu);
                // Returning here stops the first-day block below from overwriting the fields just
                // set.
                return;
            }
            // Same pattern as the gray-price block, but with the first-day change and this panel's
            // first-day color.
            int firstDayColor = JNumber.getColorByPrice(item.getFistdaychg(), NewstockGradeFragment.getVisibleFirstDayColor(handler.fragment));
            NewstockGradeFragment.getVolumeText(handler.fragment).setText(JNumber.isAddJiaTag(item.getFistdaychg()) + "%");
            NewstockGradeFragment.getVolumeText(handler.fragment).setTextColor(firstDayColor);
            if (TextUtils.equals(item.getFistdaychg(), "--")) {
                NewstockGradeFragment.getVolumeText(handler.fragment).setVisibility(View.GONE);
                NewstockGradeFragment.getVisibleChangeLabel(handler.fragment).setVisibility(View.GONE);
            } else {
                NewstockGradeFragment.getVolumeText(handler.fragment).setVisibility(View.VISIBLE);
                NewstockGradeFragment.getVisibleChangeLabel(handler.fragment).setVisibility(View.VISIBLE);
            }
            NewstockGradeFragment.getLowText(handler.fragment).setText(item.getIndustry());
            NewstockGradeFragment.getOpenText(handler.fragment).setText(item.getSubscribed());
            NewstockGradeFragment.getHoldText(handler.fragment).setText(JDate.getBackslashedDate(item.getListeddate()));
            NewstockGradeFragment.getVisibleChangeLabel(handler.fragment).setText(R.string.shou_ri_zhang_die_fu);
            return;
        }
        // Reached when the group gap is not larger than half the offset, or when no position array
        // was returned.
        NewstockGradeFragment.getErrorView(handler.fragment).setVisibility(View.GONE);
        NewstockGradeFragment.getContentView(handler.fragment).setVisibility(View.VISIBLE);
        NewStockAnalyseBean.Data item2 = NewstockGradeFragment.getMiddleItems(handler.fragment).get(curPos);
        NewstockGradeFragment.getKnownRevenueText(handler.fragment).setText(StockUtil.getStockCode(item2.getCode()));
        NewstockGradeFragment.getBuyText(handler.fragment).setText(item2.getName());
        // Same scroll-position switch as above, applied to the content view's fields with the
        // hidden-panel colors.
        if (NewstockGradeFragment.getLowerScrollPosition(handler.fragment) == 0) {
            int grayPriceColor2 = JNumber.getColorByPrice(item2.getGraypricechg(), NewstockGradeFragment.getHiddenGrayColor(handler.fragment));
            NewstockGradeFragment.getTurnoverText(handler.fragment).setText(JNumber.isAddJiaTag(item2.getGraypricechg()) + "%");
            NewstockGradeFragment.getTurnoverText(handler.fragment).setTextColor(grayPriceColor2);
            if (TextUtils.equals(item2.getGraypricechg(), "--")) {
                NewstockGradeFragment.getTurnoverText(handler.fragment).setVisibility(View.GONE);
                NewstockGradeFragment.getHiddenChangeLabel(handler.fragment).setVisibility(View.GONE);
            } else {
                NewstockGradeFragment.getTurnoverText(handler.fragment).setVisibility(View.VISIBLE);
                NewstockGradeFragment.getHiddenChangeLabel(handler.fragment).setVisibility(View.VISIBLE);
            }
            NewstockGradeFragment.getSellText(handler.fragment).setText(item2.getIndustry());
            NewstockGradeFragment.getHighText(handler.fragment).setText(item2.getSubscribed());
            NewstockGradeFragment.getOpenTextAlt(handler.fragment).setText(JDate.getBackslashedDate(item2.getResultDate()));
            NewstockGradeFragment.getHiddenChangeLabel(handler.fragment).setText(R.string.an_pan_zhang_die_fu);
            return;
        }
        // Runs for a non-zero lower scroll position. It colors the first-day change with the
        // hidden first-day color and puts the listed date in the date field.
        int firstDayColor2 = JNumber.getColorByPrice(item2.getFistdaychg(), NewstockGradeFragment.getHiddenFirstDayColor(handler.fragment));
        NewstockGradeFragment.getTurnoverText(handler.fragment).setText(JNumber.isAddJiaTag(item2.getFistdaychg()) + "%");
        NewstockGradeFragment.getTurnoverText(handler.fragment).setTextColor(firstDayColor2);
        if (TextUtils.equals(item2.getFistdaychg(), "--")) {
            NewstockGradeFragment.getTurnoverText(handler.fragment).setVisibility(View.GONE);
            NewstockGradeFragment.getHiddenChangeLabel(handler.fragment).setVisibility(View.GONE);
        } else {
            NewstockGradeFragment.getTurnoverText(handler.fragment).setVisibility(View.VISIBLE);
            NewstockGradeFragment.getHiddenChangeLabel(handler.fragment).setVisibility(View.VISIBLE);
        }
        NewstockGradeFragment.getSellText(handler.fragment).setText(item2.getIndustry());
        NewstockGradeFragment.getHighText(handler.fragment).setText(item2.getSubscribed());
        NewstockGradeFragment.getOpenTextAlt(handler.fragment).setText(JDate.getBackslashedDate(item2.getListeddate()));
        NewstockGradeFragment.getHiddenChangeLabel(handler.fragment).setText(R.string.shou_ri_zhang_die_fu);
    }
}
