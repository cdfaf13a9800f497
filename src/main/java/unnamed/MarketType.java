/*
 * Market categories, each carrying a string code; getAll returns a new array of all seven
 * constants in declaration order.
 */
package unnamed;

public enum MarketType {
    ALL("GS0001"),
    HK("GS0002"),
    HS("GS0004"),
    US("GS0003"),
    Position("GS0005"),
    USOption("GS0006"),
    Crypto("crypto");

    public final String code;

    MarketType(String code) {
        this.code = code;
    }

    public static MarketType[] getAll() {
        return new MarketType[]{ALL, HK, HS, US, Position, USOption, Crypto};
    }

    public String getCode() {
        return code;
    }
}
