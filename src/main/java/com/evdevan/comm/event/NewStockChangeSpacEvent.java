package com.evdevan.comm.event;

/**
 * Posted when the new-stock screen is opened again for SPAC: the HK page switches to its SPAC tab.
 */
public class NewStockChangeSpacEvent {
}
