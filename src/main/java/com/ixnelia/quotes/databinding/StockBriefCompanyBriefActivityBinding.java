/*
 * Holds the views of a company-profile layout as final fields, mostly label and text pairs plus a
 * title bar, a price header and a feedback row. It also keeps the three variables the layout
 * binds: a company data bean, a night flag and a chairman flag. Instances come from inflate or
 * bind, which go through DataBindingUtil and return the layout's concrete binding subclass.
 * Callers then set the variables through the abstract setters, and that subclass decides how and
 * when the views change. Of the three variables, only the bean can be read back here, through
 * getBean.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.service.market.response.GetBriefCompanyIntroductionBean;

/** Binding of layout/stock_brief_company_brief_activity: a company's profile page (StockBriefCompanyBriefActivity), a label and a text per item; the title bar, price header and feedback row named as the page calls them (ids titleView, stockpriceview, rl_feedback, tvfeedback). */
public abstract class StockBriefCompanyBriefActivityBinding extends ViewDataBinding {
    /**
     * Each text view below is paired with a label view of the same stem, and one pair holds one
     * item of the profile. Adding an item therefore means a new pair of fields, two new
     * constructor parameters and two more views passed by the subclass.
     */
    public final android.widget.TextView telephoneText;
    public final android.widget.TextView telephoneLabel;
    public final android.widget.TextView principalOfficeText;
    public final android.widget.TextView principalOfficeLabel;
    public final android.widget.TextView shortNameText;
    public final android.widget.TextView shortNameLabel;
    public final android.widget.TextView companyDescriptionText;
    public final android.widget.TextView companyDescriptionLabel;
    public final android.widget.TextView institutionNameText;
    public final android.widget.TextView institutionNameLabel;
    public final android.widget.TextView secretaryText;
    public final android.widget.TextView secretaryLabel;
    public final android.widget.TextView webSiteText;
    public final android.widget.TextView webSiteLabel;
    public final android.widget.TextView chairmanText;
    public final android.widget.TextView chairmanLabel;
    /**
     * The registrars pair is split around the registrars telephone pair, and the constructor takes
     * all four in this same irregular order.
     */
    public final android.widget.TextView registrarsText;
    public final android.widget.TextView registrarsTelText;
    public final android.widget.TextView registrarsTelLabel;
    public final android.widget.TextView registrarsLabel;
    /**
     * The only RelativeLayout among the fields, so the subclass must pass a view of that class at
     * this position.
     */
    public final android.widget.RelativeLayout feedbackLayout;
    public final android.widget.TextView listingDateText;
    public final android.widget.TextView listingDateLabel;
    /**
     * Here the label comes before its text, the reverse of most pairs, and the constructor keeps
     * that reversed order. A subclass passing views must follow the parameter list rather than the
     * usual label-then-text pattern.
     */
    public final android.widget.TextView otherListingDateLabel;
    public final android.widget.TextView otherListingDateText;
    public final android.widget.TextView auditorText;
    public final android.widget.TextView auditorLabel;
    /**
     * Typed as the custom price header view, so callers can use its own methods without a cast.
     */
    public final com.velverio.market.module.quotes.view.StockTopPriceView topPriceLayout;
    public final android.widget.TextView industryClassificationText;
    public final android.widget.TextView industryClassificationLabel;
    public final android.widget.TextView exchangeText;
    public final android.widget.TextView exchangeLabel;
    public final com.evdevan.comm.view.TopTitleView titleBar;
    public final android.widget.TextView feedbackButton;
    public final android.widget.TextView eNameText;
    public final android.widget.TextView eNameLabel;
    public final android.widget.TextView employeesText;
    public final android.widget.TextView employeesLabel;
    public final android.widget.TextView symbolText;
    public final android.widget.TextView symbolLabel;
    public final android.widget.TextView otherInstitutionNameText;
    public final android.widget.TextView otherInstitutionNameLabel;
    public final android.widget.TextView substantialShareholdersText;
    public final android.widget.TextView substantialShareholdersLabel;
    public final android.widget.TextView principalActivitiesText;
    public final android.widget.TextView principalActivitiesLabel;
    /**
     * Last value given to setIsChairman, once the subclass stores it. It has no getter here, so
     * only subclasses or classes in this package read it.
     */
    protected boolean mIsChairman;
    /**
     * Night-skin flag, stored the same way as mIsChairman and likewise without a getter.
     */
    protected boolean mIsNight;
    /**
     * Never assigned by the constructor, so it stays null, and getBean returns null, until a
     * setBean implementation stores a bean.
     */
    protected GetBriefCompanyIntroductionBean.DataBean mBean;

    /**
     * Receives the views in one fixed order and stores each into the field of the same name. Most
     * parameters are TextViews, so swapping two of them still compiles but shows a profile item in
     * the wrong view. A subclass must keep this order exactly.
     */
    protected StockBriefCompanyBriefActivityBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView telephoneText, android.widget.TextView telephoneLabel, android.widget.TextView principalOfficeText, android.widget.TextView principalOfficeLabel, android.widget.TextView shortNameText, android.widget.TextView shortNameLabel, android.widget.TextView companyDescriptionText, android.widget.TextView companyDescriptionLabel, android.widget.TextView institutionNameText, android.widget.TextView institutionNameLabel, android.widget.TextView secretaryText, android.widget.TextView secretaryLabel, android.widget.TextView webSiteText, android.widget.TextView webSiteLabel, android.widget.TextView chairmanText, android.widget.TextView chairmanLabel, android.widget.TextView registrarsText, android.widget.TextView registrarsTelText, android.widget.TextView registrarsTelLabel, android.widget.TextView registrarsLabel, android.widget.RelativeLayout feedbackLayout, android.widget.TextView listingDateText, android.widget.TextView listingDateLabel, android.widget.TextView otherListingDateLabel, android.widget.TextView otherListingDateText, android.widget.TextView auditorText, android.widget.TextView auditorLabel, com.velverio.market.module.quotes.view.StockTopPriceView topPriceLayout, android.widget.TextView industryClassificationText, android.widget.TextView industryClassificationLabel, android.widget.TextView exchangeText, android.widget.TextView exchangeLabel, com.evdevan.comm.view.TopTitleView titleBar, android.widget.TextView feedbackButton, android.widget.TextView eNameText, android.widget.TextView eNameLabel, android.widget.TextView employeesText, android.widget.TextView employeesLabel, android.widget.TextView symbolText, android.widget.TextView symbolLabel, android.widget.TextView otherInstitutionNameText, android.widget.TextView otherInstitutionNameLabel, android.widget.TextView substantialShareholdersText, android.widget.TextView substantialShareholdersLabel, android.widget.TextView principalActivitiesText, android.widget.TextView principalActivitiesLabel) {
        // bindingComponent and localFieldCount go to ViewDataBinding unchanged; localFieldCount is
        // the number of observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.telephoneText = telephoneText;
        this.telephoneLabel = telephoneLabel;
        this.principalOfficeText = principalOfficeText;
        this.principalOfficeLabel = principalOfficeLabel;
        this.shortNameText = shortNameText;
        this.shortNameLabel = shortNameLabel;
        this.companyDescriptionText = companyDescriptionText;
        this.companyDescriptionLabel = companyDescriptionLabel;
        this.institutionNameText = institutionNameText;
        this.institutionNameLabel = institutionNameLabel;
        this.secretaryText = secretaryText;
        this.secretaryLabel = secretaryLabel;
        this.webSiteText = webSiteText;
        this.webSiteLabel = webSiteLabel;
        this.chairmanText = chairmanText;
        this.chairmanLabel = chairmanLabel;
        this.registrarsText = registrarsText;
        this.registrarsTelText = registrarsTelText;
        this.registrarsTelLabel = registrarsTelLabel;
        this.registrarsLabel = registrarsLabel;
        this.feedbackLayout = feedbackLayout;
        this.listingDateText = listingDateText;
        this.listingDateLabel = listingDateLabel;
        this.otherListingDateLabel = otherListingDateLabel;
        this.otherListingDateText = otherListingDateText;
        this.auditorText = auditorText;
        this.auditorLabel = auditorLabel;
        this.topPriceLayout = topPriceLayout;
        this.industryClassificationText = industryClassificationText;
        this.industryClassificationLabel = industryClassificationLabel;
        this.exchangeText = exchangeText;
        this.exchangeLabel = exchangeLabel;
        this.titleBar = titleBar;
        this.feedbackButton = feedbackButton;
        this.eNameText = eNameText;
        this.eNameLabel = eNameLabel;
        this.employeesText = employeesText;
        this.employeesLabel = employeesLabel;
        this.symbolText = symbolText;
        this.symbolLabel = symbolLabel;
        this.otherInstitutionNameText = otherInstitutionNameText;
        this.otherInstitutionNameLabel = otherInstitutionNameLabel;
        this.substantialShareholdersText = substantialShareholdersText;
        this.substantialShareholdersLabel = substantialShareholdersLabel;
        this.principalActivitiesText = principalActivitiesText;
        this.principalActivitiesLabel = principalActivitiesLabel;
    }

    /**
     * Abstract, like the other two setters: storing the value and refreshing the views are left to
     * the subclass, so each setter's effect is defined there.
     */
    public abstract void setIsChairman(boolean isChairman);

    public abstract void setIsNight(boolean isNight);

    public abstract void setBean(GetBriefCompanyIntroductionBean.DataBean bean);

    /**
     * Returns the stored reference itself rather than a copy, so changes a caller makes to the
     * returned bean reach the object this binding holds.
     */
    public GetBriefCompanyIntroductionBean.DataBean getBean() {
        return mBean;
    }

    /**
     * Inflates the profile layout through DataBindingUtil and returns its binding. root may be
     * null when attachToRoot is false; with attachToRoot true, the inflated view is added to root.
     */
    public static StockBriefCompanyBriefActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_brief_company_brief_activity, root, attachToRoot);
    }

    /**
     * DataBindingUtil.bind returns the binding already tied to the view, or creates one. Its
     * generic result is cast to this type at the return, so a view from a different binding layout
     * fails with ClassCastException.
     */
    public static StockBriefCompanyBriefActivityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
