/*
 * Presenter contract that adds one call to load data from a RequestSmart and a string.
 */
package unnamed;

import com.evdevan.comm.service.base.RequestSmart;
import com.velverio.market.module.base.mvp.BasePresenter;

public interface BrokerPresenter extends BasePresenter {
    void loadData(RequestSmart requestSmart, String str);
}
