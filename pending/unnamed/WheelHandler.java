/*
 * Routes messages to the wheel view by code: 1000 redraws it, 2000 calls t with the FLING value,
 * 3000 calls o, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.wheelView.view.WheelView;

public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if(what != 1000) {
            if(what != 2000) {
                if(what == 3000) {
                    this.wheelView.o();
                }
            } else {
                this.wheelView.t(WheelView.b.FLING);
            }
        } else {
            this.wheelView.invalidate();
        }

    }
}
