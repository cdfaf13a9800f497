/*
 * Controls the footer that shows market-authority prompts for the watchlist. The constructor takes
 * the prompt views from the binding root and applies the current skin. bindAuthority gets the Hong
 * Kong prompt, the US prompt and the US option prompt from MarketAuthorityUtils, then hides or
 * shows each text according to its flag and whether the text is empty. refreshSkin reads
 * BaseConfig.IS_NIGHT_SKIN each time it is called, so it must be called again after the skin
 * changes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;
import com.ixnelia.module_watchlist.R;
import com.ixnelia.module_watchlist.databinding.MystockAuthorityFooterViewBinding;

/**
 * Controller for my stock authority footer layout, bound via ViewBinding.
 */
public class MyStockAuthorityFooter {
    public final View root;
    public final LinearLayout hkPromptLayout;
    public final TextView hkPromptText;
    public final TextView usPromptText;
    public final TextView usOptionPromptText;
    public final View hkTipsLine;

    public MyStockAuthorityFooter(MystockAuthorityFooterViewBinding binding) {
        this.root = binding.getRoot();
        this.hkPromptLayout = root.findViewById(R.id.mkt_self_hk_prompt_layout);
        this.hkPromptText = root.findViewById(R.id.mkt_self_hk_prompt);
        this.usPromptText = root.findViewById(R.id.mkt_self_us_prompt);
        this.usOptionPromptText = root.findViewById(R.id.mkt_self_us_option_prompt);
        this.hkTipsLine = root.findViewById(R.id.line_hktips);

        binding.getRoot().getContext();
        refreshSkin();
    }

    /**
     * setAllVisibility never touches hkTipsLine, so its colour is the only thing this class
     * changes on it.
     */
    public void refreshSkin() {
        ChangeSkinUtils.getInstance().setBase666Color(this.hkPromptText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(this.usPromptText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(this.usOptionPromptText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance()
                .setBaseBarColor(this.hkPromptLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(this.hkTipsLine, BaseConfig.IS_NIGHT_SKIN);
    }

    public void bindAuthority(boolean showHk, boolean showUs, boolean showUsOption) {
        Context context = BaseApplication.context_language;
        JYB_User jybUser = JYB_User.getInstance(context);

        // The Hong Kong text is always requested with 1 and the user's stored "user_hk_powerType"
        // (default 0), whatever showHk says. Only the visibility below depends on showHk.
        String hkTip =
                MarketAuthorityUtils.getMyStockHkPrString(
                        context, 1, jybUser.getInt("user_hk_powerType", 0));
        String usTip =
                MarketAuthorityUtils.getMyStockUsprString(context, showUs ? 1 : 0, false);
        String usOptionTip =
                MarketAuthorityUtils.getMyStockUsprString(context, showUsOption ? 1 : 0, true);

        // The joined text is used only for the emptiness check: it is empty only when all three
        // prompts are empty.
        String allTips = usTip + hkTip + usOptionTip;

        if (!showHk && !showUs && !showUsOption) {
            setAllVisibility(View.GONE);
            return;
        }
        // Everything is made visible first; each branch below then narrows this. The empty case
        // turns everything back to GONE.
        setAllVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(allTips)) {
            setAllVisibility(View.GONE);
            return;
        } else {
            hkPromptText.setText(hkTip);
            usPromptText.setText(usTip);
            usOptionPromptText.setText(usOptionTip);

            // Each text is shown only when its flag is set and its text is non-empty. For example,
            // showHk=false and showUs=true with a non-empty usTip leaves the layout and
            // usPromptText visible, and the other two texts gone.
            hkPromptText.setVisibility(
                    showHk && !TextUtils.isEmpty(hkTip) ? View.VISIBLE : View.GONE);
            usPromptText.setVisibility(
                    showUs && !TextUtils.isEmpty(usTip) ? View.VISIBLE : View.GONE);
            usOptionPromptText.setVisibility(
                    showUsOption && !TextUtils.isEmpty(usOptionTip)
                            ? View.VISIBLE
                            : View.GONE);
        }
        refreshSkin();
    }

    public final void setAllVisibility(int visibility) {
        if (root != null) {
            hkPromptLayout.setVisibility(visibility);
            hkPromptText.setVisibility(visibility);
            usPromptText.setVisibility(visibility);
            usOptionPromptText.setVisibility(visibility);
        }
    }
}
