/*
 * Shows one security's quote fields in a report row and fills two more fields from a
 * fundamental-data request. setView looks up the layout's text views, sets the night-skin binding
 * flag, shows or hides the tvShj row by market, and then starts loadFundamental for the holder's
 * stock code. setReport writes prices, volumes and ratio fields from each ItemReport into those
 * views through base-class setters and holderDelegate. setView must run before setReport, because
 * setReport writes into the views that setView looks up.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.CommonGroup;
import com.evdevan.comm.service.base.CommonRowUnit;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.RequestStockFundmental;
import com.evdevan.comm.service.newsService.ResponseStockFundmental;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.ixnelia.quotes.R;

public class StockFundamentalHolder extends ReportViewHolder {
    public TextView tvJk;
    public TextView tvZs;
    public TextView tvCjl;
    public TextView tvZg;
    public TextView tvZd;
    public TextView tvXsj;
    public TextView tvDqr;
    public TextView tvCje;
    public TextView tvMsgs;
    public TextView tvShj;

    public TextView tvJhl;
    public TextView tvJhb;
    public TextView tvHgbl;
    public TextView tvHgj;
    public TextView tvDhd;
    public TextView tvYijia;
    public TextView tvGgbl;
    public TextView tvJnjw;
    public TextView tvDcz;
    public TextView tvYsbf;
    public TextView tvZhjy;
    public TextView tvSyts;
    public TextView tvCjlTitle;

    /**
     * Market code checked in setView: "N" shows the tvShj row and "W" hides it; any other value
     * leaves visibility as the layout sets it.
     */
    public String market;

    /**
     * Only the market is kept here; the code and context go to the base class.
     */
    public StockFundamentalHolder(Context context, String mCompareCode, String market) {
        super(mCompareCode, context);
        this.market = market;
    }

    @Override
    public void setView(boolean isNightSkin, View view, int flag) {
        super.setView(isNightSkin, view, flag);
        // The night flag comes from BaseConfig.IS_NIGHT_SKIN, not from the isNightSkin parameter,
        // and is set only when a binding is returned.
        ViewDataBinding binding = DataBindingUtil.bind(view);
        if (binding != null) {
            binding.setVariable(BindingPropertyIds.isNight, BaseConfig.IS_NIGHT_SKIN);
        }
        // mTvXJ, mTvZDL and mTvZDF are base-class fields; they must be found here before setReport
        // writes the price, change and change percent into them.
        mTvXJ = view.findViewById(R.id.tv_xj);
        mTvZDL = view.findViewById(R.id.tv_zdl);
        mTvZDF = view.findViewById(R.id.tv_zdf);
        tvJk = view.findViewById(R.id.tv_jk);
        tvZs = view.findViewById(R.id.tv_zs);
        tvCjl = view.findViewById(R.id.tv_cjl);
        tvZg = view.findViewById(R.id.tv_zg);
        tvZd = view.findViewById(R.id.tv_zd);
        tvXsj = view.findViewById(R.id.tv_xsj);
        tvDqr = view.findViewById(R.id.tv_dqr);
        tvCjlTitle = view.findViewById(R.id.tv_cjl_title);
        tvCje = view.findViewById(R.id.tv_cje);
        tvMsgs = view.findViewById(R.id.tv_msgs);
        tvShj = view.findViewById(R.id.tv_shj);
        TextView tvShjTitle = view.findViewById(R.id.tv_shj_title);
        // rlHsj is null-checked, so the layout may leave that row out. tvShjTitle and tvShj are
        // used unchecked and must exist when market is "N" or "W".
        RelativeLayout rlHsj = view.findViewById(R.id.rl_hsj);
        if ("N".equals(market)) {
            tvShjTitle.setVisibility(View.VISIBLE);
            tvShj.setVisibility(View.VISIBLE);
            if(rlHsj != null) {
                rlHsj.setVisibility(View.VISIBLE);
            }
        } else if ("W".equals(market)) {
            tvShjTitle.setVisibility(View.GONE);
            tvShj.setVisibility(View.GONE);
            if(rlHsj != null) {
                rlHsj.setVisibility(View.GONE);
            }
        }
        tvJhl = view.findViewById(R.id.tv_jhl);
        tvJhb = view.findViewById(R.id.tv_jhb);
        tvHgbl = view.findViewById(R.id.tv_hgbl);
        tvHgj = view.findViewById(R.id.tv_hgj);
        tvDhd = view.findViewById(R.id.tv_dhd);
        tvYijia = view.findViewById(R.id.tv_yijia);
        tvGgbl = view.findViewById(R.id.tv_ggbl);
        tvJnjw = view.findViewById(R.id.tv_jnjw);
        tvDcz = view.findViewById(R.id.tv_dcz);
        tvYsbf = view.findViewById(R.id.tv_ysbf);
        tvZhjy = view.findViewById(R.id.tv_zhjy);
        tvSyts = view.findViewById(R.id.tv_syts);

        // The volume title colour uses MarketTabConfig.isNightSkin, a different flag from the
        // binding variable set above.
        ChangeSkinUtils.getInstance().setBase666Color(tvCjlTitle, MarketTabConfig.isNightSkin);
        // Each setView call issues a new request, so rebinding a view requests the fundamental
        // data again.
        loadFundamental(mStockCode__);
    }


    @Override
    public void setReport(ItemReport m_report, int position) {
        super.setReport(m_report, position);
        // m_report must not be null, because its fields are read directly after the base call.
        setTopPriceData();
        setXJ(mTvXJ, m_report.m_nominal, m_report.m_prevclose);
        setZDL(mTvZDL, m_report.m_nominal, m_report.m_chg);
        setZDF(mTvZDF, m_report.m_nominal, m_report.m_chgPer);
        setJK(tvJk, m_report.m_open);
        setZS(tvZs, m_report.m_prevclose);
        setCJL(tvCjl, m_report.m_shares);
        holderDelegate.adjustTextSize(tvCjl);
        holderDelegate.setTextOrDash(tvDqr, m_report.m_dq);
        setCJE(tvCje, m_report.m_turnover);
        setMSGS(tvMsgs, m_report.m_lot);
        // tvShj is filled for every market, even when setView hid it for "W".
        setComPrice(tvShj, m_report.m_shj);
        // The jhl value goes through the same volume formatter as m_shares.
        setCJL(tvJhl, m_report.m_jhl);
        holderDelegate.adjustTextSize(tvJhl);
        holderDelegate.setFloatOrDash(tvJhb, m_report.m_jhlb);
        holderDelegate.setPriceNoColor(tvXsj, m_report.m_xsj);
        holderDelegate.updateHgCount(tvHgbl, m_report);
        holderDelegate.updateHgValue(tvHgj, m_report);
        holderDelegate.updateGgRatio(tvGgbl, m_report);
        holderDelegate.setTargetPriceText(tvDhd, m_report);
        // The warrant difference goes to tv_top_four_value, a base-class view, not to one of this
        // class's fields.
        holderDelegate.setWarrantDiffText(tv_top_four_value, m_report);
        holderDelegate.setYieldText(tvYijia, m_report);
        holderDelegate.setPremiumDiffText(tvJnjw, m_report);
        holderDelegate.setFloatOrDash(tvYsbf, m_report.implvol);
        holderDelegate.setFloatOrDash(tvDcz, m_report.m_dcz);
    }

    /**
     * Builds a fundamental request for stockCode with the session attached, then sends it through
     * BlockSortRequester. Failures are ignored and leave both views as they were.
     */
    public void loadFundamental(String stockCode) {
        final RequestStockFundmental requestStockFundmental = new RequestStockFundmental();
        JybApiUtils.putSession(mContext, requestStockFundmental);
        requestStockFundmental.m_code = stockCode;
        BlockSortRequester.getInstance(mContext).requestStockFundamental(requestStockFundmental, new ReqCallBack() {
            @Override
            public void success(Response response) {
                handleFundamental((ResponseStockFundmental) response);
            }

            public void handleFundamental(ResponseStockFundmental fundmental) {
                // Only a result of 1 is handled. Within it, only the group with id "tk" is read,
                // and each row's key picks the view to fill.
                if (1 == fundmental.m_result) {
                    if (fundmental.m_groups.isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < fundmental.m_groups.size(); i++) {
                        CommonGroup officeBelongGroup = fundmental.m_groups.get(i);
                        String groupId = officeBelongGroup.m_groupId;
                        if ("tk".equals(groupId)) {
                            for (int j = 0; j < officeBelongGroup.m_eles.size(); j++) {
                                CommonRowUnit commonRowUnit = officeBelongGroup.m_eles.get(j);
                                String name = commonRowUnit.m_key;
                                String value = null;
                                // Null, empty or blank values show "--"; for "zjr" that
                                // placeholder is also passed through JDate.strToYYMMDDFormat.
                                if (commonRowUnit.m_value == null || commonRowUnit.m_value.trim().equals("")) {
                                    value = "--";
                                } else {
                                    value = commonRowUnit.m_value;
                                }
                                // Keys other than "zjr" and "syt" are skipped; if a key repeats,
                                // the last row wins.
                                if ("zjr".equals(name)) {
                                    getZhjyView(StockFundamentalHolder.this).setText(JDate.strToYYMMDDFormat(value));
                                } else if ("syt".equals(name)) {
                                    getSytsView(StockFundamentalHolder.this).setText(value);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(Response response) {

            }
        });
    }

    /**
     * Static accessors the anonymous callback uses to reach the holder's views through
     * StockFundamentalHolder.this.
     */
    public static TextView getSytsView(StockFundamentalHolder stockFundamentalHolder) {
        return stockFundamentalHolder.tvSyts;
    }

    public static TextView getZhjyView(StockFundamentalHolder stockFundamentalHolder) {
        return stockFundamentalHolder.tvZhjy;
    }
}
