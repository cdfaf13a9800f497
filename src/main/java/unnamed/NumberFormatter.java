package unnamed;

/**
 * Formats a price with a unit and an up/down flag, optionally with a sign.
 */
public interface NumberFormatter {

    String formatPrice(double price, String unit, boolean isUp);

    String formatPriceWithSign(double price, String unit, boolean showSign, boolean isUp);
}
