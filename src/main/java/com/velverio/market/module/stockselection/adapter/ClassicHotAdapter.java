package com.velverio.market.module.stockselection.adapter;

import android.content.Context;

import com.evdevan.comm.service.stockPickingService.SubjectInList;

import java.util.Vector;

/**
 * List of classic (hot) subjects; rows as in SubjectClassicAdapter.
 */
public class ClassicHotAdapter extends SubjectClassicAdapter {
    public ClassicHotAdapter(Context context, Vector<SubjectInList> datas) {
        super(context, datas);
    }
}
