package com.ixnelia.search.reponse;

import com.ixnelia.search.mvvm.SarchHistoryBean;

import java.util.ArrayList;

/**
 * The stock search's answer as the search page lists it (written from its callers): the key it
 * answers and the stocks found (none: null).
 */
public class ResponseSearchStock {
    public String m_searchKey;
    public ArrayList<SarchHistoryBean> m_items;
}
