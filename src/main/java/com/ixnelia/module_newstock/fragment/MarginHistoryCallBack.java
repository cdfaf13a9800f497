/*
 * Applies the margin-history response to NewStockMarginFragment, reached through the observer that
 * sent the request. On success it closes loading and then acts only while the fragment is resumed.
 * It toggles the chart, number layouts, no-data view and footer tip by whether margin records
 * exist, and hands the response to the fragment. It then fills the forecast accuracy text and
 * rebuilds the forecast history rows. Failure closes loading, ends the pull refresh and swaps the
 * chart for the no-data view.
 */
package com.ixnelia.module_newstock.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseNewStockMarginHistory;

import java.util.List;

import unnamed.MarketTabConfig;

class MarginHistoryCallBack extends BaseCallBack<ResponseNewStockMarginHistory> {
    public final NewStockMarginObserver outer;

    public MarginHistoryCallBack(NewStockMarginObserver outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(ResponseNewStockMarginHistory rs) {
        // Loading is closed before the resumed check, so the indicator ends even when the result
        // is then ignored.
        NewStockMarginFragment.closeLoadingFromResponse(outer.outer);
        // A fragment that is not resumed gets no view updates from this response.
        if (!outer.outer.isResumed()) {
            return;
        }

        List<ResponseNewStockMarginHistory.Data.MarginHistory> marginInfos = rs.data.getMargininfo();
        // A non-null, non-empty record list shows the chart and both number layouts; a null or
        // empty list falls to the branch that shows the no-data view instead. Both paths still
        // pass the response to the fragment.
        if (marginInfos != null && rs.data.getMargininfo().size() != 0) {
            if (rs.data.getMargininfo().size() == 0) {
                NewStockMarginFragment.setChartVisible(outer.outer, false);
                NewStockMarginFragment.getMarginChart(outer.outer).setVisibility(View.GONE);
                NewStockMarginFragment.getRealNumLayout(outer.outer).setVisibility(View.GONE);
                NewStockMarginFragment.getGuessNumLayout(outer.outer).setVisibility(View.GONE);
                NewStockMarginFragment.getNoDataView(outer.outer).setVisibility(View.VISIBLE);
                NewStockMarginFragment.getFooterBinding(outer.outer).marginTips.setVisibility(View.GONE);
            } else {
                NewStockMarginFragment.setChartVisible(outer.outer, true);
                NewStockMarginFragment.getMarginChart(outer.outer).setVisibility(View.VISIBLE);
                NewStockMarginFragment.getRealNumLayout(outer.outer).setVisibility(View.VISIBLE);
                NewStockMarginFragment.getGuessNumLayout(outer.outer).setVisibility(View.VISIBLE);
                NewStockMarginFragment.getNoDataView(outer.outer).setVisibility(View.GONE);
                NewStockMarginFragment.getFooterBinding(outer.outer).marginTips.setVisibility(View.VISIBLE);
            }
            NewStockMarginFragment.applyMarginHistoryFromCallback(outer.outer, rs);

            // 刷新猜融资
            if (!TextUtils.isEmpty(rs.data.getAccuracyForcast())) {
                NewStockMarginFragment.getGuessMarginView(outer.outer).setText(JNumber.keepTwoDecimal(rs.data.getAccuracyForcast()) + "%");
            }
            // 猜融资 历史列表
            NewStockMarginFragment.getGuessHistoryLayout(outer.outer).removeAllViews();
            // Old rows were removed just above, so repeated responses do not stack duplicate rows;
            // a null forecast list leaves the area empty.
            List<ResponseNewStockMarginHistory.Data.AccuracyForcasts> accuracyForcasts = rs.data.getAccuracyForcasts();
            if (accuracyForcasts != null) {
                for (int i = 0; i < accuracyForcasts.size(); i++) {
                    // Each row is inflated with no parent, so its root layout attributes are not
                    // applied and addView gives it the container's default params.
                    View view = LayoutInflater.from(NewStockMarginFragment.contextForSkin(outer.outer)).inflate(R.layout.margin_guess_item, null);
                    TextView textView = (TextView) view.findViewById(R.id.tv_time);
                    // On the isIxneLia8 configuration the row text is right-aligned.
                    if (BaseConfig.isIxneLia8()) {
                        textView.setGravity(Gravity.RIGHT);
                    }
                    // Row text is the formatted forecast, a percent sign and the date in brackets,
                    // e.g. a forecast formatted as X with date D reads X%(D).
                    textView.setText(JNumber.keepTwoDecimal(accuracyForcasts.get(i).getAccuracyForcast()) + "%(" + accuracyForcasts.get(i).getDate() + ")");
                    ChangeSkinUtils.getInstance().set333ToCCCColor(textView, MarketTabConfig.isNightSkin);//设置白或黑的皮肤
                    NewStockMarginFragment.getGuessHistoryLayout(outer.outer).addView(view);
                }
            }
        } else {
            NewStockMarginFragment.setChartVisible(outer.outer, false);
            NewStockMarginFragment.getMarginChart(outer.outer).setVisibility(View.GONE);
            NewStockMarginFragment.getRealNumLayout(outer.outer).setVisibility(View.GONE);
            NewStockMarginFragment.getGuessNumLayout(outer.outer).setVisibility(View.GONE);
            NewStockMarginFragment.getNoDataView(outer.outer).setVisibility(View.VISIBLE);
            NewStockMarginFragment.getFooterBinding(outer.outer).marginTips.setVisibility(View.GONE);
            NewStockMarginFragment.applyMarginHistoryFromCallback(outer.outer, rs);
        }

        // Runs after either branch: the view from getMengbanLayout is hidden and the fragment
        // resets its chart views.
        NewStockMarginFragment.getMengbanLayout(outer.outer).setVisibility(View.GONE);
        NewStockMarginFragment.resetChartViewsFromOuter(outer.outer);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg, String trdInfo) {
        NewStockMarginFragment.closeLoadingFromChart(outer.outer);
        NewStockMarginFragment.getPullListViewForRefresh(outer.outer).onRefreshComplete();
        // INVISIBLE keeps the chart's space in the layout, unlike the GONE used on the success
        // path.
        NewStockMarginFragment.getMarginChart(outer.outer).setVisibility(View.INVISIBLE);
        NewStockMarginFragment.getNoDataView(outer.outer).setVisibility(View.VISIBLE);
    }

}
