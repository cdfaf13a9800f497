/*
 * Handles the server's reply to deleting one price alert. If the delete succeeds, it removes the
 * alert at the swiped row's position from the shared AlertDataManager list. It then rebinds and
 * redraws the activity's adapter, shows a success toast and enables or disables the edit button
 * depending on whether any alerts remain. Any other result shows a failure toast, and a transport
 * failure is only logged.
 */
package com.ixnelia.personalandmessage.activity;

import com.example.personalandmessage.R;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;

import unnamed.AlertDataManager;

class DeleteResultCallBack extends BaseCallBack<BaseResponseBean>{

    /**
     * Row index captured when the delete button was tapped; the same index is removed from the
     * shared list once the server confirms.
     */
    public final int position;
    /**
     * Gives access to the activity whose adapter, edit button and context are updated after the
     * reply.
     */
    public final MenuItemClickListener menuItemClickListener;

    public DeleteResultCallBack(MenuItemClickListener menuItemClickListener, int position){
        this.menuItemClickListener = menuItemClickListener;
        this.position = position;
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String t) {

        // Only the third argument is logged; the list and screen are left unchanged, so the row
        // stays visible.
        LogUtil.i("delete",t);
    }

    @Override
    public void onSuccess(BaseResponseBean baseResponseBean) {

        // Only a result of exactly 1 counts as a successful delete; any other value leaves the
        // list untouched and shows the failure toast.
        if (baseResponseBean.getResult() == 1){
            AlertDataManager.getInstance(menuItemClickListener.activity).alerts.remove(position);


            // The adapter is pointed back at the shared list after the removal so the next redraw
            // reflects the shortened list.
            PersonSetPriceAlertActivity.getAdapter(menuItemClickListener.activity).setAlerts(AlertDataManager.getInstance(menuItemClickListener.activity).alerts);

            PersonSetPriceAlertActivity.getAdapter(menuItemClickListener.activity).notifyDataSetChanged();
            JToast.toast(menuItemClickListener.activity, menuItemClickListener.activity.getResources().getString(R.string.delete_success));

            // An empty or null list makes the edit button unclickable with colour
            // skin_base_text_color_666; otherwise it is clickable with jyb_base_color_308. The
            // activity's handler applies the same rule.
            if (AlertDataManager.getInstance(menuItemClickListener.activity).alerts == null
                    ||AlertDataManager.getInstance(menuItemClickListener.activity).alerts.size() == 0 ){
                PersonSetPriceAlertActivity.getRightTitle(menuItemClickListener.activity).setClickable(false);
                PersonSetPriceAlertActivity.getRightTitle(menuItemClickListener.activity).setTextColor(PersonSetPriceAlertActivity.getDeleteGrayContext(menuItemClickListener.activity).getResources().getColor(com.evdevan.comm.R.color.skin_base_text_color_666));
            }else{
                PersonSetPriceAlertActivity.getRightTitle(menuItemClickListener.activity).setClickable(true);
                PersonSetPriceAlertActivity.getRightTitle(menuItemClickListener.activity).setTextColor(PersonSetPriceAlertActivity.getDeleteBlueContext(menuItemClickListener.activity).getResources().getColor(com.evdevan.comm.R.color.jyb_base_color_308));
            }

        }else{
            JToast.toast(menuItemClickListener.activity, menuItemClickListener.activity.getResources().getString(R.string.delete_fail));
        }
    }
}
