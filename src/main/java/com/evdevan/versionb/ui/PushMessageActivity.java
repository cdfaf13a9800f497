/*
 * Shows broker push notifications in a list fetched from the cloud API server. onCreate binds the
 * views and skins the background, then initData starts the request, attaches an adapter over the
 * empty list and sets the title. When the callback receives a non-null response, its data list
 * replaces the field and is passed to the adapter. Failures are ignored, so the list keeps its
 * previous contents.
 */
package com.evdevan.versionb.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.view.TopTitleView;
import com.evdevan.versionb.R;
import com.evdevan.versionb.adapter.PushMessageAdapter;
import com.evdevan.versionb.bean.ResponseBrokerNotication;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

/**
 * 券商推送通知页面
 */

public class PushMessageActivity extends BaseActivity {
    private ListView listView;
    /**
     * Starts empty so the adapter has a list to show before any response arrives.
     */
    private ArrayList<ResponseBrokerNotication.DataBean> list = new ArrayList<>();
    private PushMessageAdapter adapter;
    private RelativeLayout rl_content;
    private TopTitleView topTitleView;

    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(rl_content, BaseConfig.IS_NIGHT_SKIN);
    }

    private void initData(){
        getBrokerNotifications();
        adapter = new PushMessageAdapter(context, list);
        listView.setAdapter(adapter);
        topTitleView.setTitle(getResources().getString(R.string.quan_shang_remind));
    }

    private void setView() {
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
        listView = (ListView) findViewById(R.id.contact_service_listview);
        topTitleView = (TopTitleView) findViewById(R.id.top_titleview);
    }

    public void getBrokerNotifications() {
        // The lowercased broker key is sent as "org_<key>_mob" in the org parameter.
        String org = context.getString(com.evdevan.comm.R.string.org_broker_key).toLowerCase();
        String couldApiServer = BaseService.mServerM.getCouldApiServer();
        if (!TextUtils.isEmpty(couldApiServer)) {
            // A trailing "/" is removed so the host does not end in a double slash when joined
            // with the path, which starts with "/"; null or empty values are left as they are.
            if (couldApiServer.endsWith("/")) {
                couldApiServer = couldApiServer.substring(0, couldApiServer.length()-1);
            }
        }
        String path = new UrlBuilder()
                .setHost(couldApiServer)
                .setPath("/News/Notice/brokerNotifications")
                .append("device", "Android")
                .append("org", "org_" + org + "_mob")
                .append("lang", LanguageUtil.getLang())
                .build();
        // Only the response object is checked; the get_by_cache flag is ignored, so cached and
        // fresh results are handled the same way.
        OkGo.get(path)
                .execute(new BaseCacheCallBack<ResponseBrokerNotication>() {
                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onFinish(ResponseBrokerNotication response, boolean get_by_cache) {
                        if (response != null) {
                            // The response data is cast to ArrayList, so its concrete type must be
                            // ArrayList, or the cast fails.
                            list = (ArrayList<ResponseBrokerNotication.DataBean>) response.getData();
                            adapter.updateData(list);
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versionb_activity_contact_service);

        setTitleBackPress();
        setView();
        changeViewSkin();
        initData();
        setStatusBarTheme();
    }

    public static PushMessageAdapter getAdapter(PushMessageActivity activity) {
        return activity.adapter;
    }

    public static ArrayList getList(PushMessageActivity activity) {
        return activity.list;
    }

    /**
     * Replaces only the field; the adapter keeps whatever list it was last given until updateData
     * is called.
     */
    public static void setList(PushMessageActivity activity, ArrayList list) {
        activity.list = list;
    }
}
