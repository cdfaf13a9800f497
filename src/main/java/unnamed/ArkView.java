package unnamed;

import com.velverio.market.service.market.response.GetUpsAndDowns;
import com.velverio.market.service.market.response.ResponseGetArkHomePage;

import java.util.List;

/**
 * The ARK main page as {@link ArkPresenter} reports to it: the home page's totals, the fund
 * filter list, the colour-block chart's blocks, the funds' closes for the roll, and a failed load.
 */
public interface ArkView {

    boolean isActive();

    void onHomePageLoaded(ResponseGetArkHomePage arkHomePage);

    /** The fund filters ({@code PublisherBean}), "all" first. */
    void onFundListLoaded(List publishers);

    /** One {@code ChartColorBlockBean} per period. */
    void onChartDataLoaded(List chartBlocks);

    void onUpsAndDownsLoaded(GetUpsAndDowns upsAndDowns);

    void onRequestError(String errorMessage);
}
