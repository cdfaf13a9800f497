package com.ixnelia.module_newstock.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.velverio.market.view.progress.DonutProgress;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.adapter.NewstockAnalyseAdapter;
import com.ixnelia.module_newstock.databinding.NewstockAnalyseLayoutBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentBinding;
import com.ixnelia.module_newstock.response.NewStockAnalyseBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import unnamed.CompanyAdapter;
import unnamed.NewStockApi;

/**
 * Grade analysis page for new stocks. It keeps per-company analysis in a cache and derives
 * first-day and gray market up, down and impartial counts over three-month, six-month and one-year
 * windows.
 */
public class NewstockGradeFragment extends BaseNewStockFragment implements NewstockAnalyseAdapter.OnItemSelectedListener {
    public String selectedCompany;
    public PopupWindow companyPopup;
    public NewstockGradeFragmentBinding gradeBinding;
    public boolean flagLoaded;
    public boolean dataLoaded;
    public TextView sortTabA;
    public TextView hkChange3Month;
    public ImageView arrowImage2;
    public TextView averageText;
    public NewstockAnalyseLayoutBinding analyseBinding;
    public TextView averageNumText;
    public CompanyAdapter companyAdapter;
    public DonutProgress donutProgress;
    public TextView countText;
    public NewStockAnalyseBean analyseBean;
    public final String sourceTag;
    public List<NewStockAnalyseBean.Data> gradeItems;
    public List<String> analyseList;
    public List<NewStockAnalyseBean.Data> companyDataItems;
    /**
     * Keyed by the company name passed to loadAnalyse.
     */
    public HashMap<String, NewStockAnalyseBean> analyseCache;
    public List<NewStockAnalyseBean.Data> firstDayAllItems;
    public List<NewStockAnalyseBean.Data> grayAllItems;
    public List<NewStockAnalyseBean.Data> firstDayThreeMonthItems;
    public List<NewStockAnalyseBean.Data> grayThreeMonthItems;
    public List<NewStockAnalyseBean.Data> firstDaySixMonthItems;
    public List<NewStockAnalyseBean.Data> graySixMonthItems;
    public List<NewStockAnalyseBean.Data> firstDayYearItems;
    public List<NewStockAnalyseBean.Data> grayYearItems;
    public List<String> monthLabels;

    public final void showCompanyPopup(View view) {
        // The popup is built only once, so list height and click handling are fixed at the first
        // show. Later calls only show it again below the anchor.
        if (companyPopup == null) {
            View v = LayoutInflater.from(context).inflate(R.layout.newstock_analyese_change_company_bg, null);
            companyPopup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup is not focusable, but a touch outside it dismisses it.
            companyPopup.setFocusable(false);
            companyPopup.setOutsideTouchable(true);
            ListView listView = (ListView) v.findViewById(R.id.list_company);
            // Fewer than five companies shrink the list to 40dp per row, so three rows give 120dp.
            // Five or more keep the layout height.
            if (analyseList.size() < 5) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
                params.height = analyseList.size() * DensityUtil.dip2px(context, 40.0F);
                listView.setLayoutParams(params);
            }
            companyAdapter = new CompanyAdapter(context, analyseList, selectedCompany);
            listView.setAdapter(companyAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                    NewstockGradeFragment fragment = NewstockGradeFragment.this;
                    if (NewstockGradeFragment.getCompanyPopup(fragment) != null) {
                        NewstockGradeFragment.getCompanyPopup(fragment).dismiss();
                    }
                    // Ignores a click position past the end of the company list.
                    if (position < NewstockGradeFragment.getCompanyList(fragment).size()) {
                        NewstockGradeFragment.setSelectedCompany(fragment, (String) NewstockGradeFragment.getCompanyList(fragment).get(position));
                        NewstockGradeFragment.getCompanyNameText(fragment).setText(NewstockGradeFragment.getSelectedCompany(fragment));
                        // Clears the selection mark on every row before the new company's data is
                        // loaded.
                        for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) NewstockGradeFragment.getAnalyseItems(fragment)) {
                            data.setChoose(false);
                        }
                        NewstockGradeFragment.getEmptyView(fragment).setVisibility(View.GONE);
                        NewstockGradeFragment.getDetailView(fragment).setVisibility(View.GONE);
                        NewstockGradeFragment.loadCompanyAnalyse(fragment, NewstockGradeFragment.getSelectedCompany(fragment));
                        NewstockGradeFragment.getCompanyAdapter(fragment).setSelectedCompany(NewstockGradeFragment.getSelectedCompany(fragment));
                        // Counts update here only when the company is already cached. Otherwise
                        // the previous values stay in place in this method.
                        NewStockAnalyseBean analyseBean = (NewStockAnalyseBean) NewstockGradeFragment.getAnalyseCache(fragment)
                                .get(NewstockGradeFragment.getSelectedCompany(fragment));
                        if (analyseBean != null) {
                            // Display type 0 shows gray market counts; any other value shows
                            // first-day counts.
                            if (NewstockGradeFragment.getDisplayType(fragment) == 0) {
                                //灰市
                                NewstockGradeFragment.getUpCountText(fragment).setText(analyseBean.getGrayUp() + "");
                                NewstockGradeFragment.getDownCountText(fragment).setText(analyseBean.getGrayDown() + "");
                                NewstockGradeFragment.getImpartialCountText(fragment).setText(analyseBean.getGrayImpartial() + "");
                                // A zero total leaves the ratio at 0 instead of dividing by zero.
                                // For example, 3 down of 12 gives 0.25, which becomes 25 before
                                // two-decimal rounding.
                                float ratio = 0;
                                if (analyseBean.getTotal() != 0) {
                                    ratio = (float) analyseBean.getGrayDown() / analyseBean.getTotal();
                                }
                                NewstockGradeFragment.getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(ratio * 100.0f) + "%");
                            } else {
                                NewstockGradeFragment.getUpCountText(fragment).setText(analyseBean.getFirstDayUp() + "");
                                NewstockGradeFragment.getDownCountText(fragment).setText(analyseBean.getFirstDayDown() + "");
                                NewstockGradeFragment.getImpartialCountText(fragment).setText(analyseBean.getFirstDayImpartial() + "");
                                float ratio = 0;
                                if (analyseBean.getTotal() != 0) {
                                    ratio = (float) analyseBean.getFirstDayDown() / analyseBean.getTotal();
                                }
                                NewstockGradeFragment.getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(ratio * 100.0f) + "%");
                            }
                            NewstockGradeFragment.getEndDateText(fragment).setText(NewstockGradeFragment.getEndDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(analyseBean.getEndDate()));
                            NewstockGradeFragment.getTotalText(fragment).setText("(" + NewstockGradeFragment.getTotalContext(fragment).getString(R.string.gong) + analyseBean.getTotal() + NewstockGradeFragment.getCountUnit(fragment) + ")");
                        }
                        if (NewstockGradeFragment.getAnalyseAdapter(fragment) != null) {
                            NewstockGradeFragment.getAnalyseAdapter(fragment).setItems(NewstockGradeFragment.getAnalyseItems(fragment));
                            NewstockGradeFragment.getAnalyseAdapter(fragment).setDisplayType(NewstockGradeFragment.getDisplayType(fragment));
                            // With fewer items than the page start index, the list scrolls to the
                            // top. Otherwise it scrolls to ten rows before the end.
                            if (NewstockGradeFragment.getAnalyseItems(fragment).size() < NewstockGradeFragment.getAnalyseAdapter(fragment).getPageStartIndex()) {
                                NewstockGradeFragment.getAnalyseRecyclerView(fragment).scrollToPosition(0);
                            } else {
                                NewstockGradeFragment.getAnalyseRecyclerView(fragment).scrollToPosition(NewstockGradeFragment.getAnalyseAdapter(fragment).getItemCount() - 10);
                            }
                        }
                    }
                }
            });
        }
        companyPopup.showAsDropDown(view);
    }

    public final void computeStatistics(NewStockAnalyseBean analyseResponse) {
        // Null or empty data leaves the labels and all counts untouched.
        if (analyseResponse == null || analyseResponse.getData() == null || analyseResponse.getData().size() == 0) {
            return;
        }
        String s = analyseResponse.getStartDate();
        if (TextUtils.isEmpty(s)) {
            s = JDate.getBackslashedDate(((NewStockAnalyseBean.Data) analyseResponse.getData().get(0)).getListeddate());
        }
        // The start date must split on "-" into at least a year and a month. Otherwise the method
        // returns with no labels and no counts.
        String[] strings = s.split("-");
        if (strings == null || strings.length <= 1) {
            return;
        }
        int baseYear = JNumber.getInteger(strings[0]);
        int lastYear = JNumber.getInteger(strings[0]);
        int startMonth = JNumber.getInteger(strings[1]);
        boolean firstYearChange = true;
        // each label covers two consecutive months
        for (int i = startMonth - 1; i < startMonth + 11; i += 2) {
            int first = (i + 1) % 12;
            int second = (i + 2) % 12;
            if (first == 0) {
                first = 12;
            }
            if (second == 0) {
                second = 12;
            }
            if (i + 1 > 12) {
                if (firstYearChange) {
                    firstYearChange = false;
                    lastYear = lastYear + 1;
                }
            }
            // monthLabels is appended to here, not cleared.
            monthLabels.add(lastYear + context.getResources().getString(R.string.base_year) + padTwoDigits(first) + context.getResources().getString(R.string.base_month) + "、" + padTwoDigits(second) + context.getResources().getString(R.string.base_month));
        }
        firstDayAllItems.clear();
        firstDayThreeMonthItems.clear();
        firstDaySixMonthItems.clear();
        firstDayYearItems.clear();
        int firstDayThreeMonthUpCount = 0;
        int firstDayThreeMonthDownCount = 0;
        int firstDayThreeMonthImpartCount = 0;
        int firstDayThreeMonthNumAll = 0;

        int firstDaySixMonthUpCount = 0;
        int firstDaySixMonthDownCount = 0;
        int firstDaySixMonthImpartCount = 0;
        int firstDaySixMonthNumAll = 0;
        int endIndex = 0;
        // There are twelve month slots starting at startMonth. i runs past 12, and items from the
        // next year's months match as i - 12. With startMonth 3, slot 14 takes February items.
        for (int i = startMonth; i <= startMonth + 11; i++) {
            int upCount = 0;
            int downCount = 0;
            int impartCount = 0;
            int numAll = 0;
            List<NewStockAnalyseBean.Data> dataList = new ArrayList<>();
            int lastIndex = endIndex;
            // A single cursor is shared by all twelve month slots, so items must be sorted by
            // listed date ascending. The cursor never moves back, except to the last item when the
            // list runs out.
            while (true) {
                if (endIndex >= analyseResponse.getData().size()) {
                    // When the items run out, the cursor returns to the last item, so the
                    // remaining slots start from it again and add only empty lists.
                    endIndex = lastIndex;
                    break;
                }
                NewStockAnalyseBean.Data data = (NewStockAnalyseBean.Data) analyseResponse.getData().get(endIndex);
                String listedDate = data.getListeddate();
                if (!TextUtils.isEmpty(listedDate)) {
                    String[] split = JDate.getBackslashedDate(listedDate).split("/");
                    if (split != null && split.length > 1) {
                        int itemYear = JNumber.getInteger(split[0]);
                        int itemMonth = JNumber.getInteger(split[1]);
                        // Classifies by the sign of the first-day change: above zero counts as up,
                        // below as down, and exactly zero as impartial.
                        if (itemMonth == i || itemMonth == i - 12) {
                            float firstDayChange = JNumber.getFloat(data.getFistdaychg());
                            if (firstDayChange > 0) {
                                upCount += 1;
                            } else if (firstDayChange < 0) {
                                downCount += 1;
                            } else {
                                impartCount += 1;
                            }
                            numAll += 1;
                            dataList.add(data);
                        } else {
                            if (itemYear > baseYear) {
                                itemMonth = itemMonth + 12;
                            }
                            // An item from a later month closes the current slot. Months of a
                            // later year get 12 added first, so January after a March start
                            // becomes 13. Items from an earlier month are skipped without closing
                            // the slot.
                            if (itemMonth != i && itemMonth != i + 12 && itemMonth > i) {
                                // The window is chosen by the closing item's month, not the slot's
                                // month. With startMonth 3, a December slot closed by January (13)
                                // gives 10, above 9, so it counts toward three months. An October
                                // slot closed by November gives 8, so it counts toward six months
                                // only.
                                if ((itemMonth - startMonth) > 9) {
                                    //3个月
                                    firstDayThreeMonthItems.addAll(dataList);
                                    firstDayThreeMonthImpartCount += impartCount;
                                    firstDayThreeMonthDownCount += downCount;
                                    firstDayThreeMonthUpCount += upCount;
                                    firstDayThreeMonthNumAll += numAll;
                                }

                                //6个月
                                if ((itemMonth - startMonth) > 6) {
                                    firstDaySixMonthItems.addAll(dataList);
                                    firstDaySixMonthImpartCount += impartCount;
                                    firstDaySixMonthDownCount += downCount;
                                    firstDaySixMonthUpCount += upCount;
                                    firstDaySixMonthNumAll += numAll;
                                }
                                //一年
                                firstDayYearItems.addAll(dataList);
                                // Leaves the cursor on the closing item, so the next slot starts
                                // with it.
                                break;
                            }
                        }
                        // The slot holding the last item is added to every window unconditionally,
                        // since no later item will close it.
                        if (endIndex == analyseResponse.getData().size() - 1) {
                            firstDayYearItems.addAll(dataList);
                            firstDayThreeMonthItems.addAll(dataList);
                            firstDayThreeMonthImpartCount += impartCount;
                            firstDayThreeMonthDownCount += downCount;
                            firstDayThreeMonthUpCount += upCount;
                            firstDayThreeMonthNumAll += numAll;
                            //6个月
                            firstDaySixMonthItems.addAll(dataList);
                            firstDaySixMonthImpartCount += impartCount;
                            firstDaySixMonthDownCount += downCount;
                            firstDaySixMonthUpCount += upCount;
                            firstDaySixMonthNumAll += numAll;
                        }
                    }
                }
                lastIndex = endIndex;
                endIndex++;
            }
        }

        // Results are written to the analyseBean field, not to analyseResponse.
        analyseBean.setThreeMonthFirstDayDown(firstDayThreeMonthDownCount);
        analyseBean.setThreeMonthFirstDayUp(firstDayThreeMonthUpCount);
        analyseBean.setThreeMonthFirstDayImpartial(firstDayThreeMonthImpartCount);
        analyseBean.setThreeMonthFirstDayTotal(firstDayThreeMonthNumAll);

        analyseBean.setSixMonthFirstDayDown(firstDaySixMonthDownCount);
        analyseBean.setSixMonthFirstDayUp(firstDaySixMonthUpCount);
        analyseBean.setSixMonthFirstDayImpartial(firstDaySixMonthImpartCount);
        analyseBean.setSixMonthFirstDayTotal(firstDaySixMonthNumAll);

        grayAllItems.clear();
        grayThreeMonthItems.clear();
        graySixMonthItems.clear();
        grayYearItems.clear();

        int grayThreeMonthUpCount = 0;
        int grayThreeDownCount = 0;
        int grayThreeMonthImpartCount = 0;
        int grayThreeMonthNumAll = 0;

        int graySixMonthUpCount = 0;
        int graySixDownCount = 0;
        int graySixMonthImpartCount = 0;
        int graySixMonthNumAll = 0;

        endIndex = 0;
        for (int i = startMonth; i <= startMonth + 11; i++) {
            int upCount = 0;
            int downCount = 0;
            int impartCount = 0;
            int numAll = 0;
            List<NewStockAnalyseBean.Data> dataList = new ArrayList<>();
            int lastIndex = endIndex;
            while (true) {
                if (endIndex >= analyseResponse.getData().size()) {
                    endIndex = lastIndex;
                    break;
                }
                NewStockAnalyseBean.Data data = (NewStockAnalyseBean.Data) analyseResponse.getData().get(endIndex);
                // Same slot walk as the first-day pass, keyed on result date and gray price change
                // instead.
                String resultDate = data.getResultDate();
                if (!TextUtils.isEmpty(resultDate)) {
                    String[] split = JDate.getBackslashedDate(resultDate).split("/");
                    if (split != null && split.length > 1) {
                        int itemYear = JNumber.getInteger(split[0]);
                        int itemMonth = JNumber.getInteger(split[1]);
                        // Unlike the first-day pass, result dates in the base year before
                        // startMonth are skipped entirely. A skipped last item also skips the
                        // last-item flush below.
                        if (startMonth <= itemMonth || baseYear != itemYear) {
                            if (itemMonth == i || itemMonth == i - 12) {
                                float grayChange = JNumber.getFloat(data.getGraypricechg());
                                if (grayChange > 0) {
                                    upCount += 1;
                                } else if (grayChange < 0) {
                                    downCount += 1;
                                } else {
                                    impartCount += 1;
                                }
                                numAll += 1;
                                dataList.add(data);
                            } else {
                                if (itemYear > baseYear) {
                                    itemMonth = itemMonth + 12;
                                }
                                if (itemMonth != i && itemMonth != i + 12 && itemMonth > i) {
                                    if ((itemMonth - startMonth) > 9) {
                                        //3个月
                                        grayThreeMonthItems.addAll(dataList);
                                        grayThreeMonthImpartCount += impartCount;
                                        grayThreeDownCount += downCount;
                                        grayThreeMonthUpCount += upCount;
                                        grayThreeMonthNumAll += numAll;
                                    }

                                    //6个月
                                    if ((itemMonth - startMonth) > 6) {
                                        graySixMonthItems.addAll(dataList);
                                        graySixMonthImpartCount += impartCount;
                                        graySixDownCount += downCount;
                                        graySixMonthUpCount += upCount;
                                        graySixMonthNumAll += numAll;
                                    }
                                    //一年
                                    grayYearItems.addAll(dataList);
                                    break;
                                }
                            }
                            if (endIndex == analyseResponse.getData().size() - 1) {
                                grayYearItems.addAll(dataList);
                                grayThreeMonthItems.addAll(dataList);
                                grayThreeMonthImpartCount += impartCount;
                                grayThreeDownCount += downCount;
                                grayThreeMonthUpCount += upCount;
                                grayThreeMonthNumAll += numAll;
                                //6个月
                                graySixMonthItems.addAll(dataList);
                                graySixMonthImpartCount += impartCount;
                                graySixDownCount += downCount;
                                graySixMonthUpCount += upCount;
                                graySixMonthNumAll += numAll;
                            }
                        }
                    }
                }
                lastIndex = endIndex;
                endIndex++;
            }
        }

        analyseBean.setThreeMonthGrayDown(grayThreeDownCount);
        analyseBean.setThreeMonthGrayUp(grayThreeMonthUpCount);
        analyseBean.setThreeMonthGrayImpartial(grayThreeMonthImpartCount);
        analyseBean.setThreeMonthGrayTotal(grayThreeMonthNumAll);

        analyseBean.setSixMonthGrayDown(graySixDownCount);
        analyseBean.setSixMonthGrayUp(graySixMonthUpCount);
        analyseBean.setSixMonthGrayImpartial(graySixMonthImpartCount);
        analyseBean.setSixMonthGrayTotal(graySixMonthNumAll);
    }

    public final void loadAnalyse(String selectedItem) {
        if (TextUtils.isEmpty(selectedItem)) {
            return;
        }
        // The company adapter exists only after the popup has been shown once.
        CompanyAdapter adapter = companyAdapter;
        if (adapter != null) {
            adapter.setSelectedCompany(selectedItem);
        }
        // A cache hit copies the cached rows into companyDataItems and returns without a request
        // or a handler message.
        if (analyseCache.containsKey(selectedItem)) {
            companyDataItems.clear();
            companyDataItems.addAll(analyseCache.get(selectedItem).getData());
            return;
        }
        NewStockApi.getInstance().requestAnalyse(JybApiUtils.getRequestSmart(), 0, selectedItem, new BaseCallBack<NewStockAnalyseBean>() {
            @Override
            public void onSuccess(NewStockAnalyseBean response) {
                // Message 2 is sent on success and on failure alike. On success it is sent before
                // the response is cached.
                NewstockGradeFragment.getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
                // Only responses carrying data are cached, so a failed or empty company is
                // requested again next time.
                if (response != null && response.getData() != null) {
                    NewstockGradeFragment.getAnalyseCache(NewstockGradeFragment.this).put(selectedItem, response);
                }
            }

            @Override
            public void onFailure(int code, String message, String detail) {
                LogUtil.i("", detail);
                NewstockGradeFragment.getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
            }
        });
    }

    @Override
    public void lazyLoad() {
        // load only once, after the view is ready and the page is visible
        if (flagLoaded && visibleToUser && !dataLoaded) {
            requestData(true);
        }
    }
}
