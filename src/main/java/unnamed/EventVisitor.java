/*
 * Callback interface with one handler per event kind, from messages and quotes to trades, funds,
 * positions and orders. Every handler except onUpdate may throw RequestException, so whoever
 * dispatches events must handle it.
 */
package unnamed;

public interface EventVisitor {

    void onMessage(MessageEvent msgEvent) throws RequestException;

    void onUpdate(EmptyElement updateEvent) ;

    void onNotice(NoticeEvent noticeEvent) throws RequestException;

    void onQuote(QuoteEvent quoteEvent)  throws RequestException;

    void onTrade(TradeEvent tradeEvent)  throws RequestException;

    void onAccount(AttributeEqualityNode accountEvent)  throws RequestException;

    void onFund(FundEvent fundEvent)  throws RequestException;

    void onCapital(IntNode capitalEvent)  throws RequestException;

    void onPosition(NotEquals positionEvent)  throws RequestException;

    void onOrder(TextNodeTest orderEvent) throws RequestException;
}
