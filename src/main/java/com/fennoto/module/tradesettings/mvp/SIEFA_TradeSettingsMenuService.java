/*
 * Menu service variant that supplies fixed, resource-based option lists to both pickers instead of
 * the configured labels; all other menu handling is inherited.
 */
package com.fennoto.module.tradesettings.mvp;

import android.content.Context;

import com.fennoto.module.tradesettings.R;

import java.util.ArrayList;

import unnamed.ResourceUtils;

public class SIEFA_TradeSettingsMenuService extends CommTradeSettingsMenuService {

    @Override
    public void showOnlineTimePicker(Context context, String key, String value) {
        // Double-brace initialization builds an anonymous ArrayList subclass; the order here sets
        // the picker indices, so choosing the third entry posts data 2 with that entry's text.
        showOptionPicker(context, new ArrayList<String>() {{
            add(ResourceUtils.getString2(R.string.btrade_30fenzhong));
            add(ResourceUtils.getString2(R.string.btrade_1xiaoshi));
            add(ResourceUtils.getString2(R.string.btrade_2xiaoshi));
            add(ResourceUtils.getString2(R.string.btrade_4xiaoshi));
            add(ResourceUtils.getString2(R.string.btrade_8xiaoshi));
            add(ResourceUtils.getString2(R.string.btrade_changqiyouxiao));
        }}, key, value);
    }

    @Override
    public void showUnlockPicker(Context context, String key, String value) {
        // Shares its first five entries with the online time list, so indices 0 to 4 map to the
        // same strings in both pickers; only the sixth entry differs.
        showOptionPicker(context, new ArrayList<String>() {{
            add(ResourceUtils.getString2(R.string.btrade_30fenzhong));
            add(ResourceUtils.getString2(R.string.btrade_1xiaoshi));
            add(ResourceUtils.getString2(R.string.btrade_2xiaoshi));
            add(ResourceUtils.getString2(R.string.btrade_4xiaoshi));
            add(ResourceUtils.getString2(R.string.btrade_8xiaoshi));
            add(ResourceUtils.getString2(R.string.btrade_meici_jiaoyi_shuru));

        }}, key, value);
    }
}
