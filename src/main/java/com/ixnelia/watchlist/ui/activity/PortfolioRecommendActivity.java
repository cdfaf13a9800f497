/*
 * Shows a pull-to-refresh list of recommended subjects. Each resume sends a "recommend" request
 * with the session attached, keeps at most five results, and hands the outcome to the main-thread
 * handler as a message code. The handler sets the blank view's image and text, pushes the subjects
 * Vector into the adapter, ends the refresh and stops the loading animation. onCreate must run its
 * setup steps in order, because the adapter, the empty view and the animation rely on fields
 * filled by earlier steps. Stopping the screen halts the animation and clears the pending list
 * task.
 */
package com.ixnelia.watchlist.ui.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.stockPickingService.RequestSubjectsList;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectsList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.stockselection.logic.StockSelectionLogic;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.module_watchlist.R;

import java.util.Vector;

import unnamed.RecommendAdapter;

/**
 * @Title: PortfolioRecommendActivity
 * @Description: 股票推荐页面
 */
public class PortfolioRecommendActivity extends MarketBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Holds the shown subjects. It is created empty in initSubjects before the adapter is built.
     * handleSubjects then refills it in place or replaces it with the response's Vector, and the
     * handler and the pull listener both read it.
     */
    public Vector subjects;
    public PullToRefreshListView listView;
    public ListView refreshableListView;
    public RecommendAdapter adapter;
    public View blankView;
    public ImageView blankImage, failImage;
    public TextView contentText;
    public LayoutInflater inflater;

    public RelativeLayout titleBar;
    public TextView statusBarView;

    public ImageButton titleLeftButton;

    public ImageView loadingView;

    /**
     * Created as a field on the main thread, so the no-argument Handler binds to that thread's
     * looper and every view change from a request result runs there. Codes: 0 after a successful
     * load, 1 after a failed one, 3 from a pull while items are already shown.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {


            switch (msg.what) {
                // Code 0 sets the "no recommendation" text even when items arrived, because the
                // blank view is only the list's empty view, registered in setupListView.
                case 0:
                    blankImage.setVisibility(View.VISIBLE);
                    failImage.setVisibility(View.GONE);
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(context.getResources().getString(R.string.mu_qing_meiyou_renhe_tuijian));
                    adapter.setItems(subjects);
                    listView.onRefreshComplete();
                    hideLoading();
                    break;
                case 1:
                    blankImage.setVisibility(View.GONE);
                    failImage.setVisibility(View.VISIBLE);
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
                    adapter.setItems(subjects);
                    listView.onRefreshComplete();
                    hideLoading();
                    break;
                // Unlike code 1, it leaves the adapter's items as they are and only shows the
                // error and ends the refresh.
                case 3:
                    blankImage.setVisibility(View.GONE);
                    failImage.setVisibility(View.VISIBLE);
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
                    listView.onRefreshComplete();
                    hideLoading();
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * 改变界面皮肤
     */
    private void changeViewSkin() {
    }

    /**
     * 初始化界面辅助类
     */
    private void init() {
        // Runs after setViews has found the list and loadingView; the loading drawable must be an
        // AnimationDrawable or the cast throws.
        setupListView();
        AnimationDrawable animationDraw = (AnimationDrawable) loadingView.getDrawable();
        animationDraw.start();
    }

    private void initBlankView() {
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        blankView = inflater.inflate(R.layout.base_request_blank_layout, null);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        contentText = (TextView) blankView.findViewById(R.id.tv_content);
        // All three parts start hidden, and the handler later reveals the text and one of the two
        // images.
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
        ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, contentText);
    }

    /**
     * 隐藏用户等待界面
     */
    private void hideLoading(){
        AnimationDrawable animationDraw = (AnimationDrawable) loadingView.getDrawable();
        animationDraw.stop();
        // INVISIBLE keeps the view's space in the layout.
        loadingView.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化控件
     */
    private void setViews(){
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        // With a translucent status bar, the spacer view takes the status bar's height so the
        // title bar sits below it; otherwise the spacer is removed.
        if(mTranslucent){
            ViewGroup.LayoutParams statusBarParams = statusBarView.getLayoutParams();
            statusBarParams.height = getStatusBarHeight();
        }else
            statusBarView.setVisibility(View.GONE);
        titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);
        listView = (PullToRefreshListView) findViewById(R.id.rtfl_lv);
        loadingView = (ImageView) findViewById(R.id.iv_loading);
    }

    /**
     * 初始化数据
     */
    private void initSubjects(){
        subjects = new Vector();
    }

    /**
     * 启动获取标的列表的任务
     */
    public final void loadSubjects() {
        RequestSubjectsList req = new RequestSubjectsList();
        // putSession returns the request to use, so its result replaces req before the type is
        // set.
        req = JybApiUtils.putSession(context, req);
        req.m_type = "recommend";
        StockSelectionLogic.getInstance(this).querySubjectsList(req, new ReqCallBack() {
            public void success(Response res) {
                handleSubjects((ResponseSubjectsList) res);
            }


            @Override
            public void fail(Response res) {
                // The toast shows the response's message, and code 1 then shows the network error
                // text and ends any running refresh.
                JToast.toast(PortfolioRecommendActivity.this, res.m_msg);
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }

        });

    }

    /**
     * 处理返回数据，最多保留前 5 条
     * @param res
     */
    private void handleSubjects(ResponseSubjectsList res) {
        // Example: 8 results keep items 0 to 4 in the existing Vector. 3 results make subjects the
        // response's own Vector, which reaches the adapter through setItems in the handler.
        if (res.m_subjects.size() > 5) {
            subjects.clear();
            for (int i = 0; i < 5; i++) {
                subjects.add(res.m_subjects.get(i));
            }
        } else {
            subjects = res.m_subjects;
        }
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portfolio_activity_recommend);
        // The blank view and the empty subjects Vector must exist before init builds the adapter
        // and sets the empty view. setViews must also find the list and loading view before init
        // runs.
        initBlankView();
        setTitleBackPress();
        setStatusBarTheme();
        initSubjects();
        setViews();
        changeViewSkin();
        setListeners();
        init();
        setStatusBarTheme();
    }

    /**
     * 设置监听事件
     */
    private void setListeners(){
        titleLeftButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first one after onCreate, sends a new request.
        loadSubjects();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideLoading();
        // Stops the loading animation and asks the logic singleton to clear its list task while
        // the screen is not visible.
        StockSelectionLogic.getInstance(this).SubjectsListTaskClear();
    }

    public final void setupListView() {
        adapter = new RecommendAdapter(this, subjects);
        View head = View.inflate(this, R.layout.portfolio_recommend_headview, null);


        refreshableListView = listView.getRefreshableView();
        refreshableListView.setFooterDividersEnabled(false);
        refreshableListView.setHeaderDividersEnabled(false);

        // The header is added before setAdapter, so it sits above the adapter's rows.
        refreshableListView.addHeaderView(head);
        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull only requests again when nothing is loaded; otherwise it answers with
                // code 3 and keeps the current items.
                if (subjects.size() > 0) {
                    handler.sendEmptyMessage(3);
                } else
                    loadSubjects();
            }
        });

        listView.setOnItemClickListener(this);
        // Registered here, the blank view shows only while the adapter is empty.
        listView.setEmptyView(blankView);
    }

    @Override
    public void onClick(View v) {
        // The title bar's back button is the only view given this listener, so a click on it
        // closes the screen.
        if (v.getId() == R.id.ib_title_left) {
            finish();
        }
    }


    /**
     * Registered on the list in setupListView; positions it receives count the header row added
     * there.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
    }
}
