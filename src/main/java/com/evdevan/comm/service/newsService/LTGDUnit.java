package com.evdevan.comm.service.newsService;

import com.evdevan.comm.service.base.CommonRowUnit;

/** A row of the top ten float shareholders ("lt10"): holder, share of the float (%), change. */
public class LTGDUnit extends CommonRowUnit {
    public String gd;
    public String zb;
    public String bd;
}
