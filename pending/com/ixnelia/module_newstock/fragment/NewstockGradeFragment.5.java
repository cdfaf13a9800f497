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
}
