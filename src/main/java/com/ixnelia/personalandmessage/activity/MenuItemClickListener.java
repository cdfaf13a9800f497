/*
 * Turns a tap on a row's swipe-menu button into a server delete request. Index 0 is the only
 * button the activity's menu creator adds. Tapping it sends that row's alert code to
 * deletePriceTip and passes the row position to a DeleteResultCallBack, which updates the list
 * when the reply arrives.
 */
package com.ixnelia.personalandmessage.activity;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.service.configService.RequestDeletePriceTip;
import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.service.MarketBaseService;
import com.bridelix.SwipeMenuListView;
import com.ixnelia.personalandmessage.bean.BeanAlert;

import unnamed.SwipeMenu;

public class MenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    /**
     * Passed on to each DeleteResultCallBack so the reply can reach this activity's adapter and
     * edit button.
     */
    public final PersonSetPriceAlertActivity activity;

    public MenuItemClickListener(PersonSetPriceAlertActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

        switch (index) {
            case 0:
                RequestDeletePriceTip updatetip = new RequestDeletePriceTip();
                // The code is read from the adapter's current list at the tapped position, so the
                // adapter list order must match the row positions.
                updatetip.listCode.add(((BeanAlert) PersonSetPriceAlertActivity.getAdapter(activity).getAlerts().get(position)).m_code);
                // The position travels with the callback; the list is changed only after the
                // server answers, not here.
                MarketBaseService.getInstance().deletePriceTip(AccountUtils.getRequestSmart(BaseApplication.baseContext), updatetip,new DeleteResultCallBack(this,position));
                break;
        }
        // Any index other than 0 sends nothing.
        return false;
    }

}
