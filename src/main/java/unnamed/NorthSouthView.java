/*
 * Drives a market card bound through MarketGgtZhtTopLayoutBinding: a "hu" panel, a "shen" panel, a
 * trade entry, a tip banner and a paged icon menu, with titles, visibility and request types
 * chosen by channelType 0 or 1. The constructor fixes the order: theme colors and dot drawables
 * first, then titles, then the paged menu and its page listener, then the network loads, then
 * click listeners. loadHomeIcons fills menuItems and rebuilds the page dots, and the scroll
 * listener then highlights those dots. Callers push fund and count data into the same views
 * through updateFundFlow and loadStockCounts.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.velverio.market.module.base.BindingUtils;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.newstock.view.AveSpanItemDecoration;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.home.request.RequestHomeIconList;
import com.velverio.market.service.market.request.RequestNorthSouthDiscoverTip;
import com.velverio.market.service.market.request.RequestNorthSouthPool;
import com.velverio.market.service.market.response.ResponseGetNorthSouthStockCount;
import com.velverio.market.service.market.response.ResponseNorthSouthDiscoverTip;
import com.velverio.market.view.HorizontalPageLayoutManager;
import com.velverio.market.view.PagingScrollHelper;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketGgtZhtTopLayoutBinding;
import com.ixnelia.quotes.quotes.activity.MarketFaXianMainActivity;
import com.ixnelia.quotes.quotes.adapter.MarketNorthSouthMenuAdapter;
import com.ixnelia.quotes.quotes.bean.NorthSouthFundBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class NorthSouthView implements View.OnClickListener
{
	public Context context;
	public MarketGgtZhtTopLayoutBinding binding;
	/**
	 * Item codes sent as m_itemcode, with m_type "I", when a panel click opens the stock detail
	 * screen; channelType picks the hk pair or the cn pair.
	 */
	public String cnHuItemCode = "ESHDQB";
	public String hkHuItemCode = "BHKDQB";
	public String cnShenItemCode = "ESZDQB";
	public String hkShenItemCode = "AHKSQB";
	/******************* 数据 *******************/
	//和深方向所对应的指数实时涨跌幅
	public float huIndexValue = 0f;
	/**
	 * Passed to setIndexBg in applyThemeColors to tint the two panels; 0 gives the neutral case.
	 */
	public float shenIndexValue = 0f;
	//是港股通  还是中华通  0：港股通  1 中华通
	public int channelType = 0;

	/********************************************************
	 * 底部点相关
	 ********************************************************/
	//底部点
	public List<ImageView> dotViews = new ArrayList<ImageView>();
	/**
	 * Read both when dots are built and on every page change, so applyThemeColors must set them
	 * before buildDots runs.
	 */
	public int focusedDotRes = R.drawable.new_home_index_dot_focused_day;
	public int normalDotRes = R.drawable.new_home_index_dot_normal_day;

	/********************************************************
	 * 底部导航相关
	 ********************************************************/
	public List menuItems;
	// 快捷入口的数据适配器
	public MarketNorthSouthMenuAdapter menuAdapter;

	/**
	 * Column count handed to the page layout manager, and the item-count threshold above which
	 * loadHomeIcons switches to ten items per page.
	 */
	public int smallPageSize = 5;
	/**
	 * Items per page used to count dot pages; recomputed as 5 or 10 on each icon load.
	 */
	public int pageSize = 5;

	/**
	 * Call order matters: setupMenuRecycler must create menuAdapter and the page listener before
	 * loadAll starts requests whose callbacks use them.
	 */
	public NorthSouthView(Context context, MarketGgtZhtTopLayoutBinding binding, int channelType) {
		this.binding = binding;
		this.context = context;
		this.channelType = channelType;
		applyThemeColors();
		setupTitles();
		setupMenuRecycler();
		loadAll();
		bindClickListeners();
	}

	/**
	 * 是隐藏还是显示底部的文字
	 */
	public void setBottomVisibility(int visible) {
		// Shows or hides the net inflow value and its label on both panels together; setupTitles
		// hides them at start.
		binding.huNetInflow.setVisibility(visible);
		binding.huNetInflowLabel.setVisibility(visible);

		binding.shenNetInflow.setVisibility(visible);
		binding.shenNetInflowLabel.setVisibility(visible);

	}

	public void applyThemeColors() {
		// Channel 1 never shows the tip banner, which matches loadDiscoverTip returning early for
		// that channel.
		if(channelType == 1){
			binding.tipLayout.setVisibility(View.GONE);
		}
		binding.setIsNight(MarketTabConfig.isNightSkin);
		binding.tipLayout.refreshSkin();
		// Unlike the other views here, this background follows BaseConfig.IS_NIGHT_SKIN rather
		// than MarketTabConfig.isNightSkin.
		binding.tradeLayout.setBackgroundResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_card_bg_night : R.drawable.market_card_bg_day);
		if (MarketTabConfig.isNightSkin) {
			binding.huTitle.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
			binding.huNetInflowLabel.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
			binding.huQuota.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
			binding.huStockCount.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
			binding.huQuotaLabel.setTextColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));
			binding.huStockCountLabel.setTextColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));

			binding.shenTitle.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
			binding.shenNetInflowLabel.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
			binding.shenQuota.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
			binding.shenStockCount.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
			binding.shenQuotaLabel.setTextColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));
			binding.shenStockCountLabel.setTextColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));

			binding.tipTitle.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
			binding.tipText.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
			binding.divider.setBackgroundColor(context.getResources().getColor(R.color.night_base_item_divide_color));

			// Changing these only affects dots built later or repainted on the next page change;
			// existing dots keep their current drawable until then.
			focusedDotRes = R.drawable.new_home_index_dot_focused_night;
			normalDotRes = R.drawable.new_home_index_dot_normal_night;
		} else {
			binding.huTitle.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
			binding.huNetInflowLabel.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
			binding.huQuota.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
			binding.huStockCount.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
			binding.huQuotaLabel.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
			binding.huStockCountLabel.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));

			binding.shenTitle.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
			binding.shenNetInflowLabel.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
			binding.shenQuota.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
			binding.shenStockCount.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
			binding.shenQuotaLabel.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
			binding.shenStockCountLabel.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));

			binding.tipTitle.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
			binding.tipText.setTextColor(context.getResources().getColor(R.color.color_2c2e3b));
			binding.divider.setBackgroundColor(context.getResources().getColor(R.color.color_F1F3F4));

			focusedDotRes = R.drawable.new_home_index_dot_focused_day;
			normalDotRes = R.drawable.new_home_index_dot_normal_day;
		}

		// menuItems is still null during the constructor, so a new adapter is made here only when
		// the theme is reapplied after icons have loaded.
		if (menuItems != null)
		{
			menuAdapter = new MarketNorthSouthMenuAdapter(context, menuItems);
			binding.menuRecyclerView.setAdapter(menuAdapter);
		}

		ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(binding.menuRecyclerView, MarketTabConfig.isNightSkin);
		ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(binding.contentLayout, MarketTabConfig.isNightSkin);
		ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(binding.backgroundLayout, MarketTabConfig.isNightSkin);
		ChangeSkinUtils.getInstance().setIndexBg(binding.huLayout, huIndexValue, MarketTabConfig.isNightSkin);
		ChangeSkinUtils.getInstance().setIndexBg(binding.shenLayout, shenIndexValue, MarketTabConfig.isNightSkin);

	}

	/**
	 * Rebuilds one dot per page from scratch, with the first dot focused because the menu starts
	 * on page 0; pageNum 0 leaves the layout empty.
	 */
	public final void buildDots(int pageNum)
	{
		dotViews.clear();
		binding.dotsLayout.removeAllViews();

		for (int i = 0; i < pageNum; i++)
		{
			ImageView dot = new ImageView(context);
			dot.setScaleType(ImageView.ScaleType.CENTER_CROP);
			int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are raw pixels, not dp.
			params.leftMargin = 10;
			params.rightMargin = 10;
			if (i == 0)
			{
				dot.setImageResource(focusedDotRes);
			} else
			{
				dot.setImageResource(normalDotRes);
			}

			dotViews.add(dot);
			binding.dotsLayout.addView(dot, params);
		}
	}

	/**
	 * Dispatches by view id: the trade layer opens MarketFaXianMainActivity with mode 1 for
	 * channel 0 or 2 for channel 1, and each panel opens a one-item stock detail screen, each
	 * followed by a tracking event for that channel.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rl_trade_layer) {
			//进入沪深通/港股通详情页
			int mode = channelType == 0 ? 1 : 2;
			MarketFaXianMainActivity.intentMe(mode, context);
			if (channelType == 0) {
				// 港股通
				CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HKStockConnect_Find.INSTANCE);
			} else {
				// 中华通
				CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_CNStockConnect_Find.INSTANCE);
			}
		} else if (v.getId() == R.id.rl_hu) {
			// 进入详情
			Vector<ItemBaseInfo> vector = new Vector<>();
			// The detail screen receives a Vector holding this single item and opens at index 0.
			ItemBaseInfo item = new ItemBaseInfo();
			if (channelType == 0) {
				item.m_itemcode = hkHuItemCode;
			} else {
				item.m_itemcode = cnHuItemCode;
			}

			item.m_type = "I";
			vector.add(item);
			MarketActivityStartUtils.startStockDetailActivity(context, 0, vector);
			if (channelType == 0) {
				CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HKStockConnect_Hu.INSTANCE);
			} else {
				CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_CNStockConnect_HuStockConnect.INSTANCE);
			}
		} else if (v.getId() == R.id.rl_shen) {
			// 进入详情
			Vector<ItemBaseInfo> vector = new Vector<>();
			ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
			if (channelType == 0) {
				itemBaseInfo.m_itemcode = hkShenItemCode;
			} else {
				itemBaseInfo.m_itemcode = cnShenItemCode;
			}

			itemBaseInfo.m_type = "I";
			vector.add(itemBaseInfo);
			MarketActivityStartUtils.startStockDetailActivity(context, 0, vector);
			if (channelType == 0) {
				CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HKStockConnect_Shen.INSTANCE);
			} else {
				CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_CNStockConnect_ShenStockConnect.INSTANCE);
			}
		}
	}


	/**
	 * 加载投研标签语
	 */
	public void loadDiscoverTip() {
		// The tip request is made only for channel 0; its text replaces tipText, and a failure or
		// empty response leaves the current text in place.
		int type = RequestNorthSouthDiscoverTip.GGT;
		if (channelType == 1) {
			return;
		}

		NorthSouthService.getInstance().requestDiscover("", type, new BaseCacheCallBack<ResponseNorthSouthDiscoverTip>() {
			@Override
			public void onFinish(ResponseNorthSouthDiscoverTip data, boolean fromCache) {
				if (data != null && data.data != null) {
					binding.tipText.setText(data.data.notice);
				}
			}

			@Override
			public void onFailure(String msg) {

			}
		});
	}

	public void subscribeItem(String type) {

	}

	/**
	 * 加载首页icon
	 */
	public void loadHomeIcons() {
		// The icon list type sent to the service is 8 for channel 1 and 7 otherwise.
		int type = 0;
		if (channelType == 1) {
			type = 8;
		} else {
			type = 7;
		}
		String appVersion = "";

		RequestHomeIconList request = new RequestHomeIconList(type, "android", appVersion);
		HomeService.getInstance().getHomeIconList(request, new BaseCacheCallBack<ResponseHomeIconList>() {
			@Override
			public void onFinish(ResponseHomeIconList data, boolean fromCache) {
				// A null response throws on data.data and lands in the catch below, which hides
				// both the menu and the dots.
				try {
					ResponseHomeIconList.DataBean data1 = data.data;
					if (data1 == null) {
						binding.menuRecyclerView.setVisibility(View.GONE);
						return ;
					}
					ArrayList<ResponseHomeIconList.DataBean.ListBean> lists = data1.list;
					if (lists == null || lists.size() <= 0) {
						binding.menuRecyclerView.setVisibility(View.GONE);
						return ;
					}
					// The adapter made in setupMenuRecycler already exists here, so the new list
					// reaches it through setData.
					menuItems = data1.list;
					if (menuAdapter != null) {
						menuAdapter.setData(menuItems);
					}
					binding.menuRecyclerView.setVisibility(View.VISIBLE);
					// 计算页数
					int size = menuItems.size();
					// Example: 7 icons exceed 5, so pageSize becomes 10 and the taller menu height
					// is used; 4 icons keep pageSize 5 and the small height.
					if (size > smallPageSize) {
						pageSize = 10;
						BindingUtils.setViewHeight(binding.menuRecyclerView, context.getResources().getDimension(R.dimen.quotes_market_menu_height2));
					} else {
						pageSize = 5;
						BindingUtils.setViewHeight(binding.menuRecyclerView, context.getResources().getDimension(R.dimen.quotes_market_menu_height_small));
					}

					// Ceiling division: 7 icons with pageSize 10 give 0 plus 1, one page, so the
					// dots are hidden; 23 icons give 2 plus 1, three dots.
					int pageNum = menuItems.size() / pageSize;
					if (menuItems.size() % pageSize != 0) {
						pageNum = pageNum + 1;
					}
					if (pageNum > 1) {
						binding.dotsLayout.setVisibility(View.VISIBLE);
					} else {
						binding.dotsLayout.setVisibility(View.GONE);
					}
					buildDots(pageNum);
				} catch (Exception e) {
					binding.menuRecyclerView.setVisibility(View.GONE);
					binding.dotsLayout.setVisibility(View.GONE);
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(String msg) {
				// A failed request hides only the menu; the dots keep their previous state.
				binding.menuRecyclerView.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 设置底部菜单入口
	 */
	public final void setupMenuRecycler() {
		// HorizontalPageLayoutManager is given 2 and smallPageSize; PagingScrollHelper below snaps
		// by page and reports the page index.
		HorizontalPageLayoutManager pageLayoutManager = new HorizontalPageLayoutManager(2, smallPageSize);
		binding.menuRecyclerView.setLayoutManager(pageLayoutManager);
		menuAdapter = new MarketNorthSouthMenuAdapter(context, menuItems);
		binding.menuRecyclerView.addItemDecoration(new AveSpanItemDecoration());
		binding.menuRecyclerView.setAdapter(menuAdapter);
		int padding = 5;
		// English builds get 10 px horizontal margin instead of 5 and a fixed menu height, which
		// loadHomeIcons later overrides when icons arrive.
		if (BaseConfig.isEn()) {
			padding = 10;
		}
		BindingUtils.setMarginHorizontal(binding.menuRecyclerView, padding);
		if (BaseConfig.isEn()) {
			BindingUtils.setViewHeight(binding.menuRecyclerView, context.getResources().getDimension(R.dimen.quotes_market_menu_height));
		}
		PagingScrollHelper scrollHelper = new PagingScrollHelper();
		scrollHelper.attachToRecyclerView(binding.menuRecyclerView);
		scrollHelper.setOnPageChangeListener(new PagingScrollHelper.OnPageChangeListener2() {
			@Override
			public void onPageChanged(int page) {
				// Pages beyond the built dots are ignored, so a page index from a stale layout
				// cannot index past dotViews.
				if (dotViews == null || page >= dotViews.size()) {
					return;
				}
				// 更新底部的点高亮
				for (int i = 0; i < dotViews.size(); i++) {
					if (i == page) {
						dotViews.get(i).setImageResource(focusedDotRes);
					} else {
						dotViews.get(i).setImageResource(normalDotRes);
					}
				}
			}
		});
	}

	/**
	 * All three targets route to onClick, which tells them apart by view id.
	 */
	public final void bindClickListeners() {
		binding.tradeLayout.setOnClickListener(this);
		binding.huLayout.setOnClickListener(this);
		binding.shenLayout.setOnClickListener(this);
	}

	/**
	 * 加载标的数量
	 */
	public void loadStockCounts(CallBack callBack) {
		NorthSouthService.getInstance().requestStockCount(new BaseCacheCallBack<ResponseGetNorthSouthStockCount>() {
			@Override
			public void onFinish(ResponseGetNorthSouthStockCount data, boolean fromCache) {
				// The caller is notified first and receives the response even when it or its data
				// is null; the view update below is skipped in that case.
				callBack.onSuccess(data);

				if (data == null || data.data == null) {
					return;
				}

				// Only the two types matching the current channel are shown, each as the count
				// followed by R.string.zhi; other types are ignored, and a repeated type leaves
				// the last value.
				for (int i = 0; i < data.data.southStockCounts.size(); i++) {
					ResponseGetNorthSouthStockCount.SouthStockCounts item = data.data.southStockCounts.get(i);
					if (channelType == 0) {
						if (item.northSouthType.equals(RequestNorthSouthPool.HKHU)) {
							binding.huStockCount.setText(String.valueOf(item.num) + context.getResources().getString(R.string.zhi));
						} else if (item.northSouthType.equals(RequestNorthSouthPool.HKSHEN)) {
							binding.shenStockCount.setText(String.valueOf(item.num) + context.getResources().getString(R.string.zhi));
						}

					} else {
						if (item.northSouthType.equals(RequestNorthSouthPool.CNHU)) {
							binding.huStockCount.setText(String.valueOf(item.num) + context.getResources().getString(R.string.zhi));
						} else if (item.northSouthType.equals(RequestNorthSouthPool.CNSHEN)) {
							binding.shenStockCount.setText(String.valueOf(item.num) + context.getResources().getString(R.string.zhi));
						}
					}

				}

			}

			@Override
			public void onFailure(String msg) {
				// An empty code is passed, and msg + "" turns a null message into the string
				// "null".
				callBack.onError("", msg + "");

			}
		});
	}

	/**
	 * 更新沪深通资金流向
	 */
	public void updateFundFlow(NorthSouthFundBean fundBean) {
		// Both branches fill the same kinds of fields from the bean's getters (jmr as net buy, jlr
		// as net inflow, ye as quota, zs as the check value) for the hu or shen panel.
		if (fundBean.isHu()) {
			String inoutMoney = fundBean.getJmr();
			String inTotal = fundBean.getYe();
			String instTotal = fundBean.getJlr();
			String leftMoney = fundBean.getZs();
			int color = 0;
			double dzsjinzhe = 0;
			// Double.parseDouble throws NumberFormatException if zs is not numeric text.
			if (leftMoney != null) {
				dzsjinzhe = Double.parseDouble(leftMoney);
			}
			// Net inflow and quota are shown only when zs is present, differs from ye as a string,
			// and is not zero; "0" or zs equal to ye falls to the placeholder branch, and "5"
			// versus "5.0" counts as different.
			if (leftMoney != null && !leftMoney.equals(inTotal)
					&& dzsjinzhe != 0) {
				//沪股通净流入
				color = JNumber.getColorByPrice(instTotal, context);
				setFlowText(binding.huNetInflow, instTotal, color);
				//设置配额剩余
				setFlowText(binding.huQuota, inTotal, 0);

			} else {
				binding.huQuota.setText(context.getString(R.string.educhongzu));
				binding.huNetInflow.setText("--");
				ChangeSkinUtils.getInstance().set333ToCCCColor(binding.huNetInflow, MarketTabConfig.isNightSkin);
			}
			color = JNumber.getColorByPrice(inoutMoney, context);
			setFlowText(binding.huNetBuy, inoutMoney, color);
			// The panel background is tinted by the sign and size of the net inflow, read as a
			// float.
			ChangeSkinUtils.getInstance().setIndexBg(binding.huLayout, JNumber.getFloat(instTotal), MarketTabConfig.isNightSkin);
		} else {
			String inoutMoney = fundBean.getJmr();
			String inTotal = fundBean.getYe();
			String instTotal = fundBean.getJlr();
			String leftMoney = fundBean.getZs();
			// The shen branch writes net buy first, but the end state matches the hu branch.
			int color = JNumber.getColorByPrice(inoutMoney, context);
			setFlowText(binding.shenNetBuy, inoutMoney, color);

			double dzsjinzhe = 0;
			if (leftMoney != null) {
				dzsjinzhe = Double.parseDouble(leftMoney);
			}
			if (leftMoney != null && !leftMoney.equals(inTotal)
					&& dzsjinzhe != 0) {
				color = JNumber.getColorByPrice(instTotal, context);
				//深股通净流入
				setFlowText(binding.shenNetInflow, instTotal, color);
				setFlowText(binding.shenQuota, inTotal, 0);
			} else {
				binding.shenQuota.setText(context.getString(R.string.educhongzu));
				binding.shenNetInflow.setText("--");
				ChangeSkinUtils.getInstance().set333ToCCCColor(binding.shenNetInflow, MarketTabConfig.isNightSkin);
			}
			ChangeSkinUtils.getInstance().setIndexBg(binding.shenLayout, JNumber.getFloat(instTotal), MarketTabConfig.isNightSkin);
		}
	}

	/**
	 * 公共设置资金流向
	 */
	public void setFlowText(TextView tv, String data, int color) {
		// The float is used only to decide the plus sign.
		float f = JNumber.getFloat(data);
		// The value is scaled by a million as text through StringHelper.multiply before formatting
		// with two decimals; the "+" below is added only when the parsed value is positive.
		String str = ReportBase.formatBigNumKeepTwo(StringHelper.multiply(data, "1000000"), context);
		if (f > 0) {
			str = "+" + str;
		}
		tv.setText(str);
		// 0 is the "no color" sentinel, so no caller can request a color whose int value is 0.
		if (color != 0) {
			tv.setTextColor(color);
		}
	}

	public void subscribeItems() {
		// 沪通订阅
		if (channelType == 0) {
			subscribeItem(cnHuItemCode);
			subscribeItem(cnShenItemCode);
		} else {
			subscribeItem(hkHuItemCode);
			subscribeItem(hkShenItemCode);
		}
	}

	public final String millionUnit = "1000000";

	/**
	 * 标题
	 */
	public void setupTitles() {
		// Channel 0 shows the net buy rows on both panels and channel 1 hides them; both channels
		// start with the net inflow rows hidden.
		if (channelType == 0) {
			// 沪港通
			binding.huTitle.setText(context.getResources().getString(R.string.hu_gu_tong_hu2));
			binding.shenTitle.setText(context.getResources().getString(R.string.hu_gu_tong_sheng2));
			binding.huNetBuyLabel.setVisibility(View.VISIBLE);
			binding.huNetBuy.setVisibility(View.VISIBLE);
			binding.shenNetBuyLabel.setVisibility(View.VISIBLE);
			binding.shenNetBuy.setVisibility(View.VISIBLE);
		} else {
			binding.huTitle.setText(context.getResources().getString(R.string.hu_gu_tong));
			binding.shenTitle.setText(context.getResources().getString(R.string.shen_gu_tong));
			binding.huNetBuyLabel.setVisibility(View.GONE);
			binding.huNetBuy.setVisibility(View.GONE);
			binding.shenNetBuyLabel.setVisibility(View.GONE);
			binding.shenNetBuy.setVisibility(View.GONE);
		}
		setBottomVisibility(View.GONE);

	}
	
	/**
	 * Called once from the constructor after the menu is set up; the icon and tip loads run
	 * independently, each updating its own part of the view.
	 */
	public void loadAll() {
		subscribeItems();
		loadHomeIcons();
		loadDiscoverTip();
	}

}
