/*
 * Drives a date-range filter bar for order queries. The constructor binds the layout and creates
 * dateSource with this holder as its callback, then initViews wires the clicks and shows the
 * starting dates, so dateSource must exist before initViews runs. Clicks on the quick-range, date
 * and confirm controls go to dateSource.bindText. The callbacks onDateRangeChanged and
 * onChooseDate come back here to update the labels, the button highlights and the panel. Range
 * changes and the order-type click are passed on to the optional DateRangeListener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.databinding.BtradeChooseTimeViewholderBinding;

import java.util.Date;

public class TradeChooseTimeHolder implements View.OnClickListener, DatePickerCallback {

    public Context context;

    public BtradeChooseTimeViewholderBinding binding;
    /**
     * May stay null; every call to it is guarded, so without a listener, range changes only update
     * the view.
     */
    public DateRangeListener listener;
    public DateView dateSource;

    /**
     * The type strings sent are "clickShowCalendar" with the new dates after a range change, and
     * "orderType" with null dates.
     */
    public interface DateRangeListener {
        void onDateRangeAction(View senderId, String type, Date startDate, Date endDate);
    }

    public TradeChooseTimeHolder(Context context, View parent) {
        this.context = context;
        // The parent must be the root of the layout that BtradeChooseTimeViewholderBinding was
        // generated for.
        binding = DataBindingUtil.bind(parent);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Passing this makes the holder the callback that receives the range changes, the toasts
        // and the choose-date event.
        this.dateSource = OrderQueryPresenterFactory.create( this,  "");

        initViews();
    }


    @Override
    public void onChooseDate() {
        toggleDetailPanel();
    }


    /**
     * 日期范围变化， 更新日期显示
     */
    @Override
    public void onDateRangeChanged(String rangeText, Date startDate, Date endDate, String senderId) {
        String startDateStr = JDate.getFormatDate(startDate, "yyyy-MM-dd");
        String endDateStr = JDate.getFormatDate(endDate, "yyyy-MM-dd");

        setStartDateText(startDateStr);
        setEndDateText(endDateStr);
        setRangeText(rangeText);
        // All three quick buttons are reset first, so at most one stays highlighted. A senderId
        // such as "ShowCalendar" leaves none of them highlighted.
        setLastWeekSelected(false);
        setLastMonthSelected(false);
        setLastThreeMonthSelected(false);
        if (TextUtils.equals(senderId, "LastWeek")) {
            setLastWeekSelected(true);
        } else if (TextUtils.equals(senderId, "LastMonth")) {
            setLastMonthSelected(true);
        } else if (TextUtils.equals(senderId, "LastThreeMonth")) {
            setLastThreeMonthSelected(true);
        }
        if (listener != null) {
            // binding.next is sent as the sender whichever control caused the change.
            listener.onDateRangeAction(binding.next, "clickShowCalendar", startDate, endDate);
        }
    }

    /**
     * Reads straight from dateSource each time; nothing is cached here.
     */
    public Date getStartDate() {

        return dateSource.getStartDate();
    }

    public Date getEndDate() {
        return dateSource.getEndDate();
    }

    @Override
    public void showToastString(String value){
        JToast.toastCenter( value );
    }

    /**
     * 初始化控件
     */
    public final void initViews(){
        // All seven controls share this holder's onClick, which tells them apart by view id.
        binding.lastWeek.setOnClickListener(this);
        binding.lastMonth.setOnClickListener(this);
        binding.lastThreeMonths.setOnClickListener(this);

        binding.startDate.setOnClickListener(this);
        binding.endDate.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        binding.changeOrderType.setOnClickListener(this);

        // 日期范围值显示
        Date startDate = getStartDate();
        Date endDate = getEndDate();
        binding.tvStartDate.setText(JDate.getFormatDate(startDate, "yyyy-MM-dd"));
        binding.tvEndDate.setText(JDate.getFormatDate(endDate, "yyyy-MM-dd"));

        // Only the text colour of the last-week button is set here; its background is left as it
        // is.
        binding.lastWeek.setTextColor(context.getResources().getColor(R.color.white));

        updateConfirmVisibility();
    }

    /**
     * OrderPageConfig is read on every call, so calling this again picks up a changed flag.
     * INVISIBLE keeps the button's space in the layout, unlike GONE.
     */
    public void updateConfirmVisibility(){
        boolean isOpenChooseTime = OrderPageConfig.getInstance().openChooseTime;
        if (isOpenChooseTime) {
            binding.next.setVisibility(View.VISIBLE);
        } else {
            binding.next.setVisibility(View.INVISIBLE);
        }
    }

    /** Written (the history condition-order page calls it): shows the order-type button or not. */
    public void setShowOrderType(boolean show) {
        // GONE also frees the button's space in the layout.
        binding.changeOrderType.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Written (the history condition-order page calls it): this filter has no market choice; kept for the caller. */
    public boolean showMarketType;

    public void setShowMarketType(boolean show) {
        this.showMarketType = show;
    }

    /** Written (the history condition-order page calls it): this filter has no status choice; kept for the caller. */
    public boolean showOrderStatus;

    public void setShowOrderStatus(boolean show) {
        this.showOrderStatus = show;
    }

    public void setEndDateText(String endDate){
        binding.tvEndDate.setText(endDate);
    }

    public void setListener(DateRangeListener listener){
        this.listener = listener;
    }


    /**
     * 设置最近三个月选中/未选中时颜色样式
     */
    public void setLastThreeMonthSelected(boolean lastThreeMonthSelected) {
        if(lastThreeMonthSelected){
            binding.lastThreeMonths.setBackgroundResource(R.drawable.tradeorder_308fff_radius_all);
            binding.lastThreeMonths.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            // BaseConfig.IS_NIGHT_SKIN is read at call time, so a skin switch takes effect on the
            // next call.
            ChangeSkinUtils.getInstance().set333ToCCCColor(binding.lastThreeMonths,BaseConfig.IS_NIGHT_SKIN);
            if (BaseConfig.IS_NIGHT_SKIN) {
                binding.lastThreeMonths.setBackgroundResource(R.drawable.tradeorder_45484e_line_radius_all);
            } else {
                binding.lastThreeMonths.setBackgroundResource(R.drawable.tradeorder_shape_d0d0d0_line_radius_all);
            }
        }
    }

    /**
     * 设置最近一个月选中/未选中时颜色样式
     */
    public void setLastMonthSelected(boolean lastMonthSelected) {
        if(lastMonthSelected){
            binding.lastMonth.setBackgroundResource(R.drawable.tradeorder_308fff_radius_all);
            binding.lastMonth.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            ChangeSkinUtils.getInstance().set333ToCCCColor(binding.lastMonth,BaseConfig.IS_NIGHT_SKIN);
            if (BaseConfig.IS_NIGHT_SKIN) {
                binding.lastMonth.setBackgroundResource(R.drawable.tradeorder_45484e_line_radius_all);
            } else {
                binding.lastMonth.setBackgroundResource(R.drawable.tradeorder_shape_d0d0d0_line_radius_all);
            }
        }
    }


    /**
     * 设置最近一周选中/未选中时颜色样式
     */
    public void setLastWeekSelected(boolean lastWeekSelected) {
        if(lastWeekSelected){
            binding.lastWeek.setBackgroundResource(R.drawable.tradeorder_308fff_radius_all);
            binding.lastWeek.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            ChangeSkinUtils.getInstance().set333ToCCCColor(binding.lastWeek,BaseConfig.IS_NIGHT_SKIN);
            if (BaseConfig.IS_NIGHT_SKIN) {
                binding.lastWeek.setBackgroundResource(R.drawable.tradeorder_45484e_line_radius_all);
            } else {
                binding.lastWeek.setBackgroundResource(R.drawable.tradeorder_shape_d0d0d0_line_radius_all);
            }
        }
    }

    public void setStartDateText(String startDate){
        binding.tvStartDate.setText(startDate);
    }

    public void setRangeText(String text){
        binding.tvRange.setText(text);
    }

    public void setHintText(String text){
        binding.tvHint.setText(text);
    }

    /**
     * 弹出/隐藏 选择筛选条件区域
     */
    public void toggleDetailPanel(){
        if(binding.dateChoosePannel.getVisibility() == View.GONE){
            binding.dateChoosePannel.setVisibility(View.VISIBLE);
            binding.tvRange.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
            binding.triangle.setBackgroundResource(R.drawable.tradecomm_arrow_up_308);
        }else{
            binding.dateChoosePannel.setVisibility(View.GONE);
            ChangeSkinUtils.getInstance().set333ToCCCColor(binding.tvRange,BaseConfig.IS_NIGHT_SKIN);
            // The down arrow uses the same drawable in both skins, while the range text colour
            // follows the skin.
            binding.triangle.setBackgroundResource(R.drawable.tradecomm_arrow_down_day);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == binding.lastWeek.getId()){
            dateSource.bindText(v, "LastWeek");
        }else if(v.getId() == binding.lastMonth.getId()){
            dateSource.bindText(v, "LastMonth");
        }else if(v.getId() == binding.lastThreeMonths.getId()){
            dateSource.bindText(v, "LastThreeMonth");
        }else if(v.getId() == binding.startDate.getId() || v.getId() == binding.endDate.getId()){
            dateSource.bindText(v, "ShowCalendar");
        }else if(v.getId() == binding.next.getId()){
            dateSource.bindText(v, "chooseDate");
        } else if (v.getId() == binding.changeOrderType.getId()) {
            // The order-type button bypasses dateSource, and without a listener the click does
            // nothing.
            if(listener != null){
                listener.onDateRangeAction(v, "orderType", null, null);
            }
        }
    }
}
