package unnamed;

import java.util.List;

/**
 * The bound devices pages as their presenter (DataPresenter) sees them. The settings module's
 * provider calls the same thing DataView (createDataPresenter(DataView)); both pages implement
 * this name.
 */
public interface DeviceListCallback extends LoadingToast {

    /** The chosen device's details, as name and value rows (ListViewItemBean). */
    void onDevicesLoaded(List dataList);

    /** The account's bound devices (BindDeviceListInfo rows) and whether a voice code may be asked for ("1"). */
    void onDevicesUpdated(String voiceState, List devices);
}
