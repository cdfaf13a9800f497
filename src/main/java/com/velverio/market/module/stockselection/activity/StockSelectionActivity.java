/*
 * Builds a stock-picking screen: a header with today's date and weekday, up to three
 * recommended-subject tiles, an optional ad image tile, and a pull-to-refresh list of classic
 * subjects. initData first fills the screen from the cached subject list, then asks the server for
 * a fresh one. handlerResponse splits each response's subjects by m_type into the classic and
 * recommend vectors, and refreshUI pushes those into the list adapter and the header tiles. Tile
 * and row clicks open SubjectActivity with the matching subject, while the ad tile opens a web
 * page and shares the sharePic image.
 */
package com.velverio.market.module.stockselection.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.stockPickingService.RequestSubjectsList;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectsList;
import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.BasePullListActivity;
import com.velverio.market.module.stockselection.adapter.SubjectClassicAdapter;
import com.velverio.market.module.stockselection.logic.StockSelectionLogic;
import com.velverio.market.module.stockselection.view.SubjectRecommentLabelView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.pulltorefresh.library.PullToRefreshBase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import unnamed.QuoteCommonUtils;
import unnamed.AccountManager;

public class StockSelectionActivity extends BasePullListActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Recommended subjects in response order; the header tiles and the tab clicks both index into
     * this one vector, so tile n always opens element n.
     */
    private Vector<SubjectInList> mRecommendDatas;
    /**
     * Classic subjects backing the list rows, kept as the same Vector object across responses and
     * refilled in place by handlerResponse.
     */
    private Vector<SubjectInList> mClassicDatas;
    /**
     * Points at the m_subjects vector of the last handled response; an empty or null value here
     * makes execReqSubjectsList show the loading indicator.
     */
    private Vector<SubjectInList> mDatas;
    private SubjectClassicAdapter mSubjectClassicAdapter;
    /**
     * Last response passed to handlerResponse, whether it came from the cache or the server.
     */
    private ResponseSubjectsList mResponseSubjectsList;

    private TextView mTvDate;
    private TextView mTvWeek;
    private TextView tv_type;
    private TextView header_divider;
    private ImageButton mIbReMore;
    private FrameLayout mRlTabOne, mRlTabTwo, mRlTabThree;
    private ImageButton mIbClassicMore;
    private ImageView mRlTabFour;

    private FrameLayout mMainContainer;
    private LinearLayout ll_content;

    /**
     * Image passed as bytes to the web view when the ad tile is clicked; it starts as a bundled
     * icon and is replaced by the ad picture once that loads.
     */
    private Bitmap sharePic;
    @Override
    public void initData() {
        // Views must be bound before changeSkin and the date setters below touch them.
        initView();
        changeSkin();
        mDatas = new Vector<>();
        mClassicDatas = new Vector<>();
        mRecommendDatas = new Vector<>();
        // Indexed by Calendar.DAY_OF_WEEK - 1 (Sunday first)
        String[] weekday = {LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_SUNDY, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_MONDAY, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_TUESDAY, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_WEDNESDAY, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_TURSDAY, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_FRIDAY, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_SATURDAY};
        int w = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        Date date = new Date();
        // For example, March 5 formats as "03/05".
        DateFormat df = new SimpleDateFormat("MM/dd");
        mTvDate.setText(df.format(date));
        // DAY_OF_WEEK runs 1 to 7 with Sunday as 1, so Wednesday (4) reads weekday[3].
        mTvWeek.setText(weekday[w - 1]);
        // Cached data is shown at once so the screen is not blank while the network request
        // started on the last line is in flight.
        mResponseSubjectsList = StockSelectionLogic.getInstance(this).getSubjectsListFromCache();
        handlerResponse(mResponseSubjectsList);
        refreshUI();
        setADPictrue();
        execReqSubjectsList();
    }

    /**
     * Colours are chosen once from the night-skin flag at start-up; a later change to the flag is
     * not reapplied here.
     */
    private void changeSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(ll_content, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(base_pulllist_parent, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(mTvDate, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(mTvWeek, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(tv_type, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(header_divider, BaseConfig.IS_NIGHT_SKIN);
    }

    private void execReqSubjectsList() {
        // Clears any loading state first, then shows it again only when nothing is on screen yet,
        // so cached content stays visible during a refresh.
        endLoading();
        if (mDatas == null || mDatas.size() == 0) {
            showLoading();
        }
        RequestSubjectsList request = new RequestSubjectsList();
        request = JybApiUtils.putSession(context, request);
        // Asks for both subject types in one request; handlerResponse separates them afterwards.
        request.m_type = "classic|recommend";
        StockSelectionLogic.getInstance(this).querySubjectsList(request, new ReqCallBack<ResponseSubjectsList>() {

            @Override
            public void success(ResponseSubjectsList response) {
                basePtr.onRefreshComplete();
                // An empty result still goes through handlerResponse below, which empties both
                // vectors so the old tiles and rows disappear behind the blank view.
                if (response.m_subjects.size() == 0) {
                    JToast.toast(StockSelectionActivity.this, context.getString(R.string.quwuqi_zhanwu_xiangguan_shuju));
                    if (BaseConfig.IS_NIGHT_SKIN)
                        showBlankView(1, context.getString(R.string.quwuqi_zhanwu_xiangguan_shuju), R.drawable.base_empty_nodata_dark);
                    else
                        showBlankView(1, context.getString(R.string.quwuqi_zhanwu_xiangguan_shuju), R.drawable.base_empty_nodata_light);

                }
                handlerResponse(response);
                endLoading();
                refreshUI();
            }

            @Override
            public void fail(Response response) {
                // On failure the pull indicator is stopped and an error view is shown, while the
                // lists keep their previous contents.
                basePtr.onRefreshComplete();
                endLoading();
                if (BaseConfig.IS_NIGHT_SKIN)
                    showBlankView(0, "", R.drawable.base_error_no_signal_dark);
                else
                    showBlankView(0, "", R.drawable.base_error_no_signal_light);
            }
        });
    }

    /**
     * Empties both typed vectors and refills them from response.m_subjects; subjects whose m_type
     * is neither "classic" nor "recommend" are dropped.
     */
    private void handlerResponse(ResponseSubjectsList response) {
        if (mDatas != null)
            mDatas.clear();
        if (mClassicDatas != null)
            mClassicDatas.clear();
        if (mRecommendDatas != null)
            mRecommendDatas.clear();
        this.mDatas = response.m_subjects;
        this.mResponseSubjectsList = response;
        for (SubjectInList subjectInList : mDatas) {
            if ("classic".equals(subjectInList.m_type)) {
                mClassicDatas.add(subjectInList);
            } else if ("recommend".equals(subjectInList.m_type)) {
                mRecommendDatas.add(subjectInList);
            }
        }
    }

    private void initView() {
        setTitle(getString(R.string.selection));

        // The header is added before setAdapter below, which older ListView versions require for
        // addHeaderView to take effect.
        View view = View.inflate(this, R.layout.subject_fragment_header_view, null);
        refreshableListView.setFooterDividersEnabled(false);
        refreshableListView.setHeaderDividersEnabled(false);
        refreshableListView.addHeaderView(view);

        mTvDate = (TextView) view.findViewById(R.id.tv_recomment_date);
        mTvWeek = (TextView) view.findViewById(R.id.tv_recomment_week);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        header_divider = (TextView) view.findViewById(R.id.header_divider);
        mIbReMore = (ImageButton) view.findViewById(R.id.ib_recomment_more);

        mRlTabOne = (FrameLayout) view.findViewById(R.id.rl_recomment_tab_one);
        mRlTabTwo = (FrameLayout) view.findViewById(R.id.rl_recomment_tab_two);
        mRlTabThree = (FrameLayout) view.findViewById(R.id.rl_recomment_tab_three);

        mRlTabFour = (ImageView) view.findViewById(R.id.rl_recomment_tab_four);
        mIbClassicMore = (ImageButton) view
                .findViewById(R.id.ib_classic_more);
        mIbReMore.setOnClickListener(this);
        mRlTabOne.setOnClickListener(this);
        mRlTabTwo.setOnClickListener(this);
        mRlTabThree.setOnClickListener(this);
        mRlTabFour.setOnClickListener(this);
        mIbClassicMore
                .setOnClickListener(this);

        refreshableListView.setOnItemClickListener(this);
        QuoteCommonUtils.showRefresh(basePtr);
        // The adapter is created before initData allocates the vectors, so it only gets real data
        // when refreshUI calls setDatas.
        mSubjectClassicAdapter = new SubjectClassicAdapter(this, mClassicDatas);
        mSubjectClassicAdapter.setIfWhiteSkin(true);
        refreshableListView.setAdapter(mSubjectClassicAdapter);

        setRemovePullDowFootView();
    }

    /**
     * Rebinds the adapter to the current classic vector, rebuilds the recommendation tiles and
     * stops the pull indicator; it relies on handlerResponse having run first.
     */
    private void refreshUI() {
        mSubjectClassicAdapter.setDatas(mClassicDatas);
        mSubjectClassicAdapter.notifyDataSetChanged();
        setRecommentLabelContent();
        basePtr.onRefreshComplete();
    }

    /**
     * Tab three and the ad image share a slot: with no ad URL the third recommendation tile is
     * shown, otherwise the ad image replaces it.
     */
    private void setADPictrue() {
        if(sharePic==null){
            // Decoded only once, so a later ad picture set by setSharePic is not overwritten by
            // the default on another call.
            sharePic=BitmapFactory.decodeResource(getResources(),R.drawable.ixnelia_share_icon);
        }
        mRlTabFour.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(AccountManager.initWithContext(this).adPicUrl)) {
            mRlTabThree.setVisibility(View.VISIBLE);
            mRlTabFour.setVisibility(View.GONE);
        } else {
            mRlTabThree.setVisibility(View.GONE);

            try {
                // The blank market icon serves as the placeholder for both the loading and the
                // failed state.
                DisplayImageOptions imageDisplayOptions = ImageLoaderUtil.getImageDisplayOptions(R.drawable.porfolio_market_icon_blank, R.drawable.porfolio_market_icon_blank, 20);
                ImageLoader.getInstance().displayImage(AccountManager.initWithContext(this).adPicUrl, mRlTabFour, imageDisplayOptions, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        // Only a successful load replaces sharePic; on failure the default icon
                        // stays as the share image.
                        setSharePic(StockSelectionActivity.this,loadedImage);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, but writes into the given activity instance, which is how the anonymous image
     * listener stores the loaded bitmap.
     */
    public static void setSharePic(StockSelectionActivity activity,Bitmap sharePic){
        activity.sharePic=sharePic;
    }

    /**
     * Shows at most three recommendations: with five subjects, tiles get elements 0 to 2; with
     * two, tab three is hidden.
     */
    private void setRecommentLabelContent() {
        SubjectRecommentLabelView[] mLabels = new SubjectRecommentLabelView[3];
        int size = 0;
        if (mRecommendDatas.size() > 3)
            size = 3;
        else
            size = mRecommendDatas.size();
        for (int i = 0; i < size; i++) {
            mLabels[i] = new SubjectRecommentLabelView(this,
                    mRecommendDatas.get(i));
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // Old labels are removed first so repeated refreshes do not stack new label views on top
        // of earlier ones.
        mRlTabOne.removeAllViews();
        mRlTabTwo.removeAllViews();
        mRlTabThree.removeAllViews();
        switch (size) {
            case 1:
                mRlTabOne.addView(mLabels[0], params);
                mRlTabTwo.setVisibility(View.GONE);
                mRlTabThree.setVisibility(View.GONE);
                break;

            case 2:
                mRlTabOne.addView(mLabels[0], params);
                mRlTabTwo.addView(mLabels[1], params);
                mRlTabThree.setVisibility(View.GONE);
                break;
            case 3:
                mRlTabOne.addView(mLabels[0], params);
                mRlTabTwo.addView(mLabels[1], params);
                mRlTabThree.addView(mLabels[2], params);
                break;

            // With no recommendations all three tiles are emptied, but their visibility is left as
            // it was.
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (R.id.ib_recomment_more == id) {// 推荐更多
            intent = new Intent(this, RecommentMoreActivity.class);
            startActivity(intent);
        } else if (R.id.ib_classic_more == id) {// 经典
            intent = new Intent(this, ClassicMoreActivity.class);
            startActivity(intent);
        } else if (R.id.rl_recomment_tab_one == id) {// 推荐1简介主题
            intent = new Intent(this, SubjectActivity.class);
            // Each tab checks the vector size before reading, so a click on a tile with no
            // matching subject opens nothing.
            if (mRecommendDatas.size() > 0) {
                intent.putExtra("SubjectInList", mRecommendDatas.get(0));
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } else if (R.id.rl_recomment_tab_two == id) {
            intent = new Intent(this, SubjectActivity.class);
            if (mRecommendDatas.size() > 1) {
                intent.putExtra("SubjectInList", mRecommendDatas.get(1));
                startActivity(intent);
            }

        } else if (R.id.rl_recomment_tab_three == id) {
            intent = new Intent(this, SubjectActivity.class);
            if (mRecommendDatas.size() > 2) {
                intent.putExtra("SubjectInList", mRecommendDatas.get(2));
                startActivity(intent);
            }

        } else if (R.id.rl_recomment_tab_four == id) {
            // Sends the ad link, title and description along with the current sharePic converted
            // to bytes.
            BaseRouteService.WebViewActivityIntentMe(this, AccountManager.initWithContext(this).adLinkUrl, AccountManager.initWithContext(this).adTitle, AccountManager.initWithContext(this).adDescription, JImageUtil.Bitmap2Bytes(sharePic));
        }
    }

    @Override
    public void pullToRefresh(PullToRefreshBase refreshView) {
        // A pull reloads the whole subject list; there is no paging.
        execReqSubjectsList();
    }

    @Override
    public void pullToLoadMore(PullToRefreshBase refreshView) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(this, SubjectActivity.class);
        // The row id, not position, picks the subject, because position also counts the header
        // view; the header and footer rows have id -1 and open nothing. With an empty classic list
        // SubjectActivity still starts, just without the subject extra.
        if (id < 0)
            return;
        if (mClassicDatas.size() != 0)
            intent.putExtra("SubjectInList", mClassicDatas.get((int) id));

        startActivity(intent);
    }


}
