package unnamed;

/**
 * Posted when the new-stock home data (names, entry fees, days left, subscription multiples) was
 * read again into EipoDataCache.newStockHomeMap; the open-offer list redraws its rows.
 */
public class NewStockHomeChangedEvent {
}
