/*
 * Feeds a list view with stock search results, one row per ItemSearchInfo, each showing the name,
 * a market-suffixed code and an add button that posts the stock to the watch list. The mode fixed
 * at construction changes behaviour: mode 1 skips night styling, mode 3 keeps only Hong Kong codes
 * in setSearchResults, and mode 4 hides the add button. Rows are recycled through a
 * SearchItemHolder stored as the view tag, so getView sets visibility and enabled state again on
 * every bind. Add requests answer asynchronously; the success callback ignores the answer once the
 * page is no longer resumed or the button has been rebound to another code.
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
import com.ixnelia.module_search.R;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Description: 搜索结果列表adapter
 */
public class PortfolioSearchAdapter extends BaseAdapter {

    /**
     * Raw Vector of ItemSearchInfo. A null value is reported as zero rows by getCount, while
     * getItem and getView index into it directly.
     */
    private Vector items;
    private SearchItemListener listener;
    private BaseActivity activity;
    /**
     * The constructor stores its items unfiltered, so the mode 3 Hong Kong filter applies only to
     * lists passed through setSearchResults.
     */
    private int mode;
    private LoadingDialog loadingDialog;
    /**
     * Kept as a field so the confirm and cancel listeners created in showCleanCacheDialog dismiss
     * the instance that was just shown.
     */
    private CleanCacheDialog dialog;

    public PortfolioSearchAdapter(BaseActivity activity, Vector items, int mode, SearchItemListener listener) {
        super();
        this.activity = activity;
        this.items = items;
        this.mode = mode;
        this.listener = listener;
        initialize();
        loadingDialog = new LoadingDialog(activity);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The id is the position itself, so ids shift whenever the list is replaced or filtered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SearchItemHolder currentHolder;
        // Inflation and theme colours happen only when a row is first created, so a recycled row
        // keeps the styling it was built with.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.portfolio_search_item, null);
            currentHolder = new SearchItemHolder();
            currentHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.voice_search_item_layer);
            currentHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            currentHolder.codeText = (TextView) convertView.findViewById(R.id.tv_code);
            currentHolder.addButton = (ImageButton) convertView.findViewById(R.id.ib_add);
            currentHolder.divider = (TextView) convertView.findViewById(R.id.search_item_line);
            // Night styling needs both the global night flag and a mode other than 1; otherwise
            // the light selector and a fixed divider colour are used.
            if (AppConfig.isNightSkin && mode != 1) {
                //底色
                currentHolder.itemLayout.setBackgroundResource(R.drawable.night_stock_listview_item_click_bg);
                currentHolder.nameText.setTextColor(activity.getResources().getColor(R.color.color_CCCCCC));
                currentHolder.codeText.setTextColor(activity.getResources().getColor(R.color.night_teletext_jiacha_color));
                currentHolder.addButton.setImageResource(R.drawable.night_portfolio_search_add);
                currentHolder.divider.setBackgroundColor(activity.getResources().getColor(R.color.night_base_item_divide_color));
            } else {
                currentHolder.itemLayout.setBackgroundResource(R.drawable.search_listview_light_item_selector);
                currentHolder.divider.setBackgroundColor(Color.parseColor("#4daeb4f3"));
            }
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (SearchItemHolder) convertView.getTag();
        }
        if (mode == 4) {
            currentHolder.addButton.setVisibility(View.GONE);
        } else {
            currentHolder.addButton.setVisibility(View.VISIBLE);
        }

        // The term that StringHelper.highlight marks in the name comes from the static
        // SearchIntentHelper.defaultValue.
        String highligh = SearchIntentHelper.defaultValue;
        String code = StockUtil.getStockCodeNoPrefix(((ItemSearchInfo) items.get(position)).m_itemcode);
        currentHolder.codeText.setText(code);

        final ItemSearchInfo info = (ItemSearchInfo) items.get(position);
        // The add button carries the full item code as its tag, so the add callback can tell
        // whether this row has since been rebound to a different stock.
        currentHolder.addButton.setTag(info.m_itemcode);
        boolean isTempCode = ((ItemSearchInfo) items.get(position)).isTempCode;
        // Temporary codes get a suffix label and hide both the code and the add button. Other rows
        // show the code again, and the add button unless in mode 4, since views are recycled.
        if (isTempCode) {
            String linshiTip = activity.getResources().getString(R.string.linshi);
            currentHolder.nameText.setText(StringHelper.highlight(((ItemSearchInfo) items.get(position)).m_name + linshiTip, highligh, "#308fff"));
            currentHolder.codeText.setVisibility(View.GONE);
            currentHolder.addButton.setVisibility(View.GONE);
        } else {
            currentHolder.nameText.setText(StringHelper.highlight(((ItemSearchInfo) items.get(position)).m_name, highligh, "#308fff"));
            currentHolder.codeText.setVisibility(View.VISIBLE);
            currentHolder.addButton.setVisibility(mode == 4 ? View.GONE : View.VISIBLE);
        }
        // The bare code set above is replaced by a suffixed one, with markets checked in the order
        // SZ, SH, HK, US, SB and the first match winning. For a code that ReportBase.isSH accepts,
        // the text becomes the prefix-stripped code plus ".SH". With no match the bare code stays,
        // and an exception from any check is swallowed, leaving whatever text was already set.
        try {
            if (ReportBase.isSZ(info.m_itemcode)) {
                currentHolder.codeText.setText(StringHelper.highlight(code + ".SZ", SearchIntentHelper.defaultValue, "#308fff"));
            } else if (ReportBase.isSH(info.m_itemcode)) {
                currentHolder.codeText.setText(StringHelper.highlight(code + ".SH", SearchIntentHelper.defaultValue, "#308fff"));
            } else if (ReportBase.isHK(info.m_itemcode)) {
                currentHolder.codeText.setText(StringHelper.highlight(code + ".HK", SearchIntentHelper.defaultValue, "#308fff"));
            } else if (ReportBase.isUS(info.m_itemcode)) {
                currentHolder.codeText.setText(StringHelper.highlight(code + ".US", SearchIntentHelper.defaultValue, "#308fff"));
            } else if (ReportBase.isSB(info.m_itemcode)) {
                currentHolder.codeText.setText(StringHelper.highlight(code + ".SB", SearchIntentHelper.defaultValue, "#308fff"));
            }
        } catch (Exception e) {
        }

        // Stocks already in PortfolioLogic's myStock show the added icon with the button disabled.
        // Others get the add icon and are enabled again, which clears any disabled state left on a
        // recycled row.
        if (PortfolioLogic.getInstance(MarketApplication.baseContext).myStock.contains(((ItemSearchInfo) items.get(position)).m_itemcode)) {
            currentHolder.addButton.setImageResource(R.drawable.night_portfolio_search_added);
            currentHolder.addButton.setEnabled(false);
        } else {
            currentHolder.addButton.setImageResource(R.drawable.night_portfolio_search_add);
            currentHolder.addButton.setEnabled(true);
        }

        // A new listener is set on each bind so that it captures this row's position and holder.
        // The button is disabled right after the request is sent, which blocks repeat taps until
        // the failure callback enables it again or the row is rebound.
        currentHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addStock(currentHolder, position);
                currentHolder.addButton.setEnabled(false);
            }
        });

        // The position is captured at bind time, but the item is read from items at click time. A
        // null listener makes the tap do nothing.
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

    /**
     * Builds a one-element StockInList from the row's item and posts it; the row button is updated
     * from the success or failure callback.
     */
    private void addStock(final SearchItemHolder holder, int position) {
        // Temporary codes only show a toast, with no request sent. Their add button is hidden
        // anyway.
        if (((ItemSearchInfo) items.get(position)).isTempCode) {
            JToast.toast(R.string.linshigupiaobuzhichitianjiadaozixuan);
            return;
        }
        ArrayList<StockInList> codes = new ArrayList<StockInList>();
        final StockInList stock = new StockInList();

        stock.m_code = ((ItemSearchInfo) items.get(position)).m_itemcode;
        stock.m_name = ((ItemSearchInfo) items.get(position)).m_name;
        // The US option flag depends on both the item code and its m_type.
        stock.isUSOption = ReportBase.isUSOption(((ItemSearchInfo) items.get(position)).m_itemcode, ((ItemSearchInfo) items.get(position)).m_type);
        codes.add(stock);

        WatchListRouterUtils.INSTANCE.modifyMyStocksPost("a", codes, "", new ArrayList<String>(), new SuccessCallBack() {

            @Override
            public void success(Response response) {
                // The guide flag is saved before the resume check, so it is recorded even when the
                // page is no longer in the foreground.
                markStockGuideDone();
                if (!activity.isPageResumed())
                    return;
                // If the holder's view was rebound to another stock in the meantime, its tag holds
                // that stock's code and the icon is left alone.
                Object boundCode = holder.addButton.getTag();
                if (boundCode == null || !boundCode.equals(stock.m_code))
                    return;
                holder.addButton.setImageResource(R.drawable.night_portfolio_search_added);
            }

        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                // When the page is not resumed, the button stays disabled until getView rebinds
                // the row.
                if (!activity.isPageResumed())
                    return;
                loadingDialog.dismiss();
                holder.addButton.setEnabled(true);
                // Result -177 opens the dialog built in showCleanCacheDialog. Result -30 shows the
                // VIP dialog for non-VIP accounts and a toast for VIP accounts. Any other result
                // only dismisses the loading dialog and enables the button again.
                if (response.m_result == -177) {
                    showCleanCacheDialog();
                    //检测是否是vip会员
                } else if (response.m_result == -30) {
                    boolean result = AccountUtils.isVIP(activity);
                    if (!result) {
                        VipDialogUtils.showCleanCacheDialog(activity, new VipDialogUtils.VipDialogListener() {
                            @Override
                            public void Comfin() {

                            }

                            @Override
                            public void BackKeyDown() {

                            }

                            @Override
                            public void Cancel() {

                            }

                            @Override
                            public void Close() {

                            }
                        });
                    } else {
                        JToast.toast(activity, activity.getResources().getString(R.string.zi_xuan_gu_yi_da_dao_zui_da_xian_zhi));
                    }
                }
            }

        });
    }

    /**
     * Builds a new dialog on each call and stores it in the dialog field. Confirm dismisses it,
     * starts the login screen with argument 4 only when MarketApplication.isTradeBook() is true,
     * and finishes the activity in either case. Cancel only dismisses it.
     */
    private void showCleanCacheDialog() {
        View view = View.inflate(activity, R.layout.personal_dialog_cleancache, null);

        dialog = new CleanCacheDialog(activity, view, R.style.mydialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView tv_comfin = (TextView) view.findViewById(R.id.tv_comfin);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        content.setText(activity.getString(R.string.add_stock_25_rules));
        tv_comfin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                    if (MarketApplication.isTradeBook()) {
                        BaseRouteConfig.startLoginActivity(4);
                    }
                    activity.finish();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * In mode 3 with a non-null list, a new Vector is built holding only the items whose codes
     * ReportBase.isHK accepts, so the caller's Vector is left untouched. For example, a list of an
     * HK, an SH and another HK item leaves two rows. Other modes keep the given reference, null
     * included, which getCount reports as zero.
     */
    public void setSearchResults(Vector items) {
        if (mode == 3 && items != null) {
            Vector newItems = new Vector();
            for (int i = 0; i < items.size(); i++) {
                if (ReportBase.isHK(((ItemSearchInfo) items.get(i)).m_itemcode)) {
                    newItems.add((ItemSearchInfo) items.get(i));
                }
            }
            this.items = newItems;
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    /**
     * View references cached in each row's tag, so recycled rows skip the findViewById lookups.
     */
    public static class SearchItemHolder {
        public RelativeLayout itemLayout;
        public TextView nameText;
        public TextView codeText;
        public ImageButton addButton;
        public TextView divider;
    }

    /**
     * onItemClick is called when the whole row is tapped, not the add button.
     */
    public interface SearchItemListener {
        public void onItemClick(int position, ItemSearchInfo itemInfo);
    }

    private void initialize() {

    }

    /**
     * Called after every successful add, so the has_done_stock preference is set to true each
     * time.
     */
    private void markStockGuideDone() {
        MyStockPreference.getInstance(activity).putBoolean("has_done_stock", true);
    }
}
