/*
 * Shows a dimmed, focusable dropdown popup below an anchor view that offers three broker-seat
 * display options. Each option is an ImageView whose drawable marks whether it is the style
 * configured in BrokerSeatConfig, which uses the DLS setting when isDLS is true. Every drawable
 * and divider color has a day and a night variant, chosen from BaseConfig.IS_NIGHT_SKIN when the
 * popup is built. Tapping an option passes that option's style number to the listener, when one is
 * given, and then dismisses the popup; storing or applying the new style is left to the caller.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.util.CommUtilsKtKt;
import com.velverio.market.util.CommViewKtKt;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.config.BrokerSeatConfig;

public abstract class BrokerSeatPopup {

    public static void show(View anchorView, ItemBaseInfo itemBaseInfo, boolean isDLS, final ItemIndexListener indexListener) {
        final SimpleLoginFragment dialog = SimpleLoginFragment.create()
                .setContentView(anchorView.getContext(), R.layout.brokers_seat_type_popwind)
                .setFocusable(true)
                .setOutsideTouchable(true).setDimEnabled(true).apply();
        final LinearLayout popLayout = dialog.findViewById(R.id.popLayout);
        ImageView oneType = dialog.findViewById(R.id.oneType);
        ImageView twoType = dialog.findViewById(R.id.twoType);
        ImageView threeType = dialog.findViewById(R.id.threeType);
        ((ImageView) dialog.findViewById(R.id.sanjiao)).setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.night_pie_arrow_top : R.drawable.pie_arrow_top);
        popLayout.setBackground(BaseConfig.IS_NIGHT_SKIN ? anchorView.getContext().getResources().getDrawable(R.drawable.base_corners_14126_bg_drak) : anchorView.getContext().getResources().getDrawable(R.drawable.base_corners_14px_bg));
        View item_divier1 = dialog.findViewById(R.id.item_divier1);
        View item_divier2 = dialog.findViewById(R.id.item_divier2);
        item_divier1.setBackgroundColor(BaseConfig.IS_NIGHT_SKIN ? anchorView.getContext().getResources().getColor(R.color.pankou_itemdiver_night) : anchorView.getContext().getResources().getColor(R.color.pankou_itemdiver));
        item_divier2.setBackgroundColor(BaseConfig.IS_NIGHT_SKIN ? anchorView.getContext().getResources().getColor(R.color.pankou_itemdiver_night) : anchorView.getContext().getResources().getColor(R.color.pankou_itemdiver));

        // Style numbers map to options as 2 to oneType, 0 to twoType and 1 to threeType. For
        // example, style 0 gives twoType its broker1 drawable and the other two their 0 drawables.
        // So exactly one option shows a 1 drawable when style is 0, 1 or 2, and all three show 0
        // drawables for any other value.
        int style = isDLS ? BrokerSeatConfig.BroketSeatStyle_DLS() : BrokerSeatConfig.BroketSeatStyle();
        if (style == 2) {
            oneType.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.brokers_seat_code_broker_all1_drak : R.drawable.brokers_seat_code_broker_all1);
        } else {
            oneType.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.brokers_seat_code_broker_all0_drak : R.drawable.brokers_seat_code_broker_all0);
        }
        if (style == 0) {
            twoType.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.brokers_seat_code_broker1_drak : R.drawable.brokers_seat_code_broker1);
        } else {
            twoType.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.brokers_seat_code_broker0_drak : R.drawable.brokers_seat_code_broker0);
        }
        if (style == 1) {
            threeType.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.brokers_seat_code1_drak : R.drawable.brokers_seat_code1);
        } else {
            threeType.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.brokers_seat_code0_drak : R.drawable.brokers_seat_code0);
        }
        JYB_User.getInstance(anchorView.getContext()).getInt("user_hk_powerType", 0);
        //全部经纪
        oneType.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           if (indexListener != null) {
                                               indexListener.onIndexChanged(2);
                                           }
                                           dialog.dismiss();
                                       }
                                   }
        );
        // Each handler reports the style number that gives its own option the 1 drawable above
        // (twoType 0, threeType 1, oneType 2). The popup is dismissed even when no listener was
        // given.
        twoType.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           if (indexListener != null) {
                                               indexListener.onIndexChanged(0);
                                           }
                                           dialog.dismiss();
                                       }
                                   }
        );
        threeType.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             if (indexListener != null) {
                                                 indexListener.onIndexChanged(1);
                                             }
                                             dialog.dismiss();
                                         }
                                     }
        );
        // In English the twoType option and the divider below it are hidden, leaving two options,
        // and popLayout's height is set to 40 × 2.7 = 108.
        if (BaseConfig.isEn()) {
            twoType.setVisibility(View.GONE);
            item_divier2.setVisibility(View.GONE);
            CommViewKtKt.setViewHeightDp(popLayout, 40 * 2.7f);
        }
        // The x offset is the negative of getDp(28), which moves the popup left of where
        // showAsDropDown would otherwise put it; the y offset is 0.
        dialog.showAsDropDown(anchorView, -CommUtilsKtKt.getDp(28), 0);
    }
}
