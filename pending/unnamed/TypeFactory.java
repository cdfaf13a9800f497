/*
 * Builds an Indicator from a pair of codes. A type of exactly 0 chooses among codes 1 to 3, and
 * any other type chooses among codes 1 to 9. Every object is built with the same lineCount. Codes
 * that match no case fall back to NoneIndicator or MAIndicator, so each branch returns a new
 * object.
 */
package unnamed;

public abstract class TypeFactory {
    public static Indicator create(int type, int indicatorTypeBean, int lineCount) {
        // Only 0 takes this branch, so type 1 and type -1 both go to the second table.
        if (type == 0) {
            switch (indicatorTypeBean) {
                case 1:
                    return new NoneIndicator(lineCount);
                case 2:
                    return new BOLLMainIndicator(lineCount);
                case 3:
                    return new PuzzleLayout22(lineCount);
                // Code 1 and every unmatched code, for example 0 or 7, give NoneIndicator.
                default:
                    return new NoneIndicator(lineCount);
            }
        } else {
            switch (indicatorTypeBean) {
                case 1:
                    return new MAIndicator(lineCount);
                case 2:
                    return new EMAIndicator(lineCount);
                case 3:
                    return new BOLLIndicator(lineCount);
                case 4:
                    return new MACDIndicator(lineCount);
                case 5:
                    return new CCIIndicator(lineCount);
                case 6:
                    return new WRIndicator(lineCount);
                case 7:
                    return new SixPieceLayout(lineCount);
                case 8:
                    return new PuzzleLayout12(lineCount);
                case 9:
                    return new PuzzleLayoutTemplate8(lineCount);
                // Code 1 and every unmatched code, for example 0 or 10, give MAIndicator.
                default:
                    return new MAIndicator(lineCount);
            }
        }
    }
}
