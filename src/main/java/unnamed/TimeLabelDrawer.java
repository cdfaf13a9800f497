/*
 * Draws one bar's time-axis decoration on a K-line chart: vertical grid lines through
 * GridLineDrawer, date or hh:mm labels at chosen times, and, for US stocks with the stored 5fs
 * status preference on, a coloured band under bars in certain time ranges. The caller supplies the
 * bar point p, a text paint and a grid-line paint, and the chart geometry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.R;

import java.util.Locale;

/**
 * 时间标签
 *
 */
public abstract class TimeLabelDrawer {

    public static void drawTimeLabel(int klineType,
                                     String stockCode,
                                     KLineBean kBean,
                                     PointF p,
                                     Canvas canvas,
                                     Paint paint,
                                     Paint paint1,
                                     KLineGeometry geo,
                                     Context context) {
        try {
            //竖向网格线每个左侧时间
            paint.setColor(ThemeColors.getTextColor());
            //每个竖轴都有时间
            String strTime = String.format(Locale.US, "%04d", kBean.time);
            // The width of "00-00" works as a left margin: a label whose left edge would fall
            // inside it is skipped.
            float cutWide = paint.measureText("00-00");
            // kBean.time is read as HHMM padded to four digits, so 930 becomes "0930" and then
            // "09:30"; the length test always passes.
            if (!TextUtils.isEmpty(strTime) && strTime.length() > 2) {
                String strMinute = strTime.substring(strTime.length() - 2, strTime.length());
                int time = Integer.parseInt(strMinute);
                if (!ReportBase.isUS(stockCode)) {
                    String strDate = kBean.month + "/" + kBean.day;
                    if (kBean.time == 930) {
                        GridLineDrawer.drawGridLine(p, canvas, paint1, geo);
                        if (cutWide < p.x - paint.measureText(strDate) / 2) {
                            // ascent is negative, so subtracting it puts the baseline one ascent
                            // below p.y and the glyph tops about 2dp under the point.
                            canvas.drawText(strDate, p.x - paint.measureText(strDate) / 2,
                                    p.y - paint.ascent() + DensityUtil.dp2Px_ll(context, 2.0f), paint);
                        }
                    }
                }

                boolean is5fsStatus = JPreferences.getInstance(context).getBoolean("flag_select_kline_uspanqian_5fs_status", false);
                // US stocks get the 930 date marker only while the 5fs status is off; non-US
                // stocks get it either way.
                if (ReportBase.isUS(stockCode) && !is5fsStatus) {
                    String strDate = kBean.month + "/" + kBean.day;
                    if (kBean.time == 930) {
                        GridLineDrawer.drawGridLine(p, canvas, paint1, geo);
                        if (cutWide < p.x - paint.measureText(strDate) / 2) {
                            canvas.drawText(strDate, p.x - paint.measureText(strDate) / 2,
                                    p.y - paint.ascent() + DensityUtil.dp2Px_ll(context, 2.0f), paint);
                        }
                    }
                }

                String strT = strTime.substring(0, 2) + ":" + strMinute;
                // Type 1 marks every half hour, such as 1000 and 1030 but not 1015, and skips 930
                // and 400.
                if (klineType == 1) {
                    if (time % 30 == 0 && kBean.time != 930 && kBean.time != 400) {
                        GridLineDrawer.drawGridLine(p, canvas, paint1, geo);
                        if (cutWide < p.x - paint.measureText(strT) / 2) {
                            canvas.drawText(strT, p.x - paint.measureText(strT) / 2,
                                    p.y - paint.ascent() + DensityUtil.dp2Px_ll(context, 2.0f), paint);
                        }
                    }
                } else if (klineType >= 5) {
                    // Types 5 and above mark whole hours except 1600; types 2 to 4 draw nothing
                    // here.
                    if (kBean.time != 1600 && TextUtils.equals("00", strMinute)) {
                        GridLineDrawer.drawGridLine(p, canvas, paint1, geo);
                        float textWith = paint.measureText(strT);
                        float deWinth = 0;
                        // deWinth is one hour of bars, itemWidth times 60/klineType: 2 bars at
                        // type 30, 1 at 60. Other types also lose 10dp, so type 5 with itemWidth 8
                        // gives 96px minus 10dp. The label is drawn only if this exceeds its
                        // width.
                        switch (klineType){
                            case 30:
                            case 60:
                                deWinth  = geo.itemWidth * (60.0f / klineType);
                                break;
                            default:
                                deWinth  = geo.itemWidth * (60.0f / klineType) - DensityUtil.dp2Px_ll(context, 10.0f);
                                break;
                        }
                        if( deWinth > textWith){
                            if (cutWide < p.x - paint.measureText(strT) / 2) {
                                canvas.drawText(strT, p.x - paint.measureText(strT) / 2,
                                        p.y - paint.ascent() + DensityUtil.dp2Px_ll(context, 2.0f), paint);
                            }
                        }
                    }
                }
                //画底部的色块的逻辑
                if (!MarketSpreadCache.isSpreadRequesting && ReportBase.isUS(stockCode) && is5fsStatus) {
                    // isPanqian covers 2100–2359 and 0–399. Ranges 400–929 and 1600–2000 take the
                    // other colour, and 930–1599 and 2001–2099 get no band.
                    boolean isPanqian = kBean.time >= 2100 && kBean.time <= 2359 || kBean.time >= 0 && kBean.time < 400;
                    if (isPanqian || kBean.time >= 400 && kBean.time < 930 || kBean.time >= 1600 && kBean.time <= 2000) {
                        Paint floatPaint = new Paint();
                        floatPaint.setStyle(Paint.Style.FILL);
                        floatPaint.setAntiAlias(true);
                        if (BaseConfig.IS_NIGHT_SKIN) {
                                floatPaint.setColor(context.getResources().getColor(isPanqian ? R.color.color_040910 :R.color.panhou_kchart_night));
                        } else {
                                floatPaint.setColor(context.getResources().getColor(isPanqian ? R.color.color_ECEEF0 :R.color.panhou_kchart_day));
                        }
                        // The shading spans one bar width from p.x, from the top down to the
                        // chart's bottom edge (origin.y).
                        canvas.drawRect(new RectF(p.x, 0, geo.itemWidth + p.x, geo.origin.y), floatPaint);
                    }
                }
            }
        } catch (NumberFormatException e) {
            // Only a bad minute substring is caught here; other exceptions propagate.
            e.printStackTrace();
        }

    }

}
