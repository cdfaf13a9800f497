package unnamed;

/**
 * Makes the cash in/out pages' presenters for the current broker. The broker's cash in/out
 * provider (CashIoConfig.providerPath; the CSS one keeps the common cash-in presenter) is not in
 * the build yet, so the common presenters are made here.
 */
public class CashIoPresenterFactory {

    /** The cash-in page's presenter (the provider's createTransferProvider). */
    public static BasePresenter2 createCashInPresenter(TradeLoginView view) {
        return new CashInPresenter(view);
    }

    /** The cash-out page's presenter (the provider's createQueryProvider). */
    public static CashOutActions createCashOutPresenter(TradeCallbacks view) {
        return new CashOutPresenter(view);
    }

    /**
     * The cash records page's table (the provider's createHoldingProvider): the app's broker is
     * CSS, whose provider makes CashIORecordTableAdapter (the common provider's
     * HoldingTableFragment is in no file).
     */
    public static BaseTableFragment createCashIo(CashIoView view) {
        return new CashIORecordTableAdapter(view);
    }

    /**
     * The bank-securities transfer page's presenter (the provider's createIoProvider). The CSS
     * provider's BankTransferPresenter2 (CMB cards only, its own bank list request) stays in
     * pending with that provider, so the common presenter is made here.
     */
    public static BankTransferBase createIo(android.content.Context context, MessageView view) {
        return new BankTransferPresenter(context, view);
    }

    /** The bank-securities transfer records' presenter (the provider's createDetailProvider). */
    public static BasePresenter4 createRecord(android.content.Context context, MarketListView view) {
        return new TransferQueryPresenter(context, view);
    }

    /** The bank-securities transfer detail page's presenter (the provider's createRecordsProvider). */
    public static ContextualBase createDetail(android.content.Context context, StockListCallback2 view) {
        return new TradeDetailPage(context, view);
    }
}
