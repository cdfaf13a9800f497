package unnamed;

/**
 * The answer of a quote query (JYBQuoteRepository: RDS, ODS or the combined query): the caller's
 * tag and the list of StockQuotationInfo found (empty when the query failed).
 */
public interface QuoteListener {
    void onResult(String tag, Object result);
}
