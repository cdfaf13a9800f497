/*
 * Shows a US stock's income statement, balance sheet and cash flow statement as three charts. Each
 * chart has a row of tabs that picks which series it plots. onCreateView reads the stock code from
 * the arguments, starts an asynchronous request, styles the tabs for their default selection and
 * connects the ten tab views to onClick. When the response arrives, getHttpData rebuilds the lists
 * for each statement, resets each section to its first tab and draws it. The int fields incomeTab,
 * balanceTab and cashFlowTab hold the selected tabs and are read by both onClick and the
 * update...Tabs methods, so any change must set the field, redraw the chart and restyle the tabs
 * together.
 */
package com.ixnelia.module_newstock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockUsaAnalyseFragmentBinding;
import com.ixnelia.module_newstock.response.ReSponseUSFinancialBrief;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;
import unnamed.NewStockApi;

/**
 * Registers itself as the click listener for every tab view, so a single onClick dispatches on
 * view id.
 */
public class NewStockAnalyseUSAFragment
  extends BaseNewStockFragment
  implements  View.OnClickListener {
  /**
   * Created in onCreateView; every other method dereferences it, so none of them may run before
   * the view is inflated.
   */
  public NewstockUsaAnalyseFragmentBinding binding;

  /**
   * Copied from the fragment arguments; only stockCode is sent in the request, while marketNo and
   * stockName are stored but not read anywhere else in this class.
   */
  public String stockCode, marketNo, stockName;


  /**
   * Income statement series, aligned by index: element i of each value list belongs to the period
   * at incomeDates index i. The raw lists start empty, so a tab click before the response arrives
   * shows the empty placeholder.
   */
  public List incomeDates = new ArrayList(),
    incomeRevenue = new ArrayList(),
    incomeGrossProfit = new ArrayList(),
    incomeNetIncome = new ArrayList();
  /**
   * Selected income tab: 1 is revenue, 2 is gross profit and 3 is net income; updateIncomeTabs
   * styles any value other than 1 or 2 as net income.
   */
  public int incomeTab = 1;

  /**
   * Balance sheet series, aligned by index with balanceDates in the same way as the income lists.
   */
  public List balanceDates = new ArrayList(),
    balanceAssets = new ArrayList(),
    balanceLiabilities = new ArrayList(),
    balanceEquity = new ArrayList();
  /**
   * Selected balance tab: 1 is total assets, 2 is total liabilities and 3 is total equity; any
   * value other than 1 or 2 is styled as equity.
   */
  public int balanceTab = 1;

  /**
   * Cash flow series, aligned with cashFlowDates; this statement has four series and so four tabs.
   */
  public List cashFlowDates = new ArrayList(),
    cashFlowOperating = new ArrayList(),
    cashFlowInvesting = new ArrayList(),
    cashFlowFinancing = new ArrayList(),
    cashFlowNet = new ArrayList();
  /**
   * Selected cash flow tab: 1 is operating, 2 investing, 3 financing and 4 net; updateCashFlowTabs
   * styles any value outside 1 to 3 as net.
   */
  public int cashFlowTab = 1;

  /**
   * Empty here; loading is started from onCreateView instead.
   */
  @Override
  public void lazyLoad() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToParent is false because the fragment framework adds the returned root view to the
    // container itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.newstock_usa_analyse_fragment, container, false);
    // The layout receives the night flag once at creation; the tab methods read
    // MarketTabConfig.isNightSkin again each time they restyle.
    binding.setIsNight(MarketTabConfig.isNightSkin);

    View view = binding.getRoot();

    //从别的界面传参,获取到stockCode、marketNo和stockName
    Bundle bundle = getArguments();
    // getArguments is used without a null check, so the fragment must be created with a Bundle
    // that holds these keys.
    stockCode = bundle.getString("stockCode");
    marketNo = bundle.getString("marketNo");
    stockName = bundle.getString("stockName");


    // The request returns at once and the callback fills the lists later, so the styling calls
    // below run on the empty initial state, with every section on tab 1.
    getHttpData();
    updateIncomeTabs();
    updateBalanceTabs();
    updateCashFlowTabs();
    setClickListeners();


    return view;
  }
  /**
   * Covers all ten tab views; a tab added to the layout needs a listener here and a matching
   * branch in onClick.
   */
  private void setClickListeners() {

    binding.tabRevenue.setOnClickListener(this);
    binding.tabGrossProfit.setOnClickListener(this);
    binding.tabNetIncome.setOnClickListener(this);
    binding.tabTotalAssets.setOnClickListener(this);
    binding.tabTotalLiabilities.setOnClickListener(this);
    binding.tabTotalEquity.setOnClickListener(this);
    binding.tabOperating.setOnClickListener(this);
    binding.tabInvesting.setOnClickListener(this);
    binding.tabFinancing.setOnClickListener(this);
    binding.tabNetCashFlow.setOnClickListener(this);

  }
  /**
   * Fetches the US financial brief for stockCode and turns each statement's beans into parallel
   * date and value lists, which the charts and onClick then read.
   */
  private void getHttpData() {


    // The callback is an anonymous inner class, so it holds a reference to this fragment and
    // writes its list and tab fields directly.
    NewStockApi.getInstance().getUsFinancialBrief(JybApiUtils.getRequestSmart(), stockCode, new BaseCallBack<ReSponseUSFinancialBrief>() {
      @Override
      public void onSuccess(ReSponseUSFinancialBrief reSponseUSFinancialBrief) {
        // All three statements are processed only inside this check, so a response without
        // IncomeStatement leaves every list, tab and chart as it was. BalanceSheet and
        // CashFlowStatement are checked in their loop conditions instead, and a missing one yields
        // an empty section.
        if (reSponseUSFinancialBrief != null && reSponseUSFinancialBrief.data != null && reSponseUSFinancialBrief.data.IncomeStatement != null) {


          // 利润表
          incomeDates = new ArrayList();
          // Fresh lists replace the fields rather than being cleared, and onClick reads the
          // fields, so later tab clicks see only this response's data.
          incomeRevenue = new ArrayList();
          incomeGrossProfit = new ArrayList();
          incomeNetIncome = new ArrayList();
          // One bean per reporting period. For example, three beans give three dates and three
          // values in each income list, all in response order.
          for (int i = 0; i < reSponseUSFinancialBrief.data.IncomeStatement.size(); i++) {
            ReSponseUSFinancialBrief.IncomeStatementBean bean = reSponseUSFinancialBrief.data.IncomeStatement.get(i);
            incomeDates.add(bean.YearEnd);
            // Double.valueOf turns each figure into a Double before it goes into the raw list that
            // is handed to the chart.
            incomeRevenue.add(Double.valueOf(bean.TotalRevenue));
            incomeGrossProfit.add(Double.valueOf(bean.GrossProfit));
            incomeNetIncome.add(Double.valueOf(bean.NetIncome));
          }
          // Resets the selection to revenue even if the user picked another tab while the request
          // was in flight, so the highlighted tab matches the series drawn next.
          incomeTab = 1;
          updateIncomeTabs();
          // Revenue's size stands for the whole income section, since the loop adds to all four
          // lists together and they always have equal length.
          if (incomeRevenue.size() > 0) {
            // Draws revenue, the series of tab 1, which incomeTab was set to just above.
            binding.incomeChart.setData(incomeRevenue, incomeDates);
            binding.incomeChart.setVisibility(View.VISIBLE);
            binding.incomeLegend.setVisibility(View.VISIBLE);
            binding.incomeEmpty.setVisibility(View.GONE);
          } else {
            // With no periods, the chart and legend are hidden and the empty-state view is shown
            // in their place.
            binding.incomeChart.setVisibility(View.GONE);
            binding.incomeLegend.setVisibility(View.GONE);
            binding.incomeEmpty.setVisibility(View.VISIBLE);
          }


          // 资产负债表
          balanceDates = new ArrayList();
          // Same rebuild as the income lists, applied to the balance sheet.
          balanceAssets = new ArrayList();
          balanceLiabilities = new ArrayList();
          balanceEquity = new ArrayList();
          // The null test sits in the loop condition, so a missing BalanceSheet skips the loop and
          // leaves these lists empty, which leads to the empty-state branch below.
          for (int i = 0; reSponseUSFinancialBrief.data.BalanceSheet != null && i < reSponseUSFinancialBrief.data.BalanceSheet.size(); i++) {
            ReSponseUSFinancialBrief.BalanceSheetBean bean = reSponseUSFinancialBrief.data.BalanceSheet.get(i);
            balanceDates.add(bean.YearEnd);
            balanceAssets.add(Double.valueOf(bean.TotalAssets));
            balanceLiabilities.add(Double.valueOf(bean.TotalLiabilities));
            balanceEquity.add(Double.valueOf(bean.TotalEquity));
          }
          // Forced back to total assets for the same reason as incomeTab above.
          balanceTab = 1;
          updateBalanceTabs();
          if (balanceAssets.size() > 0) {
            // Draws total assets, the series of tab 1, which balanceTab was set to just above.
            binding.balanceChart.setData(balanceAssets, balanceDates);
            binding.balanceChart.setVisibility(View.VISIBLE);
            binding.balanceLegend.setVisibility(View.VISIBLE);
            binding.balanceEmpty.setVisibility(View.GONE);
          } else {
            binding.balanceChart.setVisibility(View.GONE);
            binding.balanceLegend.setVisibility(View.GONE);
            binding.balanceEmpty.setVisibility(View.VISIBLE);
          }

          // 现金流量表
          cashFlowDates = new ArrayList();
          cashFlowOperating = new ArrayList();
          cashFlowInvesting = new ArrayList();
          cashFlowFinancing = new ArrayList();
          cashFlowNet = new ArrayList();
          // Guards CashFlowStatement the same way the balance loop guards BalanceSheet.
          for (int i = 0; reSponseUSFinancialBrief.data.CashFlowStatement != null && i < reSponseUSFinancialBrief.data.CashFlowStatement.size(); i++) {
            ReSponseUSFinancialBrief.CashFlowStatementBean bean = reSponseUSFinancialBrief.data.CashFlowStatement.get(i);
            cashFlowDates.add(bean.YearEnd);
            cashFlowOperating.add(Double.valueOf(bean.NetCashFlowOperating));
            cashFlowInvesting.add(Double.valueOf(bean.NetCashFlowsInvesting));
            cashFlowFinancing.add(Double.valueOf(bean.NetCashFlowsFinancing));
            cashFlowNet.add(Double.valueOf(bean.NetCashFlow));
          }
          // Forced back to operating cash flow, which matches the chart drawn below.
          cashFlowTab = 1;
          updateCashFlowTabs();
          if (cashFlowOperating.size() > 0) {
            // Draws operating cash flow, the series of tab 1, which cashFlowTab was set to just
            // above.
            binding.cashFlowChart.setData(cashFlowOperating, cashFlowDates);
            binding.cashFlowChart.setVisibility(View.VISIBLE);
            binding.cashFlowLegend.setVisibility(View.VISIBLE);
            binding.cashFlowEmpty.setVisibility(View.GONE);
          } else {
            binding.cashFlowChart.setVisibility(View.GONE);
            binding.cashFlowLegend.setVisibility(View.GONE);
            binding.cashFlowEmpty.setVisibility(View.VISIBLE);
          }


        }
      }

      // A failure changes nothing, so each section keeps what it showed before; on the first load
      // that is the empty lists and the default tab styling.
      @Override
      public void onFailure(int code, String msg, String extra) {

      }
    });
  }
  /**
   * Restyles the three income tabs from incomeTab. The selected tab gets fake-bold text and the
   * button background, and the others get the plain layout background, with night drawables chosen
   * from MarketTabConfig.isNightSkin. No chart data changes here, so callers draw the chart
   * themselves.
   */
  public final void updateIncomeTabs() {

    if (incomeTab == 1) {

      // Each branch sets the bold flag on all three paints, not only the new one, so the
      // previously selected tab loses its bold.
      binding.tabRevenue.getPaint().setFakeBoldText(true);
      binding.tabGrossProfit.getPaint().setFakeBoldText(false);
      binding.tabNetIncome.getPaint().setFakeBoldText(false);

      if (MarketTabConfig.isNightSkin) {
        binding.tabRevenue.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
        binding.tabGrossProfit.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabNetIncome.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
      } else {
        binding.tabRevenue.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
        binding.tabGrossProfit.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabNetIncome.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
      }



    } else if (incomeTab == 2) {
      binding.tabRevenue.getPaint().setFakeBoldText(false);
      binding.tabGrossProfit.getPaint().setFakeBoldText(true);
      binding.tabNetIncome.getPaint().setFakeBoldText(false);
      if (MarketTabConfig.isNightSkin) {
        binding.tabRevenue.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabGrossProfit.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
        binding.tabNetIncome.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
      } else {
        binding.tabRevenue.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabGrossProfit.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
        binding.tabNetIncome.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
      }
    } else {
      binding.tabRevenue.getPaint().setFakeBoldText(false);
      binding.tabGrossProfit.getPaint().setFakeBoldText(false);
      binding.tabNetIncome.getPaint().setFakeBoldText(true);
      if (MarketTabConfig.isNightSkin) {
        binding.tabRevenue.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabGrossProfit.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabNetIncome.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
      } else {
        binding.tabRevenue.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabGrossProfit.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabNetIncome.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
      }
    }
  }
  /**
   * Same scheme as updateIncomeTabs, applied to the balance tabs and driven by balanceTab.
   */
  public final void updateBalanceTabs() {
    if (balanceTab == 1) {
      binding.tabTotalAssets.getPaint().setFakeBoldText(true);
      binding.tabTotalLiabilities.getPaint().setFakeBoldText(false);
      binding.tabTotalEquity.getPaint().setFakeBoldText(false);


      if (MarketTabConfig.isNightSkin) {
        binding.tabTotalAssets.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
        binding.tabTotalLiabilities.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabTotalEquity.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
      } else {
        binding.tabTotalAssets.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
        binding.tabTotalLiabilities.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabTotalEquity.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
      }

    } else if (balanceTab == 2) {
      binding.tabTotalAssets.getPaint().setFakeBoldText(false);
      binding.tabTotalLiabilities.getPaint().setFakeBoldText(true);
      binding.tabTotalEquity.getPaint().setFakeBoldText(false);

      if (MarketTabConfig.isNightSkin) {
        binding.tabTotalAssets.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabTotalLiabilities.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
        binding.tabTotalEquity.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
      } else {
        binding.tabTotalAssets.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabTotalLiabilities.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
        binding.tabTotalEquity.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
      }
    } else {
      binding.tabTotalAssets.getPaint().setFakeBoldText(false);
      binding.tabTotalLiabilities.getPaint().setFakeBoldText(false);
      binding.tabTotalEquity.getPaint().setFakeBoldText(true);

      if (MarketTabConfig.isNightSkin) {
        binding.tabTotalAssets.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabTotalLiabilities.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabTotalEquity.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
      } else {
        binding.tabTotalAssets.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabTotalLiabilities.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabTotalEquity.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
      }
    }
  }
  /**
   * Same scheme over four cash flow tabs, driven by cashFlowTab, with explicit branches for 1 to 3
   * and a catch-all else.
   */
  public final void updateCashFlowTabs() {
    if (cashFlowTab == 1) {
      binding.tabOperating.getPaint().setFakeBoldText(true);
      binding.tabInvesting.getPaint().setFakeBoldText(false);
      binding.tabFinancing.getPaint().setFakeBoldText(false);
      binding.tabNetCashFlow.getPaint().setFakeBoldText(false);



      if (MarketTabConfig.isNightSkin) {
        binding.tabOperating.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
        binding.tabInvesting.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabFinancing.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabNetCashFlow.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
      } else {
        binding.tabOperating.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
        binding.tabInvesting.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabFinancing.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabNetCashFlow.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
      }

    } else if (cashFlowTab == 2) {
      binding.tabOperating.getPaint().setFakeBoldText(false);
      binding.tabInvesting.getPaint().setFakeBoldText(true);
      binding.tabFinancing.getPaint().setFakeBoldText(false);
      binding.tabNetCashFlow.getPaint().setFakeBoldText(false);

      if (MarketTabConfig.isNightSkin) {
        binding.tabOperating.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabInvesting.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
        binding.tabFinancing.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabNetCashFlow.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
      } else {
        binding.tabOperating.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabInvesting.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
        binding.tabFinancing.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabNetCashFlow.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
      }

    } else if (cashFlowTab == 3) {
      binding.tabOperating.getPaint().setFakeBoldText(false);
      binding.tabInvesting.getPaint().setFakeBoldText(false);
      binding.tabFinancing.getPaint().setFakeBoldText(true);
      binding.tabNetCashFlow.getPaint().setFakeBoldText(false);

      if (MarketTabConfig.isNightSkin) {
        binding.tabOperating.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabInvesting.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabFinancing.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
        binding.tabNetCashFlow.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
      } else {
        binding.tabOperating.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabInvesting.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabFinancing.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
        binding.tabNetCashFlow.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
      }

    } else {
      // Reached for 4 and for any value outside 1 to 3; both highlight net cash flow.
      binding.tabOperating.getPaint().setFakeBoldText(false);
      binding.tabInvesting.getPaint().setFakeBoldText(false);
      binding.tabFinancing.getPaint().setFakeBoldText(false);
      binding.tabNetCashFlow.getPaint().setFakeBoldText(true);

      if (MarketTabConfig.isNightSkin) {
        binding.tabOperating.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabInvesting.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabFinancing.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
        binding.tabNetCashFlow.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
      } else {
        binding.tabOperating.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabInvesting.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabFinancing.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
        binding.tabNetCashFlow.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
      }
    }
  }
  /**
   * Finds the clicked tab by comparing its id with the bound tab views. It then sets that
   * section's tab field and either draws the matching series against the section's dates or shows
   * the empty view. Last, it restyles the section's tabs. A click in one section leaves the other
   * two untouched.
   */
  @Override
  public void onClick(View view) {
    if (view.getId() == binding.tabRevenue.getId()) {

      // 利润表 营业额
      if (incomeTab == 1) return;

      // A click on the already selected tab returns just above, so the chart is redrawn only when
      // the selection changes.
      incomeTab = 1;
      // Each series is checked by its own size, although the income lists are filled together and
      // share one length.
      if (incomeRevenue.size() > 0) {
        binding.incomeChart.setData(incomeRevenue, incomeDates);
        binding.incomeChart.setVisibility(View.VISIBLE);
        binding.incomeLegend.setVisibility(View.VISIBLE);
        binding.incomeEmpty.setVisibility(View.GONE);
      } else {
        binding.incomeChart.setVisibility(View.GONE);
        binding.incomeLegend.setVisibility(View.GONE);
        binding.incomeEmpty.setVisibility(View.VISIBLE);
      }
      // Restyling comes after the chart update, and both read the incomeTab value set above.
      updateIncomeTabs();
    } else if (view.getId() == binding.tabGrossProfit.getId()) {

      // 毛利
      if (incomeTab == 2) return;

      incomeTab = 2;
      if (incomeGrossProfit.size() > 0) {
        // incomeDates supplies the labels for every income series, which works only because the
        // lists are aligned by index.
        binding.incomeChart.setData(incomeGrossProfit, incomeDates);
        binding.incomeChart.setVisibility(View.VISIBLE);
        binding.incomeLegend.setVisibility(View.VISIBLE);
        binding.incomeEmpty.setVisibility(View.GONE);
      } else {
        binding.incomeChart.setVisibility(View.GONE);
        binding.incomeLegend.setVisibility(View.GONE);
        binding.incomeEmpty.setVisibility(View.VISIBLE);
      }
      updateIncomeTabs();
    } else if (view.getId() == binding.tabNetIncome.getId()) {

      // 净利润
      if (incomeTab == 3) return;
      incomeTab = 3;
      if (incomeNetIncome.size() > 0) {
        binding.incomeChart.setData(incomeNetIncome, incomeDates);
        binding.incomeChart.setVisibility(View.VISIBLE);
        binding.incomeLegend.setVisibility(View.VISIBLE);
        binding.incomeEmpty.setVisibility(View.GONE);
      } else {
        binding.incomeChart.setVisibility(View.GONE);
        binding.incomeLegend.setVisibility(View.GONE);
        binding.incomeEmpty.setVisibility(View.VISIBLE);
      }
      updateIncomeTabs();
    }

    else if (view.getId() == binding.tabTotalAssets.getId()) {

      // 总资产
      if (balanceTab == 1) return;

      // The balance branches repeat the income pattern with balanceChart, balanceDates and
      // balanceTab.
      balanceTab = 1;
      if (balanceAssets.size() > 0) {
        binding.balanceChart.setData(balanceAssets, balanceDates);
        binding.balanceChart.setVisibility(View.VISIBLE);
        binding.balanceLegend.setVisibility(View.VISIBLE);
        binding.balanceEmpty.setVisibility(View.GONE);
      } else {
        binding.balanceChart.setVisibility(View.GONE);
        binding.balanceLegend.setVisibility(View.GONE);
        binding.balanceEmpty.setVisibility(View.VISIBLE);
      }
      updateBalanceTabs();
    } else if (view.getId() == binding.tabTotalLiabilities.getId()) {

      // 总负债
      if (balanceTab == 2) return;
      balanceTab = 2;
      if (balanceLiabilities.size() > 0) {
        binding.balanceChart.setData(balanceLiabilities, balanceDates);
        binding.balanceChart.setVisibility(View.VISIBLE);
        binding.balanceLegend.setVisibility(View.VISIBLE);
        binding.balanceEmpty.setVisibility(View.GONE);
      } else {
        binding.balanceChart.setVisibility(View.GONE);
        binding.balanceLegend.setVisibility(View.GONE);
        binding.balanceEmpty.setVisibility(View.VISIBLE);
      }
      updateBalanceTabs();
    } else if (view.getId() == binding.tabTotalEquity.getId()) {

      // This branch selects total equity, which is tab 3.
      if (balanceTab == 3) return;
      balanceTab = 3;
      if (balanceEquity.size() > 0) {
        binding.balanceChart.setData(balanceEquity, balanceDates);
        binding.balanceChart.setVisibility(View.VISIBLE);
        binding.balanceLegend.setVisibility(View.VISIBLE);
        binding.balanceEmpty.setVisibility(View.GONE);
      } else {
        binding.balanceChart.setVisibility(View.GONE);
        binding.balanceLegend.setVisibility(View.GONE);
        binding.balanceEmpty.setVisibility(View.VISIBLE);
      }
      updateBalanceTabs();
    }

    else if (view.getId() == binding.tabOperating.getId()) {

      // 经营现金流
      if (cashFlowTab == 1) return;
      // The cash flow branches use cashFlowChart and cashFlowDates; tab numbers 1 to 4 here match
      // the branches in updateCashFlowTabs.
      cashFlowTab = 1;
      if (cashFlowOperating.size() > 0) {
        binding.cashFlowChart.setData(cashFlowOperating, cashFlowDates);
        binding.cashFlowChart.setVisibility(View.VISIBLE);
        binding.cashFlowLegend.setVisibility(View.VISIBLE);
        binding.cashFlowEmpty.setVisibility(View.GONE);
      } else {
        binding.cashFlowChart.setVisibility(View.GONE);
        binding.cashFlowLegend.setVisibility(View.GONE);
        binding.cashFlowEmpty.setVisibility(View.VISIBLE);
      }
      updateCashFlowTabs();
    } else if (view.getId() == binding.tabInvesting.getId()) {

      // 投资现金流
      if (cashFlowTab == 2) return;
      cashFlowTab = 2;
      if (cashFlowInvesting.size() > 0) {
        binding.cashFlowChart.setData(cashFlowInvesting, cashFlowDates);
        binding.cashFlowChart.setVisibility(View.VISIBLE);
        binding.cashFlowLegend.setVisibility(View.VISIBLE);
        binding.cashFlowEmpty.setVisibility(View.GONE);
      } else {
        binding.cashFlowChart.setVisibility(View.GONE);
        binding.cashFlowLegend.setVisibility(View.GONE);
        binding.cashFlowEmpty.setVisibility(View.VISIBLE);
      }
      updateCashFlowTabs();
    } else if (view.getId() == binding.tabFinancing.getId()) {

      // 融资现金流
      if (cashFlowTab == 3) return;
      cashFlowTab = 3;
      if (cashFlowFinancing.size() > 0) {
        binding.cashFlowChart.setData(cashFlowFinancing, cashFlowDates);
        binding.cashFlowChart.setVisibility(View.VISIBLE);
        binding.cashFlowLegend.setVisibility(View.VISIBLE);
        binding.cashFlowEmpty.setVisibility(View.GONE);
      } else {
        binding.cashFlowChart.setVisibility(View.GONE);
        binding.cashFlowLegend.setVisibility(View.GONE);
        binding.cashFlowEmpty.setVisibility(View.VISIBLE);
      }
      updateCashFlowTabs();
    } else if (view.getId() == binding.tabNetCashFlow.getId()) {

      // 净现金流
      if (cashFlowTab == 4) return;
      // Tab 4, net cash flow, falls to the catch-all else in updateCashFlowTabs, which styles it
      // the same way as its own branch would.
      cashFlowTab = 4;
      if (cashFlowNet.size() > 0) {
        binding.cashFlowChart.setData(cashFlowNet, cashFlowDates);
        binding.cashFlowChart.setVisibility(View.VISIBLE);
        binding.cashFlowLegend.setVisibility(View.VISIBLE);
        binding.cashFlowEmpty.setVisibility(View.GONE);
      } else {
        binding.cashFlowChart.setVisibility( View.GONE);
        binding.cashFlowLegend.setVisibility( View.GONE);
        binding.cashFlowEmpty.setVisibility( View.VISIBLE);
      }
      // Last branch; a click on a view that matches none of the ten ids changes nothing.
      updateCashFlowTabs();
    }
  }
}
