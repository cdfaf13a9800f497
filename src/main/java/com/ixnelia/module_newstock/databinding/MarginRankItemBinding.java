package com.ixnelia.module_newstock.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/margin_rank_item, a broker in the IPO margin ranking: the columns under the
 * names its first-commit Impl gives them and under the names the page reads (rank, name, the
 * rate's bar and text, brokers' count, margin money).
 */
public abstract class MarginRankItemBinding extends ViewDataBinding {
    public final ProgressBar pbProgress;
    public final RelativeLayout rlLayout1;
    public final TextView tvFifthColumn;
    public final TextView tvFirstColumn;
    public final TextView tvFourthColumn;
    public final TextView tvSecondColumn;
    public final TextView tvThirdColumn;
    public final View view;

    // the page's names for the same views
    public final TextView tvRank;
    public final TextView tvName;
    public final ProgressBar progressBar;
    public final TextView tvRate;
    public final TextView tvBrokers;
    public final TextView tvMarginMoney;

    protected Boolean mIsNight;

    protected MarginRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar pbProgress, RelativeLayout rlLayout1, TextView tvFifthColumn, TextView tvFirstColumn,
            TextView tvFourthColumn, TextView tvSecondColumn, TextView tvThirdColumn, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbProgress = pbProgress;
        this.rlLayout1 = rlLayout1;
        this.tvFifthColumn = tvFifthColumn;
        this.tvFirstColumn = tvFirstColumn;
        this.tvFourthColumn = tvFourthColumn;
        this.tvSecondColumn = tvSecondColumn;
        this.tvThirdColumn = tvThirdColumn;
        this.view = view;
        tvRank = tvFirstColumn;
        tvName = tvSecondColumn;
        progressBar = pbProgress;
        tvRate = tvThirdColumn;
        tvBrokers = tvFourthColumn;
        tvMarginMoney = tvFifthColumn;
    }

    public abstract void setIsNight(Boolean isNight);
}
