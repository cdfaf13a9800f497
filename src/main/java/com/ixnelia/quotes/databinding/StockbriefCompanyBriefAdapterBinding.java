package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stockbrief_company_brief_adapter: the brief page's company section
 * (StockBriefCompanyBreifAdapter): its title and "all" link, the name, code, chairman (HK) or exchange (US)
 * and listing date rows with their labels, the description cut to three lines with its see-more switch.
 * Written with its Impl (the first commit has none).
 */
public abstract class StockbriefCompanyBriefAdapterBinding extends ViewDataBinding {
    public final android.widget.TextView companyBriefTitle;
    public final android.widget.TextView tvLookAllBrief;
    public final android.widget.TextView tvCompanyName;
    public final android.widget.TextView companyName;
    public final android.widget.TextView tvCiteName;
    public final android.widget.TextView tvCompanyCode;
    public final android.widget.TextView marketName;
    public final android.widget.TextView tvBoss;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvBriefIntroduction;
    public final android.widget.CheckBox seeMore;
    public final android.widget.TextView tvLookAllCompany;
    protected boolean mIsNight;

    protected StockbriefCompanyBriefAdapterBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView companyBriefTitle,
            android.widget.TextView tvLookAllBrief,
            android.widget.TextView tvCompanyName,
            android.widget.TextView companyName,
            android.widget.TextView tvCiteName,
            android.widget.TextView tvCompanyCode,
            android.widget.TextView marketName,
            android.widget.TextView tvBoss,
            android.widget.TextView tvDate,
            android.widget.TextView tvBriefIntroduction,
            android.widget.CheckBox seeMore,
            android.widget.TextView tvLookAllCompany) {
        super(bindingComponent, root, localFieldCount);
        this.companyBriefTitle = companyBriefTitle;
        this.tvLookAllBrief = tvLookAllBrief;
        this.tvCompanyName = tvCompanyName;
        this.companyName = companyName;
        this.tvCiteName = tvCiteName;
        this.tvCompanyCode = tvCompanyCode;
        this.marketName = marketName;
        this.tvBoss = tvBoss;
        this.tvDate = tvDate;
        this.tvBriefIntroduction = tvBriefIntroduction;
        this.seeMore = seeMore;
        this.tvLookAllCompany = tvLookAllCompany;
    }

    public abstract void setIsNight(boolean isNight);
}
