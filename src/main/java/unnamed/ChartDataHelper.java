/*
 * Gives two static entry points that take a business request together with either a List or an
 * ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartDataHelper {

    public static void attachData(AllBusinessRequest allBusinessRequest, List two) {
    }
    public static void attachArrayData(AllBusinessRequest allBusinessRequest, ArrayList stockCodeArray){
    }

}
