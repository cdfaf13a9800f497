/*
 * Shows the steps of a network diagnostic as RecyclerView rows: three fixed layers (0 to 2), then
 * one layer-3 row for each trade server name. The caller passes server names through setServers
 * and builds the rows with initAllSteps or resetAllSteps. It then reports progress through
 * updateStep, which replaces one row's data and rebinds only that position. Each bound row takes
 * its text, colour and icon from the step's layer, status, duration and message, and its night
 * flag from ThemeManager. All row state lives in the steps list, whose order matches adapter
 * positions.
 */
package com.fennoto.module.tradefunction.diagnostics

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennoto.module.tradefunction.R
import com.fennoto.module.tradefunction.databinding.TradeFunctionNetworkDiagnosticItemBinding

import unnamed.ResourceUtils
import unnamed.ThemeManager

/**
 * 网络诊断步骤适配器
 */
class NetworkDiagnosticAdapter : 
    RecyclerView.Adapter<NetworkDiagnosticAdapter.StepViewHolder>() {
    
    /**
     * Row data in display order; indexes in this list are the adapter positions used by the notify
     * calls.
     */
    private val steps = mutableListOf<DiagnosticStepData>()
    /**
     * Read only by initAllSteps, so setServers must come before it; changing this list alone does
     * not change the rows already shown.
     */
    private var serverNames: List<String> = emptyList()
    
    /**
     * 各层名称（按层索引0-3）
     */
    private val layerNameResIds = listOf(
        R.string.btrade_zhenduan_layer_0,
        R.string.btrade_zhenduan_layer_1,
        R.string.btrade_zhenduan_layer_2,
        R.string.btrade_zhenduan_layer_3
    )
    
    
    /**
     * 诊断步骤数据
     */
    data class DiagnosticStepData(
        val layerIndex: Int,
        val status: StepStatus,
        val message: String? = null,
        val durationMs: Long? = null,
        val serverName: String? = null  // Layer 3服务器名称（null表示固定层）
    )
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val binding = TradeFunctionNetworkDiagnosticItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StepViewHolder(binding)
    }
    
    
    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        val currentStep = steps[position]
        holder.bind(currentStep)
        // Set on every bind, so a rebind picks up a change of night mode.
        holder.binding.setIsNight(ThemeManager.isNightMode())
    }
    
    override fun getItemCount(): Int = steps.size
    
    
    
    /**
     * ViewHolder：管理单个步骤项
     */
    inner class StepViewHolder(
        val binding: TradeFunctionNetworkDiagnosticItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        
        private val ivStepIcon: ImageView = binding.ivStepIcon
        private val tvStepName: TextView = binding.tvStepName
        
        /**
         * 更新状态图标
         */
        private fun updateStatusIcon(status: StepStatus) {
            val iconRes = when (status) {
                StepStatus.PENDING -> R.drawable.tradecomm_diagnostic_pending
                StepStatus.RUNNING -> R.drawable.tradecomm_diagnostic_pending  // 运行中显示pending图标
                StepStatus.PASS -> R.drawable.tradecomm_diagnostic_pass
                StepStatus.FAIL -> R.drawable.tradecomm_diagnostic_fail
                StepStatus.WARN -> R.drawable.tradecomm_diagnostic_warn
            }
            ivStepIcon.setImageResource(iconRes)
        }
        
        /**
         * 绑定步骤数据
         */
        fun bind(step: DiagnosticStepData) {
            // 根据状态设置文字颜色
            val textColor = if (step.status == StepStatus.PENDING) {
                ThemeManager.getTheme().greyColor  // 未检测：第三层级文字色
            } else {
                ThemeManager.getInstance().textColorRes  // 已检测：第一层级文字色
            }
            tvStepName.setTextColor(ResourceUtils.getColor2(textColor))
            
            // 处理层1-2
            if (step.layerIndex in 1..2) {
                // Layers 1 and 2 add the duration only for PASS or WARN, for example PASS with 120
                // gives "name (120ms)"; PENDING, RUNNING and FAIL show the bare name and ignore
                // message.
                val localizedName = ResourceUtils.getString2(layerNameResIds[step.layerIndex])
                val displayText = if (step.status == StepStatus.PASS || step.status == StepStatus.WARN) {
                    "$localizedName (${step.durationMs}ms)"
                } else {
                    localizedName
                }
                tvStepName.text = displayText
                updateStatusIcon(step.status)
                return
            }
            
            // A layer-3 row joins the trade-server label to its server name with a hyphen and adds
            // the duration in parentheses for PASS or WARN, e.g. server "A" at 80 ms gives
            // "label-A(80ms)".
            if (step.layerIndex == 3 && step.serverName != null) {
                val displayText = if (step.status == StepStatus.PASS || step.status == StepStatus.WARN) {
                    "${ResourceUtils.getString2(R.string.btrade_jiaoyifuwuqi)}-${step.serverName}(${step.durationMs}ms)"
                } else {
                    "${ResourceUtils.getString2(R.string.btrade_jiaoyifuwuqi)}-${step.serverName}"
                }
                tvStepName.text = displayText
                updateStatusIcon(step.status)
                return
            }
            
            // 其余情况（如层0）：未通过且有消息时附带消息
            val localizedName = ResourceUtils.getString2(layerNameResIds[step.layerIndex])
            val displayText = if (step.status == StepStatus.PASS || step.message == null) {
                localizedName
            } else {
                "$localizedName ${step.message}"
            }
            tvStepName.text = displayText
            updateStatusIcon(step.status)
        }
        
        
    }
    
    /**
     * 初始化所有步骤（初始状态为pending，层3按服务器数量动态生成）
     */
    fun initAllSteps() {
        // Rows are built in a separate list and appended in one call, e.g. two server names give
        // five rows: layers 0, 1 and 2 at positions 0 to 2, and layer 3 at positions 3 and 4.
        // Existing rows are not cleared here; resetAllSteps clears them first.
        val newSteps = mutableListOf<DiagnosticStepData>()
        
        // Layer 0-2: 固定pending状态
        repeat(3) { layerIndex ->
            newSteps.add(DiagnosticStepData(
                layerIndex = layerIndex,
                status = StepStatus.PENDING
            ))
        }
        
        // Layer 3: 按服务器列表生成pending状态
        serverNames.forEach { serverName ->
            newSteps.add(DiagnosticStepData(
                layerIndex = 3,
                status = StepStatus.PENDING,
                serverName = serverName
            ))
        }
        
        steps.addAll(newSteps)
        notifyItemRangeInserted(0, newSteps.size)
    }
    
    /**
     * 设置服务器列表（用于构建层3步骤）
     */
    fun setServers(names: List<String>) {
        // Only stores the names; the rows change only after resetAllSteps or initAllSteps runs.
        this.serverNames = names
    }
    
    /**
     * 更新步骤
     */
    fun updateStep(
        layerIndex: Int, 
        status: StepStatus, 
        message: String? = null, 
        durationMs: Long? = null,
        serverName: String? = null  // 服务器名称（仅用于Layer 3）
    ) {
        // A layer-3 update without serverName falls to the second branch and so hits the first
        // layer-3 row.
        val index = if (layerIndex == 3 && serverName != null) {
            // Layer 3: 通过layerIndex + serverName精确匹配
            steps.indexOfFirst { it.layerIndex == layerIndex && it.serverName == serverName }
        } else {
            // 其他情况: 仅通过layerIndex匹配
            steps.indexOfFirst { it.layerIndex == layerIndex }
        }
        
        if (index != -1) {
            // copy keeps layerIndex and serverName, but message and durationMs are always
            // overwritten, so leaving them out clears earlier values. When nothing matches, the
            // list is untouched and no notification is sent.
            steps[index] = steps[index].copy(status = status, message = message, durationMs = durationMs)
            notifyItemChanged(index)
        }
    }

    /**
     * 清理所有动画引用（空实现）
     */
    fun clearAllAnimations() {
    }

    /**
     * 重置所有步骤（清空列表并重新初始化）
     */
    fun resetAllSteps() {
        val oldSize = steps.size
        steps.clear()
        // Removal is announced before initAllSteps inserts the new rows, so the view sees an empty
        // list and then a fresh one; with no rows, the removal notice is skipped.
        if (oldSize > 0) {
            notifyItemRangeRemoved(0, oldSize)
        }
        initAllSteps()
    }
    
    /**
     * 获取指定步骤的状态
     * @param layerIndex 步骤索引
     * @return 步骤状态，如果未找到则返回null
     */
    fun getStepStatus(layerIndex: Int): StepStatus? {
        // Matches on layer only, so for layer 3 this returns the first server row's status; null
        // when no row exists, e.g. before initAllSteps.
        return steps.find { it.layerIndex == layerIndex }?.status
    }
}
