package com.evdevan.comm.db.database;

public class SearchStockDBHelper {
}
