/*
 * Opens a dialog when an event row is tapped, titled by the owner's label for the event type and
 * showing the event text. Type 1 gets a plain dialog closed by the acknowledgement button. Other
 * types get a dialog whose confirmation hands off to EventConfirmListener.
 */
package unnamed;

import android.view.View;

import com.velverio.market.service.response.ResponseStockEventCarouselInfo;
import com.ixnelia.quotes.R;

/**
 * 事件点击监听器
 */
public class EventItemClickListener implements View.OnClickListener {

    public final EventCarouselCallback callback;
    public final ResponseStockEventCarouselInfo.DataDTO.EventCarouselListDTO dto;

    public EventItemClickListener(EventCarouselCallback callback, ResponseStockEventCarouselInfo.DataDTO.EventCarouselListDTO dto) {
        this.callback = callback;
        this.dto = dto;
    }

    @Override
    public void onClick(View view) {
        String title = callback.owner.getTypeLabel(dto.eventType);
        String noTip = callback.owner.context.getString(R.string.iamknow);
        String content = dto.eventCarouselContent;
        if (dto.eventType == 1) {
            DialogHelper.showMultilineHorCenterDialog(callback.owner.context, title, content, noTip);
        } else {
            DialogHelper.showTrackRemindWithTitle(callback.owner.context, title, content, "", "", true, new EventConfirmListener(this));
        }
    }
}
