/*
 * Binds a market prompt layout. The constructors record which market is shown; bindViews then
 * finds the child views, fills the prompt text, applies the day or night skin, and hides both buy
 * icons when buying is not allowed. The prompt text comes from MarketAuthorityUtils based on the
 * US and HK flags. refreshPrompt can be called again later to update it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;

public class MarketPromptViewHolder {

    public boolean usMarket;
    public boolean hkMarket;

    public View promptView;
    public TextView promptText;
    public TextView promptTextUs;
    public ImageView buyIcon;
    public ImageView buyIconUs;
    public RelativeLayout usLayout;
    public RelativeLayout hkLayout;
    public View usLine;
    public Context context;


    public MarketPromptViewHolder(View prompt, boolean isUSMkt, boolean isHKMkt, Context oContext) {
        usMarket = isUSMkt;
        hkMarket = isHKMkt;
        bindViews(prompt, oContext);
    }
    /**
     * hkMarket stays false here, so the message lookup and jump setup treat this holder as non-HK.
     */
    public MarketPromptViewHolder(View prompt, boolean isUSMkt, Context oContext) {
        usMarket = isUSMkt;
        bindViews(prompt, oContext);
    }

    public final void applySkin() {
        ChangeSkinUtils.getInstance(context).changeMarketPromptSkin(promptView);
        ChangeSkinUtils.getInstance().setBaseDividerColor(usLine, BaseConfig.IS_NIGHT_SKIN);
        buyIcon.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_title_buy_icon_night : R.drawable.market_title_buy_icon_day);
        buyIconUs.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_title_buy_icon_night : R.drawable.market_title_buy_icon_day);
    }

    public final String getPromptMessage() {
        return MarketAuthorityUtils.getMarketUSHKPromptByMarket(usMarket,hkMarket,context);
    }

    public final void bindViews(View prompt, Context oContext) {
        // The context must be stored before refreshPrompt and applySkin run, because both read it.
        this.context = oContext;
        promptView = prompt;
        promptText = (TextView) promptView.findViewById(R.id.prompt_text);
        promptTextUs = (TextView) promptView.findViewById(R.id.prompt_text_us);
        buyIcon = (ImageView) promptView.findViewById(R.id.iv_prompt_buy);
        buyIconUs = (ImageView) promptView.findViewById(R.id.iv_prompt_us_buy);
        usLayout = (RelativeLayout) promptView.findViewById(R.id.rl_us);
        hkLayout = (RelativeLayout) promptView.findViewById(R.id.rl_hk);
        usLine = promptView.findViewById(R.id.us_line);
        refreshPrompt();
        applySkin();

        // This permission check runs only during binding; refreshPrompt does not repeat it.
        if (!MarketAuthorityUtils.isCanGoToBuyMarket()) {
            buyIcon.setVisibility(View.GONE);
            buyIconUs.setVisibility(View.GONE);
        }

    }

    public void refreshPrompt() {
        String msg = getPromptMessage();
        if (promptView != null) {
            // A null or empty message hides the whole prompt. Otherwise the US path also passes
            // hkMarket, while the other path ignores it.
            if (TextUtils.isEmpty(msg)) {
                promptView.setVisibility(View.GONE);
            } else {
                promptView.setVisibility(View.VISIBLE);
                if (usMarket) {
                    MarketAuthorityUtils.setPermissionJumpForUS(context, promptText, msg, false,hkMarket);
                }else {
                    MarketAuthorityUtils.setPermissionJump(context, promptText, msg, false);
                }

            }
        }
    }

}
