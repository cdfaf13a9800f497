/*
 * Runs one market-page section for a given market type, built from a root view passed to initView:
 * a paged icon menu with a reminder bubble, a bull/bear ratio bar and new-stock counts shown only
 * for "mkt_hk", a vertical radar list fed over the stock socket, two horizontal block-rank lists,
 * and an industry holder. initView must run first, because it sets binding and every view field
 * the other methods use, and it also starts the first radar request and both rank loads. Later
 * data arrives through the update and on… methods, reloadAll and refreshBlocks request it again,
 * and refreshSkin repaints everything for the current day or night skin. The radar rows live in
 * dataList, which setRadarData replaces and addItemAtTop prepends to.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.market.response.ResponseTeSeBlockRank;
import com.velverio.market.service.newstockService.response.ResponseMarketHKNiuXiong;
import com.velverio.market.service.newstockService.response.ResponseNewStockNum;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack;
import com.velverio.market.service.stockSocket.response.RDSYiDongDataBean;
import com.velverio.market.service.stockSocket.response.RDSYiDongItemNotFullResponse;
import com.velverio.market.service.stockSocket.response.RDSYiDongItemResponse;
import com.velverio.market.util.CommUtilsKtKt;
import com.velverio.market.view.SpaceItemDecoration;
import com.velverio.market.view.shadow.ShadowLayout;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketViewHotPlateHkBinding;
import com.ixnelia.quotes.quotes.activity.HotBlockActivity;
import com.ixnelia.quotes.quotes.adapter.MarketBlockItemAdapter;
import com.ixnelia.quotes.quotes.view.FadeItemAnimator;
import com.ixnelia.quotes.quotes.view.viewholder.MarketIndustryViewHolder;
import com.ixnelia.quotes.quotes.yidong.adapter.MarketYiDongRadarItemNoCodeAdapter;
import com.ixnelia.quotes.quotes.yidong.ui.MarketYiDongRadarActivity;
import com.evdevan.comm.utils.JNumber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the click listener for every section header, "more" button and tip label, all routed to
 * onClick, and as the MenuPageController listener that places or hides the reminder bubble
 * binding.clGkRemin.
 */
public class HotPlateHkHolder implements View.OnClickListener, MenuPageController.MenuPageListener {
    /**
     * Set by initView through DataBindingUtil.bind; it stays null until then, so no other method
     * may run before initView.
     */
    public MarketViewHotPlateHkBinding binding;
    /**
     * Created by initIndustryHolder over industryDataView; updateIndustryData and refreshSkin
     * check it for null before use.
     */
    public MarketIndustryViewHolder industryHolder;
    public final Context context;
    /**
     * Compared with "mkt_hk" to decide whether the bull/bear and new-stock entrance is built,
     * filled and re-skinned; for any other value those views are hidden and their fields stay
     * null.
     */
    public final String marketType;
    public final boolean enabled = false;
    public View rootView;
    public View industryDataView;

    public ConstraintLayout block1Layout,block2Layout,block3Layout;
    public LinearLayout indexLayout, industryLayout, niuxiongLayout;
    public RelativeLayout rmhyLayout, rmhyContainer;

    /**
     * menuView is non-null once the stub has been inflated, and initMenu uses that to inflate and
     * build menuHelper only once.
     */
    public ViewStub menuStub;
    public View menuView;
    public MenuPageController menuHelper;
    /**
     * These fields are assigned only in initNiuXiongEntrance, so they are null unless marketType
     * is "mkt_hk"; setNiuXiongRatio, updateNewStockCounts and the HK part of refreshSkin depend on
     * them.
     */
    public RelativeLayout niuxiongEntrance, grayLayout, newStockLayout, listedLayout,
            niuBar, xiongBar;
    public TextView grayTitle, listedTitle, newStockTitle, niuxiongName, listedCount, newStockCount, grayCountView,
            niuPercent, xiongPercentView;
    public TextView newStockName, newStockEmptyText;

    public TextView block1Name, block2Name, block3Name, block1Value, block2Value, block3Value;
    public TextView stock1Name, stock2Name, stock3Name, stock1Change, stock2Change, stock3Change, stock1Price,
            stock2Price, stock3Price;
    public ShadowLayout shadow1, shadow2, shadow3;

    public LinearLayout newStockContent;
    public View xiongProgress, niuProgress;
    public TextView rmhyTitle;

    /**
     * featuredAdapter gets rank type 1 and conceptAdapter rank type 2 in loadBlockRank's callback;
     * both must exist before their loads finish, which initFeaturedList and initConceptList ensure
     * by building the adapter before the call.
     */
    public MarketBlockItemAdapter featuredAdapter, conceptAdapter;

    public MarketYiDongRadarItemNoCodeAdapter radarAdapter;
    /**
     * Holds the radar rows: setRadarData swaps in a new list and hands it to radarAdapter, and
     * addItemAtTop inserts at index 0 and notifies the adapter of that position.
     */
    public ArrayList dataList = new ArrayList<>();
    public LinearLayoutManager radarLayoutManager;
    /**
     * Screen width in dp from the current configuration, read once in initView and passed to
     * EmptyViewHelper.applyStyle for the three block cards.
     */
    public int screenWidthDp;

    public HotPlateHkHolder(Context context, String marketType) {
        this.context = context;
        this.marketType = marketType;
    }

    /**
     * The order matters: the binding and view lookups come first, then the menu, the
     * market-specific entrance, the radar list (which connects the socket), the industry holder,
     * both rank lists (which start loading), the click listeners and finally the card styling.
     */
    public void initView(View rootView) {
        this.rootView = rootView;
        //获取屏幕尺寸
        screenWidthDp = context.getResources().getConfiguration().screenWidthDp;

        binding = DataBindingUtil.bind(rootView);
        if (binding != null) {
            // The night flag goes into the binding only when bind succeeded; refreshSkin sets it
            // again from AppConfig.isNightSkin.
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
        industryDataView = rootView.findViewById(R.id.layout_industy_data);
        indexLayout = (LinearLayout) rootView.findViewById(R.id.hot_block_index_layout);
        industryLayout = rootView.findViewById(R.id.ll_industry_hy);
        // The industry row starts hidden, and nothing in this class shows it again.
        industryLayout.setVisibility(View.GONE);
        niuxiongLayout = (LinearLayout) rootView.findViewById(R.id.viewstub_niuxiong_entrance_layout);
        rmhyLayout = rootView.findViewById(R.id.rl_rmhy);
        rmhyContainer = rootView.findViewById(R.id.ll_rmhy);
        block1Layout = rootView.findViewById(R.id.rl_block_1);
        block1Name = rootView.findViewById(R.id.tv_block_name_1);
        block1Value = rootView.findViewById(R.id.tv_block_value_1);
        stock1Name = rootView.findViewById(R.id.tv_stock_name_1);
        stock1Change = rootView.findViewById(R.id.tv_stock_zdf_1);
        block2Layout = rootView.findViewById(R.id.rl_block_2);
        block2Name = rootView.findViewById(R.id.tv_block_name_2);
        block2Value = rootView.findViewById(R.id.tv_block_value_2);
        stock2Name = rootView.findViewById(R.id.tv_stock_name_2);
        stock2Change = rootView.findViewById(R.id.tv_stock_zdf_2);
        block3Layout = rootView.findViewById(R.id.rl_block_3);
        block3Name = rootView.findViewById(R.id.tv_block_name_3);
        block3Value = rootView.findViewById(R.id.tv_block_value_3);
        stock3Name = rootView.findViewById(R.id.tv_stock_name_3);
        stock3Change = rootView.findViewById(R.id.tv_stock_zdf_3);
        stock1Price = rootView.findViewById(R.id.tv_stock_xj_1);
        stock2Price = rootView.findViewById(R.id.tv_stock_xj_2);
        stock3Price = rootView.findViewById(R.id.tv_stock_xj_3);
        shadow1 = rootView.findViewById(R.id.shadow_layout01);
        shadow2 = rootView.findViewById(R.id.shadow_layout02);
        shadow3 = rootView.findViewById(R.id.shadow_layout03);
        rmhyTitle = rootView.findViewById(R.id.tv_rmhy_title);

        initMenu(rootView);

        // For the HK market the entrance is built and seeded with a fresh DataBean, with null
        // image and text, so the count views get a first state before server data comes through
        // onNewStockData. Because market and marketType are both "mkt_hk" here, updateNewStockText
        // never touches the null dataText.
        if( TextUtils.equals("mkt_hk", marketType) ){
            initNiuXiongEntrance();
            updateNewStockText(marketType,null, null, new ResponseNewStockNum.DataBean());
        }else {
            niuxiongLayout.setVisibility(View.GONE);
        }
        // The radar list is set up before the rank lists, and its setup shows the loading state
        // and connects the socket, so the radar request starts first.
        initRadarList();
        initIndustryHolder(industryDataView);
        initFeaturedList();
        initConceptList();
        bindClickListeners();

        // Each call styles one block card from its shadow and two name views, scaled by
        // screenWidthDp.
        EmptyViewHelper.getInstance().applyStyle(context, screenWidthDp, shadow1, block1Name, stock1Name);
        EmptyViewHelper.getInstance().applyStyle(context, screenWidthDp, shadow2, block2Name, stock2Name);
        EmptyViewHelper.getInstance().applyStyle(context, screenWidthDp, shadow3, block3Name, stock3Name);
    }

    /**
     * Sets up the vertical radar list with no item animator, so data changes apply without
     * animation, and with 18 dp spacing between rows. The empty frame shows loading until
     * setRadarData or a failed request replaces it, and connectSocket(true) waits 400 ms after
     * connecting before it asks for data.
     */
    public final void initRadarList() {
        radarLayoutManager=new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.recycleviewYdld.setLayoutManager(radarLayoutManager);
        radarAdapter= new MarketYiDongRadarItemNoCodeAdapter();
        binding.recycleviewYdld.setAdapter(radarAdapter);
        FadeItemAnimator animator = new FadeItemAnimator();
        binding.recycleviewYdld.setItemAnimator(null);
        binding.recycleviewYdld.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(context, 18)));
        binding.emptyFrameView.showLoading();
        connectSocket(true);
    }

    /**
     * Full reload: menu icons with the same argument initMenu uses, a new socket connect with the
     * 1 ms delay and no loading view, and both block-rank types.
     */
    public void reloadAll() {
        if (menuHelper != null) {
            menuHelper.loadIcons(3);
        }

        connectSocket(false);

        loadBlockRank(1);
        loadBlockRank(2);
    }

    /**
     * Re-requests only the featured (type 1) and concept (type 2) rank lists; the radar list and
     * menu are left alone.
     */
    public void refreshBlocks() {
        loadBlockRank(1);
        loadBlockRank(2);
    }

    /**
     * After 150 ms, asks MarketYiDongHelper to subscribe with an empty code, true and 7; two
     * identical delayed requests are scheduled. setRadarData calls this after each list it shows.
     */
    public void refreshDelayed() {
        RxJavaUtils.delayTime(150, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                MarketYiDongHelper.getInstance().subscribeStock("", true, 7);
            }
        });

        RxJavaUtils.delayTime(150, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                MarketYiDongHelper.getInstance().subscribeStock("", true, 7);
            }
        });
    }

    /**
     * Fills the bull/bear bar from two count strings. Empty or null strings count as 0, and text
     * that isn't an integer throws NumberFormatException, which is caught and printed and leaves
     * the bar as it was. It needs initNiuXiongEntrance to have run, because the bar and percent
     * views are only looked up there.
     */
    public void setNiuXiongRatio(String upNum, String downNum) {
        try {
            int up = 0;
            int down = 0;
            if (!TextUtils.isEmpty(upNum)) {
                up = Integer.parseInt(upNum.trim());
            }
            if (!TextUtils.isEmpty(downNum)) {
                down = Integer.parseInt(downNum.trim());
            }

            /**
             * 1.数值全为0 的情况下
             * 牛市条：灰色，百分比：隐藏，熊市条：隐藏
             * 2.数值不全为0 的情况下
             * 牛市条：红色由左向右，牛百分比：显示
             * 熊市条：绿色由左向右，熊百分比：显示
             */
            if (up == 0 && down == 0) {
                // When both counts are 0 only the bull bar is shown, with weight 1 so it fills the
                // row and in the base bar colour, and neither percentage is shown. This branch
                // also keeps calcRatio away from a zero total.
                niuBar.setVisibility(View.VISIBLE);
                xiongBar.setVisibility(View.GONE);
                niuPercent.setVisibility(View.GONE);
                xiongPercentView.setVisibility(View.GONE);

                niuBar.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 15), 1));
                xiongBar.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 15), 0));
                ChangeSkinUtils.getInstance(context).setBaseBarColor(niuProgress, AppConfig.isNightSkin);
            } else {
                // Worked case: up=1 and down=2 give calcRatio 0.33, formatPercent "33" and upPer
                // 33, so downPer is 100-33=67. The labels always add up to 100 because the bear
                // figure is derived and not rounded on its own.
                double upPercent = calcRatio(up, down);
                int upPer = Integer.parseInt(formatPercent(upPercent));
                int downPer = 100 - upPer;
                niuBar.setVisibility(View.VISIBLE);
                xiongBar.setVisibility(View.VISIBLE);
                ChangeSkinUtils.getInstance(context).setBaseRed(niuProgress, AppConfig.isNightSkin);
                ChangeSkinUtils.getInstance(context).setBaseGreen(xiongProgress, AppConfig.isNightSkin);

                // The bar widths are weighted by the raw counts (1:2 in the case above), not by
                // the rounded percentages, so the bars can differ slightly from the labels.
                niuBar.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 15), up));
                xiongBar.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 15), down));

                niuPercent.setVisibility(View.VISIBLE);
                xiongPercentView.setVisibility(View.VISIBLE);
                niuPercent.setText(upPer + "%");
                xiongPercentView.setText(downPer + "%");

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list tells the holder there is no data through onisNullData(false); any other list,
     * empty ones included, goes to setData. The call does nothing if initIndustryHolder has not
     * run.
     */
    public void updateIndustryData(List data) {
        if (industryHolder != null) {
            if (data == null) {
                industryHolder.onisNullData(false);
            } else {
                industryHolder.setData(data);
            }
        }
    }

    /**
     * Only HK data is applied; the null image and text are safe here because the HK path never
     * writes to dataText while marketType is also "mkt_hk".
     */
    public void onNewStockData(ResponseNewStockNum.DataBean newStockCountBean, String marketNameEN) {
        if (TextUtils.equals("mkt_hk", marketNameEN)) {
            updateNewStockText(marketNameEN, null, null, newStockCountBean);
        }
    }

    /**
     * Only the first element is read, cast to ResponseMarketHKNiuXiong.DataBean.ListBeanX. A
     * missing name shows "--", and a missing inner list gives the all-zero grey bar. A non-empty
     * list for another market changes nothing, while an empty list always resets the name to "--"
     * and the bar to zeros.
     */
    public void updateNiuXiongData(List data) {
        // 更新牛熊数据
        if (data.size() > 0) {
            if (marketType.equals("mkt_hk")) {
                String indexName = ((ResponseMarketHKNiuXiong.DataBean.ListBeanX) data.get(0)).getName();
                if (niuxiongName != null && indexName != null) {
                    niuxiongName.setText(indexName);
                } else if (niuxiongName != null) {
                    niuxiongName.setText("--");
                }
                if (((ResponseMarketHKNiuXiong.DataBean.ListBeanX) data.get(0)).list != null) {
                    setNiuXiongRatio(((ResponseMarketHKNiuXiong.DataBean.ListBeanX) data.get(0)).list.getTotalNZS(),
                            ((ResponseMarketHKNiuXiong.DataBean.ListBeanX) data.get(0)).list.getTotalXZS()
                    );
                } else {
                    setNiuXiongRatio("0", "0");
                }
            }
        } else {
            niuxiongName.setText("--");
            setNiuXiongRatio("0", "0");
        }
    }

    /**
     * Shows or hides the reminder bubble when the menu page changes; itemNum -1 is ignored. Once
     * onItemClick has stored the flag the bubble stays hidden; before that it is shown when there
     * are 9 or more items or when the first page (index 0) is active.
     */
    @Override // MenuPageListener
    public void onPageChanged(int itemNum, int newPageIndex) {
        if (itemNum == -1) {
            return;
        }
        boolean userFirstEntryStock = JPreferences.getInstance(context).getBoolean("flag_user_first_entry_market_hk_stock_icon1", false);
        if (userFirstEntryStock) {
            binding.clGkRemin.setVisibility(View.GONE);
        } else {
            if (itemNum >= 9) {
                binding.clGkRemin.setVisibility(View.VISIBLE);
            } else if (newPageIndex == 0) {
                binding.clGkRemin.setVisibility(View.VISIBLE);
            } else {
                binding.clGkRemin.setVisibility(View.GONE);
            }

        }
    }

    /**
     * After one second, to let the grid lay out, this places the bubble under the grid child at
     * currPage, unless onItemClick's flag is set or currPage is -1. Any exception, such as the one
     * from a null child when the index has no view, is caught and printed, and the bubble is left
     * as it was.
     */
    @Override
    public void onPageReady(int currPage, GridView gridView) {
        gridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean userFirstEntryStock = JPreferences.getInstance(context).getBoolean("flag_user_first_entry_market_hk_stock_icon1", false);
                    if (userFirstEntryStock) {
                        binding.clGkRemin.setVisibility(View.GONE);
                    } else {
                        if (currPage != -1) {
                            View v = gridView.getChildAt(currPage);
                            // Centres the bubble under the child: for a child at x=100 and 80 wide
                            // with a 60-wide bubble, finalX = 100 + 40 - 30 = 110.
                            float finalX = v.getX() + ((float) v.getWidth() * 0.5f) - ((float) binding.clGkRemin.getWidth() * 0.5f);
                            binding.clGkRemin.setTranslationX(finalX);

                            int menuBottom = menuView == null ? 0 : menuView.getBottom();
                            // Indexes above 4 count as the second row, so the offset is two child
                            // heights (70 px high at index 6 gives 140). The bubble then sits at
                            // whichever is lower, that offset or the menu's bottom.
                            int childB = v.getHeight() * (currPage > 4 ? 2 : 1);
                            binding.clGkRemin.setTranslationY(Math.max(menuBottom, childB));

                            binding.clGkRemin.setVisibility(View.VISIBLE);
                        } else {
                            binding.clGkRemin.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 1000);

    }

    /**
     * The stub is inflated and the controller is built (with marketType, 10 and
     * "EquityDisclosure") only while menuView is null, so repeated calls do not inflate twice. The
     * icons are loaded with argument 3 on every call.
     */
    public final void initMenu(View rootView) {
        menuStub = rootView.findViewById(R.id.viewstub_menu);
        if (menuView == null) {
            menuView = menuStub.inflate();
            menuHelper = new MenuPageController(context, marketType, 10, "EquityDisclosure");
            menuHelper.setListener(this);
            menuHelper.bindViews(menuView);
        }

        menuHelper.loadIcons(3);

    }

    /**
     * Builds the HK bull/bear and new-stock entrance: it clears tipText, shows the container and
     * looks up every view that setNiuXiongRatio, updateNewStockCounts and refreshSkin use later.
     * Titles and counts use text size 11 when BaseConfig.isEn() is true and 12 otherwise.
     */
    public final void initNiuXiongEntrance() {
        tipText = "";
        niuxiongLayout.setVisibility(View.VISIBLE);
        niuxiongEntrance = (RelativeLayout) niuxiongLayout.findViewById(R.id.viewstub_niuxiong_entrance);
        // niuxiong_part
        RelativeLayout niuxiongPart = niuxiongEntrance.findViewById(R.id.niuxiong_part);
        // new_stock_part
        RelativeLayout newStockPart = niuxiongEntrance.findViewById(R.id.new_stock_part);
        newStockName = newStockPart.findViewById(R.id.newstock_part_name);
        newStockCount = newStockPart.findViewById(R.id.shenggou_number);
        grayCountView = newStockPart.findViewById(R.id.anpan_number);
        listedCount = newStockPart.findViewById(R.id.shangshi_number);
        newStockTitle = newStockPart.findViewById(R.id.shenggou_title);
        listedTitle = newStockPart.findViewById(R.id.shangshi_title);
        grayTitle = newStockPart.findViewById(R.id.anpan_title);

        newStockLayout = newStockPart.findViewById(R.id.shenggou_layout);
        grayLayout = newStockPart.findViewById(R.id.anpan_layout);
        listedLayout = newStockPart.findViewById(R.id.shangshi_layout);

        newStockEmptyText = newStockPart.findViewById(R.id.newstock_part_data);
        newStockContent = newStockPart.findViewById(R.id.new_stock_all_content_layout);

        niuxiongName = (TextView) niuxiongPart.findViewById(R.id.niuxiong_part_name);

        grayTitle.setTextSize(BaseConfig.isEn() ? 11 : 12);
        newStockTitle.setTextSize(BaseConfig.isEn() ? 11 : 12);
        listedTitle.setTextSize(BaseConfig.isEn() ? 11 : 12);

        grayCountView.setTextSize(BaseConfig.isEn() ? 11 : 12);
        newStockCount.setTextSize(BaseConfig.isEn() ? 11 : 12);
        listedCount.setTextSize(BaseConfig.isEn() ? 11 : 12);

        // Unless MarketApplication.isTradeBook() is true, niuxiongName gets brand-new wrap-content
        // RelativeLayout params with 12 dp left and 18 dp top margins, which replace any placement
        // the layout gave it.
        if (!MarketApplication.isTradeBook()) {
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.setMargins((int) DensityUtil.dp2px(context, 12), (int) DensityUtil.dp2px(context, 18), 0, 0);
            niuxiongName.setLayoutParams(lp1);
        }

        // niuxiong_bili
        RelativeLayout niuxiongBili = (RelativeLayout) niuxiongPart.findViewById(R.id.niuxiong_bili);
        niuBar = (RelativeLayout) niuxiongBili.findViewById(R.id.niuzheng_view);
        xiongBar = (RelativeLayout) niuxiongBili.findViewById(R.id.xiongzheng_view);
        niuPercent = (TextView) niuxiongBili.findViewById(R.id.niuzheng_percent);
        xiongPercentView = (TextView) niuxiongBili.findViewById(R.id.xiongzheng_percent);
        niuProgress = niuxiongBili.findViewById(R.id.niuzheng_progress);
        xiongProgress = niuxiongBili.findViewById(R.id.xiongzheng_progress);

        // Tapping the bull/bear part stores 1 under "show_niu_xiong_bubble_tag", opens
        // WarrantCBBCActivity with "EHSI" and 3, and records a burying point.
        niuxiongPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPreferences.getInstance(context).setInt("show_niu_xiong_bubble_tag", 1);//点击完成状态
                com.ixnelia.quotes.quotes.warrant.WarrantCBBCActivity.launch(context, "EHSI", 3);
                CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HK_HSICBBCs.INSTANCE);
            }
        });

        // Tapping the new-stock part opens the common new-stock screen for this market and records
        // its own burying point.
        newStockPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseRouteConfig.gotoNewStockCommonActivity(marketType, false);
                CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HK_NewStockPass.INSTANCE);
            }
        });
    }

    /**
     * The last summary string built by updateNewStockText, or its no-data tip;
     * initNiuXiongEntrance resets it to "".
     */
    public String tipText;

    /**
     * Builds a one-line new-stock summary from the bean and stores it in tipText; a null bean
     * returns at once. Outside "mkt_hk" the summary joins the new and listed counts and is written
     * to dataText, which must then be non-null. For HK it also refreshes the count views, and the
     * summary starts from the new and grey-market counts with the listed count added after them.
     * Any nonzero count makes img visible when img is given. A NumberFormatException is caught and
     * printed, which can leave only some views updated.
     */
    public final void updateNewStockText(String market, ImageView img, TextView dataText, ResponseNewStockNum.DataBean newStockCountBean) {
        if (newStockCountBean == null) {
            return;
        }
        try {
            int newStock = JNumber.getInteger(newStockCountBean.getCount());
            //港股已上市新股数
            int listed = JNumber.getInteger(newStockCountBean.getListedcount());
            //港股暗盘数
            int darkStock = newStockCountBean.getGraycount();
            String all = "";
            String today = "";
            String gaoshang = "";
            boolean isHK = TextUtils.equals("mkt_hk", market);
            if (!isHK) {//不是港股，没有暗盘
                // Non-HK cases: new 2 and listed 1 give base_today2 + "2" + market_gushengou + ","
                // + "1" + market_gushangshi; when both counts are 0 the summary stays empty and
                // the no-data tip is used below.
                if (newStock != 0 && listed != 0) {
                    all = context.getString(R.string.base_today2) + newStock + context.getResources().getString(R.string.market_gushengou)
                            + "," + listed + context.getResources().getString(R.string.market_gushangshi);
                    if (img != null) {
                        img.setVisibility(View.VISIBLE);
                    }
                } else if (newStock != 0 && listed == 0) {
                    if (img != null) {
                        img.setVisibility(View.VISIBLE);
                    }
                    all = context.getString(R.string.base_today2) + newStock + context.getResources().getString(R.string.market_gushengou);
                } else if (newStock == 0 && listed != 0) {
                    if (img != null) {
                        img.setVisibility(View.VISIBLE);
                    }
                    all = context.getString(R.string.base_today2) + listed + context.getResources().getString(R.string.market_gushangshi);
                }
            } else {
                // The count views are updated before the text is built; note the argument order,
                // listed first, then grey-market, then new.
                updateNewStockCounts(listed, darkStock, newStock);

                // 只统计新股和暗盘
                if (newStock != 0) {
                    if (darkStock != 0) {
                        today = context.getString(R.string.base_today2) + newStock + context.getResources().getString(R.string.market_gushengou)
                                + "," + darkStock + context.getResources().getString(R.string.market_guanpan);
                    } else {
                        today = context.getString(R.string.base_today2) + newStock + context.getResources().getString(R.string.market_gushengou);
                    }
                    if (img != null) {
                        img.setVisibility(View.VISIBLE);
                    }
                } else if (darkStock != 0) {
                    if (img != null) {
                        img.setVisibility(View.VISIBLE);
                    }
                    today = context.getString(R.string.base_today2) + darkStock + context.getResources().getString(R.string.market_guanpan);
                }

                if (listed != 0) {
                    if (img != null) {
                        img.setVisibility(View.VISIBLE);
                    }
                }
                // The listed part gets a leading comma only when a today part exists. For example
                // new 0, grey 0 and listed 3 give just "3" + market_gushangshi with no base_today2
                // prefix, while new 2 and listed 3 give the today text + ",3" + market_gushangshi.
                if (!TextUtils.isEmpty(today)) {
                    if (listed != 0) {
                        gaoshang = "," + listed + context.getResources().getString(R.string.market_gushangshi);
                    }
                    all = today + gaoshang;
                } else {
                    if (listed != 0) {
                        gaoshang = listed + context.getResources().getString(R.string.market_gushangshi);
                    }
                    all = today + gaoshang;
                }
            }
            if (!TextUtils.isEmpty(all)) {
                tipText = all;
                // For this holder's HK market the summary is kept only in tipText and no text view
                // is written.
                if (TextUtils.equals("mkt_hk", marketType)) {

                } else {
                    dataText.setText(all);
                }
            } else {
                // An empty summary picks the HK no-data tip when market is "mkt_hk"; otherwise it
                // picks the generic tip and also writes it to dataText.
                if (TextUtils.equals("mkt_hk", market)) {
                    tipText = context.getString(R.string.newstock_nodata_hk_tips);
                } else {
                    tipText = context.getString(R.string.newstock_nostock_tip);
                    dataText.setText(context.getString(R.string.newstock_nostock_tip));
                }

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first parameter is the listed count. Each count of 0 hides its own block and any other
     * value shows it with the number; only when all three are 0 is the whole content row swapped
     * for the empty text.
     */
    public final void updateNewStockCounts(int gaoshang, int darkStock, int newStock) {
        if (newStock == 0) {
            newStockLayout.setVisibility(View.GONE);
        } else {
            newStockLayout.setVisibility(View.VISIBLE);
            newStockCount.setText(newStock + "");
        }
        if (gaoshang == 0) {
            listedLayout.setVisibility(View.GONE);
        } else {
            listedLayout.setVisibility(View.VISIBLE);
            listedCount.setText(gaoshang + "");
        }
        if (darkStock == 0) {
            grayLayout.setVisibility(View.GONE);
        } else {
            grayLayout.setVisibility(View.VISIBLE);
            grayCountView.setText(darkStock + "");
        }
        if (newStock == 0 && gaoshang == 0 && darkStock == 0) {
            newStockContent.setVisibility(View.GONE);
            newStockEmptyText.setVisibility(View.VISIBLE);
        } else {
            newStockContent.setVisibility(View.VISIBLE);
            newStockEmptyText.setVisibility(View.GONE);
        }

    }

    /**
     * Returns num1's share of the total, rounded half up to two decimals, for example 1 and 2 give
     * 0.333… and then 0.33. A zero total yields NaN, for which the BigDecimal constructor throws
     * NumberFormatException; setNiuXiongRatio avoids this with its all-zero branch and would catch
     * it anyway.
     */
    public final double calcRatio(int num1, int num2) {
        int total = num1 + num2;
        double ratio = (double) num1 / total;

        BigDecimal b = new BigDecimal(ratio);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Multiplies by 100, rounds half up to a whole number and returns it without a decimal point
     * (0.75 becomes "75"), so that Integer.parseInt in setNiuXiongRatio can read it.
     */
    public final String formatPercent(double ratio) {
        BigDecimal b = new BigDecimal(ratio * 100);
        double num = b.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        return String.valueOf((long) num);
    }

    /**
     * The holder gets industryDataView as its root, the view initView looked up for
     * layout_industy_data, and not the section's root view.
     */
    public final void initIndustryHolder(View rootView) {
        industryHolder = new MarketIndustryViewHolder(
                context,
                rootView,
                marketType
        );
    }

    /**
     * Horizontal concept list with EmptyViewHelper.TYPE_2 and the shared market code. Its adapter
     * is set before loadBlockRank(2), so the callback can update it.
     */
    public final void initConceptList() {
        RecyclerView gnbk = binding.recycleviewGnblock;
        LinearLayoutManager yidongManagerProgressSerial = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        gnbk.setLayoutManager(yidongManagerProgressSerial);
        conceptAdapter = new MarketBlockItemAdapter(context, EmptyViewHelper.TYPE_2, EmptyViewHelper.marketCode);
        gnbk.setAdapter(conceptAdapter);
        loadBlockRank(2);
    }

    /**
     * Horizontal featured list with EmptyViewHelper.TYPE_1, built the same way as the concept list
     * and loaded as rank type 1.
     */
    public final void initFeaturedList() {
        RecyclerView tsbk = binding.recycleviewTsblock;
        LinearLayoutManager yidongManagerProgressSerial = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        tsbk.setLayoutManager(yidongManagerProgressSerial);
        featuredAdapter = new MarketBlockItemAdapter(context, EmptyViewHelper.TYPE_1, EmptyViewHelper.marketCode);
        tsbk.setAdapter(featuredAdapter);
        loadBlockRank(1);
    }

    /**
     * Requests the block ranking for the shared market code with type, 0, 0 and 3. Type 1 drives
     * the featured title and adapter, and any other value drives the concept ones. A failure hides
     * that section's title. A result with data, from cache or network alike, shows the title and
     * passes the converted list to the adapter, while a null response or data leaves everything
     * unchanged.
     */
    public final void loadBlockRank(final int type) {
        MarketFlowService.getInstance().getBlocksRank(EmptyViewHelper.marketCode, type, 0, 0, 3, new BaseCacheCallBack<ResponseTeSeBlockRank>() {

            @Override
            public void onFailure(String errMsg) {
                if (type == 1) {
                    binding.rlTsbkTitle.setVisibility(View.GONE);
                } else {
                    binding.rlGnbkTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish(ResponseTeSeBlockRank response, boolean isFromCache) {
                if (response != null && response.data != null) {
                    ResponseTeSeBlockRank.DataDTO dataDTO = response.data;
                    if (type == 1) {
                        binding.rlTsbkTitle.setVisibility(View.VISIBLE);
                    } else {
                        binding.rlGnbkTitle.setVisibility(View.VISIBLE);
                    }
                    ArrayList convert = BlockDataConverter.convert(dataDTO);
                    if (type == 1) {
                        featuredAdapter.updateData(convert);
                    } else {
                        conceptAdapter.updateData(convert);
                    }
                }
            }
        });
    }

    /**
     * Every header, "more" button, the radar content and empty frame, and both tip labels go to
     * this class's onClick, which tells them apart by view id.
     */
    public final void bindClickListeners() {
        binding.rlYdldContent.setOnClickListener(this);
        binding.recycleviewYdld.setOnClickListener(this);
        binding.rlYdldTitle.setOnClickListener(this);
        binding.ibYidongMore.setOnClickListener(this);
        binding.emptyFrameView.setOnClickListener(this);

        binding.ibRmhyMore.setOnClickListener(this);
        binding.ibTsbkMore.setOnClickListener(this);
        binding.rlTsbkTitle.setOnClickListener(this);
        binding.ibGnbkMore.setOnClickListener(this);
        binding.rlGnbkTitle.setOnClickListener(this);
        binding.rlRmhy.setOnClickListener(this);

        binding.tvTeseBlock.setOnClickListener(this);
        binding.tvGainianBlock.setOnClickListener(this);
    }


    /**
     * Same subscription request as refreshDelayed but with false, made at once and only once.
     */
    public void refreshNoAnim() {
        MarketYiDongHelper.getInstance().subscribeStock("", false, 7);
    }

    /**
     * Repaints for the current skin: adapters and child views first, then card backgrounds from
     * BaseConfig.IS_NIGHT_SKIN and colours from AppConfig.isNightSkin. The three shadows are
     * refreshed 50 ms later, after the new card backgrounds are set. The HK-only views are touched
     * only for "mkt_hk", since their fields are null otherwise.
     */
    public void refreshSkin() {
        if (menuHelper != null) {
            menuHelper.refreshSkin();
        }
        if (radarAdapter!=null){
            radarAdapter.changeSkin();
        }
        if (conceptAdapter != null) {
            conceptAdapter.notifyDataSetChanged();
        }
        if (featuredAdapter != null) {
            featuredAdapter.notifyDataSetChanged();
        }
        binding.yejiCalendarView.changeSkin();
        if (industryHolder != null) {
            industryHolder.changeSkin();
        }
        if (binding != null) {
            binding.setIsNight(AppConfig.isNightSkin);
        }
        block1Layout.setBackgroundResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_card_bg_night : R.drawable.market_card_bg_day);
        block2Layout.setBackgroundResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_card_bg_night : R.drawable.market_card_bg_day);
        block3Layout.setBackgroundResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_card_bg_night : R.drawable.market_card_bg_day);
        RxJavaUtils.delayTime(50, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                shadow1.refreshShadow();
                shadow2.refreshShadow();
                shadow3.refreshShadow();
            }
        });
        binding.rlYdldContent.setBackgroundResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_card_bg_night : R.drawable.market_card_bg_day);
        if (TextUtils.equals("mkt_hk", marketType)) {
            ChangeSkinUtils.getInstance().setBase333Color(newStockName, AppConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase333Color(niuxiongName, AppConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase333Color(listedTitle, AppConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase333Color(newStockTitle, AppConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase333Color(grayTitle, AppConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase666Color(newStockEmptyText, AppConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(niuxiongLayout, AppConfig.isNightSkin);
        }

        ChangeSkinUtils.getInstance().set333ToCCCColor(block1Name, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().set333ToCCCColor(block2Name, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().set333ToCCCColor(block3Name, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(indexLayout, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(industryDataView, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBarColor(binding.rlYdldTitle, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBarColor(binding.rlTsbkTitle, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBarColor(binding.rlGnbkTitle, AppConfig.isNightSkin);
        if (AppConfig.isNightSkin) {
            binding.ibRmhyMore.setImageResource(R.drawable.market_more_bt_night);
            binding.ibYidongMore.setImageResource(R.drawable.market_more_bt_night);
            binding.ibTsbkMore.setImageResource(R.drawable.market_more_bt_night);
            binding.ibGnbkMore.setImageResource(R.drawable.market_more_bt_night);
        } else {
            binding.ibRmhyMore.setImageResource(R.drawable.market_more_bt_day);
            binding.ibYidongMore.setImageResource(R.drawable.market_more_bt_day);
            binding.ibTsbkMore.setImageResource(R.drawable.market_more_bt_day);
            binding.ibGnbkMore.setImageResource(R.drawable.market_more_bt_day);

        }
    }

    /**
     * isFirst is not used; the calendar view is always refreshed with false.
     */
    public void refreshData(boolean isFirst) {
        binding.yejiCalendarView.refreshData(false);
    }

    /**
     * The radar views all open the radar screen. The featured and concept headers open
     * HotBlockActivity with TYPE_1 or TYPE_2 and the shared market code, while the industry header
     * passes marketType, the title's current text and an empty code. The two tip labels open an
     * explanation dialog. Each navigation also records its own burying point.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.emptyFrameView || v.getId() == R.id.recycleview_ydld || v.getId() == R.id.rl_ydld_content || v.getId() == R.id.rl_ydld_title || v.getId() == R.id.ib_yidong_more) {
            MarketYiDongRadarActivity.intentMe(context);
            CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HK_MarketRadarChangeMore.INSTANCE);

        } else if (v.getId() == R.id.rl_tsbk_title || v.getId() == R.id.ib_tsbk_more) {
            HotBlockActivity.intentMe(context, EmptyViewHelper.TYPE_1, context.getString(R.string.tesebankuai), EmptyViewHelper.marketCode);
            CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HK_MarketFeaturedSectorsMore.INSTANCE);
        } else if (v.getId() == R.id.rl_gnbk_title || v.getId() == R.id.ib_gnbk_more) {
            HotBlockActivity.intentMe(context, EmptyViewHelper.TYPE_2, context.getString(R.string.gainianbankuai), EmptyViewHelper.marketCode);
            CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HK_MarketConceptPlateMore.INSTANCE);
        } else if (v.getId() == R.id.ib_rmhy_more || v.getId() == R.id.rl_rmhy) {
            HotBlockActivity.intentMe(context, marketType, rmhyTitle.getText().toString(), "");
            CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HK_MarketIndustryPlateMore.INSTANCE);
        } else if (v.getId() == R.id.tv_tese_block) {
            DialogHelper.showMultilineDialog(v.getContext(), context.getString(R.string.tesebankuai), context.getString(R.string.tese_block_tip_content),context.getString(R.string.iamknow) );
        } else if (v.getId() == R.id.tv_gainian_block) {
            DialogHelper.showMultilineDialog(v.getContext(), context.getString(R.string.gainianbankuai), context.getString(R.string.gainian_block_tip_content),context.getString(R.string.iamknow) );
        }
    }

    /**
     * Selecting a menu item hides the bubble and stores the flag that makes onPageChanged and
     * onPageReady keep it hidden from then on.
     */
    @Override
    public void onItemClick(String itemName) {
        binding.clGkRemin.setVisibility(View.GONE);
        JPreferences.getInstance(context).setBoolean("flag_user_first_entry_market_hk_stock_icon1", true);
    }

    /**
     * Asks for radar rows (code, sort, by and nums are passed through unchanged) in the format
     * that matches FullTickConfig. The full-tick reply carries the data directly, and the other
     * reply wraps it in stext. A failure hides the list and shows the empty frame.
     */
    public void requestRadarData(int code, int sort, int by, int nums){
        if( FullTickConfig.isFullTick() ){
            RDSRequestUtils.getInstance().requestYiDongRadarAllMarketDataForFullMarket(code, sort, by, nums, new BaseRDSCallBack<RDSYiDongItemResponse>() {
                @Override
                public void onSuccess(RDSYiDongItemResponse rdsYiDongItemResponse) {
                    // If data is null, setRadarData returns early and the loading state stays.
                    setRadarData(rdsYiDongItemResponse.data);
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    binding.recycleviewYdld.setVisibility(View.GONE);
                    binding.emptyFrameView.showEmpty(context.getString(R.string.zanwushuju), CommUtilsKtKt.getDp(Integer.valueOf(65)));
                }
            });
        }else {
            RDSRequestUtils.getInstance().requestYiDongRadarAllMarketDataForNotFullMarket(code, sort, by, nums, new BaseRDSCallBack<RDSYiDongItemNotFullResponse>() {
                @Override
                public void onSuccess(RDSYiDongItemNotFullResponse rdsYiDongItemNotFullResponse) {
                    // A reply without stext changes nothing, so the loading view stays until
                    // another request succeeds or fails.
                    RDSYiDongItemNotFullResponse.StextDTO stext = rdsYiDongItemNotFullResponse.stext;
                    if (stext != null ){
                        setRadarData(stext.data);
                    }

                }

                @Override
                public void onFailure(String msg) {
                    // A failure swaps the list for the "no data" view, which is 65 dp tall.
                    super.onFailure(msg);
                    binding.recycleviewYdld.setVisibility(View.GONE);
                    binding.emptyFrameView.showEmpty(context.getString(R.string.zanwushuju), CommUtilsKtKt.getDp(Integer.valueOf(65)));
                }

            });
        }
    }

    /**
     * Shows the radar rows: null data is ignored, and a null or empty list gives the empty view.
     * Otherwise the rows are built with MarketYiDongHelper, reversed, handed to the adapter and
     * subscribed, then the delayed subscription refresh runs. The built list is checked again
     * because it, and not the raw list, decides whether the list or the empty view shows.
     */
    public final void setRadarData(RDSYiDongDataBean data) {
        if (data == null) {
            return;
        }
        if (data.list != null && !data.list.isEmpty()) {
            binding.recycleviewYdld.setVisibility(View.VISIBLE);
            binding.emptyFrameView.showSuccess();

            List<List<String>> listData = data.list;
            dataList = MarketYiDongHelper.getInstance().buildItems(listData);
            // Reverses the built order, so server rows a, b, c show as c, b, a; addItemAtTop later
            // puts live additions in front of them.
            Collections.reverse(dataList);
            radarAdapter.updateData(dataList);
            MarketYiDongHelper.INSTANCE.subscribeAll(dataList);
            if (dataList.isEmpty()) {
                binding.recycleviewYdld.setVisibility(View.GONE);
                binding.emptyFrameView.showEmpty(context.getString(R.string.zanwushuju));
            }else{
                binding.recycleviewYdld.setVisibility(View.VISIBLE);
            }

            refreshDelayed();
        } else {
            binding.recycleviewYdld.setVisibility(View.GONE);
            binding.emptyFrameView.showEmpty(context.getString(R.string.zanwushuju));
        }
    }

    /**
     * Connects the shared socket and, in the callback, requests 10 radar rows of type TYPE_ONE
     * with sort and by of -1, whether isConnect is true or false. The wait is 400 ms on first load
     * and 1 ms on reloads.
     */
    public void connectSocket(boolean isShowLoading){
        StockSocketManager.getInstance( null ).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isConnect) {
                RxJavaUtils.delayTime( isShowLoading ? 400 : 1, new RxJavaUtils.IRxNext(){

                    @Override
                    public void doNext(long number) {
                        requestRadarData( MarketYiDongHelper.TYPE_ONE, -1, -1, 10);
                    }

                } );
            }
        });
    }

    /**
     * 新增数据 添加在第一条。并更新
     */
    public void addItemAtTop(BlockItemData newItem) {
        // Does nothing until initRadarList has created the adapter. It scrolls back to the top
        // only if the first row was fully visible, so a user who has scrolled down stays where
        // they are, and then it subscribes to the new item's stock code.
        if (radarAdapter != null) {
            dataList.add(0, newItem);
            radarAdapter.notifyItemInserted(0);
            if(radarLayoutManager.findFirstCompletelyVisibleItemPosition()==0){
                radarLayoutManager.scrollToPosition(0);
            }
            MarketYiDongHelper.INSTANCE.subscribe(newItem.stockCode);
        }
    }
}
