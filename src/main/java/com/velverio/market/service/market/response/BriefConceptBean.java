package com.velverio.market.service.market.response;

import java.util.ArrayList;
import java.util.List;

/** A stock's concept and industry blocks as the brief page lists them, with each block's change. */
public class BriefConceptBean {

    public List<Conceptbean> conceptbeansList = new ArrayList<>();
    /** The industries, in the same form. */
    public List<Conceptbean> industrybeansList = new ArrayList<>();

    public static class Conceptbean {
        public String code;
        public String name;
        /** Change in percent. */
        public String zdf;
        /** The block's market key (EmptyViewHelper.marketOne / marketTwo). */
        public String market;
    }
}
