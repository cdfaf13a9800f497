package com.ixnelia.search.reponse;

import com.ixnelia.search.mvvm.SarchHistoryBean;

import java.util.ArrayList;

/**
 * A search history as the history pages show it (written from its callers): the searched items,
 * newest first, and their split into lines of item indices (MainSearchViewModel.executeWidth), so
 * the page can show the first three lines and an arrow.
 */
public class ResponseSearchHistory {
    public ArrayList<SarchHistoryBean> list = new ArrayList<>();
    public ArrayList<ArrayList<Integer>> lines = new ArrayList<>();
}
