/*
 * Shows a paged, pull-to-refresh list of ResponseTransActionDetails rows for one stock code, with
 * a header row inflated in initData. The code sits in a static field: start sets it, and the
 * "code" extra replaces it when present. Every loadPage request reads that field. PAGE_INDEX,
 * inherited from the base class, tracks the current page: refresh resets it to 1, load-more
 * advances it, and a failed load-more steps it back. Each successful response either replaces the
 * shared items list (page 1) or extends it, and ListBinder renders that list in the list view.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.ui.BasePullListActivity;
import com.velverio.market.service.market.response.ResponseTransActionDetails;
import com.pulltorefresh.library.PullToRefreshBase;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.adapter.SHChangeAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.ListBinderAdapter;
import unnamed.ListBinder;
import unnamed.MarketFlowService;

public class SHChangeActivity extends BasePullListActivity {

    ListBinderAdapter listHelper;
    private RelativeLayout headerLayout;
    private TextView dividerView;
    private TextView gdText;
    private TextView bdText;
    private TextView dateText;

    public static void start(Context context, String code) {
        // The static field is shared by every instance and is set before the activity starts;
        // initData then overwrites it with the "code" extra when that extra is not null.
        SHChangeActivity.stockCode = code;
        context.startActivity(new Intent(context, SHChangeActivity.class).putExtra("code", code));
    }


    public static String stockCode;
    /**
     * Raw list shared with the list binder. It is cleared when a page-1 response arrives and
     * appended to for later pages.
     */
    private List items = new ArrayList<>();

    private void changeViewSkin() {
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(headerLayout, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(dividerView, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(gdText, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(bdText, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(dateText, AppConfig.isNightSkin);
    }

    @Override
    public void initData() {

        setTopTitle(context.getResources().getString(R.string.gu_dong_yi_dong));
        setTitleBackPress();
        String code = getIntent().getStringExtra("code");
        if (code != null) {
            stockCode = code;
        }
        loadPage(PAGE_INDEX);
        //添加列表头部
        View headView = View.inflate(SHChangeActivity.this, R.layout.market_shchange_header, null);
        headerLayout = headView.findViewById(R.id.shchange_rl);
        dividerView = headView.findViewById(R.id.shchange_divider);
        gdText = headView.findViewById(R.id.tv_gd);
        bdText = headView.findViewById(R.id.tv_bd);
        dateText = headView.findViewById(R.id.tv_date);
        refreshableListView.addHeaderView(headView);

        // Binds items to refreshableListView, rendering each
        // ResponseTransActionDetails.DataBean.ListBean with SHChangeAdapter.
        listHelper = ListBinder.with(items).register(ResponseTransActionDetails.DataBean.ListBean.class, SHChangeAdapter.class).bindTo(refreshableListView);

        setNightSkin();
        changeViewSkin();
    }

    @Override
    public void pullToLoadMore(PullToRefreshBase refreshView) {
        // The counter advances before the request. onFailure undoes the step if that page fails.
        PAGE_INDEX++;
        loadPage(PAGE_INDEX);

    }

    @Override
    public void pullToRefresh(PullToRefreshBase refreshView) {
        PAGE_INDEX = 1;
        loadPage(PAGE_INDEX);
    }

    private void loadPage(int pageIndex) {
        // Requests 20 rows per page for the current stockCode.
        MarketFlowService.getInstance().getTransactionDetails(AccountUtils.getRequestSmart(context),
                stockCode, pageIndex, 20, new BaseCallBack<ResponseTransActionDetails>() {
                    @Override
                    public void onSuccess(ResponseTransActionDetails json) {
                        // Ends the pull spinner first, whatever the response holds.
                        basePtr.onRefreshComplete();
                        ResponseTransActionDetails.DataBean dataBean = json.getData();
                        if (dataBean != null) {
                            List<ResponseTransActionDetails.DataBean.ListBean> list = dataBean.getList();
                            // Checks the field PAGE_INDEX, not the pageIndex argument, so whether
                            // to clear depends on the page counter when the response arrives.
                            if (PAGE_INDEX == 1) {
                                items.clear();
                            }
                            items.addAll(list);

                            // An empty page means no more data, and setDataLoadFinish is called.
                            // Rows already loaded stay shown.
                            if (list.isEmpty()) {
                                setDataLoadFinish();
                            }

                            // With no rows at all, shows the type-1 blank view with the no-data
                            // text, using the dark or light drawable according to IS_NIGHT_SKIN.
                            if (!items.isEmpty()) {
                                listHelper.notifyDataSetChanged();
                            } else {
                                if (BaseConfig.IS_NIGHT_SKIN) {
                                    showBlankView(1, context.getResources().getString(R.string.no_data_of_gu_dong_yi_dong), R.drawable.base_empty_nodata_dark);
                                } else {
                                    showBlankView(1, context.getResources().getString(R.string.no_data_of_gu_dong_yi_dong), R.drawable.base_empty_nodata_light);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String array) {
                        // Steps back only when the failed request was beyond page 1 and the
                        // counter still points at it, so a refresh that already reset the counter
                        // to 1 is left alone. For example, if a load-more to page 3 fails, the
                        // counter returns to 2 and the next load-more asks for page 3 again.
                        if (pageIndex > 1 && PAGE_INDEX == pageIndex) {
                            PAGE_INDEX--;
                        }
                        // Failure shows the type-0 blank view with the no-signal drawable for the
                        // current skin, then ends the spinner.
                        if (BaseConfig.IS_NIGHT_SKIN) {
                            showBlankView(0, "", R.drawable.base_error_no_signal_dark);
                        } else {
                            showBlankView(0, "", R.drawable.base_error_no_signal_light);

                        }
                        basePtr.onRefreshComplete();
                    }
                });
    }

}
