package com.ixnelia.quotes.quotes.bean.response;

import com.ixnelia.quotes.quotes.activity.MarketA50Activity;

import java.util.List;

/**
 * The market socket's Rank reply for the A50 list (pkgtype "Rank", verify "A50"): the
 * constituents with their price and change, as text.
 */
public class ResponseMarketA50 {

    public String pkgtype;
    public String verify;
    public Stextbean stext;

    public static class Stextbean {
        public int total;
        public List<Listbean> list;

        /**
         * One constituent. Rows sort by their change (zdf) in the screen's sort direction
         * (MarketA50Activity.sortDirection: 1 ascending, else descending).
         */
        public static class Listbean implements Comparable<Listbean> {
            public String code;
            public String name;
            public String type;
            public String xj;
            public String zdf;

            @Override
            public int compareTo(Listbean other) {
                int order = Double.compare(number(zdf), number(other.zdf));
                return MarketA50Activity.sortDirection == 1 ? order : -order;
            }

            private static double number(String text) {
                try {
                    return Double.parseDouble(text);
                } catch (Exception e) {
                    return 0;
                }
            }
        }
    }
}
