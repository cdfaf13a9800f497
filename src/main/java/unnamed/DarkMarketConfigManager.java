/*
 * Keeps the dark-market (暗盘) trade switches in static lists shared by all callers and answers
 * feature queries from them. darkFlags holds up to three entries for options 0, 1 and 2.
 * requestDarkData rebuilds it from a socket response, filling darkStockInfo, darkStockInfo2 and
 * darkCodes as it goes, and then calls initFlags. Outside trade-book mode, initFlags overwrites
 * existing entries with the HL, FT and TGM values from a string-array resource. cFlags is seeded
 * with two true entries and driven by the third column of the same resource. The isOption… queries
 * combine these flags with trade-book mode, login state and VersionBConfig.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.module.portfolio.bean.StockInfo;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack;
import com.velverio.market.service.stockSocket.response.RDSMarketDrakItemResponse;
import com.velverio.market.util.StockDarkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DarkMarketConfigManager {
    public static final DarkMarketConfigManager instance = new DarkMarketConfigManager();
    public static final ArrayList darkFlags = new ArrayList();  //暗盘交易开关数组
    public static final ArrayList cFlags = new ArrayList();  //暗盘交易C组对应配置
    public final static StockInfo darkStockInfo = new StockInfo();  //暗盘
    public final static StockInfo darkStockInfo2 = new StockInfo(); // 暗盘挂单
    /**
     * fillStockInfo appends every code it sees. This class never removes entries; setDarkCodes can
     * only replace the whole list.
     */
    public static ArrayList darkCodes =new ArrayList() ;

    public static DarkMarketConfigManager getInstance() {
        return instance;
    }

    public boolean isCFlagsEnabled() {
        return isCFirstFlag() && isCSecondFlag();
    }

    public boolean isCSecondFlag() {
        // If cFlags is still empty, the reload adds nothing, because applyTradeConfig only
        // overwrites entries that already exist. This returns false until initFlags has seeded the
        // list.
        if (cFlags.isEmpty())
            loadConfigCFlags();
        return getFlagAt(1, cFlags);
    }

    /**
     * Same lazy reload as isCSecondFlag, but reads entry 0.
     */
    public boolean isCFirstFlag() {
        if (cFlags.isEmpty())
            loadConfigCFlags();
        return getFlagAt(0, cFlags);
    }

    /**
     * Loads the dark-pool trade switches from the resource configuration.
     */
    public void preload() {
        initFlags();
        // In trade-book mode, initFlags only seeds cFlags with two true entries. This call is what
        // applies the resource values to them.
        loadConfigCFlags();
    }

    /**
     * 初始化 各个按键 的开关
     */
    public void initFlags() {
        // Outside trade-book mode, darkFlags takes its values from the resource's second column.
        // cFlags is reset to two true entries before the third column is applied. Any parse or
        // lookup failure is printed, and the lists stay as far as they got.
        if (!BaseApplication.isTradeBook()) {
            try {
                HashMap enableMap = loadTradeFlagMap(BaseApplication.baseContext, R.array.two_anpan_market_trade_config);
                applyTradeConfig(enableMap, darkFlags);

                HashMap indexMap = loadTradeFlagIndexMap(BaseApplication.baseContext, R.array.two_anpan_market_trade_config);
                cFlags.clear();
                cFlags.add(true);
                cFlags.add(true);
                applyTradeConfig(indexMap, cFlags);
                LogUtils.d(darkFlags);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            cFlags.clear();
            cFlags.add(true);
            cFlags.add(true);
        }
    }

    /**
     * Sets entries 0, 1 and 2 of flagList to whether HL, FT and TGM equal 1. For example, HL=1,
     * FT=0, TGM=1 gives true, false, true. All three keys must be present, because a missing key
     * unboxes null and throws. A null map leaves the list as it is.
     */
    public final void applyTradeConfig(HashMap configMap, ArrayList flagList) {
        if (configMap != null) {
            int HL = (Integer) configMap.get("HL");
            int FT = (Integer) configMap.get("FT");
            int TGM = (Integer) configMap.get("TGM");
            if (flagList != null && flagList.size() > 1) {
                boolean option1_enabled = HL == 1;
                if (option1_enabled != (Boolean) flagList.get(0))  //只有两个值不相等的情况才能进入
                    flagList.set(0, option1_enabled);
                boolean option2_enabled = FT == 1;
                if ((Boolean) flagList.get(1) != option2_enabled)   //只有两个值不相等的情况才能进入
                    flagList.set(1, option2_enabled);
                boolean option3_enabled = TGM == 1;
                if ((Boolean) flagList.get(2) != option3_enabled)   //只有两个值不相等的情况才能进入
                    flagList.set(2, option3_enabled);

            }
        }
    }


    /**
     * 加载 C 组开关配置
     */
    public void loadConfigCFlags() {
        try {
            HashMap indexMap = loadTradeFlagIndexMap(BaseApplication.baseContext, R.array.two_anpan_market_trade_config);
            applyTradeConfig(indexMap, cFlags);
            LogUtils.d(cFlags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores both arguments and always grants, so isOption1Allowed is always true.
     */
    public boolean isFlagAllowed(int pos, ArrayList flagList) {
        return true;
    }

    public boolean isOption1Allowed() {
        return isFlagAllowed(1, darkFlags);
    }

    /**
     * In trade-book mode this is always true through isOption1Allowed. Otherwise it needs a
     * logged-in user and a true darkFlags entry 1.
     */
    public boolean isOption1Enabled() {
        if (BaseApplication.isTradeBook()) {
            return isOption1Allowed();
        } else {
            boolean logined = AccountUtils.isLogin(BaseApplication.baseContext);
            if (logined) {
                return getFlagAt(1, darkFlags);
            }
        }

        return false;
    }

    /**
     * In trade-book mode, entry 0 alone decides. Otherwise VersionBConfig must also allow showing
     * it.
     */
    public boolean isOption0Enabled() {
        boolean option0_enabled = getFlagAt(0, darkFlags);
        if (BaseApplication.isTradeBook()) {
            return option0_enabled;
        } else {
            boolean isCanShow = VersionBConfig.isCanShowHuiLiAnpan();  //是否可显示 回利暗盘
            return option0_enabled && isCanShow;
        }
    }

    /**
     * Always true in trade-book mode. Otherwise it needs a logged-in user and a true darkFlags
     * entry 2.
     */
    public boolean isOption2Enabled() {
        if (BaseApplication.isTradeBook()) {
            return true;
        } else {
            boolean logined = AccountUtils.isLogin(BaseApplication.baseContext);
            if (logined) {
                return getFlagAt(2, darkFlags);
            }
        }
        return false;
    }

    /**
     * True only when option 0 is off and option 2 is on.
     */
    public boolean isAnpanTwoOnly() {
        return !isOption0Enabled() && isOption2Enabled();
    }


    /**
     * A bounds-checked read: a null, empty or too-short list gives false instead of throwing. On a
     * two-entry list, pos 2 returns false.
     */
    public boolean getFlagAt(int pos, ArrayList flagList) {
        if (flagList == null || flagList.isEmpty() || flagList.size() <= pos) {
            return false;
        }
        return (boolean) flagList.get(pos);
    }


    /**
     * Each resource item is a pipe-separated record such as "HL|1|0". This map keeps the name and
     * the second field as an int (HL→1), while loadTradeFlagIndexMap keeps the third (HL→0). An
     * item with too few fields or a non-numeric field throws, and the callers catch it.
     */
    public HashMap loadTradeFlagMap(Context context, int arrayResId) {
        String[] configArray = context.getResources().getStringArray(arrayResId);
        HashMap map = new HashMap();
        for (int i = 0; i < configArray.length; i++) {
            String str = configArray[i];
            String[] sa = str.split("\\|");
            map.put(sa[0], Integer.parseInt(sa[1]));
        }
        return map;
    }

    public HashMap loadTradeFlagIndexMap(Context context, int arrayResId) {
        String[] configArray = context.getResources().getStringArray(arrayResId);
        HashMap indexMap = new HashMap();
        for (int i = 0; i < configArray.length; i++) {
            String str = configArray[i];
            String[] sa = str.split("\\|");
            indexMap.put(sa[0], Integer.parseInt(sa[2]));
        }
        return indexMap;
    }

    public void showSelectDialog(Context context, String code, DialogUtils.OnConfirmDialogListener listener) {
        DialogUtils.showTwoSelectDialog(context, code, listener);
    }

    public boolean isSupported() {
        return true;
    }


    /**
     * True if any of the three options passes its own checks, including the login check where one
     * applies.
     */
    public boolean isAnyDarkEnabled() {
        return isOption0Enabled() || isOption1Enabled() || isOption2Enabled();
    }


    /**
     * 请求暗盘数据
     */
    public void requestDarkData(){
        // The listener ignores isSuccess, so the item-list request is sent whether or not the
        // connection succeeded.
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isSuccess) {
                RDSRequestUtils.getInstance().requestDarkItemList("",
                        new BaseRDSCallBack<RDSMarketDrakItemResponse>() {
                            @Override
                            public void onSuccess(RDSMarketDrakItemResponse dest) {
                                if(dest != null) {
                                    RDSMarketDrakItemResponse.Stext stext = dest.getStext();
                                    if(stext != null) {
                                        RDSMarketDrakItemResponse.Stext.Data data = stext.getData();
                                        if(data != null) {
                                            // darkFlags is cleared only when a data block is
                                            // present. A response without one keeps the previous
                                            // flags, though initFlags still runs below.
                                            darkFlags.clear();

                                            //暗盘开启
                                            if(data.getDarkflag() == 1) {

                                                RDSMarketDrakItemResponse.Stext.Data.Darkdata darkdata = data.getDarkdata();

                                                //个股暗盘数据
                                                List<List<String>> list1 = darkdata.getDatasource();

                                                ArrayList<ArrayList<String>> darksystemcode = darkdata.getDarksystemcode();

                                                //暗盘名称
                                                List<List<String>> darkList = darkdata.getList();

                                                if (darkList == null || darkList.isEmpty() ){
                                                    darkFlags.add(false);  //回利暗盘开关
                                                }else {
                                                    darkFlags.add(true);  //回利暗盘开关
                                                    // The name list fills darkStockInfo first. The
                                                    // datasource pass below builds darkStockInfo2's code
                                                    // from darkStockInfo's code, so these two calls must
                                                    // stay in this order.
                                                    applyDarkList(DarkMarketConfigManager.this,darkList, darkStockInfo,false);
                                                }

                                                if (list1 == null || list1.isEmpty()){
                                                    darkFlags.add(false);  //暗盘挂单开关
                                                }else {
                                                    darkFlags.add(true);  //暗盘挂单开关
                                                    applyDarkList(DarkMarketConfigManager.this,list1, darkStockInfo2,true);

                                                }
                                                StockDarkManager.INSTANCE.setTGMAnpanData(darksystemcode);
                                            }else {  //暗盘关闭
                                                darkFlags.add(false);  //回利暗盘开关
                                                darkFlags.add(false);  //暗盘挂单开关
                                            }

                                            // Entry 2 is added, as true, only outside trade-book
                                            // mode. In trade-book mode darkFlags ends with two
                                            // entries, and getFlagAt(2) returns false.
                                            if (!BaseApplication.isTradeBook()){
                                                darkFlags.add(true);
                                            }
                                        }
                                    }
                                    // Runs for any non-null response. Outside trade-book mode it
                                    // then overwrites the entries just built with the resource
                                    // configuration.
                                    DarkMarketConfigManager.this.initFlags();
                                }
                            }

                            @Override
                            public void onFailure(String errorText) {
                                // A failure only defers to the base callback, and darkFlags keeps
                                // its previous contents.
                                super.onFailure(errorText);
                            }
                        });
            }
        });

    }

    public static void applyDarkList(DarkMarketConfigManager instance, List darkList, StockInfo darkStockInfo, boolean isGd) {
        instance.fillStockInfo(darkList, darkStockInfo,isGd);
    }

    /**
     * Each row is a list whose first element is a code; in name rows the second element is the
     * name. Each row's code is appended to darkCodes, but info is overwritten per row, so the last
     * row wins. For isGd rows the code becomes "E" + row code + darkStockInfo's code with its E
     * letters removed. For example, row "01" with darkStockInfo code "E88" gives "E0188". If
     * darkStockInfo has no code, only the name is copied. A cast or index failure is printed and
     * stops the loop at that row.
     */
    public final void fillStockInfo(List stockCodes, StockInfo info, boolean isGd){
        try {
            for (int i = 0; i < stockCodes.size(); i++) {
                List numList  = (List) stockCodes.get(i);
                String code =  ((String) numList.get(0));
                // Covers the case where setDarkCodes was given null.
                if (darkCodes == null){
                    darkCodes = new ArrayList();
                }
                darkCodes.add(code);
                if(isGd){
                    String darkCode =  darkStockInfo.getCode();
                    info.stockName = darkStockInfo.stockName;
                    if (!TextUtils.isEmpty(darkCode)){
                        info.setCode("E"+code + darkCode.replace("E",""));
                        info.baseCode = code;
                    }
                }else {
                    info.setCode(code);
                    info.baseCode = code;
                    info.stockName = ((String) numList.get(1));

                }


            }
        }catch (Exception e){
            e.printStackTrace();;
        }

    }

    public static ArrayList getDarkCodes() {
        return darkCodes;
    }

    public static void setDarkCodes(ArrayList darkCodes) {
        DarkMarketConfigManager.darkCodes = darkCodes;
    }
}
