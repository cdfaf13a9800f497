package com.evdevan.comm.service.newsService;

import java.io.Serializable;

/**
 * One label of a stock: the block code and its name.
 */
public class StockLabel implements Serializable {
    public String m_code;
    public String m_name;
}
