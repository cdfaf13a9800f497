/*
 * Shows a pull-to-refresh list of new-stock application entries for one board in the "mkt_hk"
 * market, with a header row that expands or collapses a detail panel on every row at once. The
 * entry point initView inflates the layout, builds the adapter, registers for EventBus switch
 * updates and then calls initData, which reads the board from the arguments and requests the whole
 * list in one page. The request callback stores a non-empty response in tableResponse and posts to
 * uiHandler, which dismisses the loading dialog, ends the pull refresh and redraws the adapter.
 * The adapter reads tableResponse directly, and its expanded flag is copied into each row's
 * isShowExtend so new responses keep the current header state.
 */
package com.ixnelia.module_newstock.fragment;

import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.BaseLazyLoadFragment;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.newstockService.response.ResponseNewStockTable;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.velverio.market.util.CommUtilsKtKt;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewTableFragmentItemBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FlashStartupHelper;
import unnamed.NewStockApi;
import unnamed.MarketTabConfig;

public class NewStockTableInvalidFragment extends BaseLazyLoadFragment {

    /**
     * Replaced in initData by the "type" argument before any request is made; the value is sent as
     * the board parameter of the listing request.
     */
    private String boardType = "主板";

    /**
     * Left empty: loading starts from initView instead of from the first-visible callback.
     */
    @Override
    public void onFirstUserVisible() {
    }

    /**
     * Reset to 1 on every pull refresh, and with a page size of 999 a single request brings back
     * the whole list as one page.
     */
    int pageNum = 1;
    int pageSize = 999;

    //数据
    private List itemList = new ArrayList<>();
    private List extraList = new ArrayList<>();
    private boolean dataValid = false;
    private boolean isFirstLoad = false;
    private boolean isRefreshing = false;
    private boolean isLoaded = false;

    private View footerView;
    private TextView footerHintText;
    private ProgressBar footerProgressBar;

    private View emptyView;
    private LinearLayout llLayout;
    private ListView contentListView;
    private PullToRefreshListView pullRefreshListView;

    private ImageView loadingImage;
    private ImageView blankImage;
    private ImageView failImage;

    private StockTableAdapter adapter;

    private LoadingDialog loadingDialog;

    private TextView contentText;

    /**
     * 交易圈开关（开关码 008）
     */
    private boolean tradeRingEnabled = true;

    private ResponseNewStockTable tableResponse;

    /**
     * Message codes handled by uiHandler; messageDataLoaded follows a request result and
     * messageNotify is the early redraw sent from initData.
     */
    private final int messageDataLoaded = 1;
    private final int messageNotify = 2;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the fragment, so network
     * callbacks that post here have their adapter and refresh work run on that thread.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Dialog and refresh indicator are closed in every case, but the adapter is
                // redrawn only once a response has been stored, so a failure before any data
                // leaves the list empty.
                case messageDataLoaded:
                    loadingDialog.dismiss();
                    if (pullRefreshListView != null) {
                        pullRefreshListView.onRefreshComplete();
                    }

                    if (tableResponse != null) {
                        adapter.notifyDataSetChanged();
                        if (pullRefreshListView != null) {
                            pullRefreshListView.onRefreshComplete();
                        }
                    }
                    break;
                // Sent from initData before any response exists, when getCount still returns 0; it
                // relies on initView having already set pullRefreshListView.
                case messageNotify:
                    adapter.notifyDataSetChanged();
                    pullRefreshListView.onRefreshComplete();
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        // The check keeps unregistering paired with the conditional register in initView, so a
        // view torn down without registering skips the call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }


    /**
     * 更新开关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSwitch(ResponseSwitch responseSwitch) {
        if (responseSwitch == null || responseSwitch.data == null) {
            return;
        }
        if (!context.getResources().getBoolean(com.evdevan.comm.R.bool.isNeedTradeRing)) {
            return;
        }
        for (int i = 0; i < responseSwitch.data.size(); i++) {
            if (responseSwitch.data.get(i).code.equals("008")) {
                if (responseSwitch.data.get(i).flag == 0) {
                    tradeRingEnabled = false;
                } else {
                    tradeRingEnabled = true;
                }
            }
        }

        // The adapter may not exist yet when an event arrives early, so the redraw is skipped in
        // that case.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Row data is read straight from the fragment's tableResponse rather than from a list of its
     * own, so getItem returns null and every id is 0.
     */
    class StockTableAdapter extends BaseAdapter {
        /**
         * A single flag shared by all rows: the header toggle flips it, and requestTableData
         * copies it into each new row so a refresh keeps the expanded or collapsed state.
         */
        private boolean expanded = false;

        public StockTableAdapter() {
        }

        @Override
        public int getCount() {
            // Returns 0 until a non-empty response has been stored, so the list draws no rows
            // before the first successful load.
            if (tableResponse != null && tableResponse.data != null && tableResponse.data.list != null) {
                return tableResponse.data.list.size();
            } else {
                return 0;
            }

        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder vh = null;
            // Used without null checks; this is sound only because getView runs when getCount is
            // above 0, which requires tableResponse, its data and its list to be set.
            final List<ResponseNewStockTable.DataBean.TableBean> list = tableResponse.data.list;

            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.new_table_fragment_item, null);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            if (list.size() == 0) {
                vh.noDataLayout.setVisibility(View.VISIBLE);
                vh.itemLayout.setVisibility(View.GONE);
                vh.titleLayout.setVisibility(View.GONE);
                vh.extendLayout.setVisibility(View.GONE);
            } else {
                final ResponseNewStockTable.DataBean.TableBean bean = tableResponse.data.list.get(position);
                vh.noDataLayout.setVisibility(View.GONE);

                vh.titleTimeText.setText(R.string.base_date);
                // Only the first row shows the header that holds the expand or collapse control,
                // so the toggle appears once at the top of the list.
                if (position == 0) {
                    vh.titleLayout.setVisibility(View.VISIBLE);
                } else {
                    vh.titleLayout.setVisibility(View.GONE);
                }

                //判断是否AH股（1是0否）
                if (tableResponse.data.list.get(position).isAHStock == 1) {
                    vh.itemBinding.ahStockTag.setVisibility(View.VISIBLE);
                } else {
                    vh.itemBinding.ahStockTag.setVisibility(View.GONE);
                }

                // The icon and label show the action a tap will perform: while rows are expanded
                // the header offers "close", otherwise "open", in day or night artwork.
                if (expanded) {
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        vh.expandImage.setBackgroundResource(R.drawable.newstock_close_analyse_dark);
                    } else {
                        vh.expandImage.setBackgroundResource(R.drawable.newstock_close_analyse);
                    }

                    vh.titleCompanyText.setText(R.string.close_analyse);
                } else {
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        vh.expandImage.setBackgroundResource(R.drawable.newstock_open_analyse_dark);
                    } else {
                        vh.expandImage.setBackgroundResource(R.drawable.newstock_open_analyse);
                    }
                    vh.titleCompanyText.setText(R.string.open_analyse);
                }
                vh.expandImage.setVisibility(View.VISIBLE);
                vh.extendArrow.setVisibility(View.GONE);


                // Copied into a final local so the click and touch listeners below can reach this
                // row's views.
                final ViewHolder finalVh = vh;
                vh.titleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the shared flag, updates the tapped header at once, writes the new
                        // value into every row's isShowExtend and then redraws, so each row's
                        // detail panel follows in the next getView pass.
                        expanded = !expanded;

                        if (expanded) {
                            if (BaseConfig.IS_NIGHT_SKIN) {
                                finalVh.expandImage.setBackgroundResource(R.drawable.newstock_close_analyse_dark);
                            } else {
                                finalVh.expandImage.setBackgroundResource(R.drawable.newstock_close_analyse);
                            }

                            finalVh.titleCompanyText.setText(R.string.close_analyse);
                        } else {
                            if (BaseConfig.IS_NIGHT_SKIN) {
                                finalVh.expandImage.setBackgroundResource(R.drawable.newstock_open_analyse_dark);
                            } else {
                                finalVh.expandImage.setBackgroundResource(R.drawable.newstock_open_analyse);
                            }
                            finalVh.titleCompanyText.setText(R.string.open_analyse);
                        }

                        List<ResponseNewStockTable.DataBean.TableBean> list = tableResponse.data.list;
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).isShowExtend = expanded;
                        }

                        notifyDataSetChanged();
                    }
                });

                vh.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                //判断是否展示
                if (tableResponse.data.list.get(position).isShowExtend) {
                    vh.extendArrowTop.setVisibility(View.GONE);
                    vh.extendArrow.setBackgroundResource(R.drawable.new_stock_up_arrow);
                    vh.endLine.setVisibility(View.GONE);

                    vh.extendLayout.setVisibility(View.VISIBLE);
                } else {
                    vh.extendArrow.setBackgroundResource(R.drawable.new_stock_down_arrow);
                    vh.extendArrowTop.setVisibility(View.GONE);
                    vh.endLine.setVisibility(View.VISIBLE);

                    vh.extendLayout.setVisibility(View.GONE);
                }
                //境内备案标识
                if (!TextUtils.isEmpty(bean.filingStatus) && "1".equals(bean.filingStatus)) {
                    vh.itemBinding.filingIcon.setVisibility(View.VISIBLE);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        vh.itemBinding.filingIcon.setBackgroundResource(R.drawable.icon_domestic_filing_night);
                    } else {
                        vh.itemBinding.filingIcon.setBackgroundResource(R.drawable.icon_domestic_filing_day);
                    }

                } else {
                    vh.itemBinding.filingIcon.setVisibility(View.GONE);
                }

                // The video icon takes room beside the name, so the name's maximum width drops
                // from 164dp to 128dp when a video link exists, freeing 36dp for the icon.
                if (TextUtils.isEmpty(bean.videoUrl)) {
                    vh.itemBinding.videoIcon.setVisibility(View.GONE);
                    vh.itemBinding.nameText.setMaxWidth(CommUtilsKtKt.dp2px(164f));
                } else {
                    vh.itemBinding.videoIcon.setVisibility(View.VISIBLE);
                    vh.itemBinding.nameText.setMaxWidth(CommUtilsKtKt.dp2px(128f));
                }
                // Names longer than 16 characters use 13dip text and shorter ones use 15dip; for
                // example a 20-character name is drawn at 13dip and a 12-character one at 15dip.
                vh.companyNameText.setText(tableResponse.data.list.get(position).InstitutionName);
                if (tableResponse.data.list.get(position).InstitutionName.length() > 16) {
                    vh.companyNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                } else {
                    vh.companyNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                }
                // The pass date is preferred; when it is empty the application date is formatted
                // instead.
                if (!TextUtils.isEmpty(tableResponse.data.list.get(position).PassDate)) {
                    vh.dateText.setText(JDate.getBackslashedDate(tableResponse.data.list.get(position).PassDate));
                } else {
                    vh.dateText.setText(JDate.getBackslashedDate(tableResponse.data.list.get(position).ApplicationDate));
                }
                // Sponsor views are rebuilt on every bind because recycled rows would otherwise
                // keep the previous row's sponsors.
                fillSponsors(vh.sponsorContainer, tableResponse.data.list.get(position).Sponsors);
                vh.businessText.setText(tableResponse.data.list.get(position).MajorBusiness);


                //隐藏交易圈入口
                vh.tradeRingLayout.setVisibility(View.GONE);

                // The right margin is reset to 8dp on each bind, converted from dp to pixels for
                // the current screen density.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vh.itemBinding.rightLayout.getLayoutParams();
                params.rightMargin = DensityUtil.dip2px(context, 8);
                vh.itemBinding.rightLayout.setLayoutParams(params);

                //VR显示
                if (TextUtils.isEmpty(tableResponse.data.list.get(position).vrUrl)) {
                    vh.itemBinding.vrIcon.setVisibility(View.GONE);
                    vh.companyNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    vh.itemBinding.vrIcon.setVisibility(View.VISIBLE);
                    vh.companyNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vricon, 0);
                }
                vh.itemBinding.vrIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseRouteConfig.startWebViewActivity(bean.vrUrl, bean.InstitutionName);
                    }
                });

                // Index 2 of the compound drawables is the right-hand one. A press counts as a tap
                // on it when its x lies past width minus right padding minus the drawable's width:
                // with width 300, padding 10 and a 40-pixel drawable, any press with x above 250
                // opens the VR page and consumes the event. All other events return false so
                // normal handling continues.
                vh.companyNameText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        Drawable drawable = finalVh.companyNameText.getCompoundDrawables()[2];
                        //如果右边没有图片，不再处理
                        if (drawable == null)
                            return false;
                        //如果不是按下事件，不再处理
                        if (event.getAction() != MotionEvent.ACTION_DOWN)
                            return false;
                        if (event.getX() > finalVh.companyNameText.getWidth()
                                - finalVh.companyNameText.getPaddingRight()
                                - drawable.getIntrinsicWidth()) {
                            BaseRouteConfig.startWebViewActivity(bean.vrUrl, bean.InstitutionName);
                            return true;
                        }
                        return false;
                    }
                });

                //跳转个股详情
                vh.tradeRingLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the stock detail screen using the row's name and tempCode, read
                        // from the list captured for this bind.
                        MarketActivityStartUtils.startStockDetailActivity(context, list.get(position).InstitutionName, list.get(position).tempCode,
                                "E", false);
                    }
                });

                //判断招股书是否显示
                if (TextUtils.isEmpty(tableResponse.data.list.get(position).ApplicationLink)) {
                    vh.findStockLayout.setVisibility(View.GONE);
                } else {
                    vh.findStockLayout.setVisibility(View.VISIBLE);
                }


                // setFlags replaces every paint flag with the underline flag alone, which is why
                // anti-aliasing has to be turned back on in the next step.
                vh.showMoreButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                vh.showMoreButton.getPaint().setAntiAlias(true);

                // Opens the prospectus document viewer with the company name as the title, the
                // prospectus label string and the row's application link.
                vh.showMoreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseRouteConfig.startPDFDownActivity(
                                list.get(position).InstitutionName,
                                NewStockTableInvalidFragment.this.getString(R.string.zhao_gu_shu),
                                list.get(position).ApplicationLink);
                    }
                });
                vh.itemBinding.extraLayout.setVisibility(View.GONE);
            }

            // Runs for both branches, so every bound row shows its main layout and picks up the
            // skin-specific corner image.
            vh.itemBinding.mainLayout.setVisibility(View.VISIBLE);
            setExtendArrowBackground(BaseConfig.IS_NIGHT_SKIN, vh);

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Only one separator is used, chosen in this order: ASCII comma, full-width comma, ASCII
         * semicolon, full-width semicolon. For example "A, B;C" is split on the comma into "A" and
         * "B;C". Each part is trimmed, and "A,,B" keeps an empty middle entry. An empty or null
         * input gives an empty list, and text with no separator gives a single entry.
         */
        private List<String> splitSponsors(String sponsorText) {
            List<String> result = new ArrayList<>();
            if (TextUtils.isEmpty(sponsorText)) {
                return result;
            }
            String normalizedText = sponsorText;
            String[] parts;
            if (normalizedText.contains(",")) {
                parts = normalizedText.split(",");
            } else if (normalizedText.contains("，")) {
                parts = normalizedText.split("，");
            } else if (normalizedText.contains(";")) {
                parts = normalizedText.split(";");
            } else if (normalizedText.contains("；")) {
                parts = normalizedText.split("；");
            } else {
                parts = new String[] { normalizedText };
            }

            for (String part : parts) {
                result.add(part.trim());
            }
            return result;
        }

        /**
         * Clears the container first and then adds one clickable view per sponsor name, in the
         * order they appear in the text.
         */
        private void fillSponsors(ViewGroup container, String sponsorText) {
            List<String> sponsors = new ArrayList<>();
            sponsors.addAll(splitSponsors(sponsorText));
            container.removeAllViews();
            for (String sponsor : sponsors) {
                container.addView(createSponsorView(context, sponsor, View.VISIBLE));
            }
        }

        /**
         * Each sponsor view opens the sponsor's project history screen for the "mkt_hk" market
         * with the sponsor name as shown.
         */
        private View createSponsorView(Context context, String sponsor, int visibility) {
            View sponsorView = View.inflate(context, R.layout.newstock_table_sponsor_textview, null);
            TextView sponsorText = sponsorView.findViewById(R.id.tv_title);
            sponsorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewStockHistorySponsorProjectActivity.launch(context, "mkt_hk", sponsor, 0);
                }
            });
            sponsorText.setText(sponsor);
            sponsorView.setVisibility(visibility);
            return sponsorView;
        }

        /**
         * Only the image resource follows the skin; whether the view is visible is set by the
         * expand branch in getView.
         */
        private void setExtendArrowBackground(boolean isNight, ViewHolder vh) {
            if (isNight) {
                vh.extendArrowTop.setBackgroundResource(R.drawable.newstocktablesaojiaonight);
            } else {
                vh.extendArrowTop.setBackgroundResource(R.drawable.newstocktablesaojiaoday);
            }
        }


        /**
         * Holds the row's views, found once when the row is first inflated, together with a data
         * binding over the same view tree; getView reads it from the view's tag when a row is
         * recycled.
         */
        class ViewHolder {
            TextView titleTimeText;
            TextView titleCompanyText;
            View titleLine;
            RelativeLayout titleLayout;
            RelativeLayout itemLayout;
            TextView companyNameText;
            TextView dateText;

            View endLine;
            ImageView extendArrowTop;
            ImageView extendArrow;
            RelativeLayout extendLayout;

            TextView sponsorLabel;
            TextView businessLabel;
            LinearLayout sponsorContainer;
            TextView businessText;
            TextView findStockText;
            Button showMoreButton;
            RelativeLayout noDataLayout;
            RelativeLayout findStockLayout;
            TextView noDataText;
            ImageView tradeRingImage;
            ImageView expandImage;
            RelativeLayout tradeRingLayout;
            NewTableFragmentItemBinding itemBinding;

            public ViewHolder(View view) {
                titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
                itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
                companyNameText = (TextView) view.findViewById(R.id.tv_companyname);
                dateText = (TextView) view.findViewById(R.id.tv_date);
                titleCompanyText = (TextView) view.findViewById(R.id.tv_title_companyname);
                titleTimeText = (TextView) view.findViewById(R.id.tv_title_time);
                titleLine = view.findViewById(R.id.line_item_title);
                endLine = view.findViewById(R.id.line_item_end);
                extendArrowTop = (ImageView) view.findViewById(R.id.img_extend_sanjiao);
                extendArrow = (ImageView) view.findViewById(R.id.img_extend);
                extendLayout = (RelativeLayout) view.findViewById(R.id.rl_extend);

                sponsorLabel = (TextView) view.findViewById(R.id.tv_baojianren);
                businessLabel = (TextView) view.findViewById(R.id.tv_zhuyaoyewu);
                sponsorContainer = (LinearLayout) view.findViewById(R.id.ll_baojianrencontent);
                businessText = (TextView) view.findViewById(R.id.tv_zhuyaoyewucontent);
                findStockText = (TextView) view.findViewById(R.id.tv_zhaogushu);
                showMoreButton = (Button) view.findViewById(R.id.btn_showmore);
                noDataLayout = (RelativeLayout) view.findViewById(R.id.rl_nodata);
                findStockLayout = (RelativeLayout) view.findViewById(R.id.rl_zhaogushu);
                noDataText = (TextView) view.findViewById(R.id.tv_nodata);
                tradeRingImage = (ImageView) view.findViewById(R.id.img_jiaoyiquan);
                expandImage = (ImageView) view.findViewById(R.id.img_expand);
                tradeRingLayout = (RelativeLayout) view.findViewById(R.id.rl_jiaoyiquan);
                // Binding the already-inflated row gives typed access to the views used through
                // itemBinding. The night flag is set once here, when the holder is created.
                itemBinding = DataBindingUtil.bind(view);
                itemBinding.setIsNight(MarketTabConfig.isNightSkin);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The base class setContentView returns the inflated root, which the private initView
        // overload uses to find the list, the empty view and the text views.
        initView(setContentView(R.layout.new_table_invalid_fragment));
        footerView = LayoutInflater.from(context).inflate(R.layout.pull_to_load_footer, null);
        footerHintText = footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
        footerProgressBar = footerView.findViewById(R.id.pull_to_load_footer_progressbar);


        // Depends on the previous step having assigned contentText; the footer views are inflated
        // first because initListView sets them up.
        contentText.setText(getResources().getString(R.string.mei_you_di_biao_o));
        loadingDialog = new LoadingDialog(getContext());

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Order matters: initListView creates the adapter and contentListView, which the request
        // callback reads through adapter.expanded and setEmptyView. initData comes after the
        // dialog and EventBus setup because it shows the dialog and applies the cached switch.
        initListView();
        applySkinBackground();
        emptyView.setVisibility(View.GONE);
        initData();
        setListeners();
    }

    private void applySkinBackground() {
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(
                pullRefreshListView, BaseConfig.IS_NIGHT_SKIN);
    }

    //视图处理
    private void initView(View rootView) {
        // The views looked up here are the ones that initListView, applySkinBackground and the
        // request callbacks rely on, so this runs first.
        pullRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_expandlist);

        llLayout = (LinearLayout) rootView.findViewById(R.id.ll_layout);

        loadingImage = (ImageView) rootView.findViewById(R.id.img_loading);
        emptyView = rootView.findViewById(R.id.emptyview);
        blankImage = (ImageView) rootView.findViewById(R.id.iv_blank);
        failImage = (ImageView) rootView.findViewById(R.id.iv_fail);
        contentText = (TextView) rootView.findViewById(R.id.tv_content);

        //暗黑皮肤适配
        if (MarketTabConfig.isNightSkin) {
            blankImage.setImageResource(com.velverio.market.R.drawable.base_empty_nodata_dark);
            failImage.setImageResource(com.velverio.market.R.drawable.base_error_no_signal_dark);
        } else {
            blankImage.setImageResource(com.velverio.market.R.drawable.base_empty_nodata_light);
            failImage.setImageResource(com.velverio.market.R.drawable.base_error_no_signal_light);
        }
        ChangeSkinUtils.getInstance().setBase666Color(contentText, MarketTabConfig.isNightSkin);
    }

    //数据处理
    private void initData() {
        // The fragment needs an arguments bundle; a missing "type" key leaves boardType null for
        // the request.
        boardType = getArguments().getString("type");
        // Queues an early redraw of the still-empty adapter before the network request starts.
        uiHandler.sendEmptyMessage(messageNotify);
        // The cached switch is applied before the first request so the trade ring flag is set
        // before any rows are drawn.
        updateSwitch(FlashStartupHelper.getUiSwitch());

        loadData(0);
    }

    /**
     * p is 0 for the first load, which shows the blocking dialog, and 1 for a pull refresh, which
     * relies on the pull indicator instead; both ask for date type 2.
     */
    private void loadData(int p) {
        if (0 == p) {
            loadingDialog.show();
        }
        requestTableData(p, 2);
    }

    private void requestTableData(int p, int dateType) {
        // Asks for the "mkt_hk" market and the current board, using pageNum and pageSize, so the
        // whole list comes back in one page.
        NewStockApi.getInstance().getApplicationListing(AccountUtils.getRequestSmart(context), "mkt_hk", boardType, dateType, pageNum, pageSize, new BaseCacheCallBack<ResponseNewStockTable>() {
            @Override
            public void onFinish(ResponseNewStockTable responseNewStockTable, boolean b) {
                // Only a non-empty list replaces the stored response; each new row takes the
                // adapter's current expanded state so the header and the rows stay in step.
                if (responseNewStockTable != null && responseNewStockTable.data != null && responseNewStockTable.data.list != null && responseNewStockTable.data.list.size() > 0) {
                    tableResponse = responseNewStockTable;
                    for (int i = 0; i < tableResponse.data.list.size(); i++) {
                        tableResponse.data.list.get(i).isShowExtend = adapter.expanded;
                    }
                    uiHandler.sendEmptyMessage(messageDataLoaded);
                } else {
                    // For a null or empty result the stored response is kept, and the ListView
                    // shows emptyView only while the adapter count is 0.
                    loadingDialog.dismiss();
                    contentListView.setEmptyView(emptyView);
                    if (pullRefreshListView != null) {
                        pullRefreshListView.onRefreshComplete();
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                // Failures are handled only while the fragment is visible. The posted message
                // redraws whatever data is already stored, and the dialog and refresh indicator
                // are also closed directly here.
                if (isVisible) {
                    footerView.setVisibility(View.GONE);

                    uiHandler.sendEmptyMessage(messageDataLoaded);

                    dataValid = false;
                    loadingDialog.dismiss();
                    if (pullRefreshListView != null) {
                        pullRefreshListView.onRefreshComplete();
                    }
                }
            }
        });
    }

    //初始化ListView
    private void initListView() {
        // The adapter and list binding are created once; calling this again only resets the footer
        // and the divider.
        if (adapter == null) {
            adapter = new StockTableAdapter();
            contentListView = pullRefreshListView.getRefreshableView();
            contentListView.setAdapter(adapter);
        }
        footerHintText.setText("");
        footerProgressBar.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        pullRefreshListView.getRefreshableView().setDivider(null);
    }

    //注册监听器
    private void setListeners() {
        // Row taps do nothing at list level; each row's own views handle their clicks in getView.
        pullRefreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // A pull refresh restarts from page 1 and reloads with p set to 1, so no loading dialog is
        // shown.
        pullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                pageNum = 1;
                loadData(1);
            }
        });
    }
}
