/*
 * Holds process-wide cached configuration for the market module in static fields: a market spread
 * table, pre-listing stocks, option-trading accounts, crypto ETFs, enterprises, disclosure stocks,
 * switches and an app-jump domain whitelist. Most lookups read the in-memory copy first, and some
 * also fall back to a JSON copy in preferences. When nothing is loaded, they ask
 * GetConfigDataWorker or an RDS request to fetch data and return a default for that call. A cache
 * key keeps the spread table in step between memory and preferences, so a new table is saved only
 * when the key changes. The fields are plain statics with no locking.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.CommonConfig;
import com.evdevan.comm.utils.HKFullTickUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.R;
import com.velverio.market.module.base.event.BlockTradingAnteriorDiscBean;
import com.velverio.market.service.market.response.CryptoETFListResponse;
import com.velverio.market.service.newstockService.response.EnterpriseListBean;
import com.velverio.market.service.newstockService.response.ResponseDateBeforeNewStockListBean;
import com.velverio.market.service.newstockService.response.ResponseDisclosureBean;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.velverio.market.service.newstockService.response.ResponseTradeOptionAccountList;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack;
import com.velverio.market.service.stockSocket.response.RDSMarketSpreadTableResponse;
import com.velverio.market.worker.GetConfigDataWorker;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场价差表缓存
 */
public abstract class MarketSpreadCache {

    public static int spreadVersion = 1;
    /** The connect holdings page's legs: southbound (Hong Kong connect) and northbound (China connect), as the home icons open it. */
    public static final int GGT_TYPE = 1;
    public static final int ZHT_TYPE = 4;
    /** Sort of the CBBC list: direction E (1 up, -1 down, 0 none) and column F. */
    public static int spreadIndexE = 0;
    public static int spreadIndexF = 0;
    /** Sort of the warrant list: direction G and column H. */
    public static int stockIndexG = 0;
    public static int stockIndexH = 0;
    /** Sort of the inline-warrant list: direction I and column J. */
    public static int stockIndexI = 0;
    public static int stockIndexJ = 0;
    public static int defaultSpreadLevel =4;
    /**
     * In-memory spread table. It is null until set from a network response or from the JSON saved
     * in preferences under "marketspreadtabledata".
     */
    public static RDSMarketSpreadTableResponse marketSpreadTable;

    public static  boolean isSpreadRequesting;

    public static int firstIndex = -1;
    public static int firstValue;
    public static int secondIndex = -1;
    public static int secondValue;
    public static int thirdIndex = -1;
    public static int thirdValue;

    /**
     * findSpread compares its buy argument with SUB's value to decide which end of a price band is
     * inclusive; any other value takes the ADD rule.
     */
    public enum SpreadDirection {
        SUB(0),
        ADD(1);

        public final int value;
        private SpreadDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public static void setMarketSpreadTable(RDSMarketSpreadTableResponse response){
        marketSpreadTable = response;
    }

    /**
     * Switch list read by isSwitchEnabled; isWhitelistDomainEnabled reads its list from
     * FlashStartupHelper instead.
     */
    public static ResponseSwitch switchResponse;

    /**
     * Only the first entry with code "017" counts: it must have flag 1 and the is_domain_whitelist
     * resource must be true. No list, or no such entry, gives false.
     */
    public static boolean isWhitelistDomainEnabled(){
        ResponseSwitch responseSwitch = FlashStartupHelper.getUiSwitch();
        if (responseSwitch != null && responseSwitch.data != null && !responseSwitch.data.isEmpty()) {
            List<ResponseSwitch.Data> dataList = responseSwitch.data;
            for (ResponseSwitch.Data data : dataList) {
                if (data != null && TextUtils.equals(data.code, "017")) {
                    return data.flag == 1 && BaseApplication.baseContext.getResources().getBoolean(R.bool.is_domain_whitelist);
                }
            }
        }
        return false;
    }

    /**
     * With a loaded table the lookup runs in memory. Otherwise the table is first read from
     * preferences and looked up, and then a network refresh starts. The returned value comes from
     * the saved copy, or is -1 when there is none; the refresh only helps later calls.
     */
    public static double getSpreadWithCache(int buy,double price,String market, String feeds_id){
        if (marketSpreadTable!= null && marketSpreadTable.getStext() != null && marketSpreadTable.getStext().getData() != null){
            return findSpread(buy,price,market,feeds_id);
        }else{
            String marketspreadtabledataJson = JPreferences.getInstance(BaseApplication.baseContext).getString("marketspreadtabledata","");
            if (!TextUtils.isEmpty(marketspreadtabledataJson)){
                marketSpreadTable = new Gson().fromJson(marketspreadtabledataJson, RDSMarketSpreadTableResponse.class);
            }
            double spreadValue = findSpread(buy,price,market,feeds_id);
            requestMarketSpreadTable();
            return spreadValue;
        }
    }


    /**
     * A -1 from the table means no band matched, so the value comes from HKFullTickUtils instead,
     * and a 0 from there becomes 0.001. For example, a price outside every band, with a fallback
     * of 0, yields 0.001.
     */
    public static double getSpreadOrDefault(int buy,double price,String market, String feeds_id){
        double spreadValue = getSpreadWithCache(buy,price,market,feeds_id);
        if (spreadValue == -1 ){
            double spread = HKFullTickUtils.getSpreadtype(buy,feeds_id,price);
            if (spread == 0){
                spreadValue = 0.001;
            }else{
                spreadValue = spread;
            }
        }
        return spreadValue;
    }

    /**
     * Walks the entries whose market equals market, then the parts whose id equals feeds_id, and
     * returns the spread of the first band that holds price. It returns -1 when the table is
     * missing or nothing matches.
     */
    public static double findSpread(int buy,double price,String market, String feeds_id) {
        if (marketSpreadTable!= null && marketSpreadTable.getStext() != null && marketSpreadTable.getStext().getData() != null){
            for (RDSMarketSpreadTableResponse.Stext.ItemData itemData : marketSpreadTable.getStext().getData().getList()) {
                if (itemData.getMarket().equals(market)){
                    for (RDSMarketSpreadTableResponse.Stext.ItemPart itemPart : itemData.getParts()) {
                        if (itemPart.getId().equals(feeds_id)){
                            for (RDSMarketSpreadTableResponse.Stext.ItemFeeds itemFeeds : itemPart.getFeeds()) {
                                // Band ends differ by side: with buy 0 a band covers (begin, end],
                                // otherwise [begin, end). With bands 0.25–0.5 and 0.5–1, a price
                                // of 0.5 gets the first band's spread with buy 0 and the second
                                // band's spread with buy 1.
                                if (buy == SpreadDirection.SUB.value){
                                    if (price > JNumber.getDouble(itemFeeds.getBegin())  && price <= JNumber.getDouble(itemFeeds.getEnd()) ){
                                        return JNumber.getDouble(itemFeeds.getSpread());
                                    }
                                }else{
                                    if (price >= JNumber.getDouble(itemFeeds.getBegin())  && price < JNumber.getDouble(itemFeeds.getEnd()) ){
                                        return JNumber.getDouble(itemFeeds.getSpread());
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        return -1;
    }

    /**
     * Stocks before listing; the lookups below match each entry on either code or tmpCode.
     */
    public static List<ResponseDateBeforeNewStockListBean.DataBean> dateBeforeNewStockList = new ArrayList<>();
    /** Address of the Investoday page, from the config service. */
    public static String investodayUrl;
    /** Raw crypto-ETF list from the config service, also kept in preferences. */
    public static String cryptEtfList;
    public static String cachedStringL = "";
    public static String cachedStringM = "";

    /**
     * Fetches the list of stocks before listing again when it is empty or does not hold code.
     */
    public static void refresh(String code) {
        if (dateBeforeNewStockList != null) {
            for (int i = 0; i < dateBeforeNewStockList.size(); i++) {
                if (code.equals(dateBeforeNewStockList.get(i).code) || code.equals(dateBeforeNewStockList.get(i).tmpCode)) {
                    return;
                }
            }
        }
        GetConfigDataWorker.Companion.getResultDateBeforeNewStockList();
    }

    /**
     * A null or empty list starts a fetch and returns an empty string for this call. Otherwise the
     * first entry matching code or tmpCode gives its English name, and no match gives an empty
     * string.
     */
    public static String getStockEnglishName(String code) {
        if (dateBeforeNewStockList == null || dateBeforeNewStockList.size() == 0) {
            GetConfigDataWorker.Companion.getResultDateBeforeNewStockList();
            return "";
        }

        for (int i = 0; i < dateBeforeNewStockList.size(); i++) {
            if (code.equals(dateBeforeNewStockList.get(i).code) || code.equals(dateBeforeNewStockList.get(i).tmpCode)) {
                return dateBeforeNewStockList.get(i).eName;
            }
        }
        return "";
    }

    /**
     * Same lookup as getStockEnglishName, returning name instead.
     */
    public static String getStockName(String code) {
        if (dateBeforeNewStockList == null || dateBeforeNewStockList.size() == 0) {
            GetConfigDataWorker.Companion.getResultDateBeforeNewStockList();
            return "";
        }

        for (int i = 0; i < dateBeforeNewStockList.size(); i++) {
            if (code.equals(dateBeforeNewStockList.get(i).code) || code.equals(dateBeforeNewStockList.get(i).tmpCode)) {
                return dateBeforeNewStockList.get(i).name;
            }
        }
        return "";
    }

    public static void loadAllConfigData(Context context){
        GetConfigDataWorker.Companion.getAllCofigData(context);
    }

    /**
     * True when code matches an entry's code or tmpCode; false, with a fetch started, while the
     * list is null or empty.
     */
    public static boolean isNewStockCode(String code) {

        if (dateBeforeNewStockList == null || dateBeforeNewStockList.size() == 0) {
            GetConfigDataWorker.Companion.getResultDateBeforeNewStockList();
            return false;
        }

        for (int i = 0; i < dateBeforeNewStockList.size(); i++) {
            if (code.equals(dateBeforeNewStockList.get(i).code) || code.equals(dateBeforeNewStockList.get(i).tmpCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accounts allowed to trade options; isAll equal to 1 admits every code.
     */
    public static ResponseTradeOptionAccountList tradeOptionAccountList =null;

    /**
     * A missing response or missing data starts a fetch and answers false. Otherwise the code must
     * equal a list entry exactly.
     */
    public static boolean isTradeOptionAccount(String code) {

        if (tradeOptionAccountList == null || tradeOptionAccountList.getData() == null) {
            GetConfigDataWorker.Companion.getTradeOptionAccountList();
            return false;
        }
        if (tradeOptionAccountList.getData().isAll() == 1) {
            return true;
        }

        if (tradeOptionAccountList.getData().getList() != null && tradeOptionAccountList.getData().getList().size() != 0) {
            for (int i = 0; i < tradeOptionAccountList.getData().getList().size(); i++) {
                if (tradeOptionAccountList.getData().getList().get(i).equals(code)) {
                    return true;
                }
            }
        }


        return false;
    }

    /**
     * 加密货币ETF列表
     */
    public static CryptoETFListResponse cryptoEtfList =null;
    /**
     * Starts at 1 and rises after each fetch request, so at most three fetches are made while
     * neither memory nor preferences hold the list.
     */
    public static int cryptoEtfRetryCount = 1;

    /**
     * Looks in memory, then in the JSON saved under "CRYPTOETFLIST", and only then asks for a
     * fetch. The code check runs after loading, so an empty code still triggers the load but
     * returns false.
     */
    public static boolean isCryptoEtf(String code) {
        if (cryptoEtfList == null || cryptoEtfList.getData() == null) {
            String cryptoETFListJson = JPreferences.getInstance(BaseApplication.baseContext).getString("CRYPTOETFLIST","");
            if (!TextUtils.isEmpty(cryptoETFListJson)){
                cryptoEtfList = new Gson().fromJson(cryptoETFListJson, CryptoETFListResponse.class);
            }
            if (cryptoEtfList == null || cryptoEtfList.getData() == null) {
                // 限制最多获取3次
                if (cryptoEtfRetryCount <= 3){
                    GetConfigDataWorker.Companion.getCryptoETFListResponse();
                    cryptoEtfRetryCount++;
                }
                return false;
            }
        }
        if (TextUtils.isEmpty(code)) return false;
        for (String data : cryptoEtfList.getData()) {
            if (data.equals(code)) return true;
        }
        return false;
    }

    /**
     * 只看第一个 code 匹配的开关
     */
    public static boolean isSwitchEnabled(String code) {
        // A missing or empty list gives false, as does a code with no entry.
        if (switchResponse == null || switchResponse.data == null || switchResponse.data.size() == 0) {
            return false;
        }


        for (ResponseSwitch.Data data : switchResponse.data) {
            if (data.code.equals(code)) {
                return data.flag == 1;
            }
        }

        return false;
    }

    /**
     * Matches on tmpCode only, and the first entry with that tmpCode decides: true while its code
     * is still empty, false once a code is set. A null or empty list starts a fetch and answers
     * false.
     */
    public static boolean isPendingListing(String code) {

        if (dateBeforeNewStockList == null || dateBeforeNewStockList.size() == 0) {
            GetConfigDataWorker.Companion.getResultDateBeforeNewStockList();
            return false;
        }

        for (int i = 0; i < dateBeforeNewStockList.size(); i++) {
            if (code.equals(dateBeforeNewStockList.get(i).tmpCode)) {
                if (TextUtils.isEmpty(dateBeforeNewStockList.get(i).code)) {
                    return true;
                } else {
                    return false;
                }

            }
        }

        return false;
    }

    public static BlockTradingAnteriorDiscBean blockTradingBean = null;
    /**
     * 判断url的host是否属于白名单域名
     * commonConfig.data.AppJumpWhitelist
     */
    public static CommonConfig commonConfig = null;

    /**
     * The host is lowercased and compared with each lowercased whitelist entry through
     * isHostInDomain. No host, no config or an empty whitelist gives false, and a parsing
     * exception is logged and also gives false.
     */
    public static boolean isAppJumpWhitelisted(String str){
        try {
            String host = Uri.parse(str).getHost();
            if (host == null){
                return false;
            }
            if (commonConfig != null && commonConfig.data != null && commonConfig.data.AppJumpWhitelist != null && !commonConfig.data.AppJumpWhitelist.isEmpty()) {
                List<String> whitelist = commonConfig.data.AppJumpWhitelist;

                for (String baseDomain : whitelist) {
                    if (isHostInDomain(host.toLowerCase(), baseDomain.toLowerCase())) {
                        return true;
                    }

                }
                    return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * An entry matches its own host and any subdomain: "b.c" admits "b.c" and "a.b.c" but not
     * "ab.c", because the suffix check adds a dot. An entry starting with a dot, such as ".b.c",
     * admits only hosts ending in it. An empty entry never matches.
     */
    private static boolean isHostInDomain(String host, String domain) {
        if (domain.isEmpty()) {
            return false;
        }
        if (host.equals(domain)) {
            return true;
        }
        if (domain.startsWith(".")) {
            return host.endsWith(domain);
        }
        return host.endsWith("." + domain);
    }

    // 企业列表缓存
    public static List<EnterpriseListBean.DataBean> enterpriseList = new ArrayList<>();
    /**
     * 根据 stockCode 查找所属的企业
     *
     * @param stockCode 股票代码
     * @return 如果找到对应的企业，则返回该 DataBean；否则返回 null
     */
    public static EnterpriseListBean.DataBean findEnterpriseByStockCode(String stockCode) {      
        
        // An empty cache starts a fetch and returns null for this call, even if the stock belongs
        // to an enterprise.
        if (enterpriseList == null || enterpriseList.size() == 0) {
            GetConfigDataWorker.Companion.getEnterpriseList();
            return null;
        }

        // 遍历enterpriseList
        for (EnterpriseListBean.DataBean dataBean : enterpriseList) {
            // 如果当前遍历到的DataBean对象的stockCode为空或者大小为0，使用continue关键字，继续遍历下一个DataBean对象
            if (dataBean.stockCode == null || dataBean.stockCode.size() == 0) {
                continue;
            }
            // 遍历当前dataBean的stockCode列表
            for (String code : dataBean.stockCode) {
                // 如果当前股票代码code不为空且等于传入的stockCode
                if (!TextUtils.isEmpty(code) && code.equals(stockCode)) {
                    // 返回包含该股票代码的DataBean对象
                    return dataBean;
                }
            }

        }
        return null;


    }

    /**
     * 披露易
     */
    public static ResponseDisclosureBean disclosureBean = null;

    /**
     * 根据 stockCode 判断是否属于披露易
     *
     * @param stockCode 股票代码
     * @return 属于披露易时返回 true；否则返回 false
     */
    public static boolean isDisclosureStock(String stockCode) {
        // An empty code gives false. When memory holds no data, the bean saved under
        // "response_disclosure_cache" is adopted only if its list is non-empty. A runtime
        // exception while reading that bean clears the entry.
        if (TextUtils.isEmpty(stockCode)) return false;
        if (disclosureBean == null || disclosureBean.getData() == null || disclosureBean.getData().isEmpty()) {
            try {
                ResponseDisclosureBean disclosureBean1 = JPreferences.getInstance(BaseApplication.baseContext).getJsonBean("response_disclosure_cache", ResponseDisclosureBean.class);
                if (disclosureBean1 != null &&disclosureBean1.getData() != null){
                    if (!disclosureBean1.getData().isEmpty()){
                        disclosureBean = disclosureBean1;
                    }
                }

            }catch (RuntimeException e) {
                //缓存解析失败时清空缓存
                JPreferences.getInstance(BaseApplication.baseContext).setString("response_disclosure_cache", "");
            }
        }
        // With nothing loaded, a fetch starts and the answer is false. A bean whose list is empty
        // but not null skips the fetch and also answers false.
        if (disclosureBean == null) {
            GetConfigDataWorker.Companion.getResponseDisclosureBean();
            return false;
        }
        if (disclosureBean.getData() == null) {
            GetConfigDataWorker.Companion.getResponseDisclosureBean();
            return false;
        }

        // Exact match on each entry's stock code.
        for (int i=0;i<disclosureBean.getData().size();i++) {
            if (disclosureBean.getData().get(i).getStockCode().equals(stockCode)) {
                return true;
            }
        }
        return false;
    }

    // RDS市场价差表接口请求/同步
    public static boolean marketSpreadRetried = false;
    /**
     * Requests the spread table over RDS and keeps memory and preferences in step. A new cache key
     * with a non-empty list is saved as JSON together with its key and set in memory; anything
     * else falls back to the saved JSON. marketSpreadRetried allows one extra request per process
     * when nothing is saved.
     */
    public static void requestMarketSpreadTable() {
        RDSRequestUtils.getInstance().requestRDSMarketSpreadTableResponse(new BaseRDSCallBack<RDSMarketSpreadTableResponse>() {
            @Override
            public void onSuccess(RDSMarketSpreadTableResponse response) {
                LogUtils.tag("parseMarketSpreadTable").d(new Gson().toJson(response));
                String cachekey = JPreferences.getInstance(BaseApplication.baseContext).getString("marketspreadtablecachekey", "");
                // A table whose key equals the stored key is not saved again; the saved JSON is
                // reloaded instead.
                if (response != null && response.getStext() != null && response.getStext().getData() != null && !response.getStext().getData().getCachekey().equals(cachekey)) {
                    if (response != null && response.getStext().getData().getList() != null && response.getStext().getData().getList().size() > 0){
                        cachekey = response.getStext().getData().getCachekey();
                        String marketSpreadTableJson = new Gson().toJson(response);
                        //本地保存
                        JPreferences.getInstance(BaseApplication.baseContext).setString("marketspreadtabledata", marketSpreadTableJson);
                        JPreferences.getInstance(BaseApplication.baseContext).setString("marketspreadtablecachekey", cachekey);
                        //内存保存
                        setMarketSpreadTable(response);
                        return;
                    }
                }
                // Reached when the key is unchanged, the list is empty or the response is
                // incomplete.
                String marketspreadtabledataJson = JPreferences.getInstance(BaseApplication.baseContext).getString("marketspreadtabledata","");
                if (!TextUtils.isEmpty(marketspreadtabledataJson)){
                    RDSMarketSpreadTableResponse spreadTableResponse = new Gson().fromJson(marketspreadtabledataJson, RDSMarketSpreadTableResponse.class);
                    setMarketSpreadTable(spreadTableResponse);
                } else {
                    // 本地无缓存时清空cachekey并重新请求一次接口
                    if (!marketSpreadRetried){
                        // The stored key is cleared first so that the retried response is saved
                        // even if it carries the same key; the flag stops further retries.
                        JPreferences.getInstance(BaseApplication.baseContext).setString("marketspreadtablecachekey","");
                        requestMarketSpreadTable();
                        marketSpreadRetried = true;
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // On failure the saved copy, if any, is loaded; without one, memory is left as it
                // was.
                String marketspreadtabledataJson = JPreferences.getInstance(BaseApplication.baseContext).getString("marketspreadtabledata","");
                if (!TextUtils.isEmpty(marketspreadtabledataJson)){
                    RDSMarketSpreadTableResponse spreadTableResponse = new Gson().fromJson(marketspreadtabledataJson, RDSMarketSpreadTableResponse.class);
                    setMarketSpreadTable(spreadTableResponse);
                }

            }
        });
    }

    /** Parameter of the stock-diagnosis page from the app's settings; empty hides the diagnosis tab. */
    public static String diagnosisParam = "";

    /** Address of the stock-diagnosis page from the app's settings, its query begun (the page adds "&StockCode=..."). */
    public static String zhenGuUrl = "";

    /** Set while the big chart is being opened, so spread requests are not repeated. */
    public static boolean spreadRequesting;

    /** Whether the landscape big chart is on screen (set false when it closes). */
    public static boolean isBigChartShowing = false;
}
