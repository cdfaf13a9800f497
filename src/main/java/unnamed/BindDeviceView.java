/*
 * Abstract contract for a device-binding screen built on ResponseHandler, where subclasses render
 * an int status into a TextView, set up views, handle a clicked row and toggle refreshing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.fennoto.module.dataservice.socket.response.BindDeviceListInfo;

public abstract class BindDeviceView extends ResponseHandler {

    public interface OnItemClickListener {
    }

    public abstract void bindStatus(TextView statusView, int status);

    public abstract void initView(Bundle savedInstanceState, Context context);

    public abstract void onRowClick(Context context, BindDeviceListInfo.records.RowItem rowItem);

    public abstract void setRefreshing(boolean refreshing);

    /**
     * Empty here, so the callback is dropped unless a subclass overrides this.
     */
    public void setOnItemClickListener(OnItemClickListener callback) {
    }
}
