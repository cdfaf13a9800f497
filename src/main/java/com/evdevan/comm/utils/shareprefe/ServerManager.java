package com.evdevan.comm.utils.shareprefe;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.service.configService.ResponseServersDomain;
import com.evdevan.comm.utils.AccountUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Server addresses. The addresses the server list sends are stored here ("server_manager"); until
 * then every getter falls back to a default_* address. The defaults come from string resources
 * (AppInitializer sets them; the rest start from R.string.comm_local_server), never a fixed host.
 */
public class ServerManager extends BaseSharedPreferences {
    /** Preference key: whether the server data of the start was fetched. */
    public static final String initServerSuccessType = "init_server_success_type";


    /** Speed-test request types. */
    public static final int BLANK_REQUEST_TEST_SPEED = 0;
    public static final int LOGIN_REQUEST_TEST_SPEED = 1;
    public static final int MY_STOCK_REQUEST_TEST_SPEED = 2;
    /** The quote-server settings page: its round reports back to the page (RDSServiceTestQueryCallBack), as type 1 does. */
    public static final int SETTING_REQUEST_TEST_SPEED = 1;
    /** The teletext page's round: like types 3 and 4, it reconnects the market socket to a faster address (the number a guess). */
    public static final int TELETEXT_REQUEST_TEST_SPEED = 4;

    public static String default_jyb_server;
    public static String default_news_server;
    public static String default_h5_server;
    public static String default_couldh5_server;
    public static String default_vip_server;
    public static String default_ssl_server;
    public static String default_buriedPoint_server;
    /** Set once the UAT page (ChangeUATServiceActivity) has switched the servers. */
    public static boolean isChangeUATIP;

    /** RDS server lists of the last server-list answer. */
    public static ArrayList<ResponseServersDomain.RdstcpServerBean> rdsServiceList = new ArrayList<>();
    public static ArrayList<ResponseServersDomain.RdstcpServerBean> rdsDelayServiceList = new ArrayList<>();
    public static ArrayList<ResponseServersDomain.RdstcpServerBean> rdsFullTickServiceList = new ArrayList<>();
    /** Name of the RDS site in use. */
    public static String rdsServiceName = "";

    public static boolean initServerSuccess = false;
    public static boolean isActivityNotNull = false;
    public static Activity currActivity;

    private static final String KEY_RDS_REAL_ADDRESS = "rds_real_address";
    private static final String KEY_RDS_DELAY_ADDRESS = "rds_delay_address";
    private static final String KEY_RDS_FULL_TICK_ADDRESS = "rds_full_tick_address";
    private static final String KEY_MANUAL_RDS_REAL = "manual_rds_real_address";
    private static final String KEY_MANUAL_RDS_DELAY = "manual_rds_delay_address";

    private static final Pattern IP_PORT = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(:\\d{1,5})?$");

    private static ServerManager instance;

    private final String localServer;
    private final String localRdsServer;

    private ServerManager(Context context) {
        super(context, "server_manager");
        localServer = context.getString(R.string.comm_local_server);
        localRdsServer = context.getString(R.string.comm_local_rds_server);
        if (default_jyb_server == null) default_jyb_server = localServer;
        if (default_news_server == null) default_news_server = localServer;
        if (default_h5_server == null) default_h5_server = localServer;
        if (default_couldh5_server == null) default_couldh5_server = localServer;
        if (default_vip_server == null) default_vip_server = localServer;
        if (default_ssl_server == null) default_ssl_server = localServer;
        if (default_buriedPoint_server == null) default_buriedPoint_server = localServer;
    }

    public static synchronized ServerManager getInstance(Context context) {
        if (instance == null) {
            instance = new ServerManager(context);
        }
        return instance;
    }

    public static ServerManager getInstance() {
        return getInstance(BaseApplication.baseContext);
    }

    /** Stored address, or the fallback when the key is missing or empty. */
    private String server(String key, String fallback) {
        String value = getString(key, null);
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    public String getJYBServer() {
        return default_jyb_server;
    }

    public String getMainServer() {
        return server("main_server", default_jyb_server);
    }

    public String getPriceServer() {
        return server("price_server", default_jyb_server);
    }

    public String getNewsServer3() {
        return server("news_server", default_news_server);
    }

    public String getNewsCollection() {
        return server("news_server", default_news_server);
    }

    public String getF10Server() {
        return server("f10_server", default_jyb_server);
    }

    public String getSubjectServer() {
        return server("f10_server", default_jyb_server);
    }

    public String getPayServer() {
        return server("pay_server", default_vip_server);
    }

    public String getMemberServiceServer() {
        return server("Member_Service", default_vip_server);
    }

    public String getPushServer() {
        // ConfigLogic stores this key with a trailing space.
        return server("Push_Service ", default_jyb_server);
    }

    public String getTradeRingServer() {
        return server("tradeRingServer", server("jyq_server", default_jyb_server));
    }

    /** The base that relative image paths (logos) are joined to. */
    public static String getManageImageUrl() {
        return getInstance().getImageUrlServer();
    }

    public String getImageUrlServer() {
        return server("main_server", default_jyb_server);
    }

    public String getCouldH5Server() {
        // ConfigLogic stores this key with a trailing space.
        return server("cloudh5_server ", server("h5_server", default_h5_server));
    }

    public String getFinalCouldH5Server() {
        return server("final_cloudh5_server", default_couldh5_server);
    }

    /** Cloud API host; the paths of its services are appended by the callers. */
    public String getCloudServer() {
        return server("Cloud_Service", default_jyb_server);
    }

    public String getCouldApiServer() {
        return getCloudServer();
    }

    public String getCouldApiEnteyServer() {
        return getCloudServer();
    }

    /** The enterprise (institution) API: the cloud server's /enterprise service (paths /Enterprise/...). */
    public String getCouldApiEnterpriseServer() {
        return getCloudServer() + "/enterprise";
    }

    public String getCouldApiShareHolderServer() {
        return getCloudServer();
    }

    /** The US 13F institution-tracking API: the cloud server's /us13ftrack service (paths /us13f/...). */
    public String getCouldApiUS13FServer() {
        return getCloudServer() + "/us13ftrack";
    }

    public String getCouldApiCryptoETF() {
        return getCloudServer();
    }

    public String getCouldApiTradeServer() {
        return getCloudServer();
    }

    /** Whether the address is on one of the app's own servers above, the only pages that get the session and the app's bridges. */
    public boolean isAppServerUrl(String url) {
        String host = url == null ? null : Uri.parse(url.trim()).getHost();
        if (TextUtils.isEmpty(host)) return false;
        for (String server : new String[]{getMainServer(), getNewsServer3(), getF10Server(), getPayServer(), getMemberServiceServer(),
                getTradeRingServer(), getCouldH5Server(), getFinalCouldH5Server(), getCloudServer()}) {
            if (host.equalsIgnoreCase(Uri.parse(server).getHost())) return true;
        }
        return false;
    }

    /** The RDS address (ip:port) of the server list, else the local one from R.string.comm_local_rds_server. */
    public String getRdsLocalServeraddress() {
        String rds = getString("rds_server", null);
        if (!TextUtils.isEmpty(rds)) {
            // The server list may send several addresses separated by commas or semicolons.
            String first = rds.split("[,;]")[0].trim();
            if (!first.isEmpty()) {
                return first;
            }
        }
        return localRdsServer;
    }

    private static String addressKey(Context context) {
        if (JYB_User.isFullTickPt(context)) {
            return KEY_RDS_FULL_TICK_ADDRESS;
        }
        return AccountUtils.isRealHKPT() ? KEY_RDS_REAL_ADDRESS : KEY_RDS_DELAY_ADDRESS;
    }

    private static String listKey(Context context) {
        if (JYB_User.isFullTickPt(context)) {
            return "rds_full_tick_serverlist";
        }
        return AccountUtils.isRealHKPT() ? "RDS_ServerList" : "rds_delay_serverlist";
    }

    /** The RDS address (ip:port) picked for the current real-time/delayed right; "" when none. */
    public static String getRdsRealOrDelayAddress(Context context) {
        return getInstance(context).getString(addressKey(context), "");
    }

    public static void setRdsRealOrDelayAddress(Context context, String address) {
        getInstance(context).setString(addressKey(context), address);
    }

    /** The RDS site list for the current right; null when none was ever received. */
    public static ArrayList<ResponseServersDomain.RdstcpServerBean> getRdsRealOrDelayList(Context context) {
        ServerManager manager = getInstance(context);
        String key = listKey(context);
        if (TextUtils.isEmpty(manager.getString(key, null))) {
            return null;
        }
        List<ResponseServersDomain.RdstcpServerBean> list = manager.getDataList(key, ResponseServersDomain.RdstcpServerBean.class);
        return new ArrayList<>(list);
    }

    public static void setRdsRealOrDelayAddressList(Context context, List<ResponseServersDomain.RdstcpServerBean> list) {
        getInstance(context).setDataList(listKey(context), list);
    }

    /** The site the user picked by hand for the current right; null when none. */
    public static String getManualRdsRealOrDelayAD(Context context) {
        return getInstance(context).getString(AccountUtils.isRealHKPT() ? KEY_MANUAL_RDS_REAL : KEY_MANUAL_RDS_DELAY, null);
    }

    /** Sets the hand-picked site of the current right ("" clears it: automatic). */
    public static void setManualRdsRealOrDelayAD(Context context, String address) {
        getInstance(context).setString(AccountUtils.isRealHKPT() ? KEY_MANUAL_RDS_REAL : KEY_MANUAL_RDS_DELAY, address);
    }

    /** The option (ODS) quote servers of the last server configuration; empty when none was received. */
    public static ArrayList<ResponseServersDomain.RdstcpServerBean> getOdsServerList() {
        return new ArrayList<>(getInstance().getDataList("odstcp_server", ResponseServersDomain.RdstcpServerBean.class));
    }

    /** Sets the hand-picked site of both rights to the given value ("" clears it). */
    public static void clearManualRdsRealOrDelayAD(Context context, String value) {
        getInstance(context).setString(KEY_MANUAL_RDS_REAL, value);
        getInstance(context).setString(KEY_MANUAL_RDS_DELAY, value);
    }

    /** Whether the text is an IPv4 address, optionally with a port. */
    public static boolean isIPAddressIsLegally(String address) {
        return !TextUtils.isEmpty(address) && IP_PORT.matcher(address.trim()).matches();
    }
}
