/*
 * Runs a repeating refresh on the view model's coroutine scope that stops while the user scrolls;
 * subclasses override onTimeTaskRefresh, and onScrollState cancels the loop when scrolling starts
 * and restarts it when scrolling ends.
 */
package com.evdevan.comm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class BaseTimerViewModel : ViewModel() {

    var mIsScrolling = false // 定时刷新时判断用户是否在滑动

    private var timeTaskJob: Job? = null // 封装定时任务
    private var timeTaskDuration = 5000L // 定时器间隔时长

    fun onScrollState(isScrolling: Boolean) {
        mIsScrolling = isScrolling
        if (isScrolling) {
            cancelTimeTask()
        } else {
            startTimeTask()
        }
    }

    open fun onTimeTaskRefresh() {
    }

    fun cancelTimeTask() {
        timeTaskJob?.cancel()
    }

    fun setTimeTaskDuration(duration: Long) {
        timeTaskDuration = duration
    }
    
    fun startTimeTask() {
        // Cancelling first keeps only one loop running when start is called again.
        timeTaskJob?.cancel()
        timeTaskJob = viewModelScope.launch {
            while (isActive) {
                // The interval is read on each pass, so a new duration applies from the next wait;
                // the first refresh comes only after one full wait.
                delay(timeTaskDuration)
                if (isActive) {
                    onTimeTaskRefresh()
                }
            }
        }
    }
}
