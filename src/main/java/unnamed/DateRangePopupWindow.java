/*
 * Shows a popup for choosing a start date and an end date with an embedded year-month-day wheel
 * picker. The constructor keeps three yyyy/MM/dd strings, and setupView parses them. setupPicker
 * then builds the picker from the parsed dates, and the click handlers are attached last. A shared
 * endSelected flag decides whether wheel changes write into the start fields or the end fields,
 * keeping the Date, its text and the label in step. Results leave only through DateDialogListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockCcydDateSelectPopwinLayoutBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateRangePopupWindow extends PopupWindow {

    public Context context;
    public StockCcydDateSelectPopwinLayoutBinding binding;
    public DatePickerView pickerView;

    public Date minDate;
    public Date startDate;
    public Date endDate;
    public String minDateText;
    public String startText, endText;
    /**
     * False means the start side is being edited. The tab handlers set this flag, and the wheel
     * callback and the last-year button read it.
     */
    public boolean endSelected = false;

    public DateDialogListener listener;

    /**
     * All three strings must follow the yyyy/MM/dd pattern. setupView has to run before
     * setupPicker, because the picker takes its initial date and its range from the dates that
     * setupView parses.
     */
    public DateRangePopupWindow(Context context, String minDate, String startDate, String endDate) {
        super(context);
        this.context = context;
        this.minDateText = minDate;
        this.startText = startDate;
        this.endText = endDate;

        setupView();
        setupPicker();
        setupListeners();
    }

    /**
     * Builds a new formatter on each call. When the text does not match yyyy/MM/dd, it prints the
     * stack trace and returns null.
     */
    public final Date parseDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        try {
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final String formatDate(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd").format(date);
    }

    public final void setupListeners() {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Selecting the start tab highlights its label and sets the end label to the day or night
        // default color. It also moves the wheel to startDate, so later wheel changes edit the
        // start.
        binding.startDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int colorDef = ContextCompat.getColor(context, R.color.jyb_base_color_333);
                if (MarketTabConfig.isNightSkin) {
                    colorDef = ContextCompat.getColor(context, R.color.jyb_base_color_ccc);
                }

                binding.startDateText.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
                binding.endDateText.setTextColor(colorDef);
                binding.startIndicator.setVisibility(View.VISIBLE);
                binding.endIndicator.setVisibility(View.GONE);
                endSelected = false;

                Calendar s = Calendar.getInstance();
                s.setTime(startDate);
                pickerView.setDate(s);
            }
        });
        // Mirrors the start handler: the end label is highlighted and endSelected becomes true, so
        // wheel changes now update endDate and endText.
        binding.endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int colorDef = ContextCompat.getColor(context, R.color.jyb_base_color_333);
                if (MarketTabConfig.isNightSkin) {
                    colorDef = ContextCompat.getColor(context, R.color.jyb_base_color_ccc);
                }

                binding.endDateText.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
                binding.startDateText.setTextColor(colorDef);

                binding.startIndicator.setVisibility(View.GONE);
                binding.endIndicator.setVisibility(View.VISIBLE);
                endSelected = true;

                Calendar e = Calendar.getInstance();
                e.setTime(endDate);

                pickerView.setDate(e);
            }
        });
        // Sets the range to one year ending now and keeps the wheel on whichever side is selected.
        // It then refreshes both labels and reports the pair through onRangeChanged.
        binding.lastYearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                // Range from one year ago up to today
                endDate = cal.getTime();
                cal.setTime(endDate);
                cal.add(Calendar.YEAR, -1);
                startDate = cal.getTime();
                // The picker shows only one date, so it moves to the side being edited instead of
                // always to the start.
                if(endSelected) {
                    cal.setTime(endDate);
                } else {
                    cal.setTime(startDate);
                }
                pickerView.setDate(cal);

                startText = formatDate(startDate);
                binding.startDateText.setText(startText);

                endText = formatDate(endDate);
                binding.endDateText.setText(endText);

                if (listener != null) {
                    listener.onRangeChanged(startText, endText);
                }
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative gap is rejected, and so is a gap above 1095 (3 × 365). Each case
                // shows a centered toast and returns before confirm is called.
                int gap = JDate.getGapCount(startDate, endDate);
                if (gap < 0) {
                    JToast.toastCenter(context.getString(R.string.qsrqyxydyjsrq));
                    return;
                }
                if (gap > 1095) {
                    JToast.toastCenter(context.getString(R.string.rqxcbncg3n));
                    return;
                }
                // Confirm does not dismiss the popup; the listener receives the current texts and
                // decides what happens next.
                if (listener != null) {
                    listener.confirm(startText, endText);
                }
            }
        });
    }

    /**
     * Builds the wheel picker inside binding.pickerContainer. It starts on startDate and is
     * limited to the span from minDate to the endDate known when it is built.
     */
    public final void setupPicker() {
        Calendar end = Calendar.getInstance();
        end.setTime(endDate);
        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        Calendar min = Calendar.getInstance();
        min.setTime(minDate);

        // The type array shows the year, month and day wheels and hides the three time wheels,
        // which matches three labels followed by three blanks.
        pickerView = new TimePickerBuilder(context, new OnTimeChangedListener() {

            @Override
            public void onTimeSelected(Date changedTime, View v) {
            }
        }).setTimeSelectChangeListener(new DataAdapter() {
            // Each wheel step formats the new date and stores the Date, its text and its label on
            // the side that endSelected points to. It then reports the new date through
            // onDateChanged.
            @Override
            public void onTimeChanged(Date changedTime) {
                String dateStr = formatDate(changedTime);
                if (endSelected) {
                    endText = dateStr;
                    endDate = changedTime;
                    binding.endDateText.setText(dateStr);
                } else {
                    startText = dateStr;
                    startDate = changedTime;
                    binding.startDateText.setText(dateStr);
                }

                if (listener != null) {
                    listener.onDateChanged(dateStr, endSelected);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time1, new CustomTimeLayout() {
            @Override
            public void customLayout(View view) {
                final TextView finish = view.findViewById(R.id.tv_finish);
                TextView cancel = view.findViewById(R.id.iv_cancel);
                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(context.getString(R.string.base_year), context.getString(R.string.base_month), context.getString(R.string.base_day), "", "", "")
                .g(MarketTabConfig.isNightSkin? 0xFF666B74: ContextCompat.getColor(context, R.color.color_A6A9B6))
                .d(20).setDate(start).setRangDate(min, end).setDecorView(binding.pickerContainer)
                .setGravity(Gravity.NO_GRAVITY)
                .o(MarketTabConfig.isNightSkin? ContextCompat.getColor(context, R.color.color_CCCCCC_or_EAEAEA): ContextCompat.getColor(context, R.color.jyb_base_color_333))
                .p(MarketTabConfig.isNightSkin? 0xFF666B74: 0xFFa6a9b6)
                .c(MarketTabConfig.isNightSkin? ContextCompat.getColor(context, R.color.night_base_bg): ContextCompat.getColor(context, R.color.jyb_base_white))
                .h(6)
                .setLineSpacingMultiplier(2.0f)
                .l(false)
                .b(true).build();
        // Back-key cancel is turned off, and the picker is shown at once inside the popup layout.
        pickerView.setKeyBackCancelable(false);
        pickerView.show();
    }

    /**
     * Sizes the popup to full width and content height, and makes it take focus while ignoring
     * outside touches. It also inflates the data-bound layout with the night flag and fills the
     * fields the picker needs.
     */
    public final void setupView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setFocusable(true);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stock_ccyd_date_select_popwin_layout, null, false);
        binding.setIsNight(MarketTabConfig.isNightSkin);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(binding.getRoot());

        // 把文字转成date
        minDate = parseDate(minDateText);
        // Each of these dates stays null when its text does not parse.
        endDate = parseDate(endText);
        startDate = parseDate(startText);
        // 设置binding
        binding.startDateText.setText(startText);
        binding.endDateText.setText(endText);
    }

    public void setOnDialogListener(DateDialogListener listener) {
        this.listener = listener;
    }

    public void onReset() {}

    /**
     * onDateChanged fires on every wheel step, onRangeChanged only from the last-year button, and
     * confirm only after the range checks pass.
     */
    public interface DateDialogListener {
        void onDateChanged(String date, boolean isEndDate);
        void onRangeChanged(String startDate, String endDate);
        void confirm(String startText, String endText);
    }
}
