/*
 * Turns a tip into a subtitle in which the first occurrence of the configured settings phrase is
 * blue and not underlined, and opens app settings when tapped; a tip without the phrase is shown
 * as plain text. Item clicks are ignored.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.bean.local.BrokerPersonalCenterItem;

/**
 * 为提示文字中的设置入口添加点击跳转和颜色
 */
public class BrokerLinkSpanAdapter extends PermissionItemProvider {

    public BrokerLinkSpanAdapter(PersonalCenterView presenter) {
        super(presenter);
    }


    @Override
    public void onItemClick(Context context, int position, View view, BrokerPersonalCenterItem data) {
        // DO NOTHING
    }

    @Override
    public void onItemAction(Context mContext, String tip) {
        final Context context = mContext;
        String settingMsg = AppConfigHolder.getConfig().settingMsg;
        SpannableString spannableString = new SpannableString(tip);
        if (tip.contains(settingMsg)) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Cancels deferred input events already queued for the tapped view before
                    // leaving for the settings screen.
                    widget.cancelPendingInputEvents();
                    openAppSettings(context);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // 去掉下划线
                    ds.setUnderlineText(false);
                }

            };
            // indexOf gives the first match; for example, an 8-character phrase starting at index
            // 4 spans indexes 4 to 12.
            int startIndex = tip.indexOf(settingMsg);
            int endIndex = startIndex + settingMsg.length();
            int color = ContextCompat.getColor(mContext, R.color.broker_blue_308_color);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            // Exclusive spans do not grow to cover text inserted at either edge.
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Called in both cases, so the subtitle is updated whether or not the phrase was found.
        presenter.showSubtitle(spannableString);
    }
}
