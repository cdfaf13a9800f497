/*
 * Draws a line chart on a custom Android View. The chart has a grid of four rows and four columns,
 * two smoothed curves (orange and blue) and five value labels down each side, and the text
 * alignment is chosen for selected x positions. setData copies the items, sets the segment count
 * and three quarter-mark indices, widens the min and max bounds into five formatted labels per
 * side, then calls invalidate. onDraw runs drawContent, which paints grid, curves, touch segment
 * and labels in that order. onTouchEvent records the finger position and the long-press callback
 * sets longPressed, which dispatchTouchEvent reads to decide whether the parent may intercept. All
 * three constructors call initPaints, which creates the paints and the gesture detector that
 * drawing and touch handling use.
 */
package com.velverio.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.UnimplementedTypeCheck;

public class ARKAnalyseStockPercentView extends View {

	public interface TouchCallback {
		
	}
	
	/**
	 * Converted from 10dp to pixels. Instance initializers run after super() and before the
	 * constructor body, so initPaints already sees the pixel value.
	 */
	public int textSize = DensityUtil.dip2px(getContext(), 10);
	
	/**
	 * The grid starts at 10% of the view height and spans 76% of it, so it ends at 86%. For a
	 * 500px view, top is 50, bottom is 430 and each of the four rows is 95px.
	 */
	public float topMarginRatio = 0.1f;
	public float chartHeightRatio=0.76f; 
	public float extraRatio = 0.078f;
	public float spareRatio = 0.76f;
	
	public GestureDetector gestureDetector;
	
	/**
	 * Padding only affects x positions of middle indices in getPointX; the first and last indices
	 * are pinned to the view edges regardless.
	 */
	public float leftPadding = 0;
	public float rightPadding = 0;
	
	public ARKAnalyseStockPercentView(Context context) {
		super(context);
		initPaints();
	}
	public ARKAnalyseStockPercentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}
	public ARKAnalyseStockPercentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}
	public final void initPaints() {
		// gestureListener is declared further down, but its initializer has already run before
		// this constructor-body call, so the detector gets a non-null listener.
		gestureDetector=new GestureDetector(getContext(), gestureListener);
		leftTextPaint = new Paint();
		leftTextPaint.setAntiAlias(true);
		leftTextPaint.setColor(0xff999999);
		leftTextPaint.setTextSize(textSize);
		leftTextPaint.setTextAlign(Align.LEFT);
		rightTextPaint = new Paint();
		rightTextPaint.setAntiAlias(true);
		rightTextPaint.setColor(0xff999999);
		rightTextPaint.setTextSize(textSize);
		rightTextPaint.setTextAlign(Align.RIGHT);
		centerTextPaint = new Paint();
		centerTextPaint.setAntiAlias(true);
		centerTextPaint.setColor(0xff999999);
		centerTextPaint.setTextSize(textSize);
		centerTextPaint.setTextAlign(Align.CENTER);
		curvePaint = new Paint();
		curvePaint.setAntiAlias(true);
		curvePaint.setColor(0xFFFE6900);
		curvePaint.setStyle(Style.STROKE);
		curvePaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1));
        secondCurvePaint = new Paint();
        secondCurvePaint.setAntiAlias(true);
        secondCurvePaint.setColor(0xFF308FFF);
        secondCurvePaint.setStyle(Style.STROKE);
        secondCurvePaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1));
		markerPaint = new Paint();
		markerPaint.setAntiAlias(true);
		markerPaint.setColor(0xFF979797);
		markerPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1));
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(0XffECEEF0);
        // The skin flag is read once at construction; a later skin change does not recolor the
        // grid of an existing view.
        if (BaseConfig.IS_NIGHT_SKIN) {
        	gridPaint.setColor(0XFF040910);
		}
        accentPaint = new Paint();
        accentPaint.setAntiAlias(true);
        accentPaint.setColor(0xFF308FFF);
	}
    /**文字画笔*/
    public Paint centerTextPaint;
    public Paint leftTextPaint;
    public Paint rightTextPaint;
    /**曲线画笔*/
    public Paint curvePaint;
    public Paint secondCurvePaint;
    /**辅助线画笔*/
    public Paint markerPaint;
    /**网格画笔*/
    public Paint gridPaint;
    /**辅助线条画笔*/
    public Paint accentPaint;
    public float stepWidth = 1f;

    /**画布分割的段数*/
    public float segmentCount = 5;
    /**
     * Quarter-mark indices used to pick which x labels get drawn. setData sets them to size/4,
     * 2×size/4 and 3×size/4; for 10 items that gives 2, 4 and 6, and for fewer than 4 items all
     * three become 0 and coincide with the first index.
     */
    public int labelIndex1 = 1, labelIndex2 = 2, labelIndex3 = 3;

    
    /**
     * Value bounds for the left and right axes. setData resets the maxima and valueOffset but not
     * minLeft or minRight, so the minima keep whatever value they held before the call.
     */
    public float maxLeft = 0;
    public float maxRight = 0;
    public float minLeft = 0;
    public float minRight = 0;
    public float valueOffset = 0;
    
    
    
    
    /**左侧坐标值*/
    public List leftLabels=new ArrayList();
    /**右侧坐标值*/
    public List rightLabels=new ArrayList();
    /**列表值*/
    public List dataItems = new ArrayList();
    /**曲线点列表*/
    public List primaryPoints = new ArrayList();
    public List secondaryPoints = new ArrayList();
    /**长按后才开始绘制线段*/
    public boolean longPressed = false;
    /**触摸点的位置*/
    public float touchX = 0, touchY = -1;
    /**
     * A long press only sets the flag. The flag stays true until ACTION_UP or ACTION_CANCEL in
     * onTouchEvent, and while true it enables drawTouchSegment and blocks parent interception.
     */
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
    	@Override
        public void onLongPress(MotionEvent e) {
    		longPressed=true;
    		super.onLongPress(e);
    	}

    };
    /**
     * 设置数据
     * @param data
     */
  public void setData(List<Object> data) {
    	// A null or empty list leaves the previous items, points and labels untouched, and no
    	// redraw is requested.
    	if (data == null||data.size()==0) return;
    	dataItems.clear();
    	dataItems.addAll(data);
    	primaryPoints.clear();
        secondaryPoints.clear();

    	// One x segment per item; getPointX divides the usable width by this count.
    	segmentCount = data.size();
        labelIndex1 = data.size()/4;
        labelIndex2 = labelIndex1*2;
        labelIndex3 = labelIndex1*3;

        //计算出坐标范围
        valueOffset = 0;
        maxRight = 0;
        maxLeft = 0;

        if (dataItems.size() > 0) {
            UnimplementedTypeCheck.checkItem(dataItems.get(0));
            throw null;
        }

        // The maxima are raised by 20% for headroom above the highest value, for example 50
        // becomes 60.
        maxRight = maxRight * 1.2f;
        maxLeft = maxLeft * 1.2f;
        valueOffset = valueOffset * 1.2f;

        // The minimum always moves away from the data: a negative value grows by 20% (−10 becomes
        // −12), while a non-negative value shrinks by 20% toward zero (10 becomes 8).
        if (minRight < 0) {
            minRight = minRight * 1.2f;
        } else {
            minRight = minRight * 0.8f;
        }
        if (minLeft < 0) {
            minLeft = minLeft * 1.2f;
        } else {
            minLeft = minLeft * 0.8f;
        }

//计算Y坐标
        float rightRange = (maxRight - minRight)/4;
//右侧标尺
        rightLabels.clear();
        // The five right labels are min, three evenly spaced steps and max, bottom to top. With
        // min 8 and max 60 the step is 13, giving 8.00, 21.00, 34.00, 47.00 and 60.00.
        rightLabels.add(formatValue(minRight));
        for (int i = 1; i < 4; i++) {
            rightLabels.add(formatValue(minRight+rightRange * i));
        }
        rightLabels.add(formatValue(maxRight));

//左侧标尺
        float leftRange = (maxLeft - minLeft)/4;
        // The left labels are built with the same five-step scheme from minLeft and maxLeft.
        leftLabels.clear();
        leftLabels.add(formatValue(minLeft));
        for (int i = 1; i < 4; i++) {
            leftLabels.add(formatValue(minLeft+leftRange*i));
        }
        leftLabels.add(formatValue(maxLeft));

        // Only schedules a redraw; the drawing itself happens later in onDraw.
        invalidate();
    }
    /**
     * 格式化文本
     * @param value
     * @return
     */
    public static String formatValue(double value) {
        // The pattern gives at least one integer digit and exactly two decimals, for example
        // 3.14159 becomes "3.14" and 0.5 becomes "0.50". DecimalFormat uses the default locale's
        // symbols, so the decimal separator can differ by device. If formatting throws, the stack
        // trace is printed and an empty string is returned.
        String style = "#0.00";
        String fvalue = "";
        try {
            DecimalFormat df = new DecimalFormat(style);
            return df.format(value);
        }catch(Exception e){
        	e.printStackTrace();
        }
        return fvalue;

    }
    public void setTouchCallBack(TouchCallback callback) {
    }
    
    /**
     * The grid is painted first so that curves and labels land on top of it.
     */
    public final void drawContent(Canvas mCanvas) {
       
        //画内容
        drawGrid(mCanvas);
        drawCurves(mCanvas);
        drawTouchSegment(mCanvas);
        drawLabels(mCanvas);

    }
    /**
     * 绘制网格
     */
    public final void drawGrid(Canvas canvas) {
        // Draws the outer rectangle, then three inner vertical lines at quarter widths and three
        // inner horizontal lines one row apart. The columns are fixed at four whatever the number
        // of items.
        float h = chartHeightRatio * getHeight() / 4;
        float w = getWidth();
        float top = topMarginRatio * getHeight();
        float bottom = top + chartHeightRatio * getHeight();
        canvas.drawLine(0, top, w, top, gridPaint);
        canvas.drawLine(0, bottom, w, bottom, gridPaint);
        canvas.drawLine(0, top, 0, bottom, gridPaint);
        canvas.drawLine(w , top, w, bottom, gridPaint);

        for (int i = 1; i < 4; i++){
        	canvas.drawLine(w*i/4, top, w*i/4, bottom, gridPaint);
        	canvas.drawLine(0, top+h*i, w, top+h*i, gridPaint);
        	
        }
    }
    /**
     * 绘制曲线
     * @param canvas
     */
    public void drawCurves(Canvas canvas) {
        if (primaryPoints.size() == 0 && dataItems.size() > 0) {
            Point p = new Point();
            p.x = ((int) getPointX(0));
            UnimplementedTypeCheck.checkItem(dataItems.get(0));
            throw null;
        }

        if (secondaryPoints.size() == 0 && dataItems.size() > 0) {
        	Point p = new Point();
            p.x = ((int) getPointX(0));
            UnimplementedTypeCheck.checkItem(dataItems.get(0));
            throw null;
        }
        /**
         * 画折线
         */
        Point lastPoint;
        // Each pair of neighbouring points is joined by a cubic curve whose two control points
        // share the midpoint x. The first control point takes the start y and the second takes the
        // end y, so the curve is flat at every data point. From (0,100) to (40,20), the controls
        // are (20,100) and (20,20).
        Path path = new Path();
        for (int i = 0; i < primaryPoints.size(); i++) {
            Point thisPoint = (Point) primaryPoints.get(i);
            if (i != primaryPoints.size() - 1) {
                lastPoint = (Point) primaryPoints.get(i + 1);
                // Integer division, so the midpoint x is truncated, for example 0 and 41 give 20.
                int middleX = ((thisPoint.x + lastPoint.x) / 2);
                Point sPoint1 = new Point();
                Point sPoint2 = new Point();
                sPoint1.y = thisPoint.y;
                sPoint1.x = middleX;
                sPoint2.y = lastPoint.y;
                sPoint2.x = middleX;
                // The path starts at the first point only when a second point exists. With a
                // single point, no moveTo is issued and lineTo draws from the path origin.
                if (i == 0) {
                    path.moveTo(thisPoint.x, thisPoint.y);
                }
                path.cubicTo(sPoint1.x, sPoint1.y, sPoint2.x, sPoint2.y,
                        lastPoint.x, lastPoint.y);
            } else {
                // The last point adds a lineTo its own position, which is where the final cubic
                // already ended.
                path.lineTo(((Point) primaryPoints.get(i)).x,
                        ((Point) primaryPoints.get(i)).y);
            }
        }
        canvas.drawPath(path, curvePaint);

        // The second curve is built the same way and drawn with the blue paint.
        Path path2 = new Path();
        for (int i = 0; i < secondaryPoints.size(); i++) {
            Point thisPoint = (Point) secondaryPoints.get(i);
            if (i != secondaryPoints.size() - 1) {
                lastPoint = (Point) secondaryPoints.get(i + 1);
                int middleX = ((thisPoint.x + lastPoint.x) / 2);
                Point sPoint1 = new Point();
                Point sPoint2 = new Point();
                sPoint1.y = thisPoint.y;
                sPoint1.x = middleX;
                sPoint2.y = lastPoint.y;
                sPoint2.x = middleX;
                if (i == 0) {
                    path2.moveTo(thisPoint.x, thisPoint.y);
                }
                path2.cubicTo(sPoint1.x, sPoint1.y, sPoint2.x, sPoint2.y,
                        lastPoint.x, lastPoint.y);
            } else {
                path2.lineTo(((Point) secondaryPoints.get(i)).x,
                        ((Point) secondaryPoints.get(i)).y);
            }
        }
        canvas.drawPath(path2, secondCurvePaint);

        for (int i = 0; i < dataItems.size(); i++) {
        	UnimplementedTypeCheck.checkItem(dataItems.get(i));
            boolean draw = true;
            // Only the first and last items and the three quarter-mark indices are chosen for a
            // label.
            if(i == 0 ||i == dataItems.size() - 1 ||i == labelIndex1||i==labelIndex2||i==labelIndex3) {
                draw = true;
            } else {
                draw = false;
            }
            if (draw) {
                float px = getPointX(i);
                // The text is left-aligned at x 0 and right-aligned at the full width, so text at
                // the chart edges stays inside the view; positions in between are centered.
                if (i != 0) {
                	if (i == dataItems.size() - 1) {
                		centerTextPaint.setTextAlign(Align.RIGHT);
					}else {
						centerTextPaint.setTextAlign(Align.CENTER);
					}
                } else {
                	centerTextPaint.setTextAlign(Align.LEFT);

                }
                throw null;
            }
        }
    }
    /**
     * 计算坐标点的X值
     * @param index
     * @return
     */
    public final float getPointX(int index) {
        // The first index is pinned to x 0 and the last to the full width, so the curve touches
        // both edges. A middle index sits at the center of its segment. With width 400, no padding
        // and 5 items, each segment is 80 and index 2 gives 160 + 40 = 200, while index 4 gives
        // 400 rather than 360.
        if (index == 0) return 0;
        if (index == dataItems.size() - 1) return getWidth();

        float xOffset = getWidth() - rightPadding - leftPadding;

        //计算每个值前面的X轴起始点
        float r = xOffset / segmentCount;

        float r1 = r * (index);
        //加上间距
        float r2 = r1 + leftPadding;
        //取中间坐标点
        r2 += r / 2;
        return r2;
    }

    /**
     * 绘制Label标刻度
     * @param canvas
     */
    public final void drawLabels(Canvas canvas) {
        // Label i is drawn on the grid line (4−i) rows below the top, so index 0 (the minimum)
        // sits on the bottom line and index 4 on the top line. For a 500px view those baselines
        // are 430 and 50. Left labels start at x 0 and right labels end at the view width.
        float w = getWidth();
        float top = topMarginRatio * getHeight();
        float h1 = chartHeightRatio * getHeight() / 4;
        float h = getHeight();
        float left = 0;
        /*设置左右Y轴坐标值显示*/
        for (int i = 0; i < 5; i++) {
            if (i<leftLabels.size()) {
				canvas.drawText((String) leftLabels.get(i), left, (4-i) * h1 + top, leftTextPaint);
			}
            if (i<rightLabels.size()) {
				canvas.drawText((String) rightLabels.get(i), w, (4-i) * h1 + top, rightTextPaint);
			}
        }
    }
    /**
     * 定位被选中处的线段
     * @param canvas
     */
    public final void drawTouchSegment(Canvas canvas) {
        // touchY starts at −1, so nothing is drawn until a touch has been recorded. Touches below
        // the grid bottom at 86% of the height, such as on the x labels, are also ignored.
        if (!longPressed) return;
        if (touchY > (topMarginRatio + chartHeightRatio) * getHeight()) return;
        if (touchY < 0) return;

        for (int index = 0; index < dataItems.size() - 1; index++) {
            UnimplementedTypeCheck.checkItem(dataItems.get(index));
            UnimplementedTypeCheck.checkItem(dataItems.get(index + 1));
            float left = getPointX(index);
            float right = getPointX(index + 1);
            if (index == 0) {
                if (touchX < left) {
                    throw null;
                }
            } else if (index == dataItems.size() - 2) {
                throw null;
            } else if (!(touchX > right)) {
                throw null;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
		// getAction is compared without masking, so the down and up actions of a second finger
		// match neither branch. While a long press is active, the parent is asked not to
		// intercept, which keeps a scrolling container from taking over the move events; ACTION_UP
		// lifts that request.
		if (ev.getAction()==MotionEvent.ACTION_DOWN || ev.getAction()==MotionEvent.ACTION_MOVE) {
			if(longPressed)
				getParent().requestDisallowInterceptTouchEvent(true);
			else
				getParent().requestDisallowInterceptTouchEvent(false);
		}else if (ev.getAction()==MotionEvent.ACTION_UP) {
			getParent().requestDisallowInterceptTouchEvent(false);
		}
		return super.dispatchTouchEvent(ev);
	}
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Every event goes to the detector first, because long-press detection needs the down
    	// event and later cancels itself on up or on enough movement.
    	gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
            // The finger position is kept on every down and move, even before a long press, so the
            // first long-press frame already has a position.
            touchX = event.getX();
            touchY = event.getY();
            
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Lifting or cancelling ends the selection. touchX and touchY keep their last values
            // but are ignored while longPressed is false.
            longPressed=false;
        }
        // Every event triggers a redraw so that the segment follows the finger. Returning true
        // claims the gesture, so this view keeps receiving move and up events.
        invalidate();
        return true;
    	
    }
    
}
