/*
 * Shows a popup on the right half of the screen for picking a broker by code or by name, and
 * writes the chosen broker back to the host screen. All brokers are loaded on a background thread
 * into the static brokerList. groupBrokers then builds the static nameSortedList from it: one row
 * per name in the current language, letter-initial rows first. Typing in the search box filters
 * through matchBrokers, and the letter index scrolls the list. Tapping a row closes the popup and
 * updates the display views and the activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.db.service.StockBrokerageSeatDBService;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChinesePaser;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.view.LetterView;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.TopTitleView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.teletext.ui.BrokerWatchStrengthenActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered as the adapter's item click listener in setupListeners, so row taps arrive in
 * onBrokerClick.
 */
public class BrokerSearchWindow implements BrokerSearchAdapter.OnBrokerClickListener {

  public InputMethodManager inputMethodManager;
  /**
   * These are the values held in mode: MODE_CODE lists brokerList by code with the letter index
   * hidden, and MODE_NAME lists nameSortedList with the index shown.
   */
  public static int MODE_NAME = 2;
  public static int MODE_CODE = 1;
  /**
   * Static, so every window instance shares this list; loadData replaces it with an empty list and
   * then with the query result once loading finishes.
   */
  public static List brokerList = null;// 所有的数据
  /**
   * Holds the names already kept by groupBrokers in the current language, so later rows with the
   * same name are skipped; it is cleared at the start of each call.
   */
  public List seenNames;// 去掉重复的股票名称,获取所有名称
  /**
   * Static and shared like brokerList; groupBrokers clears and refills this same object instead of
   * reassigning it, and loadData hands it to the adapter.
   */
  public static List nameSortedList = null;// 去重后按首字排列的数据
  public PopupWindow popupWindow;
  public View contentView;
  public RelativeLayout searchBgLayout, baseLayout, titleLayout;
  public EditText searchEditText;
  public ImageView searchIcon;
  public TextView selectedText, bubbleText, topPartText;
  public ListView brokerListView;
  public LetterView letterView;
  public LoadingDialog loadingDialog;
  public BrokerSearchAdapter adapter;
  public LayoutInflater inflater;
  public LinearLayout selectPositionLayout;
  /**
   * Copied from the caller's argument in showSearchByCode and showSearchByName, and compared
   * against MODE_CODE and MODE_NAME by the listeners and matchBrokers.
   */
  public int mode;
  public BaseActivity activity;
  public View anchorView;
  /**
   * dismissWindow calls this without checking it, so it must be set before a touch left of the
   * popup can reach dismissWindow.
   */
  public DismissCallback dismissCallback;
  /**
   * Optional; onBrokerClick skips each of these views when it is null.
   */
  public TextView codeTextView;
  public TextView nameTextView;
  public TopTitleView titleView;
  public View maskView;

  /**
   * The steps run in this order because applyTheme and setupLetterView need the views from
   * initViews, setupListeners needs the adapter that loadData creates, and the data is grouped
   * later on the UI thread.
   */
  public BrokerSearchWindow(BaseActivity activity, View anchorView, View maskView, TopTitleView titleView) {
    this.activity = activity;
    
    this.anchorView= anchorView;
    this.inflater = (LayoutInflater) activity
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.maskView = maskView;
    this.titleView = titleView;
    this.initViews();
    this.applyTheme();
    this.setupLetterView();// 设置字母表View
    this.loadData();
    this.setupListeners();
  }

  public void setDisplayViews(TextView codeTextView, TextView nameTextView) {
    this.codeTextView = codeTextView;
    this.nameTextView = nameTextView;
  }
  public void setDismissCallback(DismissCallback callback) {
    this.dismissCallback = callback;
  }
  
  /**
   * Each call creates a new dialog and overwrites the field, so cancelLoading only reaches the
   * most recent one.
   */
  public final void showLoading() {
    loadingDialog = new LoadingDialog(activity);
    if (!(loadingDialog.isShowing())) {
      loadingDialog.show();
    }
  }

  /**
   * 通过代码搜索，隐藏字母索引
   */
  public void showSearchByCode(CharSequence selectText, CharSequence brokerID, int mode) {
    // Clearing the text fires afterTextChanged with an empty keyword, which refills the list for
    // the previous mode; the updateData call at the end then replaces that list.
    searchEditText.setText("");
    searchEditText.setHint(activity.getResources().getString(
        R.string.broker_seat_number));
    selectedText.setText(selectText);
    this.mode = mode;
    if (popupWindow != null) {
      letterView.setVisibility(View.GONE);
      maskView.setVisibility(View.VISIBLE);
      // Pins the popup to the top right of the anchor's window with no offset; its half-screen
      // width comes from initViews.
      popupWindow.showAtLocation(anchorView, Gravity.RIGHT|Gravity.TOP, 0, 0);
    }
    // The rows shown first come from a database query on the trimmed brokerID, not from
    // brokerList, and they are shown in MODE_CODE whatever mode was passed.
    List showList = StockBrokerageSeatDBService.getBrokerList_byName(brokerID.toString().trim());
    adapter.updateData(showList, MODE_CODE, "");
  }
  
  public void showSearchByName(CharSequence selectText, int mode) {
    searchEditText.setText("");
    searchEditText.setHint(activity.getResources().getString(
        R.string.broker_name_spell));
    selectedText.setText(selectText);
    this.mode = mode;
    if (popupWindow != null) {
      letterView.setVisibility(View.VISIBLE);
      maskView.setVisibility(View.VISIBLE);
      popupWindow.showAtLocation(anchorView, Gravity.RIGHT|Gravity.TOP, 0, 0);
    }
    // Until the background load finishes, this list is empty; loadData refreshes the adapter
    // afterwards if the window is still in name mode with an empty search box.
    adapter.updateData(nameSortedList, MODE_NAME, "");
  }

 
  /**
   * 通过代码或名称匹配经纪商
   */
  public final List matchBrokers(String keyword) {
    // Matches keep the order of the source list. A prefix match is also a substring match, so a
    // row qualifies whenever the keyword occurs anywhere in the field: for example, keyword "12"
    // matches both codes "1200" and "0123".
    List data = new ArrayList();
    // Code mode scans every loaded row, including rows that share a name, and does no
    // deduplication.
    if (mode == MODE_CODE) {
      for (int i = 0; i < this.brokerList.size(); i++) {
        String stockCode = ((MoneyBrokerList) brokerList.get(i)).getCode();
        // 不能大于代码长度
        if (keyword.length() > stockCode.length()) {
          continue;
        }
        if (keyword.equals(stockCode.substring(0, keyword.length()))) {
          data.add((MoneyBrokerList) brokerList.get(i));
        } else if (stockCode.contains(keyword)) {
          data.add((MoneyBrokerList) brokerList.get(i));
        }
      }
    } else {
      for (int i = 0; i < this.nameSortedList.size(); i++) {
        int languageType = LanguageUtil.getInstance().getLanguageType();
        String stockName = "";
        if (languageType == 2) {
          stockName = ((MoneyBrokerList) nameSortedList.get(i)).getSimpleName();
        } else if (languageType == 1) {
          stockName = ((MoneyBrokerList) nameSortedList.get(i)).getEnName();
        } else {
          stockName = ((MoneyBrokerList) nameSortedList.get(i)).getTraditonName();
        }
        // When ChinesePaser.isEnglish accepts the name, both sides are uppercased so the match
        // ignores case; keyword stays uppercased for all later rows and for the second pass.
        if (ChinesePaser.isEnglish(stockName)) {
          stockName = stockName.toUpperCase();
          keyword = keyword.toUpperCase();
        }
        // 不能大于名称长度
        if (keyword.length() > stockName.length()) {
          continue;
        }
        if (keyword.equals(stockName.substring(0, keyword.length()))) {
          // data.contains depends on MoneyBrokerList.equals, so it prevents a row appearing twice
          // only as far as that equals method treats the rows as equal.
          if (!data.contains(nameSortedList.get(i))) {
            data.add((MoneyBrokerList) nameSortedList.get(i));
          }
        } else if (stockName.contains(keyword)) {
          if (!data.contains(nameSortedList.get(i))) {
            data.add((MoneyBrokerList) nameSortedList.get(i));
          }
        }
      }

      // The second pass matches the uppercased keyword against each row's start word and appends
      // only rows the name pass missed, so name hits always come first; for example, "hs" is
      // compared as "HS".
      for (int i = 0; i < this.nameSortedList.size(); i++) {
        keyword = keyword.toUpperCase();
        String startWord = ((MoneyBrokerList) nameSortedList.get(i))
            .getStartWord().toUpperCase();
        // 不能大于首字长度
        if (TextUtils.isEmpty(startWord)) {
          continue;
        }
        if (keyword.length() > startWord.length()) {
          continue;
        }
        if (keyword.equals(startWord.substring(0, keyword.length()))) {
          if (!data.contains(nameSortedList.get(i))) {
            data.add((MoneyBrokerList) nameSortedList.get(i));
          }
        } else if (startWord.contains(keyword)) {
          if (!data.contains(nameSortedList.get(i))) {
            data.add((MoneyBrokerList) nameSortedList.get(i));
          }
        }
      }
    }
    return data;
  }

  /**
   * 设置字体颜色和背景色
   */
  public final void applyTheme() {
    // The night branch restyles the search bar, background, selected text and title; the day
    // branch sets only two text colours and leaves the other views as the layout defines them.
    if (MarketTabConfig.isNightSkin) {
      searchBgLayout.setBackgroundResource(R.drawable.night_voice_search_bg);
      searchEditText.setHintTextColor(activity.getResources().getColor(
          R.color.night_teletext_jiacha_color));
      searchEditText.setTextColor(activity.getResources().getColor(
          R.color.jyb_base_white));
      searchIcon.setBackgroundResource(R.drawable.night_voice_search);
      baseLayout.setBackgroundColor(activity.getResources().getColor(
          R.color.night_base_bg));
      selectedText.setTextColor(activity.getResources().getColor(
          R.color.jyb_base_color_308));
      titleLayout.setBackgroundResource(R.drawable.night_base_status_bar_bg);
      topPartText.setBackgroundResource(R.drawable.night_base_status_bar_bg);

    } else {
      searchEditText.setTextColor(activity.getResources().getColor(
          R.color.skin_base_text_color_333));
      selectedText.setTextColor(activity.getResources().getColor(
          R.color.jyb_base_white));
    }
  }

  @Override
  public void onBrokerClick(MoneyBrokerList item) {
    // Dismissing here runs the dismiss listener, which hides the mask, but it does not call
    // dismissCallback; only dismissWindow does that.
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
    if (codeTextView != null) {
      codeTextView.setText(item.getCode());
    }
    ((BrokerWatchStrengthenActivity)activity).setBrokerWatchType(item.getCode());
    if (nameTextView != null) {
      // The name shown follows the same language-type choice as matchBrokers, and only type 1 also
      // retitles the top view, using getEnAllName.
      int languageType = LanguageUtil.getInstance().getLanguageType();
      if (languageType == 2) {
        nameTextView.setText(item.getSimpleName());
      } else if (languageType == 1) {
        nameTextView.setText(item.getEnName());
        titleView.setTitle(item.getEnAllName());
      } else {
        nameTextView.setText(item.getTraditonName());
      }
    }
  }

  /**
   * 取消进度条
   */
  public final void cancelLoading() {
    if (this.loadingDialog != null) {
      this.loadingDialog.cancel();
    }
  }

  public void dismissWindow() {
    // Notifies the callback before dismissing; the touch interceptor in initViews is the only
    // caller in this class.
    dismissCallback.onDismiss();
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
  }

  /**
   * 按当前语言去掉重复的名称，字母开头的数据在前，其余放在最后
   * */
  public final void groupBrokers(List data) {
    // The adapter was built over nameSortedList, so clearing it here empties that same list object
    // until the refill below.
    seenNames.clear();
    nameSortedList.clear();
    List startNumberList = new ArrayList();

    int languageType = LanguageUtil.getInstance().getLanguageType();
    if (languageType == 2) {
      // Input order is kept within each group. For example, start words B, 3, A, B with names X,
      // Y, Z, X produce X(B), Z(A), Y(3); the second X is dropped as a duplicate.
      for (int i = 0; i < data.size(); i++) {
        Object obj = data.get(i);
        MoneyBrokerList item = (MoneyBrokerList) obj;
        // 过滤掉重复的名称
        if (seenNames.contains(item.getSimpleName())) {
          continue;
        }
        if (TextUtils.isEmpty(item.getStartWord()))
          continue;
        if (item.getStartWord().length() <= 0)
          continue;

        String startWord = item.getStartWord().charAt(0) + "";

        // A name is recorded only after its start word passes the checks, so a row skipped for an
        // empty start word does not block a later row with the same name.
        seenNames.add(item.getSimpleName());
        // The test looks only at the first character and accepts ASCII letters alone, so digits
        // and any other characters send the row to the tail list.
        if (!isLetterWord(startWord)) {
          // 将非字母开头的名称放到最后
          startNumberList.add(item);
        } else {
          nameSortedList.add((MoneyBrokerList) data.get(i));
        }
      }
    } else if (languageType == 1) {
      for (int j = 0; j < data.size(); j++) {
        Object obj = data.get(j);
        MoneyBrokerList item = (MoneyBrokerList) obj;
        // 过滤掉重复的名称
        if (this.seenNames.contains(item.getEnName())) {
          continue;
        }
        if (TextUtils.isEmpty(item.getStartWord()))
          continue;
        if (item.getStartWord().length() <= 0)
          continue;

        String startWord = item.getStartWord().charAt(0) + "";

        this.seenNames.add(item.getEnName());
        if (!isLetterWord(startWord)) {
          // 将非字母开头的名称放到最后
          startNumberList.add(item);
        } else {
          this.nameSortedList.add((MoneyBrokerList) data.get(j));
        }
      }

    } else {
      for (int j = 0; j < data.size(); j++) {
        Object obj = data.get(j);
        MoneyBrokerList item = (MoneyBrokerList) obj;

        // 过滤掉重复的名称
        if (this.seenNames.contains(item.getTraditonName())) {
          continue;
        }
        if (TextUtils.isEmpty(item.getStartWord()))
          continue;
        if (item.getStartWord().length() <= 0)
          continue;

        String startWord = item.getStartWord().charAt(0) + "";

        this.seenNames.add(item.getTraditonName());
        if (!isLetterWord(startWord)) {
          // 将非字母开头的名称放到最后
          startNumberList.add(item);
        } else {
          this.nameSortedList.add((MoneyBrokerList) data.get(j));
        }
      }
    }

    // Rows whose start word does not begin with a letter follow all letter-initial rows.
    this.nameSortedList.addAll(startNumberList);

    // BaseConfig.isEn is checked apart from the LanguageUtil language type. When it is true, the
    // whole list, tail included, is re-sorted by English name. String.compareTo compares UTF-16
    // code units, so names starting with uppercase letters sort before names starting with
    // lowercase ones.
    if (BaseConfig.isEn()) {
      // 对英文名字进行排序
      Collections.sort(nameSortedList,
          new Comparator<MoneyBrokerList>() {
            @Override
            public int compare(MoneyBrokerList lhs,
                MoneyBrokerList rhs) {
              return lhs.getEnName().compareTo(rhs.getEnName());
            }
      });
    }
  }

  /**
   * 获取屏幕的宽度
   */
  public final int getScreenWidth() {
    // Returns the display width in pixels; initViews halves it for the popup width.
    return ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay().getWidth();
  }

  /**
   * 加载所有的数据
   */
  public List loadAllBrokers() {
    // A synchronous database query; loadData runs it on a worker thread, but afterTextChanged
    // calls it directly on the UI thread when brokerList is empty.
    return StockBrokerageSeatDBService.getAllData_bySort_startword();
  }

  /**
   * 设置字母索引View
   */
  public final void setupLetterView() {
    // The letter view uses bubbleText as its tip view, showing the letter under the user's finger.
    letterView.setTipTv(this.bubbleText);
    letterView.setShowTouchView(true);
    letterView.setisCenter(true);
    letterView.setVerticalWordsStyle(0);
  }

  /**
   * 加载数据
   */
  public final void loadData() {
    // These new lists replace any that another instance left in the static fields.
    brokerList = new ArrayList();// 所有的数据
    seenNames = new ArrayList();// 去掉重复的股票名称,获取所有名称
    nameSortedList = new ArrayList();// 去重后按首字排列的数据

    adapter = new BrokerSearchAdapter(activity, nameSortedList);
    brokerListView.setAdapter(adapter);
    showLoading();
    // The query runs off the UI thread. Grouping, the adapter refresh and the dialog dismissal are
    // posted back to the UI thread.
    new Thread(new Runnable() {
      @Override
      public void run() {
        final List loaded = loadAllBrokers();
        activity.runOnUiThread(new Runnable() {

          @Override
          public void run() {
            // Grouping must come before the refresh, because nameSortedList is built from the list
            // just stored.
            BrokerSearchWindow.setBrokerList(loaded);
            BrokerSearchWindow.populateBrokers(BrokerSearchWindow.this, BrokerSearchWindow.getBrokerList());
            // The list is refreshed only in name mode with an empty search box, so a query the
            // user typed during loading keeps its results; in code mode nothing is refreshed here.
            if (mode == MODE_NAME && TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
              adapter.updateData(nameSortedList, mode, "");
            }
            BrokerSearchWindow.dismissLoading(BrokerSearchWindow.this);
          }

        });
      }
    }).start();
  }

  /**
   * 设置事件监听器
   */
  public final void setupListeners() {
    brokerListView.setOnScrollListener(new AbsListView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem,
          int visibleItemCount, int totalItemCount) {
        // The list view's first visible position is used directly as an index into nameSortedList.
        int position = getListView(BrokerSearchWindow.this).getFirstVisiblePosition();
        if (BrokerSearchWindow.getMode(BrokerSearchWindow.this) == BrokerSearchWindow.MODE_NAME
            && BrokerSearchWindow.getNameSortedList() != null && BrokerSearchWindow.getNameSortedList().size() > 0) {
          String name = ((MoneyBrokerList) BrokerSearchWindow.getNameSortedList().get(position)).getStartWord();
          // With BaseConfig.isEn, the highlighted letter is the first character of the English
          // name instead of the start word, matching the sort order groupBrokers applies.
          if (BaseConfig.isEn()) {
            name = ((MoneyBrokerList) BrokerSearchWindow.getNameSortedList().get(position)).getEnName();
          }
          if (name != null && name.length() > 0) {
            name = name.charAt(0) + "";
            if (BrokerSearchWindow.getLetterView(BrokerSearchWindow.this) != null) {
              BrokerSearchWindow.getLetterView(BrokerSearchWindow.this).setShowLightingWords(name);
            }
          }
        }
      }
    });

    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
          // This listener runs on every dismissal path (row click, outside touch or
          // dismissWindow), so the mask is always hidden after the popup closes.
          if (getMaskView(BrokerSearchWindow.this) != null) {
            getMaskView(BrokerSearchWindow.this).setVisibility(View.GONE);
          }
      }
    });

    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        String keyword = BrokerSearchWindow.getSearchEditText(BrokerSearchWindow.this).getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
          // If brokerList is still empty, for example because loading has not finished, it is
          // fetched again synchronously here.
          if (BrokerSearchWindow.getBrokerList().size() <= 0) {
            BrokerSearchWindow.setBrokerList(loadAllBrokers());
          }

          // 代码联想
          if (BrokerSearchWindow.getMode(BrokerSearchWindow.this) == MODE_CODE) {
            BrokerSearchWindow.getLetterView(BrokerSearchWindow.this).setVisibility(View.GONE);
            BrokerSearchWindow.getAdapter(BrokerSearchWindow.this).updateData(BrokerSearchWindow.getBrokerList(), BrokerSearchWindow.getMode(BrokerSearchWindow.this), "");
          }else {//字母联想
            BrokerSearchWindow.getLetterView(BrokerSearchWindow.this).setVisibility(View.VISIBLE);
            BrokerSearchWindow.getAdapter(BrokerSearchWindow.this).updateData(BrokerSearchWindow.getNameSortedList(), BrokerSearchWindow.getMode(BrokerSearchWindow.this), "");
          }
          
        } else {
          BrokerSearchWindow.getSelectPositionLayout(BrokerSearchWindow.this).setVisibility(View.GONE);
          BrokerSearchWindow.getLetterView(BrokerSearchWindow.this).setVisibility(View.GONE);
          // Filtering follows the current mode; see matchBrokers.
          List matchedResultData = matchBrokers(keyword);
          BrokerSearchWindow.getAdapter(BrokerSearchWindow.this).updateData(matchedResultData, BrokerSearchWindow.getMode(BrokerSearchWindow.this), keyword);
          // Jumps back to the top so the first match is visible after each keystroke.
          BrokerSearchWindow.getListView(BrokerSearchWindow.this).setSelection(0);
        }
      }
    });
    
    this.letterView.setDelegate(new LetterView.Delegate() {
      @Override
      public void onIndexViewSelectedChanged(LetterView indexView,
          String text) {
        // A result of -1 means no row starts with that letter, and the list is left where it was.
        int position = BrokerSearchWindow.getAdapter(BrokerSearchWindow.this).findPositionByPrefix(text);
        if (position != -1) {
          BrokerSearchWindow.getListView(BrokerSearchWindow.this).setSelection(position);
        }
      }
    });

    adapter.setOnItemClickListener(this);
  }

  /**
   * 初始化视图
   */
  public final void initViews() {

    inputMethodManager = (InputMethodManager) activity
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    this.contentView = inflater.inflate(
        R.layout.broker_watch_search_window, null);
    // 创建PopupWindow对象
    popupWindow = new PopupWindow(this.contentView, getScreenWidth()/2, ViewGroup.LayoutParams.MATCH_PARENT);

    // Being focusable lets the search box take keyboard input inside the popup.
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setTouchable(true);
    // With clipping disabled, the popup may be placed partly beyond the screen edges.
    popupWindow.setClippingEnabled(false);
    // A transparent PaintDrawable background, together with setOutsideTouchable, lets a touch
    // outside the popup close it through the normal PopupWindow dismissal.
    popupWindow.setBackgroundDrawable(new PaintDrawable(0));

    baseLayout = (RelativeLayout) contentView
        .findViewById(R.id.borker_watch_base);

    searchBgLayout = (RelativeLayout) contentView
        .findViewById(R.id.edtext_bg_layout);
    searchIcon = (ImageView) contentView.findViewById(R.id.iv_search);
    searchEditText = (EditText) contentView.findViewById(R.id.et_search);
    selectedText = (TextView) contentView.findViewById(R.id.selected_text);
    brokerListView = (ListView) contentView.findViewById(R.id.broker_watch_list);
    letterView = (LetterView) contentView.findViewById(R.id.letter_view);
    bubbleText = (TextView) contentView.findViewById(R.id.bubble);
    selectPositionLayout = (LinearLayout) contentView
        .findViewById(R.id.select_position);
    titleLayout = (RelativeLayout) contentView.findViewById(R.id.search_stock_title);
    topPartText = (TextView) contentView.findViewById(R.id.top_part);

    popupWindow.setTouchInterceptor(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // 点击窗口左侧之外的区域时关闭窗口
        if (event.getX() < 0) {
          dismissWindow();
          return true;
        }
        return false;
      }
    });
  }

  /**
   * 判断字符串是否全是英文字母
   */
  public boolean isLetterWord(String str) {
    // The pattern must match the whole string, so an empty string returns false and "A1" returns
    // false.
    String regex = "[a-zA-Z]+";
    Pattern pattern = Pattern.compile(regex);
    Matcher matcher = pattern.matcher(str);
    return matcher.matches();
  }
  
  /**
   * These static pass-throughs let the anonymous listeners reach window state; each one forwards
   * to the given window or returns its field.
   */
  public static void populateBrokers(BrokerSearchWindow win, List data) {
    win.groupBrokers(data);
  }
  
  public static BrokerSearchAdapter getAdapter(BrokerSearchWindow win) {
    return win.adapter;
  }
  
  public static int getMode(BrokerSearchWindow win) {
    return win.mode;
  }
  
  public static List getNameSortedList() {
    return nameSortedList;
  }
  
  public static LetterView getLetterView(BrokerSearchWindow win) {
    return win.letterView;
  }
  
  public static ListView getListView(BrokerSearchWindow win) {
    return win.brokerListView;
  }
  
  public static EditText getSearchEditText(BrokerSearchWindow win) {
    return win.searchEditText;
  }

  public static void dismissLoading(BrokerSearchWindow win) {
    win.cancelLoading();
  }
  
  public static LinearLayout getSelectPositionLayout(BrokerSearchWindow win) {
    return win.selectPositionLayout;
  }
  
  public static View getMaskView(BrokerSearchWindow win) {
    return win.maskView;
  }
  
  /**
   * Replaces the list shared by all instances.
   */
  public static void setBrokerList(List list) {
    brokerList = list;
  }
  
  public static List getBrokerList() {
    return brokerList;
  }
  
  public static BaseActivity getActivity(BrokerSearchWindow win) {
    return win.activity;
  }
  
  /**
   * The result depends on win.mode, exactly as matchBrokers does.
   */
  public static List filterBrokers(BrokerSearchWindow win, String keyword) {
    return win.matchBrokers(keyword);
  }
  
  /**
   * Called only from dismissWindow, so a row click or a normal outside-touch dismissal does not
   * trigger it.
   */
  public interface DismissCallback {
    void onDismiss();
  }
}
