/*
 * Draws a ring-shaped pie chart from a list of PickerItem values and rotates it so a chosen slice
 * ends up at the top. setData sorts the items unless setSort turned that off, stores each item's
 * share of the total as its offset and picks a color for each item. onDraw turns those offsets
 * into arcs, with the first slice centered at 270 degrees, and records each slice's start and
 * sweep in slices. onTouchEvent and setPieRotate read those recorded slices, so they only act
 * after a draw. They pass the chosen index, with lineText, colorsUse, dataList and
 * selectedListener, to a MarginPieAnimationListener.
 */
package com.velverio.market.view.chart.margin.pietable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DescendingComparator;
import unnamed.MarginPieAnimationListener;
import unnamed.PieSelectedListener;
import unnamed.PickerItem;
import unnamed.ScrollPoint;

public class Pie extends View {

    public float scaledWidth;
    public LineText lineText;
    public float scaledHeight;
    public float radius;
    /**
     * Rebuilt on every onDraw with one ScrollPoint per item, built from the item, its start angle
     * and its sweep in degrees; touch hit-testing and rotation read it.
     */
    public List slices = new ArrayList();
    public int viewHeight;
    public int viewWidth;
    public Paint paint;
    /**
     * onDraw indexes colorsUse by the same position as this list, so colorsUse needs at least one
     * entry per item.
     */
    public List dataList;
    public final int firstIndex = 0;
    public final int secondIndex = 1;
    public PieSelectedListener selectedListener;
    /**
     * Static, so it is shared by every Pie; setData cycles through it by item position.
     */
    public static int sliceColors[] = {-1289132, -1809948, -1335726, -5871388, -10000415, -9313566, -12216859, -13649329, -1513368, -7871957};
    public static int translucentColors[] = {1223447636, 1222926820, 1223401042, 1218865380, 1214736353, 1215423202, 1212519909, 1211087439, 1223223400, 1216864811};
    public List colorsUse = new ArrayList();
    /**
     * Fill of the smaller inner circle; a press in the center darkens it, and a release or a 300
     * ms delay restores it.
     */
    public int highlightColor = 0xFFFFFFFF;
    public boolean sortEnabled = true;

    public Pie(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff87ceff); 
        paint.setAntiAlias(true);
    }
  

    /**
     * 此方法必须要在SetData方法之前调用
     * @param isEnabled
     */
    public void setSort(boolean isEnabled){
        this.sortEnabled = isEnabled;
        
    }

    
    /**
     * The list is changed in place: the item's offset becomes value / total passed through
     * JNumber.keepFourDecimalF, e.g. value 3 of total 4 gives 0.75.
     */
    public final List normalizeItem(List list,int index,double total) {
        try {
            PickerItem item = (PickerItem) list.get(index);
            double n = item.getValue() / total;
            ((PickerItem) list.get(index)).setOffset(JNumber.keepFourDecimalF(n));
            return list;
        } catch(NumberFormatException nfe) {
            nfe.printStackTrace();
            return list;
        }
    }

    /**
     * Skips sorting and offset computation, so the items must already carry offsets and colorList
     * needs an entry for each item.
     */
    public void setDataAndColors(List list,List colorList){
        this.dataList = list;
        colorsUse = colorList;
        invalidate();
    }
    
    public float min(float x1, float x2) {
        if(x1 <= x2) 
            return x1;
        else
            return x2;
    }

    /**
     * Rotates around the view's center from fromD to toD over 600 ms.
     */
    public Animation createRotateAnimation(float fromD,float toD){
        Animation rotate = new RotateAnimation(fromD, toD,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(600);
        
        return rotate;
    }

    public void setData(List listData,LineText lineText) {
        this.dataList = listData;
        this.lineText = lineText;
        // Cleared before the null check so colors from an earlier list are never kept.
        colorsUse.clear();
        if (listData == null) {
            listData = new ArrayList();
            this.dataList = listData;
        }
        // An empty list gets one placeholder item with value 0 and one color; onDraw recognises
        // its label and leaves out the inner circles.
        if (listData.size() == 0) {
            listData.add(new PickerItem(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA,0));
            colorsUse.add(0xFF000000);
            invalidate();
            return;
        }
        if(this.sortEnabled){
            // Sorts the caller's list in place.
            Collections.sort(listData,new DescendingComparator());
        }
        float sum = 0;
        float valueSum = 0;
        for(PickerItem item : (List<PickerItem>)listData){
            valueSum += item.getValue();
        }
        for (int i = 0; i < listData.size(); i++) {
           
            normalizeItem(listData,i,valueSum);
                            // Colors repeat by i mod length after the first pass. When size mod
                            // length is 1, the last item would get color 0 and sit beside slice 0
                            // around the circle, so every later pass shifts by one: with 11 items
                            // and 10 colors, item 10 gets color 1.
                            if(i / sliceColors.length > 0 &&  listData.size() % sliceColors.length != 1){
                                colorsUse.add(sliceColors[i % sliceColors.length]);
                            }else if(i / sliceColors.length > 0 &&  listData.size() % sliceColors.length == 1){
                                colorsUse.add(sliceColors[((i % sliceColors.length)+1) % sliceColors.length]);
                            }else{
                                colorsUse.add(sliceColors[i]);
                            }
            // The last item is left out here so it can take the rounding remainder below.
            if (i < listData.size()-1) {
                sum += ((PickerItem) listData.get(i)).getOffset();
            }
        }
        ((PickerItem) listData.get(listData.size()-1)).setOffset(JNumber.keepFourDecimalF(1 - sum));
        //设置数据后重新走一遍onDraw.
        invalidate();
    }


    public List<Integer> getColorsUse() {
        return colorsUse;
    }

    public List<PickerItem> getList() {
        return dataList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(this.dataList == null){
            return;
        }
        paint.setStyle(Paint.Style.FILL);
       
        slices.clear();
        viewHeight = getHeight();
        viewWidth = getWidth();

        scaledWidth = viewWidth * 0.65f;
        scaledHeight = viewHeight * 0.65f;

        canvas.translate(viewWidth * 0.5f, viewHeight * 0.5f); // set the origin of the coordinate space to center of the view

        // Applying 0.65 twice gives about 0.42 of the smaller side; a 400x300 view gets radius
        // 0.65 * 195 = 126.75.
        radius = min(scaledWidth, scaledHeight) *0.65f;
        RectF rect = new RectF(-radius, -radius, radius, radius);

        // Paint segments
        float current = 0;
        for (int i = 0; i < dataList.size(); i++) {
            paint.setColor((Integer) colorsUse.get(i));
            float sweep = 360.0f * ((PickerItem) dataList.get(i)).getOffset();

            // Canvas angles run clockwise from 3 o'clock, so 270 points straight up; a first sweep
            // of 90 starts at 225 and later slices follow clockwise.
            if (i == 0) {
                current = 270.0f - sweep / 2.0f;
            }

            slices.add(new ScrollPoint((PickerItem) dataList.get(i), current, sweep));
            canvas.drawArc(rect, current, sweep, true, paint);
            current += sweep;
        }
        // For the placeholder no inner circles are drawn, so it shows as a full disc.
        if(((PickerItem) dataList.get(0)).getLabel() != null && ((PickerItem) dataList.get(0)).getLabel().equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA)){
           
        }else{
          //绘制环形        
            //假的innerCirCircle(实现环形)
            paint.setColor(0xffffff);
            // The 0.5 radius matches the inner boundary that onTouchEvent uses for ring and center
            // hits.
            canvas.drawCircle(0, 0, radius * 0.5f, paint);
            //真的innerCircle
            paint.setColor(highlightColor);
            canvas.drawCircle(0, 0, radius * 0.45f, paint);
        }
        

    }

    
    
    /**
     * Replaces the static table for every instance; the new colors only take effect at the next
     * setData.
     */
    public void setPieColors(int[] colors){
        sliceColors = colors;
        
    }
    
    /**
     * Matches the item by reference against the last drawn slices; index 0 is never rotated.
     */
    public void setPieRotate(PickerItem item){

              
        for (int i = 0; i < slices.size(); i++) {
            if (item == ((ScrollPoint) slices.get(i)).getOrigin()) {
                final int index = i;
                if(index > 0 && index < slices.size()){
                    // Rotating by 630 minus the slice's middle angle ends that middle at 630, i.e.
                    // 270, the top: a slice from 315 with sweep 90 has middle 360, so it rotates
                    // 270 degrees.
                    float toDegrees = 630.0f - (((ScrollPoint) slices.get(index)).getX() + ((ScrollPoint) slices.get(index)).getY() / 2.0f);
                    Animation rotate = createRotateAnimation(0,toDegrees);
                    rotate.setAnimationListener(new MarginPieAnimationListener(Pie.this, lineText, true, index,colorsUse,dataList,selectedListener));
                    this.startAnimation(rotate);
                   
                }
                break;
            }
        }
        
        
        
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        int flag = 0;
        float Px = x - getWidth() * 0.5f; 
        float Py = y - getHeight() * 0.5f; 
        // Ring hits count only between half the radius and the full radius, and only on ACTION_UP.
        if(Px * Px + Py * Py > radius * 0.5 * radius * 0.5 && Px * Px + Py * Py < radius * radius && e.getAction() == MotionEvent.ACTION_UP) {
            // asin gives -90 to 90; screen y grows downward, which matches the canvas's clockwise
            // angles.
            double sin = Py / Math.pow(Px * Px + Py * Py, 0.5);
            double angle = Math.asin(sin) * 180 / Math.PI;
            // Mirrors left-half points and lifts negative right-half angles so the result lies in
            // 0 to 360.
            if((Px < 0 && angle < 90 && angle > 0) || (Px < 0 && angle > -90 && angle < 0)) {
                angle = 180 - angle;
            } else if(Px > 0 && angle > -90 && angle < 0){//当Px>0时，代表在右侧 
                angle = 360 + angle;
            }
            // Slices span from the first start angle to that angle plus 360, so smaller angles
            // wrap: a tap at 10 with the first slice at 225 becomes 370.
            if(angle < ((ScrollPoint) slices.get(0)).getX()){
                angle += 360;
            }
            // The code reads getX() and getY() as start and sweep, in the order they were passed
            // in onDraw; with no match, flag stays 0.
            for(int index = 0; index < slices.size(); index++) {
                if (angle > ((ScrollPoint) slices.get(index)).getX() && angle < ((ScrollPoint) slices.get(index)).getY() + ((ScrollPoint) slices.get(index)).getX()) {
                    flag = index;
                }
            }
            // A tap on the first slice, or on no slice, still consumes the event but starts no
            // rotation.
            if(flag == 0) {
                return true;
            }
            LogUtil.i("Pie", "flag" + flag);
            float toDegrees = 630.0f - (((ScrollPoint) slices.get(flag)).getX() + ((ScrollPoint) slices.get(flag)).getY() / 2.0f);
            Animation rotate = createRotateAnimation(0,toDegrees);
            rotate.setAnimationListener(new MarginPieAnimationListener(Pie.this, lineText, true, flag,colorsUse,dataList,selectedListener));
            this.startAnimation(rotate);
        } else if(Px * Px + Py * Py < radius * 0.5 * radius * 0.5) {
            if(e.getAction() == MotionEvent.ACTION_DOWN){
                
                highlightColor = 0x20000000;
                invalidate();
                if (slices.size() > 1) {
                    // Uses 270 rather than 630, which ends at the same top position.
                    float toDegrees = 270.0f - (((ScrollPoint) slices.get(secondIndex)).getX() + ((ScrollPoint) slices.get(secondIndex)).getY() / 2.0f);
                    Animation rotate = createRotateAnimation(0,toDegrees);
                    rotate.setAnimationListener(new MarginPieAnimationListener(Pie.this, lineText, true, secondIndex,colorsUse,dataList,selectedListener));
                    this.startAnimation(rotate);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable(){
                        
                        @Override
                        public void run() {
                           highlightColor = 0xe0ffffff; 
                           Pie.this.invalidate();
                        }
                    }, 300);
                    
                }
            }
            if(e.getAction() == MotionEvent.ACTION_UP){
                highlightColor = 0xe0ffffff;
                invalidate();
                
                
            }
        }
        // Returning true for every event keeps the following ACTION_UP coming to this view.
        return true;
    }

    public void setPieSelectedListener(PieSelectedListener pielistener) {
        this.selectedListener = pielistener;
    }
}
