/*
 * Fills a one-line info bar on a stock quote page from a ResponseReportAndOL report and opens an
 * explanation dialog when the bar is tapped. bindViews must run first, since it looks up the views
 * that bindReport, showBaseOnly, showAllFields and applyNightSkin use. bindReport shows only the
 * first available item in a fixed order: VCM, POS, CAS, IPEV, the zbdm code, then the shc_msg and
 * m_freeText messages. The tap listener reads the report field at tap time and hands it to
 * showExplainDialog, which fills the dialog through bindDialogContent with every item present, not
 * just the first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.stockdata.CASInfo;
import com.evdevan.comm.service.reportService.stockdata.IPEVInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.POSInfo;
import com.evdevan.comm.service.reportService.stockdata.VCMInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockCodeUtil;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.view.CleanCacheDialog;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.ixnelia.quotes.R;

import java.util.ArrayList;

public class VcmInfoPanel {
    /**
     * bindReport and bindDialogContent take their strings from this context, and the zbdm tap
     * starts the detail page with it.
     */
    public Context context;
    public ConstraintLayout baseLayout;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public TextView leftTitle;
    public TextView leftValue;
    public TextView rightTitle;
    public TextView rightValue;
    public ImageView deleteIcon;
    public ImageView deleteIconSecond;
    public View dividerTop;
    public View divider;
    /**
     * Holds the dialog from the most recent tap, or null when that tap found no report.
     */
    public CleanCacheDialog explainDialog;
    public OnVcmCloseListener onVcmCloseListener;

    /**
     * Set by bindReport and read by the tap listeners when tapped, so a tap explains the latest
     * bound report.
     */
    public ResponseReportAndOL report;
    public ArrayList items = new ArrayList();
    public final ChangeSkinUtils skinUtils;

    public VcmInfoPanel(Context context) {
        this.context = context;
        skinUtils = ChangeSkinUtils.getInstance();
    }

    /**
     * Looks up the bar's views in the given view; if an id is missing there, the lookup yields
     * null and the listener and skin calls below fail.
     */
    public void bindViews(View view) {
        dividerTop = view.findViewById(R.id.item_divier_top);
        divider = view.findViewById(R.id.item_divier);
        deleteIcon = (ImageView) view.findViewById(R.id.vcm_delete_iv);
        baseLayout = (ConstraintLayout) view.findViewById(R.id.vcm_base_bg);
        leftLayout = (LinearLayout) view.findViewById(R.id.left);
        rightLayout = (LinearLayout) view.findViewById(R.id.right);
        leftTitle = (TextView) view.findViewById(R.id.market_left_title);
        leftValue = (TextView) view.findViewById(R.id.market_left_value);
        rightTitle = (TextView) view.findViewById(R.id.market_right_title);
        rightValue = (TextView) view.findViewById(R.id.market_right_value);
        deleteIconSecond = (ImageView) view.findViewById(R.id.vcm_delete_iv);
        // Before the first bindReport the report field is null, so a tap here opens no dialog.
        baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                explainDialog = showExplainDialog(v.getContext(), report);
            }
        });
        applyNightSkin();

        if (BaseConfig.isEn()) {
            leftTitle.setTextSize(11);
            leftValue.setTextSize(11);
            rightTitle.setTextSize(11);
            rightValue.setTextSize(11);
        }
    }

    /**
     * Expects bindViews to have run and a non-null report; the four info getters are called on the
     * report before any check.
     */
    public void bindReport(ResponseReportAndOL report) {
        this.report = report;
        VCMInfo vcmInfo = report.getVcmInfo();
        CASInfo casInfo = report.getCasInfo();
        POSInfo posInfo = report.getPosInfo();
        IPEVInfo ipevInfo = report.getIpevInfo();
        // Hidden first so a report with none of the items below leaves the bar hidden instead of
        // showing the previous report's text.
        baseLayout.setVisibility(View.GONE);
        // Reset on every bind, which undoes the zbdm listener a previous report may have
        // installed.
        baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                explainDialog = showExplainDialog(v.getContext(), VcmInfoPanel.this.report);
            }
        });
        // Branches run in priority order and only the first item with a non-empty price or text is
        // shown; a report with both VCM and CAS data shows only VCM here, though the dialog shows
        // both.
        if (vcmInfo != null && !TextUtils.isEmpty(vcmInfo.price)) {
            leftTitle.setText(context.getResources().getString(R.string.shi_chang_can_kao_jia));
            rightTitle.setText(context.getResources().getString(R.string.shi_diao_qu_jian));
            leftValue.setText(vcmInfo.price);
            // The range is shown as lower/upper, so lower 9.5 and upper 10.5 give "9.5/10.5".
            rightValue.setText(vcmInfo.lower + "/" + vcmInfo.upper);
            // Needed even on a fresh bind of this reused panel, because an earlier showBaseOnly or
            // message branch may have hidden the right half.
            showAllFields();
        } else if (posInfo != null && !TextUtils.isEmpty(posInfo.price)) {
            leftTitle.setText(context.getResources().getString(R.string.pos_jia_ge_fan_wei));
            rightTitle.setText(context.getResources().getString(R.string.pos_can_kao_jia));
            // POS and CAS put the range "lower-upper" on the left and the price on the right, the
            // reverse of the VCM order.
            leftValue.setText(posInfo.lower + "-" + posInfo.upper);
            rightValue.setText(posInfo.price);
            showAllFields();
        } else if (casInfo != null && !TextUtils.isEmpty(casInfo.price)) {
            leftTitle.setText(context.getResources().getString(R.string.cas_jia_ge_fan_wei));
            rightTitle.setText(context.getResources().getString(R.string.cas_can_kao_jia));
            leftValue.setText(casInfo.lower + "-" + casInfo.upper);
            rightValue.setText(casInfo.price);
            showAllFields();
        } else if (ipevInfo != null && !TextUtils.isEmpty(ipevInfo.price)) {
            leftTitle.setText(context.getResources().getString(R.string.chan_kao_ping_heng_jia));
            rightTitle.setText(context.getResources().getString(R.string.chan_kao_ping_heng_liang));
            leftValue.setText(ipevInfo.price);
            // The volume is formatted with StockUtil.formatValueWithUnit, the same as the dialog's
            // IEV field.
            String rightValueTX = StockUtil.formatValueWithUnit(ipevInfo.volume);
            rightValue.setText(rightValueTX);
            showAllFields();
        } else if (report.m_report != null && !TextUtils.isEmpty(report.m_report.zbdm)) {
            // The bar shows the code without its prefix and only the left half.
            String zbdm = report.m_report.zbdm;
            leftTitle.setText(context.getResources().getString(R.string.zhuanban));
            String leftValueTX = StockUtil.getStockCodeNoPrefix(zbdm);
            leftValue.setText(leftValueTX);
            leftValue.setVisibility(View.VISIBLE);
            showBaseOnly();
            // Replaces the explain-dialog listener until the next bind: a tap opens the transfer
            // stock's detail page instead.
            baseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail page gets the code without its suffix, and the item type is
                    // derived from that code by StockCodeUtil.marketCodeToPrefix.
                    ItemBaseInfo item = new ItemBaseInfo();
                    item.m_itemcode = StockUtil.getStockCodeNoSuffix(zbdm);
                    item.m_type = StockCodeUtil.marketCodeToPrefix(item.m_itemcode);
                    MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, item);
                }
            });
        } else if (report.m_report != null && !TextUtils.isEmpty(report.m_report.shc_msg)) {
            // shc_msg is shown as the title alone, with the value hidden.
            String gongGaoText = report.m_report.shc_msg;
            leftTitle.setText(gongGaoText);
            leftValue.setVisibility(View.GONE);
            showBaseOnly();
        } else if (report.m_report != null && !TextUtils.isEmpty(report.m_report.m_freeText)) {
            String gongGaoText = report.m_report.m_freeText;
            leftTitle.setText(gongGaoText);
            leftValue.setVisibility(View.VISIBLE);
            showBaseOnly();
        }
    }

    /**
     * Hides only the right half and leaves leftTitle and leftValue visibility to the caller, which
     * is why each base-only branch sets leftValue itself.
     */
    public final void showBaseOnly() {
        baseLayout.setVisibility(View.VISIBLE);
        rightTitle.setVisibility(View.GONE);
        rightValue.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);
    }

    /**
     * Makes every bar view visible again, undoing what showBaseOnly or a message branch hid on an
     * earlier bind.
     */
    public final void showAllFields() {
        baseLayout.setVisibility(View.VISIBLE);
        leftTitle.setVisibility(View.VISIBLE);
        leftValue.setVisibility(View.VISIBLE);
        rightTitle.setVisibility(View.VISIBLE);
        rightValue.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reads MarketTabConfig.isNightSkin at call time; bindViews is the only caller shown, so the
     * skin is set once per bindViews.
     */
    public final void applyNightSkin() {
        if (MarketTabConfig.isNightSkin) {
            baseLayout.setBackgroundResource(R.drawable.nignt_skin_vcm_gray_bg);
            deleteIcon.setImageResource(R.drawable.stock_icon_vcm_more_night);
        } else {
            deleteIcon.setImageResource(R.drawable.stock_icon_vcm_more);
        }
        skinUtils.setPanKouDivider(dividerTop, MarketTabConfig.isNightSkin);
        skinUtils.setBase999666Color(leftTitle, MarketTabConfig.isNightSkin);
        skinUtils.setBase999666Color(leftValue, MarketTabConfig.isNightSkin);
        skinUtils.setBase999666Color(rightTitle, MarketTabConfig.isNightSkin);
        skinUtils.setBase999666Color(rightValue, MarketTabConfig.isNightSkin);
        skinUtils.setBaseDividerColor(divider, MarketTabConfig.isNightSkin);
    }

    /**
     * Returns null without showing anything for a null report; otherwise inflates the explain
     * layout, fills it, shows it and returns the dialog.
     */
    public CleanCacheDialog showExplainDialog(Context context, ResponseReportAndOL report) {
        if (report == null) return null;

        View contentView = View.inflate(context, R.layout.dialog_vcm_content_explain, null);
        TextView tvKnow = (TextView) contentView.findViewById(R.id.tv_know);
        final CleanCacheDialog dialog = new CleanCacheDialog(context, contentView, R.style.mydialog);
        // Full width and content height; it closes on a tap outside or on tv_know.
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        dialog.setCanceledOnTouchOutside(true);

        // Filled before show so the dialog opens with its final content.
        bindDialogContent(contentView, report);

        dialog.show();
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Unlike bindReport, writes every item that has data, not only the first, after hiding all
     * sections so only items present appear. VCM, POS and CAS share the casLayout views, so when
     * several are present the later block wins: POS and CAS together leave the CAS values on
     * screen. The report must be non-null, which showExplainDialog checks.
     */
    public final void bindDialogContent(View dialogView, ResponseReportAndOL report) {
        VCMInfo vcmInfo = report.getVcmInfo();
        CASInfo casInfo = report.getCasInfo();
        POSInfo posInfo = report.getPosInfo();
        IPEVInfo ipevInfo = report.getIpevInfo();

        ConstraintLayout casLayout = (ConstraintLayout) dialogView.findViewById(R.id.casLayout);
        ConstraintLayout ipevLayout = (ConstraintLayout) dialogView.findViewById(R.id.ipevLayout);
        ConstraintLayout gongGaoLayout = (ConstraintLayout) dialogView.findViewById(R.id.gongGaoLayout);

        TextView casTilte = (TextView) dialogView.findViewById(R.id.casTilte);
        TextView caspricetitle = (TextView) dialogView.findViewById(R.id.cas_price_tv_title);

        TextView casckjtitle= (TextView) dialogView.findViewById(R.id.cas_ckj_title);
        TextView casordtitle = (TextView) dialogView.findViewById(R.id.cas_ord_title);
        TextView casCetitle = (TextView) dialogView.findViewById(R.id.cas_ce_title);

        TextView casprice = (TextView) dialogView.findViewById(R.id.cas_price);
        TextView casckj = (TextView) dialogView.findViewById(R.id.cas_ckj);
        TextView casord = (TextView) dialogView.findViewById(R.id.cas_ord);
        TextView casce = (TextView) dialogView.findViewById(R.id.cas_ce);

        TextView gongGaoContent = (TextView) dialogView.findViewById(R.id.gongGaoContent);
        TextView yidongContent = (TextView) dialogView.findViewById(R.id.yidongContent);
        // In English all nine texts of the shared section are set to 14sp.
        if (BaseConfig.isEn()){
            casTilte.setTextSize(14);
            caspricetitle.setTextSize(14);
            casckjtitle.setTextSize(14);
            casordtitle.setTextSize(14);
            casCetitle.setTextSize(14);
            casprice.setTextSize(14);
            casckj.setTextSize(14);
            casord.setTextSize(14);
            casce.setTextSize(14);
        }

        // Hides every section so a report lacking an item leaves its section hidden in this
        // freshly inflated view.
        yidongContent.setVisibility(View.GONE);
        gongGaoContent.setVisibility(View.GONE);
        gongGaoLayout.setVisibility(View.GONE);
        casLayout.setVisibility(View.GONE);
        ipevLayout.setVisibility(View.GONE);

        // This block leaves casTilte untouched, so the title keeps the text the freshly inflated
        // layout gives it.
        if (vcmInfo != null && !TextUtils.isEmpty(vcmInfo.price)) {
            casLayout.setVisibility(View.VISIBLE);
            caspricetitle.setText(context.getResources().getString(R.string.shi_chang_can_kao_jia));
            casckjtitle.setText(context.getResources().getString(R.string.shi_diao_qu_jian));
            casordtitle.setText(context.getResources().getString(R.string.kai_shi_shi_jian));
            casCetitle.setText(context.getResources().getString(R.string.jie_su_shi_jian));


            // start and end are turned into display times by JDate.millisecondToTime.
            String startTime = JDate.millisecondToTime(vcmInfo.start);
            String endTime = JDate.millisecondToTime(vcmInfo.end);
            casprice.setText(vcmInfo.price);
            casckj.setText(vcmInfo.lower + "/" + vcmInfo.upper);
            casord.setText(startTime);
            casce.setText(endTime);
        }
        if (posInfo != null && !TextUtils.isEmpty(posInfo.price)) {
            casLayout.setVisibility(View.VISIBLE);
            casTilte.setText("POS");
            caspricetitle.setText(context.getResources().getString(R.string.pos_jia_ge_fan_wei));
            casckjtitle.setText(context.getResources().getString(R.string.pos_can_kao_jia));
            casordtitle.setText(context.getResources().getString(R.string.ord_fang_xiang));
            casCetitle.setText(context.getResources().getString(R.string.cha_e));

            casprice.setText(posInfo.lower + "-" + posInfo.upper);
            casckj.setText(posInfo.price);
            String dir = posInfo.dir;
            // S shows the seller string, B the buyer string and N "-"; any other value, null
            // included, leaves the field with its layout text.
            if (TextUtils.equals(dir, "S")) {
                casord.setText(context.getResources().getString(R.string.seller));
            } else if (TextUtils.equals(dir, "B")) {
                casord.setText(context.getResources().getString(R.string.buyer));
            } else if (TextUtils.equals(dir, "N")) {
                casord.setText("-");
            }
            // Turnover is formatted with a unit and shown in the last field of the shared section.
            casce.setText(StockUtil.formatValueWithUnit(posInfo.turnover));
        }
        if (casInfo != null && !TextUtils.isEmpty(casInfo.price)) {
            casLayout.setVisibility(View.VISIBLE);
            casTilte.setText("CAS");
            caspricetitle.setText(context.getResources().getString(R.string.cas_jia_ge_fan_wei));
            casckjtitle.setText(context.getResources().getString(R.string.cas_can_kao_jia));
            casordtitle.setText(context.getResources().getString(R.string.ord_fang_xiang));
            casCetitle.setText(context.getResources().getString(R.string.cha_e));

            casprice.setText(casInfo.lower + "-" + casInfo.upper);
            casckj.setText(casInfo.price);
            String dir = casInfo.dir;
            if (TextUtils.equals(dir, "S")) {
                casord.setText(context.getResources().getString(R.string.seller));
            } else if (TextUtils.equals(dir, "B")) {
                casord.setText(context.getResources().getString(R.string.buyer));
            } else if (TextUtils.equals(dir, "N")) {
                casord.setText("-");
            }
            casce.setText(StockUtil.formatValueWithUnit(casInfo.turnover));
        }

        if (ipevInfo != null && !TextUtils.isEmpty(ipevInfo.price)) {
            ipevLayout.setVisibility(View.VISIBLE);

            // The IEP and IEV views are looked up only when IPEV data is present.
            TextView iepValue = (TextView) dialogView.findViewById(R.id.iep_value);
            TextView ievValue = (TextView) dialogView.findViewById(R.id.iev_value);
            iepValue.setText(ipevInfo.price);
            String rightValueTX = StockUtil.formatValueWithUnit(ipevInfo.volume);
            ievValue.setText(rightValueTX);
        }
        // shc_msg fills yidongContent and m_freeText fills gongGaoContent; both sit in
        // gongGaoLayout, which shows if either message is present.
        if (report.m_report != null && !TextUtils.isEmpty(report.m_report.shc_msg)) {
            gongGaoLayout.setVisibility(View.VISIBLE);

            yidongContent.setText(report.m_report.shc_msg);
            yidongContent.setVisibility(View.VISIBLE);
        }
        if (report.m_report != null && !TextUtils.isEmpty(report.m_report.m_freeText)) {
            gongGaoLayout.setVisibility(View.VISIBLE);
            gongGaoContent.setText(report.m_report.m_freeText);
            gongGaoContent.setVisibility(View.VISIBLE);
        }
    }

    public interface OnVcmCloseListener {

    }

    public void setOnVcmCloseListener(OnVcmCloseListener listener) {
        this.onVcmCloseListener = listener;
    }
}
