/*
 * Pairs a name with an enabled flag and holds shared static string keys for price, target-price
 * type and number entries.
 */
package unnamed;

public class PriceSettingKeys {
    public String name;
    public boolean enabled;
    public static String editPriceKey = "mEtPrice";
    public static String targetPriceTypeKey = "TargetPriceType";
    public static String targetPrice22TypeKey = "TargetPrice22Type";
    public static String targetPriceSlTypeKey = "TargetPriceSLTypeSL";
    public static String editNumberKey = "mEtNumber";

    public PriceSettingKeys(String name, boolean enabled){
        this.enabled = enabled;
        this.name = name;
    }
}
