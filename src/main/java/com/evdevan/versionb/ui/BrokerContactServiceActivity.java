/*
 * Lists broker contact entries read from a string-array resource and, on a tap, dials the number,
 * opens a web page or copies the text, depending on the entry's event code. getMarketTab turns
 * each array item into a bean. onCreate fetches the clipboard service, then runs setView,
 * changeViewSkin, setListener and initData in that order; the optional footer is built in setView
 * and attached in initData. Dialing needs the runtime CALL_PHONE permission; without it the code
 * requests the permission and does not dial on that tap.
 */
package com.evdevan.versionb.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.versionb.R;
import com.evdevan.versionb.adapter.BrokerPhoneNumberAdapter;
import com.evdevan.versionb.bean.BrokerPhoneNumberBean;
import com.evdevan.versionb.common.VersionBConfig;

import java.util.ArrayList;

/**
 * 联系营业部
 */

public class BrokerContactServiceActivity extends BaseActivity {
    /**
     * Request code passed with the CALL_PHONE permission request to identify it.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    private ListView listView;
    private ArrayList<BrokerPhoneNumberBean> list;
    private BrokerPhoneNumberAdapter adapter;

    private ClipboardManager clipboard;
    private RelativeLayout rl_content;
    private LinearLayout ll_footer;
    private TextView tv_footer;
    private View footerView;

    /**
     * 电话拨打
     */
    private void CallPhone(String phonenumber) {
        //将电话拨号事件做成运行时权限检查
        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE);
        // When the permission is missing, the request is made and the method returns, so the
        // number is not dialed on this tap.
        if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
            //不具有获取权限，需要进行权限申请
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
            return;
        }
        callPhone(phonenumber);
    }

    /**
     * 拨打电话
     */
    private void callPhone(String number) {
        // ACTION_CALL places the call directly rather than opening the dialer, which is why the
        // permission check above must come first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        startActivity(intent);
    }

    /**
     * Rewrites "(852)" to "(00852)" wherever it appears, e.g. "(852)1234" becomes "(00852)1234";
     * null and numbers without that text are returned unchanged.
     */
    private String analysePhone(String number) {
        if (number != null && number.contains("(852)")) {
            number = number.replace("(852)", "(00852)");
        }
        return number;
    }

    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(rl_content, BaseConfig.IS_NIGHT_SKIN);
        // The footer views exist only when the footer flag is set, so skinning them is guarded by
        // the same check.
        if (VersionBConfig.isShowContactFooterText()) {
            ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(ll_footer, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().setBase333Color(tv_footer, BaseConfig.IS_NIGHT_SKIN);
        }
    }

    /**
     * 解析"电话|名称|事件[|显示]"格式的字符串数组
     */
    public static ArrayList<BrokerPhoneNumberBean> getMarketTab(Context context, int array) {
        // Each item must have at least three "|" fields, or indexing temp[2] throws. The show
        // value is set only when there are exactly four fields. Example: "tel|name|1" gives phone
        // "tel", name "name", event "1" and no show value.
        String[] marketarray = context.getResources().getStringArray(array);
        ArrayList<BrokerPhoneNumberBean> market = new ArrayList<BrokerPhoneNumberBean>();
        for (int i = 0; i < marketarray.length; i++) {
            BrokerPhoneNumberBean b = new BrokerPhoneNumberBean();
            String[] temp = marketarray[i].split("\\|");
            b.setM_CustomerPhone(temp[0]);
            b.setM_CustomerName(temp[1]);
            b.m_CustomerEvent = temp[2];
            if (temp.length == 4) {
                b.m_CustomerShow = temp[3];
            }
            market.add(b);
        }
        return market;
    }

    private void initData() {
        // The array is looked up by name at runtime; if none exists the id is 0 and getStringArray
        // throws a resource-not-found exception.
        int array = context.getResources().getIdentifier("brokerPhoneNumberArray", "array", context.getPackageName());
        list = getMarketTab(context, array);
        adapter = new BrokerPhoneNumberAdapter(context, list);
        if (VersionBConfig.isShowContactFooterText()) {
            // The footer is added before setAdapter, which older platform versions require.
            listView.addFooterView(footerView);
        }
        listView.setAdapter(adapter);
    }

    private void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exceptions in the handler, including a switch on a null event code, are caught
                // and printed, so a bad entry does nothing.
                try {
                    BrokerPhoneNumberBean bean = list.get(position);
                    String m_CustomerPhone = bean.getM_CustomerPhone();
                    String customerEvent = bean.m_CustomerEvent();
                    String m_CustomerName = bean.getM_CustomerName();
                    // Event "1" rewrites and dials the phone field, "2" passes the phone field and
                    // name to the web view route, and "3" copies the phone field; any other code
                    // does nothing.
                    switch (customerEvent) {
                        case "1": {
                            m_CustomerPhone = analysePhone(m_CustomerPhone);
                            CallPhone(m_CustomerPhone);
                            break;
                        }
                        case "2": {
                            BaseRouteConfig.startWebViewNoParameterActivity(m_CustomerPhone, m_CustomerName);
                            break;
                        }
                        case "3": {
                            // The confirmation toast is shown before the copy, using the clipboard
                            // service fetched in onCreate.
                            String str_copy = BrokerContactServiceActivity.this.getString(R.string.fuzhidaozhantieban);
                            Toast.makeText(context, str_copy, Toast.LENGTH_SHORT).show();
                            clipboard.setPrimaryClip(ClipData.newPlainText("text", m_CustomerPhone));
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setView() {
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
        if (VersionBConfig.isShowContactFooterText()) {
            footerView = getFooterView();
            ll_footer = (LinearLayout) footerView.findViewById(R.id.ll_footer);
            tv_footer = (TextView) footerView.findViewById(R.id.tv_footer);
            // Footer text is looked up by name as the broker key plus "_contact_footer_text", so
            // each broker supplies its own string.
            int identifier = getResources().getIdentifier(getString(R.string.broker_key) + "_contact_footer_text", "string", getPackageName());
            String footerStr = getString(identifier);
            tv_footer.setText(footerStr);
        }
        listView = (ListView) findViewById(R.id.contact_service_listview);
    }

    public View getFooterView() {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // Inflated with no parent so the view can be attached later through addFooterView.
        return mLayoutInflater.inflate(R.layout.versionb_activity_contact_service_footer, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versionb_activity_contact_service);
        // Fetched before the listeners are set, because the copy action uses it.
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        setTitleBackPress();
        setStatusBarTheme();

        setView();
        changeViewSkin();
        setListener();
        initData();
    }

    public static ClipboardManager getClipboard(BrokerContactServiceActivity activity) {
        return activity.clipboard;
    }

    public static ArrayList getList(BrokerContactServiceActivity activity) {
        return activity.list;
    }

    /**
     * Static wrappers give outside code access to the private fields and to the permission-checked
     * dial and number rewrite.
     */
    public static void callPhoneWithPermission(BrokerContactServiceActivity activity, String number) {
        activity.CallPhone(number);
    }

    public static String formatPhone(BrokerContactServiceActivity activity, String number) {
        return activity.analysePhone(number);
    }
}
