/*
 * Carries the ad-list query as plain public fields set by three chained constructors. The five-
 * and six-argument forms first call the shorter form and then set the extra group, so any group
 * not given stays null. toString joins all six fields with "|".
 */
package com.evdevan.comm.service;

/**
 * JSON body of /jybapp/ConfigService/QueryAdvertisementList: the ad position type, the screen
 * width the images are wanted for, and up to four advertisement groups.
 */
public class RequestAdList {
    public int type;
    public String width;
    public String advertisementgroup;
    public String advertisementgroup2;
    public String advertisementgroup3;
    public String advertisementgroup4;

    public RequestAdList(int type, String width, String advertisementgroup, String advertisementgroup2) {
        this.type = type;
        this.width = width;
        this.advertisementgroup = advertisementgroup;
        this.advertisementgroup2 = advertisementgroup2;
    }

    public RequestAdList(int type, String width, String advertisementgroup, String advertisementgroup2, String advertisementgroup3) {
        // Chains to the four-argument form so type, width and the first two groups are set in one
        // place.
        this(type, width, advertisementgroup, advertisementgroup2);
        this.advertisementgroup3 = advertisementgroup3;
    }

    public RequestAdList(int type, String width, String advertisementgroup, String advertisementgroup2, String advertisementgroup3, String advertisementgroup4) {
        this(type, width, advertisementgroup, advertisementgroup2, advertisementgroup3);
        this.advertisementgroup4 = advertisementgroup4;
    }

    @Override
    public String toString() {
        // Unset groups print as "null": new RequestAdList(1, "720", "a", "b") gives
        // "1|720|a|b|null|null".
        return type + "|" + width + "|" + advertisementgroup + "|" + advertisementgroup2 + "|"
                + advertisementgroup3 + "|" + advertisementgroup4;
    }
}
