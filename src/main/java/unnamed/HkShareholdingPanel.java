/*
 * Drives the shareholding panel for one stock, with up to three market tabs: HK on button i, HKHU
 * on button g and HKSHEN on button h. The constructor binds the layout and runs initViews and then
 * applySkin. initViews inflates a chart view for every market, creates a StockAnalysisTabPanel
 * only for markets NorthSouthService reports for the stock, picks the default tab and wires the
 * radio group. bindModel stores the model and requests net-flow data for the default market; later
 * tab switches request their own market type. Results come back through dispatchNetFlowData.
 * ShareClickListener and ShareImageTask read this panel's binding, context and controllers through
 * the static accessors to build a share image.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.service.market.response.GetStockAnalysisShareholding;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.FragmentStockAnalysisGanggutongBinding;
import com.ixnelia.quotes.stock.bean.NetFlowMoneyListBean;
import com.ixnelia.quotes.stock.mvvm.HKAnalysisModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 持股分析面板：按市场类型（HK / HKHU / HKSHEN）切换图表，并支持截图分享。
 */
public class HkShareholdingPanel {

    public View rootView;
    /**
     * Inflated from the stubs in b, c and d on every initViews call, whether or not the market is
     * available, so the radio listener and visibility code can always reference them.
     */
    public View hkView, hkHuView, shenView;
    public HKAnalysisModel model;
    public Context context;
    public String stockCode;
    public FragmentStockAnalysisGanggutongBinding binding;
    /**
     * Each controller stays null unless its market is available for stockCode, so any code
     * touching them outside the tab listener checks for null first.
     */
    public StockAnalysisTabPanel hkController, hkHuController, hkShenController;
    /**当前股票可用的市场类型*/
    public List selectedTypes = new ArrayList();

    /**
     * binding must exist before initViews and applySkin, which both use its buttons. The night
     * flag set here comes from BaseConfig.IS_NIGHT_SKIN, while applySkin and initViews read
     * MarketTabConfig.isNightSkin.
     */
    public HkShareholdingPanel(Context context, View rootView, String stockCode) {
        this.context = context;
        this.rootView = rootView;
        this.stockCode = stockCode;
        // Binds to an already inflated rootView, so the layout must contain the binding's views; a
        // failed bind leaves binding null, and initViews and applySkin then fail on it.
        binding = (FragmentStockAnalysisGanggutongBinding) DataBindingUtil.bind(rootView);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        initViews();
        applySkin();
    }

    /**
     * Static accessors let ShareImageTask reach this panel's fields through the listener's outer
     * reference.
     */
    public static StockAnalysisTabPanel getHkController(HkShareholdingPanel panel) {
        return panel.hkController;
    }

    public static StockAnalysisTabPanel getHkHuController(HkShareholdingPanel panel) {
        return panel.hkHuController;
    }

    public static FragmentStockAnalysisGanggutongBinding getBinding(HkShareholdingPanel panel) {
        return panel.binding;
    }

    public static Context getContext(HkShareholdingPanel panel) {
        return panel.context;
    }

    public static StockAnalysisTabPanel getHkShenController(HkShareholdingPanel panel) {
        return panel.hkShenController;
    }

    /**
     * 根据日间/夜间皮肤设置切换按钮的背景与文字颜色
     */
    public final void applySkin() {
        // The night branch sets night backgrounds and a night text ColorStateList on all three
        // buttons; the day branch sets only the day backgrounds and leaves text colours as they
        // are.
        if (MarketTabConfig.isNightSkin) {
            binding.g.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            binding.h.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            binding.i.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);

            ColorStateList csl = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color_night);

            binding.i.setTextColor(csl);
            binding.g.setTextColor(csl);
            binding.h.setTextColor(csl);
        } else {
            binding.i.setBackgroundResource(R.drawable.arkclloement_radio_bg);
            binding.g.setBackgroundResource(R.drawable.arkclloement_radio_bg);
            binding.h.setBackgroundResource(R.drawable.arkclloement_radio_bg);
        }
    }

    public final void initViews() {
        // Inflates the HK chart container and applies the skin background before deciding whether
        // it is shown.
        hkView = binding.b.getViewStub().inflate();
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(hkView, MarketTabConfig.isNightSkin);
        VersionConfigUtils.setShareNeedVisibility(binding.f);
        // Each market block below follows the same pattern: if available, create the controller,
        // request shareholding with 20, show and check the button, bold it, and append the type to
        // selectedTypes; otherwise hide both the button and the view.
        if (NorthSouthService.getInstance().containsType1(stockCode)) {
            hkController = new StockAnalysisTabPanel(context, hkView, GetStockAnalysisShareholding.HK, stockCode);
            hkController.requestShareholding(stockCode, GetStockAnalysisShareholding.HK, 20);
            binding.i.setVisibility(View.VISIBLE);
            hkView.setVisibility(View.VISIBLE);
            // Checking a later market's button unchecks this one through the RadioGroup, so after
            // the three blocks the last available market is checked until the default-tab step
            // below adjusts it.
            binding.i.setChecked(true);
            binding.i.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            selectedTypes.add(GetStockAnalysisShareholding.HK);
        } else {
            binding.i.setVisibility(View.GONE);
            hkView.setVisibility(View.GONE);
        }

        hkHuView = binding.c.getViewStub().inflate();
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(hkHuView, MarketTabConfig.isNightSkin);
        if (NorthSouthService.getInstance().containsType456(stockCode)) {
            hkHuController = new StockAnalysisTabPanel(context, hkHuView, GetStockAnalysisShareholding.HKHU, stockCode);
            hkHuController.requestShareholding(stockCode, GetStockAnalysisShareholding.HKHU, 20);
            binding.g.setVisibility(View.VISIBLE);
            hkHuView.setVisibility(View.VISIBLE);
            binding.g.setChecked(true);
            binding.g.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            selectedTypes.add(GetStockAnalysisShareholding.HKHU);
        } else {
            binding.g.setVisibility(View.GONE);
            hkHuView.setVisibility(View.GONE);
        }

        //深股通
        shenView = binding.d.getViewStub().inflate();
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(shenView, MarketTabConfig.isNightSkin);
        if (NorthSouthService.getInstance().containsType3(stockCode)) {
            hkShenController = new StockAnalysisTabPanel(context, shenView, GetStockAnalysisShareholding.HKSHEN, stockCode);
            hkShenController.requestShareholding(stockCode, GetStockAnalysisShareholding.HKSHEN, 20);
            binding.h.setVisibility(View.VISIBLE);
            shenView.setVisibility(View.VISIBLE);
            binding.h.setChecked(true);
            binding.h.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            selectedTypes.add(GetStockAnalysisShareholding.HKSHEN);
        } else {
            binding.h.setVisibility(View.GONE);
            shenView.setVisibility(View.GONE);
        }
        // Sets the default tab after the three checks: whenever HK is available HK is shown, and with
        // HKHU plus HKSHEN, HKHU is shown. Other combinations keep the state set above.
        if (NorthSouthService.getInstance().containsType1(stockCode)) {
            //有第一个时默认显示第一个，其他隐藏
            hkHuView.setVisibility(View.GONE);
            shenView.setVisibility(View.GONE);
            binding.i.setChecked(true);
            binding.i.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.g.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.h.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (NorthSouthService.getInstance().containsType456(stockCode) && NorthSouthService.getInstance().containsType3(stockCode)) {
            shenView.setVisibility(View.GONE);
            binding.g.setChecked(true);
            binding.g.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.h.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // By this point selectedTypes holds the available types in HK, HKHU, HKSHEN order, and
        // each created controller receives it.
        if (hkController != null) {
            hkController.setRecordList(selectedTypes);
        }
        if (hkHuController != null) {
            hkHuController.setRecordList(selectedTypes);
        }
        if (hkShenController != null) {
            hkShenController.setRecordList(selectedTypes);
        }
        // Button e opens the north/south note page.
        binding.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseRouteConfig.gotoWebNorthSouthNote();
            }
        });
        // Button f, whose visibility VersionConfigUtils set above, starts the share-image flow.
        binding.f.setOnClickListener(new ShareClickListener(this));

        // Attached after all setChecked calls above, so the initial selection fires no
        // refreshChart or net-flow request. Button g maps to net-flow type 2, h to 3 and i to 1,
        // the same numbering used by bindModel and dispatchNetFlowData.
        binding.a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == binding.g.getId()) {
                    hkView.setVisibility(View.GONE);
                    shenView.setVisibility(View.GONE);
                    hkHuView.setVisibility(View.VISIBLE);
                    binding.i.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.g.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.h.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    hkHuController.refreshChart();
                    requestNetFlowType(2);
                } else if (i == binding.h.getId()) {
                    hkView.setVisibility(View.GONE);
                    shenView.setVisibility(View.VISIBLE);
                    hkHuView.setVisibility(View.GONE);
                    binding.i.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.g.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.h.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    requestNetFlowType(3);
                    hkShenController.refreshChart();
                } else if (i == binding.i.getId()) {
                    hkView.setVisibility(View.VISIBLE);
                    shenView.setVisibility(View.GONE);
                    hkHuView.setVisibility(View.GONE);
                    binding.i.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.g.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.h.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    requestNetFlowType(1);
                    hkController.refreshChart();
                }
            }
        });
    }

    /**
     * 请求指定市场类型的资金流数据
     */
    public final void requestNetFlowType(int type) {
        // Nothing is requested until bindModel has stored a model, so tab switches before that
        // only change visibility and fonts.
        if (model != null)
            this.model.getNetFlowMoneyList(stockCode, type);
    }

    /**
     * Stores the model and requests net flow for the same market initViews shows by default. HK
     * gives type 1; otherwise HKHU gives 2; otherwise HKSHEN gives 3. For example, a stock with
     * HKHU and HKSHEN requests type 2. A stock with none of the three still requests type 1.
     */
    public void bindModel(HKAnalysisModel model) {
        this.model = model;
        int type = 1;
        if (!NorthSouthService.getInstance().containsType1(stockCode)) {
            if (NorthSouthService.getInstance().containsType456(stockCode)) {
                type = 2;
            } else if (NorthSouthService.getInstance().containsType3(stockCode)) {
                type = 3;
            }
        }
        this.model.getNetFlowMoneyList(stockCode, type);
    }

    /**
     * 按市场类型把资金流数据分发给对应的图表
     */
    public void dispatchNetFlowData(NetFlowMoneyListBean.Data data) {
        // Routes data by its market type: 1 to HK, 2 to HKHU, 3 to HKSHEN. Any other type, or a
        // market whose controller was never created, is dropped without notice.
        switch (data.getMarketType()) {
            case 1:
                if (hkController != null) {
                    hkController.notifyNetFlowData(data);
                }
                break;
            case 2:
                if (hkHuController != null) {
                    hkHuController.notifyNetFlowData(data);
                }
                break;
            case 3:
                if (hkShenController != null) {
                    hkShenController.notifyNetFlowData(data);
                }
                break;
        }
    }
}
