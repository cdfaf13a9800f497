/*
 * Handles a selection change in the upper list in the same way GradeHeaderUpdaterFirst handles the
 * middle list. It copies the chosen NewStockAnalyseBean.Data row into one of two header panels of
 * the fragment reached through the shared GradeMessageHandler. The five-position group comparison
 * against the upper list's first visible position picks the panel. One panel is the progress view
 * with the Middle-named text views; the other is the upper content view with the Upper-named text
 * views. In each panel, the upper scroll position chooses either the gray price change with the
 * result date, or the first-day change with the listed date, plus the matching label string.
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
 * Holds only the handler; every callback rereads the upper items, the upper scroll position and
 * the fragment's colors.
 */
public class GradeHeaderUpdaterSecond implements NewstockAnalyseAdapter.OnItemSelectedListener {
    private final GradeMessageHandler handler;

    public GradeHeaderUpdaterSecond(GradeMessageHandler gradeMessageHandler) {
        this.handler = gradeMessageHandler;
    }

    @Override
    public void onSelectionChanged(int curPos, int verticalOffset) {
        // Uses the upper list's layout manager, so the comparison below is measured in that list's
        // positions, not the middle list's.
        int[] firstVisibleItems = NewstockGradeFragment.getUpperLayoutManager(handler.fragment).findFirstVisibleItemPositions(null);
        // Example: curPos 9 and first visible 0 give 1 - 0 = 1; offset 1 gives 0, so 1 > 0 selects
        // the progress-view panel, while offset 2 gives 1 and selects the content panel. Java
        // division truncates toward zero, so offset -3 gives -1. A null array goes to the content
        // panel.
        if (firstVisibleItems != null && (curPos / 5) - (firstVisibleItems[0] / 5) > (verticalOffset / 2)) {
            // Shows the progress view and hides the upper content; the later branch reverses both.
            NewstockGradeFragment.getProgressView(handler.fragment).setVisibility(View.VISIBLE);
            NewstockGradeFragment.getUpperContentView(handler.fragment).setVisibility(View.GONE);
            // The row is taken from the upper items by curPos, so curPos must index that list.
            NewStockAnalyseBean.Data item = NewstockGradeFragment.getUpperItems(handler.fragment).get(curPos);
            NewstockGradeFragment.getMiddleCodeText(handler.fragment).setText(StockUtil.getStockCode(item.getCode()));
            NewstockGradeFragment.getMiddleNameText(handler.fragment).setText(item.getName());
            // Upper scroll position 0 means gray price change, result date and
            // an_pan_zhang_die_fu; any other value means the first-day change, listed date and
            // shou_ri_zhang_die_fu.
            if (NewstockGradeFragment.getUpperScrollPosition(handler.fragment) == 0) {
                int grayPriceColor = JNumber.getColorByPrice(item.getGraypricechg(), NewstockGradeFragment.getMiddleVisibleGrayColor(handler.fragment));
                NewstockGradeFragment.getMiddleChangeText(handler.fragment).setText(JNumber.isAddJiaTag(item.getGraypricechg()) + "%");
                NewstockGradeFragment.getMiddleChangeText(handler.fragment).setTextColor(grayPriceColor);
                // Industry and subscribed text do not depend on the change value, so writing them
                // before the "--" check gives the same result as writing them after it.
                NewstockGradeFragment.getMiddleIndustryText(handler.fragment).setText(item.getIndustry());
                NewstockGradeFragment.getMiddleSubscribedText(handler.fragment).setText(item.getSubscribed());
                // A "--" change hides both the change text and its label; the text set above stays
                // in the view but is not displayed.
                if (TextUtils.equals(item.getGraypricechg(), "--")) {
                    NewstockGradeFragment.getMiddleChangeText(handler.fragment).setVisibility(View.GONE);
                    NewstockGradeFragment.getMiddleVisibleChangeLabel(handler.fragment).setVisibility(View.GONE);
                } else {
                    NewstockGradeFragment.getMiddleChangeText(handler.fragment).setVisibility(View.VISIBLE);
                    NewstockGradeFragment.getMiddleVisibleChangeLabel(handler.fragment).setVisibility(View.VISIBLE);
                }
                NewstockGradeFragment.getMiddleDateText(handler.fragment).setText(JDate.getBackslashedDate(item.getResultDate()));
                NewstockGradeFragment.getMiddleVisibleChangeLabel(handler.fragment).setText(R.string.an_pan_zhang_die_fu);
                // The return keeps the first-day block below from overwriting these fields.
                return;
            }
            // First-day change, colored by JNumber.getColorByPrice with the middle visible
            // first-day color.
            int firstDayColor = JNumber.getColorByPrice(item.getFistdaychg(), NewstockGradeFragment.getMiddleVisibleFirstDayColor(handler.fragment));
            NewstockGradeFragment.getMiddleChangeText(handler.fragment).setText(JNumber.isAddJiaTag(item.getFistdaychg()) + "%");
            NewstockGradeFragment.getMiddleChangeText(handler.fragment).setTextColor(firstDayColor);
            NewstockGradeFragment.getMiddleIndustryText(handler.fragment).setText(item.getIndustry());
            NewstockGradeFragment.getMiddleSubscribedText(handler.fragment).setText(item.getSubscribed());
            if (TextUtils.equals(item.getFistdaychg(), "--")) {
                NewstockGradeFragment.getMiddleChangeText(handler.fragment).setVisibility(View.GONE);
                NewstockGradeFragment.getMiddleVisibleChangeLabel(handler.fragment).setVisibility(View.GONE);
            } else {
                NewstockGradeFragment.getMiddleChangeText(handler.fragment).setVisibility(View.VISIBLE);
                NewstockGradeFragment.getMiddleVisibleChangeLabel(handler.fragment).setVisibility(View.VISIBLE);
            }
            NewstockGradeFragment.getMiddleDateText(handler.fragment).setText(JDate.getBackslashedDate(item.getListeddate()));
            NewstockGradeFragment.getMiddleVisibleChangeLabel(handler.fragment).setText(R.string.shou_ri_zhang_die_fu);
            return;
        }
        // Content panel, reached when the group gap is not larger than half the offset or the
        // position array was null.
        NewstockGradeFragment.getProgressView(handler.fragment).setVisibility(View.GONE);
        NewstockGradeFragment.getUpperContentView(handler.fragment).setVisibility(View.VISIBLE);
        NewStockAnalyseBean.Data item2 = NewstockGradeFragment.getUpperItems(handler.fragment).get(curPos);
        // This panel writes the row into the Upper-named views, but its change label is the one
        // returned by getMiddleHiddenChangeLabel.
        NewstockGradeFragment.getUpperCodeText(handler.fragment).setText(StockUtil.getStockCode(item2.getCode()));
        NewstockGradeFragment.getUpperNameText(handler.fragment).setText(item2.getName());
        if (NewstockGradeFragment.getUpperScrollPosition(handler.fragment) == 0) {
            int grayPriceColor2 = JNumber.getColorByPrice(item2.getGraypricechg(), NewstockGradeFragment.getMiddleHiddenGrayColor(handler.fragment));
            NewstockGradeFragment.getUpperChangeText(handler.fragment).setText(JNumber.isAddJiaTag(item2.getGraypricechg()) + "%");
            NewstockGradeFragment.getUpperChangeText(handler.fragment).setTextColor(grayPriceColor2);
            NewstockGradeFragment.getUpperIndustryText(handler.fragment).setText(item2.getIndustry());
            NewstockGradeFragment.getUpperSubscribedText(handler.fragment).setText(item2.getSubscribed());
            // The upper change text and the middle hidden label are always hidden or shown as a
            // pair.
            if (TextUtils.equals(item2.getGraypricechg(), "--")) {
                NewstockGradeFragment.getUpperChangeText(handler.fragment).setVisibility(View.GONE);
                NewstockGradeFragment.getMiddleHiddenChangeLabel(handler.fragment).setVisibility(View.GONE);
            } else {
                NewstockGradeFragment.getUpperChangeText(handler.fragment).setVisibility(View.VISIBLE);
                NewstockGradeFragment.getMiddleHiddenChangeLabel(handler.fragment).setVisibility(View.VISIBLE);
            }
            NewstockGradeFragment.getUpperDateText(handler.fragment).setText(JDate.getBackslashedDate(item2.getResultDate()));
            NewstockGradeFragment.getMiddleHiddenChangeLabel(handler.fragment).setText(R.string.an_pan_zhang_die_fu);
            return;
        }
        // Runs for a non-zero upper scroll position. It uses the first-day change with the middle
        // hidden first-day color, then the listed date in the upper date view.
        int firstDayColor2 = JNumber.getColorByPrice(item2.getFistdaychg(), NewstockGradeFragment.getMiddleHiddenFirstDayColor(handler.fragment));
        NewstockGradeFragment.getUpperChangeText(handler.fragment).setText(JNumber.isAddJiaTag(item2.getFistdaychg()) + "%");
        NewstockGradeFragment.getUpperChangeText(handler.fragment).setTextColor(firstDayColor2);
        NewstockGradeFragment.getUpperIndustryText(handler.fragment).setText(item2.getIndustry());
        NewstockGradeFragment.getUpperSubscribedText(handler.fragment).setText(item2.getSubscribed());
        // As in the other branches, "--" leaves the text set above but makes both views GONE.
        if (TextUtils.equals(item2.getFistdaychg(), "--")) {
            NewstockGradeFragment.getUpperChangeText(handler.fragment).setVisibility(View.GONE);
            NewstockGradeFragment.getMiddleHiddenChangeLabel(handler.fragment).setVisibility(View.GONE);
        } else {
            NewstockGradeFragment.getUpperChangeText(handler.fragment).setVisibility(View.VISIBLE);
            NewstockGradeFragment.getMiddleHiddenChangeLabel(handler.fragment).setVisibility(View.VISIBLE);
        }
        NewstockGradeFragment.getUpperDateText(handler.fragment).setText(JDate.getBackslashedDate(item2.getListeddate()));
        NewstockGradeFragment.getMiddleHiddenChangeLabel(handler.fragment).setText(R.string.shou_ri_zhang_die_fu);
    }
}
