/*
 * Tests IpoApplyPresenter against an OrderView that does nothing, seeded with one offer whose loan
 * percentage is 90 and other loan ratio 80. One test fills the offer twice and checks that the
 * margin-rate options hold each rate once, in order. The other feeds an IPO detail whose only tier
 * entry is blank and checks that no quantity options come of it. Each test builds its own
 * presenter, so neither sees the other's options.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.fennoto.module.dataservice.socket.response.EIPONewOpenApplySotckInfo;
import com.fennoto.module.dataservice.socket.response.EIPONewStockDetailInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The e-IPO apply page's presenter (IpoApplyPresenter): the margin rates offered for an offer,
 * and the quantity tiers of its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class IpoApplyPresenterTest {

    @Test
    public void fillingTheOfferAgainListsEachMarginRateOnce() {
        IpoApplyPresenter presenter = presenter();
        // initData gets null here; the offer filled next is the one presenter() put in pageBean.
        presenter.initData(null);
        presenter.fillStockInfo(presenter.pageBean);
        // the order detail's reply fills the offer again
        presenter.fillStockInfo(presenter.pageBean);

        List<Object> rates = new ArrayList<>();
        for (int i = 0; i < presenter.marginRateOptions.size(); i++) {
            rates.add(presenter.marginRateOptions.get(i).value);
        }
        // Exactly three values, in order: 0, then loan_percentage 90, then other_loan_ratio 80. If
        // the second fill added the rates again, the list would be longer and the equality would
        // fail.
        assertEquals(Arrays.asList("0", "90", "80"), rates);
    }

    @Test
    public void anIpoDetailWhoseTierBlockHasNoRowsLeavesTheQuantitiesEmpty() {
        IpoApplyPresenter presenter = presenter();
        EIPONewStockDetailInfo detail = new EIPONewStockDetailInfo();
        detail.result = "1";
        detail.records = new EIPONewStockDetailInfo.Records();
        EIPONewStockDetailInfo.Records.RowItem row = new EIPONewStockDetailInfo.Records.RowItem();
        row.stock_code = "02501";
        row.stock_name = "Demo Offer";
        row.applyInitInfos = new ArrayList<>();
        // A single ApplyInitInfo with every field left at its default stands for a tier block with
        // no rows.
        row.applyInitInfos.add(new EIPONewStockDetailInfo.Records.ApplyInitInfo());
        detail.records.row = new ArrayList<>();
        detail.records.row.add(row);

        presenter.onIpoDetailLoaded(detail);

        assertEquals(0, presenter.applyQtyOptions.size());
    }

    private static IpoApplyPresenter presenter() {
        // Every OrderView call through this proxy returns null. A view method with a primitive
        // return type would throw NullPointerException on unboxing, so these tests pass only while
        // the presenter paths they drive avoid such methods.
        OrderView view = (OrderView) Proxy.newProxyInstance(OrderView.class.getClassLoader(),
                new Class<?>[]{OrderView.class}, (proxy, method, args) -> null);
        IpoApplyPresenter presenter = new IpoApplyPresenter(view);
        EIPONewOpenApplySotckInfo.Records.RowItem offer = new EIPONewOpenApplySotckInfo.Records.RowItem();
        offer.stock_code = "02501";
        offer.stock_name = "Demo Offer";
        offer.ccy = "HKD";
        offer.offer_price = "10.00";
        offer.lowest_price = "10.00";
        offer.highest_price = "10.00";
        offer.loan_percentage = "90";
        offer.other_loan_ratio = "80";
        presenter.pageBean.stockCode = "02501";
        presenter.pageBean.openApplyInfo_cmsp = offer;
        return presenter;
    }
}
