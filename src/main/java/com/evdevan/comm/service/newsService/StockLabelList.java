package com.evdevan.comm.service.newsService;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One group of a stock's labels (industry, concept…).
 */
public class StockLabelList implements Serializable {
    public String m_name;
    public ArrayList<StockLabel> m_labels = new ArrayList<>();
}
