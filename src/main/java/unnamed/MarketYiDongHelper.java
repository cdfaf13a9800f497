/*
 * Gathers helpers for the market movement radar: labels and colours for each radar type and side,
 * parsing of pushed rows into BlockItemData lists, a shared set of subscribed codes, and socket
 * subscription. Row parsing consults isHidden. For users without full tick access, isHidden reads
 * the saved radar settings JSON from user preferences and drops the types the user disabled.
 * Subscription first connects the StockSocketManager and sends the request from the connect
 * callback, picking the full-market or non-full-market push by FullTickConfig. State lives in
 * static fields, so all callers share one subscribed set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.request.RequestRDSYiDongSetJsonBean;
import com.velverio.market.util.MarketDataUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.yidong.ui.MarketYiDongRadarSettingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class MarketYiDongHelper {

    /**
     * Single shared instance, also returned by getInstance.
     */
    public static MarketYiDongHelper INSTANCE = new MarketYiDongHelper();

    /**
     * Compares side against radar type values to pick a unit label. With full tick access, DSGD,
     * DSCD and DSCJ give base_shou, LXWT, LXCD, MJCJ and LXMM give stock_b, and any other value
     * gives "%". Without full tick access, the first three give trade_gu and the rest give an
     * empty string.
     */
    public String getTypeLabel(Context mContext, int side) {
        if (FullTickConfig.isFullTick()) {
            if (side == RadarType.DSGD.value || side == RadarType.DSCD.value ||
                    side == RadarType.DSCJ.value) {
                return mContext.getString(R.string.base_shou);
            } else if (side == RadarType.LXWT.value || side == RadarType.LXCD.value ||
                    side == RadarType.MJCJ.value || side == RadarType.LXMM.value) {
                return mContext.getString(R.string.stock_b);
            } else {
                return "%";
            }
        } else {
            if (side == RadarType.DSGD.value || side == RadarType.DSCD.value ||
                    side == RadarType.DSCJ.value) {
                return mContext.getString(R.string.trade_gu);
            } else {
                return "";
            }
        }
    }

    /**
     * Builds the label for a type and side. For DSCJ, MJCJ and LXMM, side SIDE_ONE or SIDE_TWO
     * selects a dedicated string, and any other side falls back to the generic one. DSGD and DSCD
     * append the trade string in parentheses; for example, DSGD with side 2 gives the
     * dashouguadian text plus "(" + trade_mairu + ")". JSZD, LXWT and LXCD ignore side. FULL_JSZD
     * uses the sign of op, and zero gives the generic label. Unknown types return an empty string.
     */
    public String getDealLabel(Context mContext, int type, int side, double op) {
        if (type == RadarType.DSCJ.value) {
            String dealLabel = mContext.getString(R.string.market_yidong_set_dsdeal);
            if (side == SIDE_ONE) {
                return mContext.getString(R.string.market_yidong_set_dsmaichu);
            } else if (side == SIDE_TWO) {
                return mContext.getString(R.string.market_yidong_set_dsmairu);
            } else {
                return dealLabel;
            }
        } else if (type == RadarType.MJCJ.value) {
            String dealLabel = mContext.getString(R.string.market_yidong_set_mijichengjiao);
            if (side == SIDE_ONE) {
                return mContext.getString(R.string.market_yidong_mijimaichu);
            } else if (side == SIDE_TWO) {
                return mContext.getString(R.string.market_yidong_mijimairu);
            } else {
                return dealLabel;
            }
        } else if (type == RadarType.JSZD.value) {
            return mContext.getString(R.string.market_yidong_set_jisuzhangide);

        } else if (type == RadarType.LXMM.value) {
            String dealLabel = mContext.getString(R.string.market_yidong_set_lianxumaimai);
            if (side == SIDE_ONE) {
                return mContext.getString(R.string.market_yidong_set_lxmc);
            } else if (side == SIDE_TWO) {
                return mContext.getString(R.string.market_yidong_set_lxmr);
            } else {
                return dealLabel;
            }
        } else if (type == RadarType.DSGD.value) {
            String dealLabel = mContext.getString(R.string.market_yidong_dashouguadian);
            if (side == SIDE_ONE) {
                return dealLabel + "(" + mContext.getString(R.string.trade_maichu) + ")";
            } else if (side == SIDE_TWO) {
                return dealLabel + "(" + mContext.getString(R.string.trade_mairu) + ")";
            } else {
                return dealLabel;
            }
        } else if (type == RadarType.DSCD.value) {
            String dealLabel = mContext.getString(R.string.market_yidong_dashouchedian);
            if (side == SIDE_ONE) {
                return dealLabel + "(" + mContext.getString(R.string.trade_maichu) + ")";
            } else if (side == SIDE_TWO) {
                return dealLabel + "(" + mContext.getString(R.string.trade_mairu) + ")";
            } else {
                return dealLabel;
            }
        } else if (type == RadarType.LXWT.value) {
            return mContext.getString(R.string.market_yidong_lxwt);
        } else if (type == RadarType.LXCD.value) {
            return mContext.getString(R.string.market_yidong_lxcd);
        } else if (type == RadarType.FULL_JSZD.value) {
            String dealLabel = mContext.getString(R.string.market_yidong_set_jisuzhangide);
            if (op > 0) {
                return mContext.getString(R.string.market_yidong_set_jisushangzhang);
            } else if (op < 0) {
                return mContext.getString(R.string.market_yidong_set_jisuxiadie);
            } else {
                return dealLabel;
            }
        } else {
            return "";
        }

    }

    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;
    /**
     * Side codes compared by value in getDealLabel and getSideColor.
     */
    public static int SIDE_ONE = 1;//卖出
    public static int SIDE_TWO = 2;//买入

    /**
     * 甄别是否哪个设置项需要隐藏
     */
    public boolean isHidden(int maichumairu) {
        // Full tick access shows every type, so nothing is hidden.
        if (FullTickConfig.isFullTick())//已有权限
            return false;
        boolean result = false;
        // Only DSCJ, MJCJ, JSZD and LXMM can be hidden, and only when settings for the current
        // user id are saved and that condition's enable is 0. A missing or empty entry hides
        // nothing.
        if (maichumairu == RadarType.DSCJ.value || maichumairu == RadarType.MJCJ.value
                || maichumairu == RadarType.JSZD.value || maichumairu == RadarType.LXMM.value) {
            // The preference key joins a fixed prefix with the user id, so each account keeps its
            // own settings.
            String radarSettingJson = JYB_User.getInstance(BaseApplication.baseContext).getString(

                    "FLAG_USER_YiDongSet" + AccountUtils.getUserId(BaseApplication.baseContext), "");

            if (!TextUtils.isEmpty(radarSettingJson)) {
                // The JSON is read and parsed on every call, which includes once per row from the
                // two builders.
                RequestRDSYiDongSetJsonBean requestRDSYiDongSetJsonBean = new Gson().fromJson(radarSettingJson, RequestRDSYiDongSetJsonBean.class);

                if (maichumairu == RadarType.DSCJ.value) {
                    if (requestRDSYiDongSetJsonBean.conditions.dscj.enable == 0) {//原来就隐藏掉了
                        result = true;
                    }
                } else if (maichumairu == RadarType.MJCJ.value) {
                    if (requestRDSYiDongSetJsonBean.conditions.mjcj.enable == 0) {
                        result = true;
                    }
                } else if (maichumairu == RadarType.JSZD.value) {
                    if (requestRDSYiDongSetJsonBean.conditions.jszd.enable == 0) {
                        result = true;
                    }
                } else if (maichumairu == RadarType.LXMM.value) {
                    if (requestRDSYiDongSetJsonBean.conditions.lxmm.enable == 0) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * True only for DSGD, DSCD and DSCJ.
     */
    public boolean isDealType(int maichumairu) {
        return maichumairu == RadarType.DSGD.value || maichumairu == RadarType.DSCD.value || maichumairu == RadarType.DSCJ.value;
    }

    public static String SEPARATOR = "###";

    /**
     * Turns rows for one stock into BlockItemData, taking code and market from the arguments. Each
     * row is a list of strings: type, side, show2 and time, then volume at index 4. Each row needs
     * at least four String entries, because those are read outside the try.
     */
    public ArrayList buildItemsForCode(String code, String market, List imchartList) {
        ArrayList result = new ArrayList();
        BlockItemData blockItemData;
        for (int i = 0; i < imchartList.size(); i++) {
            List c = (List) imchartList.get(i);
            String type = (String) c.get(0);
            String side = (String) c.get(1);
            String show2 = (String) c.get(2);
            String time = (String) c.get(3);
            // A non-numeric field or a missing volume entry prints the stack trace and skips that
            // row; later rows are still parsed.
            try {
                // The side column is the value passed to isHidden.
                int maichumairu = Integer.parseInt(side);
                if (MarketYiDongHelper.getInstance().isHidden(maichumairu)) {
                    continue;
                }
                String vol = (String) c.get(4);
                blockItemData = new BlockItemData(Integer.parseInt(type), code, market, Integer.parseInt(side), Integer.parseInt(show2),
                        "", vol, Float.parseFloat(time));
                result.add(blockItemData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Turns rows covering several stocks into BlockItemData. Each row holds code, market, type,
     * side and show2, then optional op, volume, turnover and time at indices 5 to 8. Each row
     * needs at least five String entries, because those are read outside the try.
     */
    public ArrayList buildItems(List imchartList) {
        ArrayList result = new ArrayList();
        BlockItemData blockItemData;
        for (int i = 0; i < imchartList.size(); i++) {
            List c = (List) imchartList.get(i);
            String code = (String) c.get(0);
            String market = (String) c.get(1);
            String type = (String) c.get(2);
            String side = (String) c.get(3);
            String show2 = (String) c.get(4);
            try {
                int maichumairu = Integer.parseInt(side);
                if (MarketYiDongHelper.getInstance().isHidden(maichumairu)) {
                    continue;
                }
                // Missing trailing columns default to "0.0". For example, a six-entry row takes op
                // from index 5, while volume, turnover and time stay "0.0".
                String op = "0.0";
                if (c.size() > 5) {
                    op = (String) c.get(5);
                }
                String vol = "0.0";
                if (c.size() > 6) {
                    vol = (String) c.get(6);
                }

                String turnover = "0.0";
                if (c.size() > 7) {
                    turnover = (String) c.get(7);
                }
                String time = "0.0";
                if (c.size() > 8) {
                    time = (String) c.get(8);
                }
                blockItemData = new BlockItemData(Integer.parseInt(type), code, market, Integer.parseInt(side), Integer.parseInt(show2),
                        "", vol, Float.parseFloat(op), Double.parseDouble(turnover), Float.parseFloat(time));
                result.add(blockItemData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static MarketYiDongHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Process-wide set of codes. Duplicates are ignored, and iteration sees a snapshot, so the set
     * can be read while another thread adds or removes codes.
     */
    public static CopyOnWriteArraySet subscribedCodes = new CopyOnWriteArraySet();

    /**
     * Only records the code locally; no socket request is sent here.
     */
    public void subscribe(String code) {
        subscribedCodes.add(code);
    }

    public void subscribeAll(ArrayList voices) {
        if (voices != null) {
            // Iterates a copy, so changes to the caller's list during the loop do not affect it. A
            // null list does nothing, and each element must be BlockItemData.
            ArrayList newVoices = new ArrayList(voices);
            for (int i = 0; i < newVoices.size(); i++) {
                BlockItemData b = (BlockItemData) newVoices.get(i);
                subscribe(b.stockCode);
            }
        }
    }

    /**
     * Returns true only if the code was in the set.
     */
    public boolean unsubscribe(String code) {
        return subscribedCodes.remove(code);
    }

    public boolean isSubscribed(String code) {
        return subscribedCodes.contains(code);
    }

    public void setBoldTypeface(RadioButton button) {
        button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setNormalTypeface(RadioButton button) {
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Green is used when isSellOut equals isLeft and red otherwise, with the night or day drawable
     * chosen by BaseConfig.IS_NIGHT_SKIN. For example, a sell-out on the right side gets red.
     */
    public void setBackgroundByState(TextView textView, boolean isSellOut, boolean isLeft) {

        if (isSellOut) {
            if (isLeft) {
                if (BaseConfig.IS_NIGHT_SKIN) {
                    textView.setBackgroundResource(R.drawable.market_yidong_green_bg_night);
                } else {
                    textView.setBackgroundResource(R.drawable.market_yidong_green_bg_day);
                }


            } else {

                if (BaseConfig.IS_NIGHT_SKIN) {
                    textView.setBackgroundResource(R.drawable.market_yidong_red_bg_night);
                } else {
                    textView.setBackgroundResource(R.drawable.market_yidong_red_bg_day);
                }
            }
        } else {
            if (isLeft) {
                if (BaseConfig.IS_NIGHT_SKIN) {
                    textView.setBackgroundResource(R.drawable.market_yidong_red_bg_night);
                } else {
                    textView.setBackgroundResource(R.drawable.market_yidong_red_bg_day);
                }

            } else {
                if (BaseConfig.IS_NIGHT_SKIN) {
                    textView.setBackgroundResource(R.drawable.market_yidong_green_bg_night);
                } else {
                    textView.setBackgroundResource(R.drawable.market_yidong_green_bg_day);
                }
            }
        }
    }


    /**
     * SIDE_ONE maps to green; SIDE_TWO and every other value map to red.
     */
    public int getSideColor(Context mContext, int side) {
        if (side == SIDE_ONE) {
            return ContextCompat.getColor(mContext, R.color.jyb_base_color_green);
        } else if (side == SIDE_TWO) {
            return ContextCompat.getColor(mContext, R.color.jyb_base_color_red);
        } else {
            return ContextCompat.getColor(mContext, R.color.jyb_base_color_red);
        }
    }

    /**
     * 雷达设置默认值
     */
    public RadarConfig createDefaultConfig() {
        // The three presets differ only in their arguments: medium lowers the first from 100 to
        // 50, and small uses 3, 3 and 100.
        return new RadarConfig(100, 20, 1000);
    }

    /**
     * 中等门槛值
     */
    public RadarConfig createMediumConfig() {
        return new RadarConfig(50, 20, 1000);
    }

    /**
     * 较小的门槛值
     */
    public RadarConfig createSmallConfig() {
        return new RadarConfig(3, 3, 100);
    }

    public void openRadarSettings(Context mContext) {
        // Logged-in users go straight to the radar settings screen; others go through login with
        // that screen as the target.
        if (LoginNavigator.isLoggedIn()) {
            MarketYiDongRadarSettingActivity.intentMe(mContext);
        } else {
            LoginNavigator.startLogin(mContext, MarketYiDongRadarSettingActivity.class, new Intent(), 4);
        }
    }


    public String getHkName(String code) {
        // Strips the code's prefix before the name lookup; a null or empty result becomes "--".
        String hkName = StockUtil.getStockCodeNoPrefix(code);
        String realname = MarketDataUtils.INSTANCE.queryHKNameByStockCode(hkName);
        if (TextUtils.isEmpty(realname)) {
            realname = "--";
        }
        return realname;
    }

    public void subscribeFullMarket(String code, boolean subscribe) {
        StockSocketManager socketManager = StockSocketManager.getInstance(null);
        // Connects first and sends the request from the connect callback, with flag 1 to subscribe
        // and 0 to unsubscribe. Code and subscribe are captured for that callback.
        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean success) {
                if (subscribe) {
                    socketManager.subscribeYiDongPushForFullMarket(code, 1, 202);
                } else {
                    socketManager.subscribeYiDongPushForFullMarket(code, 0, 202);
                }
            }
        });
    }

    /**
     * 按是否全盘权限选择订阅方式
     */
    public void subscribeStock(String code, boolean subscribe, int pageFrom) {
        // Full tick access uses the full-market push with the code as given; otherwise the
        // non-full-market push is used and pageFrom is passed on.
        if (FullTickConfig.isFullTick()) {
            subscribeFullMarket(code, subscribe);
        } else {
            subscribeNotFullMarket(TextUtils.isEmpty(code) ? "E" : code, subscribe, pageFrom);
        }
    }

    /**
     * 无全盘权限时订阅异动推送，订阅代码固定为“E”
     */
    public void subscribeNotFullMarket(String code, boolean subscribe, int pageFrom) {
        StockSocketManager socketManager = StockSocketManager.getInstance(null);
        // Same connect-then-send order as subscribeFullMarket, with pageFrom passed unchanged.
        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean success) {
                String codeTempTongJi = "E";
                if (subscribe) {
                    socketManager.subscribeYiDongPushForNotFullMarket(codeTempTongJi, 1, pageFrom);
                } else {
                    socketManager.subscribeYiDongPushForNotFullMarket(codeTempTongJi, 0, pageFrom);
                }
            }
        });
    }
}
