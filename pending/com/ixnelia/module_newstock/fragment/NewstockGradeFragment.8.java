package com.ixnelia.module_newstock.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockIssueAllActivity;
import com.ixnelia.module_newstock.adapter.NewstockAnalyseAdapter;
import com.ixnelia.module_newstock.response.NewStockAnalyseBean;
import com.ixnelia.module_newstock.response.NewStockOFAInfo;
import com.ixnelia.module_newstock.view.StockOFAView;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.StockDetailRefreshEvent;

public class NewstockGradeFragment extends BaseNewStockFragment implements
        NewstockAnalyseAdapter.OnItemSelectedListener {
    public String peShareTitle;
    public boolean dataLoaded;
    public boolean enabledFlag;

    /**
     * The tag is the simple name of NewStockIssueAllActivity, not of this fragment, and it is
     * passed as the source tag when opening the industry ranking screen.
     */
    public static final String TAG = NewStockIssueAllActivity.class.getSimpleName();
    public NewStockOFAInfo ofaInfo;
    public String marketNo;
    public int largeCountThreshold;
    public int mediumCountThreshold;

    public int columnOverride;
    public View headerView;
    public TextView hkLeftStockCode;
    public TextView hkLeftStockName;
    public TextView hkLeftChangeRate;
    public TextView hkLeftIndustry;
    public TextView hkLeftSubscriptionMultiple;
    public TextView hkLeftDate;
    public TextView hkLeftTitleRange;
    public TextView hkChange3Month;
    public TextView ofaLookIndustry;
    public TextView roeTextView;
    public TextView peTextView;
    public TextView incomeTextView;
    public TextView grossTextView;
    public TextView netRateTextView;
    public StaggeredGridLayoutManager hkLayoutManager;
    public PopupWindow filterPopup;
    public PopupWindow companyPopup;
    public TextView bottomStockCode;
    public TextView bottomStockName;
    public TextView bottomChangeValue;
    public TextView bottomChangeLabel;
    public TextView bottomIndustry;
    public TextView bottomSubscribed;
    public TextView bottomResultDate;
    public View emptyView2;
    public RelativeLayout ofaRoeShareLayout;
    public RelativeLayout ofaPeShareLayout;
    public RelativeLayout grossRow;
    public RelativeLayout incomeRow;
    public RelativeLayout netRateRow;
    public View ofaRoeRoot;
    public View ofaPeRoot;
    public View grossArrow;
    public View incomeArrow;
    public View bottomPanel;
    public View netRateArrow;
    public List analyseList;
    public int dataSourceType;
    public List firstDayAllItems;
    public List firstDayYearItems;
    public List filterItems;
    public Handler messageHandler;


    /**
     * Queues a message with what 0 that carries the view and its id. The 50 ms delay means the
     * handler acts after the current click has finished its own layout changes. The handler must
     * treat what 0 as this view message.
     */
    public final void postDelayedViewMessage(View view, int viewId) {
        Message message = messageHandler.obtainMessage();
        message.what = 0;
        message.arg1 = viewId;
        message.obj = view;
        messageHandler.sendMessageDelayed(message, 50L);
    }

    /**
     * This runs on the main thread because it touches views. An event that is already consumed is
     * ignored, so one refresh does not reload twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetail(StockDetailRefreshEvent stockDetailRefreshEvent) {
        if (stockDetailRefreshEvent != null && !stockDetailRefreshEvent.isConsumed()) {
            // Both popups are dropped so they are rebuilt against the reloaded data rather than
            // reused with stale content.
            filterPopup = null;
            companyPopup = null;
            // The layout is reset before loading so old rows and details are not shown alongside
            // the new data.
            resetLayout();
            loadGradeData(false);
        }
    }

    /**
     * 股票列表选择回调方法
     *
     * @param position         选中的 股票位置
     * @param visibleItemCount 列表界面当前所展示的 元素个数
     */
    @Override
    public void onSelectionChanged(int position, int visibleItemCount) {
        // This holds the first visible position of each span. Only span 0 is used below as the top
        // of the screen.
        int[] firstVisiblePositions = hkLayoutManager.findFirstVisibleItemPositions(null);
        int columnCount;
        // The column count follows the list size: above largeCountThreshold it is 12, above
        // mediumCountThreshold it is 8, otherwise 5. It must match the grid the adapter lays out,
        // or the row maths below is off.
        if (analyseList.size() > largeCountThreshold) {
            columnCount = 12;
        } else {
            columnCount = analyseList.size() > mediumCountThreshold ? 8 : 5;
        }
        // 选中行距首个可见行超过半屏时，在顶部展示详情
        if (firstVisiblePositions != null && position / columnCount - firstVisiblePositions[0] / columnCount > visibleItemCount / 2) {
            // The header and the bottom panel are mutually exclusive. Exactly one of them shows
            // the selected item.
            headerView.setVisibility(View.VISIBLE);
            bottomPanel.setVisibility(View.GONE);
            NewStockAnalyseBean.Data data;
            if (dataSourceType == 1) {
                data = (NewStockAnalyseBean.Data) analyseList.get(position);
            } else {
                data = (NewStockAnalyseBean.Data) analyseList.get(position);
            }
            hkLeftStockCode.setText(StockUtil.getStockCode(data.getCode()));
            hkLeftStockName.setText(data.getName());
            // Source type 0 shows the grey-market change and the result date. Any other type shows
            // the first-day change and the listed date. The return stops the other branch from
            // overwriting the texts.
            if (dataSourceType == 0) {
                int textColor = JNumber.getColorByPrice(data.getGraypricechg(), context);
                String str = JNumber.isAddJiaTag(data.getGraypricechg()) + "%";
                hkLeftChangeRate.setText(str);
                hkLeftChangeRate.setTextColor(textColor);
                hkLeftIndustry.setText(data.getIndustry());
                // A change of "--" means no value, so the figure and its label are hidden
                // together. The "%" text set above stays but is not visible.
                if (TextUtils.equals(data.getGraypricechg(), "--")) {
                    hkLeftChangeRate.setVisibility(View.GONE);
                    hkLeftTitleRange.setVisibility(View.GONE);
                } else {
                    hkLeftChangeRate.setVisibility(View.VISIBLE);
                    hkLeftTitleRange.setVisibility(View.VISIBLE);
                }
                hkLeftSubscriptionMultiple.setText(data.getSubscribed());
                hkLeftDate.setText(JDate.getBackslashedDate(data.getResultDate()));
                hkLeftTitleRange.setText(R.string.an_pan_zhang_die_fu);
                return;
            }
            int textColor = JNumber.getColorByPrice(data.getFistdaychg(), context);
            String str = JNumber.isAddJiaTag(data.getFistdaychg()) + "%";
            hkLeftChangeRate.setText(str);
            hkLeftChangeRate.setTextColor(textColor);
            if (TextUtils.equals(data.getFistdaychg(), "--")) {
                hkLeftChangeRate.setVisibility(View.GONE);
                hkLeftTitleRange.setVisibility(View.GONE);
            } else {
                hkLeftChangeRate.setVisibility(View.VISIBLE);
                hkLeftTitleRange.setVisibility(View.VISIBLE);
            }
            hkLeftIndustry.setText(data.getIndustry());
            hkLeftSubscriptionMultiple.setText(data.getSubscribed());
            hkLeftDate.setText(JDate.getBackslashedDate(data.getListeddate()));
            hkLeftTitleRange.setText(R.string.shou_ri_zhang_die_fu);
            return;
        }
        headerView.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
        NewStockAnalyseBean.Data data;
        if (dataSourceType == 1) {
            data = (NewStockAnalyseBean.Data) analyseList.get(position);
        } else {
            data = (NewStockAnalyseBean.Data) analyseList.get(position);
        }
        bottomStockCode.setText(StockUtil.getStockCode(data.getCode()));
        bottomStockName.setText(data.getName());
        // This uses the same source-type split as the header branch, applied to the bottom panel
        // views.
        if (dataSourceType == 0) {
            int textColor = JNumber.getColorByPrice(data.getGraypricechg(), context);
            String str = JNumber.isAddJiaTag(data.getGraypricechg()) + "%";
            bottomChangeValue.setText(str);
            bottomChangeValue.setTextColor(textColor);
            if (TextUtils.equals(data.getGraypricechg(), "--")) {
                bottomChangeValue.setVisibility(View.GONE);
                bottomChangeLabel.setVisibility(View.GONE);
            } else {
                bottomChangeValue.setVisibility(View.VISIBLE);
                bottomChangeLabel.setVisibility(View.VISIBLE);
            }
            bottomIndustry.setText(data.getIndustry());
            bottomSubscribed.setText(data.getSubscribed());
            bottomResultDate.setText(JDate.getBackslashedDate(data.getResultDate()));
            bottomChangeLabel.setText(R.string.an_pan_zhang_die_fu);
            return;
        }
        int textColor = JNumber.getColorByPrice(data.getFistdaychg(), context);
        String str = JNumber.isAddJiaTag(data.getFistdaychg()) + "%";
        bottomChangeValue.setText(str);
        bottomChangeValue.setTextColor(textColor);
        if (TextUtils.equals(data.getFistdaychg(), "--")) {
            bottomChangeValue.setVisibility(View.GONE);
            bottomChangeLabel.setVisibility(View.GONE);
        } else {
            bottomChangeValue.setVisibility(View.VISIBLE);
            bottomChangeLabel.setVisibility(View.VISIBLE);
        }
        bottomIndustry.setText(data.getIndustry());
        bottomSubscribed.setText(data.getSubscribed());
        bottomResultDate.setText(JDate.getBackslashedDate(data.getListeddate()));
        bottomChangeLabel.setText(R.string.shou_ri_zhang_die_fu);

    }

    /**
     * Collapses one metric by hiding its chart, showing its summary text again and turning the
     * arrow back to 0 degrees.
     */
    public final void collapseShareItem(StockOFAView stockOFAView, TextView textView, ImageView imageView) {
        stockOFAView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        imageView.setRotation(0);
    }

    /**
     * Fills the summary texts from the last entry of the list, each prefixed with the year and the
     * annual-report label. On a null or empty list nothing is set, so the views keep their
     * previous text.
     */
    public final void bindOfaData(NewStockOFAInfo.DataBean dataBean, int year) {
        String timeStr = year + context.getString(R.string.nianbao);
        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
            int lastIndex = dataBean.getList().size() - 1;
            // This always prints two decimals, so 3.5 becomes "3.50".
            NumberFormat df = new DecimalFormat("0.00");
            NewStockOFAInfo.DataBean.ListBean listBean = (NewStockOFAInfo.DataBean.ListBean) dataBean.getList().get(lastIndex);
            float f = listBean.getROEValue();
            String str = timeStr + df.format(f) + "%";
            // A zero value on an entry flagged isAdd is shown as the "- - " placeholder instead of
            // "0.00".
            str = f == 0 && listBean.isAdd() ? timeStr + "- - " + "%" : str;
            roeTextView.setText(str);
            str = timeStr + df.format(dataBean.getPEValue()) + context.getString(R.string.bei);
            str = f == 0 && listBean.isAdd() ?
                    timeStr + "- - " + context.getString(R.string.bei) : str;
            peTextView.setText(str);
            // Income goes through the view's own amount formatter and has no placeholder case, so
            // zero is printed as whatever that formatter returns.
            String incomeStr = StockOFAView.formatAmount(context, listBean.getIncomeValue());
            str = timeStr + incomeStr;
            incomeTextView.setText(str);
            f = listBean.getGrossValue();
            str = timeStr + df.format(f) + "%";
            str = f == 0 && listBean.isAdd() ? timeStr + "- - " + "%" : str;
            grossTextView.setText(str);
            f = listBean.getNetRateValue();
            // The net rate is scaled by 100 before "%" is added, so 0.1234 is shown as "12.34%".
            // The zero check uses the scaled value.
            float netRate = f * 100;
            str = timeStr + df.format(netRate) + "%";
            str = netRate == 0 && listBean.isAdd() ? timeStr + "- - " + "%" : str;
            netRateTextView.setText(str);
        }
    }

    /**
     * There are two kinds of click. The share rows always expand their metric and then post a
     * delayed view message with their id. The arrows and root views flip the expanded flag
     * instead.
     */
    public final void setupClickListeners() {
        ofaRoeShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This sets the flag to true rather than toggling it, so a share click never
                // collapses an open chart.
                NewstockGradeFragment.setRoeExpanded(NewstockGradeFragment.this, true);
                NewstockGradeFragment.expandOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.roeTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.roeOfaViewOf(NewstockGradeFragment.this), "roe", NewstockGradeFragment.isRoeExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.postShareMessage(NewstockGradeFragment.this,  NewstockGradeFragment.roeShareViewOf(NewstockGradeFragment.this), R.id.rl_roeShare);
            }
        });

        ofaPeShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setPeExpanded(NewstockGradeFragment.this, true);
                NewstockGradeFragment.expandOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.peTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.peOfaViewOf(NewstockGradeFragment.this), "pe", NewstockGradeFragment.isPeExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.postShareMessage(NewstockGradeFragment.this,  NewstockGradeFragment.peShareViewOf(NewstockGradeFragment.this), R.id.img_peShare);
            }
        });

        incomeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setIncomeExpanded(NewstockGradeFragment.this, true);
                NewstockGradeFragment.expandOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.incomeTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.incomeOfaViewOf(NewstockGradeFragment.this), "income",  NewstockGradeFragment.isIncomeExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.postShareMessage(NewstockGradeFragment.this,  NewstockGradeFragment.incomeShareViewOf(NewstockGradeFragment.this), R.id.img_incomeShare);

            }
        });

        grossRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setGrossExpanded(NewstockGradeFragment.this, true);
                NewstockGradeFragment.expandOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.grossTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.grossOfaViewOf(NewstockGradeFragment.this), "gross",  NewstockGradeFragment.isGrossExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.postShareMessage(NewstockGradeFragment.this,  NewstockGradeFragment.grossShareViewOf(NewstockGradeFragment.this), R.id.img_grossShare);

            }
        });

        netRateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setNetRateExpanded(NewstockGradeFragment.this, true);
                NewstockGradeFragment.expandOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.netRateTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.netRateOfaViewOf(NewstockGradeFragment.this), "NetRate",  NewstockGradeFragment.isNetRateExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.postShareMessage(NewstockGradeFragment.this,  NewstockGradeFragment.netRateShareViewOf(NewstockGradeFragment.this), R.id.img_netRateShare);
            }
        });

        ofaLookIndustry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Block type 1 is sent with the stored industry code and market. The request is
                // built every time, but navigation happens only when the code is non-empty.
                RequestBlockSortInfo requestBlockSortInfo = new RequestBlockSortInfo();
                requestBlockSortInfo.m_blockType = 1;
                requestBlockSortInfo.m_code = NewstockGradeFragment.industryCodeOf(NewstockGradeFragment.this);
                requestBlockSortInfo.m_market = NewstockGradeFragment.marketOf(NewstockGradeFragment.this);
                if (!TextUtils.isEmpty(NewstockGradeFragment.industryCodeOf(NewstockGradeFragment.this))) {
                    BaseRouteService.StockRankActivityIntentMe(NewstockGradeFragment.contextOf(NewstockGradeFragment.this), NewstockGradeFragment.industryTitleOf(NewstockGradeFragment.this), requestBlockSortInfo, NewstockGradeFragment.TAG, true);
                }
            }
        });

        netRateArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped first, and toggleOfaItem receives the new state.
                NewstockGradeFragment.setNetRateExpanded(NewstockGradeFragment.this, !NewstockGradeFragment.isNetRateExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.toggleOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.netRateArrowIconOf(NewstockGradeFragment.this),  NewstockGradeFragment.netRateTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.netRateOfaViewOf(NewstockGradeFragment.this), "NetRate",  NewstockGradeFragment.isNetRateExpanded(NewstockGradeFragment.this));
            }
        });

        grossArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setGrossExpanded(NewstockGradeFragment.this, !NewstockGradeFragment.isGrossExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.toggleOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.grossArrowIconOf(NewstockGradeFragment.this),  NewstockGradeFragment.grossTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.grossOfaViewOf(NewstockGradeFragment.this), "gross",  NewstockGradeFragment.isGrossExpanded(NewstockGradeFragment.this));
            }
        });

        incomeArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setIncomeExpanded(NewstockGradeFragment.this, !NewstockGradeFragment.isIncomeExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.toggleOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.incomeArrowIconOf(NewstockGradeFragment.this),  NewstockGradeFragment.incomeTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.incomeOfaViewOf(NewstockGradeFragment.this), "income",  NewstockGradeFragment.isIncomeExpanded(NewstockGradeFragment.this));
            }
        });

        ofaRoeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setRoeExpanded(NewstockGradeFragment.this, !NewstockGradeFragment.isRoeExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.toggleOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.roeArrowIconOf(NewstockGradeFragment.this),  NewstockGradeFragment.roeTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.roeOfaViewOf(NewstockGradeFragment.this), "roe",  NewstockGradeFragment.isRoeExpanded(NewstockGradeFragment.this));
            }
        });

        ofaPeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setPeExpanded(NewstockGradeFragment.this, !NewstockGradeFragment.isPeExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.toggleOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.peArrowIconOf(NewstockGradeFragment.this),  NewstockGradeFragment.peTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.peOfaViewOf(NewstockGradeFragment.this), "pe",  NewstockGradeFragment.isPeExpanded(NewstockGradeFragment.this));
            }
        });
    }
}
