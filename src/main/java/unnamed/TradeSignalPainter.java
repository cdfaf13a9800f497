/*
 * Draws a trading-signal box on a K-line chart canvas. It looks up the signal for signal_index in
 * trade_signal_map and places the background drawable at the chart's top-left or top-right,
 * depending on which half of the visible range bar i falls in. It then writes rows of label and
 * value text positioned from rt_signal, which it fills with the box bounds. With no signal found,
 * only the box and the first label are drawn. The link row and its extra 18dp of height appear
 * only when IsConvertURLexist is set and ConvertLinkConfig.disabled is false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.reportService.stockdata.TradeingSignal;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Vector;

/**
 * 用于绘制交易信号框的绘图工具类
 */
public abstract class TradeSignalPainter {
	
	/**
	 * 显示交易信号框
	 * @param canvas 画布
	 * @param i 显示第i根K线处的信号
	 * @param signal_index 信号所在的数据索引
	 * @param range 显示的K线范围
	 * @param geom 画布上的K线图信息
	 * @param context Context
	 * @param market 格式化价格所用的市场
	 * @param p Paint
	 * @param tempRect Rect
	 * @param signal_container 背景图片
	 */
	public static void drawTradeSignalBox(Canvas canvas, int i, int signal_index, VisibleRange range,
			KLineGeometry geom, Context context, String market,
			Paint p, Rect tempRect, Drawable signal_container, HashMap trade_signal_map, KLine_Unit item, Vector data_vector, float last_close, String exchange, Rect rt_signal) {
		// Map keys are the signal index as a decimal string; a missing key leaves sigVal null.
		TradeingSignal sigVal = (TradeingSignal) trade_signal_map.get(String.valueOf(signal_index));
		float sigHeight = 0;
		if (BaseConfig.IsConvertURLexist && !ConvertLinkConfig.disabled){
			sigHeight = 18;
        }
		
		float sigWidth = DensityUtil.dp2Px_ll(context, 102);
		// Box height is 77dp, or 95dp when the link row is shown.
		float sigHeight2 = DensityUtil.dp2Px_ll(context, 77+sigHeight);
		float xpos = 0;
		float ypos = 0;
		// The box goes on the side opposite the bar: with start 100 and count 60, bars below 130
		// put it at the right edge, later bars at the left.
		if (i < range.start + range.count / 2)
		{
			// xpos holds the vertical coordinate here (chart top from origin.y minus height, plus
			// 1dp) and ypos the horizontal one (right edge minus 1dp), so the rect's left is ypos
			// minus the box width.
			xpos = (int) (geom.origin.y - geom.height)
					+ (int) DensityUtil.dp2Px_ll(context, 1);
			ypos = (int) (geom.origin.x + geom.width)
					- (int) DensityUtil.dp2Px_ll(context, 1);
			rt_signal.set((int) (ypos - sigWidth), (int) xpos,
					(int) ypos, (int) (xpos + sigHeight2));
		}
		else
		{
			xpos = (int) (geom.origin.y - geom.height)
					+ (int) DensityUtil.dp2Px_ll(context, 1);
			ypos = (int) geom.origin.x
					+ (int) DensityUtil.dp2Px_ll(context, 1);
			rt_signal.set((int) (ypos), (int) xpos, (int) (ypos
					+ sigWidth), (int) (xpos + sigHeight2));
		}
		
		signal_container.setBounds(rt_signal);
		signal_container.draw(canvas);

		float intervalHeight = DensityUtil.dp2Px_ll(context, 2);
		float xPosOffset = intervalHeight;
		
		KLine_Unit prev_close = new KLine_Unit();
		prev_close.m_close = 0;
		
		if (i > 1 && i < data_vector.size())
		{
			prev_close = (KLine_Unit) data_vector.get(i - 1);
		}

		// The first text baseline sits 17dp below the box top, and each later row adds 14dp. Text
		// is drawn at baseline minus descent so the glyph bottoms rest on the row line.
		xpos = rt_signal.top
				+ DensityUtil.dp2Px_ll(context, 14);
		ypos = rt_signal.left + xPosOffset;
		
		p.setColor(context.getResources().getColor(R.color.jyb_base_white));
		p.setTextSize(DensityUtil.dp2Px_ll(context, 9));
		xpos = xpos + DensityUtil.dp2Px_ll(context, 3);
		p.setTextAlign(Align.LEFT);
		canvas.drawText(
				context.getResources().getString(R.string.market_trend2),
				ypos,
				xpos - p.descent(), p);

		ypos = rt_signal.right - xPosOffset;
		p.setTextAlign(Align.RIGHT);
		p.setTextSize(DensityUtil.dp2Px_ll(context, 9));
		if (sigVal != null)
		{
			// "S" shows the turn-less string; any other direction, including "B", shows turn-more.
			if (sigVal.m_dir.equals("S"))
			{
				canvas.drawText(context.getResources()
						.getString(R.string.stock_turn_less), ypos,
						xpos - p.descent(), p);
			}
			else
			{
				canvas.drawText(context.getResources()
						.getString(R.string.stock_turn_more), ypos,
						xpos - p.descent(), p);
			}
			p.setTextSize(DensityUtil.dp2Px_ll(context, 9));
			xpos = xpos + DensityUtil.dp2Px_ll(context, 3 + 11);
			ypos = rt_signal.left + xPosOffset;

			p.setTextAlign(Align.LEFT);
			canvas.drawText(context.getResources().getString(R.string.base_date), ypos,
					xpos - p.descent(), p);

			ypos = rt_signal.right - xPosOffset;
			p.setTextSize(DensityUtil.dp2Px_ll(context, 9));
			p.setTextAlign(Align.RIGHT);
			canvas.drawText(JDate.getFormatDate(sigVal.m_date, "yyyy-MM-dd"),
					ypos, xpos - p.descent(), p);

			xpos = xpos + DensityUtil.dp2Px_ll(context, 3 + 11);
			p.setTextSize(DensityUtil.dp2Px_ll(context, 9));
			// Lower rows use a fixed 6-pixel left inset instead of the 2dp offset used by the
			// first two rows.
			ypos = rt_signal.left + 6;
			p.setTextAlign(Align.LEFT);
			canvas.drawText(context.getResources().getString(R.string.market_admission_price),
					ypos, xpos - p.descent(), p);

			p.setTextSize(DensityUtil.dp2Px_ll(context, 9));
			ypos = rt_signal.right - xPosOffset;
			p.setTextAlign(Align.RIGHT);
			canvas.drawText(
					ReportBase.formatPrice(
							market,
							sigVal.m_price, exchange), ypos, xpos - p.descent(), p);
			xpos = xpos + DensityUtil.dp2Px_ll(context, 3 + 11);
			p.setTextSize(DensityUtil.dp2Px_ll(context, 9));
			ypos = rt_signal.left + 6;
			p.setTextAlign(Align.LEFT);
			canvas.drawText(context.getResources().getString(R.string.market_day_time),
					ypos, xpos - p.descent(), p);
			p.setTextSize(DensityUtil.dp2Px_ll(context, 9));
			ypos = rt_signal.right - xPosOffset;
			p.setTextAlign(Align.RIGHT);
			canvas.drawText(sigVal.m_days + "", ypos, xpos - p.descent(), p);

			// 收益率：买入信号按最新价减信号价计算，卖出信号反之
			float sy = ("B".equals(sigVal.m_dir)) ? (last_close - sigVal.m_price) : (sigVal.m_price - last_close); 
			// Percent relative to the signal price: a buy at 10.00 with last close 11.00 gives
			// (11-10)/10*100 = 10.00%, and a sell at the same prices gives -10.00%. A zero signal
			// price yields an infinite or NaN float.
			float sy_value = sy / sigVal.m_price * 100;
			
			xpos = xpos + DensityUtil.dp2Px_ll(context, 3 + 11);
			p.setTextSize(DensityUtil.dp2Px_ll(context, 9));
			ypos = rt_signal.left + 6;
			p.setTextAlign(Align.LEFT);
			canvas.drawText(context.getResources().getString(R.string.shou_yi_lv), ypos,
					xpos - p.descent(), p);
			p.setTextSize(DensityUtil.dp2Px_ll(context, 9));
			ypos = rt_signal.right - xPosOffset;
			p.setTextAlign(Align.RIGHT);
			DecimalFormat df = new DecimalFormat("0.00");
			canvas.drawText(df.format(sy_value) + "%", ypos, xpos - p.descent(), p);
			if (BaseConfig.IsConvertURLexist && !ConvertLinkConfig.disabled){
				// The link row uses a 16dp step, 10dp text and its own colour. The colour is set
				// back to white afterwards, because the Paint is shared with the caller.
				xpos = xpos + DensityUtil.dp2Px_ll(context, 3 + 13);
				p.setTextSize(DensityUtil.dp2Px_ll(context, 10));
				ypos = rt_signal.left + 6;
				p.setTextAlign(Align.LEFT);
				p.setColor(context.getResources().getColor(R.color.jyb_base_color_308));
				canvas.drawText(context.getResources().getString(R.string.chakangupiaoliebiao), ypos,
						xpos - p.descent(), p);
				p.setColor(context.getResources().getColor(R.color.jyb_base_white));
            }
		}
	}
}
