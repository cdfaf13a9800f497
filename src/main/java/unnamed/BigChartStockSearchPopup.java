/*
 * Half-screen stock search popup. The constructor inflates the layout, looks up its views,
 * recolours them for night mode, wires an adapter and listeners, then shows the cached history.
 * Each edit change either reloads that history (blank text) or sends a search request. The
 * response replaces the shared stockList and reaches the adapter through updateList. Picking a row
 * reports it to the registered listener, which also closes the popup, then stores it at the head
 * of the cached history and clears the text. History is read and written under one ACache key and
 * is held at 30 entries.
 */
package unnamed;

import com.ixnelia.quotes.R;
import android.graphics.drawable.PaintDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.request.RequestSearchStocks;
import com.evdevan.comm.service.reportService.response.ResponseSearchStocks;
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfo;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.system.AppHelper;

import java.util.Vector;

public class BigChartStockSearchPopup {
    public DisplayMetrics displayMetrics;
    public PopupWindow popupWindow;
    /**
     * Raw Vector handed to the adapter at construction. It is later replaced wholesale by the
     * cached history or by search results, which reach the adapter through updateList, and it
     * becomes null when a response carries no item list.
     */
    public Vector stockList;
    public View contentView;
    public EditText searchEdit;
    public RelativeLayout noResultLayout;
    public TextView titleText;
    public LinearLayout stockLayout;
    public TextView searchTitleText;
    public ListView stockListView;
    /**
     * Trimmed edit text, recorded each time the list is refreshed from history, from a search
     * result or from a failure.
     */
    public String searchKey;
    public JYB_User user;
    public SearchStockAdapter adapter;
    public RelativeLayout searchBgLayout;
    public LinearLayout baseLayout;
    public ImageView searchIcon;
    public TextView cancelText;
    public View dividerLine1;
    public View dividerLine2;
    public TextView noMatchText;
    /**
     * Optional. When null, a row click still saves history and clears the text but leaves the
     * popup open.
     */
    public OnSearchItemClickListener searchItemClickListener;
    public BaseActivity activity;
    public View anchorView;
    public LayoutInflater inflater;
    /**
     * Optional overlay from the caller; hidden on dismiss when non-null.
     */
    public View maskView;

    /**
     * The call order matters. Views must exist before night mode, the adapter and the listeners
     * touch them. stockList must exist before the adapter is built. loadHistory runs last because
     * it fills the adapter.
     */
    public BigChartStockSearchPopup(BaseActivity activity, View anchorView, View maskView) {
        this.activity = activity;
        this.anchorView = anchorView;
        // The system-service name string used here is the value of
        // Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        this.maskView = maskView;
        initData();
        initPopupWindow();
        applyNightMode();
        initExtraViews();
        initAdapter();
        initListeners();
        loadHistory();
    }

    /**
     * Only applies the dark colours; in day mode the inflated layout keeps its own colours.
     */
    public final void applyNightMode() {
        if (AppConfig.isNightMode) {
            dividerLine1.setBackgroundResource(R.color.night_base_item_divide_color);
            dividerLine2.setBackgroundResource(R.color.night_base_item_divide_color);
            searchBgLayout.setBackgroundResource(R.drawable.base_search_round_dark_bg);
            searchEdit.setTextColor(activity.getResources().getColor(R.color.jyb_base_white));
            titleText.setBackgroundColor(activity.getResources().getColor(R.color.night_base_bar));
            titleText.setTextColor(activity.getResources().getColor(R.color.night_teletext_jiacha_color));
            searchTitleText.setBackgroundColor(activity.getResources().getColor(R.color.night_base_bar));
            searchTitleText.setTextColor(activity.getResources().getColor(R.color.night_teletext_jiacha_color));
            baseLayout.setBackgroundColor(activity.getResources().getColor(R.color.night_base_bg));
            cancelText.setTextColor(activity.getResources().getColor(R.color.jyb_base_white));
            noMatchText.setTextColor(activity.getResources().getColor(R.color.jyb_base_white));
        }
    }

    /**
     * Closing also fires the dismiss listener set in initListeners, which hides maskView.
     */
    public void dismiss() {
        PopupWindow popup = popupWindow;
        if (popup != null) {
            popup.dismiss();
        }
    }

    public final void initData() {
        displayMetrics = activity.getResources().getDisplayMetrics();
        user = JYB_User.getInstance(activity);
        stockList = new Vector<>();
    }

    public final void initExtraViews() {
    }

    public final void initAdapter() {
        adapter = new SearchStockAdapter(activity, stockList, 2, new SearchStockAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ItemSearchInfo info) {
                if (BigChartStockSearchPopup.this.searchItemClickListener != null) {
                    BigChartStockSearchPopup.this.searchItemClickListener.clickSearchItemCallback(info, true);
                    BigChartStockSearchPopup.this.dismiss();
                }
                // History is saved before the text is cleared because setText("") fires
                // afterTextChanged, which reloads the history. This order lets that reload already
                // show the picked stock at the top.
                BigChartStockSearchPopup.this.saveHistory(info);
                BigChartStockSearchPopup.this.searchEdit.setText("");
            }
        });
        stockListView.setAdapter(adapter);
    }

    public final void initListeners() {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (BigChartStockSearchPopup.this.maskView != null) {
                    BigChartStockSearchPopup.this.maskView.setVisibility(View.GONE);
                }
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                LogUtil.e("key", key);
                // Trimming makes whitespace-only input count as empty and show history. Otherwise
                // the untrimmed text is sent, one request per edit: typing "6" then "60" sends two
                // requests.
                if ("".equals(key.trim())) {
                    BigChartStockSearchPopup.this.loadHistory();
                    return;
                }
                BigChartStockSearchPopup.this.requestSearch(key);
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BigChartStockSearchPopup.this.dismiss();
            }
        });
    }

    public final void initPopupWindow() {
        contentView = inflater.inflate(R.layout.stock_big_char_search_stock_tittle, null);
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The popup takes half of the screen width and the full height
        int width = (int) (metrics.widthPixels * 0.5);
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the search field inside the popup receive keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // A transparent background drawable, together with outside-touchable, lets a touch outside
        // the popup close it.
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        searchBgLayout = (RelativeLayout) contentView.findViewById(R.id.edtext_bg_layout);
        baseLayout = (LinearLayout) contentView.findViewById(R.id.big_char_base);
        searchIcon = (ImageView) contentView.findViewById(R.id.iv_search);
        searchEdit = (EditText) contentView.findViewById(R.id.et_search);
        noResultLayout = (RelativeLayout) contentView.findViewById(R.id.tv_no);
        titleText = (TextView) contentView.findViewById(R.id.text_title);
        // Raised above its siblings so the title is drawn over them.
        titleText.bringToFront();
        stockLayout = (LinearLayout) contentView.findViewById(R.id.ll_stock);
        searchTitleText = (TextView) contentView.findViewById(R.id.text_search_title);
        searchTitleText.bringToFront();
        stockListView = (ListView) contentView.findViewById(R.id.lv_stock_search);
        cancelText = (TextView) contentView.findViewById(R.id.tvCancel);
        dividerLine1 = contentView.findViewById(R.id.viewLine1);
        dividerLine2 = contentView.findViewById(R.id.viewLine2);
        noMatchText = (TextView) contentView.findViewById(R.id.tvNoMatch);
    }

    /**
     * Reads the cached list or starts empty, drops any entry with the same m_itemcode, makes room,
     * inserts the pick at index 0 and writes the list back. Picking B with history [A, B, C] gives
     * [B, A, C].
     */
    public final void saveHistory(ItemSearchInfo info) {
        Vector history = new Vector<>();
        Object cached = ACache.get(activity).getAsObject("beanSearchStockHistoryArrayList");
        if (cached != null) {
            history = (Vector) cached;
        }
        // Drop earlier entries of the same stock so it moves to the top
        Vector duplicates = new Vector<>();
        // Matches are gathered into a separate Vector and removed afterwards, so the list is not
        // changed while it is being indexed.
        for (int i = 0; i < history.size(); i++) {
            if (((ItemSearchInfo) history.get(i)).m_itemcode.equals(info.m_itemcode)) {
                duplicates.add((ItemSearchInfo) history.get(i));
            }
        }
        history.removeAll(duplicates);
        try {
            // At 30 or more entries, index 29 is dropped, so a list of 30 goes to 29 here and back
            // to 30 after the insert below.
            if (history.size() >= 30) {
                history.remove(29);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        history.add(0, info);
        ACache.get(activity).put("beanSearchStockHistoryArrayList", history, 30000000);
    }

    /**
     * Sends the key to searchStocksGet with the user's id and session plus app, network and
     * language details, and sets m_size to 30.
     */
    public final void requestSearch(String key) {
        searchTitleText.setText(activity.getResources().getString(R.string.xiang_guan_gu_piao));
        RequestSearchStocks request = new RequestSearchStocks();
        request.m_userId = user.getUid();
        request.m_session = user.getSession();
        // The org tag wraps the lower-cased broker key; a key "ABC" gives "org_abc_mob".
        request.m_org = "org_" + activity.getString(R.string.org_broker_key).toLowerCase() + "_mob";
        request.m_version = activity.getString(R.string.version_name);
        request.m_network = JNetUtil.getNetType(activity);
        request.m_ver = AppHelper.getApiVersionName(activity);
        request.m_lang = activity.getString(R.string.base_language_type);
        request.m_key = key;
        request.m_size = 30;
        PortfolioLogic.getInstance(activity).searchStocksGet(request, new ReqCallBack() {
            public void onSearchResult(ResponseSearchStocks response) {
                // If the field was cleared while the request was in flight, the result is dropped
                // and history is shown instead.
                if (BigChartStockSearchPopup.this.searchEdit.getText().toString().trim().equals("")) {
                    BigChartStockSearchPopup.this.loadHistory();
                    return;
                }
                // Stale replies are ignored. After typing "60" then "600", the reply for "60"
                // arrives while the text is "600" and is discarded. The comparison is on untrimmed
                // text, as sent.
                if (!key.equals(BigChartStockSearchPopup.this.searchEdit.getText().toString())) {
                    return;
                }
                BigChartStockSearchPopup.this.stockList = response.m_items;
                // searchKey comes from the current text, which matches the key this request sent.
                BigChartStockSearchPopup.this.searchKey = BigChartStockSearchPopup.this.searchEdit.getText().toString().trim();
                BigChartStockSearchPopup.this.updateList(BigChartStockSearchPopup.this.stockList);
                // With no item list, updateList hides the stock section and the no-result layout
                // keeps its previous state.
                if (BigChartStockSearchPopup.this.stockList != null) {
                    if (BigChartStockSearchPopup.this.stockList.size() == 0) {
                        BigChartStockSearchPopup.this.noResultLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    BigChartStockSearchPopup.this.noResultLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(Response response) {
                JToast.toast(BigChartStockSearchPopup.this.activity, response.m_msg);
                // After the reset the list is empty, so every branch below ends with the no-result
                // layout visible, -666 included.
                BigChartStockSearchPopup.this.stockList = new Vector<>();
                BigChartStockSearchPopup.this.searchKey = BigChartStockSearchPopup.this.searchEdit.getText().toString().trim();
                BigChartStockSearchPopup.this.updateList(BigChartStockSearchPopup.this.stockList);
                if (BigChartStockSearchPopup.this.stockList != null && response.m_result != -666) {
                    if (BigChartStockSearchPopup.this.stockList.size() == 0) {
                        BigChartStockSearchPopup.this.noResultLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    BigChartStockSearchPopup.this.noResultLayout.setVisibility(View.GONE);
                    return;
                }
                BigChartStockSearchPopup.this.noResultLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void success(Response response) {
                // Successful responses go to onSearchResult after a cast to ResponseSearchStocks.
                onSearchResult((ResponseSearchStocks) response);
            }
        });
    }

    public void setOnSearchItemClickListener(OnSearchItemClickListener listener) {
        this.searchItemClickListener = listener;
    }

    public void show() {
        PopupWindow popup = popupWindow;
        if (popup != null) {
            popup.showAsDropDown(anchorView);
        }
    }

    /**
     * Shows the cached history under the history title. When nothing is cached, the title changes
     * but the list and the no-result layout keep whatever they showed before.
     */
    public final void loadHistory() {
        searchTitleText.setText(activity.getResources().getString(R.string.li_shi_ji_lu));
        Object cached = ACache.get(activity).getAsObject("beanSearchStockHistoryArrayList");
        if (cached != null) {
            stockList = (Vector) cached;
            searchKey = searchEdit.getText().toString().trim();
            updateList(stockList);
            if (stockList.size() == 0) {
                noResultLayout.setVisibility(View.VISIBLE);
                return;
            }
            noResultLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Null hides the stock section without touching the adapter. An empty list also hides it but
     * is still handed to the adapter, so old rows are replaced.
     */
    public final void updateList(Vector list) {
        if (list == null) {
            stockLayout.setVisibility(View.GONE);
            return;
        }
        if (list.size() > 0) {
            stockLayout.setVisibility(View.VISIBLE);
        } else {
            stockLayout.setVisibility(View.GONE);
        }
        adapter.setData(list);
    }

    /**
     * Every call in this class passes fromSearch as true.
     */
    public interface OnSearchItemClickListener {
        void clickSearchItemCallback(ItemSearchInfo info, boolean fromSearch);
    }
}
