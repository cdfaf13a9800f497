/*
 * Abstract ResponseHandler presenter that keeps the RefreshListView given at construction in
 * mView. Subclasses must load open-apply data (optionally showing loading), handle detail and
 * record clicks, and process result rows.
 */
package unnamed;

import java.util.List;

public abstract class BaseOpenApplyPresenter extends ResponseHandler {
    public RefreshListView mView;

    public BaseOpenApplyPresenter(RefreshListView view) {
        this.mView = view;
    }

    public abstract void execOpenApplyAllData(boolean showLoading);

    public abstract void handleApplyDetailClick(Object item);

    public abstract void handleApplyRecordsClick();

    public abstract void handleNewStockDetailClick(Object item);

    public abstract void handleOpenApplyResultData(List<com.fennoto.module.dataservice.socket.response.EIPONewOpenApplySotckInfo.Records.RowItem> list);
}
