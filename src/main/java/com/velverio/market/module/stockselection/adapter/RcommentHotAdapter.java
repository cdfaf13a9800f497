package com.velverio.market.module.stockselection.adapter;

import android.content.Context;

import com.evdevan.comm.service.stockPickingService.SubjectInList;

import java.util.Vector;

/**
 * List of recommended (hot) subjects; rows as in SubjectClassicAdapter.
 */
public class RcommentHotAdapter extends SubjectClassicAdapter {
    public RcommentHotAdapter(Context context, Vector<SubjectInList> datas) {
        super(context, datas);
    }
}
