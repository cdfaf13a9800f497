/*
 * Builds and maintains the trade-password settings list: a change-password row, an optional
 * fingerprint row and an unlock-duration row. It also handles changes to the online time and the
 * password validity time. Each change is sent through an AccountOperations verification request.
 * Its callbacks show a toast, persist the choice on success, rewrite the matching row's text and
 * push the list back through callback.onListUpdated. Rows are always matched by title, first match
 * wins. The online-time and password-timeout callbacks work on items, which updateItem sets, so
 * updateItem must have run before their responses arrive.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.event.TouchAppMessageEvent;
import com.fennoto.module.tradesettings.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class TradePasswordSettings extends BaseSettings {
    /**
     * The list last passed to updateItem. updateItemValue and the online-time success callback
     * iterate it, so it must be set by then.
     */
    public List<TradeSettingItem> items;

    public TradePasswordSettings(ListDataCallback listDataCallback) {
        super(listDataCallback);
    }

    /**
     * Builds two rows, or three when the config's fingerprintHidden is false, always with the
     * change-password row first and the unlock row last.
     */
    @Override
    public List<TradeSettingItem> buildItems(Context context) {
        ArrayList arrayList = new ArrayList();
        TradeSettingItem tradeSettingItem = new TradeSettingItem();
        tradeSettingItem.navigation = true;
        tradeSettingItem.title = ResourceUtils.getString2(R.string.btrade_xiugaijiaoyimima);
        tradeSettingItem.action = "toChangeTradePwd";
        tradeSettingItem.value = "0";
        arrayList.add(tradeSettingItem);
        if (!TradeSettingsConfig.getInstance().labels.fingerprintHidden) {
            TradeSettingItem tradeSettingItem2 = new TradeSettingItem();
            tradeSettingItem2.navigation = false;
            tradeSettingItem2.title = ResourceUtils.getString2(R.string.btrade_zhiwen_id);
            tradeSettingItem2.action = "toFingerID";
            tradeSettingItem2.description = ResourceUtils.getString2(R.string.btrade_fingertrade_des);
            String accountId = BrokerAccountSession.getCurrentAccount();
            AccountOperations createPresenter = TradeBasePresenterFactory.getAccountOperations(accountId, this.callback);
            // The fingerprint row is checked when the legacy fingerprint flag is on. When account
            // operations exist for the current account, isAccountValid must also be true.
            boolean isLegacyEnabledForCurrentUser = FingerprintAuthHelper.getInstance(context).isLegacyEnabledForCurrentUser();
            if (createPresenter != null) {
                boolean isAccountValid = createPresenter.isAccountValid(accountId, "");
                tradeSettingItem2.checked = isLegacyEnabledForCurrentUser && isAccountValid;
            } else {
                tradeSettingItem2.checked = isLegacyEnabledForCurrentUser;
            }
            arrayList.add(tradeSettingItem2);
        }
        TradeSettingItem tradeSettingItem3 = new TradeSettingItem();
        tradeSettingItem3.navigation = true;
        tradeSettingItem3.title = ResourceUtils.getString2(R.string.btrade_jiesuoshichang);
        tradeSettingItem3.action = "toUnlockTradePwd";
        // The unlock row's text comes from dataSource.getLastAccount() read as an index into
        // getUnlockTimeText. For example, "5" selects btrade_meici_jiaoyi_shuru.
        tradeSettingItem3.value = getUnlockTimeText(NumberUtils.toInt(this.dataSource.getLastAccount()));
        arrayList.add(tradeSettingItem3);
        return arrayList;
    }

    /**
     * Stores list as items even when the item is null. It then copies the item's non-null data,
     * value and checked onto the first entry with the same title and refreshes that entry. The
     * list is reported whenever an item is given, whether or not a title matched.
     */
    @Override
    public void updateItem(Context context, TradeSettingItem tradeSettingItem, List list) {
        this.items = list;
        if (Objects.nonNull(tradeSettingItem)) {
            Iterator<TradeSettingItem> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    TradeSettingItem next = it.next();
                    if (next.title.equals(tradeSettingItem.title)) {
                        if (Objects.nonNull(tradeSettingItem.data)) {
                            next.data = tradeSettingItem.data;
                        }
                        if (Objects.nonNull(tradeSettingItem.value)) {
                            // For the two time actions, the text is recomputed from next.data,
                            // which may have just been copied in. The incoming value only signals
                            // that the text should change and is not itself shown.
                            if (TextUtils.equals(tradeSettingItem.action, "toUnlockTradePwd")) {
                                next.value = getUnlockTimeText(next.data);
                            } else if (TextUtils.equals(tradeSettingItem.action, "toOnlineTime")) {
                                next.value = getOnlineTimeText(next.data);
                            } else {
                                next.value = tradeSettingItem.value;
                            }
                        }
                        if (Objects.nonNull(tradeSettingItem.checked)) {
                            next.checked = tradeSettingItem.checked;
                        }
                        refreshItem(next, context);
                        break;
                    }
                } else {
                    break;
                }
            }
            this.callback.onListUpdated(list);
        }
    }

    @Override
    public void release() {
    }

    /**
     * Turns the chosen index in data into minutes and sends them as a string in an ONLINE_TIME
     * request. When no account operations exist for the current account, nothing is sent and no
     * row changes.
     */
    @Override
    public void setOnlineTime(Context context, TradeSettingItem tradeSettingItem) {
        AppLogger.debug("dealOnlineTimeData", "index = " + tradeSettingItem.data);
        final int onlineTimeMinutes = getOnlineTimeMinutes(tradeSettingItem.data);
        final String accountId = BrokerAccountSession.getCurrentAccount();
        AccountOperations createPresenter = TradeBasePresenterFactory.getAccountOperations(accountId, this.callback);
        if (createPresenter != null) {
            final TradeSettingItem tradeSettingItem2 = tradeSettingItem;
            TradeResultCallback<String> resultCallback = new TradeResultCallback<String>() {
                @Override
                public void onSuccess(String str) {
                    callback.showToastString(ResourceUtils.getString2(R.string.btrade_shezhi_chenggong));
                    // On success, the minutes go to the session's refresh interval and to two
                    // preference entries. An update_keep_live_time event is then posted on the
                    // default EventBus.
                    TradeUserSession.getOrCreate(accountId, "").setRefreshInterval(onlineTimeMinutes);
                    TradePrefs.setScopedInt(accountId, "", onlineTimeMinutes);
                    TradePrefs.setKeepOnlineTime(onlineTimeMinutes);
                    EventBus.getDefault().post(new TouchAppMessageEvent("update_keep_live_time"));
                    StringBuilder sb = new StringBuilder();
                    sb.append(onlineTimeMinutes);
                    sb.append("分钟");
                    trackEvent("闲置时间", " 修改闲置时间配置", sb.toString());
                    // Sets the row text from the chosen index. updateItemValue below then sets the
                    // same text again and reports the list.
                    for (TradeSettingItem tradeSettingItem : TradePasswordSettings.this.items) {
                        if (TextUtils.equals(tradeSettingItem2.title, tradeSettingItem.title)) {
                            tradeSettingItem.value = TradePasswordSettings.this.getOnlineTimeText(tradeSettingItem2.data);
                            break;
                        }
                    }
                    TradePasswordSettings tradePasswordSettings = TradePasswordSettings.this;
                    tradePasswordSettings.callback.onListUpdated(tradePasswordSettings.items);
                    updateItemValue(tradeSettingItem2, TradePasswordSettings.this.getOnlineTimeText(tradeSettingItem2.data));
                }

                @Override
                public void onError(String str, String str2) {
                    callback.showToastString(ResourceUtils.getString2(R.string.btrade_shezhi_shibai) + str2);
                    // On failure, the row text becomes DateTimeUtils.periodLabel for the data
                    // source's display mode, not text derived from the rejected index.
                    updateItemValue(tradeSettingItem2, DateTimeUtils.periodLabel(TradePasswordSettings.this.dataSource.getDisplayMode()));
                    StringBuilder sb = new StringBuilder();
                    sb.append("设置");
                    sb.append(onlineTimeMinutes);
                    sb.append("分钟");
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(sb.toString());
                    sb2.append(" error:");
                    sb2.append(str);
                    sb2.append(",");
                    sb2.append(str2);
                    trackEvent("闲置时间", " 修改闲置时间配置", sb2.toString());
                }
            };
            createPresenter.sendVerificationCode(context, accountId, String.valueOf(onlineTimeMinutes), TradeRequestType.ONLINE_TIME, resultCallback);
        }
    }

    /**
     * Maps index to minutes: 0→30, 1→60, 2→120, 3→240, 4→480 and 5→525600 (365 × 24 × 60). Any
     * other index, negative included, gives 30.
     */
    public int getOnlineTimeMinutes(int i) {
        if (i == 0) {
            return 30;
        }
        if (i == 1) {
            return 60;
        }
        if (i == 2) {
            return 120;
        }
        if (i == 3) {
            return 240;
        }
        if (i == 4) {
            return 480;
        }
        return i == 5 ? 525600 : 30;
    }

    /**
     * Uses the same table without index 5, so 5 and every other unlisted index give 30 here.
     */
    public int getTradeTimeMinutes(int i) {
        if (i == 0) {
            return 30;
        }
        if (i == 1) {
            return 60;
        }
        if (i == 2) {
            return 120;
        }
        if (i == 3) {
            return 240;
        }
        return i == 4 ? 480 : 30;
    }

    /**
     * Has strings for indices 0 to 4. Every other index, 5 included, gets btrade_changqiyouxiao.
     */
    public String getOnlineTimeText(int i) {
        String string2 = ResourceUtils.getString2(R.string.btrade_changqiyouxiao);
        if (i == 0) {
            return ResourceUtils.getString2(R.string.btrade_30fenzhong);
        }
        if (i == 1) {
            return ResourceUtils.getString2(R.string.btrade_1xiaoshi);
        }
        if (i == 2) {
            return ResourceUtils.getString2(R.string.btrade_2xiaoshi);
        }
        if (i == 3) {
            return ResourceUtils.getString2(R.string.btrade_4xiaoshi);
        }
        return i == 4 ? ResourceUtils.getString2(R.string.btrade_8xiaoshi) : string2;
    }

    /**
     * Indices 0 to 4 match getOnlineTimeText and 5 has its own string. Any other index falls back
     * to the same text as index 0.
     */
    public String getUnlockTimeText(int i) {
        String string2 = ResourceUtils.getString2(R.string.btrade_30fenzhong);
        if (i == 0) {
            return ResourceUtils.getString2(R.string.btrade_30fenzhong);
        }
        if (i == 1) {
            return ResourceUtils.getString2(R.string.btrade_1xiaoshi);
        }
        if (i == 2) {
            return ResourceUtils.getString2(R.string.btrade_2xiaoshi);
        }
        if (i == 3) {
            return ResourceUtils.getString2(R.string.btrade_4xiaoshi);
        }
        if (i == 4) {
            return ResourceUtils.getString2(R.string.btrade_8xiaoshi);
        }
        return i == 5 ? ResourceUtils.getString2(R.string.btrade_meici_jiaoyi_shuru) : string2;
    }

    @Override
    public void setTradePasswordTimeout(Context context, TradeSettingItem tradeSettingItem) {
        // The row's index becomes minutes. For example, data 3 sends "240" with
        // PASSWORD_VALID_TIME.
        final int tradeTimeMinutes = getTradeTimeMinutes(tradeSettingItem.data);
        final String accountId = BrokerAccountSession.getCurrentAccount();
        AccountOperations operations = TradeBasePresenterFactory.getAccountOperations(accountId, this.callback);
        // A broker without account operations (the common and CSS providers make none) sends
        // nothing, as in setOnlineTime.
        if (operations == null) {
            return;
        }
        operations.sendVerificationCode(context, accountId, String.valueOf(tradeTimeMinutes), TradeRequestType.PASSWORD_VALID_TIME, new TradeResultCallback<String>() {
            @Override
            public void onSuccess(String str) {
                callback.showToastString(ResourceUtils.getString2(R.string.btrade_shezhi_chenggong));
                // Success stores the index rather than the minutes, and the row text is recomputed
                // from that same index.
                TradePrefs.setUnlockTradeValue(String.valueOf(tradeSettingItem.data));
                TradePasswordSettings tradePasswordSettings = TradePasswordSettings.this;
                updateItemValue(tradeSettingItem, tradePasswordSettings.getUnlockTimeText(tradeSettingItem.data));
                trackEvent("交易密码有效时长", " 修改 交易密码有效时长", "设置" + TradePasswordSettings.this.getUnlockTimeText(tradeSettingItem.data));
            }

            @Override
            public void onError(String str, String str2) {
                callback.showToastString(ResourceUtils.getString2(R.string.btrade_shezhi_shibai) + str2);
                TradePasswordSettings tradePasswordSettings = TradePasswordSettings.this;
                // Failure restores the text from dataSource.getLastAccount(), the same source
                // buildItems uses for this row.
                updateItemValue(tradeSettingItem, tradePasswordSettings.getUnlockTimeText(NumberUtils.toInt(tradePasswordSettings.dataSource.getLastAccount())));
                StringBuilder sb = new StringBuilder();
                sb.append("设置");
                sb.append(tradeTimeMinutes);
                sb.append("分钟");
                StringBuilder sb2 = new StringBuilder();
                sb2.append(sb.toString());
                sb2.append(" error:");
                sb2.append(str);
                sb2.append(",");
                sb2.append(str2);
                trackEvent("交易密码有效时长", " 修改 交易密码有效时长", sb2.toString());
            }
        });
    }

    /**
     * Writes str to the first entry in items whose title equals the given item's title. It then
     * reports all of items, even when no entry matched.
     */
    public void updateItemValue(TradeSettingItem tradeSettingItem, String str) {
        for (TradeSettingItem tradeSettingItem2 : this.items) {
            if (TextUtils.equals(tradeSettingItem.title, tradeSettingItem2.title)) {
                tradeSettingItem2.value = str;
                break;
            }
        }
        this.callback.onListUpdated(this.items);
    }
}
