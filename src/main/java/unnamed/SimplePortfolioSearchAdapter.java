/*
 * Backs a stock search result list in which each row shows an item's name and market-suffixed
 * code, with the search text highlighted, plus an add button that posts the stock to the watch
 * list. getView reuses rows through ViewHolder and tags the add button with the row's stock code.
 * The asynchronous add callbacks compare that tag to check whether the row still shows the same
 * stock before touching the button. mode drives both styling and behaviour, and updateItems
 * replaces the list, filtering it to Hong Kong codes for market page types before refreshing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfo;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.watchlist.WatchListRouterUtils;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.shareprefe.MyStockPreference;
import com.evdevan.comm.view.CleanCacheDialog;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.Vector;

public class SimplePortfolioSearchAdapter extends BaseAdapter {

	public interface OnItemClickListener {
		void onItemClick(int pos, ItemSearchInfo item);
	}

	public BaseActivity activity;
	/**
	 * Holds ItemSearchInfo elements; every accessor casts to that type, so any other element fails
	 * with ClassCastException.
	 */
	public Vector items; // 股票列表内容
	public OnItemClickListener listener;
	/**
	 * Mode 1 keeps the light style even in night skin, mode 4 hides the add button, and market
	 * page types restrict updateItems to Hong Kong stocks.
	 */
	public int mode;
	public LoadingDialog loadingDialog;
	public CleanCacheDialog cleanCacheDialog;

	public SimplePortfolioSearchAdapter(BaseActivity activity, Vector items, int mode, OnItemClickListener listener) {
		this.activity = activity;
		this.items = items;
		this.mode = mode;
		this.listener = listener;
		init();
		// Created once and reused for every add request made from this adapter.
		loadingDialog = new LoadingDialog(activity);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Skin colours are applied only when a row is first inflated; a recycled row keeps the
		// style it was built with, so a skin change made while rows exist is not reflected in
		// them.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.portfolio_search_item, null);
			holder = new ViewHolder();
			holder.layer = (RelativeLayout) convertView.findViewById(R.id.voice_search_item_layer);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.codeView = (TextView) convertView.findViewById(R.id.tv_code);
			holder.addButton = (ImageButton) convertView.findViewById(R.id.ib_add);
			holder.divider = (TextView) convertView.findViewById(R.id.search_item_line);

			if (MarketTabConfig.isNightSkin && mode != 1) {
				holder.layer.setBackgroundResource(R.drawable.night_stock_listview_item_click_bg);
				holder.nameView.setTextColor(activity.getResources().getColor(R.color.color_CCCCCC));
				holder.codeView.setTextColor(activity.getResources().getColor(R.color.night_teletext_jiacha_color));
				holder.addButton.setImageResource(R.drawable.night_portfolio_search_add);
				holder.divider.setBackgroundColor(activity.getResources().getColor(R.color.night_base_item_divide_color));
			} else {
				holder.layer.setBackgroundResource(R.drawable.search_listview_light_item_selector);
				holder.divider.setBackgroundColor(Color.parseColor("#4daeb4f3"));
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Set on every bind, not only at inflation, so recycled rows also follow the current mode.
		if (mode == 4) {
			holder.addButton.setVisibility(View.GONE);
		} else {
			holder.addButton.setVisibility(View.VISIBLE);
		}

		String searchValue = SearchIntentHelper.defaultValue;
		String codeStr = StockUtil.getStockCodeNoPrefix(((ItemSearchInfo) items.get(position)).m_itemcode);
		// The bare code is set first so the row still shows it if the market checks below throw or
		// match no market.
		holder.codeView.setText(codeStr);

		final ItemSearchInfo item = (ItemSearchInfo) items.get(position);
		holder.nameView.setText(StringHelper.highlight(((ItemSearchInfo) items.get(position)).m_name, searchValue, "#308fff"));
		// Only the first matching market adds its suffix, so a code recognised by isHK shows as
		// the bare code plus .HK with the search text highlighted. Exceptions are swallowed, which
		// leaves the plain code in place.
		try {
			if (ReportBase.isSZ(item.m_itemcode)) {
				holder.codeView.setText(StringHelper.highlight(codeStr + ".SZ", SearchIntentHelper.defaultValue, "#308fff"));
			} else if (ReportBase.isSH(item.m_itemcode)) {
				holder.codeView.setText(StringHelper.highlight(codeStr + ".SH", SearchIntentHelper.defaultValue, "#308fff"));
			} else if (ReportBase.isHK(item.m_itemcode)) {
				holder.codeView.setText(StringHelper.highlight(codeStr + ".HK", SearchIntentHelper.defaultValue, "#308fff"));
			} else if (ReportBase.isUS(item.m_itemcode)) {
				holder.codeView.setText(StringHelper.highlight(codeStr + ".US", SearchIntentHelper.defaultValue, "#308fff"));
			} else if (ReportBase.isSB(item.m_itemcode)) {
				holder.codeView.setText(StringHelper.highlight(codeStr + ".SB", SearchIntentHelper.defaultValue, "#308fff"));
			}
		} catch (Exception e) {
		}

		// Already-watched stocks show the added icon with a disabled button. Otherwise the add
		// icon is restored, since a recycled row may still carry the state of a previous stock.
		boolean isAdded = PortfolioLogic.getInstance(MarketApplication.baseContext).myStock.contains(((ItemSearchInfo) items.get(position)).m_itemcode);
		if (isAdded) {
			holder.addButton.setImageResource(R.drawable.night_portfolio_search_added);
			holder.addButton.setEnabled(false);
		} else {
			holder.addButton.setImageResource(R.drawable.night_portfolio_search_add);
			holder.addButton.setEnabled(true);
		}
		// The tag records which stock this row currently shows; the add callbacks check it before
		// changing the button.
		holder.addButton.setTag(item.m_itemcode);
		holder.addButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				addStockToWatchList(holder, position);
				// Disabled at once so repeat taps cannot send duplicate requests while the post is
				// pending; a failed post re-enables it.
				holder.addButton.setEnabled(false);
			}
		});
		// position is captured on each bind, so a recycled row's new listener replaces the old one
		// and reports the current item.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClick(position, (ItemSearchInfo) items.get(position));
				}
			}
		});
		return convertView;
	}

	public final void init() {
	}

	/**
	 * 添加股票
	 * @param holder
	 * @param position
	 */
	public final void addStockToWatchList(final ViewHolder holder, int position) {
        // Wraps the row's item as a single StockInList with its code, name and type, then sends it
        // through modifyMyStocksPost. code is captured as final so both callbacks can compare it
        // with the button tag after the row may have been reused.
        ArrayList<StockInList> list = new ArrayList<>();
        StockInList stock = new StockInList();
        final String code = ((ItemSearchInfo) items.get(position)).m_itemcode;
        stock.m_code =  code;
        stock.m_name = ((ItemSearchInfo) items.get(position)).m_name;
        stock.m_type = ((ItemSearchInfo) items.get(position)).m_type;
        list.add(stock);
        // Shown before the post; both callbacks dismiss it unless the activity has been destroyed.
        loadingDialog.show();
		WatchListRouterUtils.INSTANCE.modifyMyStocksPost("a", list, "", new ArrayList<>(), new SuccessCallBack() {
			@Override
			public void success(Response response) {
				markStockDone();
				// The loading dialog is dismissed unless the page is already destroyed. The button is
				// updated only while the row still shows the stock that was added.
				if (!activity.isDestroyed()) {
					loadingDialog.dismiss();
				}
				if (code.equals(holder.addButton.getTag())) {
                    holder.addButton.setImageResource(R.drawable.night_portfolio_search_added);
				}
			}
		}, new FailedCallBack() {
			@Override
			public void failed(Response response) {
				if (!activity.isDestroyed()) {
					loadingDialog.dismiss();
				}
				// Re-enabled only while the row still shows the stock that failed, so a reused
				// row's button for another stock is left alone.
				if (code.equals(holder.addButton.getTag())) {
                    holder.addButton.setEnabled(true);
				}
				// Dialogs and toasts appear only while the page is resumed. Result -177 opens the
				// clean-cache dialog. Result -30 shows a limit toast to VIP users and the VIP
				// dialog to everyone else, and that dialog's listener ignores every button.
				if (activity.isPageResumed()) {
                    if (response.m_result == -177) {
						showCleanCacheDialog();
					} else if (response.m_result == -30) {
                        if (AccountUtils.isVIP(activity)) {
                            JToast.toast(activity, activity.getResources().getString(R.string.zi_xuan_gu_yi_da_dao_zui_da_xian_zhi));
                        } else {
                            VipDialogUtils.showCleanCacheDialog(activity, new VipDialogUtils.VipDialogListener() {
                                @Override
                                public void Comfin() {

                                }

                                @Override
                                public void Cancel() {

                                }

                                @Override
                                public void Close() {

                                }

                                @Override
                                public void BackKeyDown() {

                                }
                            });
                        }

                    }
				}
			}
		});
	}

	/**
	 * Builds a new dialog on each call, replacing the field, and fills its text from
	 * add_stock_25_rules. Confirming dismisses it, starts the login activity with argument 4 when
	 * isTradeBook is true, and finishes the current activity in either case. Cancelling or
	 * touching outside only dismisses it.
	 */
	public final void showCleanCacheDialog() {
		View view = View.inflate(activity, R.layout.personal_dialog_cleancache, null);
		cleanCacheDialog = new CleanCacheDialog(activity, view, R.style.mydialog);
		cleanCacheDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		cleanCacheDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
		cleanCacheDialog.setCanceledOnTouchOutside(true);
		cleanCacheDialog.show();

		TextView btnComfin = (TextView) view.findViewById(R.id.tv_comfin);
		TextView btnCancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
		tvContent.setText(activity.getString(R.string.add_stock_25_rules));
		btnComfin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cleanCacheDialog.dismiss();
				if (MarketApplication.isTradeBook())
					BaseRouteConfig.startLoginActivity(4);
				activity.finish();
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cleanCacheDialog.dismiss();
			}
		});
	}

	/**
	 * Records under has_done_stock in MyStockPreference that a stock has been added; it runs on
	 * each successful add.
	 */
	public final void markStockDone() {
		MyStockPreference.getInstance(activity).putBoolean("has_done_stock", true);
	}

	/**
	 * Caches a row's views in that row's tag so getView avoids repeated findViewById lookups.
	 */
	public static class ViewHolder {
		public RelativeLayout layer;
		public TextView nameView;
		public TextView codeView;
		public ImageButton addButton;
		public TextView divider;
	}

	/**
	 * Filtering builds a new Vector and leaves the caller's list untouched. For a market page
	 * type, a list holding a Shanghai code and a Hong Kong code becomes just the Hong Kong one.
	 * Other modes keep the passed reference as is.
	 */
	public void updateItems(Vector items) {
		if(SearchIntentHelper.isMarketPageType(mode) && items != null){
			// 只保留港股
			Vector hkItems = new Vector();
			for (int i = 0; i < items.size(); i++) {
				if(ReportBase.isHK(((ItemSearchInfo)items.get(i)).m_itemcode)){
					hkItems.add((ItemSearchInfo)items.get(i));
				}
			}
			this.items = hkItems;
		}else {
			this.items = items;
		}
		notifyDataSetChanged();
	}

}
