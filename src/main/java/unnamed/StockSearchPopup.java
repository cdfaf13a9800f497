/*
 * Shows a full-width drop-down search popup for stock codes, with an input box and a list that
 * holds either search history or results. A presenter from TradePresenterFactory owns the data and
 * receives this popup as its StockSearchView, whose methods fill the adapter and switch views.
 * Input changes, debounced in bindSearchInput, go to searchStocks or loadSearchHistory.
 * onStockSelected routes to the order screen with the stock's fields and dismisses the popup. The
 * constructor's order matters: views must exist before listeners are attached, and initAdapter
 * creates the adapter before asking for history.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.utils.JToast;
import com.fennoto.module.tradecomm.bean.local.StockSearchItem;
import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.databinding.TradeorderPopwindSearchcodeBinding;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

/**
 * 搜索股票弹窗
 */
public class StockSearchPopup implements View.OnClickListener, StockSearchView {

    //成员字段
    public String market;

    public PopupWindow popupWindow;

    public BaseStockSearchPresenter presenter;

    public MessageLoadingDialog loadingDialog;

    public LayoutInflater inflater;

    public String colorTheme;

    //成员控件
    public ListView historyList;

    public EditText searchInput;

    public ImageView clearButton;

    public TextView cancelButton;

    public TextView emptyView;

    public TextView historyTitle;

    public TextView clearHistoryButton;

    public StockSearchListAdapter adapter;

    public Context context;

    public StockSearchPopup(Context context, String bgColor,String market) {
        this.context = context;
        this.market = market;
        this.bgColor = bgColor;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        colorTheme = "white";

        this.presenter = TradePresenterFactory.createStockSearchPresenter(this, bgColor);

        //初始化控件
        initViews();

        // The market is set after the views exist and before any listener can start a search.
        presenter.setMarket(market);

        setupListeners();

        initAdapter();
    }
    public String bgColor;
    public View rootView;
    private void initViews() {

        TradeorderPopwindSearchcodeBinding binding = DataBindingUtil.inflate(inflater, R.layout.tradeorder_popwind_searchcode, null, false);
        binding.setIsNight(ThemeManager.isNight());
        rootView = binding.getRoot();
        // The last argument makes the popup focusable, which the EditText needs for key and soft
        // keyboard input.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Asks for the keyboard to be visible, and the window resizes around it instead of being
        // covered.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        historyList = (ListView) rootView.findViewById(R.id.historyList);
        searchInput = (EditText) rootView.findViewById(R.id.et_search);
        clearButton = (ImageView) rootView.findViewById(R.id.iv_clear);
        cancelButton = (TextView) rootView.findViewById(R.id.cancel);
        emptyView = (TextView) rootView.findViewById(R.id.tv_empty);
        historyTitle = (TextView)rootView.findViewById(R.id.titile_histroy);
        clearHistoryButton= (TextView) rootView.findViewById(R.id.clearhistory);



        // Hides the keyboard on every dismissal, not only those from the cancel button or the
        // background view.
        popupWindow.setOnDismissListener(() -> hideSoftInput());

        //点击空白处关闭弹窗
        bindListeners();
    }

    private void initAdapter() {
        ArrayList<StockSearchItem> list = new ArrayList<>();
        //实例化适配器
        adapter = new StockSearchListAdapter(context, list);
        historyList.setAdapter(adapter);

        // History is requested only after setAdapter, so anything it fills has an adapter to land
        // in.
        presenter.loadSearchHistory();
    }

    private void bindListeners() {

        //控件点击事件
        rootView.findViewById(R.id.bg_view).setOnClickListener(this);
        searchInput.setOnClickListener(this);
        // Dragging the list hides the keyboard. Returning false leaves scrolling and item clicks
        // to the list.
        historyList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    hideSoftInput();
                }
                return false;
            }
        });
    }

    private void setupListeners() {
        bindSearchInput();

        //输入框焦点变化
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSoftInput();
                } else {
                    hideSoftInput();
                }
            }
        });

        // Delegates to onEditorAction, whose return value tells the editor whether the action was
        // consumed.
        searchInput.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));

        //适配器点击事件
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // A row click only records the item through addToSearchHistory and closes the
                // popup. It does not call onStockSelected itself.
                presenter.addToSearchHistory(adapter.getItem(position));
                popupWindow.dismiss();

            }
        });

        clearButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        clearHistoryButton.setOnClickListener(this);
    }


    @Override
    public void showLoadingDialog(String msg) {
        // The dialog is created once and reused. This method sets its message but never calls show
        // itself.
        if (loadingDialog == null) {
            loadingDialog = new MessageLoadingDialog(context);
        }
        loadingDialog.setMessage(msg);
    }

    @Override
    public void dismissLoadingDialog() {
        // Needs an earlier showLoadingDialog call, because loadingDialog is null until then.
        loadingDialog.dismiss();
    }

    @Override
    public void showToastString(String msg) {
        JToast.toast(context, msg);
    }

    @Override
    public void onStockSelected(StockSearchItem item) {

        //跳转股票下单
        Bundle bundle = new Bundle();
        // Each item field goes under its own key, with ccy_code renamed to "ccyCode". "from" is
        // fixed to "searchStock".
        bundle.putString("stockCode_jyb", item.stockCode_jyb);
        bundle.putString("stockCode_cms", item.stockCode_cms);
        bundle.putString("stockName", item.stockName);
        bundle.putString("marketCode", item.marketCode);
        bundle.putString("share", item.share);
        bundle.putString("ccyCode", item.ccy_code);
        bundle.putString("nowPrice", item.nowPrice);
        bundle.putString("from", "searchStock");
        RouterUtils.navigateWithBundle("/tradeorder/orderActivity", "stock_info", bundle);
        popupWindow.dismiss();
    }

    @Override
    public void showSearchResults(String key, ArrayList<StockSearchItem> list) {
        // Results are applied only if the trimmed input still equals key. Results for "00" that
        // arrive after the user typed "007" are dropped, and "700 " matches the key "700".
        if (TextUtils.equals(searchInput.getText().toString().trim(), key)) {
            adapter.setData(list);
        }
    }

    @Override
    public void showContentView(boolean show) {
        // true shows the result list and hides the history title, the clear-history button and the
        // empty view. false reverses all four.
        historyList.setVisibility(show ? View.VISIBLE : View.GONE);
        historyTitle.setVisibility(show ? View.GONE : View.VISIBLE);
        clearHistoryButton.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(show ? View.GONE : View.VISIBLE);
    }


    @Override
    public void showEmptyView(boolean empty) {
        // Unlike showContentView, this leaves historyTitle untouched. true shows only the empty
        // view of the three; false shows the list and the clear-history button.
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        historyList.setVisibility(empty ? View.GONE : View.VISIBLE);
        clearHistoryButton.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public final void onSearchSubmitted() {
        // Uses the raw text without trimming, unlike the debounced search, so "600 " keeps its
        // space.
        String text = searchInput.getText().toString();
        StockSearchItem item = adapter.getItem(0);

        // With enableConfirm on and a top row present, only that row is added to history.
        // Otherwise a placeholder item built from the typed text goes straight to onStockSelected.
        if (TradeOrderConfig.getDefaultInstance().enableConfirm && null != item) {
            presenter.addToSearchHistory(item);
        } else {
            // Example: with enableConfirm off, typing "600519" routes with stockCode_cms "600519",
            // the name from btrade_weizhigupiao and this popup's market. stockCode_jyb and the
            // other fields stay unset.
            item = new StockSearchItem();
            item.stockCode_cms = text;
            item.stockName = ResourceUtils.getString2(R.string.btrade_weizhigupiao);
            item.marketCode = market;
            onStockSelected(item);
            searchInput.clearFocus();
        }
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A hardware Enter counts only on key up, so one press that sends both down and up submits
        // once.
        boolean handled = (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_UP);
        // The Search and Done IME actions submit regardless of the event. Any other action returns
        // false so the editor handles it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE || handled) {
            onSearchSubmitted();
            hideSoftInput();
            return true;
        }
        return false;
    }

    /**
     * Text changes are debounced 500 ms and trimmed, and blank input reloads the history. Typing
     * "6", "60", "600" within 500 ms of each other gives one search for "600". "  600 " searches
     * "600".
     */
    public void bindSearchInput() {
        // Each debounced value passes through flatMap, which re-emits it trimmed from a one-shot
        // Observable on the io scheduler. observeOn then moves delivery to the main thread, where
        // handleKey touches views.
        TextViewRx.create(searchInput)
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<CharSequence, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(final CharSequence text) {
                        return Observable.create(new Subscribable<String>() {
                            @Override
                            public void subscribe(RequestHandle<String> subscriber) {
                                subscriber.onNext(text.toString().trim());
                                subscriber.onComplete();
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ValueConsumer<String>() {
                                                                      public void handleKey(String searchKey) {
                                                                          AppLogger.info("股票搜索关键字  searchKey:" + searchKey);
                                                                          // An empty key after trimming means the box holds
                                                                          // nothing or only spaces, so history is reloaded
                                                                          // instead of searching.
                                                                          if (searchKey.equals("")) {
                                                                              //历史记录
                                                                              presenter.loadSearchHistory();
                                                                              setHistoryVisible(true);
                                                                          } else {
                                                                              //查询
                                                                              presenter.searchStocks(market, searchKey);
                                                                              setHistoryVisible(false);
                                                                          }

                                                                      }

                                                                      @Override
                                                                      public void accept(String o) {
                                                                          handleKey(o);
                                                                      }
                                                                  }
                        , new ValueConsumer<Throwable>() {

                                                                      public void handleError(Throwable error) {
                                                                          // In RxJava an error ends the subscription, so after
                                                                          // this log no further text changes are searched.
                                                                          AppLogger.error("搜索下单股票:", error.getMessage());
                                                                      }

                                                                      @Override
                                                                      public void accept(Throwable o) {
                                                                          handleError(o);
                                                                      }

                                                                  }

                );

    }

    /**
     * Changes only the title and the clear-history button. The list and empty view are left to
     * showContentView and showEmptyView.
     */
    public void setHistoryVisible(boolean visible) {
        historyTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        clearHistoryButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel || id == R.id.bg_view) {
            hideSoftInput();
            popupWindow.dismiss();
        } else if (id == R.id.iv_clear) {
            searchInput.setText("");
        } else if (id == R.id.et_search) {
            showSoftInput();
        } else if (id == R.id.clearhistory) {
            presenter.clearSearchHistory();
        }
    }

    public void show(View anchor) {
        // Drops the popup below anchor with no offset, then focuses the input so the keyboard can
        // open.
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.BOTTOM);
        searchInput.requestFocus();
        showKeyboardWhenFocused();
    }

    public final void showKeyboardWhenFocused() {
        // If the popup window already has focus, the keyboard opens now. Otherwise a one-shot
        // listener waits until the window gains focus.
        if (searchInput.hasWindowFocus()) {
            showSoftInput();
        } else {
            ViewTreeObserver vto = searchInput.getViewTreeObserver();
            vto.addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    if (!hasFocus) {
                        return;
                    }
                    // The observer is fetched again because the earlier one may no longer be
                    // alive. Removing a listener from a dead observer throws, hence the isAlive
                    // check.
                    ViewTreeObserver vto = searchInput.getViewTreeObserver();
                    if (vto.isAlive()) {
                        vto.removeOnWindowFocusChangeListener(this);
                    }
                    // Posting defers opening the keyboard until the focus change has been handled.
                    searchInput.post(() -> showSoftInput());
                }
            });
        }
    }

    public final void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public final void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the input's window token, so it closes the keyboard opened for this popup's
            // window.
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

}
