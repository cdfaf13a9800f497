/*
 * Shows one finance detail table for a stock as two aligned lists: a left column of row names and
 * a horizontally scrolling block of values per column. newInstance stores stock code, date and
 * group id as arguments. initView finds the views, then initData attaches adapters and either
 * reuses rows already loaded or fetches them through loadData, whose callback fills both lists and
 * sets colNum. Horizontal movement comes from two paths that share flag, scrollX and isScrollable:
 * hScrollView's touch listener snaps to a column on lift through snapToColumn, and touches
 * forwarded by the host activity reach onFling through a GestureDetector, which pages one column
 * width while isScrollable is false. Handler messages drive a timed series of smooth scrolls from
 * a background thread.
 */
package com.ixnelia.quotes.stock.finance.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evdevan.comm.base.BaseLazyLoadFragment;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.view.MyHorizontalScrollView;
import com.ixnelia.quotes.quotes.view.ObservableScrollView;
import com.velverio.market.view.ScrollListView;
import com.ixnelia.quotes.stock.finance.model.FinanceTypeMapper;
import com.ixnelia.quotes.stock.finance.model.response.ResponseFinaceDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.FinanceListAdapter;
import unnamed.MarketFlowService;
import unnamed.MarketTabConfig;
import unnamed.NameAdapter;

/**
 * 个股详情-财务-详情
 */
public class FinanceDetailListFragment extends BaseLazyLoadFragment implements OnGestureListener {


    /**
     * mDate, mStockCode and mId are read from the arguments in initData; mId picks the request
     * type through FinanceTypeMapper, and the other two go into the request unchanged.
     */
    public int mDate;
    public String mStockCode;
    public String mId;

    /**
     * Entry i here names row i of dataRightList; loadData appends to both in the same step, so
     * their sizes match.
     */
    public ArrayList<String> dataLeftList = new ArrayList<>();// 左侧List
    /**
     * Each entry holds one row's values, one per column; the first row's size sets colNum.
     */
    public ArrayList<ArrayList<String>> dataRightList = new ArrayList<>();// 右侧list

    public NameAdapter adapter;// 左侧adapter
    public ObservableScrollView mScrollView;
    public ObservableScrollView scrollView;
    public ScrollListView lv_left;// 左侧

    public MyHorizontalScrollView hScrollView;
    public ScrollListView lv_right;// 右侧

    /**
     * Set only after a non-empty successful load; initData then hands the kept lists to fresh
     * adapters instead of requesting again.
     */
    public boolean dataLoadFinish;
    public FinanceListAdapter rightLvAdapter;
    public static String STOCKCODE = "stockCode"; // 股票代码
    public static String DATE = "date"; // 日期
    public static String ID = "group_id"; // 数据id

    /**
     * Last horizontal offset reported by hScrollView's scroll callback; snapToColumn starts from
     * it on lift.
     */
    public int scrollX;
    public float singleWidth;// 单个宽度
    /**
     * Taken from the first row in loadData and never below 1 once set; it stays 0 until data
     * arrives.
     */
    public int colNum;
    /**
     * Set by onFling and by a drag's lift: 5 after a leftward swipe, -5 after a rightward one, 0 before any;
     * snapToColumn rounds by it.
     */
    public int flag;// 滑动的方向
    public RelativeLayout ll_null_content;
    public LinearLayout ll_rootView;
    public LinearLayout ll_contant_layout;

    /**
     * Background thread started by handler message 0; only the most recently started one is kept
     * here.
     */
    public Thread thread;


    /**
     * Packs the three values under the STOCKCODE, DATE and ID keys that initData reads back.
     */
    public static FinanceDetailListFragment newInstance(String stockCode, int date, String id) {
        Bundle bundle = new Bundle();
        FinanceDetailListFragment fragment = new FinanceDetailListFragment();

        bundle.putString(STOCKCODE, stockCode);
        bundle.putInt(DATE, date);
        bundle.putString(ID, id);
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Needs initView to have found lv_left and lv_right first, since it sets adapters and dividers
     * on them.
     */
    private void initData() {
        Bundle arguments = this.getArguments();
        // Without arguments nothing is attached or requested.
        if (arguments == null) {
            return;
        }

        mStockCode = arguments.getString(STOCKCODE);
        mDate = arguments.getInt(DATE);
        mId = arguments.getString(ID);

        int type = FinanceTypeMapper.getDetailType(mId);

        adapter = new NameAdapter(context);

        rightLvAdapter = new FinanceListAdapter(context);
        lv_left.setAdapter(adapter);
        lv_right.setAdapter(rightLvAdapter);

        // Divider colour follows the market night-skin flag; both lists get the same colour and a
        // 1 px height so the two lists keep the same row spacing.
        if (MarketTabConfig.isNightSkin) {
            lv_left.setDivider(new ColorDrawable(context.getResources().getColor(R.color.night_base_item_divide_color)));
            lv_right.setDivider(new ColorDrawable(context.getResources().getColor(R.color.night_base_item_divide_color)));
        } else {
            lv_left.setDivider(new ColorDrawable(context.getResources().getColor(R.color.jyb_base_color_e5e5)));
            lv_right.setDivider(new ColorDrawable(context.getResources().getColor(R.color.jyb_base_color_e5e5)));
        }
        lv_left.setDividerHeight(1);
        lv_right.setDividerHeight(1);
        if (dataLoadFinish) {
            adapter.setItems(dataLeftList);
            rightLvAdapter.setItems(dataRightList);
        } else {
            loadData(type);
        }
    }

    @Override
    public void onFirstUserVisible() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The views must be looked up before initData and bindListeners, which both use them.
        setContentView(R.layout.market_fragment_finacelist);
        mScrollView = (ObservableScrollView) mContentView.findViewById(R.id.root_scrollview);
        ll_rootView = (LinearLayout) mContentView.findViewById(R.id.root_ll);
        scrollView = (ObservableScrollView) mContentView.findViewById(R.id.main_scrollview);
        lv_left = (ScrollListView) mContentView.findViewById(R.id.left_lv);
        hScrollView = (MyHorizontalScrollView) mContentView.findViewById(R.id.hscrollview);
        lv_right = (ScrollListView) mContentView.findViewById(R.id.right_lv);
        ll_null_content = (RelativeLayout) mContentView.findViewById(R.id.empty_view);
        ll_contant_layout = (LinearLayout) mContentView.findViewById(R.id.ll_contant_layout);
        initData();
        bindListeners();
    }

    public boolean isScrollable = false;

    /**
     * Must run after the views are found; it also sets singleWidth, which snapToColumn and onFling
     * read.
     */
    public final void bindListeners() {
        hScrollView.setOnScrollChangedCallback(new MyHorizontalScrollView.OnScrollChangedCallback() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Re-applies the reported offset and records it; isScrollable is true only while
                // the table is away from offset 0, which stops onFling from paging.
                scrollHorizontalTo(l, t);
                scrollX = l;
                if (scrollX != 0) {
                    isScrollable = true;

                } else {
                    isScrollable = false;
                }
            }
        });

        mScrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the scroll view still handle the touch; this listener only
                // updates isScrollable.
                if (v == hScrollView) {
                    isScrollable = true;
                } else {
                    isScrollable = false;
                }
                return false;
            }
        });
        // Width of one column in pixels: the window width less a fixed 215 dp, converted by
        // dip2px.
        singleWidth = DensityUtil.getWindowsWidth(context) - DensityUtil.dip2px(context, 215.0F);
        hScrollView.setOnTouchListener(new OnTouchListener() {

            int lastX;
            int lastY;
            // Press position kept for the direction test on lift.
            float downX;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        lastX = (int) ev.getX();
                        lastY = (int) ev.getY();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        downX = ev.getX();
                        break;
                    // The direction is the sign of lift x minus press x; equal positions leave
                    // flag as it was.
                    case MotionEvent.ACTION_UP:

                        float downupX = ev.getX();

                        int currentX = scrollX;
                        if (downupX < downX) {
                            flag = 5;
                        } else if (downupX > downX) {
                            flag = -5;
                        }

                        final int position = snapToColumn(currentX);

                        // Posted rather than run at once, so the smooth scroll starts after
                        // hScrollView has handled this ACTION_UP itself, because the listener
                        // returns false.
                        hScrollView.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                hScrollView.smoothScrollTo(position, 0);
                            }
                        }, 0);
                        break;
                }
                return false;
            }
        });

        scrollView.setScrollViewListener(new ObservableScrollView.OnScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {

            }
        });
    }

    /**
     * Returns the x offset to settle on after a drag. While colNum is 0 it returns 0.
     */
    public int snapToColumn(int currentX) {
        if (colNum <= 0) {
            return 0;
        }

        // Left edge of each column: 0, w, 2w and so on. Because startX is an int, each +=
        // truncates, so w = 300.5 gives edges 0, 300, 600.
        int[] ns = new int[colNum];// 默认每列的左边距数据
        int startX = 0;

        for (int j = 0; j < colNum; j++) {
            ns[j] = startX;
            startX += singleWidth;
        }

        int downtemp = Math.abs(ns[0] - currentX);// 初始定位

        // Starting value, and the result when flag is 0.
        int targetX = ns[0];

        // 分两种情况 根据初始方向
        for (int i = 0; i < colNum; i++) {
            int right = ns[i];

            // Leftward swipe: round up to the next multiple of singleWidth, e.g. w = 300 and
            // currentX = 450 give 450/300 = 1 plus 1 for the remainder, so 600. An exact multiple
            // stays put; the result does not depend on i and is not capped at the last edge.
            if (flag > 0) {
                targetX = (int) (singleWidth * ((int) (currentX / singleWidth) + ((currentX % singleWidth != 0) ? 1 : 0)));
            } else if (flag < 0) {
                if (right < Math.abs(currentX)) {
                    targetX = right;
                }
            }
        }
        return targetX;
    }

    public final void loadData(final int type) {

        // The request carries the account value, stock code, mapped type and date; each outcome
        // ends in filled lists or the shared no-data view.
        MarketFlowService.getInstance14().getFinanceDetail(AccountUtils.getRequestSmart(context), mStockCode, type, mDate, new BaseCallBack<ResponseFinaceDetail>() {
            @Override
            public void onSuccess(ResponseFinaceDetail responseFinaceDetail) {
                List<ResponseFinaceDetail.DataBean> data = responseFinaceDetail.getData();

                // Null or empty data shows the no-data view and leaves dataLoadFinish false, so a
                // later initData requests again.
                if (data == null || data.isEmpty()) {
                    showEmptyView(NODATA, ll_rootView, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA4, ll_null_content);
                    return;
                }

                for (int i = 0; i < data.size(); i++) {
                    String right = data.get(i).getName1();
                    // The cast requires getName2 to return an ArrayList, otherwise a
                    // ClassCastException stops the loop.
                    ArrayList<String> lefts = (ArrayList<String>) data.get(i).getName2();

                    // Only the first row sets the column count; an empty first row still counts as
                    // one column, so snapToColumn has an edge to work with.
                    if (i == 0) {
                        if (lefts.size() == 0) {
                            colNum = 1;
                        } else {
                            colNum = lefts.size();
                        }
                    }
                    // Rows are appended, so the lists grow with every successful call.
                    dataLeftList.add(right);
                    dataRightList.add(lefts);
                }

                dataLoadFinish = true;
                adapter.setItems(dataLeftList);
                rightLvAdapter.setItems(dataRightList);
                hScrollView.scrollBy(0, 0);
            }

            @Override
            public void onFailure(int code, String msg, String errmsg) {
                showEmptyView(NODATA, ll_rootView, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA4, ll_null_content);
            }
        });


    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Message 0 starts a thread that sends message 1 repeatedly, and each message 1 queues a 500
     * ms smooth scroll to x = -singleWidth.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //开启新线程
                case 0:
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {

                            // With n rows this sends n - 1 messages, 100 ms apart, so 0 or 1 rows
                            // send none; an interruption is only logged, and the loop goes on.
                            for (int i = 0; i < dataRightList.size() - 1; i++) {
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                                handler.sendEmptyMessage(1);
                            }
                        }
                    });
                    thread.start();
                    break;
                case 1:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hScrollView.smoothScrollTo(-(int) singleWidth, 0, 500);
                        }
                    });
                    break;
            }//end switch
        }//end handleMessage(Message msg)
    };

    // 滚到
    public final synchronized void scrollHorizontalTo(int s, int t) {
        // Called from hScrollView's own scroll callback with the offset it has just reported.
        hScrollView.scrollTo(s, t);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gestures reach onFling through the host activity: the listener registered below feeds
        // every touch the activity hands it to this detector.
        GestureDetector gestureDetector = new GestureDetector(getActivity(), this);

        // The cast below requires the host to be a FinanceDetailActivity.
        FinanceDetailActivity.TouchListener l = new FinanceDetailActivity.TouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                return gestureDetector.onTouchEvent(ev);
            }
        };
        ((FinanceDetailActivity) getActivity()).registerMyOnTouchListener(l);

        return super.onCreateView(inflater, container, savedInstanceState);
    }



    /**
     * onDown and the other gesture callbacks return false or do nothing; only onFling acts.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    // 手指在触摸屏上滑得很快的动作
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        try {
            // e1.x - e2.x below -100 px means the finger moved right by more than 100 px, and
            // above 100 means it moved left. flag is set and true is returned either way, but
            // paging by one column happens only while isScrollable is false.
            if ((e1.getX() - e2.getX()) < -100) {

                flag = -5;
                if (!isScrollable) {
                    hScrollView.smoothScrollBy(-(int) (singleWidth), 0);
                }

                return true;
            } else if ((e1.getX() - e2.getX()) > 100) {

                flag = 5;

                if (!isScrollable) {
                    hScrollView.smoothScrollBy((int) (singleWidth), 0);
                }

                return true;
            }
        } catch (Exception e) {

        }
        // Shorter flings, and any exception raised while reading the events, end here with false.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }


}
