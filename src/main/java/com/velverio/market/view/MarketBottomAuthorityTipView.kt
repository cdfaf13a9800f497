/*
 * A bottom strip inside a LinearLayout that shows a market data permission prompt for either the
 * Hong Kong row or the US row. The isUSPage attribute picks the market at inflation, and
 * setUSMarketView can switch it later. setMarketAuthority asks MarketAuthorityUtils for the prompt
 * text, and an empty prompt hides both rows. The buy icons follow the day or night skin and stay
 * hidden when MarketAuthorityUtils does not allow going to buy. All views come from the inflated
 * layout, so every method expects init to have run.
 */
package com.velverio.market.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.R
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils
import com.velverio.market.util.gone
import com.velverio.market.util.visible

class MarketBottomAuthorityTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val prompt_text: TextView
    private val prompt_text_us: TextView
    private val iv_prompt_buy: ImageView
    private val iv_prompt_us_buy: ImageView
    private val rl_us: RelativeLayout
    private val rl_hk: RelativeLayout
    /**
     * Looked up without a non-null assertion, so this divider may be absent from the layout and
     * stays nullable.
     */
    private val us_line: View?
    private var isUsMarket = false

    init {
        LayoutInflater.from(context).inflate(R.layout.market_bottom_authority_tip_layout, this, true)
        prompt_text = findViewById<TextView>(R.id.prompt_text)!!
        prompt_text_us = findViewById<TextView>(R.id.prompt_text_us)!!
        iv_prompt_buy = findViewById<ImageView>(R.id.iv_prompt_buy)!!
        iv_prompt_us_buy = findViewById<ImageView>(R.id.iv_prompt_us_buy)!!
        rl_us = findViewById<RelativeLayout>(R.id.rl_us)!!
        rl_hk = findViewById<RelativeLayout>(R.id.rl_hk)!!
        us_line = findViewById(R.id.us_line)
        //先取默认值，在初始化后根据新的数值改变
        val a = context.obtainStyledAttributes(attrs, R.styleable.market_bottom_authority_style, 0, 0)
        // Without the attribute the view starts on the Hong Kong row.
        isUsMarket = a.getBoolean(R.styleable.market_bottom_authority_style_isUSPage, false)
        a.recycle()
        // Runs after isUsMarket is read, so the first prompt matches the attribute.
        setMarketAuthority()
        changeSkin()
        // Hides both buy icons on every skin. Nothing later in this class shows them again.
        if (!MarketAuthorityUtils.isCanGoToBuyMarket()) {
            iv_prompt_buy.visibility = GONE
            iv_prompt_us_buy.visibility = GONE
        }
    }

    private fun changeSkin() {
        // The first call passes the context to getInstance. The next line uses the no-argument
        // form and relies on that same instance.
        ChangeSkinUtils.getInstance(context).changeMarketPromptSkin(this)
        ChangeSkinUtils.getInstance().setBaseDividerColor(us_line, BaseConfig.IS_NIGHT_SKIN)

        iv_prompt_buy.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.market_title_buy_icon_night else R.drawable.market_title_buy_icon_day)
        iv_prompt_us_buy.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.market_title_buy_icon_night else R.drawable.market_title_buy_icon_day)
    }

    fun closeAuthorityView() {
        // Hides the whole strip. Both rows keep their own visibility, so making the strip visible
        // again shows the same rows as before.
        visibility = GONE
    }

    /**
     * 设置行情权限
     */
    fun setMarketAuthority() {
        // Example: isUsMarket true with a non-empty prompt shows rl_us, hides rl_hk and binds the
        // text and jump action to prompt_text_us.
        val prompt = MarketAuthorityUtils.getMarketUSHKPromptByMarket(isUsMarket, context)
        if (TextUtils.isEmpty(prompt)) {
            rl_hk.gone()
            rl_us.gone()
            return
        }
        if (isUsMarket) {
            rl_us.visible()
            rl_hk.gone()
            MarketAuthorityUtils.setPermissionJumpForUS(context, prompt_text_us, prompt, false)
        } else {
            rl_hk.visible()
            rl_us.gone()
            MarketAuthorityUtils.setPermissionJump(context, prompt_text, prompt, false)
        }
    }

    /**
     * Stores the flag before refreshing, because setMarketAuthority reads isUsMarket.
     */
    fun setUSMarketView(isUSMarket: Boolean) {
        isUsMarket = isUSMarket
        setMarketAuthority()
    }

    /**
     * Always asks for the US prompt, whatever isUsMarket holds. It never touches rl_hk, so the
     * Hong Kong row keeps its current state next to the US row.
     */
    fun showBothHKUSDelayView() {
        rl_us.visibility = VISIBLE
        val prompt = MarketAuthorityUtils.getMarketUSHKPromptByMarket(true, context)
        val isDelay = TextUtils.isEmpty(prompt)
        if (isDelay) {
            rl_us.visibility = GONE
        } else {
            rl_us.visibility = VISIBLE
            MarketAuthorityUtils.setPermissionJumpForUS(context, prompt_text_us, prompt, false)
        }

    }

    /**
     * Same US handling as showBothHKUSDelayView, plus rl_hk is always hidden afterwards.
     */
    fun showOnlyUSDelayView() {
        rl_us.visibility = VISIBLE
        val prompt = MarketAuthorityUtils.getMarketUSHKPromptByMarket(true, context)
        val isDelay = TextUtils.isEmpty(prompt)
        if (isDelay) {
            rl_us.visibility = GONE
        } else {
            rl_us.visibility = VISIBLE
            MarketAuthorityUtils.setPermissionJumpForUS(context, prompt_text_us, prompt, false)
        }
        rl_hk.visibility = GONE
    }
}
