package unnamed;

/**
 * Posted (sticky) when the grey-market trade type is switched on the order settings page: the
 * server address to use for the grey market has changed.
 */
public class AnPanQuoteEvent {
}
