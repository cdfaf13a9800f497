package unnamed;

import com.fennoto.module.tradecashio.config.ICashIOAllPresentProvider;

/**
 * Makes the cash in/out pages' presenters for the current broker: each comes from the broker's
 * cash in/out provider, routed at CashIoConfig.providerPath (this build's broker: the CSS
 * module's CSS_CashIOAllPresentProvider, over the common CommCashIOAllPresentProvider).
 */
public class CashIoPresenterFactory {

    public static ICashIOAllPresentProvider provider() {
        return (ICashIOAllPresentProvider) RouterUtils.getProvider(CashIoConfig.getInstance().providerPath);
    }

    /** The cash-in page's presenter (the provider's createTransferProvider). */
    public static BaseCashInPresenter createCashInPresenter(TradeLoginView view) {
        return provider().createTransferProvider(view);
    }

    /** The cash-out page's presenter (the provider's createQueryProvider). */
    public static CashOutActions createCashOutPresenter(TradeCallbacks view) {
        return provider().createQueryProvider(view);
    }

    /**
     * The cash records page's table (the provider's createHoldingProvider): the CSS provider's is
     * CashIORecordTableAdapter.
     */
    public static BaseTableFragment createCashIo(CashIoView view) {
        return provider().createHoldingProvider(view);
    }

    /**
     * The bank-securities transfer page's presenter (the provider's createIoProvider): the CSS
     * provider's CssBankTransferPresenter (CMB cards only, HKD, its own bank list request).
     */
    public static BankTransferBase createIo(android.content.Context context, MessageView view) {
        return provider().createIoProvider(context, view);
    }

    /** The bank-securities transfer records' presenter (the provider's createDetailProvider). */
    public static BaseRecordListPresenter createRecord(android.content.Context context, MarketListView view) {
        return provider().createDetailProvider(context, view);
    }

    /** The bank-securities transfer detail page's presenter (the provider's createRecordsProvider). */
    public static ContextualBase createDetail(android.content.Context context, TransferDetailCallback view) {
        return provider().createRecordsProvider(context, view);
    }

    /** The H5 cash in/out page's presenter (the provider's createStatementProvider). */
    public static CashIoPresenter create(BackPressHandler handler) {
        return provider().createStatementProvider(handler);
    }
}
