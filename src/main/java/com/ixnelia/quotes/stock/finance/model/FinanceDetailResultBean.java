package com.ixnelia.quotes.stock.finance.model;

import java.util.ArrayList;

/** A finance detail table split for display: the row names (left) and each row's values (right). */
public class FinanceDetailResultBean {

    public ArrayList<String> leftList;
    public ArrayList<ArrayList<String>> rightList;
}
