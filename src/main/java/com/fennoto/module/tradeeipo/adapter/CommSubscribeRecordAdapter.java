/*
 * Binds a mixed list of subscription-record entities where view type 1 is a section header and
 * type 2 is one application record. A header shows its title and collapses to zero size when the
 * title is empty. A record shows the stock name with a padded, market-suffixed code, the applied
 * quantity, and the application date reformatted to "yyyy/MM/dd". The status text is chosen
 * through a chain of EipoConfig flags, and bindStatus supplies label, color and allotted quantity
 * when a status field is usable.
 */
package com.fennoto.module.tradeeipo.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.dataservice.socket.response.EIPOMyApplyListInfo;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.bean.OpenMyApplyPageBean;
import com.fennoto.module.tradeeipo.bean.SubscribeInfoMultiItemEntity;

import java.util.List;

import unnamed.BrokerTradeConfig;
import unnamed.EipoConfig;
import unnamed.LanguageUtils;
import unnamed.MarketCodeUtils;
import unnamed.ResourceUtils;
import unnamed.StockCodeUtils;
import unnamed.ThemeManager;
import unnamed.DateTimeUtils;

/**
 * 认购记录列表适配器
 */
public class CommSubscribeRecordAdapter extends BaseMultiItemQuickAdapter<SubscribeInfoMultiItemEntity, BaseViewHolder> {

    /**
     * Type 1 maps to the header layout and type 2 to the record layout. convert's switch handles
     * only these two values.
     */
    public CommSubscribeRecordAdapter(List<SubscribeInfoMultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.btrade_comm_eipo_subscribe_head_item_layout);
        addItemType(2, R.layout.btrade_comm_eipo_subscribe_item_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, SubscribeInfoMultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_eipo_head_title, item.title);
                helper.setTextColor(R.id.tv_eipo_head_title, mContext.getResources().getColor(BaseConfig.IS_NIGHT_SKIN?R.color.jyb_base_color_ccc :R.color.jyb_base_color_333));
                // Both sizes are written in both branches because a recycled header may have been
                // collapsed earlier. An empty title gives 0 by 0, hiding the header.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                if (TextUtils.isEmpty(item.title)) {
                    params.height = 0;
                    params.width = 0;
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                helper.itemView.setLayoutParams(params);
                break;
            case 2:
                // 填充股票
                OpenMyApplyPageBean itemBean = item.bean;
                // stockCode_cms_orgin is padded using the HK market rule, then given the suffix
                // for the record's market_code, and the result goes in parentheses after the name.
                String stockName = itemBean.stockName + "(" + MarketCodeUtils.appendMarketSuffix(StockCodeUtils.padStockCode(item.bean.stockCode_cms_orgin, BrokerTradeConfig.marketHk), item.bean.myApplyInfo_cmsp.market_code) + ")";
                helper.setText(R.id.tv_eipo_item_name, stockName);
                helper.setTextColor(R.id.tv_eipo_item_name, mContext.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333));

                // 申请股数
                String space = "";
                // A space goes between the quantity and the unit only when the current language
                // equals LanguageUtils.ENGLISH.
                if (TextUtils.equals(LanguageUtils.ENGLISH, LanguageUtils.getLanguage()))
                    space = " ";
                // The quantity label, applied share count, optional space and share unit are
                // joined into one string.
                String countStr = ResourceUtils.getString(R.string.btrade_subscribe_record_qty) + itemBean.myApplyStockQty + space + ResourceUtils.getString(R.string.btrade_gu);
                helper.setText(R.id.tv_eipo_item_count, countStr);
                helper.setTextColor(R.id.tv_eipo_item_count, mContext.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666));

                // 申請日期
                String dateFormat = "yyyyMMddHHmmss";
                // The parse pattern is picked from the separators in apply_time. A "/" selects
                // "yyyy/MM/dd HH:mm:ss", a "-" selects the dashed form, and anything else is read
                // as compact "yyyyMMddHHmmss".
                if (itemBean.myApplyInfo_cmsp.apply_time.contains("/"))
                    dateFormat = "yyyy/MM/dd HH:mm:ss";
                else if (itemBean.myApplyInfo_cmsp.apply_time.contains("-"))
                    dateFormat = "yyyy-MM-dd HH:mm:ss";
                String dateStr = DateTimeUtils.reformatDate(itemBean.myApplyInfo_cmsp.apply_time, dateFormat, "yyyy/MM/dd");
                helper.setText(R.id.tv_eipo_item_date, dateStr);
                helper.setTextColor(R.id.tv_eipo_item_date, mContext.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.color_666B74 : R.color.color_A6A9B6));

                // When statusDetailEnabled is set, the server's status_detail text is shown
                // directly in a theme-dependent color, skipping bindStatus.
                if (EipoConfig.getInstance().statusDetailEnabled) {
                    // 直接使用后台返回的status_detail
                    helper.setText(R.id.tv_eipo_item_status, itemBean.myApplyInfo_cmsp.status_detail);
                    int resid = R.color.jyb_base_color_333;
                    if (ThemeManager.isNightMode()) {
                        resid = R.color.jyb_base_color_ccc;
                    }
                    helper.setTextColor(R.id.tv_eipo_item_status, ContextCompat.getColor(mContext, resid));
                } else if (EipoConfig.getInstance().useOriginStatus ? !TextUtils.isEmpty(itemBean.myApplyInfo_cmsp.origin_status) : !TextUtils.isEmpty(itemBean.myApplyInfo_cmsp.status)) {
                    bindStatus(itemBean.myApplyInfo_cmsp, helper);
                } else if (EipoConfig.getInstance().showStatusDetail) {
                    if (!TextUtils.isEmpty(itemBean.myApplyInfo_cmsp.origin_status)) {
                        bindStatus(itemBean.myApplyInfo_cmsp, helper);
                    } else {
                        helper.setVisible(R.id.tv_eipo_item_status, false);
                    }
                } else {
                    helper.setVisible(R.id.tv_eipo_item_status, false);
                }

                // The skin background is applied only to record rows, not to headers.
                ThemeManager.getInstance().applyBackgroundSkin(helper.itemView);
                break;
        }
    }






    /**
     * Uses the same field choice as convert, origin_status when useOriginStatus is set and status
     * otherwise, to look up the label and color. The view is made visible again because a recycled
     * row may have hidden it.
     */
    public void bindStatus(EIPOMyApplyListInfo.Records.RowItem obj, com.chad.library.adapter.base.BaseViewHolder helper) {
        String originStatus = obj.status;
        if (EipoConfig.getInstance().useOriginStatus) {
            originStatus = obj.origin_status;
        }

        String statusMsg = EipoConfig.getInstance().getStatusLabel(originStatus);

        int color = EipoConfig.getInstance().getStatusColor(mContext, originStatus, obj.lot_qty);

        // When isPositiveAmount accepts lot_qty, the label is replaced by btrade_zhongqian, the
        // quantity and btrade_gu. The color still comes from getStatusColor, which also received
        // lot_qty.
        if (EipoConfig.getInstance().isPositiveAmount(obj.lot_qty)) {
            statusMsg = ResourceUtils.getString(R.string.btrade_zhongqian) + obj.lot_qty + ResourceUtils.getString(R.string.btrade_gu);
        }

        helper.setText(R.id.tv_eipo_item_status, statusMsg);
        helper.setTextColor(R.id.tv_eipo_item_status, color);
        helper.setVisible(R.id.tv_eipo_item_status, true);
    }
}
