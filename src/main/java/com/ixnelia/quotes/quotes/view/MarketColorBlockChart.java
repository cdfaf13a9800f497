/*
 * Custom Android view that draws ten coloured blocks sized from dataValues, then writes four lines
 * of text from the matching summaryList entry into each block. onMeasure sets chartWidth and
 * chartHeight. The constructors create the paints and run prepareValues, which derives the group
 * sums and layout mode that set block proportions. onDraw places the blocks in a fixed order,
 * because each draw*Blocks method positions its rectangles from the itemRect fields the previous
 * one assigned, and only then draws labels into those rectangles. The same itemRect fields drive
 * touch handling: lifting a finger inside a block stores that block's index in selectedIndex.
 */
package com.ixnelia.quotes.quotes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StringHelper;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.bean.MarketFundChartBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

/**
 * 由十个色块组成的资金分布图，每个色块显示名称、涨跌幅、金额和领涨名称。
 */
public class MarketColorBlockChart extends View {

    /**
     * 图表宽高
     */
    public int chartWidth = 0;
    /**
     * Both are assigned by onMeasure and are the pixel extent for every block and for the outline,
     * so blocks collapse to zero size before the first measure.
     */
    public int chartHeight = 0;

    public float spacing = 3f;
    /**
     * Stroke paint, 10dp wide, for the rounded outline drawn last in onDraw, coloured to match the
     * current skin.
     */
    public Paint borderPaint;
    /**
     * Reused for every block: each block sets its own red or green colour just before it is drawn,
     * so the colour set by updateColors lasts only until the first block.
     */
    public Paint fillPaint;
    /**
     * Shared by all label drawing and by fitFontSizes and shrinkFontToFit, which change its text
     * size while measuring, so the draw code sets the size again before each drawText.
     */
    public Paint textPaint;
    /**
     * Metrics of textPaint at its most recent size; re-read after every size change because every
     * baseline is computed from descent, top or ascent.
     */
    public Paint.FontMetrics fm;
    /**
     * White; used for all label text, and in the day skin for the outline and initial fill colour.
     */
    public int defaultColor = 0xffffffff;
    /**
     * Dark colour used instead of defaultColor for the outline and initial fill when
     * MarketTabConfig.isNightSkin is set.
     */
    public int themeColor = 0xff141a26;
    // 画笔默认颜色，白天主体, 夜盘主题
    /**
     * 文字颜色（买入 / 卖出），色块颜色：买入红色，卖出绿色
     */
    public int buyColor, sellColor, redColor, greenColor;
    /**
     * Applied to fillPaint, whose FILL style ignores stroke width, so it does not change block
     * size.
     */
    public float fillStrokeWidth = 20f;
    /**
     * Block rectangles in view pixels, replaced on every onDraw by the draw*Blocks methods;
     * itemRectN pairs with summaryList entry N and dataValues[N]. Label drawing and selectBlockAt
     * read them, so they always describe the last drawn layout.
     */
    public RectF itemRect0;
    public RectF itemRect1;
    public RectF itemRect2;
    public RectF itemRect3;
    public RectF itemRect4;
    public RectF itemRect5;
    public RectF itemRect6;
    public RectF itemRect7;
    public RectF itemRect8;
    public RectF itemRect9;

    /**
     * Relative sizes of the ten blocks, indexed like summaryList. The first value is also a
     * divisor in several proportions, which is why onDraw stops early when it is 0.
     */
    public double[] dataValues = {100, 100, 100, 100, 70, 50, 50, 40, 40, 30};
    /**
     * Fallback sizes that prepareValues copies into dataValues when the first value is more than
     * 20 times the last.
     */
    public double[] backupValues = {100, 100, 100, 100, 70, 50, 50, 40, 40, 30};
    /**
     * Raw list whose elements the draw code casts to MarketFundChartBean.SummaryBean; the draw
     * methods read indices 0 to 9, so it needs ten entries whenever onDraw draws blocks.
     */
    public List summaryList = new ArrayList<MarketFundChartBean.SummaryBean>();
    /**
     * Lines of text per block, and how many entries of a font size array fitFontSizes adds up and
     * shrinks.
     */
    public int fontLevelCount = 4;
    /**
     * Start sizes in dp for blocks 0 to 3, by line: [0] name, [1] amount, [2] percentage, [3] lead
     * name; the other blocks index defaultFontSizes the same way.
     */
    public int[] headerFontSizes;

    /**
     * Scratch flag for fitFontSizes; after each shrink pass it holds the state of the last array
     * entry only, because every loop iteration overwrites it.
     */
    public boolean minSizeReached = false;
    /**
     * Index of the block last hit by selectBlockAt. It starts at 1 and stays unchanged when a
     * touch falls outside every block.
     */
    public int selectedIndex = 1;

    /**
     * 第一项与最后一项的比值在 10 到 20 之间时，左下色块宽度取一半
     */
    public boolean compactLayout;
    /**
     * Set by prepareValues: true after backupValues replaced dataValues, false when the
     * first-to-last ratio was between 10 and 20, and left as it was otherwise.
     */
    public boolean usesBackupValues;
    /**
     * onDraw draws blocks and labels only while this is true; otherwise it draws just the outline.
     */
    public boolean hasData;

    /**
     * Group totals from computeSums: topGroupSum is blocks 0, 2 and 3 (left column), thirdGroupSum
     * blocks 4, 6, 7, fourthGroupSum blocks 5, 8, 9, combinedLowerSum those two groups together,
     * and secondGroupSum adds block 1. With the default values they are 300, 160, 120, 280 and
     * 380.
     */
    public float topGroupSum, secondGroupSum, thirdGroupSum, fourthGroupSum, combinedLowerSum;
    // 两组字号共用同一个数组
    public int[] defaultFontSizes = headerFontSizes = new int[]{16, 13, 13, 15};

    public interface OnItemListener {
    }

    /**
     * Paints and colours are created first, then sums and layout mode are derived from the current
     * dataValues.
     */
    public MarketColorBlockChart(Context context) {
        super(context);
        initPaints();
        prepareValues();
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from XML with
     * attributes.
     */
    public MarketColorBlockChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        prepareValues();
    }

    /**
     * Reads MarketTabConfig.isNightSkin at call time, so the paints follow the skin as of the last
     * call. Both text colours become white, so label colour does not depend on buy or sell; only
     * block fills use redColor and greenColor. The paints must already exist, which is why
     * initPaints creates them before calling this.
     */
    public final void updateColors() {
        this.buyColor = this.sellColor = defaultColor;
        this.redColor = ContextCompat.getColor(this.getContext(), R.color.jyb_base_color_red);
        this.greenColor = ContextCompat.getColor(this.getContext(), R.color.jyb_base_color_green);
        if (MarketTabConfig.isNightSkin) {
            this.borderPaint.setColor(this.themeColor);
            this.fillPaint.setColor(this.themeColor);
        } else {
            this.borderPaint.setColor(this.defaultColor);
            this.fillPaint.setColor(this.defaultColor);
        }
    }

    /**
     * Places and fills the left column (blocks 0, 2, 3) and block 1 across the top right, falling
     * back to even splits when a proportion leaves its band. With the default values the left
     * share is 300/680 ≈ 0.441, under 0.45, so block 0 takes half the width; (v2+v3)/v0 is 200/100
     * = 2, over 0.63, so block 0 also takes half the height.
     */
    public final void drawTopBlocks(Canvas canvas) {
        float topProportion = StringHelper.divideFloat(topGroupSum + "", (secondGroupSum + topGroupSum) + "", 8);
        float topRectWidth = chartWidth * topProportion;
        // Values are added as doubles, turned into a decimal string and parsed back as float.
        float lowerSum = Float.parseFloat((dataValues[2] + dataValues[3]) + "");
        float leftTotal = Float.parseFloat((dataValues[0] + lowerSum) + "");
        float bottomRectWidthProportion = StringHelper.divideFloat(lowerSum + "", dataValues[0] + "", 3);
        float rightAspectRatio = Math.abs(StringHelper.divideFloat(dataValues[2] + "", dataValues[0] + "", 3)
                - StringHelper.divideFloat(dataValues[3] + "", dataValues[0] + "", 3));
        // 占比超出范围时改为均分
        boolean isEqualHeight = bottomRectWidthProportion < 0.45 || bottomRectWidthProportion > 0.63;
        // Width follows the data only while the left column's share stays between 0.45 and 0.55
        // inclusive.
        boolean isEqualWidth = topProportion < 0.45 || topProportion > 0.55;

        // Fill is red for a buy entry and green otherwise; the same rule is applied before every
        // block.
        int bottomRectWidth1 = ((MarketFundChartBean.SummaryBean) summaryList.get(0)).isBuy() ? redColor : greenColor;
        fillPaint.setColor(bottomRectWidth1);
        float topRectHeight1;
        if(isEqualHeight){
            topRectHeight1 = chartHeight * 0.5f;
        } else {
            // Otherwise block 0's height is its share of the left column, v0 over v0+v2+v3.
            topRectHeight1 = chartHeight * StringHelper.divideFloat(dataValues[0] + "", leftTotal + "", 8);
        }
        if(isEqualWidth){
            topRectWidth = chartWidth * 0.5f;
        }

        // Kept in a field because block 1's left edge and the tops of blocks 2 and 3 are placed
        // from it.
        itemRect0 = new RectF(0, 0, topRectWidth, topRectHeight1);

        canvas.drawRect(itemRect0, fillPaint);

        // Block 1's share of the right side, v1 over v1 plus blocks 4 to 9; with defaults 100/380
        // ≈ 0.263.
        float top2Proportion = StringHelper.divideFloat(dataValues[1] + "", secondGroupSum + "", 8);

        // Same quotient as top2Proportion, since secondGroupSum is v1 plus combinedLowerSum;
        // applied here as a fraction of chartHeight to give block 1's height.
        float topProportion1 = StringHelper.divideFloat(dataValues[1] + "", dataValues[1] + combinedLowerSum + "", 8);
        float rect2Height = chartHeight * topProportion1;

        float bottomLength;
        // A share above 0.55 halves block 1's height, leaving more of the height to blocks 4 to 9
        // beneath it.
        if (top2Proportion > 0.55) {
            bottomLength = rect2Height * 0.5f;
        } else {
            bottomLength = rect2Height;
        }

        int topRectHeight2 = ((MarketFundChartBean.SummaryBean) summaryList.get(1)).isBuy() ? redColor : greenColor;
        fillPaint.setColor(topRectHeight2);
        // Starts 2dp right of block 0, leaving a visible gap, and runs to the right edge of the
        // chart.
        itemRect1 = new RectF(itemRect0.right + DensityUtil.dip2px(getContext(), 2.0F), 0, chartWidth, bottomLength);
        canvas.drawRect(itemRect1, fillPaint);
        // Block 2's share of the left column; with defaults 100/300 gives a third of chartHeight.
        float bluePart = StringHelper.divideFloat(dataValues[2] + "", leftTotal + "", 8);

        float topRectTop = chartHeight * bluePart;

        // In equal-height mode block 2 takes half of block 0's height instead, which is a quarter
        // of chartHeight, and block 3 gets the rest.
        if (isEqualHeight) {
            topRectTop = itemRect0.bottom * 0.5f;
        }

        int topRectWidth1 = ((MarketFundChartBean.SummaryBean) summaryList.get(2)).isBuy() ? redColor : greenColor;
        fillPaint.setColor(topRectWidth1);

        // Block 2 starts 2dp below block 0, but its bottom is measured from block 0's bottom, so
        // the gap comes out of block 2's own height.
        itemRect2 = new RectF(0, itemRect0.bottom + DensityUtil.dip2px(getContext(), 2.0F), topRectWidth, itemRect0.bottom + topRectTop);

        canvas.drawRect(itemRect2, fillPaint);
        int topRectWidth2 = ((MarketFundChartBean.SummaryBean) summaryList.get(3)).isBuy() ? redColor : greenColor;
        fillPaint.setColor(topRectWidth2);

        // Block 3 fills whatever height remains down to 2px above the bottom edge, whatever v3 is.
        float bottomRectHeight = chartHeight - 2;

        itemRect3 = new RectF(0, itemRect2.bottom + DensityUtil.dip2px(getContext(), 2.0F), topRectWidth, bottomRectHeight);
        // A corner radius of 0 draws a plain rectangle.
        canvas.drawRoundRect(itemRect3, 0, 0, fillPaint);
    }

    /**
     * 绘制前四个色块的文字
     */
    public final void drawTopLabels(Canvas canvas) {
        // 需要设置color, size, pos
        // 文本坐标点在文字的左下角
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        // For each block: shrink the header sizes until four lines fit its height, stack name,
        // percentage and amount downward from the top, then pin the lead name near the bottom.
        // Blocks 1, 2 and 3 repeat the same steps with their own rectangle and summaryList index.
        int textY = 0;
        int textX = 0;
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), 16.0F));
        textY = (int)this.itemRect0.top;
        // Left-column text is inset 35px; block 1 and the middle column use 15px and the right
        // column 10px.
        textX = (int)this.itemRect0.left + 35;
        float realHeight = this.itemRect0.bottom - this.itemRect0.top;
        int[] fontSizes = this.fitFontSizes(this.headerFontSizes, realHeight);
        boolean isShowRed = ((MarketFundChartBean.SummaryBean)this.summaryList.get(0)).isBuy();
        int color = isShowRed ? this.buyColor : this.sellColor;
        this.textPaint.setColor(color);// 文字颜色
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[0]));  // 文字大小
        this.fm = this.textPaint.getFontMetrics();
        // The first baseline sits the full descent-to-top extent below the block top plus 10px, so
        // tall glyphs clear the edge; blocks 2 and 3 omit the extra 10px.
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.top)) + 10;
        canvas.drawText(((MarketFundChartBean.SummaryBean)this.summaryList.get(0)).getName(), (float)textX, (float)textY, this.textPaint);     // 文字内容，文字相对于本地view的坐标
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[2]));
        this.fm = this.textPaint.getFontMetrics();
        // Each following line moves down by descent minus ascent measured at its own new size, so
        // metrics are re-read after the size change.
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        // The percentage is rounded to two decimals, and only values above zero get a '+' prefix,
        // so 0.00 prints unsigned.
        String zdf = JNumber.keepTwoDecimal(((MarketFundChartBean.SummaryBean)this.summaryList.get(0)).getZdf());
        if (Float.parseFloat(zdf) > 0.0F) {
            zdf = "+" + zdf;
        }

        canvas.drawText(zdf + "%", (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[1]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        // The sign of the amount comes from isBuy rather than from the value: '+' for a buy and
        // '-' otherwise, followed by the number as ReportBase formats it.
        canvas.drawText((isShowRed ? "+" : "-") + ReportBase.warrantCbbcFormatBigNum(((MarketFundChartBean.SummaryBean)this.summaryList.get(0)).getValue() + "", false, "", this.getContext()), (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[3]));
        this.fm = this.textPaint.getFontMetrics();
        int textHeight = (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        // The lead name's baseline is a third of its line height above the block bottom, set
        // independently of the lines stacked from the top.
        canvas.drawText(((MarketFundChartBean.SummaryBean)this.summaryList.get(0)).getLeadName(), (float)textX, this.itemRect0.bottom - textHeight / 3.0F, this.textPaint);
        realHeight = this.itemRect1.bottom - this.itemRect1.top;
        fontSizes = this.fitFontSizes(this.headerFontSizes, realHeight);
        isShowRed = ((MarketFundChartBean.SummaryBean)this.summaryList.get(1)).isBuy();
        color = isShowRed ? this.buyColor : this.sellColor;
        this.textPaint.setColor(color);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[0]));
        textY = (int)this.itemRect1.top;
        textX = (int)this.itemRect1.left + 15;
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.top)) + 10;
        canvas.drawText(((MarketFundChartBean.SummaryBean)this.summaryList.get(1)).getName(), (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[2]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        zdf = JNumber.keepTwoDecimal(((MarketFundChartBean.SummaryBean)this.summaryList.get(1)).getZdf());
        if (Float.parseFloat(zdf) > 0.0F) {
            zdf = "+" + zdf;
        }

        canvas.drawText(zdf + "%", (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[1]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText((isShowRed ? "+" : "-") + ReportBase.warrantCbbcFormatBigNum(((MarketFundChartBean.SummaryBean)this.summaryList.get(1)).getValue() + "", false, "", this.getContext()), (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[3]));
        this.fm = this.textPaint.getFontMetrics();
        textHeight = (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText(((MarketFundChartBean.SummaryBean)this.summaryList.get(1)).getLeadName(), (float)textX, this.itemRect1.bottom - textHeight / 3.0F, this.textPaint);
        realHeight = this.itemRect2.bottom - this.itemRect2.top;
        fontSizes = this.fitFontSizes(this.headerFontSizes, realHeight);
        isShowRed = ((MarketFundChartBean.SummaryBean)this.summaryList.get(2)).isBuy();
        color = isShowRed ? this.buyColor : this.sellColor;
        this.textPaint.setColor(color);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[0]));
        textY = (int)this.itemRect2.top;
        textX = (int)this.itemRect2.left + 35;
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.top));
        canvas.drawText(((MarketFundChartBean.SummaryBean)this.summaryList.get(2)).getName(), (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[2]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        zdf = JNumber.keepTwoDecimal(((MarketFundChartBean.SummaryBean)this.summaryList.get(2)).getZdf());
        if (Float.parseFloat(zdf) > 0.0F) {
            zdf = "+" + zdf;
        }

        canvas.drawText(zdf + "%", (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[1]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText((isShowRed ?  "+" : "-") + ReportBase.warrantCbbcFormatBigNum(((MarketFundChartBean.SummaryBean)this.summaryList.get(2)).getValue() + "", false, "", this.getContext()), (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[3]));
        this.fm = this.textPaint.getFontMetrics();
        textHeight = (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText(((MarketFundChartBean.SummaryBean)this.summaryList.get(2)).getLeadName(), (float)textX, this.itemRect2.bottom - textHeight / 3.0F, this.textPaint);
        realHeight = this.itemRect3.bottom - this.itemRect3.top;
        fontSizes = this.fitFontSizes(this.headerFontSizes, realHeight);
        isShowRed = ((MarketFundChartBean.SummaryBean)this.summaryList.get(3)).isBuy();
        color = isShowRed ? this.buyColor : this.sellColor;
        this.textPaint.setColor(color);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[0]));
        textY = (int)this.itemRect3.top;
        textX = (int)this.itemRect3.left + 35;
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.top));
        canvas.drawText(((MarketFundChartBean.SummaryBean)this.summaryList.get(3)).getName(), (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[2]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        zdf = JNumber.keepTwoDecimal(((MarketFundChartBean.SummaryBean)this.summaryList.get(3)).getZdf());
        if (Float.parseFloat(zdf) > 0.0F) {
            zdf = "+" + zdf;
        }

        canvas.drawText(zdf + "%", (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[1]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText((isShowRed ? "+" : "-") + ReportBase.warrantCbbcFormatBigNum(((MarketFundChartBean.SummaryBean)this.summaryList.get(3)).getValue() + "", false, "", this.getContext()), (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[3]));
        this.fm = this.textPaint.getFontMetrics();
        textHeight = (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        // Block 3, the bottom of its column, raises the lead name by two thirds of a line instead,
        // as blocks 7 and 9 do.
        canvas.drawText(((MarketFundChartBean.SummaryBean)this.summaryList.get(3)).getLeadName(), (float)textX, this.itemRect3.bottom - textHeight / 1.5F, this.textPaint);
    }

    /**
     * Labels for the middle column, blocks 4, 6 and 7, starting from defaultFontSizes. Unlike the
     * top labels, the lead name also passes through shrinkFontToFit, so it can shrink below the
     * height-fitted size.
     */
    public final void drawBottomLabels(Canvas canvas) {
        float realHeight = this.itemRect4.bottom - this.itemRect4.top;
        int[] fontSizes = this.fitFontSizes(this.defaultFontSizes, realHeight);
        boolean isShowRed = ((MarketFundChartBean.SummaryBean)this.summaryList.get(4)).isBuy();
        int color = isShowRed ? this.buyColor : this.sellColor;
        this.textPaint.setColor(color);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[0]));
        int textY = (int)this.itemRect4.top;
        int textX = (int)this.itemRect4.left + 15;
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.top));
        canvas.drawText(((MarketFundChartBean.SummaryBean)this.summaryList.get(4)).getName(), (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[2]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        String zdf = JNumber.keepTwoDecimal(((MarketFundChartBean.SummaryBean)this.summaryList.get(4)).getZdf());
        if (Float.parseFloat(zdf) > 0.0F) {
            zdf = "+" + zdf;
        }

        canvas.drawText(zdf + "%", (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[1]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText((isShowRed ? "+" : "-") + ReportBase.warrantCbbcFormatBigNum(((MarketFundChartBean.SummaryBean)this.summaryList.get(4)).getValue() + "", false, "", this.getContext()), (float)textX, (float)textY, this.textPaint);
        String message = ((MarketFundChartBean.SummaryBean)this.summaryList.get(4)).getLeadName();
        // The lead-name size drops until the text is more than 15px narrower than the whole block
        // width.
        fontSizes[3] = this.shrinkFontToFit(message, fontSizes[3], this.itemRect4.right - this.itemRect4.left);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[3]));
        this.fm = this.textPaint.getFontMetrics();
        int textHeight = (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText(message, (float)textX, this.itemRect4.bottom - textHeight / 3.0F, this.textPaint);
        realHeight = this.itemRect6.bottom - this.itemRect6.top;
        fontSizes = this.fitFontSizes(this.defaultFontSizes, realHeight);
        isShowRed = ((MarketFundChartBean.SummaryBean)this.summaryList.get(6)).isBuy();
        color = isShowRed ? this.buyColor : this.sellColor;
        this.textPaint.setColor(color);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[0]));
        textY = (int)this.itemRect6.top;
        textX = (int)this.itemRect6.left + 15;
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.top));
        canvas.drawText(((MarketFundChartBean.SummaryBean)this.summaryList.get(6)).getName(), (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[2]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        zdf = JNumber.keepTwoDecimal(((MarketFundChartBean.SummaryBean)this.summaryList.get(6)).getZdf());
        if (Float.parseFloat(zdf) > 0.0F) {
            zdf = "+" + zdf;
        }

        canvas.drawText(zdf + "%", (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[1]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText((isShowRed ? "+" : "-") + ReportBase.warrantCbbcFormatBigNum(((MarketFundChartBean.SummaryBean)this.summaryList.get(6)).getValue() + "", false, "", this.getContext()), (float)textX, (float)textY, this.textPaint);
        message = ((MarketFundChartBean.SummaryBean)this.summaryList.get(6)).getLeadName();
        fontSizes[3] = this.shrinkFontToFit(message, fontSizes[3], this.itemRect6.right - this.itemRect6.left);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[3]));
        this.fm = this.textPaint.getFontMetrics();
        textHeight = (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText(message, (float)textX, this.itemRect6.bottom - textHeight / 3.0F, this.textPaint);
        realHeight = this.itemRect7.bottom - this.itemRect7.top;
        fontSizes = this.fitFontSizes(this.defaultFontSizes, realHeight);
        isShowRed = ((MarketFundChartBean.SummaryBean)this.summaryList.get(7)).isBuy();
        color = isShowRed ? this.buyColor : this.sellColor;
        this.textPaint.setColor(color);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[0]));
        textY = (int)this.itemRect7.top;
        textX = (int)this.itemRect7.left + 15;
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.top));
        canvas.drawText(((MarketFundChartBean.SummaryBean)this.summaryList.get(7)).getName(), (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[2]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        zdf = JNumber.keepTwoDecimal(((MarketFundChartBean.SummaryBean)this.summaryList.get(7)).getZdf());
        if (Float.parseFloat(zdf) > 0.0F) {
            zdf = "+" + zdf;
        }

        canvas.drawText(zdf + "%", (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[1]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText((isShowRed ?  "+" : "-") + ReportBase.warrantCbbcFormatBigNum(((MarketFundChartBean.SummaryBean)this.summaryList.get(7)).getValue() + "", false, "", this.getContext()), (float)textX, (float)textY, this.textPaint);
        message = ((MarketFundChartBean.SummaryBean)this.summaryList.get(7)).getLeadName();
        fontSizes[3] = this.shrinkFontToFit(message, fontSizes[3], this.itemRect7.right - this.itemRect7.left);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[3]));
        this.fm = this.textPaint.getFontMetrics();
        textHeight = (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText(message, (float)textX, this.itemRect7.bottom - textHeight / 1.5F, this.textPaint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The parent is allowed to intercept again, so it can take over a
        // drag.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            this.getParent().requestDisallowInterceptTouchEvent(false);
        }

        // Every event still passes through normal dispatch, which reaches onTouchEvent.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 绘制右侧标签数据
     * @param canvas
     */
    public final void drawRightLabels(Canvas canvas) {
        // Right column, blocks 5, 8 and 9, with a 10px inset; here both the name and the lead name
        // are narrowed to fit the width right of the inset.
        float realHeight = this.itemRect5.bottom - this.itemRect5.top;
        int[] fontSizes = this.fitFontSizes(this.defaultFontSizes, realHeight);
        boolean isShowRed = ((MarketFundChartBean.SummaryBean)this.summaryList.get(5)).isBuy();
        int color = isShowRed ? this.buyColor : this.sellColor;
        this.textPaint.setColor(color);
        int textY = (int)this.itemRect5.top;
        int textX = (int)this.itemRect5.left + 10;
        String nameText = ((MarketFundChartBean.SummaryBean)this.summaryList.get(5)).getName();
        // Width is measured from textX to the block's right edge, so the inset is already
        // subtracted.
        fontSizes[0] = this.shrinkFontToFit(nameText, fontSizes[0], this.itemRect5.right - (float)textX);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[0]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.top));
        canvas.drawText(nameText, (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[2]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        String zdf = JNumber.keepTwoDecimal(((MarketFundChartBean.SummaryBean)this.summaryList.get(5)).getZdf());
        if (Float.parseFloat(zdf) > 0.0F) {
            zdf = "+" + zdf;
        }

        canvas.drawText(zdf + "%", (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[1]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText((isShowRed ? "+" : "-") + ReportBase.warrantCbbcFormatBigNum(((MarketFundChartBean.SummaryBean)this.summaryList.get(5)).getValue() + "", false, "", this.getContext()), (float)textX, (float)textY, this.textPaint);
        String summaryName = ((MarketFundChartBean.SummaryBean)this.summaryList.get(5)).getLeadName();
        fontSizes[3] = this.shrinkFontToFit(summaryName, fontSizes[3], this.itemRect5.right - (float)textX);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[3]));
        this.fm = this.textPaint.getFontMetrics();
        int textHeight = (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText(((MarketFundChartBean.SummaryBean)this.summaryList.get(5)).getLeadName(), (float)textX, this.itemRect5.bottom - textHeight / 3.0F, this.textPaint);
        realHeight = this.itemRect8.bottom - this.itemRect8.top;
        fontSizes = this.fitFontSizes(this.defaultFontSizes, realHeight);
        isShowRed = ((MarketFundChartBean.SummaryBean)this.summaryList.get(8)).isBuy();
        color = isShowRed ? this.buyColor : this.sellColor;
        this.textPaint.setColor(color);
        textY = (int)this.itemRect8.top;
        textX = (int)this.itemRect8.left + 10;
        nameText = ((MarketFundChartBean.SummaryBean)this.summaryList.get(8)).getName();
        fontSizes[0] = this.shrinkFontToFit(nameText, fontSizes[0], this.itemRect8.right - (float)textX);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[0]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.top));
        canvas.drawText(nameText, (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[2]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        zdf = JNumber.keepTwoDecimal(((MarketFundChartBean.SummaryBean)this.summaryList.get(8)).getZdf());
        if (Float.parseFloat(zdf) > 0.0F) {
            zdf = "+" + zdf;
        }

        canvas.drawText(zdf + "%", (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[1]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText((isShowRed ? "+" : "-") + ReportBase.warrantCbbcFormatBigNum(((MarketFundChartBean.SummaryBean)this.summaryList.get(8)).getValue() + "", false, "", this.getContext()), (float)textX, (float)textY, this.textPaint);
        summaryName = ((MarketFundChartBean.SummaryBean)this.summaryList.get(8)).getLeadName();
        fontSizes[3] = this.shrinkFontToFit(summaryName, fontSizes[3], this.itemRect8.right - (float)textX);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[3]));
        this.fm = this.textPaint.getFontMetrics();
        textHeight = (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText(summaryName, (float)textX, this.itemRect8.bottom - textHeight / 3.0F, this.textPaint);
        realHeight = this.itemRect9.bottom - this.itemRect9.top;
        fontSizes = this.fitFontSizes(this.defaultFontSizes, realHeight);
        isShowRed = ((MarketFundChartBean.SummaryBean)this.summaryList.get(9)).isBuy();
        color = isShowRed ? this.buyColor : this.sellColor;
        this.textPaint.setColor(color);
        textY = (int)this.itemRect9.top;
        textX = (int)this.itemRect9.left + 10;
        nameText = ((MarketFundChartBean.SummaryBean)this.summaryList.get(9)).getName();
        fontSizes[0] = this.shrinkFontToFit(nameText, fontSizes[0], this.itemRect9.right - (float)textX);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[0]));
        this.fm = this.textPaint.getFontMetrics();
        // Block 9's first baseline steps by descent minus ascent rather than descent minus top;
        // top lies at least as far above the baseline as ascent, so this line sits a little higher
        // than in other blocks.
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText(nameText, (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[2]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        zdf = JNumber.keepTwoDecimal(((MarketFundChartBean.SummaryBean)this.summaryList.get(9)).getZdf());
        if (Float.parseFloat(zdf) > 0.0F) {
            zdf = "+" + zdf;
        }

        canvas.drawText(zdf + "%", (float)textX, (float)textY, this.textPaint);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[1]));
        this.fm = this.textPaint.getFontMetrics();
        textY += (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText((isShowRed ? "+" : "-") + ReportBase.warrantCbbcFormatBigNum(((MarketFundChartBean.SummaryBean)this.summaryList.get(9)).getValue() + "", false, "", this.getContext()), (float)textX, (float)textY, this.textPaint);
        summaryName = ((MarketFundChartBean.SummaryBean)this.summaryList.get(9)).getLeadName();
        fontSizes[3] = this.shrinkFontToFit(summaryName, fontSizes[3], this.itemRect9.right - (float)textX);
        this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[3]));
        this.fm = this.textPaint.getFontMetrics();
        textHeight = (int)Math.ceil((double)(this.fm.descent - this.fm.ascent));
        canvas.drawText(summaryName, (float)textX, this.itemRect9.bottom - textHeight / 1.5F, this.textPaint);
    }

    /**
     * Stacks blocks 4, 6 and 7 under block 1 from block 1's left edge, so drawTopBlocks must run
     * first. Width is the middle group's share of the right side, set to 0.57 outside 0.4 to 0.57;
     * heights are shares of the height below block 1.
     */
    public final void drawBottomBlocks(Canvas canvas) {
        // With defaults 160/280 ≈ 0.571, just over 0.57, so widthProportion becomes 0.57.
        float topProportion = StringHelper.divideFloat(thirdGroupSum + "", combinedLowerSum + "", 8);
        float widthProportion = topProportion < 0.4f || topProportion > 0.57 ? 0.57f : topProportion;

        float topProportionNew = (chartWidth - itemRect1.left) * widthProportion;

        // Defaults: block 4 is 70/160 ≈ 0.44 and block 6 is 50/160 ≈ 0.31; together 0.75, over
        // 0.7, so block 4 is set to 0.4 and the fixed 0.4/0.3/0.3 split applies.
        float bottomProportionNum = StringHelper.divideFloat(dataValues[4] + "", thirdGroupSum + "", 8);
        float yellowProportion = StringHelper.divideFloat(dataValues[6] + "", thirdGroupSum + "", 8);
        // 两块占比之和超过 0.7，或占比不在 0.3~0.57 之间时，改用固定比例 0.4 / 0.3
        boolean exceeded = false;
        if ((bottomProportionNum + yellowProportion) > 0.7f) {
            bottomProportionNum = 0.4f;
            exceeded = true;
        }
        float bottomProportion = 0.4f;
        // True gives blocks 6 and 7 fixed 0.3 shares; it ends false only when block 4's own share
        // is within 0.3 to 0.57 and the 0.7 cap was not hit.
        boolean randomBool = true;
        if (!(bottomProportionNum < 0.3f) && !(bottomProportionNum > 0.57)) {
            bottomProportion = bottomProportionNum;
            randomBool = exceeded;
        }
        // The fixed split uses 0.4 + 0.3 + 0.3 = 1.0 of the height below block 1, minus the 2dp
        // gap each block takes from its own top.
        float topProportionNew4 = (chartHeight - itemRect1.bottom) * bottomProportion;
        // In compactLayout block 4 takes half the width right of block 1's left edge, leaving the
        // other half to blocks 5, 8 and 9.
        float rect4Width = compactLayout ? 0.5f * (chartWidth - itemRect1.left) : topProportionNew;
        int rect4Color = ((MarketFundChartBean.SummaryBean) summaryList.get(4)).isBuy() ? redColor : greenColor;
        fillPaint.setColor(rect4Color);

        itemRect4 = new RectF(itemRect1.left, itemRect1.bottom + DensityUtil.dip2px(getContext(), 2.0F), itemRect1.left + rect4Width, itemRect1.bottom + topProportionNew4);
        canvas.drawRect(itemRect4, fillPaint);

        float whiteTotal = randomBool ? 0.3f : yellowProportion;

        whiteTotal = (chartHeight - itemRect1.bottom) * whiteTotal;
        int rect6Color = ((MarketFundChartBean.SummaryBean) summaryList.get(6)).isBuy() ? redColor : greenColor;
        fillPaint.setColor(rect6Color);

        // Blocks 6 and 7 copy block 4's left and right edges, so the three form one column.
        itemRect6 = new RectF(itemRect4.left, itemRect4.bottom + DensityUtil.dip2px(getContext(), 2.0F), itemRect4.right + 0, itemRect4.bottom + whiteTotal);
        canvas.drawRect(itemRect6, fillPaint);

        float rect7Proportion = StringHelper.divideFloat(dataValues[7] + "", thirdGroupSum + "", 8);
        whiteTotal = randomBool ? 0.3f : rect7Proportion;
        whiteTotal = (chartHeight - itemRect1.bottom) * whiteTotal;
        int rect7Color = ((MarketFundChartBean.SummaryBean) summaryList.get(7)).isBuy() ? redColor : greenColor;

        fillPaint.setColor(rect7Color);
        itemRect7 = new RectF(itemRect4.left + 0, itemRect6.bottom + DensityUtil.dip2px(getContext(), 2.0F), itemRect6.right + 0, itemRect6.bottom + whiteTotal);
        canvas.drawRect(itemRect7, fillPaint);

    }

    /**
     * Stacks blocks 5, 8 and 9 in the strip right of block 4, so drawBottomBlocks must run first.
     * The clamp mirrors the middle column, with a 0.45/0.27/0.27 fallback covering 0.99 of the
     * height below block 1. Defaults: 50/120 ≈ 0.42 and 40/120 ≈ 0.33 add to 0.75, over 0.7, so
     * the fallback is used.
     */
    public final void drawRightBlocks(Canvas canvas) {
        float width = chartWidth - itemRect4.right;
        float topProportionNew5 = StringHelper.divideFloat(dataValues[5] + "", fourthGroupSum + "", 8);
        float topProportionNew8 = StringHelper.divideFloat(dataValues[8] + "", fourthGroupSum + "", 8);
        // 两块占比之和超过 0.7，或占比不在 0.3~0.57 之间时，改用固定比例 0.45 / 0.27
        boolean exceeded = false;
        if ((topProportionNew5 + topProportionNew8) > 0.7f) {
            topProportionNew5 = 0.45f;
            exceeded = true;
        }

        float topProportion = 0.45f;
        boolean randomBool = true;
        if (!(topProportionNew5 < 0.3f) && !(topProportionNew5 > 0.57)) {
            topProportion = topProportionNew5;
            randomBool = exceeded;
        }

        float rect5Height = (chartHeight - itemRect1.bottom) * topProportion;

        int rect5Color = ((MarketFundChartBean.SummaryBean) summaryList.get(5)).isBuy() ? redColor : greenColor;
        fillPaint.setColor(rect5Color);

        // Block 5's top equals block 4's top, which already includes the 2dp gap under block 1;
        // its right edge lands on chartWidth.
        itemRect5 = new RectF(itemRect4.right + DensityUtil.dip2px(getContext(), 2.0F), itemRect4.top + 0, itemRect4.right + width, itemRect1.bottom + rect5Height);
        canvas.drawRect(itemRect5, fillPaint);

        float rect8Height = (chartHeight - itemRect1.bottom) * (randomBool ? 0.27f : topProportionNew8);
        int rect8Color = ((MarketFundChartBean.SummaryBean) summaryList.get(8)).isBuy() ? redColor : greenColor;
        fillPaint.setColor(rect8Color);
        itemRect8 = new RectF(itemRect5.left + 0, itemRect5.bottom + DensityUtil.dip2px(getContext(), 2.0F), itemRect5.right + 0, itemRect5.bottom + rect8Height);
        canvas.drawRect(itemRect8, fillPaint);
        float topProportionNew9 = StringHelper.divideFloat(dataValues[9] + "", fourthGroupSum + "", 8);

        float rect9Height = (chartHeight - itemRect1.bottom) * (randomBool ? 0.27f : topProportionNew9);
        int rect9Color = ((MarketFundChartBean.SummaryBean) summaryList.get(9)).isBuy() ? redColor : greenColor;
        fillPaint.setColor(rect9Color);
        itemRect9 = new RectF(itemRect8.left + 0, itemRect8.bottom + DensityUtil.dip2px(getContext(), 2.0F), itemRect8.right + 0, itemRect8.bottom + rect9Height + 0);
        canvas.drawRect(itemRect9, fillPaint);
    }

    /**
     * 文字总高度超出色块高度时逐级缩小字号，最小到 5 仍放不下则全部取 4
     */
    public final int[] fitFontSizes(int[] sizes, float targetHeight) {
        // A zero height, as from a collapsed block, returns the input array itself rather than a
        // copy.
        if (targetHeight == 0 ) return sizes;
        // Shrinking works on a copy, so the shared size array keeps its start values between
        // calls.
        int[] fontSizes = sizes.clone();

        // 计算当前字号下各行文字的总高度
        float maxHeight = 0;
        for(int i = 0; i < this.fontLevelCount; ++i) {
            this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)fontSizes[i]));
            this.fm = this.textPaint.getFontMetrics();
            // Adds each size's bottom-to-top extent, which is at least the descent-to-ascent step
            // the labels advance by, so the fit check leans toward smaller text.
            maxHeight += this.fm.bottom - this.fm.top;
        }

        // Fits only with more than 10px to spare. Example: four lines totalling 115px in a 120px
        // block fail 120 > 125, so every size above 5 drops by one, {16,13,13,15} to
        // {15,12,12,14}, and the check repeats.
        if (targetHeight > maxHeight + 10) {
            return fontSizes;
        } else {
            for(int i = 0; i < this.fontLevelCount; ++i) {
                if (fontSizes[i] > 5) {
                    --fontSizes[i];
                    minSizeReached = false;
                } else {
                    minSizeReached = true;
                }
            }
            // Only the last entry decides: from {16,13,13,15} the fourth size reaches 5 after ten
            // passes, and the next pass returns {4,4,4,4} even though the first size was still 6
            // going into it.
            return (minSizeReached) ? (new int[] {4, 4, 4, 4}) : fitFontSizes(fontSizes, targetHeight);
        }
    }

    /**
     * 缩小字号直到文字宽度放得下，最小到 5
     */
    public final int shrinkFontToFit(String target, int size, float targetWidth) {
        // Stops once the text is more than 15px narrower than targetWidth or the size is 5 or
        // less; a start size of 5 or less comes back unchanged. Example: width 100 with text 90px
        // wide fails 100 > 105, so the next smaller size is tried. textPaint keeps the last size
        // tried.
        boolean sizeOk = true;
        while (sizeOk) {
            this.textPaint.setTextSize((float)DensityUtil.dip2px(this.getContext(), (float)size));
            if (targetWidth > this.textPaint.measureText(target) + 15 || size <= 5) {
                sizeOk = false;
            } else {
                --size;
            }
        }
        return size;
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        this.borderPaint = new Paint();
        // Night skin picks themeColor and day skin defaultColor; updateColors at the end sets the
        // same colours again and loads red and green.
        int paintColor = MarketTabConfig.isNightSkin ? this.themeColor : this.defaultColor;
        this.borderPaint.setColor(paintColor);
        // The stroke is centred on the outline path, so half of this 10dp width falls inside the
        // view.
        this.borderPaint.setStrokeWidth(DensityUtil.dp2px(this.getContext(), 10.0F));
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setAntiAlias(true);
        this.fillPaint = new Paint();
        this.fillPaint.setColor(paintColor);
        this.fillPaint.setStrokeWidth(this.fillStrokeWidth);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);

        // Resets the fallback values to the same ten numbers as the field initialiser.
        this.backupValues = new double[] {100, 100, 100, 100, 70, 50, 50, 40, 40, 30};
        updateColors();
    }

    /**
     * 初始化数据
     */
    public final void prepareValues() {
        // Sums come from the current dataValues before the ratio test, and again after it if that
        // branch runs. Drawing reads these sum fields, so new dataValues take effect in the layout
        // only after this or computeSums runs.
        this.computeSums();
        // First value over last decides the layout: 10 to 20 turns on compactLayout, above 20
        // swaps in backupValues with compactLayout off, under 10 only sets compactLayout false.
        // Examples: 150/10 = 15 sets compactLayout; 300/10 = 30 loads the backup values; the
        // defaults give 100/30 ≈ 3.33, neither.
        float ratio = StringHelper.divideFloat(dataValues[0] + "", dataValues[9] + "", 3);
        boolean fundFlowSingleShowAbnormal = false;
        // A last value of 0 or below skips both special cases.
        if (dataValues[9] > 0 && ratio >= 10f) {
            fundFlowSingleShowAbnormal = true;
        }
        if (fundFlowSingleShowAbnormal) {
            if (ratio > 20f) {
                // Copied, so later writes to dataValues do not alter backupValues.
                dataValues = backupValues.clone();
                fundFlowSingleShowAbnormal = false;
                usesBackupValues = true;
            } else {
                usesBackupValues = false;
            }
            computeSums();
        }
        this.compactLayout = fundFlowSingleShowAbnormal;
    }

    /**
     * 计算各组总值
     */
    public final void computeSums() {
        // Each group is added in double, turned into its decimal string and parsed to float.
        this.topGroupSum = Float.parseFloat(dataValues[0] + dataValues[2] + dataValues[3] + "");
        this.thirdGroupSum = Float.parseFloat(dataValues[4] + dataValues[6] + dataValues[7] + "");
        this.fourthGroupSum = Float.parseFloat(dataValues[5] + dataValues[8] + dataValues[9] + "");
        this.combinedLowerSum = Float.parseFloat(this.thirdGroupSum + this.fourthGroupSum + "");
        this.secondGroupSum = Float.parseFloat(dataValues[1] + this.combinedLowerSum + "");
    }

    /**
     * Hit-tests against the rectangles from the last draw, checking blocks 0 to 9 in order and
     * stopping at the first match. RectF.contains counts right and bottom edges as outside, so
     * points on those edges, in the 2dp gaps or outside all blocks leave selectedIndex unchanged.
     */
    public final void selectBlockAt(float xPos, float yPos) {
        if (this.summaryList == null){
            return;
        }

        // Touches are ignored unless the list holds all ten entries.
        if (this.summaryList.size() < 10) {
            return;
        }

        if (this.itemRect0.contains(xPos, yPos)){
            selectedIndex = 0;
        } else if (this.itemRect1.contains(xPos, yPos)){
            selectedIndex = 1;
        } else if (this.itemRect2.contains(xPos, yPos)){
            selectedIndex = 2;
        } else if (this.itemRect3.contains(xPos, yPos)){
            selectedIndex = 3;
        } else if (this.itemRect4.contains(xPos, yPos)){
            selectedIndex = 4;
        } else if (this.itemRect5.contains(xPos, yPos)){
            selectedIndex = 5;
        } else if (this.itemRect6.contains(xPos, yPos)){
            selectedIndex = 6;
        } else if (this.itemRect7.contains(xPos, yPos)){
            selectedIndex = 7;
        } else if (this.itemRect8.contains(xPos, yPos)){
            selectedIndex = 8;
        } else if (this.itemRect9.contains(xPos, yPos)) {
            selectedIndex = 9;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.hasData) {
            // A zero first value returns before the outline is drawn too, since several
            // proportions divide by it.
            if (this.dataValues[0] == 0d) {
                return;
            }
            // Order matters: each block method reads rectangles the one before it set, and the
            // label methods read all ten.
            this.drawTopBlocks(canvas);
            this.drawBottomBlocks(canvas);
            this.drawRightBlocks(canvas);
            this.drawTopLabels(canvas);
            this.drawBottomLabels(canvas);
            this.drawRightLabels(canvas);
        }

        // Outline drawn last, with a 10dp corner radius, so it lies over the block edges.
        canvas.drawRoundRect(new RectF(0, 0, chartWidth, chartHeight), DensityUtil.dip2px(getContext(), 10.0F), DensityUtil.dip2px(getContext(), 10.0F), this.borderPaint);
        canvas.drawRect(new RectF(0, 0, 0, 0), this.borderPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // UNSPECIFIED gives 100px, EXACTLY the given size, AT_MOST the given size capped at 400px;
        // for example AT_MOST 1080 yields 400.
        switch(widthMode) {
            case MeasureSpec.UNSPECIFIED:
                chartWidth = 100;
                break;
            case MeasureSpec.EXACTLY:
                chartWidth = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                // Falls through to default, which only breaks, so the value stands.
                chartWidth = Math.min(widthSize, 400);
            default:
                break;
        }

        int heightMod = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch(heightMod) {
            case MeasureSpec.UNSPECIFIED:
                chartHeight = 100;
                break;
            case MeasureSpec.EXACTLY:
                chartHeight = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                chartHeight = Math.min(heightSize, 400);
            default:
                break;
        }

        // The stored chartWidth and chartHeight, not getWidth or getHeight, are what the drawing
        // code uses.
        setMeasuredDimension(chartWidth, chartHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are cut to whole pixels before hit testing.
        int x = (int)event.getX();
        int y = (int)event.getY();
        switch(event.getAction()) {
            // ACTION_UP only arrives if ACTION_DOWN was consumed, which
            // super.onTouchEvent does when the view is clickable.
            case MotionEvent.ACTION_UP:
                // 用于判断点击的是哪个item
                this.selectBlockAt((float)x, (float)y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Falls through to default, which only breaks.
                this.getParent().requestDisallowInterceptTouchEvent(false);
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnItemListener(OnItemListener listener) {
    }
}
