/*
 * Writes stock quote values into Android TextViews, choosing the display text, the rise or fall
 * colour, the text size and whether to fade in the change. Most setters show "--" for NaN, zero or
 * infinite input, and otherwise format through ReportBase, JNumber, StockUtil or OptionUnitUtils.
 * Many setters skip redundant work by keeping the last shown value in the view's tag:
 * isSameFloatTag stores a Float and checkAndStoreTag stores a Double, so a given view should
 * always go through the same kind of tag. The basePrice field is shared state. setBasePrice and
 * setAnimatedPriceText set it, and getChangeColor, setPriceColored and setPriceWithColor colour
 * prices by their difference from it. The animated setters compare the old tag with the new value
 * and either start a fade animator from MarketQuoteHelper or set the text directly.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.FormatUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.option.core.utils.OptionUnitUtils;
import com.ixnelia.quotes.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Formatter helper for setting various stock info into TextViews.
 */
public class PriceTextFormatter {

    /**
     * Security code passed to every ReportBase formatting call, so it decides each market's price
     * precision and unit rules.
     */
    public String stockCode;
    public Context context;
    /**
     * Fixed at construction from MarketTabConfig.isNightSkin; later changes to that flag are not
     * picked up by an existing instance.
     */
    public final boolean animEnabled;

    /**
     * Read only by getDisplayPrice, which uses it to decide whether a price is shown in the US
     * option format.
     */
    public int marketType;
    /**
     * Last colour computed by setPriceWithColor; that method is the only one here that writes it.
     */
    public int textColor;
    /**
     * Reference price for change colours: getChangeColor and the colour setters colour a value by
     * value minus basePrice. Zero until setBasePrice or setAnimatedPriceText runs, so colours
     * computed earlier compare against zero.
     */
    public float basePrice;
    /**
     * Instance-wide flag that only setAnimatedPriceText writes and reads. Sharing one formatter
     * across views therefore shares this flag.
     */
    public boolean needsAnimation = false;
    /**
     * Holds the text most recently written by setDividedPriceText.
     */
    public String lastText = " ";

    public PriceTextFormatter(String stockCode, Context context) {
        this.stockCode = stockCode;
        this.context = context;
        // The flag is read once here, not on each call.
        this.animEnabled = MarketTabConfig.isNightSkin;
    }

    public void setMarketType(int marketType) {
        this.marketType = marketType;
    }

    // ================================================================
    // 通用格式 (Common formats)
    // ================================================================

    public void setPriceText(TextView tv, float price) {
        // Zero counts as missing data here, so a real price of 0 is shown as "--".
        if (Float.isNaN(price) || price == 0) {
            tv.setText("--");
        } else {
            tv.setText(ReportBase.formatPrice(stockCode, price));
        }
    }

    public void setPriceRemoveFloatText(TextView tv, float price, float decimals) {
        if (Float.isNaN(price)) {
            tv.setText("--");
        } else {
            // Shows the two values as "price/decimals", each formatted with ReportBase's
            // float-removing price format. Only price is checked for NaN.
            tv.setText(ReportBase.formatPriceRemoveFloat(stockCode, price) + "/"
                    + ReportBase.formatPriceRemoveFloat(stockCode, decimals));
        }
    }

    public void setThreeDecimalText(TextView tv, float value) {
        // Uses the Float tag, so an unchanged value returns before any text is written.
        if (isSameFloatTag(tv, value)) return;
        if (value > 0) {
            tv.setText(JNumber.keepThreeDecimalAll(String.valueOf(value)));
        } else {
            tv.setText("--");
        }
    }

    public void setThreeDecimalFromString(TextView tv, String s) {
        double d = JNumber.getDouble(s);
        // Stores the parsed value as a Double tag. The same number arriving as "1.0" and as "1"
        // therefore counts as unchanged and is skipped.
        if (checkAndStoreTag(tv, d, true)) return;
        if (d == 0) {
            tv.setText("--");
        } else {
            tv.setText(JNumber.keepThreeDecimal(s));
        }
    }

    public void setIntOrDash(TextView tv, int value) {
        if (value == 0) {
            tv.setText("--");
        } else {
            tv.setText(String.valueOf(value));
        }
    }

    public void setStringOrDash(TextView tv, String value) {
        if (TextUtils.isEmpty(value)) {
            tv.setText("--");
        } else {
            tv.setText(value);
        }
    }

    public void setTextOrDash(TextView tv, String value) {
        if (TextUtils.isEmpty(value)) {
            tv.setText("--");
        } else {
            tv.setText(value);
        }
    }

    public void setPercentText(TextView tv, float close, float zdf) {
        if (isSameFloatTag(tv, zdf)) return;
        // A zero change is still shown as "0.00%" when close is non-zero; "--" is shown only when
        // both close and change are zero.
        if (Float.isNaN(zdf) || Float.isInfinite(zdf) || (close == 0 && zdf == 0)) {
            tv.setText("--");
        } else {
            tv.setText(JNumber.formatFloat(zdf, "0.00") + "%");
        }
    }

    public void setTwoDecimalText(TextView tv, float value) {
        tv.setText(JNumber.formatFloat(value, "0.00"));
    }

    public void setTwoDecimalFromString(TextView tv, String s) {
        float f = JNumber.getFloat(s);
        // Only NaN and infinity are rejected; a parsed zero is displayed as a number, not as "--".
        if (Float.isNaN(f) || Float.isInfinite(f)) {
            tv.setText("--");
        } else {
            tv.setText(JNumber.keepTwoDecimalFloat(f));
        }
    }

    public void setPercentFromString(TextView tv, String s) {
        float f = JNumber.getFloat(s);
        if (Float.isNaN(f) || Float.isInfinite(f)) {
            tv.setText("--");
        } else {
            tv.setText(JNumber.keepTwoDecimalFloat(f) + "%");
        }
    }

    public void setPercentTwoText(TextView tv, float value) {
        // Unlike setPercentFromString, zero is treated as missing here and shown as "--".
        if (Float.isNaN(value) || Float.isInfinite(value) || value == 0) {
            tv.setText("--");
        } else {
            tv.setText(JNumber.keepTwoDecimalFloat(value) + "%");
        }
    }

    public void setPercentKeep3Text(TextView tv, float value, String code) {
        if (Float.isNaN(value) || value == 0) {
            tv.setText("--");
        } else {
            tv.setText(FormatUtils.keep3AfterPoint(value) + "%");
        }
    }

    public void setIntPlain(TextView tv, int value) {
        tv.setText(String.valueOf(value));
    }

    public void setIntText(TextView tv, int value) {
        // The int is widened to float for the tag, so the view ends up holding a Float tag.
        if (isSameFloatTag(tv, value)) return;
        if (value > 0) {
            tv.setText(String.valueOf(value));
        } else {
            tv.setText("--");
        }
    }

    public void setPositiveVolumeText(TextView tv, float value) {
        if (isSameFloatTag(tv, value)) return;
        if (value > 0) {
            // Zero and negative values both show "--", so this suits values that must be positive.
            tv.setText(JNumber.keepTwoDecimal(value) + "");
        } else {
            tv.setText("--");
        }
    }

    public void setRoundedText(TextView tv, float value) {
        if (Float.isNaN(value)) {
            tv.setText("--");
        } else {
            // The "###" pattern has no fraction digits, so the value appears as a whole number.
            tv.setText(JNumber.formatFloat(value, "###"));
        }
    }

    public void setPlainPriceText(TextView tv, float value) {
        if (Float.isNaN(value)) {
            tv.setText("--");
        } else {
            tv.setText(ReportBase.formatPrice(stockCode, value) + "");
        }
    }

    public void setIntOrDashRaw(TextView tv, int value) {
        if (value == 0) {
            tv.setText("--");
        } else {
            tv.setText(String.valueOf(value));
        }
    }

    public void setRawFloatText(TextView tv, float value) {
        if (Float.isNaN(value) || value == 0) {
            tv.setText("--");
        } else {
            tv.setText(value + "");
        }
    }

    public void setFloatOrDash(TextView tv, float value) {
        if (Float.isNaN(value) || value == 0) {
            tv.setText("--");
        } else {
            tv.setText(value + "");
        }
    }

    public void setIntOrDashValue(TextView tv, int value) {
        if (value == 0) {
            tv.setText("--");
        } else {
            tv.setText(String.valueOf(value));
        }
    }

    public void setPriceNoColor(TextView tv, float value) {
        if (Float.isNaN(value)) {
            tv.setText("--");
        } else {
            tv.setText(ReportBase.formatPrice(stockCode, value) + "");
        }
    }

    public void setPriceOrDashNoInf(TextView tv, float value) {
        if (Float.isNaN(value) || Float.isInfinite(value) || value == 0) {
            tv.setText("--");
        } else {
            tv.setText(ReportBase.formatPrice(stockCode, value) + "");
        }
    }

    public void setPriceFromString(TextView tv, String s) {
        float v = JNumber.getFloat(s);
        if (Float.isNaN(v) || Float.isInfinite(v)) {
            tv.setText("--");
        } else {
            tv.setText(ReportBase.formatPrice(stockCode, v) + "");
        }
    }

    public void setPriceTextCached(TextView tv, float value) {
        if (isSameFloatTag(tv, value)) return;
        // A value equal to the current tag returns before this check, so a repeated NaN leaves
        // whatever text is already shown.
        if (Float.isNaN(value) || value == 0.0f) {
            tv.setText("--");
        } else {
            tv.setText(ReportBase.formatPrice(stockCode, value) + "");
        }
    }

    public void setFormattedPrice(TextView tv, float value) {
        if (isSameFloatTag(tv, value)) return;
        if (Float.isNaN(value) || value == 0) {
            tv.setText("--");
        } else {
            tv.setText(ReportBase.formatPrice(stockCode, value) + "");
        }
    }

    // ================================================================
    // 颜色变化 (Color-changing prices)
    // ================================================================

    public void setPriceColored(TextView tv, float value) {
        // The colour is set before the tag check, so it still refreshes after basePrice changes
        // even when the value itself is unchanged.
        tv.setTextColor(getChangeColor(value));
        if (isSameFloatTag(tv, value)) return;
        if (Float.isNaN(value) || value == 0) {
            tv.setText("--");
        } else {
            tv.setText(getDisplayPrice(value, ReportBase.formatPrice(stockCode, value)));
            if (value > 0) {
                // Only positive prices reach this branch. The colour is keyed to the difference
                // from basePrice, e.g. 10.5 against base 10 passes "0.5".
                tv.setTextColor(JNumber.getColorByPrice("" + (value - basePrice), context));
            }
        }
    }

    public void setPriceColorFirst(TextView tv, float value) {
        // Same colour and text flow as setPriceColored, without the second colour pass for
        // positive values.
        tv.setTextColor(getChangeColor(value));
        if (isSameFloatTag(tv, value)) return;
        if (Float.isNaN(value) || value == 0) {
            tv.setText("--");
        } else {
            tv.setText(getDisplayPrice(value, ReportBase.formatPrice(stockCode, value)));
        }
    }

    public void setPriceWithChangeColor(TextView tv, float value, float zf) {
        if (isSameFloatTag(tv, value)) return;
        if (Float.isNaN(value) || value == 0) {
            tv.setText("--");
        } else {
            tv.setText(ReportBase.formatPrice(stockCode, value) + "");
            // Colours against the zf argument rather than basePrice, so the caller picks the
            // reference, e.g. value 12 and zf 11 pass "1.0".
            tv.setTextColor(JNumber.getColorByPrice("" + (value - zf), context));
        }
    }

    public void setPriceWithColor(TextView tv, float price) {
        // A zero price gets the colour for "0" instead of a difference from basePrice, which would
        // be negative for any positive base.
        if (price == 0) {
            textColor = JNumber.getColorByPrice("0", context);
        } else {
            textColor = JNumber.getColorByPrice("" + (price - basePrice), context);
        }
        // The colour is applied before the tag check, so an unchanged price still picks up a new
        // basePrice.
        tv.setTextColor(textColor);
        if (isSameFloatTag(tv, price)) return;
        if (Float.isNaN(price) || price == 0) {
            tv.setText("--");
        } else {
            tv.setText(getDisplayPrice(price, ReportBase.formatPrice(stockCode, price)) + "");
        }
    }

    public void setBasePrice(TextView tv, float price) {
        // basePrice is only updated when the value differs from the view's tag. Repeating the same
        // price through this view leaves basePrice as it is.
        if (isSameFloatTag(tv, price)) return;
        basePrice = price;
        if (Float.isNaN(price) || price == 0) {
            tv.setText("--");
        } else {
            tv.setText(getDisplayPrice(price, ReportBase.formatPrice(stockCode, price)) + "");
        }
    }

    public void setChangeRatioText(TextView tv, float preClose, float zf) {
        if (isSameFloatTag(tv, zf)) return;
        // A zero change shows "--" here, unlike setPercentText.
        if (Float.isNaN(zf) || zf == 0 || Float.isNaN(preClose)) {
            tv.setText("--");
        } else {
            tv.setText(JNumber.formatFloat(zf, "0.00") + "%");
        }
    }

    public void setWarrantDiffText(TextView tv, ItemReport banBenInfo) {
        // When either price is zero the view is left untouched rather than set to "--".
        if (banBenInfo.m_shj == 0 || banBenInfo.linkCode_nominal == 0) return;
        // Formats the absolute gap between the two prices, e.g. linkCode_nominal 102 and m_shj 100
        // give 2, then passes the string on for two-decimal display.
        setTwoDecimalFromString(tv, ReportBase.warrantCbbcFormatPrice(
                Math.abs(banBenInfo.linkCode_nominal - banBenInfo.m_shj)));
    }

    public void setPremiumDiffText(TextView tv, ItemReport banBenInfo) {
        // Sign of m_xsj minus linkCode_nominal picks the label. For m_jhlx 1 a positive gap picks
        // jiawai and a negative one jianei; m_jhlx 2 swaps them. Zero or any other m_jhlx keeps
        // "--" as the suffix.
        float disPrice = banBenInfo.m_xsj - banBenInfo.linkCode_nominal;
        String postfix = "--";
        if (banBenInfo.m_jhlx == 1) {
            if (disPrice > 0) {
                postfix = context.getString(R.string.jiawai);
            } else if (disPrice != 0) {
                postfix = context.getString(R.string.jianei);
            }
        } else if (banBenInfo.m_jhlx == 2) {
            if (disPrice > 0) {
                postfix = context.getString(R.string.jianei);
            } else if (disPrice != 0) {
                postfix = context.getString(R.string.jiawai);
            }
        }
        // Gap as a percentage of linkCode_nominal, e.g. m_xsj 11 and linkCode_nominal 10 give 1 /
        // 10 * 100 = 10.
        float preSum = banBenInfo.m_xsj - banBenInfo.linkCode_nominal;
        float preClose = preSum / banBenInfo.linkCode_nominal * 100;
        // With either price zero the view keeps its previous text and size.
        if (banBenInfo.m_xsj == 0 || banBenInfo.linkCode_nominal == 0) {
            return;
        }
        String str = JNumber.keepTwoDecimal(preClose) + "%" + postfix + "";
        tv.setText(str);
        // Longer strings drop to size 10 so the percent and label fit; text of 7 characters or
        // fewer uses 13.
        if (str.length() > 7) {
            tv.setTextSize(10);
        } else {
            tv.setTextSize(13);
        }
    }

    public void setSignedPercentText(TextView tv, float zf) {
        // The "--" path does not touch the colour, so the view keeps its previous colour.
        if (Float.isNaN(zf) || Float.isInfinite(zf) || zf == 0) {
            tv.setText("--");
        } else {
            tv.setTextColor(JNumber.getColorByPrice("" + zf, context));
            if (zf > 0) {
                // Only positive values get an explicit "+"; negatives already carry their minus
                // sign from formatting.
                tv.setText("+" + JNumber.keepTwoDecimalNumber(zf) + "%");
            } else {
                tv.setText(JNumber.keepTwoDecimalNumber(zf) + "%");
            }
        }
    }

    public void setDividedPriceText(TextView tv, double numerator, double denominator, int count) {
        if (Double.isNaN(numerator)) {
            tv.setText("--");
            return;
        }
        // A zero denominator gives infinity or NaN from double division. Such a value is not zero
        // and goes on to formatPrice.
        double value = numerator / denominator;
        // When ReportBase says this A-share volume needs dividing, the ratio is divided again by
        // count, e.g. 1000 / 10 = 100, then / 100 = 1.
        if (ReportBase.isAStockVolNeedDivide100(stockCode)) {
            value /= count;
        }
        if (value == 0) {
            tv.setText("--");
        } else {
            tv.setText(ReportBase.formatPrice(stockCode, (float) value) + "");
        }
        // Reads back the view's text, so lastText holds the "--" or formatted result of this call.
        lastText = tv.getText().toString();
    }

    // ================================================================
    // 成交量/金额 (Quantity/amount — dynamic units)
    // ================================================================

    public void setVolumeText(TextView tv, double value) {
        // Stores the value as a Double tag before formatting, so an unchanged value returns early
        // on the next call.
        if (checkAndStoreTag(tv, value, true)) return;
        if (value == 0) {
            tv.setText("--");
        } else {
            String result = StockUtil.formatValueWithUnit(value);
            tv.setText(result);
            // Results longer than 7 characters shrink to size 12; others use 13.
            setTextSizeByLength(tv, result);
        }
    }

    public void setVolumeTextFromString(TextView tv, String valueStr) {
        double value = JNumber.getDouble(valueStr);
        if (checkAndStoreTag(tv, value, true)) return;
        if (value == 0) {
            tv.setText("--");
        } else {
            String result = StockUtil.formatValueWithUnit(value);
            tv.setText(result);
            setTextSizeByLength(tv, result);
        }
    }

    public void setVolumeTextWithSize(TextView tv, String valueStr) {
        double value = JNumber.getDouble(valueStr);
        if (checkAndStoreTag(tv, value, true)) return;
        if (value == 0) {
            tv.setText("--");
        } else {
            String result = StockUtil.formatValueWithUnit(value);
            tv.setText(result);
            // Uses the three-step size rule: over 10 characters gives 11, over 7 gives 12,
            // otherwise 13.
            setTextSizeByLengthTen(tv, result);
        }
    }

    public void setVolumeTextSized(TextView tv, double value) {
        if (checkAndStoreTag(tv, value, true)) return;
        if (value == 0) {
            tv.setText("--");
        } else {
            String result = StockUtil.formatValueWithUnit(value);
            tv.setText(result);
            setTextSizeByLength(tv, result);
        }
    }

    public void setVolumeTextWithUnit(TextView tv, double value, String unit) {
        if (checkAndStoreTag(tv, value, true)) return;
        if (value == 0) {
            tv.setText("--");
        } else {
            // No text-size adjustment here, unlike the other volume setters.
            tv.setText(StockUtil.formatValueWithUnit(value));
        }
    }

    public void setLongVolumeText(TextView tv, long value) {
        // The long is widened to double. An empty string is passed as the extra code argument to
        // OptionUnitUtils.getCJL.
        setAnimatedTurnoverText(tv, value, "");
        // Sizes by the view's current text. During a fade that can still be the old text until the
        // animator's callback swaps it.
        setTextSizeByLength(tv, tv.getText().toString());
    }

    public void setLongVolumeTextAnimated(TextView tv, long value) {
        setAnimatedTurnoverText(tv, value, "");
        setTextSizeByLength(tv, tv.getText().toString());
    }

    public void setAnimatedVolumeText(final TextView valueTv, double value) {
        // Checks without storing, because the tag is needed below to decide whether to animate and
        // is written afterwards.
        boolean hasSameTag = checkAndStoreTag(valueTv, value, false);
        if (hasSameTag) return;

        if (value == 0) {
            valueTv.setText("--");
            // The zero case writes "--" and the tag without animating, so a later non-zero value
            // sees a zero tag and is set directly.
            valueTv.setTag(value);
            return;
        }

        final String text = StockUtil.formatValueWithUnitNoFloat(value);
        boolean animate = false;
        try {
            if (valueTv.getTag() != null) {
                double tag = (Double) valueTv.getTag();
                // Fades only when there was a non-zero previous value that differs from the new
                // one. The first value shown, or the first after zero, appears at once.
                if (tag != 0 && Double.compare(tag, value) != 0) {
                    animate = true;
                }
            }
            // If the old tag is not a Double, the cast throws before this line, the exception is
            // logged, and the tag is not updated.
            valueTv.setTag(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ObjectAnimator fadeAnim = MarketQuoteHelper.getInstance().createFadeAnimator(valueTv,
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        super.onAnimationRepeat(animation);
                        // The new text is applied in the repeat callback, so during a fade the old
                        // text stays until the animator first repeats.
                        valueTv.setText(text);
                    }
                });
        if (animate) {
            fadeAnim.start();
        } else {
            valueTv.setText(text);
        }
    }

    /**
     * The stockCode parameter hides the field. The field goes first and the parameter second to
     * OptionUnitUtils.getCJL.
     */
    public void setAnimatedTurnoverText(final TextView tv, double cjje, String stockCode) {
        boolean hasSameTag = checkAndStoreTag(tv, cjje, false);
        if (hasSameTag) return;

        String text = OptionUnitUtils.INSTANCE.getCJL(cjje, this.stockCode, stockCode);
        // The unit-formatted text is computed first and then replaced by "--" for zero turnover.
        if (cjje == 0) {
            text = "--";
        }
        final String text2 = text;
        boolean animate = false;
        try {
            if (tv.getTag() != null) {
                double tag = (Double) tv.getTag();
                // Same animate rule as setAnimatedVolumeText: only a change from a non-zero
                // previous turnover fades.
                if (tag != 0 && Double.compare(tag, cjje) != 0) {
                    animate = true;
                }
            }
            tv.setTag(cjje);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ObjectAnimator fadeAnim = MarketQuoteHelper.getInstance().createFadeAnimator(tv,
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        super.onAnimationRepeat(animation);
                        // Text swap happens in the repeat callback, matching the other fade
                        // setters.
                        tv.setText(text2);
                    }
                });
        if (animate) {
            fadeAnim.start();
        } else {
            tv.setText(text2);
        }
    }

    public void setProfitLossText(TextView tv, float cbje) {
        if (checkAndStoreTag(tv, cbje, true)) return;
        if (cbje < 0) {
            // Any negative amount shows the kuisun string resource instead of a number.
            tv.setText(R.string.kuisun);
        } else if (cbje == 0) {
            tv.setText("--");
        } else {
            tv.setText(JNumber.formatFloat(cbje, "0.00"));
        }
    }

    public void setYieldText(TextView tv, ItemReport banBenInfo) {
        // Recomputes m_yj only when both m_hg and linkCode_nominal are non-zero. Otherwise it
        // shows the stored m_yj, or "--" when that is zero.
        if (banBenInfo.m_hg != 0 && banBenInfo.linkCode_nominal != 0) {
            float preClose;
            if (banBenInfo.m_jhlx == 1) {
                // For m_jhlx 1, e.g. m_nominal 0.5, m_hg 10, m_xsj 100, linkCode_nominal 102: (5 +
                // 100 - 102) / 102 * 100 ≈ 2.94.
                preClose = (float) ((banBenInfo.m_nominal * banBenInfo.m_hg
                        + banBenInfo.m_xsj - banBenInfo.linkCode_nominal)
                        / banBenInfo.linkCode_nominal * 100);
                if (preClose != 0) {
                    // A zero result does not overwrite m_yj, so the previous yield stays
                    // displayed.
                    banBenInfo.m_yj = preClose;
                }
            } else if (banBenInfo.m_jhlx == 2) {
                // The m_jhlx 2 form flips the signs of m_xsj and linkCode_nominal: with the same
                // inputs, (5 - 100 + 102) / 102 * 100 ≈ 6.86.
                preClose = (float) ((banBenInfo.m_nominal * banBenInfo.m_hg
                        - banBenInfo.m_xsj + banBenInfo.linkCode_nominal)
                        / banBenInfo.linkCode_nominal * 100);
                if (preClose != 0) {
                    banBenInfo.m_yj = preClose;
                }
            }
            // m_jhlx values other than 1 or 2 skip the recompute and show the existing m_yj.
            setPercentTwoText(tv, banBenInfo.m_yj);
        } else if (banBenInfo.m_yj == 0) {
            tv.setText("--");
        } else {
            setPercentTwoText(tv, banBenInfo.m_yj);
        }
    }

    public void setBuySellRatioText(TextView itemDetailBs) {
        float inside = 0;
        float outside = 0;
        // Totals come only from FullTickConfig. Outside full-tick mode both stay zero and "--" is
        // shown.
        if (FullTickConfig.isFullTick()) {
            inside = FullTickConfig.buyTotalVol;
            outside = FullTickConfig.sellTotalVol;
        }
        // Both sides must be non-zero, so this view never shows the one-sided ±100%.
        if (inside != 0 && outside != 0) {
            // Imbalance as a percentage of the total, e.g. buy 300 and sell 100 give (300 - 100) /
            // 400 * 100 = 50.
            double rate = (inside - outside) / (inside + outside) * 100;
            if (Double.isInfinite(rate) || Double.isNaN(rate)) {
                itemDetailBs.setText("--");
            } else {
                itemDetailBs.setText(JNumber.keepTwoDecimal(rate) + "%");
            }
        } else {
            itemDetailBs.setText("--");
        }
    }

    public void setBuySellRatioArrayText(TextView itemDetailBs, int[] buySellHands, int[] tickVolBuySell) {
        if (buySellHands == null || tickVolBuySell == null) {
            itemDetailBs.setText("--");
            return;
        }
        float inside = 0;
        float outside = 0;
        // US codes use only the first element of each array.
        if (ReportBase.isUS(stockCode)) {
            inside = buySellHands[0];
            outside = tickVolBuySell[0];
        } else {
            float totalVolBuy = 0.0f;
            float totalVolbSell = 0.0f;
            // Other markets sum every element, e.g. buys {100, 200} and sells {100} give 300 and
            // 100, which is 50%.
            for (float buyHand : buySellHands) {
                totalVolBuy += buyHand;
            }
            for (float sellHand : tickVolBuySell) {
                totalVolbSell += sellHand;
            }

            // In full-tick mode the FullTickConfig totals replace the array sums, though the sums
            // are still computed.
            if (FullTickConfig.isFullTick()) {
                inside = FullTickConfig.buyTotalVol;
                outside = FullTickConfig.sellTotalVol;
            } else {
                inside = totalVolBuy;
                outside = totalVolbSell;
            }
        }
        // Unlike setBuySellRatioText, one zero side gives ±100%. Both zero gives 0/0 = NaN, which
        // is caught below as "--".
        double rate = (inside - outside) / (inside + outside) * 100;
        if (Double.isInfinite(rate) || Double.isNaN(rate)) {
            itemDetailBs.setText("--");
        } else {
            itemDetailBs.setText(JNumber.keepTwoDecimal(rate) + "%");
        }
    }

    public void updateHgCount(TextView itemDetailXsgs, ItemReport banBenInfo) {
        // Quotient of m_lot and m_rkgs, e.g. 1000 / 100 = 10.
        float value = banBenInfo.m_lot / banBenInfo.m_rkgs;
        if (banBenInfo.m_rkgs != 0 && value != 0) {
            // Writes m_hg and the view only when the value changed. The display drops any fraction
            // through the int cast.
            if (banBenInfo.m_hg != ((double) value)) {
                banBenInfo.m_hg = value;
                itemDetailXsgs.setText((int) banBenInfo.m_hg + "");
            }
        }
    }

    public void updateGgRatio(TextView itemDetailXsbl, ItemReport banBenInfo) {
        // Ratio of linkCode_nominal to m_nominal times m_hg, e.g. 102 / (0.5 * 10) = 20.4.
        float value = (float) (banBenInfo.linkCode_nominal
                / (banBenInfo.m_nominal * banBenInfo.m_hg));
        // m_ggbl is cached on the report and the view is refreshed only when the ratio changes, so
        // later updateMarketValue calls read this value.
        if (value != 0 && banBenInfo.m_ggbl != value) {
            banBenInfo.m_ggbl = value;
            setPriceOrDashNoInf(itemDetailXsbl, value);
        }
    }

    public void updateHgValue(TextView itemDetailHgj, ItemReport banBenInfo) {
        // Product of m_hg and m_nominal, e.g. 10 * 0.5 = 5.
        double value = banBenInfo.m_hg * banBenInfo.m_nominal;
        if (value != 0 && banBenInfo.m_hgj != value && !Double.isInfinite(value)) {
            banBenInfo.m_hgj = value;
            setPriceOrDashNoInf(itemDetailHgj, (float) value);
        }
    }

    public void updateMarketValue(TextView itemDetailGg, ItemReport banBenInfo) {
        // Built from the m_ggbl cached by updateGgRatio, so that method should run first, e.g.
        // 20.4 * 50 / 100 = 10.2.
        float marketValue = banBenInfo.m_ggbl * banBenInfo.m_dcz / 100f;
        if (marketValue != 0 && banBenInfo.m_gg != marketValue) {
            banBenInfo.m_gg = marketValue;
            setMarketValueText(itemDetailGg, banBenInfo.m_gg);
        }
    }

    public void setTargetPriceText(TextView itemDetailDhd, ItemReport banBenInfo) {
        if (banBenInfo.m_hg != 0 && banBenInfo.m_xsj != 0 && banBenInfo.m_nominal != 0) {
            if (banBenInfo.m_jhlx == 1) {
                // For m_jhlx 1 the target is m_xsj plus m_nominal times m_hg, e.g. 100 + 0.5 * 10
                // = 105. m_jhlx 2 subtracts instead, giving 95.
                banBenInfo.m_dhd = (float) (banBenInfo.m_xsj + banBenInfo.m_nominal * banBenInfo.m_hg);
            } else if (banBenInfo.m_jhlx == 2) {
                banBenInfo.m_dhd = (float) (banBenInfo.m_xsj - banBenInfo.m_nominal * banBenInfo.m_hg);
            }
            setPriceOrDashNoInf(itemDetailDhd, banBenInfo.m_dhd);
        } else {
            // Without the three inputs, the previously stored m_dhd is shown, or "--" when it is
            // zero.
            setPriceOrDashNoInf(itemDetailDhd, banBenInfo.m_dhd);
        }
    }

    public void setMarketValueText(TextView itemDetailGg, float value) {
        if (Float.isNaN(value) || Float.isInfinite(value) || value == 0) {
            itemDetailGg.setText("--");
        } else {
            try {
                // Formatting errors are logged and the view keeps its previous text.
                itemDetailGg.setText(StockUtil.formatValueWithUnitMarket(value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setRatioPercentText(TextView tv, float value) {
        if (isSameFloatTag(tv, value)) return;
        if (value != 0 && !Float.isNaN(value)) {
            tv.setText(JNumber.formatFloat(value, "0.00") + "%");
        } else {
            tv.setText("--");
        }
    }

    public void setBigNumText(TextView tv, float value) {
        if (Float.isNaN(value) || Float.isInfinite(value) || value == 0) {
            tv.setText("--");
        } else {
            tv.setText(JNumber.formatBigNumKeepTwo(
                    new DecimalFormat("#.00").format(value)));
        }
    }

    public void setDivisionText(TextView tv, double s1, double s2, float f) {
        if (Float.isNaN(f) || f == 0) {
            tv.setText("--");
            return;
        }
        double d;
        // s1 is used when non-zero; only a zero s1 falls back to s2. Each is divided by f, e.g. s1
        // 0, s2 50, f 4 gives 12.5.
        if (s1 != 0) {
            d = s1 / f;
        } else {
            d = s2 / f;
        }
        if (d == 0) {
            tv.setText("--");
        } else {
            tv.setText(JNumber.formatFloat((float) d, "0.00"));
        }
    }

    /**
     * Returns true when the view's tag already holds this value; otherwise stores it as the tag.
     */
    public boolean isSameFloatTag(TextView tv, float value) {
        // A tag of another type, such as a Double from checkAndStoreTag, makes the cast throw. The
        // exception is logged and false is returned with the tag left unchanged.
        try {
            if (tv.getTag() != null) {
                float tag = (Float) tv.getTag();
                // Uses primitive ==, so a NaN tag never equals a new NaN, and repeated NaN values
                // are not skipped.
                if (value == tag) return true;
            }
            tv.setTag(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setAnimatedPriceText(final TextView valueTv, final float price, final float lastClose) {
        // A zero price only resets the colour and returns, leaving the previous text and tag on
        // the view.
        if (price == 0) {
            valueTv.setTextColor(JNumber.getColorByPrice("0", context));
            return;
        }
        String textToSet = ReportBase.formatPrice(stockCode, price);
        textToSet = getDisplayPrice(price, textToSet);
        String ggkjxz = price - lastClose + "";
        // Without a previous close the colour uses "0.0" instead of the full price as the
        // difference.
        if (lastClose == 0) {
            ggkjxz = "0.0";
        }
        // Updates the shared basePrice, so later getChangeColor calls compare against this close.
        basePrice = lastClose;
        valueTv.setTextColor(JNumber.getColorByPrice(ggkjxz, context));
        double tagValue = 0;
        try {
            // The tag is the parsed formatted text, not the raw price, so two prices that format
            // alike count as unchanged.
            tagValue = JNumber.getDouble(textToSet);
            // Only checks here. If the text is "--" the method returns before storing, and the tag
            // keeps its previous value.
            boolean hasSameTag = checkAndStoreTag(valueTv, tagValue, false);
            if (hasSameTag) return;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (TextUtils.equals(textToSet, "--")) {
                valueTv.setText(textToSet);
                return;
            }
            // needsAnimation is a field, not a local. It is reset first, so when the old tag is
            // missing or not above zero the text is set directly.
            needsAnimation = false;
            if (valueTv.getTag() != null) {
                Double tag = (Double) valueTv.getTag();
                // Only a positive previous tag that differs from the new value triggers the fade.
                if (tag > 0) {
                    if (tag.compareTo(tagValue) == 0) {
                        needsAnimation = false;
                    } else {
                        needsAnimation = true;
                    }
                }
            }
            // The tag is stored before the animator is built, so a call arriving during the fade
            // compares against the new value.
            valueTv.setTag(tagValue);
            final String text = textToSet;
            ObjectAnimator fadeAnim = MarketQuoteHelper.getInstance().createFadeAnimator(valueTv,
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            super.onAnimationRepeat(animation);
                            valueTv.setText(text);
                        }
                    });
            if (needsAnimation) {
                fadeAnim.start();
            } else {
                valueTv.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the formatted text is still written directly, without the fade.
            valueTv.setText(textToSet);
        }
    }

    public void setAnimatedPercentText(final TextView zdfTv, float close, final float zf) {
        // The old tag is read first because isSameFloatTag overwrites it, and the animate decision
        // below needs the previous value.
        Object oldTag = zdfTv.getTag();
        // Returns early only when the value is unchanged and close is zero. With a non-zero close,
        // an unchanged value is still re-rendered, without animation.
        if (isSameFloatTag(zdfTv, zf) && close == 0) return;
        String text = JNumber.formatFloat(zf, "0.00");
        int color = JNumber.getColorByPrice(String.valueOf(zf), context);
        String mainText = "";
        if (Float.isNaN(zf)) {
            mainText = "--";
        } else if (zf > 0) {
            mainText = "+" + text + "%";
        } else {
            mainText = text + "%";
        }
        // A zero close, or a NaN close with zero change, forces "--" whatever the change value.
        final String textToSet = (close == 0 || (Float.isNaN(close) && zf == 0)) ? "--" : mainText;
        boolean animate = false;
        try {
            if (oldTag != null) {
                float tag = (Float) oldTag;
                // Fades only when there was a non-zero previous change that differs from the new
                // one.
                if (tag != 0 && Float.compare(tag, zf) != 0) {
                    animate = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        zdfTv.setTag(zf);
        zdfTv.setTextColor(color);
        // Text over 6 characters, e.g. "+12.34%" (7), drops to 12dp. Nothing here restores the
        // size for shorter text later.
        if (textToSet.length() > 6) {
            zdfTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }

        ObjectAnimator fadeAnim = MarketQuoteHelper.getInstance().createFadeAnimator(zdfTv,
                new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(android.animation.Animator animation) {
                        super.onAnimationRepeat(animation);
                        zdfTv.setText(textToSet);
                    }
                });
        if (animate) {
            fadeAnim.start();
        } else {
            zdfTv.setText(textToSet);
        }
    }

    public void setAnimatedChangeText(final TextView zdeTv, final float lastClose, final float zde) {
        // Read before isSameFloatTag replaces the tag, as in setAnimatedPercentText.
        Object oldTag = zdeTv.getTag();
        if (isSameFloatTag(zdeTv, zde) && lastClose == 0) return;
        String textToDisplay = ReportBase.formatZDE(stockCode, zde);
        float currentValue = JNumber.getFloat(textToDisplay);
        // When the parsed change exceeds 100 it is reformatted with two decimals, e.g. 123.456
        // becomes about "123.46".
        if (currentValue > 100) {
            textToDisplay = FormatUtils.keep2AfterPoint(currentValue);
        }
        textToDisplay = getDisplayPrice(zde, textToDisplay);
        // The colour comes from the display text before the "+" is added, so it follows the sign
        // of the change.
        int color = JNumber.getColorByPrice(textToDisplay, context);

        String text = "";
        if (Float.isNaN(zde)) {
            text = "--";
        } else if (zde > 0) {
            text = "+" + textToDisplay;
        } else {
            text = textToDisplay + "";
        }
        // Same "--" rule as the percent setter: a zero close, or a NaN close with zero change.
        final String textToSet = (lastClose == 0 || (Float.isNaN(lastClose) && zde == 0)) ? "--" : text;

        boolean animate = false;
        try {
            if (oldTag != null) {
                float tag = (Float) oldTag;
                if (tag != 0 && Float.compare(tag, zde) != 0) {
                    animate = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        zdeTv.setTextColor(color);
        zdeTv.setTag(zde);

        ObjectAnimator fadeAnim = MarketQuoteHelper.getInstance().createFadeAnimator(zdeTv,
                new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(android.animation.Animator animation) {
                        super.onAnimationRepeat(animation);
                        zdeTv.setText(textToSet);
                    }
                });
        if (animate) {
            fadeAnim.start();
        } else {
            zdeTv.setText(textToSet);
        }
    }

    // ================================================================
    // 颜色设置 (Color setters)
    // ================================================================

    public void applyTextColor333(List textViews) {
        ChangeSkinUtils.setBase333Color(textViews);
    }

    public void applyTextColor666(List textViews) {
        ChangeSkinUtils.setBase666Color(textViews);
    }

    // ================================================================
    // 辅助方法 (Helpers)
    // ================================================================

    public final int getChangeColor(float value) {
        int color;
        if (value == 0) {
            color = JNumber.getColorByPrice("0", context);
        } else {
            color = JNumber.getColorByPrice("" + (value - basePrice), context);
        }
        return color;
    }

    public final String getDisplayPrice(float jg, String jgStr) {
        // For US options the OptionUnitUtils format of the raw price replaces the supplied string.
        if (ReportBase.isUSOption(marketType)) {
            return OptionUnitUtils.INSTANCE.getOptionXj(jg);
        }
        return jgStr;
    }

    public final void setTextSizeByLength(TextView tv, String text) {
        // Sizes here are in the default unit of TextView.setTextSize(float).
        if (text.length() > 7) {
            tv.setTextSize(12);
        } else {
            tv.setTextSize(13);
        }
    }

    public final void setTextSizeByLengthTen(TextView tv, String text) {
        if (text.length() > 10) {
            tv.setTextSize(11);
        } else if (text.length() > 7) {
            tv.setTextSize(12);
        } else {
            tv.setTextSize(13);
        }
    }

    public void adjustTextSize(TextView tv) {
        String s = tv.getText().toString();
        if (TextUtils.isEmpty(s)) return;
        // Only shrinks: 11 or more characters give 10, 8 to 10 give 11. Shorter text keeps its
        // current size.
        if (s.length() >= 11) {
            tv.setTextSize(10);
        } else if (s.length() >= 8) {
            tv.setTextSize(11);
        }
    }

    /**
     * Returns true when the view's tag already holds this value; stores it as the tag when requested.
     */
    public boolean checkAndStoreTag(TextView tv, double value, boolean store) {
        try {
            if (tv.getTag() != null) {
                // A Float tag from isSameFloatTag fails this cast. The exception is logged and
                // false is returned without storing, even when store is true.
                Double tag = (Double) tv.getTag();
                if (tag != null && value == tag) return true;
            }
            // Callers that pass false decide whether to animate from the old tag and set the new
            // tag themselves.
            if (store) {
                tv.setTag(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
