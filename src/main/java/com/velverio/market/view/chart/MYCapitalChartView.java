/*
 * Draws a capital-flow history chart: a bordered plot box with two dashed guide lines, value
 * labels on its left edge, time labels under it, and a value curve with a gradient fill beneath
 * it. setData takes the value range from the capital bean and widens it so it includes zero. It
 * also reads the trading-time segments: all three when exactly three are given, otherwise the
 * first one or two. Each segment becomes a minute count, and their sum sets the x scale. onDraw
 * runs drawGrid, drawLabels and drawCurve in that order, because each uses state the previous one
 * sets.
 */
package com.velverio.market.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.NumberUtil;
import com.velverio.market.R;
import com.velverio.market.module.quotes.bean.CapitalValueBean;
import com.velverio.market.service.market.response.ResponseHistoryMoney;

import java.util.ArrayList;
import java.util.List;

import unnamed.StockIndicators;

public class MYCapitalChartView extends View {
	public Rect bounds = new Rect();          // 存放矩形范围
	public Paint paint;                       // 绘制四边形的画笔工具
	public Context context;
	public int viewWidth;                     // 控件的宽
	public int viewHeight;                    // 控件的高
	public int lineColor;                     // 制定线段颜色
	public int textColor;                     // 字体颜色
	public String maxLabel = "0";             //最大值文字
	public String minLabel = "0";             //最小值文字
	public String upperLabel = "0";           //上1/3处文字
	public String lowerLabel = "0";           //下2/3处文字
	public float maxValue;                    //最大值
	public float minValue;
	public int firstStamp = 0;                //起始时间戳
	public int firstLabel = 0;	              //描述第一段时间的终止时间戳
	public int secondStamp = 0;               //描述第二段时间的起始时间戳
	public int secondLabel = 0;
	public int thirdStamp = 0;
	public int thirdLabel = 0;
	public float totalSpan = 0;               //各段时间总差距转化为分钟
	public float xScale;                      //以分钟计算的x轴每分钟占比
	/**
	 * Each entry is itself a List: element 0 is the point's time stamp and element 1 its value,
	 * and drawCurve reads both as Double.
	 */
	public List dataLists = new ArrayList();
	public boolean isThreeSegment = false;    //切换界数据是否分三段
	public int firstSpan;                   //第一段分钟数
	public int secondSpan;                  //第二段分钟数
	public int thirdSpan;
	/**
	 * The raw segment list from setData. drawLabels uses only its size to choose between the
	 * three-segment and the two-segment label layout.
	 */
	public List timeList;

	public DisplayMetrics displayMetrics;
	/**
	 * Height of the plot box, 72% of the view height. The space below it holds the time labels.
	 */
	public double chartHeight;

	public MYCapitalChartView(Context context) {
		super(context);
		init(context);
	}

	public MYCapitalChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MYCapitalChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	//单位转换：将dp转换成px
	public float dpToPx(float dp) {
		// Scales by density over the 160 dpi baseline, so at 480 dpi an 11 dp text size becomes 33
		// px.
		return dp * (displayMetrics.densityDpi / 160f);
	}

	public final void init(Context context){
		displayMetrics = getResources().getDisplayMetrics();
		// Nothing keeps the new instance. drawCurve later uses StockIndicators only through its
		// static members.
		new StockIndicators(context);
	}

	//父亲控件传递的数据
	public void setData(Context context, ResponseHistoryMoney.DataBean data, CapitalValueBean capitalBean, boolean isNight) {
		// Colors switch with night mode even when data is null. With null data, the range, labels
		// and segment fields keep the values from the previous call.
		this.context = context;
		if(!isNight){
			lineColor = getResources().getColor(R.color.jyb_base_color_e5e5);  //制定线段颜色
			textColor = getResources().getColor(R.color.jyb_base_color_333);    //字体颜色
		}else{
			lineColor = getResources().getColor(R.color.night_base_item_divide_color);
			textColor = getResources().getColor(R.color.jyb_base_white);
		}

		if(data != null){
			dataLists = data.getList();
			maxValue = (float) capitalBean.getMax();
			minValue = (float) capitalBean.getMin();

			//下面处理minValue和maxValue值
			if(minValue >= 0){
				minValue = 0;
			}
			if(maxValue <= 0){
				maxValue = 0;
			}

			maxLabel = JNumber.volumeFormatChina(maxValue,true);
			minLabel = JNumber.volumeFormatChina(minValue,true);

			// The two guide-line values come from NumberUtil.formatDouble2 with selectors 0 and 1.
			// They are parsed back to double, then formatted as labels.
			double upper3 = Double.valueOf(NumberUtil.formatDouble2(maxValue,minValue,0)).doubleValue();
			double lower3 = Double.valueOf(NumberUtil.formatDouble2(maxValue,minValue,1)).doubleValue();

			upperLabel = JNumber.volumeFormatChina(upper3,true);
			lowerLabel = JNumber.volumeFormatChina(lower3,true);

			//处理时间比例
			if(data.getTs() != null && data.getTs().size() > 0){
				//判断是否数据是三段
				if(data.getTs().size() == 3){
					timeList = data.getTs();
					// Each ts entry is a pair: index 0 is the segment's start stamp and index 1
					// its end stamp.
					firstStamp = data.getTs().get(0).get(0);          //起始时间戳
					firstLabel = data.getTs().get(0).get(1);
					secondStamp = data.getTs().get(1).get(0);      //描述第二段时间的起始时间戳
					secondLabel = data.getTs().get(1).get(1);
					thirdStamp = data.getTs().get(2).get(0);
					thirdLabel = data.getTs().get(2).get(1);
					isThreeSegment = true;
				}
				else{
					timeList = data.getTs();
					firstStamp = data.getTs().get(0).get(0);          //起始时间戳
					firstLabel = data.getTs().get(0).get(1);
					// With fewer than two entries the second-segment fields are reset to 0, which
					// marks the second segment as absent.
					if(data.getTs().size() > 1){
						secondStamp = data.getTs().get(1).get(0);      //描述第二段时间的起始时间戳
						secondLabel = data.getTs().get(1).get(1);
					}else{
						secondStamp = 0;
						secondLabel = 0;
					}
					isThreeSegment = false;
				}
			}

			// If ts is null or empty, the segment fields and isThreeSegment still hold whatever an
			// earlier call left there.
			boolean seg3 = isThreeSegment;
			int startStamp = firstStamp;

			//计算各段时间对应的比例
			if(!seg3){
				firstSpan = JDate.getTimeDifference(JDate.formatTime3(startStamp),JDate.formatTime3(firstLabel));     //第一段分钟数
				secondSpan = JDate.getTimeDifference(JDate.formatTime3(secondStamp),JDate.formatTime3(secondLabel));  //第二段分钟数
				// totalSpan is the number of minute steps drawCurve walks; two segments of 120
				// minutes each give 240.
				totalSpan = firstSpan + secondSpan;
			}
			else{
				firstSpan = JDate.getTimeDifference(JDate.formatTime3(startStamp),JDate.formatTime3(firstLabel));     //第一段分钟数
				secondSpan = JDate.getTimeDifference(JDate.formatTime3(secondStamp),JDate.formatTime3(secondLabel));  //第二段分钟数
				// Only the third span is taken as an absolute value, so a negative difference here
				// still adds minutes to the total.
				thirdSpan = Math.abs(JDate.getTimeDifference(JDate.formatTime3(thirdStamp),JDate.formatTime3(thirdLabel)));
				totalSpan = firstSpan + secondSpan + thirdSpan;
			}

		}
		//当父控件切换数据时,重绘控件
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// This check also keeps drawCurve from reading the last element of an empty list.
		if(dataLists.size() == 0){
			//没有资金历史数据不显示图形
			return;
		}
		// Order matters: drawGrid sets bounds and chartHeight, and drawLabels sets xScale, which
		// drawCurve then uses for x positions.
		drawGrid(canvas);
		drawLabels(canvas);
		drawCurve(canvas);
	}

	private static final int DEFAULT_VIEW_WIDTH = 100;

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		switch (widthSpecMode) {
			case MeasureSpec.EXACTLY: {
				viewWidth = widthSpecSize;
				break;
			}
			case MeasureSpec.AT_MOST: {
				// Under AT_MOST the width is capped at 100 px, so a 600 px limit yields 100.
				viewWidth = Math.min(widthSpecSize, DEFAULT_VIEW_WIDTH);
				break;
			}
			case MeasureSpec.UNSPECIFIED: {
				viewWidth = DEFAULT_VIEW_WIDTH;
				break;
			}
		}
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		switch (heightSpecMode) {
			case MeasureSpec.EXACTLY: {
				viewHeight = heightSpecSize;
				break;
			}
			case MeasureSpec.AT_MOST: {
				// Height reuses the same 100 px default and cap as width.
				viewHeight = Math.min(heightSpecSize, DEFAULT_VIEW_WIDTH);
				break;
			}
			case MeasureSpec.UNSPECIFIED: {
				viewHeight = DEFAULT_VIEW_WIDTH;
				break;
			}
		}
		setMeasuredDimension(viewWidth, viewHeight);
	}

	//绘制网格线
	public final void drawGrid(Canvas canvas) {
		// With a 500 px view the box is 360 px tall, and time labels sit at 1.1 times that, at 396
		// px.
		chartHeight = viewHeight * 0.72f;
		//绘制边框线
		paint = new Paint();
		paint.setColor(lineColor);
		paint.setStrokeWidth(2);       //设置线宽
		paint.setAntiAlias(true);      //抗锯齿(使线段两端更光滑)
		paint.setStyle(Style.STROKE);  //只描边，不填充
		// bounds is shared state: drawLabels and drawCurve take every vertical position from
		// bounds.bottom.
		bounds.set(0, 0, viewWidth, (int)chartHeight);  //设置四边形的左上和右下的坐标点确定四边形
		canvas.drawRect(bounds, paint);  //画四边形

		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(lineColor);
		p.setStrokeWidth(3);
		// Dashes are 10 px on and 10 px off, starting 1 px into the pattern.
		float[] intervals = new float[] { 10, 10, 10, 10 };
		PathEffect effects = new DashPathEffect(intervals, 1);
		p.setPathEffect(effects);
		p.setAntiAlias(true);
		p.setStyle(Style.STROKE);

		Path path = new Path();
		//第一条横线
		path.moveTo(bounds.left, bounds.bottom*2/3);
		path.lineTo(bounds.right, bounds.bottom*2/3);
		canvas.drawPath(path, p);

		//第二条横线
		path.moveTo(bounds.left, bounds.bottom/3);
		// The path is not reset, so this drawPath strokes both guide lines.
		path.lineTo(bounds.right, bounds.bottom/3);
		canvas.drawPath(path, p);
	}

	//绘制辅助字体
	public final void drawLabels(Canvas canvas){
		//每单位分钟所占份额
		xScale = Math.round (viewWidth/totalSpan*100)/100f;

		//纵坐标文字
		Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintText.setColor(textColor);
		paintText.setTextSize(dpToPx(11));
		// Each guide-line label sits just above its line, at 97% of the line's height. The max
		// label is near the top and the min label near the bottom edge.
		canvas.drawText(upperLabel, (float)bounds.left, bounds.bottom/3 * 0.97f, paintText);
		canvas.drawText(lowerLabel, (float)bounds.left, bounds.bottom*2/3 * 0.97f, paintText);
		canvas.drawText(maxLabel, (float)bounds.left, (float)bounds.bottom*0.07f,paintText);
		canvas.drawText(minLabel, (float)bounds.left, (float)bounds.bottom*0.97f,paintText);

		//底部时间标注文字，这个样式要特殊
		Paint  p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(Color.parseColor("#666666"));
		p.setTextSize(dpToPx(12));
		p.setTextAlign(Align.LEFT);

		if(timeList != null && timeList.size() > 0){
			int size = timeList.size();
			int startStamp = firstStamp;
			// The three-segment layout shows start on the left, end on the right, and one combined
			// "end/start" label at each of the two segment boundaries.
			if(size  == 3){
				String startTime = JDate.formatTime3(startStamp);
				canvas.drawText(startTime, (float)bounds.left, bounds.bottom * 1.1f,p);


				p.setTextAlign(Align.RIGHT);
				String endTime = JDate.formatTime3(thirdLabel);
				//超过24点的小时数换算回当天时间
				if(endTime != null && endTime.length() > 2){
					// The first two characters are read as the hour, and hours of 24 or more are
					// wrapped back to the same day: 24 becomes 00 and 26 becomes 02. The rest of
					// the string is kept.
					int endHour = Integer.parseInt(endTime.substring(0, 2));
					if(endHour > 23){
						if(endHour == 24){
							endTime = "00" + endTime.substring(2, endTime.length());
						}
						else{
							endHour = endHour - 24;
							if((endHour + "").length() > 1){
								endTime = endHour + endTime.substring(2, endTime.length());
							}
							else{
								endTime = "0" + endHour + endTime.substring(2, endTime.length());
							}
						}
					}
				}
				canvas.drawText(endTime, (float)bounds.right, bounds.bottom * 1.1f,p);


				p.setTextAlign(Align.CENTER);
				// Centered on the x where segment one ends, which is firstSpan minutes times
				// xScale.
				canvas.drawText(JDate.formatTime3(firstLabel)+"/"+JDate.formatTime3(secondStamp), firstSpan * xScale, bounds.bottom * 1.1f,p);


				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setColor(lineColor);
				paint.setStrokeWidth(2);       //设置线宽

				p.setTextAlign(Align.LEFT);
				// A solid divider runs the full height of the box at that boundary.
				canvas.drawLine(firstSpan * xScale, (float)bounds.bottom, firstSpan * xScale, 0, paint);  //画分隔竖线

				p.setTextAlign(Align.CENTER);
				// The second boundary lies after firstSpan plus secondSpan minutes.
				canvas.drawText(JDate.formatTime3(secondLabel)+"/"+JDate.formatTime3(thirdStamp), (firstSpan + secondSpan) * xScale, bounds.bottom * 1.1f,p);


				Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint2.setColor(lineColor);
				paint2.setStrokeWidth(2);       //设置线宽

				p.setTextAlign(Align.LEFT);
				canvas.drawLine((firstSpan + secondSpan) * xScale, (float)bounds.bottom, (firstSpan + secondSpan) * xScale, 0, paint2);  //画分隔竖线
				// Returning here skips the two-segment layout below.
				return;
			}

			String startTime = JDate.formatTime3(startStamp);
			canvas.drawText(startTime, (float)bounds.left, bounds.bottom * 1.1f,p);


			p.setTextAlign(Align.RIGHT);
			String endTime = JDate.formatTime3(secondLabel);
			// A zero secondLabel marks a missing second segment, so no right-hand end label is
			// drawn.
			if(secondLabel > 0){
				canvas.drawText(endTime, (float)bounds.right, bounds.bottom * 1.1f,p);
			}


			//中间时间文字显示
			p.setTextAlign(Align.CENTER);
			if(secondStamp > 0){
				canvas.drawText(JDate.formatTime3(firstLabel)+"/"+JDate.formatTime3(secondStamp), firstSpan * xScale, bounds.bottom * 1.1f,p);
			}else{
				String content = JDate.formatTime3(firstLabel);
				//最后div时间单独显示,防止被左右文字截断
				float contentW = p.measureText(content);
				// With CENTER alignment, anchoring one text width in from the right keeps the
				// label inside the view.
				canvas.drawText(content, bounds.right  - contentW, bounds.bottom * 1.1f,p);
			}

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(lineColor);
			paint.setStrokeWidth(2);       //设置线宽

			p.setTextAlign(Align.LEFT);
			// The divider is drawn at firstSpan times xScale even when there is no second segment.
			canvas.drawLine(firstSpan * xScale, (float)bounds.bottom, firstSpan * xScale, 0, paint);  //画分隔竖线
		}
	}

	public final void drawCurve(Canvas canvas) {
		//画曲线
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		int len = dataLists.size();
		// The latest point's value picks the curve color: StockIndicators.updateColors gets 0 and
		// that value, and StockIndicators.lineColor is read next.
		List item = (List) dataLists.get(len - 1);
		if(item.size()  > 1){
			Double  lastData = (Double)item.get(1);
			float  y = 0;
			if(lastData != null ){
				StockIndicators.updateColors(y,lastData.floatValue());
			}
		}

		paint.setColor(StockIndicators.lineColor);  //制定线段颜色
		paint.setStrokeWidth(2);       //设置线宽
		paint.setAntiAlias(true);      //抗锯齿(使线段两端更光滑)
		paint.setStyle(Style.STROKE);     //只描边，不填充

		Path path = new Path();        //绘制曲线的路径

		Paint bottomPaint = new Paint();
		bottomPaint.setStyle(Style.FILL);
		// The fill gradient is built from the plot box bounds.
		bottomPaint.setShader(StockIndicators.createBottomGradient(bounds));

		//以分钟为单位画曲线
		int startStamp = firstStamp;                     //以第一个历史数据为起点

		float x = 0;
		float y = 0;
		int currentIndex = 0;
		float lastX = 0;

		// xScale, set in drawLabels as view width over totalSpan rounded to two decimals, maps
		// minute i to x; 1080 px over 240 minutes gives 4.5 px per minute.
		for(int i = 0; i < totalSpan; i++){
			x = i * xScale;
			//此处需要对分标签进行分割，如果该点为分界点。则设置截取列表下一段的起点为起始点

			if(isThreeSegment){
				// On reaching a segment's end stamp, the walk jumps to the next segment's start.
				// That boundary minute is drawn with the next segment's first point.
				if(startStamp == firstLabel){
					startStamp = secondStamp;
				}else if(startStamp == secondLabel){
					startStamp = thirdStamp;
				}
			}else{
				if(startStamp == firstLabel){
					startStamp = secondStamp;
				}
			}

			for(int j = 0; j < len; j++){
				// Every minute scans the whole list for a point whose stamp equals startStamp
				// exactly. Minutes without a point add nothing to the path.
				double descTime = ((Double) ((List) dataLists.get(j)).get(0)).doubleValue();

				if(startStamp == descTime){
					// The value maps linearly into the box: with max 100, min -50 and a bottom of
					// 360, a value of 25 gives (100-25)*360/150 = 180.
					y = (float)((maxValue - (Double) ((List) dataLists.get(j)).get(1)) * bounds.bottom/(maxValue-minValue)); //四边形高度 * (未知数据 / 总数据)=Y轴长度

					//如果是第一个点
					if(currentIndex == 0){
						path.moveTo(x, y); //起点
						currentIndex++;
					}else{
						path.lineTo(x, y); //后面点
						lastX = x;
					}
				}
			}

			// The stamp advances by 100 and is normalized by JDate.getMTime before the next
			// minute.
			startStamp = startStamp + 100;
			startStamp = JDate.getMTime(startStamp);
		}
		// The curve is stroked before the path is extended, so the closing edges below never get
		// the line color.
		canvas.drawPath(path, paint);                   //绘制线

		//下面为曲线下面空白背景填色
		path.lineTo(lastX,bounds.bottom);
		path.lineTo(0,bounds.bottom);
		// The path drops from the last plotted x to the bottom and back to x 0. Filling closes it
		// to the first point, so the gradient covers the area under the curve. If only one point
		// matched, lastX stays 0.
		canvas.drawPath(path,bottomPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The chart adds no touch handling of its own, so View's default applies.
		return super.onTouchEvent(event);
	}
}
