/*
 * Holds every setting for a wheel picker in public mutable fields. The constructor fills in
 * defaults and picks the layout from the mode. Callers then assign any field directly, and fields
 * the constructor skips keep Java's zero, null or false until set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.trademart.comm.thirdui.R;
import com.wheelView.view.WheelView;

import java.util.Calendar;

public class PickerViewConfig {
    /**
     * Context used to inflate and style the picker; the constructor leaves it null.
     */
    public Context context;//上下文
    public CustomTimeLayout dialog;//自定义布局
    /**
     * Parent view the picker is attached to when not shown as a dialog; the constructor leaves it
     * null.
     */
    public ViewGroup decorView;

    //Dialog属性
    public boolean isDialog = false;//是否是对话框模式
    public boolean isTitleVisible = false;//是否显示标题
    public boolean isCancelable = false;//是否能取消
    public boolean isOutsideCancelable = false;

    // 确定和取消按钮
    public String submitText;// 确定按钮文字
    public String cancelText;// 取消按钮文字
    public String titleText;// title
    /**
     * The two button colors, like the labels and texts, are not set by the constructor and stay 0
     * until assigned.
     */
    public int submitTextColor;
    public int cancelTextColor;

    // 选中的和其他的两端选项对应的文字颜色
    public int selectedTextColor;
    public int centerTextColor;
    public int outerTextColor;

    public int backgroundColor;
    public int dividerColor;

    public int gravity;
    public int textGravity;

    /**
     * Multiplies row spacing; the constructor sets 1.6.
     */
    public float lineSpacingMultiplier;
    public boolean isCenterLabel;
    // 是否在队尾添加时间的跨度
    public boolean isTimeSpanEnabled;

    // 标签
    public String leftLabel;//左
    public String rightLabel;//右
    public String dayLabel;//日
    public String yearLabel;//年
    public String monthLabel;//月
    public String centerLabel;
    public String hourLabel;//时
    public String minuteLabel;//分
    public String secondLabel;//秒

    /**
     * Layout resource chosen by the constructor's mode.
     */
    public int layoutId;

    public int centerTextSize;
    public int outerTextSize;

    public LabelFormatter labelFormatter;

    public Typeface typeface;
    public WheelView.c dividerType;//分割线

    /**
     * Listener held for time changes; it is left null by the constructor.
     */
    public OnTimeChangedListener wheelAdapter;

    // 实现点击事件的类
    public ItemClickListener onSelectListener;

    public View.OnClickListener clickListener;

    //Calendar
    public Calendar startDate, endDate, currentDate;
    //DataAdapter
    public DataAdapter dataAdapter;
    // 是否循环滚动
    public boolean isCyclic;
    /**
     * Index of the first column's initial selection; defaults to 0.
     */
    public int option1;//第一项初始选中
    // 是否联动（年月日时分秒）
    public boolean isLinkage;
    // 滚轮显示的item个数
    public int visibleItemCount;

    //选项对应的显示控制
    public boolean[] visibleFields;
    public int startYear,endYear;
    public int startMonth,endMonth;
    public int startDay,endDay;
    public int startHour,endHour;

    /**
     * The constructor does not set this, so it stays false until assigned.
     */
    public boolean isDividerVisible;//是否显示分割线
    public int dividerTextColor;//分割线颜色
    public int backgroundDarkColor;//背景暗色

    //标题相关
    public int titleBackgroundColor;//标题背景颜色
    public int titleTextColor;
    public int titleHeight;
    public int buttonHeight;


    //标准控件触屏是否支持
    public boolean isTouchEnabled;

    //选项的offset
    public int textOffsetX;
    public int textOffsetY;

    //padding
    public int paddingTop;
    public int paddingLeft;

    /**
     * Mode 1 picks the options layout; any other value picks the time layout.
     */
    public PickerViewConfig(int mode) {
        this.isDialog = false;
        this.isTitleVisible = false;
        this.isCancelable = false;
        this.isOutsideCancelable = false;
        // Six visibility flags: the first three are on and the last three off.
        this.visibleFields = new boolean[]{true, true, true, false, false, false};
        this.isCyclic = false;
        this.isLinkage = false;
        // 17 equals Android's Gravity.CENTER, which is horizontal and vertical centering combined.
        this.gravity = 17;
        this.selectedTextColor = 0xFF057DFF;
        this.centerTextColor = 0xFF057DFF;
        this.outerTextColor = 0xff000000;
        // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
        this.backgroundColor = -1;
        this.dividerColor = 0xFFF5F5F5;
        this.textGravity = 17;
        // Selected and unselected items start at the same size, 18.
        this.centerTextSize = 18;
        this.outerTextSize = 18;
        this.titleBackgroundColor = 0xFFA8A8A8;
        this.titleTextColor = 0xFF2A2A2A;
        this.dividerTextColor = 0xFFD5D5D5;
        this.backgroundDarkColor = 0xffffffff;
        this.lineSpacingMultiplier = 1.6F;
        this.isCenterLabel = true;
        this.isTimeSpanEnabled = false;
        this.typeface = Typeface.MONOSPACE;
        this.dividerType = WheelView.c.FILL;
        // Number of rows the wheel shows at once.
        this.visibleItemCount = 9;
        this.isTouchEnabled = false;

        switch (mode) {
            case 1:
                this.layoutId = R.layout.pickerview_options_new;
                break;
            default:
                this.layoutId = R.layout.pickerview_time_new;
                break;
        }
    }
}
