/*
 * Provides static helpers for drawing a stock chart: moving averages, Bollinger bands and smoothed
 * closes computed from a Vector of KLine_Unit bars, range scans over float arrays, vertical
 * gradient shaders, key lookups in integer maps and a line width. The four color fields are static
 * state shared by every caller. The constructor and updateColors overwrite them, and the gradient
 * factories read whatever they hold at call time, so colors must be updated before a gradient is
 * created for the change to show.
 */
package unnamed;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.util.CommUtilsKtKt;

import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

public class StockIndicators {
	/**
	 * Default ARGB colors, replaced for every user of the class whenever an instance is
	 * constructed or updateColors runs; the gradient start keeps some alpha while the end has
	 * none, so the fill fades out.
	 */
	public static int lineColor = 0xFF308FFF;
	public static int avgColor = 0xFFFD9C33;
	public static int gradientStartColor = 0x20308FFF;
	public static int gradientEndColor = 0x00308FFF;
	
	/**
	 * Constructing an instance only loads resource colors into the static fields, which changes
	 * them for all callers.
	 */
	public StockIndicators(Context context){
		lineColor = ContextCompat.getColor(context, R.color.stock_chart_line_color);
		avgColor = ContextCompat.getColor(context, R.color.stock_chart_avg_color);
		gradientStartColor = ContextCompat.getColor(context, com.velverio.market.R.color.stock_chart_line_gradient_start_green);
		gradientEndColor = ContextCompat.getColor(context, com.velverio.market.R.color.stock_chart_line_gradient_end_green);
	}

	/**
	 * With t = per * 4 / 3, moves fCur away from a neighbour it is within t of, but only when the
	 * other neighbour is at least t away; if both gaps are below t, or both are at least t, fCur
	 * comes back unchanged. Example with per = 3 (t = 4), fPrev = 0 and fIn = 10: fCur = 8 returns
	 * 6, and fCur = 2 returns 4.
	 */
	public static float clampOutlier(float fPrev, float fIn, float fCur,
			float per) {
		// keep fCur at least 4/3 * per away from the side where it is too close
		if (fCur - fPrev >= per * 4 / 3 && fIn - fCur < per * 4 / 3)
			return fIn - per * 4 / 3;
		if (fCur - fPrev < per * 4 / 3 && fIn - fCur >= per * 4 / 3)
			fCur = fPrev + per * 4 / 3;
		return fCur;
	}

	/**
	 * Bollinger band
	 * 
	 * @param Kline
	 *            K-line data
	 * @param nDay
	 * @param flag
	 *            false：下轨，true：上轨
	 */
	public static float[] bollingerBand(Vector Kline, final int nDay,
			boolean flag) {
		// Each bar uses a window of the last min(n + 1, nDay) closes ending at n, so early bars
		// average over fewer values instead of being left out.
		float[] mid = new float[Kline.size()];

		for (int n = 0; n < Kline.size(); n++) {
			int day1 = Math.min(n + 1, nDay);
			int start = Math.min(n + 1, nDay);
			float avg = 0.0f;
			for (int i = 0; i < day1; i++) {
				avg += ((KLine_Unit) Kline.get(n - i)).m_close;
			}
			avg = avg / day1;

			float pow = 0.0f;
			for (int j = n; j > n - start; j--) {
				pow += (((KLine_Unit) Kline.get(j)).m_close - avg)
						* (((KLine_Unit) Kline.get(j)).m_close - avg);
			}
			// Population standard deviation, dividing by the window size rather than size minus
			// one. Example: closes 2 and 3 with nDay = 2 give avg 2.5, pow 0.5 and std 0.5, so the
			// upper band is 3.5 and the lower is 1.5.
			float std = (float) Math.sqrt(pow / day1);

			if (flag)
				mid[n] = avg + 2 * std;
			else
				mid[n] = avg - 2 * std;
		}
		return mid;
	}

	/* smoothed close prices */
	public static float[] smoothClose(Vector Kline, int nPeriod) {
		// Close prices are copied into a plain float array so Smoothing.smooth can work on them
		// with the given period.
		float[] dataArray = new float[Kline.size()];
		for (int i = 0; i < Kline.size(); i++)
			dataArray[i] = ((KLine_Unit) Kline.get(i)).m_close;

		return Smoothing.smooth(dataArray, nPeriod);
	}

	/**
	 * Same result as getMaxAndMin over the half-open range [iStart, iEnd).
	 */
	public static float[] getExtremes(float[] bearingI, int iStart, int iEnd) {
		return getMaxAndMin(bearingI, iStart, iEnd);
	}

	/**
	 * Scans absolute values over [iStart, iEnd) and returns {max, min}; null or empty input gives
	 * {0, 0}, and an out-of-range index is caught and yields an empty array, so callers must check
	 * the length.
	 */
	public static float[] getAbsMaxAndMin(float[] input, int iStart, int iEnd) {
		float[] result = new float[] {};
		try {
			float retMax = 0, retMin = 0;

			if (input != null && input.length > 0) {
				// initial max and min
				retMax = Math.abs(input[iStart]);
				retMin = Math.abs(input[iStart]);
				for (int j = iStart + 1; j < iEnd; j++) {
					if (Math.abs(input[j]) > retMax)
						retMax = Math.abs(input[j]);

					if (Math.abs(input[j]) < retMin)
						retMin = Math.abs(input[j]);
				}
			}

			result = new float[] { retMax, retMin };
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/* MA for high bar */
	public static float[] averageHigh(Vector Kline, int nDay) {
		// Simple moving average of highs with a window that grows up to nDay; highs 2, 4, 6 with
		// nDay = 2 give 2, 3, 5.
		float[] mid2 = new float[Kline.size()];

		for (int n = 0; n < Kline.size(); n++) {
			int day1 = Math.min(n + 1, nDay);
			float avg = 0.0f;
			for (int i = 0; i < day1; i++) {
				avg += ((KLine_Unit) Kline.get(n - i)).m_high;
			}
			mid2[n] = avg /= day1;
		}

		return mid2;
	}
		
	/* MA for low bar */
	public static float[] averageLow(Vector Kline, int nDay) {
		// Same growing-window average as averageHigh, taken over lows.
		float[] mid2 = new float[Kline.size()];

		for (int n = 0; n < Kline.size(); n++) {
			int day1 = Math.min(n + 1, nDay);
			float avg = 0.0f;
			for (int i = 0; i < day1; i++) {
				avg += ((KLine_Unit) Kline.get(n - i)).m_low;
			}
			mid2[n] = avg /= day1;
		}

		return mid2;
	}

	/**
	 * get max and min
	 */
	public static float[] getMaxAndMin(float[] input, int iStart, int iEnd) {
		// retMax starts at 0, so an all-negative range reports a max of 0; retMin starts at
		// Integer.MAX_VALUE as a sentinel. Example: {-3, -1} gives {0, -3}.
		float retMax = 0, retMin = Integer.MAX_VALUE;
		if (input != null && input.length > 0) {
			for (int j = iStart; j < iEnd; j++) {
				if (input[j] > retMax) {
					retMax = input[j];
				}
				if (input[j] < retMin) {
					retMin = input[j];
				}
			}
		}

		// If no element lowered the sentinel, min becomes the negated max; for null or empty input
		// this makes both results zero.
		retMin = (retMin == Integer.MAX_VALUE) ? -retMax : retMin;
		return new float[] { retMax, retMin };
	}

	/* MA for close bar */
	public static float[] averageClose(Vector Kline, int nDay) {
		// Same growing-window average as averageHigh, taken over closes.
		float[] mid2 = new float[Kline.size()];

		for (int n = 0; n < Kline.size(); n++) {
			int day1 = Math.min(n + 1, nDay);
			float avg = 0.0f;
			for (int i = 0; i < day1; i++) {
				avg += ((KLine_Unit) Kline.get(n - i)).m_close;
			}
			mid2[n] = avg /= day1;
		}

		return mid2;
	}
	
	/**
	 * Vertical gradient from y = pxValue down to the geometry height, clamped beyond both ends,
	 * using the static colors as they are at call time.
	 */
	public static LinearGradient createLineGradient(KLineGeometry geo, float pxValue){
		//y0 vertical start y coordinate
		//y1 vertical end y coordinate
		return new LinearGradient(0, pxValue, 0, geo.height, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
	}
	
	/**
	 * Same fade as the line gradient, but it starts at a fixed y of 300 and runs to the region's
	 * bottom.
	 */
	public static LinearGradient createBottomGradient(Rect mKChartBottomRegion){
		//y0 vertical start y coordinate
		//y1 vertical end y coordinate
		return new LinearGradient(0, 300, 0, mKChartBottomRegion.bottom, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
	}
	
	/**
	 * Finds the key mapped to currentVal (the last match in HashMap iteration order if there are
	 * several) and returns the next key, wrapping past size; the wrap assumes keys run 1..size.
	 * With three entries, a match at key 3 gives 4 - 3 = 1, no match leaves res at 1 and returns
	 * 2, and a null or empty map returns 1.
	 */
	public static int nextKeyCyclic(HashMap<Integer,Integer> maps , int currentVal){
		int res = 1;
		if(maps != null && maps.size() > 0){
			Set<Integer> keys = maps.keySet();
			for(int key : keys){
				int val = maps.get(key);
				if(val == currentVal){
					res = key;
				}
			}
			int nextKey = res +1;
			if(nextKey > maps.size()){
				nextKey = nextKey - maps.size();
			}
			return nextKey;
		}
		return res;
	}
	
	/**
	 * Unlike nextKeyCyclic, stops at the first match and returns that key itself, defaulting to 1.
	 */
	public static int getKeyByValue(HashMap<Integer,Integer> maps , int currentVal){
		int res = 1;
		if(maps != null && maps.size() > 0){
			Set<Integer> keys = maps.keySet();
			for(int key : keys){
				int val = maps.get(key);
				if(val == currentVal){
					res = key;
					break;
				}
			}
		}
		return res;
	}
	
	/**
	 * Under the isIxneLia8 configuration the width is 1 dp converted by getDp, otherwise a fixed
	 * 2.
	 */
	public static int getLineWidth(){
		if(BaseConfig.isIxneLia8()){
			return CommUtilsKtKt.getDp(1);
		}else{
			return 2;
		}
	}
	
	public static void updateColors(float mCurrentPrice, float mPreClose){
		// sign stays 0 when there is no previous close, which leads to the neutral branches below;
		// Float.compare(pre, cur) is negative when the current price is above the previous close.
		int sign = 0;
		if(mPreClose != 0){
			sign = Float.compare(mPreClose, mCurrentPrice);
		}
		
		// Outside this configuration nothing is changed, so the colors keep their last values.
		if(BaseConfig.isIxneLia8()){
			if(sign == 0){//涨跌比较
				lineColor = ContextCompat.getColor(BaseApplication.baseContext, R.color.stock_chart_line_color);
			}else{
				lineColor = JNumber.getTwoNumberCompareColor(BaseApplication.baseContext, mCurrentPrice, mPreClose);
			}
			// For a price above the previous close, IS_HZLD picks the green gradient and otherwise
			// red; a falling price swaps them, and an unchanged price uses green.
			if(sign < 0){// 涨跌比较
				if(BaseConfig.IS_HZLD){
					gradientStartColor = ContextCompat.getColor(BaseApplication.baseContext, com.velverio.market.R.color.stock_chart_line_gradient_start_green);
					gradientEndColor = ContextCompat.getColor(BaseApplication.baseContext, com.velverio.market.R.color.stock_chart_line_gradient_end_green);
					
				}else{
					gradientStartColor = ContextCompat.getColor(BaseApplication.baseContext, com.velverio.market.R.color.stock_chart_line_gradient_start_red);
					gradientEndColor = ContextCompat.getColor(BaseApplication.baseContext, com.velverio.market.R.color.stock_chart_line_gradient_end_red);
					
				}
			}else if(sign > 0){
				if(BaseConfig.IS_HZLD){
					gradientStartColor = ContextCompat.getColor(BaseApplication.baseContext, com.velverio.market.R.color.stock_chart_line_gradient_start_red);
					gradientEndColor = ContextCompat.getColor(BaseApplication.baseContext, com.velverio.market.R.color.stock_chart_line_gradient_end_red);
					
				}else{
					gradientStartColor = ContextCompat.getColor(BaseApplication.baseContext, com.velverio.market.R.color.stock_chart_line_gradient_start_green);
					gradientEndColor = ContextCompat.getColor(BaseApplication.baseContext, com.velverio.market.R.color.stock_chart_line_gradient_end_green);
					
				}
			}else{
				gradientStartColor = ContextCompat.getColor(BaseApplication.baseContext, com.velverio.market.R.color.stock_chart_line_gradient_start_green);
				gradientEndColor = ContextCompat.getColor(BaseApplication.baseContext, com.velverio.market.R.color.stock_chart_line_gradient_end_green);
			}
		}
		
		
	}
}
