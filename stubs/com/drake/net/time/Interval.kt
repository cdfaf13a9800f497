/*
 * Stand-in for the Net library's polling timer (com.drake.net, JitPack only). Ticks on the main
 * thread every period; counts from start up to end (without end it runs until stopped). Only the
 * members the app calls.
 */
package com.drake.net.time

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    /** Runs without end: tick every period, the first after initialDelay. */
    constructor(period: Long, unit: TimeUnit, initialDelay: Long = 0) : this(-1, period, unit, 0, initialDelay)

    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private var count = start
    private var job: Job? = null
    private var running = false
    private var paused = false
    private var owner: LifecycleOwner? = null

    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    fun start(): Interval {
        if (running) return this
        running = true
        count = start
        if (owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) {
            paused = true
        } else {
            launch(initialDelay)
        }
        return this
    }

    fun stop() {
        running = false
        paused = false
        job?.cancel()
        job = null
    }

    /** Ticks only while the owner is resumed; stops when it is destroyed. */
    fun onlyResumed(owner: LifecycleOwner): Interval {
        this.owner = owner
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> if (running && paused) {
                    paused = false
                    launch(if (count == start) initialDelay else period)
                }
                Lifecycle.Event.ON_PAUSE -> if (running && !paused) {
                    paused = true
                    job?.cancel()
                }
                Lifecycle.Event.ON_DESTROY -> stop()
                else -> Unit
            }
        })
        return this
    }

    private fun launch(firstDelay: Long) {
        job?.cancel()
        job = MainScope().launch(Dispatchers.Main) {
            delay(unit.toMillis(firstDelay))
            while (true) {
                val tick = count
                subscribers.toList().forEach { it(this@Interval, tick) }
                if (end in 0..tick) {
                    running = false
                    break
                }
                count++
                delay(unit.toMillis(period))
            }
        }
    }
}
