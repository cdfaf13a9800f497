package com.evdevan.comm.base;

/**
 * The base of the new-stock subscription (e-IPO) pages, over which the trade heartbeat may show
 * its kick-off dialog (HeartbeatService.kickOff). No page of this build extends it: the e-IPO
 * pages in the build are trade pages (TradeBaseActivity).
 */
public abstract class NewEIPOBaseActivityBase extends BaseActivity {
}
