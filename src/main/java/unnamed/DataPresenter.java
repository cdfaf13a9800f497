package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.fennoto.module.dataservice.socket.request.QueryDeviceListParams;
import com.fennoto.module.dataservice.socket.response.BindDeviceListInfo;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradesettings.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound devices pages' presenter (the settings provider's createDataPresenter; no file holds
 * it: written from its two pages). The list page's refresh asks the trade server for the devices
 * bound to the account (query_devicelist) and hands its rows to onDevicesUpdated with the answer's
 * enable_voice; the device page's initView lists the chosen device's name and code; onRowClick opens
 * the verification page to unbind it (TwoFactorLoginPresenter reads the "toVerificationCodeInfo"
 * bundle: isUnbind2fa, unbind_device_info, enable_voice).
 */
public class DataPresenter extends BindDeviceView {

    public final DeviceListCallback view;
    /** The list page's enable_voice, as it hands it to the device page ("enable_voice"). */
    public String voiceState;

    public DataPresenter(DeviceListCallback view) {
        this.view = view;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            return;
        }
        view.showLoadingDialog();
        RxTaskUtils.subscribeLatest(new AsyncCallback<Void, BindDeviceListInfo>(null) {
            @Override
            public BindDeviceListInfo process(Void input) {
                return TradeServiceRouter.getInstance().getDeviceList("", new QueryDeviceListParams());
            }

            @Override
            public void onResult(BindDeviceListInfo result) {
                view.dismissLoadingDialog();
                if (result == null) {
                    view.showToastString(ResourceUtils.getString2(R.string.btrade_chaxunshibai));
                    return;
                }
                if (!ResponseHandler.handleRespone(result)) {
                    view.showToastString(result.errMsg);
                    return;
                }
                List rows = result.records == null || result.records.row == null
                        ? new ArrayList() : new ArrayList(result.records.row);
                view.onDevicesUpdated(result.enable_voice, rows);
            }
        });
    }

    @Override
    public void bindStatus(TextView statusView, int status) {
        statusView.setText(String.format(ResourceUtils.getString2(R.string.btrade_bind_devices_count), status));
    }

    @Override
    public void initView(Bundle savedInstanceState, Context context) {
        if (savedInstanceState == null) {
            return;
        }
        Object voice = savedInstanceState.getSerializable("enable_voice");
        voiceState = voice == null ? null : voice.toString();
        BindDeviceListInfo.records.RowItem device =
                (BindDeviceListInfo.records.RowItem) savedInstanceState.getSerializable("bind_device_info");
        if (device == null) {
            return;
        }
        List rows = new ArrayList();
        rows.add(item(ResourceUtils.getString2(R.string.btrade_shebeimingcheng), device.device_name));
        rows.add(item(ResourceUtils.getString2(R.string.btrade_shebeibianhao), device.device_id));
        view.onDevicesLoaded(rows);
    }

    @Override
    public void onRowClick(Context context, BindDeviceListInfo.records.RowItem rowItem) {
        if (rowItem == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUnbind2fa", true);
        bundle.putSerializable("unbind_device_info", rowItem);
        bundle.putString("enable_voice", voiceState == null ? "" : voiceState);
        RouterUtils.navigateWithBundle(AppConfigManager.getInstance().twoFactorPath, "toVerificationCodeInfo", bundle);
    }

    private static ListViewItemBean item(String name, String value) {
        ListViewItemBean bean = new ListViewItemBean();
        bean.itemName = name;
        bean.itemValue = value;
        return bean;
    }
}
