package com.ixnelia.module_newstock.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.module_newstock.activity.NewStockIssueAllActivity;
import com.ixnelia.module_newstock.adapter.NewstockAnalyseAdapter;
import com.ixnelia.module_newstock.databinding.NewstockAnalyseLayoutBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentFooterBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentOfaViewBinding;
import com.ixnelia.module_newstock.response.NewStockAnalyseBean;
import com.ixnelia.module_newstock.view.StockOFAView;
import java.util.List;
import unnamed.StockRepository;

/**
 * Fragment that keeps its views, adapters, popups and state in public fields and implements
 * NewstockAnalyseAdapter.OnItemSelectedListener. Each static accessor below takes the fragment as
 * an explicit argument and reads or forwards without any check, so passing a null fragment throws
 * NullPointerException.
 */
public class NewstockGradeFragment extends BaseNewStockFragment implements NewstockAnalyseAdapter.OnItemSelectedListener {
    public static final String TAG = NewStockIssueAllActivity.class.getSimpleName();
    public View bookrunnerLeftDetail;
    public TextView infoText18;
    public ImageView arrowIcon1;
    public ImageView arrowIcon2;
    public TextView infoText19;
    public ImageView sortIcon;
    /**
     * sortKey, currentSortField and currentFilterField are null until assigned, so callers of
     * their accessors must handle null.
     */
    public String sortKey;
    public TextView infoText20;
    public RecyclerView upperListView;
    public RecyclerView middleListView;
    public RecyclerView bookrunnerListView;
    public NewstockAnalyseAdapter analyseAdapterB;
    public NewstockAnalyseAdapter analyseAdapterC;
    public StaggeredGridLayoutManager upperLayoutManager;
    public StaggeredGridLayoutManager bookrunnerLayoutManager;
    public String currentSortField;
    public PopupWindow sortPopup;
    public String currentFilterField;
    public PopupWindow filterPopup;
    public StockOFAView upperOfaView;
    public StockOFAView lowerOfaView;
    public ImageView upperOfaIcon;
    public TextView infoText1;
    public ImageView middleOfaIcon;
    public TextView infoText2;
    public TextView detailText1;
    public TextView infoText3;
    public NewstockGradeFragmentBinding gradeBinding;
    /**
     * The boolean flags start false, so before any assignment nothing reads as loaded, expanded or
     * showing.
     */
    public boolean dataLoaded;
    public TextView detailText2;
    public boolean upperExpanded;
    public TextView infoText4;
    public TextView detailText3;
    public boolean middleExpanded;
    public NewstockGradeFragmentFooterBinding footerBinding;
    public TextView infoText5;
    public TextView detailText4;
    public boolean sortPopupShowing;
    public TextView infoText6;
    public TextView detailText5;
    public boolean filterPopupShowing;
    public TextView infoText7;
    public TextView noteText1;
    public TextView infoText8;
    public TextView noteText2;
    public TextView infoText9;
    public TextView infoText10;
    public NewstockAnalyseLayoutBinding analyseBinding;
    public TextView infoText11;
    public NewstockGradeFragmentOfaViewBinding ofaViewBinding;
    public TextView infoText12;
    public TextView infoText13;
    public TextView detailText6;
    public StockRepository stockRepository;
    public TextView infoText14;
    public TextView infoText15;
    public TextView infoText16;
    public TextView infoText17;
    public View contentView;
    public View emptyView;
    public View bottomPanel;
    public View bookrunnerRightDetail;
    /**
     * The raw List fields hand elements back as Object, so readers must cast. They are null until
     * assigned.
     */
    public List upperItems;
    public List middleItems;
    public List bookrunnerItems;
    public List lowerItems;
    /**
     * The int fields start at 0, so an unset selectedPosition looks the same as an explicit
     * selection of position 0.
     */
    public int dataSourceType;
    public int selectedPosition;
    public int columnCount;
    public int columnOverride;

    // Static accessors used by the fragment's callbacks and inner classes.

    public static TextView getInfoText18(NewstockGradeFragment fragment) {
        // Every accessor returns the field's value at call time, so a later reassignment of the
        // field is not seen by an earlier caller.
        return fragment.infoText18;
    }

    public static TextView getDetailText6(NewstockGradeFragment fragment) {
        return fragment.detailText6;
    }

    /**
     * Forwards the string unchanged, with no null or empty check at this level.
     */
    public static void callLoadAnalyse(NewstockGradeFragment fragment, String s1) {
        fragment.loadAnalyse(s1);
    }

    /**
     * All the getFragmentContextN accessors return the same context field, so any of them gives
     * the same result at a given moment.
     */
    public static Context getFragmentContext1(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext2(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    /**
     * This reads the fragment's own flag, a separate field from PopupWindow.isShowing(). The popup
     * itself is not consulted.
     */
    public static boolean isSortPopupShowing(NewstockGradeFragment fragment) {
        return fragment.sortPopupShowing;
    }

    public static TextView getInfoText9(NewstockGradeFragment fragment) {
        return fragment.infoText9;
    }

    /**
     * Forwards the anchor view unchanged. Whether the popup is shown is left entirely to
     * showSortPopup.
     */
    public static void callShowSortPopup(NewstockGradeFragment fragment, View view) {
        fragment.showSortPopup(view);
    }

    public static Context getFragmentContext3(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext4(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static TextView getInfoText1(NewstockGradeFragment fragment) {
        return fragment.infoText1;
    }

    public static StaggeredGridLayoutManager getBookrunnerLayoutManager(NewstockGradeFragment fragment) {
        return fragment.bookrunnerLayoutManager;
    }

    public static TextView getInfoText2(NewstockGradeFragment fragment) {
        return fragment.infoText2;
    }

    public static TextView getInfoText10(NewstockGradeFragment fragment) {
        return fragment.infoText10;
    }

    /**
     * Same as callShowSortPopup, forwarding to showFilterPopup.
     */
    public static void callShowFilterPopup(NewstockGradeFragment fragment, View view) {
        fragment.showFilterPopup(view);
    }

    public static Context getFragmentContext5(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext6(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static TextView getInfoText13(NewstockGradeFragment fragment) {
        return fragment.infoText13;
    }

    /**
     * Forwards the string unchanged, with no null check here.
     */
    public static void callLoadOfaInfo(NewstockGradeFragment fragment, String s1) {
        fragment.loadOfaInfo(s1);
    }

    public static Context getFragmentContext7(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext8(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static String getSortKey(NewstockGradeFragment fragment) {
        return fragment.sortKey;
    }

    public static TextView getInfoText14(NewstockGradeFragment fragment) {
        return fragment.infoText14;
    }

    /**
     * Forwards the string unchanged, with no null check here.
     */
    public static void callLoadStockInfo(NewstockGradeFragment fragment, String s1) {
        fragment.loadStockInfo(s1);
    }

    public static Context getFragmentContext9(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext10(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static StockOFAView getLowerOfaView(NewstockGradeFragment fragment) {
        return fragment.lowerOfaView;
    }

    public static StockRepository getStockRepository(NewstockGradeFragment fragment) {
        return fragment.stockRepository;
    }

    public static TextView getInfoText11(NewstockGradeFragment fragment) {
        return fragment.infoText11;
    }

    /**
     * The int is passed through with no range check. Any validation of the value belongs to
     * setAverageVisibility.
     */
    public static void callSetAverageVisibility(NewstockGradeFragment fragment, int i1) {
        fragment.setAverageVisibility(i1);
    }

    public static Context getFragmentContext11(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext12(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static boolean isMiddleExpanded(NewstockGradeFragment fragment) {
        return fragment.middleExpanded;
    }

    public static View getBookrunnerRightDetail(NewstockGradeFragment fragment) {
        return fragment.bookrunnerRightDetail;
    }

    public static TextView getInfoText12(NewstockGradeFragment fragment) {
        return fragment.infoText12;
    }

    /**
     * Forwards the view and position unchanged. The position is not checked against any list size
     * here.
     */
    public static void callHandleItemClick(NewstockGradeFragment fragment, View view, int i1) {
        fragment.handleItemClick(view, i1);
    }

    public static Context getFragmentContext13(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    /**
     * Calls closeLoadingDialog whether or not a dialog is open. Any guard belongs to that method.
     */
    public static void callCloseLoadingDialog(NewstockGradeFragment fragment) {
        fragment.closeLoadingDialog();
    }

    /**
     * Returns the field as-is and never creates a popup, so the result is null if filterPopup was
     * never assigned.
     */
    public static PopupWindow getFilterPopup(NewstockGradeFragment fragment) {
        return fragment.filterPopup;
    }

    public static TextView getInfoText15(NewstockGradeFragment fragment) {
        return fragment.infoText15;
    }

    /**
     * Arguments are forwarded in the same order. Swapping the two View parameters at a call site
     * would not be caught by the compiler.
     */
    public static void callBindOfaCell(NewstockGradeFragment fragment, View view, View view1, StockOFAView view2, String s1,
            boolean z1) {
        fragment.bindOfaCell(view, view1, view2, s1, z1);
    }

    public static Context getFragmentContext14(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static ImageView getSortIcon(NewstockGradeFragment fragment) {
        return fragment.sortIcon;
    }

    /**
     * Returns the field itself rather than a copy, so changes made through the result change the
     * fragment's list.
     */
    public static List getUpperItems(NewstockGradeFragment fragment) {
        return fragment.upperItems;
    }

    public static View getBookrunnerLeftDetail(NewstockGradeFragment fragment) {
        return fragment.bookrunnerLeftDetail;
    }

    public static TextView getInfoText16(NewstockGradeFragment fragment) {
        return fragment.infoText16;
    }

    /**
     * Arguments are forwarded in the same order, with no null checks on the view or the string.
     */
    public static void callBindOfaItem(NewstockGradeFragment fragment, View view, StockOFAView view1, String s1, boolean z1) {
        fragment.bindOfaItem(view, view1, s1, z1);
    }

    public static Context getFragmentContext15(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static ImageView getArrowIcon2(NewstockGradeFragment fragment) {
        return fragment.arrowIcon2;
    }

    /**
     * Returns the stored position with no bounds check against any of the item lists.
     */
    public static int getSelectedPosition(NewstockGradeFragment fragment) {
        return fragment.selectedPosition;
    }

    /**
     * Returns the field as-is, so the result is null if sortPopup was never assigned.
     */
    public static PopupWindow getSortPopup(NewstockGradeFragment fragment) {
        return fragment.sortPopup;
    }

    public static TextView getInfoText5(NewstockGradeFragment fragment) {
        return fragment.infoText5;
    }

    /**
     * Forwards with no state check. Repeated calls each reach refreshAnalyse.
     */
    public static void callRefreshAnalyse(NewstockGradeFragment fragment) {
        fragment.refreshAnalyse();
    }

    public static Context getFragmentContext16(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static TextView getInfoText6(NewstockGradeFragment fragment) {
        return fragment.infoText6;
    }

    /**
     * Forwards with no state check. Repeated calls each reach refreshOfa.
     */
    public static void callRefreshOfa(NewstockGradeFragment fragment) {
        fragment.refreshOfa();
    }

    public static Context getFragmentContext17(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static ImageView getArrowIcon1(NewstockGradeFragment fragment) {
        return fragment.arrowIcon1;
    }

    public static TextView getInfoText7(NewstockGradeFragment fragment) {
        return fragment.infoText7;
    }

    public static Context getFragmentContext18(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static RecyclerView getBookrunnerListView(NewstockGradeFragment fragment) {
        return fragment.bookrunnerListView;
    }

    public static View getEmptyView(NewstockGradeFragment fragment) {
        return fragment.emptyView;
    }

    public static TextView getInfoText8(NewstockGradeFragment fragment) {
        return fragment.infoText8;
    }

    public static Context getFragmentContext19(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext20(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static TextView getInfoText17(NewstockGradeFragment fragment) {
        return fragment.infoText17;
    }

    public static Context getFragmentContext21(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext22(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static String getCurrentSortField(NewstockGradeFragment fragment) {
        return fragment.currentSortField;
    }

    public static RecyclerView getMiddleListView(NewstockGradeFragment fragment) {
        return fragment.middleListView;
    }

    public static TextView getDetailText4(NewstockGradeFragment fragment) {
        return fragment.detailText4;
    }

    public static Context getFragmentContext23(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext24(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static String getCurrentFilterField(NewstockGradeFragment fragment) {
        return fragment.currentFilterField;
    }

    public static RecyclerView getUpperListView(NewstockGradeFragment fragment) {
        return fragment.upperListView;
    }

    public static TextView getDetailText5(NewstockGradeFragment fragment) {
        return fragment.detailText5;
    }

    public static Context getFragmentContext25(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext26(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static ImageView getMiddleOfaIcon(NewstockGradeFragment fragment) {
        return fragment.middleOfaIcon;
    }

    public static NewstockAnalyseAdapter getAnalyseAdapterC(NewstockGradeFragment fragment) {
        return fragment.analyseAdapterC;
    }

    public static TextView getInfoText4(NewstockGradeFragment fragment) {
        return fragment.infoText4;
    }

    public static Context getFragmentContext27(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext28(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static ImageView getUpperOfaIcon(NewstockGradeFragment fragment) {
        return fragment.upperOfaIcon;
    }

    public static View getBottomPanel(NewstockGradeFragment fragment) {
        return fragment.bottomPanel;
    }

    public static TextView getDetailText2(NewstockGradeFragment fragment) {
        return fragment.detailText2;
    }

    public static Context getFragmentContext29(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext30(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static StockOFAView getUpperOfaView(NewstockGradeFragment fragment) {
        return fragment.upperOfaView;
    }

    public static int getDataSourceType(NewstockGradeFragment fragment) {
        return fragment.dataSourceType;
    }

    public static TextView getDetailText3(NewstockGradeFragment fragment) {
        return fragment.detailText3;
    }

    public static Context getFragmentContext31(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext32(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static StaggeredGridLayoutManager getUpperLayoutManager(NewstockGradeFragment fragment) {
        return fragment.upperLayoutManager;
    }

    public static NewstockAnalyseAdapter getAnalyseAdapterB(NewstockGradeFragment fragment) {
        return fragment.analyseAdapterB;
    }

    public static TextView getInfoText19(NewstockGradeFragment fragment) {
        return fragment.infoText19;
    }

    public static Context getFragmentContext33(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext34(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static View getContentView(NewstockGradeFragment fragment) {
        return fragment.contentView;
    }

    public static TextView getInfoText20(NewstockGradeFragment fragment) {
        return fragment.infoText20;
    }

    public static Context getFragmentContext35(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext36(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static boolean isFilterPopupShowing(NewstockGradeFragment fragment) {
        return fragment.filterPopupShowing;
    }

    /**
     * Returns the field itself rather than a copy, so changes made through the result change the
     * fragment's list.
     */
    public static List getMiddleItems(NewstockGradeFragment fragment) {
        return fragment.middleItems;
    }

    public static TextView getDetailText1(NewstockGradeFragment fragment) {
        return fragment.detailText1;
    }

    public static TextView getInfoText3(NewstockGradeFragment fragment) {
        return fragment.infoText3;
    }

    public static Context getFragmentContext37(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext38(NewstockGradeFragment fragment) {
        return fragment.context;
    }
}
