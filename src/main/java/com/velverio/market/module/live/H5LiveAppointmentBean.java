package com.velverio.market.module.live;

/**
 * A live broadcast a web page asks to be reminded of: its id, title, start and end
 * ("yyyy/MM/dd HH:mm:ss"), duration ("HH:mm:ss"), type and the dialog title.
 */
public class H5LiveAppointmentBean {
    public String id;
    public String title;
    public String startTime;
    public String endTime;
    public String duration;
    public int type;
    public String dialogTitle;
}
