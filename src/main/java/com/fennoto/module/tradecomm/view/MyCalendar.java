/*
 * A month-grid date picker: the arrow buttons move the shared calendar field by one month and
 * rebuild a 42-cell grid of dates that starts on the Sunday on or before the 1st. DayAdapter draws
 * that grid from startDate and endDate. Taps go through the item listener set in fillDays. It
 * first checks the optional min/max range, then either sets one date (chooseOne) or alternates
 * between start and end by the parity of selectCount. It reports each choice to
 * CalendarClickListener and redraws. The static accessors at the end read and write the same
 * fields.
 */
package com.fennoto.module.tradecomm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.fennoto.module.tradecomm.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.LanguageUtils;

public class MyCalendar extends LinearLayout {
	
	/**
	 * Any day of the displayed month; only its year and month matter, since fillDays moves a clone
	 * to day 1 and the arrows add or subtract whole months.
	 */
	public Calendar calendar = Calendar.getInstance();

    public Date startDate;
    public Date endDate;
    public int chooseBg; // Resource ID instead of Drawable
    public int midBg; // Resource ID instead of Drawable
    public int midLeftBg; // Resource ID instead of Drawable
    public int midRightBg; // Resource ID instead of Drawable
    public CalendarClickListener clickListener;
    /**
     * Range-mode tap counter: odd means the tap just set a start, even means it set an end;
     * setSelectedDates sets it to 1 or 2 to match preset dates.
     */
    public int selectCount = 0; // 当前已选个数
    
    public boolean chooseOne = false;//单次选择，默认false
    public boolean canChooseBefore = true; //单次选择时，是否支持选择过去，默认true
    /**
     * Raised by a listener during onMoreThanLimit to reject an end more than 90 days after the
     * start; the tap handler clears it again after rejecting.
     */
    public boolean dateMoreThanFlag = false;
    
	public int goIconRes;
	public int preIconRes;
	public int todayColor;
	public int todayEmptyCircleColor;
	public int todayFillCircleColor;
	
	public ImageButton prevButton;
	public ImageButton nextButton;
	public TextView monthText;

	public GridView gridView;
	public DayAdapter adapter;
	
	public Context context;
	
	public String dateFormat; // 显示日期格式
	
	
	
	//定制选择范围
	public Date minDate;
	public Date maxDate;
	public String rangeToastMsg = "";
	public String chooseOneToastMsg = "";
	
	
	public MyCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MyCalendar(Context context) {
        this(context, null);
        this.context = context;
    }
    
   

    public MyCalendar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // Parse custom attributes
        TypedArray attributes = 
            context.obtainStyledAttributes(attrs, R.styleable.BTradeCalendar);

        
        dateFormat = attributes.getString( // 从 XML 文件里读取自定义的 dateformat 属性
        		R.styleable.BTradeCalendar_dateformat);
        // Without an XML pattern, Chinese languages get a numeric month ("yyyy MM") and all others
        // an abbreviated month name ("yyyy MMM").
        if (dateFormat == null) {
        	if ((!TextUtils.equals(LanguageUtils.SIMPLIFIED_CHINESE, LanguageUtils.getLanguage()))&&(!TextUtils.equals(LanguageUtils.TRADITIONAL_CHINESE, LanguageUtils.getLanguage()))) {
				dateFormat = "yyyy MMM";
			}else {
				dateFormat = "yyyy MM";
			}
        }
        
        goIconRes = attributes.getResourceId(R.styleable.BTradeCalendar_goIcon,
        		R.drawable.tradecomm_arrow_right2);
        preIconRes = attributes.getResourceId(R.styleable.BTradeCalendar_preIcon,
        		R.drawable.tradecomm_arrow_left);
        
		// Night skin replaces both icons even when the XML set its own; isInEditMode keeps the
		// layout preview from reading BaseConfig.
		if(!isInEditMode() && BaseConfig.IS_NIGHT_SKIN) {
			goIconRes = R.drawable.tradecomm_arrow_right2_night;
			preIconRes = R.drawable.tradecomm_arrow_left_night;
		}
        
        
        todayColor = attributes.getColor(R.styleable.BTradeCalendar_todayColor, 
        		Color.BLUE);
        todayEmptyCircleColor = attributes.getColor(R.styleable.BTradeCalendar_todayEmptycircleColor, 
        		Color.CYAN);
        todayFillCircleColor = attributes.getColor(R.styleable.BTradeCalendar_todayFillcircleColor, 
        		Color.CYAN);

        // Recycled only after every attribute has been copied into fields, since a TypedArray must
        // not be read after recycle.
        attributes.recycle();
       
        // Initialize views
        init(context);
        
    }

    public final void initViews(Context context) {
    	// Inflated without attaching so the root is added once by addView below; these four views
    	// must be set here before bindListeners and fillDays use them.
    	View view = LayoutInflater.from(context).inflate(R.layout.tradecomm_calendar_view, this, false);
		prevButton = view.findViewById(R.id.btnpre);
		prevButton.setImageResource(preIconRes);
		nextButton = view.findViewById(R.id.btngo);
		nextButton.setImageResource(goIconRes);
		monthText = view.findViewById(R.id.tvmonth);
		if(!isInEditMode()) {
			ChangeSkinUtils.getInstance().set333ToCCCColor(monthText, BaseConfig.IS_NIGHT_SKIN);
		}
		
		gridView = view.findViewById(R.id.calendar_grid);
		
		addView(view);
    }

    public final void init(Context context) {
        // Initialize views
        initViews(context);

        // Bind click listeners
        bindListeners();
        
        initBgResources();
    }
	
    
    /**
     * Drawable ids for getView: chooseBg goes under the start and end days, midBg under range
     * cells and the joins beside the ends, and midLeftBg and midRightBg under range cells in the
     * first and last grid columns.
     */
    public final void initBgResources() {
    	chooseBg = R.drawable.tradecomm_calendarchoosebg;
        midBg = R.drawable.tradecomm_calendarmidbg;
        midLeftBg = R.drawable.tradecomm_calendarmidleftbg;
        midRightBg = R.drawable.tradecomm_calendarmidrightbg;
    }

    /**
     * Checks if a date falls within the specified range
     */
    public final boolean isWithinRange(Date date) {
        if (minDate == null || maxDate == null) {
            return true; // 未设置范围时，所有日期都允许
        }
        // Inclusive at both ends and compared by calendar day: with min on the 1st and max on the
        // 31st, the 1st gives daysBetween(date, min) = 0 and passes, while the next day after max
        // gives daysBetween(date, max) = -1 and fails.
        return daysBetween(date, minDate) <= 0 && daysBetween(date, maxDate) >= 0;
    }

	public final void fillDays() {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        monthText.setText(sdf.format(calendar.getTime()));
        
        List<Date> days = new ArrayList<>();
        Calendar cal = (Calendar) calendar.clone();
        
        // 获取当前月份第一天是星期几
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so stepping back firstDayOfWeek -
        // 1 days lands on the Sunday on or before the 1st: a month starting on a Wednesday (4)
        // steps back 3 days, and the first three cells belong to the previous month.
        int firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        
        // 计算需要显示多少天（包括空白天）
        cal.add(Calendar.DAY_OF_MONTH, -(firstDayOfWeek - 1));
        
        // Six rows of seven fit any month: a 31-day month starting on a Saturday puts its 1st at
        // index 6 and its 31st at index 36.
        while (days.size() < 42) { // 最多显示6周
            days.add(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        
        // A new adapter and a new item listener are set every time the month changes.
        adapter = new DayAdapter(getContext(), days);
        gridView.setAdapter(adapter);
        
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Date clickedDate = (Date) parent.getItemAtPosition(position);
                Date now = new Date();
                
                // An out-of-range tap changes nothing and skips the redraw; the toast shows only
                // if setRange was given a non-empty message.
                if (minDate != null && maxDate != null && !isDateInRange(MyCalendar.this, clickedDate)) { // 设置了范围，且不在范围内
                	
                	if (!TextUtils.isEmpty(rangeToastMsg)) {
                		JToast.toast(getHostContext(MyCalendar.this), rangeToastMsg);
                	}
                	
                	return;
                }
                if (chooseOne) {//单次选择模式
                	// daysBetween(now, clickedDate) < 0 means the tapped day is before today;
                	// today itself is allowed.
                	if ((!canChooseBefore) && (daysBetween(now, clickedDate) < 0)) {
                		
                		if (!TextUtils.isEmpty(chooseOneToastMsg)) {
                			JToast.toast(getHostContext(MyCalendar.this), chooseOneToastMsg);
						}
                		
                		return;
					}
                	// Single mode clears any end date, so the adapter draws one chosen cell and no
                	// band.
                	setStartDate(MyCalendar.this, clickedDate);
                	setEndDate(MyCalendar.this, null);
                	if (clickListener != null) {
                		clickListener.onSelected(getStartDate(MyCalendar.this), true);
                	}
                	
				}else {//结束日期选择模式
					// Each tap advances the parity. A tap on a day before the current start resets
					// the count to 1, so that day becomes the new start instead of an end that
					// lies before the start.
					selectCount++;
                	
                	if (getStartDate(MyCalendar.this) != null && daysBetween(getStartDate(MyCalendar.this), clickedDate) < 0)
                		selectCount = 1;
                	
                	if(selectCount % 2 == 1){
                        setStartDate(MyCalendar.this, clickedDate);
                        setEndDate(MyCalendar.this, null);
                        if(clickListener!=null) {
                        	clickListener.onSelected(getStartDate(MyCalendar.this), true);
                        }
                        getStartDate(MyCalendar.this).getDate();
                    } else {
                         // An end on the start's own day is refused with a toast. Resetting to 1
                         // keeps the start, so the next tap becomes count 2 and is taken as an end
                         // again.
                         if(daysBetween(getStartDate(MyCalendar.this), clickedDate ) == 0){
                        	JToast.toast(getHostContext(MyCalendar.this), R.string.btrade_jieshuriqibunenghekaishiriqixiangtong);
                            selectCount = 1;
                            return;
                        }
                         
                         // A span over 90 days is reported first, and the end is still accepted
                         // unless the listener raised dateMoreThanFlag. Example: a tap 94 days
                         // after the start calls onMoreThanLimit. If the flag is now true, it is
                         // cleared, the start is kept and the tap is dropped.
                         if(daysBetween(getStartDate(MyCalendar.this), clickedDate) > 90){
                        	if(clickListener!=null) {
                         		 clickListener.onMoreThanLimit(MyCalendar.this);
                         	}
                         	
                        	if (getDateMoreThanFlag(MyCalendar.this)) {
								setDateMoreThanFlag(false);
								selectCount = 1;
								return;
							}
                         }
                         
                         // Otherwise the end is stored and reported with false; starts are
                         // reported with true.
                         setEndDate(MyCalendar.this, clickedDate);
                         if(clickListener!=null) {
                        	 clickListener.onSelected(getEndDate(MyCalendar.this), false);
                         }
                        
                        getStartDate(MyCalendar.this).getDate();
                        getEndDate(MyCalendar.this).getDate();
                    }
				}
                // Redraws so getView picks up the new start and end.
                adapter.notifyDataSetChanged();
            }
        });
    }
	
	 /**
	  * A null min leaves any earlier range unchanged; a null max means now, so only dates up to
	  * today pass. The tap check applies only once both bounds are set.
	  */
	 public void setRange(Date min, Date max, String msg) {

		if (min == null) {
			return;
		}

		this.minDate = min;
		if (max == null) {
			max = new Date();
		}
		this.maxDate = max;
		this.rangeToastMsg = msg;
	}
	
	/**
	 * Presets the selection without redrawing. A count of 1 makes the next tap an end, and a count
	 * of 2 makes it a new start. An end passed without a start is ignored.
	 */
	public void setSelectedDates(Date sta, Date end) {
		if (sta != null) {
			this.startDate = sta;
			this.selectCount = 1;	
			if (end != null) {
				this.endDate = end;
				this.selectCount = 2;
			}
		}
	}
	
	public void setCanChooseBefore(boolean canBefore) {
		this.canChooseBefore = canBefore;
	}
	
	public void setChooseOne(boolean chooseOne) {
		this.chooseOne = chooseOne;
	}
	
	public void setChooseOneToastMsg(String msg) {
		this.chooseOneToastMsg = msg;
	}
	
	public void setDateMoreThanFlag(boolean flag) {
		this.dateMoreThanFlag = flag;
	}
	

	public void setOnCalendarClick(CalendarClickListener clickListener) {
        this.clickListener = clickListener;
    }


 /**
  * Signed whole days from date1 to date2, positive when date2 is later. Both are moved to midnight
  * in the default time zone, then the millisecond gap is divided by one day and rounded, so a 23-
  * or 25-hour day across a clock change still counts as 1. Example: 15:00 on one day to 09:00 two
  * days later gives 2.
  */
 public static int daysBetween(Date date1, Date date2) {

		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);
		cal1.set( Calendar.HOUR_OF_DAY, 0 );
		cal1.set( Calendar.MINUTE, 0 );
		cal1.set( Calendar.SECOND, 0 );
		cal1.set( Calendar.MILLISECOND, 0 );

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		cal2.set( Calendar.HOUR_OF_DAY, 0 );
		cal2.set( Calendar.MINUTE, 0 );
		cal2.set( Calendar.SECOND, 0 );
		cal2.set( Calendar.MILLISECOND, 0 );
		return (int) Math.round((cal2.getTime().getTime() - cal1.getTime().getTime()) / (1000.0 * 3600 * 24));
	}

	public final void bindListeners() {
    	// Each arrow shifts the shared calendar by one month and rebuilds the grid through
    	// updateDays, which calls fillDays.
    	prevButton.setOnClickListener(new OnClickListener() {
    	    @Override
    	    public void onClick(View v) {
    	        // Handle prevButton click
                MyCalendar.getCalendar(MyCalendar.this).add(Calendar.MONTH, -1);
    	        MyCalendar.updateDays(MyCalendar.this);
    	    }
    	});

    	nextButton.setOnClickListener(new OnClickListener() {
    	    @Override
    	    public void onClick(View v) {
    	        // Handle nextButton click
                MyCalendar.getCalendar(MyCalendar.this).add(Calendar.MONTH, 1);
    	        MyCalendar.updateDays(MyCalendar.this);
    	    }
    	});

        // Fills the first month here, so the grid has an adapter as soon as construction ends.
        fillDays();
    }

    /**
     * Binds each of the 42 dates to a day cell: grey text outside the shown month, a band strictly
     * between start and end, and the chosen background on the start and end days.
     */
    public class DayAdapter extends ArrayAdapter<Date> {
        public LayoutInflater inflater;

        public DayAdapter(Context context, List<Date> days) {
            super(context, R.layout.tradecomm_view_calendar_text_day, days);
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	ViewHolder holder;
        	// Circle colors are the same for every cell, so they are set once on creation;
        	// recycled cells keep them and are found again through the ViewHolder tag.
        	if (convertView == null) {
        		convertView = inflater.inflate(R.layout.tradecomm_view_calendar_text_day, parent, false);
        		holder = new ViewHolder(convertView);
        		holder.dayText.setEmptyColor(MyCalendar.getTodayEmptyCircleColor(MyCalendar.this));
        		holder.dayText.setFillColor(MyCalendar.getTodayFillCircleColor(MyCalendar.this));
        		convertView.setTag(holder);
        	}else {
        		holder = (ViewHolder) convertView.getTag();
        	}
        	
            Date date = getItem(position);
            Date current = new Date();

            if (!isInEditMode()) {
            	//判断是否当月日期，不是当月日期设置成灰
            	if (date.getMonth() == MyCalendar.getCalendar(MyCalendar.this).getTime().getMonth()) {
            		ChangeSkinUtils.getInstance().set333ToCCCColor(holder.dayText, BaseConfig.IS_NIGHT_SKIN);
            	}else {
					ChangeSkinUtils.getInstance().setBaseA6A9B6Color(holder.dayText, BaseConfig.IS_NIGHT_SKIN);
				}
            }
            
            
            int tempInt = date.getDate();
            String tempDay = String.valueOf(tempInt);
            // Days below 10 get a leading zero, so 5 becomes "05".
            if (tempInt < 10) {
            	tempDay = "0"+tempDay;
            }
            holder.dayText.setText(tempDay);
            
          //设置日期范围
             
            
            if(getStartDate(MyCalendar.this) == null || getEndDate(MyCalendar.this) == null){
            	holder.dayText.setText(tempDay);
            	holder.dayText.setBackgroundResource(R.color.jyb_base_color_transparent);
            	holder.leftBg.setBackgroundResource(R.color.jyb_base_color_transparent);
                holder.rightBg.setBackgroundResource(R.color.jyb_base_color_transparent);
                holder.mainLayout.setBackgroundResource(R.color.jyb_base_color_transparent);
            }else{
                // Strictly between start and end; the two end days are excluded here and drawn by
                // the blocks below.
                if(daysBetween(getStartDate(MyCalendar.this), date ) > 0 && daysBetween(getEndDate(MyCalendar.this), date ) < 0){
                	// position % 7 is the grid column; columns 0 and 6 take the left- and
                	// right-edge band variants.
                	int tempInt1 = position%7;
                    if (tempInt1 == 0) {
                    	holder.leftBg.setBackgroundResource(R.color.jyb_base_color_transparent);
                        holder.rightBg.setBackgroundResource(R.color.jyb_base_color_transparent);
                        holder.dayText.setBackgroundResource(R.color.jyb_base_color_transparent);
                        holder.mainLayout.setBackgroundResource(MyCalendar.getMidLeftBg(MyCalendar.this));
					}else if (tempInt1 == 6) {
						holder.leftBg.setBackgroundResource(R.color.jyb_base_color_transparent);
                        holder.rightBg.setBackgroundResource(R.color.jyb_base_color_transparent);
                        holder.dayText.setBackgroundResource(R.color.jyb_base_color_transparent);
                        holder.mainLayout.setBackgroundResource(MyCalendar.getMidRightBg(MyCalendar.this));
					}else {
						holder.leftBg.setBackgroundResource(R.color.jyb_base_color_transparent);
						holder.rightBg.setBackgroundResource(R.color.jyb_base_color_transparent);
						holder.mainLayout.setBackgroundResource(MyCalendar.getMidBg(MyCalendar.this));
						holder.dayText.setBackgroundResource(R.color.jyb_base_color_transparent);
					}
                }else{
                	holder.dayText.setText(tempDay);
                	holder.dayText.setBackgroundResource(R.color.jyb_base_color_transparent);
                    
                    holder.leftBg.setBackgroundResource(R.color.jyb_base_color_transparent);
                    holder.rightBg.setBackgroundResource(R.color.jyb_base_color_transparent);
                    holder.mainLayout.setBackgroundResource(R.color.jyb_base_color_transparent);
                }
            }
            
            
            // The start is matched on day, month and year; its rightBg joins it to the band only
            // when an end exists.
            if(MyCalendar.getStartDate(MyCalendar.this) != null && MyCalendar.getStartDate(MyCalendar.this).getDate() == tempInt &&
        		   MyCalendar.getStartDate(MyCalendar.this).getMonth() == date.getMonth() &&
                MyCalendar.getStartDate(MyCalendar.this).getYear() == date.getYear() ){
            	holder.dayText.setTextColor(getHostContext(MyCalendar.this).getResources().getColor(R.color.jyb_base_white));
            	holder.dayText.setBackgroundResource(getChooseBg(MyCalendar.this));

                if(MyCalendar.getEndDate(MyCalendar.this) != null){
                	holder.rightBg.setBackgroundResource(getMidBg(MyCalendar.this));
                }else{
                	holder.rightBg.setBackgroundResource(R.color.jyb_base_color_transparent);
                }
            }
            // The end's leftBg joins it to the band; this block runs after the start block, so if
            // both match one day, the end's settings are the ones left.
            if(MyCalendar.getEndDate(MyCalendar.this) != null && MyCalendar.getEndDate(MyCalendar.this).getDate() == tempInt &&
        		    MyCalendar.getEndDate(MyCalendar.this).getMonth() == date.getMonth() &&
                    MyCalendar.getEndDate(MyCalendar.this).getYear() == date.getYear() ){
            	holder.dayText.setTextColor(getHostContext(MyCalendar.this).getResources().getColor(R.color.jyb_base_white));
            	holder.dayText.setBackgroundResource(getChooseBg(MyCalendar.this));
            	holder.leftBg.setBackgroundResource(getMidBg(MyCalendar.this));
            }
            
            return convertView;
        }
        
        /**
         * Cached child views of one day cell, stored as that cell's tag.
         */
        public class ViewHolder {
        	public CalendarDayTextView dayText;
        	public LinearLayout mainLayout;
        	public View leftBg;
        	public View rightBg;
            public ViewHolder(View convertView) {
            	dayText = convertView.findViewById(R.id.tv_calenadr_day);
            	mainLayout = convertView.findViewById(R.id.llmain);
            	leftBg = convertView.findViewById(R.id.leftbg);
            	rightBg = convertView.findViewById(R.id.rightbg);
    		}
		}
    }

    
    /**
     * onSelected receives true with a new start and false with a new end. onMoreThanLimit fires
     * before an end more than 90 days after the start is stored, and the listener may call
     * setDateMoreThanFlag(true) to reject it.
     */
    public interface CalendarClickListener {
        void onSelected(Date date, boolean bl);
        void onMoreThanLimit(MyCalendar calendarView);
    }
    
    
	
	/**
	 * Static accessors that read and write the given instance's fields; the tap listener and the
	 * adapter use them.
	 */
	public static DayAdapter getAdapter(MyCalendar myCalendar) {
		return myCalendar.adapter;
	}

	public static String getChooseOneToastMsg(MyCalendar myCalendar) {
		return myCalendar.chooseOneToastMsg;
	}

	public static int getChooseBg(MyCalendar myCalendar) {
		return myCalendar.chooseBg;
	}

	public static int getSelectCount(MyCalendar myCalendar) {
		return myCalendar.selectCount;
	}

	public static Context getHostContext(MyCalendar myCalendar) {
		return myCalendar.context;
	}

	public static Calendar getCalendar(MyCalendar myCalendar) {
		return myCalendar.calendar;
	}

	public static boolean getDateMoreThanFlag(MyCalendar myCalendar) {
		return myCalendar.dateMoreThanFlag;
	}

	public static Date getEndDate(MyCalendar myCalendar) {
		return myCalendar.endDate;
	}

	public static boolean getCanChooseBefore(MyCalendar myCalendar) {
		return myCalendar.canChooseBefore;
	}

	public static boolean isChooseOne(MyCalendar myCalendar) {
		return myCalendar.chooseOne;
	}

	public static String getRangeToastMsg(MyCalendar myCalendar) {
		return myCalendar.rangeToastMsg;
	}

	public static Date getMaxDate(MyCalendar myCalendar) {
		return myCalendar.maxDate;
	}

	public static Date getMinDate(MyCalendar myCalendar) {
		return myCalendar.minDate;
	}

	public static int getMidBg(MyCalendar myCalendar) {
		return myCalendar.midBg;
	}

	public static int getMidLeftBg(MyCalendar myCalendar) {
		return myCalendar.midLeftBg;
	}

	public static int getMidRightBg(MyCalendar myCalendar) {
		return myCalendar.midRightBg;
	}

	public static Date getStartDate(MyCalendar myCalendar) {
		return myCalendar.startDate;
	}
	
	public static int getTodayEmptyCircleColor(MyCalendar myCalendar) {
		return myCalendar.todayEmptyCircleColor;
	}
	
	public static int getTodayFillCircleColor(MyCalendar myCalendar) {
		return myCalendar.todayFillCircleColor;
	}

	public static void setSelectCount(MyCalendar myCalendar, int i) {
		myCalendar.selectCount = i;
	}

	public static void setDateMoreThanFlag(MyCalendar myCalendar, boolean bl) {
		myCalendar.dateMoreThanFlag = bl;
	}

	public static void setEndDate(MyCalendar myCalendar, Date date) {
		myCalendar.endDate = date;
	}

	public static void setStartDate(MyCalendar myCalendar, Date date) {
		myCalendar.startDate = date;
	}
	
	/**
	 * Delegates to isWithinRange, which allows every date while minDate or maxDate is null.
	 */
	public static boolean isDateInRange(MyCalendar object, Date date) {
		return object.isWithinRange(date);
	}
    
	public static void updateDays(MyCalendar ca) {
		ca.fillDays();
	}
    
}
