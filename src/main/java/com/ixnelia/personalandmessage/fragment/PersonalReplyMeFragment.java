/*
 * Shows either the user's replies or push service notices as a paged list in a RecyclerView inside
 * a pull-to-refresh layout, chosen by the "type" argument. Creating the view reads that argument,
 * wires the adapter to the shared items list, then loads the first page. Type 1 pages through
 * AccountManager.queryReplyList using the last reply's m_mid as a cursor; any other type pages
 * through HomeService.getPushSendLog by page number and turns each notice into a MyPoint. Both
 * paths replace the list on a first page, append on later ones, switch between list and blank
 * view, and stop load-more when a page holds fewer than 20 entries.
 */
package com.ixnelia.personalandmessage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.PersonalReplyMeNewsFragmentBinding;
import com.evdevan.comm.base.BaseNewLazyFragment;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.account.MyPoint;
import com.evdevan.comm.service.account.RequestReply;
import com.evdevan.comm.service.account.ResponseReply;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.home.response.ResponsePushMessageBeanNew;
import com.velverio.market.util.CommUtilsKtKt;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.personalandmessage.adapter.PersonalReplyMeAdapter;

import java.util.ArrayList;

import unnamed.AccountManager;
import unnamed.AppConfig;
import unnamed.MessageBadgeManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的回复
 */

public class PersonalReplyMeFragment extends BaseNewLazyFragment {
    public PersonalReplyMeNewsFragmentBinding binding;
    public PersonalReplyMeAdapter adapter;
    /**
     * Cursor for the reply path: the m_mid of the last reply received, sent on load-more; an empty
     * string means a first page, which clears the list. The push path never reads it.
     */
    public String lastMid = "";
    /**
     * The one list the adapter shows; both load paths append to it in place and addPushMessages
     * adds to it directly.
     */
    public ArrayList<MyPoint> items = new ArrayList<>();
    public int pageIndex = 1;

    /**
     * One-based page number sent to getPushSendLog; raised on load-more, reset to 1 on refresh and
     * lowered again when a push request fails.
     */
    public int page=1;
    /**
     * 1 selects the reply list; any other value selects push notices.
     */
    public int type=1;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData must run before the first load so the request uses the right type, and initView
        // must run before it because the callbacks use the adapter and refresh layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.personal_reply_me_news_fragment, container, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        initData();
        initView();
        loadRepliesAfter("");
        return binding.getRoot();
    }

    private void initData() {
        // The fragment must be created with an arguments bundle; a missing "type" key yields 0,
        // which takes the push path.
        type=getArguments().getInt("type");

    }

    private void initView() {
        adapter = new PersonalReplyMeAdapter(context, items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more raises page and passes the current cursor; refresh resets page to 1 and passes
        // an empty cursor so the success handler clears old entries.
        binding.refreshLayout.U(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadRepliesAfter(lastMid);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                loadRepliesAfter("");

            }
        });
    }

    private void loadRepliesAfter(final String mid) {
        // Page size is fixed at 20, the same number the success handlers compare against to detect
        // the last page.
        loadReplies(20, mid);
    }

    private void loadReplies(int m_num, final String mid) {
        // The request goes through putSession first and is cast back before its fields are filled.
        RequestReply parameterBean = (RequestReply) putSession(new RequestReply());
        parameterBean.m_num = m_num;
        parameterBean.m_mid = mid;
        parameterBean.type=type;
        if(type==1) {
            AccountManager.initWithContext(context).queryReplyList(parameterBean, new SuccessCallBack() {
                @Override
                public void success(Response response) {
                    binding.refreshLayout.finishRefresh();
                    // An empty cursor marks a first page, so the shared cache and the list are
                    // emptied and the new page replaces them instead of being appended.
                    if (TextUtils.isEmpty(mid)) {
                        MessageBadgeManager.cachedReplies.clear();
                        items.clear();
                    }
                    final ResponseReply data = (ResponseReply) response;
                    if (data != null) {
                        if (data.m_mypoints != null && !data.m_mypoints.isEmpty()) {
                            int size = data.m_mypoints.size();
                            if (size > 0) {
                                // For a page of 20 replies, lastMid becomes the m_mid at index 19,
                                // and the next load-more asks for replies after it.
                                lastMid = data.m_mypoints.get(size - 1).m_mid;
                            }
                            items.addAll(data.m_mypoints);
                            adapter.setData(items);
                            showContentView();
                            // Load-more is turned back on here because showBlankView turns it off.
                            binding.refreshLayout.setEnableLoadMore(true);

                            // The new page is added to the shared cache, and saveLastReplyTime
                            // reads its first entry.
                            MessageBadgeManager.cachedReplies.addAll(data.m_mypoints);
                            saveLastReplyTime();
                        } else if (items.isEmpty()) {
                            if (BaseConfig.IS_NIGHT_SKIN) {
                                showBlankView(NODATA, CommUtilsKtKt.toStr(R.string.zanwuxiangguanshuju), R.drawable.base_empty_nodata_dark);
                            } else {
                                showBlankView(NODATA, CommUtilsKtKt.toStr(R.string.zanwuxiangguanshuju), R.drawable.base_empty_nodata_light);
                            }
                        }
                        // The threshold is the page size of 20 used in loadRepliesAfter, and it is
                        // compared with the page just received.
                        if (data.m_mypoints == null || data.m_mypoints.size() < 20) {
                            // With 12 entries the footer finishes after 300 ms and enters its
                            // no-more-data state; with exactly 20 it stays active, and only a
                            // following short or empty page ends paging.
                            binding.refreshLayout.finishLoadMore(300, true, true);
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                    } else {
                        // A null response is handled like a failed request.
                        binding.refreshLayout.finishLoadMore();
                        onLoadFailed();
                    }
                }

            }, new FailedCallBack() {
                @Override
                public void failed(Response response) {
                    onLoadFailed();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }
            });
        }else{
            //加载push通知-服务通知
            String Createdate= JDate.timeMillisFormatDate(JYB_User.getInstance(context).getLong("save_replyme_lasttime_new",System.currentTimeMillis()));
            HomeService.getInstance().getPushSendLog(AccountUtils.getRequestSmart(context),0, MessageBadgeManager.pushTypeCode, Createdate,page,20,"", new BaseCallBack<ResponsePushMessageBeanNew>() {
                @Override
                public void onSuccess(ResponsePushMessageBeanNew entity) {
                    binding.refreshLayout.finishRefresh();
                    if (entity.data!=null){
                        // The page number, not the cursor, decides clearing here, so a refresh
                        // (page reset to 1) replaces the list.
                        if (page ==1) {
                            MessageBadgeManager.cachedReplies.clear();
                            items.clear();
                        }
                        if (entity.data.list != null && !entity.data.list.isEmpty()) {
                            // Notices are appended to items only; this path neither refills the
                            // shared cache nor saves a reply time nor moves lastMid.
                            addPushMessages(entity);
                            adapter.setData(items);
                            showContentView();
                            binding.refreshLayout.setEnableLoadMore(true);
                        } else if (items.isEmpty()) {
                            if (BaseConfig.IS_NIGHT_SKIN) {
                                showBlankView(NODATA, CommUtilsKtKt.toStr(R.string.zanwuxiangguanshuju), R.drawable.base_empty_nodata_dark);
                            } else {
                                showBlankView(NODATA, CommUtilsKtKt.toStr(R.string.zanwuxiangguanshuju), R.drawable.base_empty_nodata_light);
                            }
                        }
                        if (entity.data.list == null || entity.data.list.size() < 20) {
                            binding.refreshLayout.finishLoadMore(300, true, true);
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }else {
                        binding.refreshLayout.finishLoadMore();
                        onLoadFailed();
                    }

                }

                @Override
                public void onFailure(int code, String msg, String data) {
                    // Rolling page back means the next load-more asks for the same page again;
                    // page never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    onLoadFailed();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }
            });
        }
    }
    /**
     * Converts each notice into a MyPoint and appends it to items, so callers still call
     * adapter.setData afterwards. Every entry must carry non-null Extras and Alert. Alert is split
     * at its first colon only: "Ann:hi: there" gives m_unm "Ann" and m_dstr "hi: there"; an Alert
     * with no colon leaves both fields unset.
     */
    public final void addPushMessages(ResponsePushMessageBeanNew messageBeans){
        if (messageBeans==null || messageBeans.data==null || messageBeans.data.list==null || messageBeans.data.list.size()==0) return;
        for (ResponsePushMessageBeanNew.ListBean bean : messageBeans.data.list){
            MyPoint myPoint=new MyPoint();
            myPoint.m_sub_name=bean.Title;
            myPoint.m_time=bean.Createdate;
            myPoint.m_sub_type=bean.Extras.sub_type;
            myPoint.replyId=bean.Extras.replyId;
            myPoint.m_code=bean.Extras.id;
            String[] temp=bean.Alert.split(":",2);
            if (temp!=null && temp.length > 1){
                myPoint.m_unm=temp[0];
                myPoint.m_dstr=temp[1];
            }
            items.add(myPoint);

        }
    }
    //拿回数据失败的提示图
    private void onLoadFailed() {
        // The failure image shows only when nothing is listed; otherwise the existing entries stay
        // visible.
        if (items.isEmpty()) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                showBlankView(FAILURE, CommUtilsKtKt.toStr(R.string.getdata_fail_tips2), R.drawable.base_error_no_signal_dark);
            } else {
                showBlankView(FAILURE, CommUtilsKtKt.toStr(R.string.getdata_fail_tips2), R.drawable.base_error_no_signal_light);
            }
        } else {
            showContentView();
        }
    }

    private void saveLastReplyTime() {
        if (!MessageBadgeManager.cachedReplies.isEmpty()) {
            // Index 0 is the first entry of the newest first page, since the cache is cleared on
            // each first page and later pages are only appended; its m_time is converted to
            // milliseconds and stored.
            long lastRelyTime = JDate.dateTimeToMillis(((MyPoint) MessageBadgeManager.cachedReplies.get(0)).m_time);
            JYB_User.getInstance(context).setLong("save_replyme_lasttime", lastRelyTime);
        }
    }

    public void showContentView() {
        // binding.root here is the blank-state container inside the layout, not the fragment's
        // root view; hiding it and showing the list switches to content.
        View blankView = binding.root;
        if (blankView != null) {
            binding.root.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }

    }

    public void showBlankView(int state, String content, int resId) {
        // The blank-state views use ids from the market module's resources and are looked up
        // inside that container on each call.
        ImageView iv_blank = binding.root.findViewById(com.velverio.market.R.id.iv_blank);
        ImageView iv_fail = binding.root.findViewById(com.velverio.market.R.id.iv_fail);
        TextView tvContent = binding.root.findViewById(com.velverio.market.R.id.tv_content);
        binding.root.setVisibility(View.VISIBLE);
        // Load-more stays off while a blank view is up until a successful non-empty page turns it
        // back on.
        binding.refreshLayout.setEnableLoadMore(false);
        if (state == NODATA) {
            iv_blank.setVisibility(View.VISIBLE);
            iv_blank.setImageResource(resId);
            iv_fail.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            // An empty message falls back to the localized NODATA text.
            if (TextUtils.isEmpty(content)) {
                tvContent.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).NODATA);
            } else {
                tvContent.setText(content);
            }
        } else if (state == FAILURE) {
            iv_blank.setVisibility(View.GONE);
            iv_fail.setVisibility(View.VISIBLE);
            iv_fail.setImageResource(resId);
            tvContent.setVisibility(View.VISIBLE);
            // In the failure state the content argument is ignored and the localized network-error
            // text is always shown.
            tvContent.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
        }
        // The text color follows AppConfig.isNightSkin, while the image chosen by callers follows
        // BaseConfig.IS_NIGHT_SKIN.
        ChangeSkinUtils.getInstance().setBase666Color(tvContent,AppConfig.isNightSkin);
    }


    /**
     * Nothing happens here; the first load starts from onCreateView instead.
     */
    @Override
    public void onFirstUserVisible() {

    }
}
