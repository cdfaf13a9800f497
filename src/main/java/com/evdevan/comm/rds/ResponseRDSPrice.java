package com.evdevan.comm.rds;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the RDS price-list request: the latest price of each stock asked for.
 * Same outer shape as the other RDS JSON replies (dtype, pkgtype, verify, stext).
 */
public class ResponseRDSPrice {
    public String dtype = "";
    public String pkgtype = "";
    public String verify = "";
    public SText stext = new SText();

    public static class SText {
        public int result;
        public Data data = new Data();
    }

    public static class Data {
        public List<Price> list = new ArrayList<>();
    }

    public static class Price {
        public String code;
        public double price;
    }
}
