/*
 * Turns four message codes into updates of a stock grade screen held by one fragment, on the
 * thread whose Looper was current when the handler was built. Summary beans, item lists, views,
 * adapters, selected keys and display types are all read and written through static methods of
 * NewstockGradeFragment that take the fragment as argument, so the handler itself holds only that
 * reference. Code 0 captures the activity title plus a given view and opens a share dialog. Code 1
 * fills the overview header and rebuilds its grid list, and codes 2 and 3 run the same header fill
 * and list refresh for two separate analyse maps. Senders must set the fragment's state before
 * posting a message, since each case reads only what is present when the message is handled.
 */
package com.ixnelia.module_newstock.fragment;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.image.JImageUtil;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity;
import com.ixnelia.module_newstock.adapter.NewstockAnalyseAdapter;
import com.ixnelia.module_newstock.response.NewStockAnalyseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the grade fragment's messages: 0 shares a screenshot, 1 refreshes the overview statistics,
 * 2 and 3 refresh the two analyse lists.
 */
public class GradeMessageHandler extends Handler {

    /**
     * The only state this handler keeps; every case reaches the screen's views and data through
     * it, and case 0 also casts its activity.
     */
    public final NewstockGradeFragment fragment;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper and throws if that
     * thread has none, so the handler must be built on the main thread if its messages are to
     * touch views.
     */
    public GradeMessageHandler(NewstockGradeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Dispatches on msg.what; any code other than 0 to 3 reaches the default branch and changes
     * nothing.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: {
                // The sender passes the view to capture in obj and the id of a descendant to hide
                // in arg1; an obj that is not a View makes this cast throw.
                View bg = (View) msg.obj;
                int id = msg.arg1;
                // hide the given view while the screenshot is taken
                View v = bg.findViewById(id);
                // findViewById returns null when no descendant has that id, and then nothing is
                // hidden here or restored below.
                if (v != null) v.setVisibility(View.GONE);

                // The list order decides the order of the pieces handed to getBigBitmap: the title
                // capture first when there is one, then the shot of the given view.
                List<Bitmap> all = new ArrayList<>();
                // The fragment's activity must be a NewStockDetailsActivity or this cast throws;
                // its title capture may be null, and then the list holds only the view shot.
                Bitmap act = ((NewStockDetailsActivity) this.fragment.getActivity()).captureTitleView();
                if (act != null) all.add(act);
                all.add(JImageUtil.getShotView(bg));
                // The result may be null, so the share step below is guarded.
                Bitmap big = JImageUtil.getBigBitmap(all);
                // With no combined bitmap no dialog is shown, but the hidden view is still made
                // visible again after this block.
                if (big != null) {
                    ShareParam param = new ShareParam();
                    param.setOrgBitmap(big);
                    // The share image carries the fixed download link from IShareRouter and the
                    // night-skin flag as read from BaseConfig at the moment of sharing.
                    param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                    param.setNight(BaseConfig.IS_NIGHT_SKIN);
                    BaseRouteService.showBottomQRcodeShareDialog(this.fragment.getActivity(), param, null);
                }
                // The view is restored only after the screenshot has been taken, so it is missing
                // from the shared image but back on screen afterwards.
                if (v != null) v.setVisibility(View.VISIBLE);
                break;
            }
            // Code 1 leaves the header untouched while the overview summary is null, but the grid
            // below is still rebuilt from whatever overview items the fragment already holds.
            case 1: {
                if (NewstockGradeFragment.getOverviewSummary(this.fragment) != null) {
                    // Display type 0 takes the summary's Gray counts and any other value its
                    // FirstDay counts; within each, period 3 picks the whole range, 2 the
                    // six-month figures, and any other value, including 0 and 1, the three-month
                    // figures.
                    if (NewstockGradeFragment.getOverviewDisplayType(this.fragment) == 0) {
                        if (NewstockGradeFragment.getOverviewPeriod(this.fragment) == 3) {
                            // Counts are turned into text by concatenating with an empty string.
                            NewstockGradeFragment.getOverviewUpView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getGrayUp());
                            NewstockGradeFragment.getOverviewDownView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getGrayDown());
                            NewstockGradeFragment.getOverviewFlatView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getGrayImpartial());
                            // The down rate is down over total as a float, guarded so a total of 0
                            // yields 0 instead of NaN or Infinity; for example 12 down of 48 gives
                            // 0.25, which times 100 is 25 before keepTwoDecimal and the percent
                            // sign. In this whole-range branch the divisor is getTotal.
                            float percent = NewstockGradeFragment.getOverviewSummary(this.fragment).getTotal() != 0 ? (float) NewstockGradeFragment.getOverviewSummary(this.fragment).getGrayDown() / (float) NewstockGradeFragment.getOverviewSummary(this.fragment).getTotal() : 0f;
                            NewstockGradeFragment.getOverviewDownRateView(this.fragment).setText(JNumber.keepTwoDecimal(percent * 100) + "%");
                            // In every branch the end date comes from getFirstDayLastDay, whatever
                            // the display type; only the context used to load the prefix string
                            // changes per branch.
                            NewstockGradeFragment.getOverviewEndDateView(this.fragment).setText(NewstockGradeFragment.getGrayAllEndDateContext(this.fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(NewstockGradeFragment.getOverviewSummary(this.fragment).getFirstDayLastDay()));
                            // The total label is built as an opening parenthesis, the localized
                            // prefix, the count, the fragment's count unit and a closing
                            // parenthesis; a total of 48 puts 48 between the prefix and the unit.
                            NewstockGradeFragment.getOverviewTotalView(this.fragment).setText("(" + NewstockGradeFragment.getGrayAllTotalContext(this.fragment).getString(R.string.gong) + NewstockGradeFragment.getOverviewSummary(this.fragment).getTotal() + NewstockGradeFragment.getCountUnit(this.fragment) + ")");
                        } else if (NewstockGradeFragment.getOverviewPeriod(this.fragment) == 2) {
                            NewstockGradeFragment.getOverviewUpView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getSixMonthGrayUp());
                            NewstockGradeFragment.getOverviewDownView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getSixMonthGrayDown());
                            NewstockGradeFragment.getOverviewFlatView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getSixMonthGrayImpartial());
                            // Six-month branch: the same formula over the six-month Gray counts,
                            // and the label below shows the same six-month total used as divisor.
                            float percent = NewstockGradeFragment.getOverviewSummary(this.fragment).getSixMonthGrayTotal() != 0 ? (float) NewstockGradeFragment.getOverviewSummary(this.fragment).getSixMonthGrayDown() / (float) NewstockGradeFragment.getOverviewSummary(this.fragment).getSixMonthGrayTotal() : 0f;
                            NewstockGradeFragment.getOverviewDownRateView(this.fragment).setText(JNumber.keepTwoDecimal(percent * 100) + "%");
                            NewstockGradeFragment.getOverviewEndDateView(this.fragment).setText(NewstockGradeFragment.getGraySixMonthEndDateContext(this.fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(NewstockGradeFragment.getOverviewSummary(this.fragment).getFirstDayLastDay()));
                            NewstockGradeFragment.getOverviewTotalView(this.fragment).setText("(" + NewstockGradeFragment.getGraySixMonthTotalContext(this.fragment).getString(R.string.gong) + NewstockGradeFragment.getOverviewSummary(this.fragment).getSixMonthGrayTotal() + NewstockGradeFragment.getCountUnit(this.fragment) + ")");
                        } else {
                            NewstockGradeFragment.getOverviewUpView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getThreeMonthGrayUp());
                            NewstockGradeFragment.getOverviewDownView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getThreeMonthGrayDown());
                            NewstockGradeFragment.getOverviewFlatView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getThreeMonthGrayImpartial());
                            // Reached for any period other than 3 or 2: three-month Gray counts
                            // divided by the three-month Gray total.
                            float percent = NewstockGradeFragment.getOverviewSummary(this.fragment).getThreeMonthGrayTotal() != 0 ? (float) NewstockGradeFragment.getOverviewSummary(this.fragment).getThreeMonthGrayDown() / (float) NewstockGradeFragment.getOverviewSummary(this.fragment).getThreeMonthGrayTotal() : 0f;
                            NewstockGradeFragment.getOverviewDownRateView(this.fragment).setText(JNumber.keepTwoDecimal(percent * 100) + "%");
                            NewstockGradeFragment.getOverviewEndDateView(this.fragment).setText(NewstockGradeFragment.getGrayThreeMonthEndDateContext(this.fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(NewstockGradeFragment.getOverviewSummary(this.fragment).getFirstDayLastDay()));
                            NewstockGradeFragment.getOverviewTotalView(this.fragment).setText("(" + NewstockGradeFragment.getGrayThreeMonthTotalContext(this.fragment).getString(R.string.gong) + NewstockGradeFragment.getOverviewSummary(this.fragment).getThreeMonthGrayTotal() + NewstockGradeFragment.getCountUnit(this.fragment) + ")");
                        }
                    } else {
                        if (NewstockGradeFragment.getOverviewPeriod(this.fragment) == 3) {
                            // First-day whole-range branch; like the Gray whole-range branch, the
                            // rate divides by getTotal.
                            NewstockGradeFragment.getOverviewUpView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getFirstDayUp());
                            NewstockGradeFragment.getOverviewDownView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getFirstDayDown());
                            NewstockGradeFragment.getOverviewFlatView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getFirstDayImpartial());
                            float percent = NewstockGradeFragment.getOverviewSummary(this.fragment).getTotal() != 0 ? (float) NewstockGradeFragment.getOverviewSummary(this.fragment).getFirstDayDown() / (float) NewstockGradeFragment.getOverviewSummary(this.fragment).getTotal() : 0f;
                            NewstockGradeFragment.getOverviewDownRateView(this.fragment).setText(JNumber.keepTwoDecimal(percent * 100) + "%");
                            NewstockGradeFragment.getOverviewEndDateView(this.fragment).setText(NewstockGradeFragment.getFirstDayAllEndDateContext(this.fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(NewstockGradeFragment.getOverviewSummary(this.fragment).getFirstDayLastDay()));
                            NewstockGradeFragment.getOverviewTotalView(this.fragment).setText("(" + NewstockGradeFragment.getFirstDayAllTotalContext(this.fragment).getString(R.string.gong) + NewstockGradeFragment.getOverviewSummary(this.fragment).getTotal() + NewstockGradeFragment.getCountUnit(this.fragment) + ")");
                        } else if (NewstockGradeFragment.getOverviewPeriod(this.fragment) == 2) {
                            NewstockGradeFragment.getOverviewUpView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getSixMonthFirstDayUp());
                            NewstockGradeFragment.getOverviewDownView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getSixMonthFirstDayDown());
                            NewstockGradeFragment.getOverviewFlatView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getSixMonthFirstDayImpartial());
                            // Six-month first-day rate divides by getSixMonthFirstDayTotal, the
                            // figure the label below also shows.
                            float percent = NewstockGradeFragment.getOverviewSummary(this.fragment).getSixMonthFirstDayTotal() != 0 ? (float) NewstockGradeFragment.getOverviewSummary(this.fragment).getSixMonthFirstDayDown() / (float) NewstockGradeFragment.getOverviewSummary(this.fragment).getSixMonthFirstDayTotal() : 0f;
                            NewstockGradeFragment.getOverviewDownRateView(this.fragment).setText(JNumber.keepTwoDecimal(percent * 100) + "%");
                            NewstockGradeFragment.getOverviewEndDateView(this.fragment).setText(NewstockGradeFragment.getFirstDaySixMonthEndDateContext(this.fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(NewstockGradeFragment.getOverviewSummary(this.fragment).getFirstDayLastDay()));
                            NewstockGradeFragment.getOverviewTotalView(this.fragment).setText("(" + NewstockGradeFragment.getFirstDaySixMonthTotalContext(this.fragment).getString(R.string.gong) + NewstockGradeFragment.getOverviewSummary(this.fragment).getSixMonthFirstDayTotal() + NewstockGradeFragment.getCountUnit(this.fragment) + ")");
                        } else {
                            NewstockGradeFragment.getOverviewUpView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getThreeMonthFirstDayUp());
                            NewstockGradeFragment.getOverviewDownView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getThreeMonthFirstDayDown());
                            NewstockGradeFragment.getOverviewFlatView(this.fragment).setText("" + NewstockGradeFragment.getOverviewSummary(this.fragment).getThreeMonthFirstDayImpartial());
                            // Reached for any period other than 3 or 2: three-month first-day
                            // counts over their own three-month total.
                            float percent = NewstockGradeFragment.getOverviewSummary(this.fragment).getThreeMonthFirstDayTotal() != 0 ? (float) NewstockGradeFragment.getOverviewSummary(this.fragment).getThreeMonthFirstDayDown() / (float) NewstockGradeFragment.getOverviewSummary(this.fragment).getThreeMonthFirstDayTotal() : 0f;
                            NewstockGradeFragment.getOverviewDownRateView(this.fragment).setText(JNumber.keepTwoDecimal(percent * 100) + "%");
                            NewstockGradeFragment.getOverviewEndDateView(this.fragment).setText(NewstockGradeFragment.getFirstDayThreeMonthEndDateContext(this.fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(NewstockGradeFragment.getOverviewSummary(this.fragment).getFirstDayLastDay()));
                            NewstockGradeFragment.getOverviewTotalView(this.fragment).setText("(" + NewstockGradeFragment.getFirstDayThreeMonthTotalContext(this.fragment).getString(R.string.gong) + NewstockGradeFragment.getOverviewSummary(this.fragment).getThreeMonthFirstDayTotal() + NewstockGradeFragment.getCountUnit(this.fragment) + ")");
                        }
                    }

                    // The period doubles as an index into the period titles, so the title changes
                    // only when the period lies between 0 and size minus 1; an out-of-range period
                    // keeps the old title text.
                    if ((NewstockGradeFragment.getOverviewPeriod(this.fragment) < NewstockGradeFragment.getPeriodTitles(this.fragment).size())
                            && (NewstockGradeFragment.getOverviewPeriod(this.fragment) > -1)) {
                        NewstockGradeFragment.getPeriodTitleView(this.fragment).setText((CharSequence) NewstockGradeFragment.getPeriodTitles(this.fragment).get(NewstockGradeFragment.getOverviewPeriod(this.fragment)));
                    }

                    // Picks the list the grid shows, with its own mapping: period 1 selects
                    // three-month items, 2 six-month items, and every other value, including 0 and
                    // 3, the whole-range items.
                    if (NewstockGradeFragment.getOverviewDisplayType(this.fragment) == 0) {
                        if (NewstockGradeFragment.getOverviewPeriod(this.fragment) == 1) {
                            NewstockGradeFragment.setOverviewItems(this.fragment, NewstockGradeFragment.getGrayThreeMonthItems(this.fragment));
                        } else if (NewstockGradeFragment.getOverviewPeriod(this.fragment) == 2) {
                            NewstockGradeFragment.setOverviewItems(this.fragment, NewstockGradeFragment.getGraySixMonthItems(this.fragment));
                        } else {
                            NewstockGradeFragment.setOverviewItems(this.fragment, NewstockGradeFragment.getGrayAllItems(this.fragment));
                        }
                    } else {
                        // Same period mapping as the Gray lists, applied to the first-day lists.
                        if (NewstockGradeFragment.getOverviewPeriod(this.fragment) == 1) {
                            NewstockGradeFragment.setOverviewItems(this.fragment, NewstockGradeFragment.getFirstDayThreeMonthItems(this.fragment));
                        } else if (NewstockGradeFragment.getOverviewPeriod(this.fragment) == 2) {
                            NewstockGradeFragment.setOverviewItems(this.fragment, NewstockGradeFragment.getFirstDaySixMonthItems(this.fragment));
                        } else {
                            NewstockGradeFragment.setOverviewItems(this.fragment, NewstockGradeFragment.getFirstDayAllItems(this.fragment));
                        }
                    }

                }

                // the number of grid rows and the list height depend on the item count
                if (NewstockGradeFragment.getOverviewItems(this.fragment).size() <= NewstockGradeFragment.getFiveRowLimit(this.fragment)) {
                    // With StaggeredGridLayoutManager.HORIZONTAL the span count is the number of
                    // rows, so a list within the five-row limit gets five rows and a 222.5dp
                    // container height, converted to pixels with the fragment's context.
                    NewstockGradeFragment.setOverviewLayoutManager(this.fragment, new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL));
                    // The container's params are cast to RelativeLayout.LayoutParams, so its
                    // parent must be a RelativeLayout; the height is changed on the existing
                    // params and set back so the container is laid out again.
                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) NewstockGradeFragment.getOverviewListContainer(this.fragment).getLayoutParams();
                    linearParams.height = DensityUtil.dip2px(NewstockGradeFragment.getFiveRowContext(this.fragment), 222.5f);
                    NewstockGradeFragment.getOverviewListContainer(this.fragment).setLayoutParams(linearParams);
                } else if (NewstockGradeFragment.getOverviewItems(this.fragment).size() <= NewstockGradeFragment.getEightRowLimit(this.fragment)) {
                    NewstockGradeFragment.setOverviewLayoutManager(this.fragment, new StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.HORIZONTAL));
                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) NewstockGradeFragment.getOverviewListContainer(this.fragment).getLayoutParams();
                    linearParams.height = DensityUtil.dip2px(NewstockGradeFragment.getEightRowContext(this.fragment), 224f);
                    NewstockGradeFragment.getOverviewListContainer(this.fragment).setLayoutParams(linearParams);
                } else {
                    NewstockGradeFragment.setOverviewLayoutManager(this.fragment, new StaggeredGridLayoutManager(12, StaggeredGridLayoutManager.HORIZONTAL));
                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) NewstockGradeFragment.getOverviewListContainer(this.fragment).getLayoutParams();
                    linearParams.height = DensityUtil.dip2px(NewstockGradeFragment.getTwelveRowContext(this.fragment), 216f);
                    NewstockGradeFragment.getOverviewListContainer(this.fragment).setLayoutParams(linearParams);
                }
                // The layout manager is stored on the fragment first and read back here, so the
                // recycler view receives the one chosen just above.
                NewstockGradeFragment.getOverviewRecyclerView(this.fragment).setLayoutManager(NewstockGradeFragment.getOverviewLayoutManager(this.fragment));
                // A new adapter is built on every code 1 message from the display type, period,
                // current items and the fragment; unlike codes 2 and 3, no adapter is reused.
                NewstockGradeFragment.setOverviewAdapter(this.fragment, new NewstockAnalyseAdapter(NewstockGradeFragment.getOverviewAdapterContext(this.fragment), NewstockGradeFragment.getOverviewDisplayType(this.fragment),
                        NewstockGradeFragment.getOverviewPeriod(this.fragment), NewstockGradeFragment.getOverviewItems(this.fragment), this.fragment));
                NewstockGradeFragment.getOverviewRecyclerView(this.fragment).setAdapter(NewstockGradeFragment.getOverviewAdapter(this.fragment));
                // Scrolls to ten positions before the adapter's item count when the item list is
                // at least that long; for example 30 items with an item count of 30 scroll to
                // position 20, bringing the end of the list into view.
                if (NewstockGradeFragment.getOverviewItems(this.fragment).size() >= NewstockGradeFragment.getOverviewAdapter(this.fragment).getItemCount()) {
                    NewstockGradeFragment.getOverviewRecyclerView(this.fragment).scrollToPosition(NewstockGradeFragment.getOverviewAdapter(this.fragment).getItemCount() - 10);
                }
                break;
            }
            case 2: {
                // Code 2 looks up the bean for the currently selected key in the first analyse
                // map; a key that is absent yields null and leaves the header texts as they were.
                NewStockAnalyseBean bean = (NewStockAnalyseBean) NewstockGradeFragment.getFirstAnalyseMap(this.fragment).get(NewstockGradeFragment.getFirstSelectedKey(this.fragment));
                if (bean != null) {

                    // Unlike the overview, both display types divide by the bean's single
                    // getTotal; type 0 shows Gray counts and any other value FirstDay counts.
                    if (NewstockGradeFragment.getFirstDisplayType(this.fragment) == 0) {
                        NewstockGradeFragment.getFirstUpView(this.fragment).setText("" + bean.getGrayUp());
                        NewstockGradeFragment.getFirstDownView(this.fragment).setText("" + bean.getGrayDown());
                        NewstockGradeFragment.getFirstFlatView(this.fragment).setText("" + bean.getGrayImpartial());
                        // For example 3 down of 12 gives 0.25 and 25 before formatting, while a
                        // total of 0 gives 0.
                        float percent = bean.getTotal() != 0 ? (float) bean.getGrayDown() / bean.getTotal() : 0f;
                        NewstockGradeFragment.getFirstDownRateView(this.fragment).setText(JNumber.keepTwoDecimal(percent * 100) + "%");
                    } else {
                        NewstockGradeFragment.getFirstUpView(this.fragment).setText("" + bean.getFirstDayUp());
                        NewstockGradeFragment.getFirstDownView(this.fragment).setText("" + bean.getFirstDayDown());
                        NewstockGradeFragment.getFirstFlatView(this.fragment).setText("" + bean.getFirstDayImpartial());
                        float percent = bean.getTotal() != 0 ? (float) bean.getFirstDayDown() / bean.getTotal() : 0f;
                        NewstockGradeFragment.getFirstDownRateView(this.fragment).setText(JNumber.keepTwoDecimal(percent * 100) + "%");
                    }
                    // Here the end date comes from the bean's own getEndDate rather than from a
                    // summary field.
                    NewstockGradeFragment.getFirstEndDateView(this.fragment).setText(NewstockGradeFragment.getFirstEndDateContext(this.fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(bean.getEndDate()));
                    NewstockGradeFragment.getFirstTotalView(this.fragment).setText("(" + NewstockGradeFragment.getFirstTotalContext(this.fragment).getString(R.string.gong) + bean.getTotal() + NewstockGradeFragment.getCountUnit(this.fragment) + ")");
                }

                // On first use the adapter is created over the fragment's first item list with a
                // GradeHeaderUpdaterFirst bound to this handler; that list is not refilled from
                // the map in this branch, so it shows whatever the fragment put in it beforehand.
                if (NewstockGradeFragment.getFirstAdapter(this.fragment) == null) {
                    NewstockGradeFragment.setFirstAdapter(this.fragment, new NewstockAnalyseAdapter(NewstockGradeFragment.getFirstAdapterContext(this.fragment),
                            NewstockGradeFragment.getFirstDisplayType(this.fragment), NewstockGradeFragment.getFirstItems(this.fragment), new GradeHeaderUpdaterFirst(this)));
                    NewstockGradeFragment.getFirstRecyclerView(this.fragment).setAdapter(NewstockGradeFragment.getFirstAdapter(this.fragment));
                    // The initial scroll to ten before the item count happens only when the list
                    // has reached the adapter's page start index; otherwise the list keeps its
                    // default position.
                    if (NewstockGradeFragment.getFirstItems(this.fragment).size() >= NewstockGradeFragment.getFirstAdapter(this.fragment).getPageStartIndex()) {
                        NewstockGradeFragment.getFirstRecyclerView(this.fragment).scrollToPosition(NewstockGradeFragment.getFirstAdapter(this.fragment).getItemCount() - 10);
                    }
                } else {
                    // Later messages empty the same item list and refill it from the selected
                    // bean's data, so a key missing from the map leaves the list empty.
                    NewstockGradeFragment.getFirstItems(this.fragment).clear();
                    if (NewstockGradeFragment.getFirstAnalyseMap(this.fragment).containsKey(NewstockGradeFragment.getFirstSelectedKey(this.fragment))) {
                        NewstockGradeFragment.getFirstItems(this.fragment).addAll(((NewStockAnalyseBean) NewstockGradeFragment.getFirstAnalyseMap(this.fragment).get(NewstockGradeFragment.getFirstSelectedKey(this.fragment))).getData());
                    }

                    // The key selector may be null; when present it is told the selected key so
                    // its state matches the list being loaded.
                    if (NewstockGradeFragment.getFirstKeySelector(this.fragment) != null) {
                        NewstockGradeFragment.getFirstKeySelector(this.fragment).select(NewstockGradeFragment.getFirstSelectedKey(this.fragment));
                    }

                    if (NewstockGradeFragment.getFirstAdapter(this.fragment) != null) {
                        // The refilled list object is handed back together with the display type
                        // the header just used.
                        NewstockGradeFragment.getFirstAdapter(this.fragment).setItems(NewstockGradeFragment.getFirstItems(this.fragment));
                        NewstockGradeFragment.getFirstAdapter(this.fragment).setDisplayType(NewstockGradeFragment.getFirstDisplayType(this.fragment));

                        // Lists at or past the page start index scroll to ten before the item
                        // count, e.g. a count of 25 gives position 15; shorter lists go back to
                        // position 0 so they start at their beginning.
                        if (NewstockGradeFragment.getFirstItems(this.fragment).size() >= NewstockGradeFragment.getFirstAdapter(this.fragment).getPageStartIndex()) {
                            NewstockGradeFragment.getFirstRecyclerView(this.fragment).scrollToPosition(NewstockGradeFragment.getFirstAdapter(this.fragment).getItemCount() - 10);
                        } else {
                            NewstockGradeFragment.getFirstRecyclerView(this.fragment).scrollToPosition(0);
                        }
                    }
                }
                break;
            }
            // Code 3 repeats code 2 step for step against the second analyse map, selected key,
            // display type, views, item list, selector and adapter, so the two lists refresh
            // independently.
            case 3: {
                // A key absent from the second map yields null here and leaves the second header
                // unchanged.
                NewStockAnalyseBean bean = (NewStockAnalyseBean) NewstockGradeFragment.getSecondAnalyseMap(this.fragment).get(NewstockGradeFragment.getSecondSelectedKey(this.fragment));
                if (bean != null) {

                    if (NewstockGradeFragment.getSecondDisplayType(this.fragment) == 0) {
                        NewstockGradeFragment.getSecondUpView(this.fragment).setText("" + bean.getGrayUp());
                        NewstockGradeFragment.getSecondDownView(this.fragment).setText("" + bean.getGrayDown());
                        NewstockGradeFragment.getSecondFlatView(this.fragment).setText("" + bean.getGrayImpartial());
                        float percent = bean.getTotal() != 0 ? (float) bean.getGrayDown() / bean.getTotal() : 0f;
                        NewstockGradeFragment.getSecondDownRateView(this.fragment).setText(JNumber.keepTwoDecimal(percent * 100) + "%");
                    } else {
                        NewstockGradeFragment.getSecondUpView(this.fragment).setText("" + bean.getFirstDayUp());
                        NewstockGradeFragment.getSecondDownView(this.fragment).setText("" + bean.getFirstDayDown());
                        NewstockGradeFragment.getSecondFlatView(this.fragment).setText("" + bean.getFirstDayImpartial());
                        float percent = bean.getTotal() != 0 ? (float) bean.getFirstDayDown() / bean.getTotal() : 0f;
                        NewstockGradeFragment.getSecondDownRateView(this.fragment).setText(JNumber.keepTwoDecimal(percent * 100) + "%");
                    }
                    NewstockGradeFragment.getSecondEndDateView(this.fragment).setText(NewstockGradeFragment.getSecondEndDateContext(this.fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(bean.getEndDate()));
                    NewstockGradeFragment.getSecondTotalView(this.fragment).setText("(" + NewstockGradeFragment.getSecondTotalContext(this.fragment).getString(R.string.gong) + bean.getTotal() + NewstockGradeFragment.getCountUnit(this.fragment) + ")");
                }

                if (NewstockGradeFragment.getSecondAdapter(this.fragment) == null) {
                    // The second adapter gets a GradeHeaderUpdaterSecond bound to this handler,
                    // the counterpart of the first list's updater.
                    NewstockGradeFragment.setSecondAdapter(this.fragment, new NewstockAnalyseAdapter(NewstockGradeFragment.getSecondAdapterContext(this.fragment),
                            NewstockGradeFragment.getSecondDisplayType(this.fragment), NewstockGradeFragment.getSecondItems(this.fragment), new GradeHeaderUpdaterSecond(this)));
                    NewstockGradeFragment.getSecondRecyclerView(this.fragment).setAdapter(NewstockGradeFragment.getSecondAdapter(this.fragment));
                    if (NewstockGradeFragment.getSecondItems(this.fragment).size() >= NewstockGradeFragment.getSecondAdapter(this.fragment).getPageStartIndex()) {
                        NewstockGradeFragment.getSecondRecyclerView(this.fragment).scrollToPosition(NewstockGradeFragment.getSecondAdapter(this.fragment).getItemCount() - 10);
                    }
                } else {
                    // As with the first list, a selected key missing from the second map leaves
                    // the item list empty after this clear.
                    NewstockGradeFragment.getSecondItems(this.fragment).clear();
                    if (NewstockGradeFragment.getSecondAnalyseMap(this.fragment).containsKey(NewstockGradeFragment.getSecondSelectedKey(this.fragment))) {
                        NewstockGradeFragment.getSecondItems(this.fragment).addAll(((NewStockAnalyseBean) NewstockGradeFragment.getSecondAnalyseMap(this.fragment).get(NewstockGradeFragment.getSecondSelectedKey(this.fragment))).getData());
                    }

                    if (NewstockGradeFragment.getSecondKeySelector(this.fragment) != null) {
                        NewstockGradeFragment.getSecondKeySelector(this.fragment).select(NewstockGradeFragment.getSecondSelectedKey(this.fragment));
                    }

                    if (NewstockGradeFragment.getSecondAdapter(this.fragment) != null) {
                        NewstockGradeFragment.getSecondAdapter(this.fragment).setItems(NewstockGradeFragment.getSecondItems(this.fragment));
                        NewstockGradeFragment.getSecondAdapter(this.fragment).setDisplayType(NewstockGradeFragment.getSecondDisplayType(this.fragment));

                        // Same scroll rule as the first list: at or past the page start index go
                        // to ten before the item count, otherwise back to position 0.
                        if (NewstockGradeFragment.getSecondItems(this.fragment).size() >= NewstockGradeFragment.getSecondAdapter(this.fragment).getPageStartIndex()) {
                            NewstockGradeFragment.getSecondRecyclerView(this.fragment).scrollToPosition(NewstockGradeFragment.getSecondAdapter(this.fragment).getItemCount() - 10);
                        } else {
                            NewstockGradeFragment.getSecondRecyclerView(this.fragment).scrollToPosition(0);
                        }
                    }
                }
                break;
            }
            // Unknown codes are dropped without error.
            default:
                break;
        }
    }

}
