/*
 * Holds a static, reassignable resource-type string set to "newstock".
 */
package unnamed;

public abstract class NewStockTypes {
    public static String newStockType = "newstock";
}
