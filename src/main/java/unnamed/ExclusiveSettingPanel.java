/*
 * Builds a dialog page of twelve toggleable stock chips, all preselected, and on confirm adds the
 * still-selected codes to the watch list. Each chip's Boolean tag holds its selection state, and
 * selectableViews and stockCodes are matched by index. After confirming, the panel either swaps
 * its own view for a trade intro view inside the same parent or dismisses the dialog. Both intro
 * buttons record the choice in the static tradeChosen, dismiss the dialog and post a
 * NewInstallDialogEvent.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.event.NewInstallDialogEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.watchlist.WatchListRouterUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.view.dialog.RegistrationAwardDialog;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExclusiveSettingPanel implements View.OnClickListener {
    public TextView h1Text;
    public TextView h2Text;
    public TextView h3Text;
    public TextView h4Text;
    public TextView a1Text;
    public TextView a2Text;
    public TextView a3Text;
    public TextView a4Text;
    public TextView u1Text;
    public TextView u2Text;
    public TextView u3Text;
    public TextView u4Text;
    public TextView exclusiveText;
    public View haveLookView;
    public View toTradeView;
    public LayoutInflater inflater;
    public View rootView;
    public View introView;
    public Context context;
    public RegistrationAwardDialog dialog;
    /**
     * Because this field is static, the last intro choice (true for trade, false for have-look)
     * outlives the panel and is shared by all instances.
     */
    public static boolean tradeChosen;
    /**
     * Supplies resetTitle for the trade step, and is set to null once the dialog is dismissed.
     */
    public ExclusiveSettingDialog callback;
    // Stock codes in the same order as the views in selectableViews.
    public List stockCodes = Arrays.asList(new String[]{"E00700", "E00388", "E00005", "E00941", "NAAPL", "NGOOG", "NFB", "NAMZN", "B600030", "A000002", "A002024", "B601857"});
    /**
     * Filled in initViews in h, u, a order, so position i pairs with stockCodes entry i. For
     * example, index 4 (u1Text) maps to the fifth code.
     */
    public ArrayList selectableViews = new ArrayList();


    public ExclusiveSettingPanel(LayoutInflater inflater, Context context, RegistrationAwardDialog dialog, ExclusiveSettingDialog callback) {
        this.inflater = inflater;
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
        initViews();
    }


    /**
     * When addSelectStock is false, the watch-list update is skipped, but the flow still moves on
     * to the trade step or to dismissal.
     */
    public void confirmSelection(boolean addSelectStock) {
        if (addSelectStock) {
            ArrayList<String> selectedStockCodes = new ArrayList<>();

            int index = 0;
            while (index < selectableViews.size()) {
                TextView view = (TextView) selectableViews.get(index);
                // Tags are always set to a Boolean in initViews and toggleStock, so this unboxing
                // cast holds. A view without a tag would throw here.
                boolean selected = (Boolean) view.getTag();
                if (selected) {
                    selectedStockCodes.add((String) stockCodes.get(index));
                }
                index++;
            }

            // With nothing selected, no request is sent.
            if (!selectedStockCodes.isEmpty()) {
                ArrayList<StockInList> stockList = new ArrayList<StockInList>();
                for (int i = 0; i < selectedStockCodes.size(); i++) {
                    StockInList stockInList = new StockInList();
                    stockInList.m_code = selectedStockCodes.get(i);
                    stockList.add(stockInList);
                }

                // The request does not block. Both callbacks only log, and the code below runs
                // without waiting for the result.
                WatchListRouterUtils.INSTANCE.modifyMyStocksPost("a", stockList, "", new ArrayList<>(),
                        new SuccessCallBack() {
                            @Override
                            public void success(Response response) {
                                LogUtils.d("mytag success add stock");
                            }
                        }, new FailedCallBack() {
                            @Override
                            public void failed(Response response) {
                                LogUtils.d("mytag fail add stock");
                            }
                        });
            }

        }


        // Either the trade step replaces this page in place, or the dialog closes here and the
        // callback reference is dropped.
        if (VersionBConfig.isNeedTrade()) {
            showTradeStep();
        } else {
            dialog.dismiss();
            callback = null;
        }

    }

    public final void initViews() {

        rootView = inflater.inflate(R.layout.exclusive_setting_layout2, null);
        h1Text = (TextView) rootView.findViewById(R.id.market_h_tv_1);

        h2Text = (TextView) rootView.findViewById(R.id.market_h_tv_2);
        h3Text = (TextView) rootView.findViewById(R.id.market_h_tv_3);
        h4Text = (TextView) rootView.findViewById(R.id.market_h_tv_4);


        a1Text = (TextView) rootView.findViewById(R.id.market_a_tv_1);
        a2Text = (TextView) rootView.findViewById(R.id.market_a_tv_2);
        a3Text = (TextView) rootView.findViewById(R.id.market_a_tv_3);
        a4Text = (TextView) rootView.findViewById(R.id.market_a_tv_4);

        u1Text = (TextView) rootView.findViewById(R.id.market_u_tv_1);
        u2Text = (TextView) rootView.findViewById(R.id.market_u_tv_2);
        u3Text = (TextView) rootView.findViewById(R.id.market_u_tv_3);
        u4Text = (TextView) rootView.findViewById(R.id.market_u_tv_4);
        exclusiveText = (TextView) rootView.findViewById(R.id.market_exclusive2_tv_text);
        // The confirm text shares this click listener, and onClick routes each click by view id.
        exclusiveText.setOnClickListener(this);
        h1Text.setOnClickListener(this);
        h1Text.setTag(true);
        selectableViews.add(h1Text);

        h2Text.setOnClickListener(this);
        h2Text.setTag(true);
        selectableViews.add(h2Text);

        h3Text.setOnClickListener(this);
        h3Text.setTag(true);
        selectableViews.add(h3Text);

        h4Text.setOnClickListener(this);
        h4Text.setTag(true);
        selectableViews.add(h4Text);

        u1Text.setOnClickListener(this);
        u1Text.setTag(true);
        selectableViews.add(u1Text);

        u2Text.setOnClickListener(this);
        u2Text.setTag(true);
        selectableViews.add(u2Text);

        u3Text.setOnClickListener(this);
        u3Text.setTag(true);
        selectableViews.add(u3Text);
        u4Text.setOnClickListener(this);
        u4Text.setTag(true);
        selectableViews.add(u4Text);
        a1Text.setOnClickListener(this);
        a1Text.setTag(true);
        selectableViews.add(a1Text);
        a2Text.setOnClickListener(this);
        a2Text.setTag(true);
        selectableViews.add(a2Text);
        a3Text.setOnClickListener(this);
        a3Text.setTag(true);
        selectableViews.add(a3Text);
        a4Text.setOnClickListener(this);
        a4Text.setTag(true);
        selectableViews.add(a4Text);
        // Every chip starts selected, so the selected drawable and white text are applied to all
        // twelve.
        Iterator selectableIter = selectableViews.iterator();
        while (selectableIter.hasNext()) {
            TextView view = (TextView) selectableIter.next();
            view.setBackgroundResource(R.drawable.market_stock_slect_bg);
            view.setTextColor(context.getResources().getColor(R.color.jyb_base_white));
        }
    }

    public final void initTradeView() {
        introView = inflater.inflate(R.layout.exclusive_setting_layout3, null);
        // Passes BaseConfig.isNeedSettingGrayIntroduction to CommViewUtils.setWindosGray for the
        // intro view.
        CommViewUtils.setWindosGray(introView, BaseConfig.isNeedSettingGrayIntroduction);
        haveLookView = introView.findViewById(R.id.market_tv_havelook);
        toTradeView = introView.findViewById(R.id.market_tv_totrade);
        haveLookView.setOnClickListener(this);
        toTradeView.setOnClickListener(this);
    }


    /**
     * Flips the Boolean tag and swaps the background and text color to match. A true tag becomes
     * false with the unselected look, and a false tag becomes true with the selected look.
     */
    public final void toggleStock(TextView view) {
        if ((Boolean) view.getTag()) {
            view.setTag(false);
            view.setBackgroundResource(R.drawable.market_exclusive_havelook);
            view.setTextColor(context.getResources().getColor(R.color.night_base_text_color_666));

        } else {
            view.setTag(true);
            view.setBackgroundResource(R.drawable.market_stock_slect_bg);
            view.setTextColor(context.getResources().getColor(R.color.jyb_base_white));
        }

    }

    /**
     * rootView must already be attached to a RelativeLayout, or the cast or the parent calls below
     * throw.
     */
    public final void showTradeStep() {


        callback.resetTitle();
        RelativeLayout parentLayout = (RelativeLayout) rootView.getParent();
        // The layout params are read before removeView, so the intro view can be added with the
        // same params and take the old slot.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        initTradeView();
        parentLayout.removeView(rootView);


        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) parentLayout.getLayoutParams();
        // The parent's height is set to 220 dp converted to pixels for this device, and the parent
        // gets the step background.
        layoutParams1.height = (int) DensityUtil.dp2px(context, 220f);
        parentLayout.setBackground(context.getResources().getDrawable(R.drawable.exlusive_step3_bg));
        parentLayout.addView(introView, layoutParams);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.market_u_tv_1) {
            toggleStock(u1Text);
        } else if (id == R.id.market_u_tv_2) {
            toggleStock(u2Text);
        } else if (id == R.id.market_u_tv_3) {
            toggleStock(u3Text);
        } else if (id == R.id.market_u_tv_4) {
            toggleStock(u4Text);
        } else if (id == R.id.market_a_tv_1) {
            toggleStock(a1Text);
        } else if (id == R.id.market_a_tv_2) {
            toggleStock(a2Text);
        } else if (id == R.id.market_a_tv_3) {
            toggleStock(a3Text);
        } else if (id == R.id.market_a_tv_4) {
            toggleStock(a4Text);
        } else if (id == R.id.market_h_tv_1) {
            toggleStock(h1Text);
        } else if (id == R.id.market_h_tv_2) {
            toggleStock(h2Text);
        } else if (id == R.id.market_h_tv_3) {
            toggleStock(h3Text);
        } else if (id == R.id.market_h_tv_4) {
            toggleStock(h4Text);
        } else if (id == R.id.market_exclusive2_tv_text) {
            confirmSelection(true);
        } else if (id == R.id.market_tv_havelook) {
            tradeChosen = false;
            dialog.dismiss();
            callback = null;
            EventBus.getDefault().post(new NewInstallDialogEvent());
        } else if (id == R.id.market_tv_totrade) {
            tradeChosen = true;
            dialog.dismiss();
            callback = null;
            EventBus.getDefault().post(new NewInstallDialogEvent());
        }


    }
}
