/*
 * One code in a watch-list block, with its expiry time string.
 */
package com.evdevan.comm.service.account;

import java.io.Serializable;

public class StockInBlock implements Serializable {
    public String m_itemcode;
    public String expirationtime;
}
