/*
 * Handles the company-event carousel response for one stock by turning each new event text into a
 * row in the owning StockNoticeFlipper's ViewFlipper. Tapping the row leads to a dialog, and
 * tapping its icon leads to a web page. It shares the owner's shownEvents list with earlier
 * responses, so an event already displayed is not added twice, including one from a cached
 * response. After each list item it re-checks whether the flipper should be visible and scrolling,
 * counting rows from all three sources the owner tracks.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.velverio.market.service.response.ResponseStockEventCarouselInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockReportFlipperItemCompanyEventBinding;

/**
 * 公司事件轮播回调
 */
class EventCarouselCallback extends BaseCacheCallBack<ResponseStockEventCarouselInfo> {
    /**
     * Owner whose context, dedupe lists, layout and flipper this callback reads and changes; the
     * click and confirm listeners reach the context through it.
     */
    public final StockNoticeFlipper owner;
    /**
     * Stock handed on to the pages that EventConfirmListener opens.
     */
    public final ItemBaseInfo info;

    public EventCarouselCallback(StockNoticeFlipper owner, ItemBaseInfo info) {
        this.owner = owner;
        this.info = info;
    }

    /**
     * A failed request leaves the flipper as it is.
     */
    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onFinish(ResponseStockEventCarouselInfo response, boolean isCache) {
        if (response != null && response.data != null && response.data.eventCarouselList != null) {
            for (ResponseStockEventCarouselInfo.DataDTO.EventCarouselListDTO dto
                    : response.data.eventCarouselList) {
                if (dto != null) {
                    String eventContent = dto.eventCarouselContent;
                    // The event text is the dedupe key, so two events with identical text show
                    // once.
                    if (owner.shownEvents.contains(eventContent)) continue;

                    View view = ((Activity) owner.context).getLayoutInflater().inflate(R.layout.stock_report_flipper_item_company_event, null);
                    StockReportFlipperItemCompanyEventBinding binding = DataBindingUtil.bind(view);
                    binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
                    binding.tvTitle.setText(eventContent);
                    view.setOnClickListener(new EventItemClickListener(this, dto));
                    // The icon opens the event's web page with the nav-bar-hiding parameter added,
                    // skipping the dialog that a tap elsewhere on the row shows.
                    binding.ivCompanyEvent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = BaseRouteConfig.addHideNavBarParam(dto.h5Url);
                            BaseRouteConfig.startWebViewActivity(url, "");
                        }
                    });
                    owner.shownEvents.add(eventContent);
                    owner.flipper.addView(view);
                }

                // This runs after each list item, not once after the loop.
                if (owner.shownEvents.size() > 0) {
                    owner.layout.setVisibility(View.VISIBLE);
                    owner.flipper.startFlipping();
                }
                // When the flipper holds a single row overall, scrolling is stopped so that row
                // stays put. For example, one event with no entries and no stock rows gives 0 + 1
                // + 0 = 1.
                if ((owner.shownEntries.size() + owner.shownEvents.size() + owner.stockRows.size()) == 1) {
                    owner.flipper.stopFlipping();
                }
            }
        }
    }
}
