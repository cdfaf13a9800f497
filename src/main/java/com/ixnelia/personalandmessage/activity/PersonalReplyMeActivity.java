package com.ixnelia.personalandmessage.activity;

import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.account.MyPoint;
import com.evdevan.comm.service.account.RequestDeleteWriteBack;
import com.evdevan.comm.service.account.RequestReply;
import com.evdevan.comm.service.account.ResponseReply;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.base.ui.BaseRefreshRecycleViewActivity;
import com.ixnelia.personalandmessage.bean.PushTimeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import unnamed.AccountManager;
import unnamed.MessageBadgeManager;
import unnamed.PushTimeViewBinder;
import unnamed.ReplyMeItemViewBinder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ObjectArrayList;
import unnamed.OnItemLongClickListener;

public class PersonalReplyMeActivity extends BaseRefreshRecycleViewActivity implements OnItemLongClickListener {

    public ObjectArrayList dataList = new ObjectArrayList();
    public MultiTypeAdapter adapter;
    public PopupWindow popupWindow;
    public TextView deleteView;

    public int selectedPosition;
    public String lastMid = "";


    @Override
    public void initData() {
        setTitle(getString(R.string.reply_me));
        ChangeSkinUtils.getInstance().setBGList(refreshLayout, BaseConfig.IS_NIGHT_SKIN);
        initView();

        groupRepliesByTime(MessageBadgeManager.replyMeList);

    }

    @Override
    public void onResume() {
        super.onResume();
        loadReplies("");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void initView() {
        adapter = new MultiTypeAdapter();
        ReplyMeItemViewBinder authorityItemViewBinder = new ReplyMeItemViewBinder(context);
        authorityItemViewBinder.setOnItemLongClick(this);
        adapter.register(MyPoint.class, authorityItemViewBinder);
        adapter.register(PushTimeBean.class,new PushTimeViewBinder());
        recyclerView.setAdapter(adapter);
        adapter.setItems(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        initPopup();
        showLoading();
    }

    @Override
    public void pullToRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout.R(false);
        loadReplies("");
    }

    @Override
    public void pullToLoadMore(RefreshLayout refreshLayout) {
        loadReplies(lastMid);
    }

    public final void loadReplies(String mid) {

        requestReplies(20, mid);

    }


    public final void requestReplies(int i, final String mid) {
        RequestReply requestReply = (RequestReply) putSession(new RequestReply());
        requestReply.m_num = i;
        requestReply.m_mid = mid;

        AccountManager.initWithContext(this).queryReplyList(requestReply, new SuccessCallBack() {
            @Override
            public void success(Response _response) {


                refreshLayout.finishRefresh();
                closeLoading();

                // an empty mid means a fresh first page
                if (TextUtils.isEmpty(mid)) {
                    dataList.clear();
                    MessageBadgeManager.replyMeList.clear();
                }
                ResponseReply response = (ResponseReply) _response;
                int msgSize = response.m_mypoints.size();

                if (msgSize > 0) {
                    lastMid = response.m_mypoints.get(msgSize - 1).m_mid;
                }
                ArrayList<MyPoint> myPoints = response.m_mypoints;
                groupRepliesByTime(myPoints);
                MessageBadgeManager.replyMeList.addAll(myPoints);

                saveLastReadTime();
                if (myPoints.size() < 20) {
                    refreshLayout.finishLoadMore(300, true, true);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response _response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showErrorBlank();
                closeLoading();


            }
        });

    }

    public final void groupRepliesByTime(ArrayList<MyPoint> myPoints) {
        if (myPoints != null) {
            Map<String, ArrayList<MyPoint>> post_groups = new HashMap<>();

            for (MyPoint myPoint : myPoints) {
                String key = myPoint.m_time;
                if (post_groups.containsKey(key)) {
                    ArrayList<MyPoint> sub_posts = post_groups.get(key);
                    sub_posts.add(myPoint);
                } else {
                    ArrayList<MyPoint> sub_posts = new ArrayList<>();
                    sub_posts.add(myPoint);
                    post_groups.put(key, sub_posts);
                }
            }
            List<Map.Entry<String, ArrayList<MyPoint>>> sub_posts_by_time = new ArrayList<>(post_groups.entrySet());
            // newest time first
            Collections.sort(sub_posts_by_time, new Comparator<Map.Entry<String, ArrayList<MyPoint>>>() {
                @Override
                public int compare(Map.Entry<String, ArrayList<MyPoint>> o1, Map.Entry<String, ArrayList<MyPoint>> o2) {
                    long ts1 = JDate.dateTimeToMillis(o1.getKey());
                    long ts2 = JDate.dateTimeToMillis(o2.getKey());
                    return Long.valueOf(ts2).compareTo(ts1);
                }
            });
            for (Map.Entry<String, ArrayList<MyPoint>> entry : sub_posts_by_time) {
                dataList.add(new PushTimeBean(entry.getKey()));
                ArrayList<MyPoint> sub_post = entry.getValue();
                dataList.addAll(sub_post);
            }
            adapter.notifyDataSetChanged();
            showEmptyBlank();
        }
    }

    public final void saveLastReadTime() {
        if (!MessageBadgeManager.replyMeList.isEmpty()) {
            long ts = JDate.dateTimeToMillis(MessageBadgeManager.replyMeList.get(0).m_time);
            JYB_User.getInstance(context).setLong("save_replyme_lasttime", ts);
        }
    }

    private void showErrorBlank() {
        if (dataList.isEmpty()) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                showBlankView(FAILURE, "", R.drawable.base_error_no_signal_dark);
            } else {
                showBlankView(FAILURE, "", R.drawable.base_error_no_signal_light);
            }
        } else {
            removeBlankView();
        }
    }

    private void showEmptyBlank() {
        if (dataList.isEmpty()) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                showBlankView(NODATA, "", R.drawable.base_empty_news_dark);
            } else {
                showBlankView(NODATA, "", R.drawable.base_empty_news_light);
            }
        } else {
            removeBlankView();
        }
    }


    public final void initPopup() {
        View popupView = View.inflate(context, R.layout.personal_collection_pop, null);
        deleteView = (TextView) popupView.findViewById(R.id.personal_collection_del);

        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        popupWindow.setAnimationStyle(R.style.popwin_inandout_anim_style);

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (selectedPosition >= 0) {
                    deleteReply(selectedPosition);
                }
            }
        });
    }

    public final void deleteReply(final int position) {
        showLoadingDialog();
        if (dataList.get(position) instanceof MyPoint) {
            MyPoint myPoint = (MyPoint) dataList.get(position);

            RequestDeleteWriteBack requestDeleteWriteBack = (RequestDeleteWriteBack) putSession(new RequestDeleteWriteBack());
            requestDeleteWriteBack.mid = myPoint.m_mid;
            AccountManager.initWithContext(PersonalReplyMeActivity.this).deleteWriteBack(requestDeleteWriteBack, new SuccessCallBack() {
                @Override
                public void success(Response response) {
                    if (isPageResumed()) {
                        closeLoadingDialog();
                        dataList.remove(position);
                        loadReplies("");
                    }
                }
            }, new FailedCallBack() {
                @Override
                public void failed(Response response) {
                    if (isPageResumed()) {
                        closeLoadingDialog();
                        JToast.toast(PersonalReplyMeActivity.this, context.getString(R.string.delete_fail));
                    }
                }
            });
        }
    }

    @Override
    public void onItemLongClick(View v, int position) {
        int height = v.getHeight() / 2;
        popupWindow.showAsDropDown(v, 0, (int) (-height * 1.6));
        selectedPosition = position;
    }
}
