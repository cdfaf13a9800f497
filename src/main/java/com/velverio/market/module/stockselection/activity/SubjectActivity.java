/*
 * Shows one stock-picking subject as a scrolling list: a header with title, time, up to five tags,
 * an introduction, a foldable stock list and a hot-comment section, followed by the regular
 * comments and a load-more footer. At the bottom, a share/collect/comment tab bar trades places
 * with a text-input bar. onCreate must find every view before the skin, listeners and collect
 * state are applied. Each onResume fires three requests: the subject detail, the user's collected
 * subjects and the first page of comments. Their callbacks write into shared fields (mSubject, the
 * comment vectors, the collect flag) through the static accessors and then redraw. Posting or
 * replying to a comment reloads all three.
 */
package com.velverio.market.module.stockselection.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.stockPickingService.CommentExtInList;
import com.evdevan.comm.service.stockPickingService.RequestMarkSubject;
import com.evdevan.comm.service.stockPickingService.RequestPostReplyComment;
import com.evdevan.comm.service.stockPickingService.RequestPostSubjectComment;
import com.evdevan.comm.service.stockPickingService.RequestSubject;
import com.evdevan.comm.service.stockPickingService.RequestSubjectComments;
import com.evdevan.comm.service.stockPickingService.ResponsePostSubjectComment;
import com.evdevan.comm.service.stockPickingService.ResponseSubject;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectComments;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectsList;
import com.evdevan.comm.service.stockPickingService.StockInSubject;
import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.BackEditText;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;
import com.velverio.market.module.stockselection.adapter.SubjectCommentAdapter;
import com.velverio.market.module.stockselection.adapter.SubjectStocksAdapter;
import com.velverio.market.module.stockselection.logic.ClickUtils;
import com.velverio.market.module.stockselection.logic.StockSelectionLogic;
import com.velverio.market.module.stockselection.view.ShowHideHeaderView;
import com.velverio.market.view.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashSet;
import java.util.Vector;

import unnamed.MarketTabConfig;

/**
 * 精彩主题详情页
 */
@SuppressWarnings("unchecked")
public class SubjectActivity extends MarketBaseActivity implements View.OnClickListener, SubjectCommentAdapter.onSubjectAcitvityClickListener {
    private static final String TAG = "SubjectActivity";
    private FrameLayout mMainContainer;
    private ImageButton mIbBack;
    /**
     * Pull-to-refresh wrapper around the comment list; every subject and comment callback calls
     * finishRefresh on it, whether the request succeeded or failed.
     */
    private SmartRefreshLayout mPullRefreshListView;
    /**
     * The list that holds everything on screen: the inflated subject header is its header view,
     * the load-more layout is its footer, and mSubjectCommentAdapter supplies the regular comment
     * rows between them.
     */
    private ListView lv_sbject_recoment_listview;
    private ListView mLvComments;
    private RelativeLayout rl_content;
    private RelativeLayout rl_title;
    // 分享与点赞
    private RadioGroup mRgTab;
    private RadioButton mRbSubjectShare;
    private RadioButton mRbSubjectCollect;
    private RadioButton mRbSubjectComment;
    //气泡
    private BackEditText news_common_editext;
    private Button news_common_button;
    private LinearLayout news_common_layout;
    private InputMethodManager imm;
    private RelativeLayout head_rl_content;
    private RelativeLayout rl_bar;
    private TextView text_bar, jcpl;
    //base_view
    private TextView divider1, divider2, divider4, divider5, divider6, tv_1, suspensionText;
    private View divider3;
    private TextView tv_stock_name, tv_zdf, tv_price;

    private TextView mTvStatusBar;
    private View mFooterLayout;
    private LinearLayout ll_bar;
    /**
     * Time in milliseconds of the last share click that was let through; onClick ignores share
     * clicks that come within 1200 ms of it.
     */
    private long oldtime;
    private int thisCommonType;

    // 头布局
    private TextView mTvTile, mTvTime, mWonderfulCommentsNum, subject_detail_tv_stocks_count_title, subject_detail_tv_stocks_refresh_time_title, subject_detail_tv_stocks_count;
    private FlowLayout mLlLabelContainner;
    private LinearLayout mLlIntroduction;
    /**
     * Five fixed tag slots in the header; refreshUI fills them from mSubject.m_tags in order, and
     * onClick maps slot i back to m_tags.get(i).
     */
    private TextView[] mTvLabel = new TextView[5];
    private TextView mTvIntroduction;
    private TextView mTvRoadShow, mTvStockRefreshTime, mTvTotalStockCount;
    private LinearLayout mLlStocks;

    /**
     * Static accessors like this one let the anonymous request callbacks reach instance state
     * through SubjectActivity.this; they only read or write the field.
     */
    public static SubjectCommentAdapter getHotCommentAdapter(SubjectActivity e) {
        return e.mSubjectHotCommentAdapter;
    }

    public static TextView getWonderfulCommentsNum(SubjectActivity e) {
        return e.mWonderfulCommentsNum;
    }

    public static Button getNewsCommonButton(SubjectActivity e) {
        return e.news_common_button;
    }

    public static BackEditText getNewsCommonEditext(SubjectActivity e) {
        return e.news_common_editext;
    }

    public static LinearLayout getNewsCommonLayout(SubjectActivity e) {
        return e.news_common_layout;
    }

    //数据没加载出来
    private TextView pulldown_footer_text;
    private ProgressBar pulldown_footer_loading;
    private TextView TvMessage;
    private ImageView blankImage;
    private ImageView failImage;
    private View blankView;
    private LayoutInflater inflater;
    private LinearLayout text_hk_market_rule_view_laout;

    private ShowHideHeaderView mShowHideHeaderView;

    /**
     * Cleared by both the success and the fail path of the comment request, so only the first
     * response after onResume counts as a first load.
     */
    public static void setFirstInComment(SubjectActivity e, boolean b) {
        e.isFirstInComment = b;
    }

    public static TextView getTvMessage(SubjectActivity e) {
        return e.TvMessage;
    }

    public static ImageView getBlankImage(SubjectActivity e) {
        return e.blankImage;
    }

    /**
     * Starts as an empty subject, is replaced by the intent extra in handleIntent and again, as a
     * whole, by each successful subject-detail response, so it must not be cached elsewhere.
     */
    private SubjectInList mSubject = new SubjectInList();
    /**
     * Used only as a row factory: updateStockList asks it for one view per stock and adds each
     * view to mLlStocks itself.
     */
    private SubjectStocksAdapter mSubjectStocksAdapter;
    /**
     * Kept so that singleToast can cancel the previous collect toast before showing the next one;
     * otherwise quick toggles would queue toasts.
     */
    Toast toast = null; //自定义一个 toast 对象
    private String comment;

    private ImageView mIvLoading;

    public static void setHotCommentAdapter(SubjectActivity e,
                                            SubjectCommentAdapter e2) {
        e.mSubjectHotCommentAdapter = e2;
    }

    public static InputMethodManager getImm(SubjectActivity e) {
        return e.imm;
    }

    /**
     * True after a tap on a comment's reply action, false after a tap on the comment tab; it
     * selects execReplyComment or execPostComment and the input hint.
     */
    private boolean isReplyOther;// 是否回复用户
    /**
     * The reply target (message id, user id, user name) saved by onClickSubjectAcitvityCallBack;
     * it is copied into RequestPostReplyComment and the name is shown in the hint.
     */
    private String mStrMid2;
    private String mIntUID2;
    private String mStrUNM2;
    /**
     * Adapter of the main list; it is built over mComments, the non-hot comments, so changes to
     * that vector show after notifyDataSetChanged.
     */
    private SubjectCommentAdapter mSubjectCommentAdapter;
    /**
     * Rebuilt each time a comment page brings hot comments; it only produces the row views added
     * by hand to mLlHotComment and never backs a ListView.
     */
    private SubjectCommentAdapter mSubjectHotCommentAdapter;

    public static void reloadMySubjects(SubjectActivity e) {
        e.execMySubjects();
    }

    public static boolean isFirstInComment(SubjectActivity e) {
        return e.isFirstInComment;
    }

    /**
     * 改变皮肤
     */
    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(head_rl_content, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rl_content, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mPullRefreshListView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(mTvTile, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(subject_detail_tv_stocks_count_title, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(subject_detail_tv_stocks_count, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(mWonderfulCommentsNum, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(jcpl, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(mTvTime, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(mTvLabel[0], BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(mTvLabel[1], BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(mTvLabel[2], BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(mTvLabel[3], BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(mTvLabel[4], BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(mTvIntroduction, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(mTvRoadShow, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(mTvStockRefreshTime, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(subject_detail_tv_stocks_refresh_time_title, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(tv_stock_name, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(tv_zdf, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(tv_price, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(suspensionText, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseDividerColor(divider1, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider2, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider3, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider4, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider5, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider6, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(tv_1, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance(context).setBaseBarColor(news_common_layout, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(rl_bar, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(text_bar, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(ll_bar, MarketTabConfig.isNightSkin);

        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor_0f131d(mRgTab, MarketTabConfig.isNightSkin);

        ColorStateList colorSubject = context.getResources().getColorStateList(R.color.jyb_base_color_333);
        ColorStateList colorSubject_night = context.getResources().getColorStateList(R.color.night_base_text_color_666);

        // The night branch replaces the status bar, the tab text colors and icons, and the input
        // background, hint and text colors. The light branch only resets the tab text colors and
        // the input icon, leaving the rest to the layout defaults.
        if (MarketTabConfig.isNightSkin) {
            //设置标题颜色
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, mTvStatusBar);

            //设置底部区域
            mRbSubjectShare.setTextColor(colorSubject_night);
            mRbSubjectComment.setTextColor(colorSubject_night);
            mRbSubjectCollect.setTextColor(colorSubject_night);
            mRbSubjectShare.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.night_stock_share_icon), null, null);
            mRbSubjectCollect.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.night_collect_tab), null, null);
            mRbSubjectComment.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.night_stock_comment_icon), null, null);
            //发表状态
            news_common_editext.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.night_discuss_common_bg));
            news_common_editext.setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.night_market_icon_stock_discuss_wirte_comment), null, null, null);
            int night_base_text_color_666 = context.getResources().getColor(R.color.night_base_text_color_666);
            news_common_editext.setHintTextColor(night_base_text_color_666);
            news_common_editext.setTextColor(context.getResources().getColor(R.color.night_base_text_color_333));
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, mTvStatusBar);
            //设置底部区域
            mRbSubjectShare.setTextColor(colorSubject);
            mRbSubjectComment.setTextColor(colorSubject);
            mRbSubjectCollect.setTextColor(colorSubject);
            //发表状态
            news_common_editext.setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.market_icon_stock_discuss_wirte_comment), null, null, null);
        }
    }

    public static ListView getCommentListView(SubjectActivity e) {
        return e.lv_sbject_recoment_listview;
    }

    /**
     * 标记/取消精彩主题
     *
     * @param req
     */
    private void execMarkSubject(RequestMarkSubject req) {
        // 发送请求
        StockSelectionLogic.getInstance(this).markSubject(context, req, new ReqCallBack<Response>() {

            // One toast at a time: cancelling the previous one keeps fast collect/uncollect taps
            // from stacking messages.
            private void singleToast(Response response) {
                if (null != toast) {
                    toast.cancel();
                }
                toast = Toast.makeText(getApplicationContext(), response.m_msg,
                        Toast.LENGTH_SHORT);
                toast.show();
            }

            @Override
            public void success(Response response) {
                switch (req.m_operType) {
                    case 1:// 收藏
                        applyUserCollected(SubjectActivity.this, true);
                        singleToast(response);
                        break;
                    case 0:// 取消收藏
                        applyUserCollected(SubjectActivity.this, false);
                        singleToast(response);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void fail(Response response) {
                // Other failure codes, and this code outside isTradeBook, leave the button as it
                // was before the tap.
                if (response.m_result == -1000 && MarketApplication.isTradeBook()) {// 交易宝session校验失败
                    BaseRouteConfig.startLoginActivity(4);
                }
            }
        });
    }

    /**
     * 从服务器获取我的主题列表数据并与本地数据比对
     */
    private void execMySubjects() {
        RequestSmart req = new RequestSmart();
        RequestSmart req2 = JybApiUtils.putSession(context, req);

        StockSelectionLogic logic = StockSelectionLogic.getInstance(this);
        logic.queryMySubjects(req2, new ReqCallBack<ResponseSubjectsList>() {

            @Override
            public void success(ResponseSubjectsList response) {
                // Without a serial there is nothing to match, so the state set by setBase stays.
                if (TextUtils.isEmpty(getSubject(SubjectActivity.this).m_serialno)) {
                    return;
                }
                boolean bIn = false;
                for (SubjectInList sj : response.m_subjects) {
                    if (sj.m_serialno.equals(getSubject(SubjectActivity.this).m_serialno)) {
                        applyUserCollected(SubjectActivity.this, true);
                        bIn = true;
                        break;
                    }
                }
                if (!bIn) {
                    applyUserCollected(SubjectActivity.this, false);
                }
            }

            @Override
            public void fail(Response response) {
                // Session errors are acted on only while the page is in the foreground, so a late
                // reply after leaving the page does nothing.
                if (isPageResumed())
                    handleInValidSessionError(response.m_result);
            }
        });
    }

    /**
     * Set by textNumIsOver and reset only by the button of its dialog, so the post and reply
     * methods stop as long as that dialog has not been confirmed.
     */
    private boolean isTextNumOver = false;

    /**
     * 提交评论
     *
     * @param m_dstr
     */

    private void execPostComment(String m_dstr) {
        textNumIsOver(m_dstr); //判断评论字数
        if (isTextNumOver) {
            news_common_button.setClickable(true);
            return;
        }
        RequestPostSubjectComment req = new RequestPostSubjectComment();
        // The subject serial goes in m_code; the reply request below uses the same field.
        req.m_code = mSubject.m_serialno;
        req.m_dstr = m_dstr;
        JybApiUtils.putSession(context, req);

        StockSelectionLogic logic = StockSelectionLogic.getInstance(this);
        logic.postComment(req, new ReqCallBack<ResponsePostSubjectComment>() {
            @Override
            public void success(ResponsePostSubjectComment response) {
                JToast.toast(SubjectActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_SUCCESS);
                getNewsCommonButton(SubjectActivity.this).setClickable(true);
                // After a post the header, the collect state and the first comment page are
                // fetched again; the empty cursor makes execReqSubjectComments clear mComments
                // first, so the new comment is not appended after a stale list.
                reloadSubject(SubjectActivity.this);
                reloadMySubjects(SubjectActivity.this);
                reloadSubjectComments(SubjectActivity.this, "");
            }

            @Override
            public void fail(Response response) {
                // A failed post only re-enables the button and shows nothing.
                getNewsCommonButton(SubjectActivity.this).setClickable(true);
            }
        });
    }

    /**
     * 回复主题评论
     *
     * @param m_dstr
     */
    private void execReplyComment(String m_dstr) {
        // Same length gate and button handling as execPostComment, but the request also carries
        // the target saved by onClickSubjectAcitvityCallBack.
        textNumIsOver(m_dstr);
        if (isTextNumOver) {
            news_common_button.setClickable(true);
            return;
        }
        RequestPostReplyComment req = new RequestPostReplyComment();

        req.m_code = mSubject.m_serialno;
        req.m_dstr = m_dstr;
        req.m_mid2 = mStrMid2;
        req.m_uid2 = mIntUID2;
        req.m_unm2 = mStrUNM2;
        JybApiUtils.putSession(context, req);
        StockSelectionLogic logic = StockSelectionLogic.getInstance(this);
        logic.ReplyComment(req, new ReqCallBack<ResponsePostSubjectComment>() {
            @Override
            public void success(ResponsePostSubjectComment response) {
                getNewsCommonButton(SubjectActivity.this).setClickable(true);
                JToast.toast(SubjectActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_SUCCESS);
                reloadSubject(SubjectActivity.this);
                reloadMySubjects(SubjectActivity.this);
                reloadSubjectComments(SubjectActivity.this, "");
            }

            @Override
            public void fail(Response response) {
                // The failure toast joins a fixed text, the numeric result code and the server
                // message, in that order.
                JToast.toast(SubjectActivity.this, context.getResources().getString(R.string.huifu_pinglu_shibai)
                        + String.valueOf(response.m_result) + response.m_msg);
                getNewsCommonButton(SubjectActivity.this).setClickable(true);
            }
        });
    }

    /**
     * 标记：是否是刚进入页面
     */
    private boolean isFirstInForStock = true;

    /**
     * Created with the thread that builds the activity; posting to it runs the finishRefresh and
     * finishLoadMore calls on a later turn of that thread's loop.
     */
    Handler mHandler = new Handler();

    /**
     * Set in handleIntent; execReqSubjectComments uses it directly, so comments cannot be
     * requested before onCreate has run.
     */
    StockSelectionLogic mLogic;

    /**
     * 精彩主题详情
     */
    private void execReqSubject() {
        // Only the first load hides the page behind the loading image; later reloads update the
        // page while it stays visible.
        if (isFirstInForStock) {
            showLoading();
        }
        RequestSubject req = new RequestSubject();
        RequestSubject req2 = JybApiUtils.putSession(context, req);

        req2.m_serialno = mSubject.m_serialno;

        StockSelectionLogic logic = StockSelectionLogic.getInstance(this);
        logic.querySubject(req2, new ReqCallBack<ResponseSubject>() {
            @Override
            public void success(ResponseSubject response) {
                // The whole subject is replaced by the server copy, so later requests and clicks
                // use the serial, tags, stocks and video link of the response.
                setSubject(SubjectActivity.this, response.m_subject);
                endLoading();
                refreshUi(SubjectActivity.this);
            }

            @Override
            public void fail(Response response) {
                endLoading();
                getPullRefreshListView(SubjectActivity.this).finishRefresh();
                // This result code gets its own dialog whose only button finishes the activity;
                // all other codes go to the session handler.
                if (response.m_result == -200103) {
                    Dialog ethDialog = new AlertDialog.Builder(SubjectActivity.this)
                            .setMessage(context.getResources().getString(R.string.gaiticai_yibei_shanchu))
                            .setIcon(R.drawable.ixnelia_icon)
                            .setPositiveButton(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_ENSURE, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).create();
                    // The dialog is not shown when the activity is already finishing.
                    if (!isFinishing())
                        ethDialog.show();
                } else {
                    if (isPageResumed())
                        handleInValidSessionError(response.m_result);
                }
            }
        });
    }

    /**
     * Set true by onResume just before it asks for the first page; it lets upDateCommentsUI run on
     * an empty first response, so the hot section and the count are redrawn for a subject without
     * comments.
     */
    private boolean isFirstInComment = false;

    /**
     * 精彩评论列表
     */
    private void execReqSubjectComments(String m_mid) {
        if (TextUtils.isEmpty(m_mid)) {
            // Only the regular list is cleared on a first-page load; mHotCommentList,
            // hotRecommends and mResultComment_content_all keep their entries across reloads, and
            // hotRecommends keeps a hot comment from being added to the hot list twice.
            mComments.clear();
        }
        RequestSubjectComments req = new RequestSubjectComments();
        RequestSubjectComments req2 = JybApiUtils.putSession(context, req);
        req2.m_serialno = mSubject.m_serialno;
        // The comment query is keyed by both the serial and the type of the current subject.
        req2.m_type = mSubject.m_type;
        req2.m_mid = m_mid;
        mLogic.querySubjectComments(req2, new ReqCallBack<ResponseSubjectComments>() {
            @Override
            public void fail(Response response) {
                // On failure the footer shows the error text and the blank view switches to its
                // fail image and message.
                JToast.toast(SubjectActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR);
                getPullRefreshListView(SubjectActivity.this).finishRefresh();
                setFirstInComment(SubjectActivity.this, false);
                showLoadingErrorState(SubjectActivity.this);
                getBlankView(SubjectActivity.this).setVisibility(View.VISIBLE);
                getBlankImage(SubjectActivity.this).setVisibility(View.GONE);
                getFailImage(SubjectActivity.this).setVisibility(View.VISIBLE);
                getTvMessage(SubjectActivity.this).setVisibility(View.VISIBLE);
                getTvMessage(SubjectActivity.this).setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
            }

            @Override
            public void success(ResponseSubjectComments response) {
                //获取全部评论列表
                getResultComments(SubjectActivity.this).clear();
                getResultComments(SubjectActivity.this).addAll(response.m_comments);
                getResultCommentContentAll(SubjectActivity.this).addAll(response.m_comments);
                // An empty page means there is nothing more to load, so the footer switches to the
                // all-shown text.
                if (response.m_comments.size() == 0) {
                    showDataCompleteState(SubjectActivity.this);
                }
                getPullRefreshListView(SubjectActivity.this).finishRefresh();

                upDateCommentsUI(response);

                setFirstInComment(SubjectActivity.this, false);
                getBlankView(SubjectActivity.this).setVisibility(View.GONE);
            }

            /**根据数据更新评论界面*/
            private void upDateCommentsUI(ResponseSubjectComments response) {
                if (response.m_comments.size() > 0 || isFirstInComment(SubjectActivity.this)) {
                    for (CommentExtInList comment : response.m_comments) {
                        if (comment.m_hotspots == 1 && !getHotRecommends(SubjectActivity.this).contains(comment.m_serialno)) {
                            getHotCommentList(SubjectActivity.this).add(comment);
                            getResultCommentContentAll(SubjectActivity.this).add(comment);
                            getHotRecommends(SubjectActivity.this).add(comment.m_serialno);
                        }
                        if (comment.m_hotspots != 1 && !getHotRecommends(SubjectActivity.this).contains(comment.m_serialno)) {
                            getComments(SubjectActivity.this).add(comment);
                        }
                    }
                    // The hot section is rebuilt from scratch: old rows are removed, a new adapter
                    // is made over the whole hot list, and each row is inflated by getView and
                    // added. The reply listener is set here so that replies from hot rows reach
                    // the same callback as replies from the main list.
                    if (getHotCommentList(SubjectActivity.this).size() > 0) {
                        getHotCommentLayout(SubjectActivity.this).removeAllViews();
                        setHotCommentAdapter(SubjectActivity.this, new SubjectCommentAdapter(
                                SubjectActivity.this, getHotCommentList(SubjectActivity.this)));
                        getHotCommentAdapter(SubjectActivity.this).setSubjectId(getSubject(SubjectActivity.this).m_serialno);
                        getHotCommentAdapter(SubjectActivity.this).setOnSubjectAcitvityClickListener(SubjectActivity.this);
                        for (int i = 0; i < getHotCommentList(SubjectActivity.this).size(); i++) {
                            CommentExtInList comment = (CommentExtInList) getHotCommentList(SubjectActivity.this).get(i);

                            View child = getHotCommentAdapter(SubjectActivity.this)
                                    .getView(comment, i, null, null);
                            getHotCommentLayout(SubjectActivity.this).addView(child);

                        }
                        // The last hot row has its divider hidden so that the section does not end
                        // with a divider line; the child-count check guards the index.
                        if (getHotCommentLayout(SubjectActivity.this).getChildCount() > 0) {
                            getHotCommentLayout(SubjectActivity.this).getChildAt(getHotCommentLayout(SubjectActivity.this).getChildCount() - 1)
                                    .findViewById(R.id.subject_comment_item_divider).setVisibility(View.GONE);
                        }
                        getHotCommentContainer(SubjectActivity.this).setVisibility(View.VISIBLE);
                    } else {
                        getHotCommentContainer(SubjectActivity.this).setVisibility(View.GONE);
                    }
                    getSubjectCommentAdapter(SubjectActivity.this).setSubjectId(getSubject(SubjectActivity.this).m_serialno);
                    getSubjectCommentAdapter(SubjectActivity.this).setDatas(getComments(SubjectActivity.this));
                    getSubjectCommentAdapter(SubjectActivity.this).notifyDataSetChanged();
                    // The count shows the server total, not the number of comments held locally.
                    getWonderfulCommentsNum(SubjectActivity.this).setText(String.valueOf(response.m_total));

                    // When the first item of the main adapter has the serial "false123", the list
                    // gets a bottom padding of -130; onPause puts the padding back to 0.
                    CommentExtInList  comment = (CommentExtInList) getSubjectCommentAdapter(
                            SubjectActivity.this).getItem(0);
                    if (comment != null
                            && comment.m_serialno.equals("false123")) {
                        getCommentListView(SubjectActivity.this).setPadding(0, 0, 0, -130);
                    }

                }
            }
        });
    }

    /**
     * Regular (non-hot) comments shown by the main list; the same vector instance is handed to the
     * adapter in setView and again through setDatas.
     */
    private Vector<CommentExtInList> mComments = new Vector<CommentExtInList>();
    /**
     * Serials of the comments the user has liked in this subject; it is loaded in setBase and
     * saved again in full on every add or remove.
     */
    public HashSet<String> mListUserPraised = new HashSet<>();

    private  Vector<CommentExtInList> mResultComments = new Vector<>();
    private   Vector<CommentExtInList> mResultComment_content_all = new Vector<CommentExtInList>();
    private Vector<CommentExtInList> mHotCommentList = new Vector<>();
    public static Vector getComments(SubjectActivity e) {
        return e.mComments;
    }

    public static void reloadSubject(SubjectActivity e) {
        e.execReqSubject();
    }

    public static void reloadSubjectComments(SubjectActivity e, String m_mid) {
        e.execReqSubjectComments(m_mid);
    }

    /**
     * Back only finishes the page when the input bar is hidden and the tab bar is shown; in any
     * other state this method does nothing.
     */
    private void handleBackPressed() {
        if (news_common_layout.getVisibility() == View.GONE
                && mRgTab.getVisibility() == View.VISIBLE)
            finish();
    }

    private void handleIntent() {
        // Reads the extra that intentMe stores under "SubjectInList"; a missing extra becomes an
        // empty subject, so later field reads do not hit a null object.
        mSubject = (SubjectInList) getIntent()
                .getSerializableExtra("SubjectInList");
        if (mSubject == null) {
            mSubject = new SubjectInList();
        }

        mLogic = StockSelectionLogic.getInstance(this);
    }

    /**
     * Does nothing unless the input bar is visible; otherwise it hides the keyboard using the
     * given view's window, brings the tab bar back and clears the typed text.
     */
    private void hideCommonLayoutAndShowRadiogroup(View v) {
        if (news_common_layout.getVisibility() == View.VISIBLE) {
            news_common_layout.setVisibility(View.GONE);

            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

            mRgTab.setVisibility(View.VISIBLE);

            news_common_editext.setText("");
        }
    }

    public static View getBlankView(SubjectActivity e) {
        return e.blankView;
    }

    public static ImageView getFailImage(SubjectActivity e) {
        return e.failImage;
    }

    /**
     * Also sets the inflater that initLoadMoreFooterView uses, so it has to run first in onCreate.
     */
    private void initBlankView() {
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        blankView = inflater.inflate(R.layout.base_request_blank_layout, null);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        TvMessage = (TextView) blankView.findViewById(R.id.tv_content);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        TvMessage.setVisibility(View.GONE);
        ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, TvMessage);
    }

    /**
     * The footer starts with no text and a hidden spinner; the load-state methods below change it
     * later, and setView adds it to the list.
     */
    private void initLoadMoreFooterView() {
        mFooterLayout = inflater.inflate(R.layout.pull_to_load_footer, null);
        pulldown_footer_text = (TextView) mFooterLayout.findViewById(R.id.pull_to_load_footer_hint_textview);
        pulldown_footer_loading = (ProgressBar) mFooterLayout.findViewById(R.id.pull_to_load_footer_progressbar);
        pulldown_footer_text.setText("");
        pulldown_footer_loading.setVisibility(View.GONE);
    }

    public static void intentMe(Context ctx, SubjectInList subject) {
        Intent intent = new Intent(ctx, SubjectActivity.class);
        intent.putExtra("SubjectInList", subject);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(ctx instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /**
     * Its size is what isAnoymousInCollection compares against 24.
     */
    private HashSet<String> myCollectionSubjects = new HashSet<>();
    /**
     * Serials of the hot comments already placed in the hot section; upDateCommentsUI reads it to
     * skip duplicates and to keep former hot comments out of the regular list.
     */
    private HashSet<String> hotRecommends = new HashSet<>();

    /**
     * Prompts login when the user is anonymous, the current subject is collected and more than 24
     * subjects are held (25 or more). Confirming opens login only under isTradeBook; cancelling
     * does nothing.
     */
    private void isAnoymousInCollection() {
        if (isAnonymous() && isMyFavor
                && myCollectionSubjects.size() > 24) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(context.getResources().getString(R.string.person_login));
            builder.setMessage(context.getResources().getString(R.string.weidenglu_shoucangshuliang_tishi));
            builder.setPositiveButton(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_ENSURE, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // 去登录
                    if (MarketApplication.isTradeBook()) {
                        BaseRouteConfig.startLoginActivity(4);
                    }
                }
            });
            builder.setNegativeButton(context.getString(R.string.base_cancle), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        }
    }

    /**
     * Mirrors the collect button and is set only by setIsUserCollected; onClick reads it to choose
     * add or remove and operation type 0 or 1.
     */
    private boolean isMyFavor = false;

    public static LinearLayout getHotCommentLayout(SubjectActivity e) {
        return e.mLlHotComment;
    }

    public static void dispatchBackPressed(SubjectActivity subjectActivity) {
        subjectActivity.handleBackPressed();
    }

    /**
     * mLlHotCommentContainer is the whole hot section whose visibility is toggled; mLlHotComment
     * is the inner layout that holds the hot rows.
     */
    private LinearLayout mLlHotCommentContainer;
    private LinearLayout mLlHotComment;

    public static LinearLayout getHotCommentContainer(SubjectActivity e) {
        return e.mLlHotCommentContainer;
    }

    /**
     * 已显示全部评论
     */
    private void loadDataCompleteState() {
        pulldown_footer_text.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).YI_XIAN_SHI_QUAN_BU_PL);
        pulldown_footer_loading.setVisibility(View.GONE);
    }

    /**
     * 暂无评论
     */
    private void loadDataWhithNoData() {
        pulldown_footer_text.setText(context.getResources().getString(R.string.zan_wu_renhe_pinglun));
        pulldown_footer_loading.setVisibility(View.GONE);
    }

    /**
     * 加载失败时的底部显示
     */
    private void loadingDataErroState() {
        // Unlike the complete and no-data states, this one also makes the footer visible.
        pulldown_footer_text.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR4);
        mFooterLayout.setVisibility(View.VISIBLE);
        pulldown_footer_loading.setVisibility(View.GONE);
    }

    /**
     * 加载更多活动内容
     * 显示加载更多控件（向上拉动）
     */
    private void loadingMoreDataState() {
        // Shows the footer with the spinner running while the next comment page is requested.
        pulldown_footer_text.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
        mFooterLayout.setVisibility(View.VISIBLE);
        pulldown_footer_loading.setVisibility(View.VISIBLE);
    }

    public static void showDataCompleteState(SubjectActivity e) {
        e.loadDataCompleteState();
    }

    public static void showLoadingErrorState(SubjectActivity e) {
        e.loadingDataErroState();
    }

    public static void refreshUi(SubjectActivity e) {
        e.refreshUI();
    }

    public static void applyUserCollected(SubjectActivity e, boolean isCollected) {
        e.setIsUserCollected(isCollected);
    }

    /**
     * False shows the first three stocks with the check-all label; true shows every stock with the
     * other label. Only ShowAndHideStocks flips it.
     */
    private boolean isFolded = false;

    // ---------------------------------------------------------------------------

    private void refreshUI() {
        // Writes the header fields from mSubject. The count label shows the server's m_stockcount,
        // while the fold toggle depends on how many stocks the list actually holds.
        mPullRefreshListView.finishRefresh();
        mTvRoadShow.setText(mSubject.m_title);
        mTvTime.setText(mSubject.m_ptime);
        mTvTile.setText(mSubject.m_name);
        mTvIntroduction.setText(mSubject.m_desc);
        mTvTotalStockCount.setText(mSubject.m_stockcount + "");
        mTvStockRefreshTime.setText(mSubject.m_ptime);
        // With three stocks or fewer the three-row list already shows them all, so the toggle is
        // hidden.
        if (mSubject.m_stocks.size() <= 3) {
            mShowHideHeaderView.setVisibility(View.GONE);
        } else {
            mShowHideHeaderView.setVisibility(View.VISIBLE);

        }


        //标签相关
        for (int i = 0; i < 5; i++) {
            mTvLabel[i].setText("");
            mTvLabel[i].setVisibility(View.GONE);
        }

        for (int i = 0; i < mSubject.m_tags.size(); i++) {
            if (i > 4) {
                break;
            }
            mTvLabel[i].setVisibility(View.VISIBLE);
            mTvLabel[i].setText(mSubject.m_tags.get(i).m_name);
        }

        // The first load always shows three rows. Later loads keep the user's fold choice: three
        // rows when not expanded, all rows when expanded. With three stocks or fewer, the stock
        // list is left as it was and only the toggle is hidden.
        if (isFirstInForStock) {
            updateStockList(mLlStocks, mSubject.m_stocks, 3);
        } else {
            if (!isFolded) {
                if (mSubject.m_stocks.size() > 3) {
                    updateStockList(mLlStocks, mSubject.m_stocks, 3);
                } else {
                    mShowHideHeaderView.setVisibility(View.GONE);
                }
                mShowHideHeaderView.setText(context.getString(R.string.check_all_stock), false);
            } else {
                if (mSubject.m_stocks.size() > 3) {
                    updateStockList(mLlStocks, mSubject.m_stocks, mSubject.m_stocks.size());
                } else {
                    mShowHideHeaderView.setVisibility(View.GONE);
                }
                mShowHideHeaderView.setText(context.getString(R.string.shouji), false);
            }
        }
        if (null != mSubjectCommentAdapter) {
            mSubjectCommentAdapter.notifyDataSetChanged();
        }
        //视频链接
        if (mSubject.m_video.length() > 4) {
            if (mSubject.m_video.substring(0, 4).equals("http")) {
                mTvRoadShow.setVisibility(View.VISIBLE);
            } else {
                mTvRoadShow.setVisibility(View.GONE);
            }
        } else {
            mTvRoadShow.setVisibility(View.GONE);
        }
    }

    public static SmartRefreshLayout getPullRefreshListView(SubjectActivity e) {
        return e .mPullRefreshListView;
    }

    /**
     * 提交评论内容
     */
    private void sendComment(String s) {
        // An anonymous user gets the keyboard hidden and the login page under isTradeBook, and
        // nothing is sent. A logged-in user gets the button disabled, which blocks double
        // submission until a callback or the length check re-enables it, and then the chosen
        // request is sent.
        final int loginstate = JYB_User.getInstance(this).getInt("loginstate",
                JYB_AccountBase.US_ANONYMOUS);
        if (JYB_AccountBase.US_ANONYMOUS == loginstate) {
            if (MarketApplication.isTradeBook()) {
                if (imm.isActive())
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                BaseRouteConfig.startLoginActivity(4);
            }
        } else {
            news_common_button.setClickable(false);
            if (isReplyOther)
                execReplyComment(s);
            else
                execPostComment(s);
            // The input is closed right after the request goes out; the text has already been
            // passed as s, so clearing the field does not affect the request.
            hideCommonLayoutAndShowRadiogroup(news_common_editext);
        }
    }

    private void setBase() {
        // The collect state first comes from the local collection map; the execMySubjects call in
        // onResume later replaces it with the server's answer.
        if (mLogic.getLocalCollectionSubjects().containsKey(mSubject.m_serialno)) {
            setIsUserCollected(true);
        } else {
            setIsUserCollected(false);
        }

        mListUserPraised = mLogic.getUserPraised(mSubject.m_serialno);
    }

    /**
     * Besides the icon and text, this keeps isMyFavor in line with the button; the not-collected
     * icon also depends on the night-skin flag.
     */
    private void setIsUserCollected(boolean isCollected) {
        if (isCollected) {
            mRbSubjectCollect.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.subject_collect_focus, 0, 0);
            mRbSubjectCollect.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_COLLECT_ALREADY);
            isMyFavor = true;
        } else {
            if (MarketTabConfig.isNightSkin) {
                mRbSubjectCollect.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.night_collect_tab, 0, 0);
            } else {
                mRbSubjectCollect.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.subject_collect_normal, 0, 0);
            }
            mRbSubjectCollect.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_COLLECTING);
            isMyFavor = false;

        }
    }

    /**
     * Every clickable view shares this activity's onClick, which tells them apart by view id. The
     * back key on the input closes the bar and the keyboard without finishing the page.
     */
    private void setListenner() {

        mIbBack.setOnClickListener(this);
        mRbSubjectShare.setOnClickListener(this);
        mRbSubjectCollect.setOnClickListener(this);
        mRbSubjectComment.setOnClickListener(this);
        mShowHideHeaderView.setOnClickListener(this);
        mTvRoadShow.setOnClickListener(this);
        mTvLabel[0].setOnClickListener(this);
        mTvLabel[1].setOnClickListener(this);
        mTvLabel[2].setOnClickListener(this);
        mTvLabel[3].setOnClickListener(this);
        mTvLabel[4].setOnClickListener(this);
        news_common_button.setOnClickListener(this);
        // 监听软件盘的回退键
        news_common_editext.setBackListener(new BackEditText.BackListener() {
            @Override
            public void back(TextView textView) {
                getNewsCommonLayout(SubjectActivity.this).setVisibility(View.GONE);
                getRgTab(SubjectActivity.this).setVisibility(View.VISIBLE);
                getImm(SubjectActivity.this).hideSoftInputFromWindow(
                        getNewsCommonEditext(SubjectActivity.this)
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS); // 关闭软键盘
            }
        });

        mSubjectCommentAdapter
                .setOnSubjectAcitvityClickListener(this);
        //气泡
        Drawable hintIcon = null;
        if (MarketTabConfig.isNightSkin){
            hintIcon = getResources().getDrawable(
                    R.drawable.night_market_icon_stock_discuss_wirte_comment);
        }else{
            hintIcon = getResources().getDrawable(
                    R.drawable.market_icon_stock_discuss_wirte_comment);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // here once to the icon's minimum size.
        hintIcon.setBounds(0, 0, hintIcon.getMinimumWidth(),
                hintIcon.getMinimumHeight());
        final Drawable finalHintIcon = hintIcon;
        news_common_editext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 设置输入框图标消失
                if (count != 0)
                    news_common_editext.setCompoundDrawables(null, null, null, null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 设置输入框图标显示
                if (TextUtils.isEmpty(s))
                    news_common_editext.setCompoundDrawables(finalHintIcon, null, null, null);
            }
        });

    }

    /**
     * Finds the activity views, inflates the header and wires it, the adapter and the footer into
     * the list. The header is added before setAdapter, which older platform versions require.
     * mFooterLayout must already exist from initLoadMoreFooterView.
     */
    private void setView() {
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        news_common_layout = (LinearLayout) findViewById(R.id.news_common_layout);
        news_common_editext = (BackEditText) findViewById(R.id.news_common_editext);
        news_common_button = (Button) findViewById(R.id.news_common_button);
        imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        // When the window is translucent, the placeholder view takes the status-bar height so that
        // the title does not sit under the status bar.
        if (mTranslucent) {
            mTvStatusBar.getLayoutParams().height = getStatusBarHeight();
        } else {
            mTvStatusBar.setVisibility(View.GONE);
        }

        mIbBack = (ImageButton) findViewById(R.id.ib_title_left);

        // 主内容
        mMainContainer = (FrameLayout) findViewById(R.id.subject_activity_main);
        mPullRefreshListView = (SmartRefreshLayout) findViewById(R.id.lv_sbject_recoment);
        lv_sbject_recoment_listview = (ListView) findViewById(R.id.lv_sbject_recoment_listview);

        // 头布局
        View header = View.inflate(this,
                R.layout.subject_header_view, null);
        mTvTile = (TextView) header.findViewById(R.id.tv_selectionstock_subject_title);// 标题
        mTvTime = (TextView) header.findViewById(R.id.tv_selectionstock_subject_time);// 时间
        head_rl_content = (RelativeLayout) header.findViewById(R.id.head_rl_content);
        subject_detail_tv_stocks_count_title = (TextView) header.findViewById(R.id.subject_detail_tv_stocks_count_title);
        subject_detail_tv_stocks_refresh_time_title = (TextView) header.findViewById(R.id.subject_detail_tv_stocks_refresh_time_title);
        subject_detail_tv_stocks_count = (TextView) header.findViewById(R.id.subject_detail_tv_stocks_count);
        //标签区域的分隔符
        rl_bar = (RelativeLayout) header.findViewById(R.id.rl_bar);
        divider1 = (TextView) header.findViewById(R.id.divider1);
        divider2 = (TextView) header.findViewById(R.id.divider2);
        divider3 = header.findViewById(R.id.divider3);
        divider4 = (TextView) header.findViewById(R.id.divider4);
        divider5 = (TextView) header.findViewById(R.id.divider5);
        divider6 = (TextView) header.findViewById(R.id.divider6);
        tv_1 = (TextView) header.findViewById(R.id.tv_1);

        text_bar = (TextView) header.findViewById(R.id.text_bar);
        jcpl = (TextView) header.findViewById(R.id.jcpl);
        ll_bar = (LinearLayout) header.findViewById(R.id.ll_bar);
        tv_stock_name = (TextView) header.findViewById(R.id.tv_stock_name);
        tv_zdf = (TextView) header.findViewById(R.id.tv_zdf);
        tv_price = (TextView) header.findViewById(R.id.tv_price);

        mLlLabelContainner = (FlowLayout) header
                .findViewById(R.id.ll_selectionstock_subject_label_containner);
        mLlLabelContainner.mGravite = 0;
        mTvLabel[0] = (TextView) header
                .findViewById(R.id.tv_selectionstock_subject_label_0);
        mTvLabel[1] = (TextView) header
                .findViewById(R.id.tv_selectionstock_subject_label_1);
        mTvLabel[2] = (TextView) header
                .findViewById(R.id.tv_selectionstock_subject_label_2);
        mTvLabel[3] = (TextView) header
                .findViewById(R.id.tv_selectionstock_subject_label_3);
        mTvLabel[4] = (TextView) header
                .findViewById(R.id.tv_selectionstock_subject_label_4);
        mTvIntroduction = (TextView) header
                .findViewById(R.id.tv_selectionstock_subject_introduction);// 简介
        mLlIntroduction = (LinearLayout) header
                .findViewById(R.id.ll_selectionstock_subject_introduction);
        mTvRoadShow = (TextView) header.findViewById(R.id.tv_roadshow);
        mLlIntroduction.setLayerType(View.LAYER_TYPE_SOFTWARE, null);// 取消硬件加速

        // 股票列表
        mTvStockRefreshTime = (TextView) header
                .findViewById(R.id.subject_detail_tv_stocks_refresh_time);// 刷新时间
        mTvTotalStockCount = (TextView) header
                .findViewById(R.id.subject_detail_tv_stocks_count);// 股票总数
        mLlStocks = (LinearLayout) header.findViewById(R.id.ll_stocks);
        text_hk_market_rule_view_laout = (LinearLayout) header.findViewById(R.id.text_hk_market_rule_view_laout);
        suspensionText = (TextView) header.findViewById(R.id.text_hk_market_rule_view);
        mShowHideHeaderView = (ShowHideHeaderView) header
                .findViewById(R.id.subject_showhideheaderview);

        // 精彩评论
        mLlHotCommentContainer = (LinearLayout) header
                .findViewById(R.id.ll_hot_comment_container);
        mLlHotComment = (LinearLayout) header.findViewById(R.id.ll_hot_comment);
        mWonderfulCommentsNum = (TextView)header.findViewById(R.id.tv_selectionstock_subject_wonderful_comments_num);

        // 分享与点赞
        mRgTab = (RadioGroup) findViewById(R.id.rg_selectionstock_subject);
        mRbSubjectShare = (RadioButton) findViewById(R.id.rb_selectionstock_subject_share);
        mRbSubjectCollect = (RadioButton) findViewById(R.id.rb_selectionstock_subject_collect);

        mRbSubjectComment = (RadioButton) findViewById(R.id.rb_selectionstock_subject_comment);

        lv_sbject_recoment_listview.addHeaderView(header);

        // Built over the stock vector of the subject loaded at creation; updateStockList passes
        // each stock to getView itself, so later subject replacements still render.
        mSubjectStocksAdapter = new SubjectStocksAdapter(SubjectActivity.this, 0,
                mSubject.m_stocks);
        // 头视图与列表之间不显示分割线
        lv_sbject_recoment_listview.setHeaderDividersEnabled(false);
        mSubjectCommentAdapter = new SubjectCommentAdapter(SubjectActivity.this,
                mComments);
        lv_sbject_recoment_listview.setAdapter(mSubjectCommentAdapter);

        // 加载动画
        mIvLoading = (ImageView) findViewById(R.id.subject_activity_iv_loading);
        // The loading frames start here and are stopped in onStop.
        AnimationDrawable anim = (AnimationDrawable) mIvLoading.getDrawable();
        anim.start();

        // Outside isTradeBook only the collect tab stays visible.
        if (!MarketApplication.isTradeBook()) {
            mRbSubjectShare.setVisibility(View.GONE);
            mRbSubjectComment.setVisibility(View.GONE);
        }
        //自定义加载更多的footerView
        lv_sbject_recoment_listview.addFooterView(mFooterLayout);
    }

    /**
     * 显示回复评论的布局
     */
    private void showNewsCommonEditextLayout() {
        // Clears the field, chooses the hint by mode (reply hints include the target user's name),
        // swaps the tab bar for the input bar and forces the keyboard open on the field.
        news_common_editext.setText("");
        if (isReplyOther) {
            news_common_editext.setHint(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_REPLY2 + mStrUNM2);
        } else {
            news_common_editext.setHint(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_REPLY3);
        }
        mRgTab.setVisibility(View.GONE);
        news_common_layout.setVisibility(View.VISIBLE);
        news_common_editext.requestFocus();
        imm.showSoftInput(news_common_editext, InputMethodManager.SHOW_FORCED);
    }

    /**获取全部评论的内容*/
    public static Vector getResultCommentContentAll(SubjectActivity e) {
        return e.mResultComment_content_all;
    }

    public static void setTextNumOver(SubjectActivity e, boolean isOver) {
        e.isTextNumOver = isOver;
    }

    /**
     * 判断评论字数是否超限
     */
    private void textNumIsOver(String s) {
        // Example: a 501-character comment sets the flag and opens a dialog that the back key
        // cannot dismiss; a 500-character one passes. The flag is cleared only by the dialog's
        // button.
        if (s.length() > 500) {
            isTextNumOver = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // 设置文本
            builder.setMessage(LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_NUMBER);
            // 设置是否可以用back键关闭对话框
            builder.setCancelable(false);
            builder.setNeutralButton(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_ENSURE,
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            setTextNumOver(SubjectActivity.this, false);
                        }
                    });

            builder.show();
        }
    }

    private void toSendCommon() {
        comment = news_common_editext.getText().toString();
        // An empty input only shows a toast; the send button has not been disabled yet at this
        // point, so nothing has to be re-enabled.
        if (TextUtils.isEmpty(comment)) {
            Toast.makeText(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_EMPTY_REWRITE, Toast.LENGTH_SHORT).show();
            return;
        }
        sendComment(comment);
    }

    public static Vector getHotCommentList(SubjectActivity e) {
        return e.mHotCommentList;
    }

    public static HashSet getHotRecommends(SubjectActivity e) {
        return e.hotRecommends;
    }

    /**
     * 更新股票列表
     *
     * @param llStockContainner
     * @param mDatas
     * @param showLimit
     */
    private void updateStockList(LinearLayout llStockContainner,
                                 final Vector<StockInSubject> mDatas, int showLimit) {
        // Rebuilds the stock rows. The rule layout is re-added first, so it always sits above the
        // stocks, and it is visible only when the prompt text for it is not empty.
        if (mDatas == null) {
            return;
        }
        llStockContainner.removeAllViews();
        //设置停牌规则盒子的可见性
        llStockContainner.addView(text_hk_market_rule_view_laout);
        boolean isHKprompt = TextUtils.isEmpty(MarketAuthorityUtils.getSubjectActivityHKPrompt(context, true));
        if (isHKprompt) {
            text_hk_market_rule_view_laout.setVisibility(View.GONE);
        } else {
            text_hk_market_rule_view_laout.setVisibility(View.VISIBLE);
        }
        ChangeSkinUtils.getInstance().setBase666Color(suspensionText, BaseConfig.IS_NIGHT_SKIN);
        //加入至多showLimit只股票
        for (int i = 0; i < showLimit && i < mSubject.m_stocks.size(); i++) {
            // Copied into a final local so each row's listener keeps its own index.
            final int position = i;
            View stockItem = mSubjectStocksAdapter.getView(
                    mSubject.m_stocks.get(i), null, null);
            stockItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A click hands the detail page a list built from every stock in mDatas, not
                    // only the rows shown, plus the clicked index. Each entry gets type "A" and
                    // the float change value.
                    Vector<ItemBaseInfo> localItems = new Vector<ItemBaseInfo>();

                    for (int i1 = 0; i1 < mDatas.size(); i1++) {
                        ItemBaseInfo base = new ItemBaseInfo();
                        base.m_name = mDatas.get(i1).m_name;
                        base.m_itemcode = mDatas.get(i1).m_code;
                        base.m_type = "A";
                        base.zdf = (float) mDatas.get(i1).m_zdf;
                        localItems.add(base);
                    }

                    MarketActivityStartUtils.startStockDetailActivity(SubjectActivity.this.context, position, localItems);
                }
            });
            llStockContainner.addView(stockItem);
        }
    }

    public static Vector getResultComments(SubjectActivity e) {
        return e.mResultComments;
    }

    public static RadioGroup getRgTab(SubjectActivity e) {
        return e.mRgTab;
    }

    public static SubjectInList getSubject(SubjectActivity e) {
        return e.mSubject;
    }

    public static void setSubject(SubjectActivity e, SubjectInList subject) {
        e.mSubject = subject;
    }

    public static SubjectCommentAdapter getSubjectCommentAdapter(SubjectActivity e) {
        return e.mSubjectCommentAdapter;
    }

    /**
     * 点赞
     */
    public void addPraiseComment(String m_serialno) {
        // The whole set is saved under the user id and the subject serial after each change;
        // adding a serial that is already liked leaves the set the same.
        mListUserPraised.add(m_serialno);
        mLogic.saveUserPraised(JYB_User.getInstance(this).getUid(),
                mSubject.m_serialno, mListUserPraised);
    }

    /**
     * 取消赞
     */
    public void delPraiseComment(String m_serialno) {
        mListUserPraised.remove(m_serialno);
        mLogic.saveUserPraised(JYB_User.getInstance(this).getUid(),
                mSubject.m_serialno, mListUserPraised);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a touch down outside the input bar, the keyboard and the input bar are hidden and the
        // tab bar is shown, even if the input bar was already closed. Other actions go straight to
        // the window and then onTouchEvent, the same path the base Activity takes for them.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(event)) {
                if (imm != null) {
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {

                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }

                if (news_common_layout.getVisibility() == View.VISIBLE)
                    news_common_layout.setVisibility(View.GONE);
                mRgTab.setVisibility(View.VISIBLE);
            }
            return super.dispatchTouchEvent(event);
        } else {
            return getWindow().superDispatchTouchEvent(event) || onTouchEvent(event);
        }
    }

    /**
     * Compares the touch point with the input bar's rectangle in window coordinates; the
     * comparisons are strict, so points on the edge count as outside. A hidden (GONE) bar has zero
     * size, so every touch counts as outside.
     */
    public boolean isShouldHideInput(MotionEvent ev) {
        boolean isHide = false;
        int[] location = new int[]{0, 0};
        news_common_layout.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + news_common_layout.getHeight();
        int right = left + news_common_layout.getWidth();

        if (ev.getX() > left && ev.getX() < right
                && ev.getY() > top && ev.getY() < bottom) {
            // 用户点击在 news_common_layout 区域内
            isHide = false;
        } else {
            isHide = true;
        }
        return isHide;
    }

    public void endLoading() {
        // INVISIBLE, unlike GONE, keeps the loading image's space in the layout while the page
        // shows.
        mIvLoading.setVisibility(View.INVISIBLE);
        mMainContainer.setVisibility(View.VISIBLE);
    }

    // ---------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: initBlankView sets the inflater for the footer, handleIntent loads the
        // subject and logic before setView builds adapters from them, and skin, listeners and
        // collect state all need the views from setView.
        super.onCreate(savedInstanceState);
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                dispatchBackPressed(SubjectActivity.this);
            }
        });
        setContentView(R.layout.subject_activity);
        initBlankView();
        handleIntent();
        initLoadMoreFooterView();
        setTitleBackPress();
        setView();
        changeViewSkin();
        setListenner();
        setBase();
    }

    @Override
    public void onResume() {
        // Every return to the foreground reloads the subject, the collect state and the first
        // comment page; isFirstInComment is set first so that an empty first page still redraws
        // the comment section.
        super.onResume();
        execReqSubject();
        execMySubjects();

        isFirstInComment = true;
        execReqSubjectComments("");
        mTvIntroduction.setText(mSubject.m_desc);
        // The introduction background is cleared and then set again from the same drawable on each
        // resume.
        mLlIntroduction.setBackground(null);
        mLlIntroduction
                .setBackground(getResources().getDrawable(R.drawable.subject_comment_edit_shape));
    }


    @Override
    public void onPause() {
        // From here on reloads keep the page visible and refreshUI keeps the fold state instead of
        // resetting to three rows.
        isFirstInForStock = false;
        if (lv_sbject_recoment_listview != null) {
            // Removes any negative padding that upDateCommentsUI may have applied.
            lv_sbject_recoment_listview.setPadding(0, 0, 0, 0);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Stops the loading frames started in setView.
        AnimationDrawable anim = (AnimationDrawable) mIvLoading.getDrawable();
        anim.stop();
        super.onStop();
    }

    public void onBGARefreshLayoutBeginRefreshing() {
        // The refresh spinner is closed on the next loop turn whatever the requests do, so the
        // reloads below run without holding it open.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getPullRefreshListView(SubjectActivity.this).finishRefresh();
            }
        });

        isFirstInForStock = false;
        execReqSubject();
        execMySubjects();
        execReqSubjectComments("");
    }

    /**
     * Example: if the last page ended with comment "X", the next page is asked for with cursor
     * "X". An empty last page means the end: the spinner is closed, the footer says all shown, and
     * it says no comments if no page ever brought any. Always returns false.
     */
    public boolean onBGARefreshLayoutBeginLoadingMore() {
        loadingMoreDataState();
        if (mResultComments.size() > 0) {
           execReqSubjectComments(mResultComments.get(mResultComments.size() - 1).m_serialno);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    getPullRefreshListView(SubjectActivity.this).finishLoadMore();
                }
            });
            loadDataCompleteState();
            if (mResultComment_content_all.size() == 0) {
                loadDataWhithNoData();
            }
        }
        return false;
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Taps within ClickUtils' fast-click window are dropped for every view.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            finish();
        } else if (id == R.id.rb_selectionstock_subject_share) {
            long time = System.currentTimeMillis();
            // The share dialog has its own 1200 ms throttle; oldtime starts at 0, so the first tap
            // always passes.
            if (time - oldtime > 1200) {
                oldtime = time;
                String description = mSubject.m_name;
                String share = context.getResources().getString(R.string.geng_duo_jing_cai_nei_rong_dian_ji) + IShareRouter.ANDROID_DOWNLOAD_URL;
                String descriptionShare = "【" + description + "】" + share;
                // The list scrolls back to its header before the share dialog opens.
                lv_sbject_recoment_listview.setSelection(0);
                ShareParam shareParam = new ShareParam();
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                shareParam.setShareText(descriptionShare);
                BaseRouteService.showBottomQRcodeShareDialog(this, shareParam, null);
            }
        } else if (id == R.id.rb_selectionstock_subject_collect) {

            RequestMarkSubject req = new RequestMarkSubject();

            // The local collection is changed before the request, and the operation type is taken
            // from the state before the tap; the button itself flips only in the success callback.
            if (isMyFavor) {
                mLogic.removeOneLocalCollection(mSubject);
            } else {
                mLogic.addOneLocalCollection(mSubject);
            }

            req.m_serialno = mSubject.m_serialno;
            // 0: 取消收藏, 1: 收藏
            req.m_operType = isMyFavor ? 0 : 1;
            JybApiUtils.putSession(context, req);
            execMarkSubject(req);
        } else if (id == R.id.rb_selectionstock_subject_comment) {
            isReplyOther = false;
            showNewsCommonEditextLayout();
        } else if (id == R.id.news_common_button) {// 发布退贴
            toSendCommon();
        } else if (id == R.id.subject_showhideheaderview) {// 展开股票列表
            ShowAndHideStocks();
        } else if (id == R.id.tv_selectionstock_subject_label_0) {
            // Each slot opens the tag at the same index; refreshUI shows only slots that have a
            // tag.
            StockslabelActivity.intentMe(this,
                    mSubject.m_tags.get(0).m_serialno,
                    mSubject.m_tags.get(0).m_name);
        } else if (id == R.id.tv_selectionstock_subject_label_1) {
            StockslabelActivity.intentMe(this,
                    mSubject.m_tags.get(1).m_serialno,
                    mSubject.m_tags.get(1).m_name);
        } else if (id == R.id.tv_selectionstock_subject_label_2) {
            StockslabelActivity.intentMe(this,
                    mSubject.m_tags.get(2).m_serialno,
                    mSubject.m_tags.get(2).m_name);
        } else if (id == R.id.tv_selectionstock_subject_label_3) {
            StockslabelActivity.intentMe(this,
                    mSubject.m_tags.get(3).m_serialno,
                    mSubject.m_tags.get(3).m_name);
        } else if (id == R.id.tv_selectionstock_subject_label_4) {
            StockslabelActivity.intentMe(this,
                    mSubject.m_tags.get(4).m_serialno,
                    mSubject.m_tags.get(4).m_name);
        } else if (id == R.id.tv_roadshow) {
            // A non-empty video string opens a web page with the subject description, the video
            // link, a fixed title and the share icon as bytes; an empty one shows a toast.
            if (!mSubject.m_video.equals("")) {
                BaseRouteService.WebViewActivityIntentMe(this, mSubject.m_desc,
                        mSubject.m_video,
                        context.getResources().getString(R.string.luyanzhong),
                        JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon)));
            } else {
                JToast.toast(this, context.getResources().getString(R.string.weiqingqiu_dao_luyan_shuju));
            }
        }


    }

    @Override
    public void onClickSubjectAcitvityCallBack(String strValueOf, String strMid,
                                               String strUid, String strUNM) {
        // Stores the reply target and switches to reply mode before the input opens, so the hint
        // can show the user's name.
        mStrMid2 = strMid;
        mIntUID2 = strUid;
        mStrUNM2 = strUNM;
        isReplyOther = true;
        showNewsCommonEditextLayout();
    }


    /**
     * Example with eight stocks: the first tap (not expanded) shows all eight and the collapse
     * label, the next tap goes back to three. With three or fewer stocks the toggle is hidden
     * instead. The flag flips on every call.
     */
    private void ShowAndHideStocks() {
        String shouji = context.getResources().getString(R.string.shouji);
        String gengduo = context.getResources().getString(R.string.check_all_stock);
        if (isFolded) {
            if (mSubject.m_stocks.size() > 3) {
                updateStockList(mLlStocks, mSubject.m_stocks, 3);
            } else {
                mShowHideHeaderView.setVisibility(View.GONE);
            }
            mShowHideHeaderView.setText(gengduo);
        } else {
            if (mSubject.m_stocks.size() > 3) {
                updateStockList(mLlStocks, mSubject.m_stocks,
                        mSubject.m_stocks.size());
            } else {
                mShowHideHeaderView.setVisibility(View.GONE);
            }
            mShowHideHeaderView.setText(shouji);
        }

        isFolded = !isFolded;
    }

    public void showLoading() {
        // The main container becomes INVISIBLE rather than GONE while loading, so its layout stays
        // in place.
        mIvLoading.setVisibility(View.VISIBLE);
        mMainContainer.setVisibility(View.INVISIBLE);
    }

}
