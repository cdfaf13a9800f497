/*
 * The default trade settings provider. Every setting is read and written through TradePrefs, and
 * most setters record the change as a TradeLogInfo entry through logSettingChange. The code, not
 * the method name, decides which preference each method touches. For example, setLocked writes the
 * cancel-all-order flag and isDebugMode reads it back. checkPermission decides whether the trade
 * password must be entered again. It uses the validity mode stored by setLastAccount and the last
 * input time stored by setRefreshInterval.
 */
package com.fennoto.module.tradebase.mvp;

import android.content.Context;

import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

import java.util.Calendar;
import java.util.Date;

import unnamed.AppLogger;
import unnamed.BrokerTradeConfig;
import unnamed.DateTimeUtils;
import unnamed.RouterUtils;
import unnamed.TradePrefs;
import unnamed.TradeSettingsConfig;

public class CommTradeSetConfigProvider implements ISettingsModConfigProvider {

    /**
     * lastCheckTime and checkMode are overwritten on every checkPermission call and keep that
     * call's inputs.
     */
    public long lastCheckTime;
    public int checkMode;
    public boolean isTradeLocked = false;
    /**
     * Read from BrokerTradeConfig when the object is built; getDefaultAccount uses it as the
     * fallback price type.
     */
    public String defaultKey = BrokerTradeConfig.defaultBrokerKey;

    @Override
    public void init(Context context) {
    }

    @Override
    public void setLocked(boolean isLocked) {
        // Writes the cancel-all-order flag, which isDebugMode reads.
        TradePrefs.setCancelAllOrderEnabled(isLocked);
        logSettingChange("一键撤单", "  ", "设置:" + isLocked);
    }

    @Override
    public boolean isLocked() {
        // Reads the spread-warning flag, which setSoundEnabled writes.
        return TradePrefs.isSpreadWarn(true);
    }

    @Override
    public boolean isNotifyEnabled() {
        // Reads the buy/sell marker flag, which setShowHint writes.
        return TradePrefs.isSalePointSupported(true);
    }

    @Override
    public void setSoundEnabled(boolean isEnabled) {
        TradePrefs.setSpreadWarn(isEnabled);
        logSettingChange("价差提示", "  ", "设置 :" + isEnabled);
    }

    @Override
    public boolean isDebugMode() {
        return TradePrefs.isCancelAllOrderEnabled(true);
    }

    /**
     * The mode comes from getLastAccount and must be a decimal integer string; otherwise parseInt
     * throws NumberFormatException. Mode 0 never asks. Modes 1 to 4 skip the password within 1, 2,
     * 4 or 6 hours of the last input. Mode 5 asks once per calendar day, and any other mode always
     * asks. For example, mode 2 with the last input 90 minutes ago gives 5,400,000 ms, which is
     * under 7,200,000, so it returns false.
     */
    @Override
    public boolean checkPermission(String methodName) {
        long nowTime = System.currentTimeMillis();
        checkMode = Integer.parseInt(getLastAccount());
        lastCheckTime = getLastInputTime();
        if (checkMode == 0) {
            return false;
        } else if (checkMode == 1 && nowTime - lastCheckTime < 1 * 60 * 60 * 1000) {
            return false;
        } else if (checkMode == 2 && nowTime - lastCheckTime < 2 * 60 * 60 * 1000) {
            return false;
        } else if (checkMode == 3 && nowTime - lastCheckTime < 4 * 60 * 60 * 1000) {
            return false;
        } else if (checkMode == 4 && nowTime - lastCheckTime < 6 * 60 * 60 * 1000) {
            return false;
        } else if (checkMode == 5) {
            Calendar nowcalendar = Calendar.getInstance();
            // The last input time is formatted as yyyy/MM/dd and compared with today. A time of 0
            // falls on a past day, so the password is required.
            nowcalendar.setTime(new Date(getLastInputTime()));
            String lastInputDate = DateTimeUtils.formatCalendar(nowcalendar, "yyyy/MM/dd");
            boolean isToday = DateTimeUtils.isToday(lastInputDate, "yyyy/MM/dd");
            AppLogger.info("isNeedInputPwd", "每天首次输入密码 isToday = " + isToday);
            return !isToday;
        } else {
            return true;
        }
    }

    @Override
    public void setVibrate(boolean isEnabled) {
        // Writes the trade-tips flag, which isTradeEnabled reads.
        TradePrefs.setTradeTipsEnabled(isEnabled);
        logSettingChange("期权交易提醒", "  ", "设置 :" + isEnabled);
    }

    @Override
    public int getDisplayMode() {
        // Passes 30 to the keep-online lookup; the SIEFA subclass passes 525600 instead.
        return TradePrefs.getKeepOnlineTime(30);
    }

    @Override
    public void setRefreshInterval(long time) {
        // Stores the password-input timestamp that getLastInputTime and checkPermission read back.
        // Unlike the other setters, it writes no log entry.
        TradePrefs.setInputPasswordTime(time);
    }

    @Override
    public void setDefaultAccount(String defaultAccount) {
        TradePrefs.setDefaultPriceType(defaultAccount);
        logSettingChange("默认盘型", "  ", "设置盘型:" + defaultAccount);
    }

    @Override
    public String getDefaultAccount() {
        return TradePrefs.getDefaultPriceType(defaultKey);
    }

    @Override
    public void setAutoRefresh(boolean isAuto) {
        // Writes the clear-order flag, which isShowPrice reads.
        TradePrefs.setClearOrderSupported(isAuto);
        logSettingChange("清除下单信息", "  ", "设置 :" + isAuto);
    }

    @Override
    public boolean isConfirmOrder() {
        return TradePrefs.isSecondConfirmNeeded(true);
    }

    @Override
    public boolean isEnabled() {
        return TradePrefs.isQuickChangeConfirmNeeded(true);
    }

    @Override
    public void setConfirmOrder(boolean isConfirm) {
        TradePrefs.setSecondConfirmNeeded(isConfirm);
        logSettingChange("下单确认", "  ", "设置下单确认:" + isConfirm);
    }

    public long getLastInputTime() {
        return TradePrefs.getInputPasswordTime();
    }

    @Override
    public boolean isFingerprintEnabled() {
        return TradePrefs.isCancelConfirmNeeded(true);
    }

    @Override
    public void setShowAmount(boolean showAmount) {
        // Writes the quick-change confirm flag, which isEnabled reads.
        TradePrefs.setQuickChangeConfirmNeeded(showAmount);
        logSettingChange("快速改单确认", "  ", "设置快速改单确认:" + showAmount);
    }

    @Override
    public boolean isShowPrice() {
        return TradePrefs.isClearOrderSupported(false);
    }

    @Override
    public void setShowProfit(boolean showProfit) {
        // Writes the cancel-confirm flag, which isFingerprintEnabled reads.
        TradePrefs.setCancelConfirmNeeded(showProfit);
        logSettingChange("撤单确认", "  ", "设置撤单确认:" + showProfit);
    }

    /**
     * The argument is ignored. The provider registered at the configured path is looked up and
     * stamped with the current time as the password-input time, and nothing happens if the lookup
     * returns null.
     */
    @Override
    public void setShowVolume(boolean showVolume) {
        // 更新输入密码时间
        ISettingsModConfigProvider configProvider =
                (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);
        if (configProvider != null) {
            long curTime = System.currentTimeMillis();
            configProvider.setRefreshInterval(curTime);
            AppLogger.info("isInputPassWord", "更新输入密码时间：" + curTime);
        }
    }

    @Override
    public void setShowHint(boolean showHint) {
        TradePrefs.setSalePointSupported(showHint);
        logSettingChange("买卖打点", "  ", "设置买卖打点:" + showHint);
    }

    @Override
    public boolean isTradeEnabled() {
        return TradePrefs.isTradeTipsEnabled(true);
    }

    @Override
    public void setLastAccount(String lastAccount) {
        TradePrefs.setUnlockTradeValue(lastAccount);
        logSettingChange("交易密码有效时长", " 修改有效时长", "设置时长:" + lastAccount);
    }

    @Override
    public String getLastAccount() {
        // The fallback for an unset value is a label from the settings config, and checkPermission
        // parses it as an integer.
        return TradePrefs.getUnlockTradeValue(TradeSettingsConfig.getInstance().labels.unlockDefaultLabel);
    }

    /**
     * The log fields are reused: apiName holds the setting name and errorMsg holds the new value.
     */
    public void logSettingChange(String apiName, String errorResult, String errorMsg) {
        TradeLogInfo tradeLogInfo = new TradeLogInfo();
        tradeLogInfo.apiName = apiName;
        tradeLogInfo.errorResult = errorResult;
        tradeLogInfo.errorMsg = errorMsg;
        AppLogger.logTradeInfo(tradeLogInfo);
    }

}
