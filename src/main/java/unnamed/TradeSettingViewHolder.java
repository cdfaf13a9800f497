/*
 * Shows one bound-device record as a themed row. The constructor applies theme colors once per
 * holder, and each bind writes the record's name and device code into the shared binding. When the
 * record's id equals this phone's Android id, a localized suffix is added to the name.
 */
package unnamed;

import android.content.Context;

import com.fennoto.module.dataservice.socket.response.BindDeviceListInfo;
import com.fennoto.module.tradesettings.R;
import com.fennoto.module.tradesettings.databinding.TradesettingItemBindListInfoBinding;
import com.evdevan.comm.base.BaseApplication;

/**
 * A bound device's row in the device list (TradeSettingListAdapter): its name, "This device" after
 * it when it is this phone, and its device code.
 */
public class TradeSettingViewHolder extends BindingHolder {

    public TradeSettingViewHolder(Context context, TradesettingItemBindListInfoBinding binding) {
        super(context, binding);
        // The theme is applied in the constructor, so it runs once per holder rather than on every
        // bind.
        ThemeManager.getInstance().applyTextColor(binding.tvDeviceName);
        ThemeManager.getInstance().applyBackground(binding.rootLayout);
    }

    @Override
    public void bind(int position, Object data) {
        // The binding must be the device-row binding and the data must be a RowItem; any other
        // type throws ClassCastException here.
        TradesettingItemBindListInfoBinding row = (TradesettingItemBindListInfoBinding) binding;
        BindDeviceListInfo.records.RowItem item = (BindDeviceListInfo.records.RowItem) data;
        String name = item.device_name == null ? "" : item.device_name;
        // A null device_id skips the comparison, so such a row never gets the suffix. For example,
        // name "Tab" with a matching id becomes "Tab (" + label + ")".
        if (item.device_id != null && item.device_id.equals(DeviceUtils.getAndroidId(BaseApplication.baseContext))) {
            name = name + " (" + ResourceUtils.getString2(R.string.btrade_benji) + ")";
        }
        row.tvDeviceName.setText(name);
        row.tvDeviceCode.setText(item.device_id == null ? "" : item.device_id);
    }
}
