/*
 * Holds the rows of the ARK fund list, filled through setters, with each row's change as a float
 * and its period values as text. Rows compare by reading ARKGatherListActivity.sortColumn and
 * sortDirection on every call. Both must be set before a sort and left alone while it runs, or the
 * order comes out mixed.
 */
package com.ixnelia.quotes.ark.bean;

import android.text.TextUtils;

import com.ixnelia.quotes.ark.activity.ARKGatherListActivity;

/**
 * The ARK fund list (ARKGatherListActivity): one row per fund with its price and its closing-price
 * changes over 1/5/10/20/60 days.
 */
public class ResponseGather {

    /**
     * One fund row. Rows sort by the column and direction that ARKGatherListActivity holds in its
     * statics sortColumn (1 change, 2..5 the 5/10/20/60-day values) and sortDirection (-1 down,
     * 1 up, 0 the server order); rows without a value go last.
     */
    public static class DataArrBean implements Comparable<DataArrBean> {
        public String Code;
        public String Name;
        public String Price;
        public String Close;
        public String Market;
        /**
         * Column 1's sort key; as a float it is never treated as missing.
         */
        public float zdf;
        /**
         * The row's place in the server's order, compared ascending when sortDirection is 0.
         */
        public int position;
        public String closingPrice;
        public String closingPriceFive;
        public String closingPriceTen;
        public String closingPriceTwenty;
        public String closingPriceSixty;

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public void setClose(String close) {
            Close = close;
        }

        public String getMarket() {
            return Market;
        }

        public void setMarket(String market) {
            Market = market;
        }

        public float getZdf() {
            return zdf;
        }

        public void setZdf(float zdf) {
            this.zdf = zdf;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setClosingPrice(String closingPrice) {
            this.closingPrice = closingPrice;
        }

        public void setClosingPriceFive(String closingPriceFive) {
            this.closingPriceFive = closingPriceFive;
        }

        public void setClosingPriceTen(String closingPriceTen) {
            this.closingPriceTen = closingPriceTen;
        }

        public void setClosingPriceTwenty(String closingPriceTwenty) {
            this.closingPriceTwenty = closingPriceTwenty;
        }

        public void setClosingPriceSixty(String closingPriceSixty) {
            this.closingPriceSixty = closingPriceSixty;
        }

        /**
         * Gives the row's key for a column, or null for a column outside 1..5 or for text that is
         * empty or not a number. For example, column 3 with closingPriceTen "3.5" gives 3.5, and
         * with "--" gives null.
         */
        private Float sortValue(int column) {
            String value;
            switch (column) {
                case 1:
                    return zdf;
                case 2:
                    value = closingPriceFive;
                    break;
                case 3:
                    value = closingPriceTen;
                    break;
                case 4:
                    value = closingPriceTwenty;
                    break;
                case 5:
                    value = closingPriceSixty;
                    break;
                default:
                    return null;
            }
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            try {
                return Float.parseFloat(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        public int compareTo(DataArrBean other) {
            int direction = ARKGatherListActivity.sortDirection;
            // Direction 0 ignores the column and restores the server order by position.
            if (direction == 0) {
                return Integer.compare(position, other.position);
            }
            Float mine = sortValue(ARKGatherListActivity.sortColumn);
            Float theirs = other.sortValue(ARKGatherListActivity.sortColumn);
            // A missing key sorts after a present one whatever the direction: mine null and theirs
            // 2.0 gives 1, mine 2.0 and theirs null gives -1, and both null gives 0.
            if (mine == null || theirs == null) {
                return mine == null ? (theirs == null ? 0 : 1) : -1;
            }
            // The direction flips the ascending compare: with -1, mine 2.0 and theirs 5.0 give -1
            // * -1 = 1, so the 5.0 row comes first.
            return direction * Float.compare(mine, theirs);
        }
    }
}
