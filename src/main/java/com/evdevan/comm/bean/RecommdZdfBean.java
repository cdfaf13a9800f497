package com.evdevan.comm.bean;

/**
 * Leading riser and faller of a derivative list (zfb: top gainer, dfb: top loser).
 */
public class RecommdZdfBean {

    public ZfbBean zfb;
    public DfbBean dfb;

    public static class ZfbBean {
        public String code;
        public String name;
        public double zdf;
    }

    public static class DfbBean {
        public String code;
        public String name;
        public double zdf;
    }
}
