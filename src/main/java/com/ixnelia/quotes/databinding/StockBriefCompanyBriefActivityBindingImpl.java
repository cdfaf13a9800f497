/*
 * Fills a company-profile screen from three inputs: a chairman flag, a night flag and a data bean.
 * Each setter, whether called directly or through setVariable, stores its value, ORs its own bit
 * into dirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits and refreshes only the view groups whose inputs changed. The chairman flag
 * decides which label/text rows are VISIBLE or GONE and whether chairmanText shows the chairman or
 * the CEO value. The bean's strings go through StringHelper before reaching the TextViews, and the
 * night flag is handed to ChangeSkinUtils for every row and the root.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Owns the dirty-bit bookkeeping and the rebinding logic; the superclass holds the view fields,
 * except rootLayout, and the mIsChairman, mIsNight and mBean values read here.
 */
public class StockBriefCompanyBriefActivityBindingImpl extends StockBriefCompanyBriefActivityBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have ids but no binding
     * expressions; slots 43 to 46 are filled from these ids.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 43 is cast to TopTitleView, 44 to StockTopPriceView, 45 to RelativeLayout and 46 to
        // TextView in the second constructor, so each id must name a view of that type in the
        // layout, or the cast fails.
        sViewsWithIds.put(R.id.titleView, 43);
        sViewsWithIds.put(R.id.stockpriceview, 44);
        sViewsWithIds.put(R.id.rl_feedback, 45);
        sViewsWithIds.put(R.id.tvfeedback, 46);
    }
    /**
     * Bit set: 0x1 isChairman, 0x2 isNight, 0x4 bean, 0x8 refresh everything; 0x10 to 0x200 are
     * only set on the local copy inside executeBindings. The starting value -1 has every bit set
     * and is replaced by 0x8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    /**
     * Slot 0 of the bindings array; kept here because the superclass constructor is not given it.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * 47 is the size of the bindings array, one more than the highest slot used (46); adding a
     * slot to the layout means raising this count.
     */
    public StockBriefCompanyBriefActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 46 views to the superclass in the exact order its constructor declares, each cast to
     * its widget type. The slot numbers are not in field order, so a slot swapped here binds data
     * to the wrong row without any error, and a wrong cast throws ClassCastException at inflation.
     */
    public StockBriefCompanyBriefActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[44]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.evdevan.comm.view.TopTitleView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            );
        // Every view that has a binding expression has its tag cleared once the array has been
        // built. The four id-only views in slots 43 to 46 are not touched.
        this.telephoneText.setTag(null);
        this.telephoneLabel.setTag(null);
        this.principalOfficeText.setTag(null);
        this.principalOfficeLabel.setTag(null);
        this.shortNameText.setTag(null);
        this.shortNameLabel.setTag(null);
        this.companyDescriptionText.setTag(null);
        this.companyDescriptionLabel.setTag(null);
        this.institutionNameText.setTag(null);
        this.institutionNameLabel.setTag(null);
        this.secretaryText.setTag(null);
        this.secretaryLabel.setTag(null);
        this.webSiteText.setTag(null);
        this.webSiteLabel.setTag(null);
        this.chairmanText.setTag(null);
        this.chairmanLabel.setTag(null);
        this.registrarsText.setTag(null);
        this.registrarsTelText.setTag(null);
        this.registrarsTelLabel.setTag(null);
        this.registrarsLabel.setTag(null);
        // The root view comes from slot 0 and gets the same tag clearing as the other bound views.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listingDateText.setTag(null);
        this.listingDateLabel.setTag(null);
        this.otherListingDateLabel.setTag(null);
        this.otherListingDateText.setTag(null);
        this.auditorText.setTag(null);
        this.auditorLabel.setTag(null);
        this.industryClassificationText.setTag(null);
        this.industryClassificationLabel.setTag(null);
        this.exchangeText.setTag(null);
        this.exchangeLabel.setTag(null);
        this.eNameText.setTag(null);
        this.eNameLabel.setTag(null);
        this.employeesText.setTag(null);
        this.employeesLabel.setTag(null);
        this.symbolText.setTag(null);
        this.symbolLabel.setTag(null);
        this.otherInstitutionNameText.setTag(null);
        this.otherInstitutionNameLabel.setTag(null);
        this.substantialShareholdersText.setTag(null);
        this.substantialShareholdersLabel.setTag(null);
        this.principalActivitiesText.setTag(null);
        this.principalActivitiesLabel.setTag(null);
        // The root tag is set before invalidateAll, so the binding is attached to its view before
        // the first full pass is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work as long as any bit remains; executeBindings clears them all at its start.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isChairman == variableId) {
            setIsChairman((boolean) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else if (BindingPropertyIds.bean == variableId) {
            setBean((com.velverio.market.service.market.response.GetBriefCompanyIntroductionBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1. The next pass recomputes the row visibilities and re-reads either getChairman
     * or getCEO for chairmanText. The field is written before the lock is taken.
     */
    @Override
    public void setIsChairman(boolean IsChairman) {
        this.mIsChairman = IsChairman;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isChairman);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, which only drives the ChangeSkinUtils block; the texts and visibilities are
     * left alone.
     */
    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4. The next pass re-reads every bean getter and also re-picks the chairman/CEO
     * text. A null bean is allowed.
     */
    @Override
    public void setBean(com.velverio.market.service.market.response.GetBriefCompanyIntroductionBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.bean);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes made inside the bean after setBean do not
     * trigger a rebind; setBean must be called again for them to show.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass instead of having them wiped. All later checks test the local
     * copy, which this method may add branch bits to.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each input is read once, so the whole pass works on one consistent set of values even if
        // a setter changes a field meanwhile.
        boolean isChairman = mIsChairman;
        boolean isNight = mIsNight;
        com.velverio.market.service.market.response.GetBriefCompanyIntroductionBean.DataBean bean = mBean;
        // The defaults 0 and null are never written to views, because each value is only used
        // under the same mask that computes it.
        int isChairmanViewVISIBLEViewGONE = 0;
        int isChairmanViewGONEViewVISIBLE = 0;
        java.lang.String beanIndustryClassificationGetBeanStringSpecificationBeanIndustryClassificationJavaLangString = null;
        java.lang.String beanSymbolGetBeanStringSpecificationBeanSymbolJavaLangString = null;
        java.lang.String beanENameGetBeanStringSpecificationBeanENameJavaLangString = null;
        java.lang.String beanEmployeesGetBeanStringSpecificationBeanEmployeesJavaLangString = null;
        java.lang.String beanSecretaryJavaLangString = null;
        java.lang.String beanInstitutionNameJavaLangString = null;
        java.lang.String beanSubstantialShareholdersGetBeanStringSpecification = null;
        java.lang.String beanRegistrarsJavaLangString = null;
        java.lang.String beanExchangeGetBeanStringSpecificationBeanExchangeJavaLangString = null;
        java.lang.String beanShortNameGetBeanStringSpecificationBeanShortNameJavaLangString = null;
        java.lang.String beanTelephoneGetBeanStringSpecificationBeanTelephoneJavaLangString = null;
        java.lang.String beanListingDateGetBackslashedDateBeanListingDate = null;
        java.lang.String beanPrincipalOfficeGetBeanStringSpecificationBeanPrincipalOfficeJavaLangString = null;
        java.lang.String beanAuditorGetBeanStringSpecificationBeanAuditorJavaLangStringChangeSemicolon = null;
        java.lang.String beanPrincipalActivitiesJavaLangString = null;
        java.lang.String beanWebSiteJavaLangString = null;
        java.lang.String beanCompanyDescriptionGetBeanStringSpecificationBeanCompanyDescriptionJavaLangString = null;
        java.lang.String beanRegistrarsTelGetBeanStringSpecificationBeanRegistrarsTelJavaLangString = null;
        java.lang.String beanListingDateGetBeanStringSpecification = null;
        java.lang.String beanChairmanGetBeanStringSpecificationBeanChairmanJavaLangString = null;
        java.lang.String beanCEOGetBeanStringSpecificationBeanCEOJavaLangString = null;
        java.lang.String isChairmanBeanChairmanBeanCEO = null;

        // Mask 0xd (isChairman, bean or full refresh) covers every input that chairmanText depends
        // on.
        if ((dirtyFlags & 0xdL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                    // Records the branch taken, 0x20 for the chairman and 0x10 for the CEO, so
                    // that only one of the two getters is called below. For example, if only the
                    // bean changed (0x4) and isChairman is true, the local flags become 0x24, and
                    // the 0x30 block reads only getChairman.
                    if(isChairman) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(isChairman) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }
                // Builds two opposite visibility values. With isChairman true, the first is
                // VISIBLE and the second GONE; with false they swap.
                if ((dirtyFlags & 0x9L) != 0) {
                    // read (isChairman) ? (View.VISIBLE) : (View.GONE)
                    isChairmanViewVISIBLEViewGONE = (isChairman) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read (isChairman) ? (View.GONE) : (View.VISIBLE)
                    isChairmanViewGONEViewVISIBLE = (isChairman) ? android.view.View.GONE : android.view.View.VISIBLE;
                }
            }
        // Mask 0xc (bean or full refresh): every string derived from the bean is rebuilt here,
        // including after the chairman flag or the night flag alone caused a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
                java.lang.String beanIndustryClassification = null;
                java.lang.String beanSymbol = null;
                java.lang.String beanEName = null;
                java.lang.String beanEmployees = null;
                java.lang.String beanSecretary = null;
                // Institution name feeds two views, institutionNameText and
                // otherInstitutionNameText, which show the same string under opposite visibility.
                java.lang.String beanInstitutionName = null;
                java.lang.String beanSubstantialShareholders = null;
                java.lang.String beanRegistrars = null;
                java.lang.String beanExchange = null;
                java.lang.String beanShortName = null;
                java.lang.String beanTelephone = null;
                // Listing date is converted twice: JDate.getBackslashedDate first, then
                // StringHelper.getBeanStringSpecification on that result. The final string goes to
                // both listingDateText and otherListingDateText.
                java.lang.String beanListingDate = null;
                java.lang.String beanPrincipalOffice = null;
                // Auditor is the one field that uses getBeanStringSpecificationChangeSemicolon
                // instead of the shared getBeanStringSpecification helper.
                java.lang.String beanAuditor = null;
                java.lang.String beanPrincipalActivities = null;
                java.lang.String beanWebSite = null;
                java.lang.String beanCompanyDescription = null;
                java.lang.String beanRegistrarsTel = null;

                // With a null bean, every raw value stays null and is still passed to the helpers.
                // The text shown then depends on what StringHelper and JDate return for null.
                if (bean != null) {
                    // read bean.industryClassification
                    beanIndustryClassification = bean.getIndustryClassification();
                    // read bean.symbol
                    beanSymbol = bean.getSymbol();
                    // read bean.eName
                    beanEName = bean.getEName();
                    // read bean.employees
                    beanEmployees = bean.getEmployees();
                    // read bean.secretary
                    beanSecretary = bean.getSecretary();
                    // read bean.institutionName
                    beanInstitutionName = bean.getInstitutionName();
                    // read bean.substantialShareholders
                    beanSubstantialShareholders = bean.getSubstantialShareholders();
                    // read bean.registrars
                    beanRegistrars = bean.getRegistrars();
                    // read bean.exchange
                    beanExchange = bean.getExchange();
                    // read bean.shortName
                    beanShortName = bean.getShortName();
                    // read bean.telephone
                    beanTelephone = bean.getTelephone();
                    // read bean.listingDate
                    beanListingDate = bean.getListingDate();
                    // read bean.principalOffice
                    beanPrincipalOffice = bean.getPrincipalOffice();
                    // read bean.auditor
                    beanAuditor = bean.getAuditor();
                    // read bean.principalActivities
                    beanPrincipalActivities = bean.getPrincipalActivities();
                    // read bean.webSite
                    beanWebSite = bean.getWebSite();
                    // read bean.companyDescription
                    beanCompanyDescription = bean.getCompanyDescription();
                    // read bean.registrarsTel
                    beanRegistrarsTel = bean.getRegistrarsTel();
                }


                // read StringHelper.getBeanStringSpecification(bean.industryClassification)
                beanIndustryClassificationGetBeanStringSpecificationBeanIndustryClassificationJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanIndustryClassification);
                // read StringHelper.getBeanStringSpecification(bean.symbol)
                beanSymbolGetBeanStringSpecificationBeanSymbolJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanSymbol);
                // read StringHelper.getBeanStringSpecification(bean.eName)
                beanENameGetBeanStringSpecificationBeanENameJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanEName);
                // read StringHelper.getBeanStringSpecification(bean.employees)
                beanEmployeesGetBeanStringSpecificationBeanEmployeesJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanEmployees);
                // read StringHelper.getBeanStringSpecification(bean.secretary)
                beanSecretaryJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanSecretary);
                // read StringHelper.getBeanStringSpecification(bean.institutionName)
                beanInstitutionNameJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanInstitutionName);
                // read StringHelper.getBeanStringSpecification(bean.substantialShareholders)
                beanSubstantialShareholdersGetBeanStringSpecification = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanSubstantialShareholders);
                // read StringHelper.getBeanStringSpecification(bean.registrars)
                beanRegistrarsJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanRegistrars);
                // read StringHelper.getBeanStringSpecification(bean.exchange)
                beanExchangeGetBeanStringSpecificationBeanExchangeJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanExchange);
                // read StringHelper.getBeanStringSpecification(bean.shortName)
                beanShortNameGetBeanStringSpecificationBeanShortNameJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanShortName);
                // read StringHelper.getBeanStringSpecification(bean.telephone)
                beanTelephoneGetBeanStringSpecificationBeanTelephoneJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanTelephone);
                // read JDate.getBackslashedDate(bean.listingDate)
                beanListingDateGetBackslashedDateBeanListingDate = com.evdevan.comm.utils.JDate.getBackslashedDate(beanListingDate);
                // read StringHelper.getBeanStringSpecification(bean.principalOffice)
                beanPrincipalOfficeGetBeanStringSpecificationBeanPrincipalOfficeJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanPrincipalOffice);
                // read StringHelper.getBeanStringSpecificationChangeSemicolon(bean.auditor)
                beanAuditorGetBeanStringSpecificationBeanAuditorJavaLangStringChangeSemicolon = com.evdevan.comm.utils.StringHelper.getBeanStringSpecificationChangeSemicolon(beanAuditor);
                // read StringHelper.getBeanStringSpecification(bean.principalActivities)
                beanPrincipalActivitiesJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanPrincipalActivities);
                // read StringHelper.getBeanStringSpecification(bean.webSite)
                beanWebSiteJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanWebSite);
                // read StringHelper.getBeanStringSpecification(bean.companyDescription)
                beanCompanyDescriptionGetBeanStringSpecificationBeanCompanyDescriptionJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanCompanyDescription);
                // read StringHelper.getBeanStringSpecification(bean.registrarsTel)
                beanRegistrarsTelGetBeanStringSpecificationBeanRegistrarsTelJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanRegistrarsTel);
                // read StringHelper.getBeanStringSpecification(JDate.getBackslashedDate(bean.listingDate))
                beanListingDateGetBeanStringSpecification = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(beanListingDateGetBackslashedDateBeanListingDate);
            }
        // Branch bits 0x10 and 0x20 are set only by the 0xd block above, so this runs only on the
        // same passes. Bean is checked for null again here because this block is outside the
        // bean-read block.
        if ((dirtyFlags & 0x30L) != 0) {
                if ((dirtyFlags & 0x20L) != 0) {
                    // read StringHelper.getBeanStringSpecification(bean != null ? bean.getChairman() : null)
                    beanChairmanGetBeanStringSpecificationBeanChairmanJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(((bean != null) ? (bean.getChairman()) : (null)));
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    // read StringHelper.getBeanStringSpecification(bean != null ? bean.getCEO() : null)
                    beanCEOGetBeanStringSpecificationBeanCEOJavaLangString = com.evdevan.comm.utils.StringHelper.getBeanStringSpecification(((bean != null) ? (bean.getCEO()) : (null)));
                }
            }
        // Chooses between the two helper results. When isChairman is false, chairmanText shows the
        // CEO string; the chairman getter is not called at all.
        if ((dirtyFlags & 0xdL) != 0) {
                // read (isChairman) ? (chairman) : (CEO)
                isChairmanBeanChairmanBeanCEO = (isChairman) ? beanChairmanGetBeanStringSpecificationBeanChairmanJavaLangString : beanCEOGetBeanStringSpecificationBeanCEOJavaLangString;
            }
        // Mask 0xa (night flag or full refresh): the current night flag is passed to
        // ChangeSkinUtils for every bound TextView and for the root background. Value views use
        // set333ToCCCColorBA and label views use setBase666To858B96ColorBA.
        if ((dirtyFlags & 0xaL) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.telephoneText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.telephoneLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.principalOfficeText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.principalOfficeLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.shortNameText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.shortNameLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.companyDescriptionText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.companyDescriptionLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.institutionNameText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.institutionNameLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.secretaryText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.secretaryLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.webSiteText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.webSiteLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.chairmanText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.chairmanLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.registrarsText, isNight);
                // registrarsTelText is a value view and takes the value helper; registrarsLabel
                // below is a label and takes the label helper.
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.registrarsTelText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.registrarsTelLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.registrarsLabel, isNight);
                // The root RelativeLayout gets the background helper rather than a text color
                // helper.
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.listingDateText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.listingDateLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.otherListingDateLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.otherListingDateText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.auditorText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.auditorLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.industryClassificationText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.industryClassificationLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.exchangeText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.exchangeLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.eNameText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.eNameLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.employeesText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.employeesLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.symbolText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.symbolLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.otherInstitutionNameText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.otherInstitutionNameLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.substantialShareholdersText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.substantialShareholdersLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.principalActivitiesText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.principalActivitiesLabel, isNight);
            }
        // The texts are rewritten only when the bean or a full refresh is pending, so a change to
        // the night flag alone leaves the texts as they are. chairmanText is not set here; it is
        // handled in the last block because it also depends on isChairman.
        if ((dirtyFlags & 0xcL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneText, beanTelephoneGetBeanStringSpecificationBeanTelephoneJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.principalOfficeText, beanPrincipalOfficeGetBeanStringSpecificationBeanPrincipalOfficeJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortNameText, beanShortNameGetBeanStringSpecificationBeanShortNameJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyDescriptionText, beanCompanyDescriptionGetBeanStringSpecificationBeanCompanyDescriptionJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.institutionNameText, beanInstitutionNameJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secretaryText, beanSecretaryJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webSiteText, beanWebSiteJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrarsText, beanRegistrarsJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrarsTelText, beanRegistrarsTelGetBeanStringSpecificationBeanRegistrarsTelJavaLangString);
                // listingDateText and otherListingDateText receive the same string; which one
                // shows depends on the visibility block below.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listingDateText, beanListingDateGetBeanStringSpecification);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherListingDateText, beanListingDateGetBeanStringSpecification);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.auditorText, beanAuditorGetBeanStringSpecificationBeanAuditorJavaLangStringChangeSemicolon);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.industryClassificationText, beanIndustryClassificationGetBeanStringSpecificationBeanIndustryClassificationJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeText, beanExchangeGetBeanStringSpecificationBeanExchangeJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eNameText, beanENameGetBeanStringSpecificationBeanENameJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeesText, beanEmployeesGetBeanStringSpecificationBeanEmployeesJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.symbolText, beanSymbolGetBeanStringSpecificationBeanSymbolJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherInstitutionNameText, beanInstitutionNameJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.substantialShareholdersText, beanSubstantialShareholdersGetBeanStringSpecification);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.principalActivitiesText, beanPrincipalActivitiesJavaLangString);
            }
        // Mask 0x9 (isChairman or full refresh). With isChairman true, the rows for short name,
        // institution name, secretary, registrars, registrars phone, listing date, auditor,
        // industry classification, substantial shareholders and principal activities are shown.
        // The rows for company description, other listing date, exchange, English name, employees,
        // symbol and other institution name are hidden; false reverses this. The telephone,
        // principal office, web site and chairman rows are never changed here.
        if ((dirtyFlags & 0x9L) != 0) {
                this.shortNameText.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.shortNameLabel.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.companyDescriptionText.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.companyDescriptionLabel.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.institutionNameText.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.institutionNameLabel.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.secretaryText.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.secretaryLabel.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.registrarsText.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.registrarsTelText.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.registrarsTelLabel.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.registrarsLabel.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.listingDateText.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.listingDateLabel.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.otherListingDateLabel.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.otherListingDateText.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.auditorText.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.auditorLabel.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.industryClassificationText.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.industryClassificationLabel.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.exchangeText.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.exchangeLabel.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.eNameText.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.eNameLabel.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.employeesText.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.employeesLabel.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.symbolText.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.symbolLabel.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.otherInstitutionNameText.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.otherInstitutionNameLabel.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.substantialShareholdersText.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.substantialShareholdersLabel.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.principalActivitiesText.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.principalActivitiesLabel.setVisibility(isChairmanViewVISIBLEViewGONE);
            }
        // chairmanText is refreshed on isChairman, bean or full refresh, with the chairman or CEO
        // string picked above.
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chairmanText, isChairmanBeanChairmanBeanCEO);
            }
    }
    /* flag mapping
        flag 0 (0x1L): isChairman
        flag 1 (0x2L): isNight
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
        flag 4 (0x10L): (isChairman) ? (chairman) : (CEO) ~ false
        flag 5 (0x20L): (isChairman) ? (chairman) : (CEO) ~ true
        flag 6 (0x40L): (isChairman) ? (View.VISIBLE) : (View.GONE) ~ false
        flag 7 (0x80L): (isChairman) ? (View.VISIBLE) : (View.GONE) ~ true
        flag 8 (0x100L): (isChairman) ? (View.GONE) : (View.VISIBLE) ~ false
        flag 9 (0x200L): (isChairman) ? (View.GONE) : (View.VISIBLE) ~ true
    flag mapping end*/
}
