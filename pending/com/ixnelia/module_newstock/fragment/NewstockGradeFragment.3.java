package com.ixnelia.module_newstock.fragment;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.view.progress.DonutProgress;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.adapter.NewstockAnalyseAdapter;
import com.ixnelia.module_newstock.databinding.NewstockAnalyseLayoutBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentFooterBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentOfaViewBinding;
import com.ixnelia.module_newstock.response.NewStockAnalyseBean;
import java.util.List;
import unnamed.MarketTabConfig;

/**
 * Fragment for the new-stock grade page, with three sections. The grade chart is keyed by a type
 * (0 gray, 1 first day) and a period level (1 three months, 2 six months, 3 all). The bookrunner
 * and ofa sections are keyed by a type and a code. It implements the adapter's item-selected
 * listener, so every NewstockAnalyseAdapter built here reports clicks back to this fragment.
 */
public class NewstockGradeFragment extends BaseNewStockFragment implements NewstockAnalyseAdapter.OnItemSelectedListener {

    public RelativeLayout lowerToggleLayout;
    public RelativeLayout nextPeriodLayout;
    public RelativeLayout previousPeriodLayout;
    public RelativeLayout optionLayout;
    public TextView secondOptionText;
    public View topLineView;
    public View bottomLineView;
    public NewstockGradeFragmentBinding binding;
    public boolean dataLoaded;
    public NewstockGradeFragmentFooterBinding footerBinding;
    public TextView grayTypeText;
    public TextView firstDayTypeText;
    public TextView threeMonthText;
    public TextView titleText;
    public TextView sixMonthText;
    public TextView allPeriodText;
    public ImageView arrowImage;
    public TextView subtitleText;
    public NewstockAnalyseLayoutBinding analyseBinding;
    public RelativeLayout upperShowLayout;
    public NewstockGradeFragmentOfaViewBinding ofaBinding;
    public TextView bookrunnerGrayText;
    public TextView bookrunnerFirstDayText;
    public RelativeLayout middleShowLayout;
    public TextView ofaGrayText;
    public DonutProgress donutProgress;
    public TextView ofaFirstDayText;
    public TextView scoreText;
    public RelativeLayout lowerShowLayout;
    public TextView firstOptionText;
    public ImageView tipsImage;
    public RelativeLayout upperToggleLayout;
    public RelativeLayout middleToggleLayout;
    public List items;
    public int selectedIndex;

    /**
     * Calls setupClickListeners first, then attaches the listeners below. Every view field used
     * here must already be assigned, or setOnClickListener fails on null. All state changes go
     * through the static-style accessors that take the fragment, not through the public fields.
     */
    private void initClickListeners() {
        setupClickListeners();
        tipsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                // Title, content and button text all come from string resources. The confirm and
                // cancel callbacks are empty, so closing the dialog changes no state here.
                DialogUtils.showNewstockAnalyseTipsDialog(getContextForTips(fragment), getContextForTitle(fragment).getString(R.string.stock_analyse_title), getContextForContent(fragment).getString(R.string.stock_analyse_content), getContextForKnow(fragment).getString(R.string.iamknow), new DialogUtils.OnDialogListener() {
                    @Override
                    public void confirm() {
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        });
        firstOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                // An option click is ignored when its item list is null or empty. The list getter
                // runs twice, so it must return the same list each time.
                if (getFirstOptionItems(fragment) != null && getFirstOptionItems(fragment).size() > 0) {
                    onFirstOptionClick(fragment, v);
                }
            }
        });
        secondOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                // The second option follows the same rule as the first. A null or empty list means
                // the click does nothing.
                if (getSecondOptionItems(fragment) != null && getSecondOptionItems(fragment).size() > 0) {
                    onSecondOptionClick(fragment, v);
                }
            }
        });
        grayTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getGrayTypeTab(fragment).getPaint().setFakeBoldText(true);
                getFirstDayTypeTab(fragment).getPaint().setFakeBoldText(false);
                getGrayTypeTab(fragment).setTextColor(getSelectedColor(fragment));
                getFirstDayTypeTab(fragment).setTextColor(getUnselectedColor(fragment));
                // The type tabs read MarketTabConfig.isNightSkin. The expand and collapse rows
                // further down read BaseConfig.IS_NIGHT_SKIN instead, so each group follows its
                // own flag.
                if (MarketTabConfig.isNightSkin) {
                    getGrayTypeTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_type_choose_bg_night);
                } else {
                    getGrayTypeTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_type_choose_bg_day);
                }
                // The unselected type tab gets a plain base background through ChangeSkinUtils
                // rather than a drawable. A later switch back overwrites it with the chosen
                // drawable.
                ChangeSkinUtils.getInstance().setBaseBackgroudColor(getFirstDayTypeTab(fragment), MarketTabConfig.isNightSkin);
                // The gray tab stores type 0, and the first-day tab stores 1. The type is set
                // before the branch below, so the branch reads the new value. The same value is
                // later passed to the adapter as its display type.
                setGradeType(fragment, 0);
                // Clears the chosen flag on every item of the list about to be swapped out. If
                // that list is shown again, none of its items still appears selected.
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getGradeItems(fragment)) {
                    data.setChoose(false);
                }
                if (getAnalyseBean(fragment) != null) {
                    if (getGradeType(fragment) == 0) {
                        if (getGradeLevel(fragment) == 3) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getGrayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getGrayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getGrayImpartial() + "");
                            // The down ratio is down count over total as a float, times 100 for a
                            // percent. For example, 3 down out of 12 gives 0.25, so 25 goes to
                            // keepTwoDecimal and "%" is appended. The all-period branch divides by
                            // the shared getTotal. The three- and six-month branches divide by
                            // their own per-type totals.
                            float radio = (float) getAnalyseBean(fragment).getGrayDown() / getAnalyseBean(fragment).getTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            // The cut-off date always comes from getFirstDayLastDay, for both
                            // types and all periods. The count text is "(" + the gong string + the
                            // total + getCountSuffix + ")".
                            getDateText(fragment).setText(getGrayTypeGrayAllDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getGrayTypeGrayAllCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getTotal() + getCountSuffix(fragment) + ")");
                        } else if (getGradeLevel(fragment) == 2) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getSixMonthGrayDown() / getAnalyseBean(fragment).getSixMonthGrayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getGrayTypeGraySixMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getGrayTypeGraySixMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getSixMonthGrayTotal() + getCountSuffix(fragment) + ")");
                        } else {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getThreeMonthGrayDown() / getAnalyseBean(fragment).getThreeMonthGrayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getGrayTypeGrayThreeMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getGrayTypeGrayThreeMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getThreeMonthGrayTotal() + getCountSuffix(fragment) + ")");
                        }
                    } else {
                        if (getGradeLevel(fragment) == 3) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getFirstDayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getFirstDayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getFirstDayImpartial() + "");
                            // In the all-period first-day case, the ratio still divides by the
                            // shared getTotal, as the gray case does, not by a first-day-specific
                            // total.
                            float radio = (float) getAnalyseBean(fragment).getFirstDayDown() / getAnalyseBean(fragment).getTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getGrayTypeFirstDayAllDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getGrayTypeFirstDayAllCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getTotal() + getCountSuffix(fragment) + ")");
                        } else if (getGradeLevel(fragment) == 2) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getSixMonthFirstDayDown() / getAnalyseBean(fragment).getSixMonthFirstDayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getGrayTypeFirstDaySixMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getGrayTypeFirstDaySixMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getSixMonthFirstDayTotal() + getCountSuffix(fragment) + ")");
                        } else {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getThreeMonthFirstDayDown() / getAnalyseBean(fragment).getThreeMonthFirstDayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getGrayTypeFirstDayThreeMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getGrayTypeFirstDayThreeMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getThreeMonthFirstDayTotal() + getCountSuffix(fragment) + ")");
                        }
                    }
                    // The header and footer are hidden in the same step that clears the selection,
                    // so neither remains shown for an item that is no longer chosen.
                    getHeaderView(fragment).setVisibility(View.GONE);
                    getFooterView(fragment).setVisibility(View.GONE);
                    // Level 1 picks the three-month list and level 2 the six-month list. Any other
                    // level, including 3, picks the all-period list.
                    if (getGradeLevel(fragment) == 1) {
                        setGradeItems(fragment, getGrayThreeMonthItems(fragment));
                    } else if (getGradeLevel(fragment) == 2) {
                        setGradeItems(fragment, getGraySixMonthItems(fragment));
                    } else {
                        setGradeItems(fragment, getGrayAllItems(fragment));
                    }
                    // The adapter can be null here, and then only the summary texts change. A type
                    // switch reuses the existing adapter and layout manager, so the row count
                    // chosen by the last period switch stays in effect. The display type must be
                    // pushed again because the same items are drawn differently per type.
                    if (getGradeAdapter(fragment) != null) {
                        getGradeAdapter(fragment).setItems(getGradeItems(fragment));
                        getGradeAdapter(fragment).setDisplayType(getGradeType(fragment));
                        if (getGradeItems(fragment).size() >= getGradeAdapter(fragment).getItemCount()) {
                            // Jumps ten items before the end. With an item count of 30 it scrolls
                            // to position 20. This runs only when the new list is at least as long
                            // as the adapter's reported count.
                            getGradeRecyclerView(fragment).scrollToPosition(getGradeAdapter(fragment).getItemCount() - 10);
                        }
                    }
                }
            }
        });
        firstDayTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getFirstDayTypeTab(fragment).getPaint().setFakeBoldText(true);
                getGrayTypeTab(fragment).getPaint().setFakeBoldText(false);
                getFirstDayTypeTab(fragment).setTextColor(getSelectedColor(fragment));
                getGrayTypeTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getFirstDayTypeTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_type_choose_bg_night);
                } else {
                    getFirstDayTypeTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_type_choose_bg_day);
                }
                ChangeSkinUtils.getInstance().setBaseBackgroudColor(getGrayTypeTab(fragment), MarketTabConfig.isNightSkin);
                setGradeType(fragment, 1);
                // The outgoing list is unflagged before the first-day list of the same period
                // replaces it.
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getGradeItems(fragment)) {
                    data.setChoose(false);
                }
                if (getAnalyseBean(fragment) != null) {
                    if (getGradeType(fragment) == 0) {
                        if (getGradeLevel(fragment) == 3) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getGrayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getGrayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getGrayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getGrayDown() / getAnalyseBean(fragment).getTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getFirstDayTypeGrayAllDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getFirstDayTypeGrayAllCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getTotal() + getCountSuffix(fragment) + ")");
                        } else if (getGradeLevel(fragment) == 2) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getSixMonthGrayDown() / getAnalyseBean(fragment).getSixMonthGrayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getFirstDayTypeGraySixMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getFirstDayTypeGraySixMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getSixMonthGrayTotal() + getCountSuffix(fragment) + ")");
                        } else {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getThreeMonthGrayDown() / getAnalyseBean(fragment).getThreeMonthGrayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getFirstDayTypeGrayThreeMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getFirstDayTypeGrayThreeMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getThreeMonthGrayTotal() + getCountSuffix(fragment) + ")");
                        }
                    } else {
                        if (getGradeLevel(fragment) == 3) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getFirstDayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getFirstDayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getFirstDayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getFirstDayDown() / getAnalyseBean(fragment).getTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getFirstDayTypeFirstDayAllDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getFirstDayTypeFirstDayAllCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getTotal() + getCountSuffix(fragment) + ")");
                        } else if (getGradeLevel(fragment) == 2) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getSixMonthFirstDayDown() / getAnalyseBean(fragment).getSixMonthFirstDayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getFirstDayTypeFirstDaySixMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getFirstDayTypeFirstDaySixMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getSixMonthFirstDayTotal() + getCountSuffix(fragment) + ")");
                        } else {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getThreeMonthFirstDayDown() / getAnalyseBean(fragment).getThreeMonthFirstDayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getFirstDayTypeFirstDayThreeMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getFirstDayTypeFirstDayThreeMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getThreeMonthFirstDayTotal() + getCountSuffix(fragment) + ")");
                        }
                    }
                    getHeaderView(fragment).setVisibility(View.GONE);
                    getFooterView(fragment).setVisibility(View.GONE);
                    // The first-day lists follow the same level mapping: 1 three months, 2 six
                    // months, anything else all periods.
                    if (getGradeLevel(fragment) == 1) {
                        setGradeItems(fragment, getFirstDayThreeMonthItems(fragment));
                    } else if (getGradeLevel(fragment) == 2) {
                        setGradeItems(fragment, getFirstDaySixMonthItems(fragment));
                    } else {
                        setGradeItems(fragment, getFirstDayAllItems(fragment));
                    }
                    if (getGradeAdapter(fragment) != null) {
                        getGradeAdapter(fragment).setItems(getGradeItems(fragment));
                        getGradeAdapter(fragment).setDisplayType(getGradeType(fragment));
                        if (getGradeItems(fragment).size() >= getGradeAdapter(fragment).getItemCount()) {
                            getGradeRecyclerView(fragment).scrollToPosition(getGradeAdapter(fragment).getItemCount() - 10);
                        }
                    }
                }
            }
        });
        threeMonthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getThreeMonthTab(fragment).getPaint().setFakeBoldText(true);
                getSixMonthTab(fragment).getPaint().setFakeBoldText(false);
                getAllPeriodTab(fragment).getPaint().setFakeBoldText(false);
                getThreeMonthTab(fragment).setTextColor(getSelectedColor(fragment));
                getSixMonthTab(fragment).setTextColor(getUnselectedColor(fragment));
                getAllPeriodTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getThreeMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
                    getSixMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                    getAllPeriodTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                } else {
                    // In day skin the selected tab takes the change_layout_bg drawable and the
                    // others change_btn_bg. In night skin the pairing is reversed: the selected
                    // tab takes change_btn_night and the others change_layout_night.
                    getThreeMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
                    getSixMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                    getAllPeriodTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                }
                setGradeLevel(fragment, 1);
                // The summary follows the current type. Type 0 reads the three-month gray fields,
                // and any other value reads the three-month first-day fields.
                if (getGradeType(fragment) == 0) {
                    getUpCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayUp() + "");
                    getDownCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayDown() + "");
                    getImpartialText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayImpartial() + "");
                    float radio = (float) getAnalyseBean(fragment).getThreeMonthGrayDown() / getAnalyseBean(fragment).getThreeMonthGrayTotal();
                    getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    getDateText(fragment).setText(getThreeMonthGrayDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                    getCountText(fragment).setText("(" + getThreeMonthGrayCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getThreeMonthGrayTotal() + getCountSuffix(fragment) + ")");
                } else {
                    getUpCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayUp() + "");
                    getDownCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayDown() + "");
                    getImpartialText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayImpartial() + "");
                    float radio = (float) getAnalyseBean(fragment).getThreeMonthFirstDayDown() / getAnalyseBean(fragment).getThreeMonthFirstDayTotal();
                    getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    getDateText(fragment).setText(getThreeMonthFirstDayDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                    getCountText(fragment).setText("(" + getThreeMonthFirstDayCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getThreeMonthFirstDayTotal() + getCountSuffix(fragment) + ")");
                }
                // The outgoing list is unflagged before the three-month list replaces it, for the
                // same reason as in the type tabs.
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getGradeItems(fragment)) {
                    data.setChoose(false);
                }
                if (getAnalyseBean(fragment) != null) {
                    getHeaderView(fragment).setVisibility(View.GONE);
                    getFooterView(fragment).setVisibility(View.GONE);
                    if (getGradeType(fragment) == 0) {
                        setGradeItems(fragment, getGrayThreeMonthItems(fragment));
                    } else {
                        setGradeItems(fragment, getFirstDayThreeMonthItems(fragment));
                    }
                    // The three-month chart always uses 5 horizontal rows and a fixed 222.5dp
                    // height, whatever the item count. A new layout manager and adapter are built
                    // on every period switch, because the row count and the adapter's level
                    // argument depend on the period.
                    setGradeLayoutManager(fragment, new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL));
                    getGradeRecyclerView(fragment).setLayoutManager(getGradeLayoutManager(fragment));
                    // The adapter receives the type, the level and this fragment as its selection
                    // listener. A new instance replaces the old one on every period switch.
                    setGradeAdapter(fragment, new NewstockAnalyseAdapter(getThreeMonthAdapterContext(fragment), getGradeType(fragment), getGradeLevel(fragment), getGradeItems(fragment), NewstockGradeFragment.this));
                    getGradeRecyclerView(fragment).setAdapter(getGradeAdapter(fragment));
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getGradeChartLayout(fragment).getLayoutParams();
                    params.height = DensityUtil.dip2px(getThreeMonthChartContext(fragment), 222.5F);
                    getGradeChartLayout(fragment).setLayoutParams(params);
                    if (getGradeItems(fragment).size() >= getGradeAdapter(fragment).getItemCount()) {
                        getGradeRecyclerView(fragment).scrollToPosition(getGradeAdapter(fragment).getItemCount() - 10);
                    }
                }
            }
        });
        sixMonthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getThreeMonthTab(fragment).getPaint().setFakeBoldText(false);
                getSixMonthTab(fragment).getPaint().setFakeBoldText(true);
                getAllPeriodTab(fragment).getPaint().setFakeBoldText(false);
                getThreeMonthTab(fragment).setTextColor(getUnselectedColor(fragment));
                getSixMonthTab(fragment).setTextColor(getSelectedColor(fragment));
                getAllPeriodTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getThreeMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                    getSixMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
                    getAllPeriodTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                } else {
                    // Same day-skin pairing as the three-month tab: the chosen tab gets
                    // change_layout_bg and both others get change_btn_bg. The order of the three
                    // calls does not matter.
                    getSixMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
                    getAllPeriodTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                    getThreeMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                }
                setGradeLevel(fragment, 2);
                // Type 0 reads the six-month gray fields, and any other type reads the six-month
                // first-day fields, each with its own six-month total.
                if (getGradeType(fragment) == 0) {
                    getUpCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayUp() + "");
                    getDownCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayDown() + "");
                    getImpartialText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayImpartial() + "");
                    float radio = (float) getAnalyseBean(fragment).getSixMonthGrayDown() / getAnalyseBean(fragment).getSixMonthGrayTotal();
                    getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    getDateText(fragment).setText(getSixMonthGrayDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                    getCountText(fragment).setText("(" + getSixMonthGrayCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getSixMonthGrayTotal() + getCountSuffix(fragment) + ")");
                } else {
                    getUpCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayUp() + "");
                    getDownCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayDown() + "");
                    getImpartialText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayImpartial() + "");
                    float radio = (float) getAnalyseBean(fragment).getSixMonthFirstDayDown() / getAnalyseBean(fragment).getSixMonthFirstDayTotal();
                    getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    getDateText(fragment).setText(getSixMonthFirstDayDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                    getCountText(fragment).setText("(" + getSixMonthFirstDayCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getSixMonthFirstDayTotal() + getCountSuffix(fragment) + ")");
                }
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getGradeItems(fragment)) {
                    data.setChoose(false);
                }
                if (getAnalyseBean(fragment) != null) {
                    getHeaderView(fragment).setVisibility(View.GONE);
                    getFooterView(fragment).setVisibility(View.GONE);
                    if (getGradeType(fragment) == 0) {
                        setGradeItems(fragment, getGraySixMonthItems(fragment));
                    } else {
                        setGradeItems(fragment, getFirstDaySixMonthItems(fragment));
                    }
                    // The six-month chart has two bands only. Up to getSmallChartLimit items gives
                    // 5 rows at 222.5dp, and more items give 8 rows at 224dp. It never uses the
                    // 12-row layout.
                    if (getGradeItems(fragment).size() <= getSmallChartLimit(fragment)) {
                        setGradeLayoutManager(fragment, new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL));
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getGradeChartLayout(fragment).getLayoutParams();
                        params.height = DensityUtil.dip2px(getSixMonthSmallChartContext(fragment), 222.5F);
                        getGradeChartLayout(fragment).setLayoutParams(params);
                    } else {
                        setGradeLayoutManager(fragment, new StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.HORIZONTAL));
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getGradeChartLayout(fragment).getLayoutParams();
                        params.height = DensityUtil.dip2px(getSixMonthMediumChartContext(fragment), 224.0F);
                        getGradeChartLayout(fragment).setLayoutParams(params);
                    }
                    getGradeRecyclerView(fragment).setLayoutManager(getGradeLayoutManager(fragment));
                    // The six-month adapter is built after the layout manager is chosen. The
                    // scroll check below therefore compares against the fresh adapter's count.
                    setGradeAdapter(fragment, new NewstockAnalyseAdapter(getSixMonthAdapterContext(fragment), getGradeType(fragment), getGradeLevel(fragment), getGradeItems(fragment), NewstockGradeFragment.this));
                    getGradeRecyclerView(fragment).setAdapter(getGradeAdapter(fragment));
                    if (getGradeItems(fragment).size() >= getGradeAdapter(fragment).getItemCount()) {
                        getGradeRecyclerView(fragment).scrollToPosition(getGradeAdapter(fragment).getItemCount() - 10);
                    }
                }
            }
        });
        allPeriodText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getThreeMonthTab(fragment).getPaint().setFakeBoldText(false);
                getSixMonthTab(fragment).getPaint().setFakeBoldText(false);
                getAllPeriodTab(fragment).getPaint().setFakeBoldText(true);
                getThreeMonthTab(fragment).setTextColor(getUnselectedColor(fragment));
                getSixMonthTab(fragment).setTextColor(getUnselectedColor(fragment));
                getAllPeriodTab(fragment).setTextColor(getSelectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getThreeMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                    getSixMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                    getAllPeriodTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
                } else {
                    getSixMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                    getAllPeriodTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
                    getThreeMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                }
                setGradeLevel(fragment, 3);
                // Type 0 shows the gray counts, and any other type shows the first-day counts.
                // Both divide by the shared getTotal for the all-period ratio.
                if (getGradeType(fragment) == 0) {
                    getUpCountText(fragment).setText(getAnalyseBean(fragment).getGrayUp() + "");
                    getDownCountText(fragment).setText(getAnalyseBean(fragment).getGrayDown() + "");
                    getImpartialText(fragment).setText(getAnalyseBean(fragment).getGrayImpartial() + "");
                    float radio = (float) getAnalyseBean(fragment).getGrayDown() / getAnalyseBean(fragment).getTotal();
                    getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    getDateText(fragment).setText(getAllPeriodGrayDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                    getCountText(fragment).setText("(" + getAllPeriodGrayCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getTotal() + getCountSuffix(fragment) + ")");
                } else {
                    getUpCountText(fragment).setText(getAnalyseBean(fragment).getFirstDayUp() + "");
                    getDownCountText(fragment).setText(getAnalyseBean(fragment).getFirstDayDown() + "");
                    getImpartialText(fragment).setText(getAnalyseBean(fragment).getFirstDayImpartial() + "");
                    float radio = (float) getAnalyseBean(fragment).getFirstDayDown() / getAnalyseBean(fragment).getTotal();
                    getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    getDateText(fragment).setText(getAllPeriodFirstDayDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                    getCountText(fragment).setText("(" + getAllPeriodFirstDayCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getTotal() + getCountSuffix(fragment) + ")");
                }
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getGradeItems(fragment)) {
                    data.setChoose(false);
                }
                if (getAnalyseBean(fragment) != null) {
                    getHeaderView(fragment).setVisibility(View.GONE);
                    getFooterView(fragment).setVisibility(View.GONE);
                    if (getGradeType(fragment) == 0) {
                        setGradeItems(fragment, getGrayAllItems(fragment));
                    } else {
                        setGradeItems(fragment, getFirstDayAllItems(fragment));
                    }
                    // The all-period chart picks rows from the item count. Up to
                    // getSmallChartLimit gives 5 rows at 222.5dp. Up to getMediumChartLimit gives
                    // 8 rows at 224dp. Anything larger gives 12 rows at 216dp. The small check
                    // comes first, so the 8-row band is reached only when the medium limit is
                    // above the small limit.
                    if (getGradeItems(fragment).size() <= getSmallChartLimit(fragment)) {
                        setGradeLayoutManager(fragment, new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL));
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getGradeChartLayout(fragment).getLayoutParams();
                        params.height = DensityUtil.dip2px(getAllPeriodSmallChartContext(fragment), 222.5F);
                        getGradeChartLayout(fragment).setLayoutParams(params);
                    } else if (getGradeItems(fragment).size() <= getMediumChartLimit(fragment)) {
                        setGradeLayoutManager(fragment, new StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.HORIZONTAL));
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getGradeChartLayout(fragment).getLayoutParams();
                        params.height = DensityUtil.dip2px(getAllPeriodMediumChartContext(fragment), 224.0F);
                        getGradeChartLayout(fragment).setLayoutParams(params);
                    } else {
                        setGradeLayoutManager(fragment, new StaggeredGridLayoutManager(12, StaggeredGridLayoutManager.HORIZONTAL));
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getGradeChartLayout(fragment).getLayoutParams();
                        params.height = DensityUtil.dip2px(getAllPeriodLargeChartContext(fragment), 216.0F);
                        getGradeChartLayout(fragment).setLayoutParams(params);
                    }
                    getGradeRecyclerView(fragment).setLayoutManager(getGradeLayoutManager(fragment));
                    // The all-period adapter takes level 3. The rows were chosen from the same
                    // item count that it now receives.
                    setGradeAdapter(fragment, new NewstockAnalyseAdapter(getAllPeriodAdapterContext(fragment), getGradeType(fragment), getGradeLevel(fragment), getGradeItems(fragment), NewstockGradeFragment.this));
                    getGradeRecyclerView(fragment).setAdapter(getGradeAdapter(fragment));
                    if (getGradeItems(fragment).size() >= getGradeAdapter(fragment).getItemCount()) {
                        getGradeRecyclerView(fragment).scrollToPosition(getGradeAdapter(fragment).getItemCount() - 10);
                    }
                }
            }
        });
        bookrunnerGrayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getBookrunnerGrayTab(fragment).getPaint().setFakeBoldText(true);
                getBookrunnerFirstDayTab(fragment).getPaint().setFakeBoldText(false);
                getBookrunnerGrayTab(fragment).setTextColor(getSelectedColor(fragment));
                getBookrunnerFirstDayTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    // The bookrunner tabs use the same btn and layout drawable pairing as the
                    // period tabs. Night gives the chosen tab the btn drawable, and day gives it
                    // the layout drawable.
                    getBookrunnerGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
                    getBookrunnerFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                } else {
                    getBookrunnerFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                    getBookrunnerGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
                }
                // The bookrunner gray tab stores type 0, and the first-day tab stores 1. The bean
                // branch below and the adapter's display type both read this value.
                setBookrunnerType(fragment, 0);
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getBookrunnerItems(fragment)) {
                    data.setChoose(false);
                }
                // The empty and error views are hidden before the refresh. Any later decision to
                // show them is left to code outside these handlers.
                getEmptyView(fragment).setVisibility(View.GONE);
                getErrorView(fragment).setVisibility(View.GONE);
                // The item list is refreshed for the current bookrunner code before the bean is
                // looked up. The adapter below then gets the list for that same code.
                updateBookrunnerItems(fragment, getBookrunnerCode(fragment));
                // The bean is looked up in a map by the current code. When nothing is stored for
                // that code, all summary texts keep their previous contents.
                NewStockAnalyseBean bean = (NewStockAnalyseBean) getBookrunnerBeans(fragment).get(getBookrunnerCode(fragment));
                if (bean != null) {
                    if (getBookrunnerType(fragment) == 0) {
                        getUpCountTextBookrunner(fragment).setText(bean.getGrayUp() + "");
                        getDownCountTextBookrunner(fragment).setText(bean.getGrayDown() + "");
                        getImpartialTextBookrunner(fragment).setText(bean.getGrayImpartial() + "");
                        // A zero total shows a ratio of 0 instead of dividing. Otherwise, 3 down
                        // out of 12 gives 0.25, and 25 goes to keepTwoDecimal before the percent
                        // sign is added.
                        float radio = bean.getTotal() != 0 ? (float) bean.getGrayDown() / bean.getTotal() : 0;
                        getDownRatioTextBookrunner(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    } else {
                        getUpCountTextBookrunner(fragment).setText(bean.getFirstDayUp() + "");
                        getDownCountTextBookrunner(fragment).setText(bean.getFirstDayDown() + "");
                        getImpartialTextBookrunner(fragment).setText(bean.getFirstDayImpartial() + "");
                        float radio = bean.getTotal() != 0 ? (float) bean.getFirstDayDown() / bean.getTotal() : 0;
                        getDownRatioTextBookrunner(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    }
                    // The bookrunner and ofa sections take their cut-off date from the bean's
                    // getEndDate. The grade section uses getFirstDayLastDay instead.
                    getDateTextBookrunner(fragment).setText(getBookrunnerGrayTabDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(bean.getEndDate()));
                    getCountTextBookrunner(fragment).setText("(" + getBookrunnerGrayTabCountContext(fragment).getString(R.string.gong) + bean.getTotal() + getCountSuffix(fragment) + ")");
                }
                // With no bookrunner adapter yet, only the summary texts update. When one exists,
                // it gets the refreshed list and the new display type.
                if (getBookrunnerAdapter(fragment) != null) {
                    getBookrunnerAdapter(fragment).setItems(getBookrunnerItems(fragment));
                    getBookrunnerAdapter(fragment).setDisplayType(getBookrunnerType(fragment));
                    if (getBookrunnerItems(fragment).size() >= getBookrunnerAdapter(fragment).getItemCount()) {
                        getBookrunnerRecyclerView(fragment).scrollToPosition(getBookrunnerAdapter(fragment).getItemCount() - 10);
                    }
                }
            }
        });
        bookrunnerFirstDayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getBookrunnerFirstDayTab(fragment).getPaint().setFakeBoldText(true);
                getBookrunnerGrayTab(fragment).getPaint().setFakeBoldText(false);
                getBookrunnerFirstDayTab(fragment).setTextColor(getSelectedColor(fragment));
                getBookrunnerGrayTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getBookrunnerFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
                    getBookrunnerGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                } else {
                    getBookrunnerGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                    getBookrunnerFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
                }
                // The first-day tab stores type 1. Every step after it matches the gray tab, so
                // the two handlers must change together.
                setBookrunnerType(fragment, 1);
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getBookrunnerItems(fragment)) {
                    data.setChoose(false);
                }
                getEmptyView(fragment).setVisibility(View.GONE);
                getErrorView(fragment).setVisibility(View.GONE);
                updateBookrunnerItems(fragment, getBookrunnerCode(fragment));
                NewStockAnalyseBean bean = (NewStockAnalyseBean) getBookrunnerBeans(fragment).get(getBookrunnerCode(fragment));
                if (bean != null) {
                    if (getBookrunnerType(fragment) == 0) {
                        getUpCountTextBookrunner(fragment).setText(bean.getGrayUp() + "");
                        getDownCountTextBookrunner(fragment).setText(bean.getGrayDown() + "");
                        getImpartialTextBookrunner(fragment).setText(bean.getGrayImpartial() + "");
                        float radio = bean.getTotal() != 0 ? (float) bean.getGrayDown() / bean.getTotal() : 0;
                        getDownRatioTextBookrunner(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    } else {
                        getUpCountTextBookrunner(fragment).setText(bean.getFirstDayUp() + "");
                        getDownCountTextBookrunner(fragment).setText(bean.getFirstDayDown() + "");
                        getImpartialTextBookrunner(fragment).setText(bean.getFirstDayImpartial() + "");
                        float radio = bean.getTotal() != 0 ? (float) bean.getFirstDayDown() / bean.getTotal() : 0;
                        getDownRatioTextBookrunner(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    }
                    getDateTextBookrunner(fragment).setText(getBookrunnerFirstDayTabDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(bean.getEndDate()));
                    getCountTextBookrunner(fragment).setText("(" + getBookrunnerFirstDayTabCountContext(fragment).getString(R.string.gong) + bean.getTotal() + getCountSuffix(fragment) + ")");
                }
                if (getBookrunnerAdapter(fragment) != null) {
                    getBookrunnerAdapter(fragment).setItems(getBookrunnerItems(fragment));
                    getBookrunnerAdapter(fragment).setDisplayType(getBookrunnerType(fragment));
                    if (getBookrunnerItems(fragment).size() >= getBookrunnerAdapter(fragment).getItemCount()) {
                        getBookrunnerRecyclerView(fragment).scrollToPosition(getBookrunnerAdapter(fragment).getItemCount() - 10);
                    }
                }
            }
        });
        ofaGrayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getOfaGrayTab(fragment).getPaint().setFakeBoldText(true);
                getOfaFirstDayTab(fragment).getPaint().setFakeBoldText(false);
                getOfaGrayTab(fragment).setTextColor(getSelectedColor(fragment));
                getOfaFirstDayTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getOfaGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
                    getOfaFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                } else {
                    getOfaFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                    getOfaGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
                }
                // The ofa gray tab stores type 0 and the first-day tab stores 1. Selection,
                // summary and adapter update follow the same steps as the bookrunner section.
                setOfaType(fragment, 0);
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getOfaItems(fragment)) {
                    data.setChoose(false);
                }
                // The progress and content views are hidden before the ofa items for the current
                // code are refreshed.
                getProgressView(fragment).setVisibility(View.GONE);
                getContentView(fragment).setVisibility(View.GONE);
                updateOfaItems(fragment, getOfaCode(fragment));
                // As in the bookrunner section, a missing bean for the current ofa code leaves
                // every summary text unchanged.
                NewStockAnalyseBean bean = (NewStockAnalyseBean) getOfaBeans(fragment).get(getOfaCode(fragment));
                if (bean != null) {
                    if (getOfaType(fragment) == 0) {
                        getUpCountTextOfa(fragment).setText(bean.getGrayUp() + "");
                        getDownCountTextOfa(fragment).setText(bean.getGrayDown() + "");
                        getImpartialTextOfa(fragment).setText(bean.getGrayImpartial() + "");
                        // A zero total gives a ratio of 0. With 5 down out of 20 the ratio is
                        // 0.25, and 25 goes to keepTwoDecimal.
                        float radio = bean.getTotal() != 0 ? (float) bean.getGrayDown() / bean.getTotal() : 0;
                        getDownRatioTextOfa(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    } else {
                        getUpCountTextOfa(fragment).setText(bean.getFirstDayUp() + "");
                        getDownCountTextOfa(fragment).setText(bean.getFirstDayDown() + "");
                        getImpartialTextOfa(fragment).setText(bean.getFirstDayImpartial() + "");
                        float radio = bean.getTotal() != 0 ? (float) bean.getFirstDayDown() / bean.getTotal() : 0;
                        getDownRatioTextOfa(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    }
                    getDateTextOfa(fragment).setText(getOfaGrayTabDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(bean.getEndDate()));
                    getCountTextOfa(fragment).setText("(" + getOfaGrayTabCountContext(fragment).getString(R.string.gong) + bean.getTotal() + getCountSuffix(fragment) + ")");
                }
                if (getOfaAdapter(fragment) != null) {
                    getOfaAdapter(fragment).setItems(getOfaItems(fragment));
                    getOfaAdapter(fragment).setDisplayType(getOfaType(fragment));
                    // Unlike the grade and bookrunner sections, this compares the list size with
                    // the adapter's page start index. When the list is shorter, it scrolls back to
                    // position 0 rather than leaving the old offset.
                    if (getOfaItems(fragment).size() >= getOfaAdapter(fragment).getPageStartIndex()) {
                        getOfaRecyclerView(fragment).scrollToPosition(getOfaAdapter(fragment).getItemCount() - 10);
                    } else {
                        getOfaRecyclerView(fragment).scrollToPosition(0);
                    }
                }
            }
        });
        ofaFirstDayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getOfaFirstDayTab(fragment).getPaint().setFakeBoldText(true);
                getOfaGrayTab(fragment).getPaint().setFakeBoldText(false);
                getOfaFirstDayTab(fragment).setTextColor(getSelectedColor(fragment));
                getOfaGrayTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getOfaFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
                    getOfaGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                } else {
                    getOfaGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                    getOfaFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
                }
                setOfaType(fragment, 1);
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getOfaItems(fragment)) {
                    data.setChoose(false);
                }
                getProgressView(fragment).setVisibility(View.GONE);
                getContentView(fragment).setVisibility(View.GONE);
                updateOfaItems(fragment, getOfaCode(fragment));
                NewStockAnalyseBean bean = (NewStockAnalyseBean) getOfaBeans(fragment).get(getOfaCode(fragment));
                if (bean != null) {
                    if (getOfaType(fragment) == 0) {
                        getUpCountTextOfa(fragment).setText(bean.getGrayUp() + "");
                        getDownCountTextOfa(fragment).setText(bean.getGrayDown() + "");
                        getImpartialTextOfa(fragment).setText(bean.getGrayImpartial() + "");
                        float radio = bean.getTotal() != 0 ? (float) bean.getGrayDown() / bean.getTotal() : 0;
                        getDownRatioTextOfa(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    } else {
                        getUpCountTextOfa(fragment).setText(bean.getFirstDayUp() + "");
                        getDownCountTextOfa(fragment).setText(bean.getFirstDayDown() + "");
                        getImpartialTextOfa(fragment).setText(bean.getFirstDayImpartial() + "");
                        float radio = bean.getTotal() != 0 ? (float) bean.getFirstDayDown() / bean.getTotal() : 0;
                        getDownRatioTextOfa(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    }
                    getDateTextOfa(fragment).setText(getOfaFirstDayTabDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(bean.getEndDate()));
                    getCountTextOfa(fragment).setText("(" + getOfaFirstDayTabCountContext(fragment).getString(R.string.gong) + bean.getTotal() + getCountSuffix(fragment) + ")");
                }
                if (getOfaAdapter(fragment) != null) {
                    getOfaAdapter(fragment).setItems(getOfaItems(fragment));
                    getOfaAdapter(fragment).setDisplayType(getOfaType(fragment));
                    if (getOfaItems(fragment).size() >= getOfaAdapter(fragment).getPageStartIndex()) {
                        getOfaRecyclerView(fragment).scrollToPosition(getOfaAdapter(fragment).getItemCount() - 10);
                    } else {
                        getOfaRecyclerView(fragment).scrollToPosition(0);
                    }
                }
            }
        });
        upperShowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                // A show row always expands its section and sets the up arrow. It never collapses;
                // collapsing is done only by the toggle rows below.
                getUpperLayout(fragment).setVisibility(View.VISIBLE);
                if (BaseConfig.IS_NIGHT_SKIN) {
                    getUpperArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up_night);
                } else {
                    getUpperArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up);
                }
                // The clicked view's id and the section data go to the handler after a short delay
                Message message = getUiHandler(fragment).obtainMessage();
                // Message what 0 is used by all three show rows. arg1 carries the clicked view's
                // id, so the receiver can tell the sections apart. The upper row waits 50ms, and
                // the middle and lower rows wait 100ms.
                message.what = 0;
                message.arg1 = v.getId();
                message.obj = getUpperMessageData(fragment);
                getUiHandler(fragment).sendMessageDelayed(message, 50L);
            }
        });
        middleShowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getMiddleLayout(fragment).setVisibility(View.VISIBLE);
                if (BaseConfig.IS_NIGHT_SKIN) {
                    getMiddleArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up_night);
                } else {
                    getMiddleArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up);
                }
                Message message = getUiHandler(fragment).obtainMessage();
                message.what = 0;
                message.arg1 = v.getId();
                message.obj = getMiddleMessageData(fragment);
                getUiHandler(fragment).sendMessageDelayed(message, 100L);
            }
        });
        lowerShowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getLowerLayout(fragment).setVisibility(View.VISIBLE);
                if (BaseConfig.IS_NIGHT_SKIN) {
                    getLowerArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up_night);
                } else {
                    getLowerArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up);
                }
                Message message = getUiHandler(fragment).obtainMessage();
                message.what = 0;
                message.arg1 = v.getId();
                message.obj = getLowerMessageData(fragment);
                getUiHandler(fragment).sendMessageDelayed(message, 100L);
            }
        });
        upperToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                // The toggle flips the section. If it is visible, it becomes GONE with the down
                // arrow. Otherwise it becomes visible with the up arrow. The arrow always matches
                // the visibility that was just set.
                if (getUpperLayout(fragment).getVisibility() == View.VISIBLE) {
                    getUpperLayout(fragment).setVisibility(View.GONE);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        getUpperArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend_down_night);
                    } else {
                        getUpperArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend_down);
                    }
                } else {
                    getUpperLayout(fragment).setVisibility(View.VISIBLE);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        getUpperArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up_night);
                    } else {
                        getUpperArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up);
                    }
                }
            }
        });
        middleToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                // Same flip as the upper toggle, applied to the middle section and its arrow.
                if (getMiddleLayout(fragment).getVisibility() == View.VISIBLE) {
                    getMiddleLayout(fragment).setVisibility(View.GONE);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        getMiddleArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend_down_night);
                    } else {
                        getMiddleArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend_down);
                    }
                } else {
                    getMiddleLayout(fragment).setVisibility(View.VISIBLE);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        getMiddleArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up_night);
                    } else {
                        getMiddleArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up);
                    }
                }
            }
        });
        lowerToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                // Same flip as the upper toggle, applied to the lower section and its arrow.
                if (getLowerLayout(fragment).getVisibility() == View.VISIBLE) {
                    getLowerLayout(fragment).setVisibility(View.GONE);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        getLowerArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend_down_night);
                    } else {
                        getLowerArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend_down);
                    }
                } else {
                    getLowerLayout(fragment).setVisibility(View.VISIBLE);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        getLowerArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up_night);
                    } else {
                        getLowerArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up);
                    }
                }
            }
        });
        nextPeriodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                // Steps the level up by one when it is above 0. Only levels 1 and 2 have their own
                // lists, and every other value falls through to the all-period list. Only the
                // adapter's items change here. The layout manager, chart height and display type
                // stay as they were.
                if (getGradeLevel(fragment) > 0) {
                    // Items are unflagged before the level changes, so the list being left loses
                    // its chosen state.
                    for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getGradeItems(fragment)) {
                        data.setChoose(false);
                    }
                    getHeaderView(fragment).setVisibility(View.GONE);
                    getFooterView(fragment).setVisibility(View.GONE);
                    if (getAnalyseBean(fragment) != null) {
                        // The level changes only when a bean is present. The selection clearing
                        // and the header and footer hiding above happen either way. The new level
                        // is read back right away to pick the list.
                        setGradeLevel(fragment, getGradeLevel(fragment) + 1);
                        if (getGradeType(fragment) == 0) {
                            if (getGradeLevel(fragment) == 1) {
                                setGradeItems(fragment, getGrayThreeMonthItems(fragment));
                            } else if (getGradeLevel(fragment) == 2) {
                                setGradeItems(fragment, getGraySixMonthItems(fragment));
                            } else {
                                setGradeItems(fragment, getGrayAllItems(fragment));
                            }
                        } else {
                            if (getGradeLevel(fragment) == 1) {
                                setGradeItems(fragment, getFirstDayThreeMonthItems(fragment));
                            } else if (getGradeLevel(fragment) == 2) {
                                setGradeItems(fragment, getFirstDaySixMonthItems(fragment));
                            } else {
                                setGradeItems(fragment, getFirstDayAllItems(fragment));
                            }
                        }
                        if (getGradeAdapter(fragment) != null) {
                            // Only the item list is pushed to the adapter here. The display type
                            // is unchanged because the type did not change.
                            getGradeAdapter(fragment).setItems(getGradeItems(fragment));
                            if (getGradeItems(fragment).size() >= getGradeAdapter(fragment).getItemCount()) {
                                getGradeRecyclerView(fragment).scrollToPosition(getGradeAdapter(fragment).getItemCount() - 10);
                            }
                        }
                    }
                }
            }
        });
        previousPeriodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                // Steps the level down by one when it is below 5. As with the forward step, 1
                // selects the three-month list, 2 the six-month list, and any other value the
                // all-period list. The adapter keeps its current rows and display type.
                if (getGradeLevel(fragment) < 5) {
                    for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getGradeItems(fragment)) {
                        data.setChoose(false);
                    }
                    getHeaderView(fragment).setVisibility(View.GONE);
                    getFooterView(fragment).setVisibility(View.GONE);
                    if (getAnalyseBean(fragment) != null) {
                        setGradeLevel(fragment, getGradeLevel(fragment) - 1);
                        if (getGradeType(fragment) == 0) {
                            if (getGradeLevel(fragment) == 1) {
                                setGradeItems(fragment, getGrayThreeMonthItems(fragment));
                            } else if (getGradeLevel(fragment) == 2) {
                                setGradeItems(fragment, getGraySixMonthItems(fragment));
                            } else {
                                setGradeItems(fragment, getGrayAllItems(fragment));
                            }
                        } else {
                            if (getGradeLevel(fragment) == 1) {
                                setGradeItems(fragment, getFirstDayThreeMonthItems(fragment));
                            } else if (getGradeLevel(fragment) == 2) {
                                setGradeItems(fragment, getFirstDaySixMonthItems(fragment));
                            } else {
                                setGradeItems(fragment, getFirstDayAllItems(fragment));
                            }
                        }
                        if (getGradeAdapter(fragment) != null) {
                            getGradeAdapter(fragment).setItems(getGradeItems(fragment));
                            if (getGradeItems(fragment).size() >= getGradeAdapter(fragment).getItemCount()) {
                                getGradeRecyclerView(fragment).scrollToPosition(getGradeAdapter(fragment).getItemCount() - 10);
                            }
                        }
                    }
                }
            }
        });
    }
}
