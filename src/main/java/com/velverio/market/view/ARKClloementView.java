/*
 * Draws a single-curve line chart on a custom Android View. The grid has four rows and four
 * columns and fills 70% of the height below a 10% top margin. Five value labels run down each
 * side, and the right-hand labels are passed through ReportBase.warrantCbbcFormatBigNum before
 * drawing. setData copies the items, sets the segment count and quarter-mark indices, pads the
 * value bounds and builds label lists, then calls invalidate. onDraw runs drawAll, which draws the
 * grid, recomputes stepWidth, then draws the curve, touch segment and labels in that order. Touch
 * state is handled as in a long-press view: onTouchEvent records the position, the long-press
 * callback sets longPressed, and dispatchTouchEvent uses it to stop the parent intercepting.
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
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.UnimplementedTypeCheck;

public class ARKClloementView extends View {

	public interface TouchCallback {
		
	}
	
	/**
	 * Converted from 10dp to pixels before initPaints runs, because instance initializers run
	 * ahead of the constructor body.
	 */
	public int textSize = DensityUtil.dip2px(getContext(), 10);
	
	public float stepOffset = 1f;
	/**
	 * With these ratios the grid runs from 10% to 80% of the height; for a 500px view that is 50
	 * to 400, with 87.5px rows.
	 */
	public float topMarginRatio = 0.1f;
	public float chartHeightRatio=0.7f; 
	public float extraRatio = 0.078f;
	public float spareRatio = 0.7f;
	/**
	 * Padding is subtracted from the width in both getPointX and updateStepWidth.
	 */
	public float leftPadding = 0;
	public float rightPadding = 0;
	public GestureDetector gestureDetector;
	
	
	public ARKClloementView(Context context) {
		super(context);
		initPaints();
	}
	public ARKClloementView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}
	public ARKClloementView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}
	public final void initPaints() {
		// gestureListener's initializer has already run at this point, so the detector receives
		// the listener that sets longPressed.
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
        secondCurvePaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1));
		markerPaint = new Paint();
		markerPaint.setAntiAlias(true);
		markerPaint.setColor(0xFF979797);
		markerPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1));
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(0XffECEEF0);
        // The skin flag is read only here; setChangeSkin is the only other place that changes the
        // grid color.
        if (BaseConfig.IS_NIGHT_SKIN) {
        	gridPaint.setColor(0XFF040910);

		}
        accentPaint = new Paint();
        accentPaint.setAntiAlias(true);
        accentPaint.setColor(0xFF308FFF);
	}
	
    
    public Paint centerTextPaint;
    public Paint leftTextPaint;
    public Paint rightTextPaint;
    public Paint curvePaint;
    public Paint secondCurvePaint;
    public Paint markerPaint;
    public Paint gridPaint;
    public Paint accentPaint;
    /**
     * Set on each draw by updateStepWidth from the current view width.
     */
    public float stepWidth;

    /**
     * setData sets this to the item count, and getPointX divides the usable width by it.
     */
    public float segmentCount = 5;
    /**
     * Quarter-mark indices size/4, 2×size/4 and 3×size/4; for 8 items that gives 2, 4 and 6.
     */
    public int labelIndex1 = 1, labelIndex2 = 2, labelIndex3 = 3;

    
    /**
     * Axis bounds. setData resets maxLeft, maxRight and valueScale but not the minima, so minLeft
     * and minRight carry over from earlier calls.
     */
    public float maxLeft = 0;
    public float minLeft = 0;
    public float valueScale = 0;
    public float valueRange = 0;
    public float maxRight = 0;
    public float minRight = 0;
    public List leftLabels=new ArrayList();
    public List rightLabels=new ArrayList();
    public List dataItems = new ArrayList();
    public List primaryPoints = new ArrayList();

    public boolean longPressed = false;
    public float touchX = 0, touchY = -1;
    /**
     * A long press sets longPressed, which stays true until onTouchEvent sees ACTION_UP or
     * ACTION_CANCEL.
     */
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
    	@Override
        public void onLongPress(MotionEvent e) {
    		longPressed=true;
    		super.onLongPress(e);
    	}

    };
 
    
    
  public void setData(List<Object> data) {
    	// Null or empty input returns at once, keeping the previous items and labels.
    	if (data == null||data.size()==0) return;
    	dataItems.clear();
    	dataItems.addAll(data);
    	primaryPoints.clear();

    	segmentCount = data.size();
        labelIndex1 = data.size()/4;
        labelIndex2 = labelIndex1*2;
        labelIndex3 = labelIndex1*3;

        //计算出坐标范围
        maxRight = 0;
        valueScale = 0;
        maxLeft = 0;

        if (dataItems.size() > 0) {
            UnimplementedTypeCheck.checkItem(dataItems.get(0));
            throw null;
        }
        valueScale = valueScale * 1.2f;

        // 上下各留出20%的空间
        float leftMargin = (maxLeft - minLeft) * 0.2f;
        // Left bounds are padded by 20% of their span on both sides. With min 10 and max 60 the
        // margin is 10, so the range becomes 0 to 70.
        maxLeft = maxLeft + leftMargin;
        // The right maximum gets the same 20% margin, but minRight is lowered only when it is
        // negative. With min 5 and max 45 the margin is 8, so the range is 5 to 53.
        float rightMargin = (maxRight - minRight) * 0.2f;
        maxRight = maxRight + rightMargin;
        minLeft = minLeft - leftMargin;
        if (minRight < 0) {
            minRight = minRight - rightMargin;
        }
        // valueRange holds the final right-axis span, and a quarter of it is the step between
        // right labels.
        valueRange = maxRight - minRight;

//计算Y坐标
        float rightRange = valueRange/4;
//右侧标尺
        rightLabels.clear();
        // The right list gets min, then four steps whose last equals maxRight, then min again, for
        // six entries. drawLabels reads only the first five.
        rightLabels.add(formatValue(minRight));
        for (int i = 1; i < 5; i++) {
            rightLabels.add(formatValue(minRight+rightRange * i));
        }
        rightLabels.add(formatValue(minRight));

//左侧标尺
        float leftRange = (maxLeft - minLeft)/4;
        leftLabels.clear();
        leftLabels.add(formatValue(minLeft));
        // The left list likewise holds six entries: min, four steps ending at maxLeft, and maxLeft
        // again. The repeated sixth entry is not drawn.
        for (int i = 1; i < 5; i++) {
            leftLabels.add(formatValue(minLeft+leftRange*i));
        }
        leftLabels.add(formatValue(maxLeft));

        invalidate();
    }


  public static String formatValue(double value) {
      // Same two-decimal "#0.00" pattern, for example 2.5 becomes "2.50". If formatting throws, an
      // empty string is returned.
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


    /**
     * Passing false restores the day grid color; passing true leaves the current color unchanged.
     */
    public void setChangeSkin(boolean isRefresh){
    	if (!isRefresh) {
    		gridPaint.setColor(0XffECEEF0);
		}
    }
    public void setTouchCallBack(TouchCallback callback) {
    }


    

    public final void updateStepWidth(Canvas canvas) {
        // stepWidth is the usable width split into 60 slots minus stepOffset. For a 600px view
        // with no padding, that is 10 − 1 = 9.
        float ew = getWidth() - rightPadding - leftPadding;
        float w = ew / (60);
        stepWidth = w - stepOffset;
        if (dataItems.size() > 0) {
            UnimplementedTypeCheck.checkItem(dataItems.get(0));
            throw null;
        }
    }
    public final void drawGrid(Canvas canvas) {
        // Draws the outer rectangle plus three inner vertical and three inner horizontal lines,
        // giving a four-by-four grid whatever the number of items.
        float h = chartHeightRatio * getHeight() / 4;
        float w = getWidth();

        float top = topMarginRatio * getHeight();
        float bottom = top + chartHeightRatio * getHeight();
        canvas.drawLine(0, top, w, top, gridPaint);
        canvas.drawLine(0, bottom, w, bottom, gridPaint);
        canvas.drawLine(0, top, 0, bottom, gridPaint);
        canvas.drawLine(w , top, w, bottom, gridPaint);

        for (int i = 1; i < 4; i++) {
        	canvas.drawLine(w*i/4, top, w*i/4, bottom, gridPaint);
        	canvas.drawLine(0, top+h*i, w, top+h*i, gridPaint);
		}
    }
    public void drawCurves(Canvas canvas) {
        if (primaryPoints.size() == 0 && dataItems.size() > 0) {
            Point p = new Point();
            p.x = ((int) getPointX(0));
            UnimplementedTypeCheck.checkItem(dataItems.get(0));
            throw null;
        }

        Point lastPoint;
        // Neighbouring points are joined by cubic curves whose two control points share the
        // truncated midpoint x and take the start y and end y, so the curve is flat at each point.
        // The last point ends with a lineTo its own position.
        Path path = new Path();
        for (int i = 0; i < primaryPoints.size(); i++) {
            Point thisPoint = (Point) primaryPoints.get(i);
            if (i != primaryPoints.size() - 1) {
                lastPoint = (Point) primaryPoints.get(i + 1);
                int middleX = ((thisPoint.x + lastPoint.x) / 2);
                Point sPoint1 = new Point();
                Point sPoint2 = new Point();
                sPoint1.y = thisPoint.y;
                sPoint1.x = middleX;
                sPoint2.y = lastPoint.y;
                sPoint2.x = middleX;
                if (i == 0) {
                    path.moveTo(thisPoint.x, thisPoint.y);
                }
                path.cubicTo(sPoint1.x, sPoint1.y, sPoint2.x, sPoint2.y,
                        lastPoint.x, lastPoint.y);
            } else {
                path.lineTo(((Point) primaryPoints.get(i)).x,
                        ((Point) primaryPoints.get(i)).y);
            }
        }
        canvas.drawPath(path, curvePaint);

        /**
         *Label标刻度
         */
        for (int i = 0; i < dataItems.size(); i++) {
            UnimplementedTypeCheck.checkItem(dataItems.get(i));
            boolean draw = true;
            // Only the first and last items and the three quarter-mark indices are chosen for a
            // label.
            if(i == 0 ||i == dataItems.size() - 1 ||i == labelIndex1||i==labelIndex2||i==labelIndex3){
                draw = true;
            }
            else {
                draw = false;
            }
            if (draw) {
                float px = getPointX(i);
                // The first label is left-aligned, the last is right-aligned and the rest are
                // centered on their x.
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

    public final void drawLabels(Canvas canvas) {
        float w = getWidth();
        float top = topMarginRatio * getHeight();
        // Label i is drawn on the grid line (4−i) rows below the top, so index 0 sits on the
        // bottom line and index 4 on the top line.
        float h = chartHeightRatio * getHeight() / 4;
        float left = 0;
        for (int i = 0; i < 5; i++) {
            if (i<leftLabels.size()) {
				canvas.drawText((String) leftLabels.get(i), left, (4-i) * h + top, leftTextPaint);
			}
            if (i<rightLabels.size()) {
				// The formatted right value is passed to ReportBase.warrantCbbcFormatBigNum with
				// false, an empty string and the context. The returned text is drawn right-aligned
				// at the view width.
				canvas.drawText(ReportBase.warrantCbbcFormatBigNum(""+(String)rightLabels.get(i), false, "", getContext()), w, (4-i) * h + top, rightTextPaint);
			}
        }

    }
    
    public final void drawTouchSegment(Canvas canvas) {
        // touchY starts at −1, so nothing is drawn before the first recorded touch. Touches below
        // the grid bottom at 80% of the height are ignored.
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
    public final void drawAll(Canvas canvas) {
        // The grid is drawn before the curve and labels so they paint over it, and stepWidth is
        // refreshed before the curve for the current width.
        drawGrid(canvas);
        updateStepWidth(canvas);
        drawCurves(canvas);
        drawTouchSegment(canvas);
        drawLabels(canvas);
    }
    
    
    public final float getPointX(int index) {

        // Unlike a chart that pins its ends to the edges, every index here sits at the center of
        // its segment. With width 400, no padding and 5 items, index 0 gives 40 and index 4 gives
        // 360.
        float xOffset = getWidth() - rightPadding - leftPadding;
        float r = xOffset / segmentCount;
        float r1 = r * (index);
        float r2 = r1 + leftPadding;
        r2 += r / 2;
        return r2;
    }
    
 
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAll(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
		// Raw getAction values are compared, so second-finger actions match neither branch. While
		// long-pressed, the parent may not intercept, and ACTION_UP releases that request.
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
    	// The detector sees every event first, so it can time the long press from the down event.
    	gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
            touchX = event.getX();
            touchY = event.getY();
            
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            longPressed=false;
        }
        // Each event redraws the view, and returning true keeps move and up events coming to this
        // view.
        invalidate();
        return true;
    	
    }
    
}
