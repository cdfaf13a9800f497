/*
 * Builds the label in code with no layout file: a vertical, centred LinearLayout holding two
 * TextViews, filled once from the subject passed to the constructor. The subject is not kept, so
 * showing another subject needs a new view.
 */
package com.velverio.market.module.stockselection.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.service.stockPickingService.SubjectInList;

/**
 * Label of one recommended subject: its name over its description.
 */
public class SubjectRecommentLabelView extends LinearLayout {

    public SubjectRecommentLabelView(Context context, SubjectInList subject) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        TextView name = new TextView(context);
        // The name is bold, kept on one line and cut with an ellipsis at its end, so a long name
        // never wraps.
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setText(subject.m_name);
        addView(name);

        TextView desc = new TextView(context);
        // The description is cut the same way, so the label keeps two lines whatever its text.
        desc.setSingleLine(true);
        desc.setEllipsize(TextUtils.TruncateAt.END);
        desc.setText(subject.m_desc);
        addView(desc);
    }
}
