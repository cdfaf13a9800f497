/*
 * Shows a bottom popup where the user picks a start and an end time of day, each as hour, minute
 * and second, and passes both to a listener as "HH:MM:SS" strings. The constructor builds the
 * binding, then embeds a three-wheel options picker in the popup's container, then wires the
 * clicks, in that order because the later two steps dereference the binding. setData fills the
 * wheel lists and resets both position sets. isEnd decides whether wheel changes write the start
 * or the end positions, and selectStartOrEnd flips it and moves the wheels to the stored set.
 * Confirm reads both position sets back through the same lists.
 */
package com.ixnelia.quotes.stock.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockTradeTickSelectPopwinLayoutBinding
import unnamed.CustomTimeLayout
import unnamed.DialogBuilder
import unnamed.LabelFormatter
import unnamed.MarketTabConfig
import unnamed.OptionsPickerView

/**
 * 分笔历史成交修改器
 */
class StockTradeTickPopWindow(private val context: Context, //开始时间
                              private var startTime: String, //结束时间
                              private var endTime: String) : PopupWindow(context) {


	/**
	 * Assigned in initView. Later steps use it with !!, so it must be set before initTimePicker
	 * and initListener run.
	 */
	var binding: StockTradeTickSelectPopwinLayoutBinding? = null

	var hourList: List<String> = ArrayList()
	var timeList: List<String> = ArrayList()
	/**
	 * Indexed by hour position: entry 0 (hour 09) holds 30..59 and every other hour holds 00..59,
	 * so the same minute index means a different minute for hour 0.
	 */
	var minuteList: List<List<String>> = ArrayList()
	/**
	 * Indexed by hour position, then minute position; setData gives every minute 00..59.
	 */
	var secondList: List<List<List<String>>> = ArrayList()

	/**
	 * These are wheel indexes, not clock values: start positions 0, 0, 0 read back as 09:30:00.
	 */
	var hourStartPos = 0
	var minuteStartPos = 0
	var secondStartPos = 0
	var hourEndPos = 0
	var minuteEndPos = 0
	var secondEndPos = 0


	/**
	 * False while the start time is edited and true for the end time; it chooses which position
	 * set the wheel callback updates.
	 */
	private var isEnd = false

	private var pvTime: OptionsPickerView<String>? = null

	private var onDialogListener: OnDialogListener? = null

	fun setOnDialogListener(onDialogListener: OnDialogListener?) {
		this.onDialogListener = onDialogListener
	}

	interface OnDialogListener {
		fun confirm(start: String, end: String)
	}

	/**
	 * Order matters: initView creates the binding that the picker's decor view and the click
	 * handlers dereference.
	 */
	init {
		initView()
		initTimePicker()
		initListener()
	}

	/**
	 * Mask and cancel dismiss the window, the two time labels switch the editing side, and confirm
	 * reports both times.
	 */
	private fun initListener() {
		// 内容区域的点击不做处理
		binding?.layoutContent?.setOnClickListener {
		}
		binding!!.viewMask.setOnClickListener {
			dismiss()
		}
		binding!!.tvStartTime.setOnClickListener {
			selectStartOrEnd(true)
		}
		binding!!.tvEndTime.setOnClickListener {
			selectStartOrEnd(false)
		}
		binding!!.btnCancel.setOnClickListener {
			dismiss()
		}
		binding!!.btnConfirm.setOnClickListener {
			// With no listener set, nothing happens, and this handler does not dismiss the window
			// itself. The lists stay empty until setData runs, so the indexing below needs setData
			// first.
			onDialogListener?.apply {

				val startHour = hourList[hourStartPos]
				val startMin = minuteList[hourStartPos][minuteStartPos]
				val startSec = secondList[hourStartPos][minuteStartPos][secondStartPos]
				val starttime = "$startHour:$startMin:$startSec"

				val endHour = hourList[hourEndPos]
				val endMin = minuteList[hourEndPos][minuteEndPos]
				val endSec = secondList[hourEndPos][minuteEndPos][secondEndPos]
				val endtime = "$endHour:$endMin:$endSec"
				confirm(starttime, endtime)
			}
		}
	}

	private fun initTimePicker() {
		//时间选择器
		pvTime = DialogBuilder(context, null)
				.setLayout(R.layout.pickerview_options_new, object : CustomTimeLayout {
					override fun customLayout(v: View) {
					}
				})
				.setLabelFormatter(object : LabelFormatter {
					// options1..3 are the new hour, minute and second wheel indexes. Hour 0 has 30
					// minutes and the others have 60, so crossing into or out of hour 0 resets the
					// minute index to 0 and pushes it back to the wheels. For example, moving the
					// end from hour index 3, minute index 45 ("12:45") to hour 0 gives minute
					// index 0, "09:30", because hour 0 has no index 45.
					override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
						// 第一个小时的分钟范围与其他小时不同，切入或切出第一个小时时分钟重置为 0
						if (isEnd) {
							//结束时间逻辑
							if (options1 == 0) {
								// hourEndPos still holds the previous hour here; it is updated
								// only after this branch.
								if (hourEndPos != 0) {
									minuteEndPos = 0
									secondEndPos = options3
									pvTime?.setSelectOptions(options1, minuteEndPos, secondEndPos)
								} else {
									minuteEndPos = options2
									secondEndPos = options3
								}
							} else {
								if (hourEndPos == 0) {
									minuteEndPos = 0
									secondEndPos = options3
									pvTime?.setSelectOptions(options1, minuteEndPos, secondEndPos)
								} else {
									minuteEndPos = options2
									secondEndPos = options3
								}
							}
							// Assigned last so the checks above compare against the hour before
							// the change.
							hourEndPos = options1

							val hourEnd = hourList[hourEndPos]
							val minuteEnd = minuteList[hourEndPos][minuteEndPos]
							val secondeEnd = secondList[hourEndPos][minuteEndPos][secondEndPos]

							binding?.tvEndTime?.text = "$hourEnd:$minuteEnd:$secondeEnd"
						} else {
							//开始逻辑
							if (options1 == 0) {
								if (hourStartPos != 0) {
									minuteStartPos = 0
									secondStartPos = options3
									pvTime?.setSelectOptions(options1, minuteStartPos, secondStartPos)
								} else {
									minuteStartPos = options2
									secondStartPos = options3
								}
							} else {
								if (hourStartPos == 0) {
									minuteStartPos = 0
									secondStartPos = options3
									pvTime?.setSelectOptions(options1, minuteStartPos, secondStartPos)
								} else {
									minuteStartPos = options2
									secondStartPos = options3
								}
							}
							// As for the end time, this is assigned after the comparisons so they
							// see the previous hour.
							hourStartPos = options1

							val hourStart = hourList[hourStartPos]
							val minuteStart = minuteList[hourStartPos][minuteStartPos]
							val secondStart = secondList[hourStartPos][minuteStartPos][secondStartPos]
							binding?.tvStartTime?.text = "$hourStart:$minuteStart:$secondStart"
						}
					}
				})
				.setDecorView(binding!!.pickerContainer)
				.setSelectOptions(0)
				.setLabels(toStr(R.string.base_shi), "分", "秒")
				.setDividerColor(if (MarketTabConfig.isNightSkin) -10065036 else ContextCompat.getColor(context, R.color.color_A6A9B6))
				.setCenterTextColor(if (MarketTabConfig.isNightSkin) ContextCompat.getColor(context, R.color.color_CCCCCC_or_EAEAEA) else ContextCompat.getColor(context, R.color.jyb_base_color_333))
				.setDividerTextColor(if (MarketTabConfig.isNightSkin) -10065036 else -5854794)
				.setBackgroundColor(if (MarketTabConfig.isNightSkin) ContextCompat.getColor(context, R.color.night_base_bg) else ContextCompat.getColor(context, R.color.jyb_base_white))
				.setOuterTextSize(20)
				.setVisibleItemCount(6)
				.setLineSpacingMultiplier(2.0f)
				.setCyclic(false)
				.setCancelable(true)
				.create()


		// The picker's own top bar is hidden; confirming and cancelling go through the popup's
		// buttons.
		pvTime!!.findContentView(R.id.rv_topbar)?.apply {
			visibility = View.GONE
		}
		pvTime!!.setCancelable2(false)
		// Shown once during construction inside pickerContainer; later calls only change its lists
		// and selected indexes.
		pvTime!!.show()
	}


	private fun initView() {
		//设置外部可点击
		isOutsideTouchable = false
		/* 设置弹出窗体的宽和高 */
		width = ViewGroup.LayoutParams.MATCH_PARENT
		height = ViewGroup.LayoutParams.WRAP_CONTENT

		// 设置弹出窗体可点击
		isFocusable = true
		animationStyle = R.style.BottomSheetAnimation1

		// Inflated with no parent; it becomes the window's content view below.
		binding = DataBindingUtil.inflate<StockTradeTickSelectPopwinLayoutBinding>(LayoutInflater.from(context), R.layout.stock_trade_tick_select_popwin_layout, null, false)


		binding!!.setIsNight(MarketTabConfig.isNightSkin)

		// 设置弹出窗体的背景
		setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
		contentView = binding!!.root

		binding!!.tvStartTime.text = startTime
		binding!!.tvEndTime.text = endTime
	}


	/**
	 * Returns the minute values for a clock hour: 9 gives 30..59 (30 values), and any other hour
	 * gives 0..59.
	 */
	fun getMinutes(hour: Int): List<Int> {
		if (hour == 9) return (30..59).toList()

		return (0..59).toList()
	}

	/**
	 * 切换“开始”和“结束”时间的选择
	 * @isStart true：切换到“开始” false: 切换到“结束”
	 */
	fun selectStartOrEnd(isStart: Boolean) {
		// The active side is drawn in red and the other side in the skin's plain text color.
		var black = ContextCompat.getColor(context, R.color.jyb_base_color_333)
		if (MarketTabConfig.isNightSkin)
			black = ContextCompat.getColor(context, R.color.jyb_base_color_ccc)
		val red = ContextCompat.getColor(context, R.color.jyb_base_color_308)

		binding!!.apply {
			if (isStart) {
				tvStartTime.setTextColor(red)
				tvEndTime.setTextColor(black)

				viewStartLine.visibility = View.VISIBLE
				viewEndLine.visibility = View.GONE
				isEnd = false
				// Moves the wheels to the positions saved for this side, so switching sides
				// restores each side's own selection.
				pvTime?.setSelectOptions(hourStartPos, minuteStartPos, secondStartPos)
			} else {
				tvStartTime.setTextColor(black)
				tvEndTime.setTextColor(red)

				viewStartLine.visibility = View.GONE
				viewEndLine.visibility = View.VISIBLE
				isEnd = true
				pvTime?.setSelectOptions(hourEndPos, minuteEndPos, secondEndPos)
			}
		}
	}

	fun setData() {
		// Eight hours, 09..16, zero padded.
		hourList = (9..16).map { it.toString().padStart(2, '0') }
		timeList = (0..59).map { it.toString().padStart(2, '0') }
		minuteList = hourList.mapIndexed { index, _ ->
			if (index == 0) (30..59).map { it.toString().padStart(2, '0') }
			else (0..59).map { it.toString().padStart(2, '0') }
		}
		// All three branches yield 00..59, so every minute of every hour gets the same 60 seconds.
		secondList = minuteList.mapIndexed { index1: Int, item1: List<String> ->
			(item1.map {
				val range: List<String>
				if (index1 == 0 && it.toInt() == 30) {
					range = (0..59).map { it.toString().padStart(2, '0') }
				} else if (index1 == 0) {
					range = (0..59).map { it.toString().padStart(2, '0') }
				} else {
					range = (0..59).map { it.toString().padStart(2, '0') }
				}
				range
			})
		}

		// Only the positions are reset here; the start and end labels keep the constructor's
		// strings until a wheel changes.
		hourStartPos = 0
		minuteStartPos = 0
		secondStartPos = 0
		// The end starts on the last hour, 16, at minute index 0, giving 16:00:00; the start gives
		// 09:30:00.
		hourEndPos = hourList.lastIndex
		minuteEndPos = 0
		secondEndPos = 0
		// Replaces the picker's lists, then shows the start-time positions on the wheels.
		pvTime?.setPicker(hourList, minuteList, secondList)
		pvTime?.setSelectOptions(hourStartPos, minuteStartPos, secondStartPos)
	}

	/**
	 * isLeft true opens on the start time and false on the end time; this is set before showing so
	 * the highlight and the wheels match.
	 */
	fun show(parent: View, isLeft: Boolean) {
		selectStartOrEnd(isLeft)

		// 显示窗口
		showAtLocation(parent, Gravity.BOTTOM, 0, 0)
	}
}
