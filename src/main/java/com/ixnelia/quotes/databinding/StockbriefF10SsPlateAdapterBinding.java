/*
 * Declares the section's binding as thirty-five view references and six boolean variables. The
 * views are set once in the constructor, and the variables through six abstract setters that the
 * subclass implements. The flags are primitives, so unlike Boolean variables they are never null
 * and hold false until a setter changes them. Fields follow a fixed pattern: a group layout,
 * title, more text, arrow and more area, then value texts, or a list with its no-data text and,
 * for concepts and entries, an expand layout and icon.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stockbrief_f10_ss_plate_adapter: the brief page's listing section of an HK stock
 * (StockBriefSSplateAdapter): the issue details (price, shares offered in Hong Kong and elsewhere, the
 * prospectus link) and the placing result (applicants, group B, allotment rate, oversubscription, placing
 * times), each with its title row, "more" and arrow; the industries, concepts (with their expand control) and
 * related entries (with theirs); the newest report; the text that stands for all of it when the content is
 * hidden. isIndustryEmpty, isConceptEmpty and isEntriesEmpty swap a list for its no-data text, hideContent
 * the content for that text, showReport shows the report row. Written with its Impl (the first commit has
 * none).
 */
public abstract class StockbriefF10SsPlateAdapterBinding extends ViewDataBinding {
    /**
     * The first ten fields are the issuance group and the next ten the placing group. Each starts
     * with layout, title, more text, arrow and more area, so keeping the two groups aligned keeps
     * the constructor's parameter order easy to check.
     */
    public final android.widget.LinearLayout issuanceLayout;
    public final android.widget.TextView tvIssuanceTitle;
    public final android.widget.TextView tvIssuanceMore;
    public final android.widget.ImageView ivIssuanceArrow;
    public final android.widget.RelativeLayout rlIssuanceMore;
    public final android.widget.TextView tvIpoPrice;
    public final android.widget.TextView tvIssueNumber;
    public final android.widget.TextView tvIssueNumberHk;
    public final android.widget.TextView tvIssueNumberOther;
    public final android.widget.TextView tvProspectus;
    /**
     * The placing group has five value texts after its five row fields, where issuance has four
     * value texts plus the prospectus link.
     */
    public final android.widget.LinearLayout placingLayout;
    public final android.widget.TextView tvPlacingTitle;
    public final android.widget.TextView tvPlacingMore;
    public final android.widget.ImageView ivPlacingArrow;
    public final android.widget.RelativeLayout rlPlacingMore;
    public final android.widget.TextView tvPlacingNum;
    public final android.widget.TextView tvNumOfGrpB;
    public final android.widget.TextView tvCodesRate;
    public final android.widget.TextView tvSubscribed;
    public final android.widget.TextView tvPlacementTimes;
    /**
     * rvIndustry and tvIndustryEmpty are the pair mIndustryEmpty selects between. Industries have
     * no expand layout or icon, unlike concepts and entries.
     */
    public final androidx.recyclerview.widget.RecyclerView rvIndustry;
    public final android.widget.TextView tvIndustryEmpty;
    public final androidx.recyclerview.widget.RecyclerView rvConcept;
    public final android.widget.TextView tvConceptEmpty;
    public final android.widget.LinearLayout conceptExpandLayout;
    public final android.widget.ImageView ivConceptExpand;
    /**
     * reportLayout and tvReportTitle form the report row that mShowReport governs; it sits between
     * the concept and entries groups in the parameter order.
     */
    public final android.widget.RelativeLayout reportLayout;
    public final android.widget.TextView tvReportTitle;
    public final android.widget.LinearLayout entriesLayout;
    public final androidx.recyclerview.widget.RecyclerView rvEntries;
    public final android.widget.TextView tvEntriesEmpty;
    public final android.widget.LinearLayout entriesExpandLayout;
    public final android.widget.ImageView ivEntriesExpand;
    /**
     * contentLayout and tvHiddenContent are the pair mHideContent switches between.
     */
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView tvHiddenContent;
    /**
     * The variables are protected so that the subclass's setters can store them; this class
     * declares no getters for them.
     */
    protected boolean mIsNight;
    protected boolean mIndustryEmpty;
    protected boolean mConceptEmpty;
    protected boolean mEntriesEmpty;
    protected boolean mHideContent;
    protected boolean mShowReport;

    /**
     * Thirty-five positional parameters share the TextView, ImageView, LinearLayout and
     * RecyclerView types. A swap compiles but binds the wrong view, so the subclass's call must
     * follow this exact order.
     */
    protected StockbriefF10SsPlateAdapterBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout issuanceLayout,
            android.widget.TextView tvIssuanceTitle,
            android.widget.TextView tvIssuanceMore,
            android.widget.ImageView ivIssuanceArrow,
            android.widget.RelativeLayout rlIssuanceMore,
            android.widget.TextView tvIpoPrice,
            android.widget.TextView tvIssueNumber,
            android.widget.TextView tvIssueNumberHk,
            android.widget.TextView tvIssueNumberOther,
            android.widget.TextView tvProspectus,
            android.widget.LinearLayout placingLayout,
            android.widget.TextView tvPlacingTitle,
            android.widget.TextView tvPlacingMore,
            android.widget.ImageView ivPlacingArrow,
            android.widget.RelativeLayout rlPlacingMore,
            android.widget.TextView tvPlacingNum,
            android.widget.TextView tvNumOfGrpB,
            android.widget.TextView tvCodesRate,
            android.widget.TextView tvSubscribed,
            android.widget.TextView tvPlacementTimes,
            androidx.recyclerview.widget.RecyclerView rvIndustry,
            android.widget.TextView tvIndustryEmpty,
            androidx.recyclerview.widget.RecyclerView rvConcept,
            android.widget.TextView tvConceptEmpty,
            android.widget.LinearLayout conceptExpandLayout,
            android.widget.ImageView ivConceptExpand,
            android.widget.RelativeLayout reportLayout,
            android.widget.TextView tvReportTitle,
            android.widget.LinearLayout entriesLayout,
            androidx.recyclerview.widget.RecyclerView rvEntries,
            android.widget.TextView tvEntriesEmpty,
            android.widget.LinearLayout entriesExpandLayout,
            android.widget.ImageView ivEntriesExpand,
            android.widget.LinearLayout contentLayout,
            android.widget.TextView tvHiddenContent) {
        super(bindingComponent, root, localFieldCount);
        this.issuanceLayout = issuanceLayout;
        this.tvIssuanceTitle = tvIssuanceTitle;
        this.tvIssuanceMore = tvIssuanceMore;
        this.ivIssuanceArrow = ivIssuanceArrow;
        this.rlIssuanceMore = rlIssuanceMore;
        this.tvIpoPrice = tvIpoPrice;
        this.tvIssueNumber = tvIssueNumber;
        this.tvIssueNumberHk = tvIssueNumberHk;
        this.tvIssueNumberOther = tvIssueNumberOther;
        this.tvProspectus = tvProspectus;
        this.placingLayout = placingLayout;
        this.tvPlacingTitle = tvPlacingTitle;
        this.tvPlacingMore = tvPlacingMore;
        this.ivPlacingArrow = ivPlacingArrow;
        this.rlPlacingMore = rlPlacingMore;
        this.tvPlacingNum = tvPlacingNum;
        this.tvNumOfGrpB = tvNumOfGrpB;
        this.tvCodesRate = tvCodesRate;
        this.tvSubscribed = tvSubscribed;
        this.tvPlacementTimes = tvPlacementTimes;
        this.rvIndustry = rvIndustry;
        this.tvIndustryEmpty = tvIndustryEmpty;
        this.rvConcept = rvConcept;
        this.tvConceptEmpty = tvConceptEmpty;
        this.conceptExpandLayout = conceptExpandLayout;
        this.ivConceptExpand = ivConceptExpand;
        this.reportLayout = reportLayout;
        this.tvReportTitle = tvReportTitle;
        this.entriesLayout = entriesLayout;
        this.rvEntries = rvEntries;
        this.tvEntriesEmpty = tvEntriesEmpty;
        this.entriesExpandLayout = entriesExpandLayout;
        this.ivEntriesExpand = ivEntriesExpand;
        this.contentLayout = contentLayout;
        this.tvHiddenContent = tvHiddenContent;
    }

    /**
     * setIsNight takes a primitive, so a caller holding a null Boolean would throw while unboxing
     * it before reaching this method.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * The three empty setters each concern one list pair and are independent of each other, so one
     * list can show its no-data text while the other two show rows.
     */
    public abstract void setIndustryEmpty(boolean industryEmpty);

    public abstract void setConceptEmpty(boolean conceptEmpty);

    public abstract void setEntriesEmpty(boolean entriesEmpty);

    public abstract void setHideContent(boolean hideContent);

    /**
     * Here true means the report row is shown, the opposite sense of the empty and hide flags. For
     * those flags, true means the no-data or hidden text takes over.
     */
    public abstract void setShowReport(boolean showReport);
}
