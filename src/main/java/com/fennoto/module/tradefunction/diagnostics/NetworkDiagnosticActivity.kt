/*
 * Runs a network diagnostic against the current broker's login servers, shows each step's progress
 * in a list and can zip the local .xlog trade logs for sharing. On creation it asks the session
 * presenter for the server list and stores it in diagnosticConfig, which the diagnostic engine
 * later reads. The start button acts on currentState: INITIAL starts a run, RUNNING cancels it and
 * COMPLETED resets and runs again. Each run waits up to ten seconds for servers, then collects the
 * engine's flow, sends each emission to the adapter and uses the last emission as the overall
 * verdict. diagnosticJob holds the coroutine that a cancel or a new start stops.
 */
package com.fennoto.module.tradefunction.diagnostics

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.system.AppHelper
import com.fennoto.module.tradebase.activity.TradeBase2Activity
import com.fennoto.module.tradefunction.R
import com.fennoto.module.tradefunction.databinding.TradeFunctionNetworkDiagnosticBinding
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Arrays
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import unnamed.BrokerAccountSession
import unnamed.AppLogger
import unnamed.TradeBasePresenterFactory
import unnamed.ResourceUtils
import unnamed.ThemeManager
import unnamed.TradeLogger
import unnamed.KeyboardAndShareUtils

class NetworkDiagnosticActivity : TradeBase2Activity() {

    /**
     * Assigned in getViewBinding, so every later use depends on the base class calling it before
     * onCreate's body touches the views.
     */
    private lateinit var mBinding: TradeFunctionNetworkDiagnosticBinding
    private lateinit var diagnosticAdapter: NetworkDiagnosticAdapter
    /**
     * Points first at the coroutine that waits for servers, then at the collecting coroutine that
     * startDiagnosticFlow launches, so a cancel stops whichever stage is active.
     */
    private var diagnosticJob: Job? = null
    /**
     * One shared instance: fetchTargetServers fills it, the UI reads its targetServers and the
     * engine receives the same object.
     */
    private val diagnosticConfig by lazy { NetworkDiagnosticConfig() }
    /**
     * Lazy, so the broker key is read when this is first used, which is in fetchTargetServers
     * during onCreate.
     */
    private val loginIPAdressPresenter by lazy { TradeBasePresenterFactory.getTradeSession(BrokerAccountSession.getCurrentKey()) }

    enum class DiagnosticState {
        INITIAL,
        RUNNING,
        COMPLETED
    }

    /**
     * Drives the start button's action; only showInitialState, showRunningState, resetAndRestart,
     * handleDiagnosticError and showFinalConclusion change it.
     */
    private var currentState = DiagnosticState.INITIAL

    override fun getViewBinding(): TradeFunctionNetworkDiagnosticBinding {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.trade_function_network_diagnostic,
            null,
            false
        )
        return mBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.tag("NetworkDiagnostic").i("网络诊断页面创建")
        super.onCreate(savedInstanceState)
        setStatusBarDrawable(ResourceUtils.getString2(R.string.btrade_wangluo_zhenduan))
        // The title bar's refresh icon is reused as a share button: its image is replaced below
        // and clicking it exports the logs.
        mIvRefresh.visibility = View.VISIBLE
        val resId =
            if (ThemeManager.isNight()) R.drawable.tradecomm_titleshare_night else R.drawable.tradecomm_titleshare_day
        val deviceInfo = "手机型号:${AppHelper.getDeviceName()},系统版本:${
            AppHelper.getAndroidVersion()
        },APP版本:${AppHelper.getApiVersionName(BaseApplication.baseContext)}"
        AppLogger.tag("NetworkDiagnostic").i("手机信息:${deviceInfo}")
        mIvRefresh.setImageResource(resId)
        mIvRefresh.setOnClickListener { shareLogFile() }
        mBinding.setIsNight(ThemeManager.isNight())
        // Requests the server list before the views are set up; the list can arrive later, which
        // is why both start paths call waitForTargetServers.
        fetchTargetServers()
        initViews()
        showInitialState()
    }

    override fun onDestroy() {
        AppLogger.tag("NetworkDiagnostic").i("网络诊断页面销毁")
        super.onDestroy()
        diagnosticJob?.cancel()
        mBinding.lottieDiagnostic.pauseAnimation()
    }

    private fun fetchTargetServers() {
        AppLogger.tag("NetworkDiagnostic").i("开始获取目标服务器列表")
        // When the callback runs, the servers are read back from the broker session rather than
        // from the callback, then filtered and de-duplicated before being stored.
        loginIPAdressPresenter.subscribe(BrokerAccountSession.getCurrentKey(), "") {
            val loginServerEntities = BrokerAccountSession.getByBroker(BrokerAccountSession.getCurrentKey()).getServerList()
                .filter { it.ip.isNotEmpty() }
                .distinctBy { "${it.ip}${it.port}" }
            diagnosticConfig.setTargetServers(loginServerEntities)
            AppLogger.tag("NetworkDiagnostic").i("获取到目标服务器，数量: ${loginServerEntities.size}")
        }
    }

    private fun showInitialState() {
        currentState = DiagnosticState.INITIAL
        mBinding.initialLayout.visibility = View.VISIBLE
        // Hides the step list so only the intro layout and the animation show until a run starts.
        mBinding.llDiagnosticState.visibility = View.GONE  // 初始状态默认隐藏，用户点击开始诊断后再显示
        mBinding.lottieDiagnostic.visibility = View.VISIBLE
        mBinding.btnStart.text = ResourceUtils.getString2(R.string.btrade_kaishi_zhenduan)
        mBinding.btnStart.visibility = View.VISIBLE
        mBinding.btnStart.setBackgroundColor(ResourceUtils.getColor2(R.color.broker_blue_308_color))
        mBinding.extraInfoView.visibility = View.GONE
    }

    private fun startDiagnostic() {
        AppLogger.tag("NetworkDiagnostic").i("开始网络诊断")
        // A click during the server wait calls this again, because currentState stays INITIAL
        // until showRunningState runs; cancelling first keeps a single run alive.
        diagnosticJob?.cancel()
        diagnosticJob = lifecycleScope.launch {
            mBinding.lottieDiagnostic.playAnimation()
            // Returns once servers arrive or after the ten-second timeout; after a timeout the run
            // continues with whatever list is present, which may be empty.
            waitForTargetServers()
            showRunningState()
            // startDiagnosticFlow launches its own coroutine and returns at once, so this outer
            // coroutine ends here and diagnosticJob is replaced.
            startDiagnosticFlow()
        }
    }

    private fun showRunningState() {
        AppLogger.tag("NetworkDiagnostic").i("切换到诊断运行状态")
        currentState = DiagnosticState.RUNNING
        mBinding.initialLayout.visibility = View.GONE
        mBinding.llDiagnosticState.visibility = View.VISIBLE
        val serverNames = diagnosticConfig.targetServers.map { it.name }
        // Rebuilds the adapter rows from the current server names before clearing step results, so
        // each run shows the newest list.
        diagnosticAdapter.setServers(serverNames)
        diagnosticAdapter.resetAllSteps()
        mBinding.tvConclusionStatus.visibility = View.VISIBLE
        mBinding.resultDetailView.visibility = View.GONE
        mBinding.tvConclusionStatus.text = ResourceUtils.getString2(R.string.btrade_wangluo_zhenduan_zhong)
        mBinding.tvConclusionStatus.setTextColor(
            ResourceUtils.getColor2(
                ThemeManager.getInstance().textColorRes
            )
        )
        mBinding.extraInfoView.visibility = View.GONE
        mBinding.resultTipTitle.visibility = View.GONE
        mBinding.resultTipContent.visibility = View.GONE
        // While RUNNING the same button cancels, so its label changes to the cancel text.
        mBinding.btnStart.text = ResourceUtils.getString2(R.string.btrade_quxiao_zhenduan)
        mBinding.btnStart.isEnabled = true
        mBinding.btnStart.setBackgroundColor(ResourceUtils.getColor2(R.color.broker_blue_24308_color))
    }

    /**
     * 使用Kotlin Flow启动诊断流程
     */
    private fun startDiagnosticFlow() {
        AppLogger.tag("NetworkDiagnostic").i("启动诊断Flow")
        // 创建诊断Flow
        val engine = NetworkDiagnosticEngine(this, diagnosticConfig)
        // 在lifecycleScope中启动Flow收集
        diagnosticJob = lifecycleScope.launch {
            // Holds the latest emission so onCompletion can show a verdict. It is null if the flow
            // emitted nothing, and then no conclusion is shown.
            var lastProgress: DiagnosticProgress? = null
            engine.runFlow()
                .onStart {
                }
                .catch { error ->
                    lastProgress = null
                    // Ends the run in the failed state; onCompletion still runs after this, but
                    // the cleared lastProgress stops it from also showing a conclusion.
                    handleDiagnosticError(error)
                }
                .onCompletion { cause ->
                    AppLogger.tag("NetworkDiagnostic")
                        .i("Flow诊断完成, cause=${cause?.message}")
                    // catch sits above onCompletion, so an engine error it handles still reaches
                    // here with a null cause; catch clears lastProgress so the conclusion is
                    // skipped. Cancellation, or a throw inside collect, makes cause non-null and
                    // also skips the conclusion.
                    if (cause == null && lastProgress != null) {
                        showFinalConclusion(lastProgress!!)
                    }
                }
                .collect { progress ->
                    lastProgress = progress
                    handleProgress(progress)
                }
        }
    }

    // 处理进度更新
    private fun handleProgress(progress: DiagnosticProgress) {
        AppLogger.tag("NetworkDiagnostic").i("诊断进度: Layer=${progress.currentLayer}, Status=${progress.stepStatus}, Message=${progress.message}")
        // The adapter picks the row from the layer and server name, so emissions for different
        // servers update separate rows.
        diagnosticAdapter.updateStep(
            progress.currentLayer,
            progress.stepStatus,
            progress.message,
            progress.durationMs,
            progress.serverName
        )
    }

    // 处理诊断错误
    private fun handleDiagnosticError(error: Throwable) {
        AppLogger.tag("NetworkDiagnostic").e("诊断异常: ${error.message}")
        // Setting COMPLETED makes the next button click go through resetAndRestart instead of
        // startDiagnostic.
        currentState = DiagnosticState.COMPLETED
        mBinding.lottieDiagnostic.pauseAnimation()
        mBinding.tvConclusionStatus.visibility = View.VISIBLE
        mBinding.resultDetailView.visibility = View.VISIBLE
        mBinding.tvConclusionStatus.text = ResourceUtils.getString2(R.string.btrade_zhenduan_shibai)
        mBinding.tvConclusionStatus.setTextColor(
            ResourceUtils.getColor2(
                R.color.red_color
            )
        )
        mBinding.resultTipTitle.visibility = View.VISIBLE
        mBinding.resultTipContent.visibility = View.VISIBLE
        mBinding.btnStart.isEnabled = true
        mBinding.btnStart.text = ResourceUtils.getString2(R.string.btrade_zaici_zhenduan)
        mBinding.btnStart.setBackgroundColor(ResourceUtils.getColor2(R.color.broker_blue_308_color))
    }

    /**
     * 显示最终结论
     */
    private suspend fun showFinalConclusion(progress: DiagnosticProgress) {
        AppLogger.tag("NetworkDiagnostic")
            .i("诊断完成，最终结果: ${progress.stepStatus}")
        currentState = DiagnosticState.COMPLETED

        // Only the last emission's status decides the verdict. WARN gets an amber color but the
        // same "abnormal" text as FAIL, and any other status is shown like PASS.
        val colorResId = when (progress.stepStatus) {
            StepStatus.PASS -> R.color.broler_color_20D694
            StepStatus.FAIL -> R.color.red_color
            StepStatus.WARN -> R.color.broler_color_FBB152
            else -> R.color.broler_color_20D694
        }
        mBinding.tvConclusionStatus.visibility = View.VISIBLE
        mBinding.resultDetailView.visibility = View.VISIBLE

        mBinding.tvConclusionStatus.setTextColor(ResourceUtils.getColor2(colorResId))

        val resId = when (progress.stepStatus) {
            StepStatus.PASS -> ResourceUtils.getString2(R.string.btrade_wangluo_zhengchang)
            StepStatus.FAIL -> ResourceUtils.getString2(R.string.btrade_wangluo_yichang)
            StepStatus.WARN -> ResourceUtils.getString2(R.string.btrade_wangluo_yichang)
            else -> ResourceUtils.getString2(R.string.btrade_wangluo_zhengchang)
        }
        mBinding.tvConclusionStatus.text = resId
        mBinding.resultTipTitle.visibility = View.VISIBLE
        mBinding.resultTipContent.visibility = View.VISIBLE
        mBinding.btnStart.isEnabled = true
        mBinding.btnStart.text = ResourceUtils.getString2(R.string.btrade_zaici_zhenduan)
        mBinding.btnStart.setBackgroundColor(ResourceUtils.getColor2(R.color.broker_blue_308_color))
        // Pausing stops the infinitely repeating animation at its current frame. Only
        // resetAndRestart rewinds it to the start.
        mBinding.lottieDiagnostic.pauseAnimation()
    }

    private fun initViews() {
        mBinding.rvDiagnosticSteps.layoutManager = LinearLayoutManager(this)
        mBinding.rvDiagnosticSteps.itemAnimator = DefaultItemAnimator()
        diagnosticAdapter = NetworkDiagnosticAdapter()
        mBinding.rvDiagnosticSteps.adapter = diagnosticAdapter
        mBinding.btnStart.setOnClickListener {
            // The cases cover every DiagnosticState value, so each click maps to exactly one
            // action.
            when (currentState) {
                DiagnosticState.INITIAL -> startDiagnostic()
                DiagnosticState.RUNNING -> cancelDiagnostic()
                DiagnosticState.COMPLETED -> resetAndRestart()
            }
        }
        initLottieAnimations()
    }

    private fun initLottieAnimations() {
        val animationRes =
            if (ThemeManager.isNight()) R.raw.diagnostic_dark else R.raw.diagnostic
        mBinding.lottieDiagnostic.setAnimation(animationRes)
        // INFINITE repeat keeps the animation looping for a run of any length; pausing right away
        // keeps it still until a start calls playAnimation.
        mBinding.lottieDiagnostic.repeatCount = LottieDrawable.INFINITE
        mBinding.lottieDiagnostic.pauseAnimation()
    }

    /**
     * 重置并重新开始诊断
     */
    private fun resetAndRestart() {
        AppLogger.tag("NetworkDiagnostic").i("重置并重新开始诊断")
        // 取消之前的诊断协程
        diagnosticJob?.cancel()
        // 清理所有动画
        if (::diagnosticAdapter.isInitialized) {
            diagnosticAdapter.clearAllAnimations()
        }
        // 重置动画状态
        mBinding.lottieDiagnostic.progress = 0f
        mBinding.lottieDiagnostic.pauseAnimation()
        // 重新开始诊断
        lifecycleScope.launch {
            waitForTargetServers()
            currentState = DiagnosticState.RUNNING
            // 切换UI到运行状态
            mBinding.initialLayout.visibility = View.GONE
            mBinding.llDiagnosticState.visibility = View.VISIBLE  // 重新启动时显示
            mBinding.lottieDiagnostic.playAnimation()
            // 重置适配器数据
            val serverNames = diagnosticConfig.targetServers.map { it.name }
            diagnosticAdapter.setServers(serverNames)
            diagnosticAdapter.resetAllSteps()
            mBinding.tvConclusionStatus.visibility = View.VISIBLE
            mBinding.resultDetailView.visibility = View.GONE
            mBinding.tvConclusionStatus.text =
                ResourceUtils.getString2(R.string.btrade_wangluo_zhenduan_zhong)
            mBinding.tvConclusionStatus.setTextColor(
                ResourceUtils.getColor2(
                    ThemeManager.getInstance().textColorRes
                )
            )
            mBinding.extraInfoView.visibility = View.GONE
            mBinding.resultTipTitle.visibility = View.GONE
            mBinding.resultTipContent.visibility = View.GONE
            mBinding.btnStart.text = ResourceUtils.getString2(R.string.btrade_quxiao_zhenduan)
            mBinding.btnStart.isEnabled = true
            mBinding.btnStart.setBackgroundColor(ResourceUtils.getColor2(R.color.broker_blue_308_color))
            // 重新启动Flow诊断
            startDiagnosticFlow()
        }
    }

    private suspend fun waitForTargetServers() {
        // Polls every 500 ms for at most 10000 ms, so about 20 checks. withTimeoutOrNull returns
        // null only on timeout, which is the one case that logs the warning.
        withTimeoutOrNull(10000) {
            while (diagnosticConfig.targetServers.isEmpty()) {
                AppLogger.tag("NetworkDiagnostic").i("等待目标服务器列表...")
                delay(500)
            }
        } ?: AppLogger.tag("NetworkDiagnostic").w("等待目标服务器列表超时，使用默认配置")
    }

    // 通过协程通知，不会阻塞主线程
    private fun shareLogFile(){
        // An open loading dialog means an export is running, so repeat clicks are ignored.
        // Disabling the icon blocks clicks until the export finishes.
        if (loadingDialog?.isShowing == true) return
        mIvRefresh.isEnabled = false
        showLoadingDialog()
        lifecycleScope.launch {
            val logFile = prepareShareLogZip()
            dismissLoadingDialog()
            mIvRefresh.isEnabled = true
            // A null result covers any failure to flush or zip, and then nothing is shared; the
            // dialog and the icon are restored in both cases.
            if (logFile?.exists() == true && logFile.isFile == true) {
                KeyboardAndShareUtils.shareFile(this@NetworkDiagnosticActivity, logFile.path)
            }
        }
    }

    private suspend fun prepareShareLogZip(): File? {
        return withContext(Dispatchers.IO) {
            try {
                // Flushing first writes buffered log entries to disk so the archive holds the
                // latest records.
                TradeLogger.flushLogs()
                val zipFileName =
                    "${AccountUtils.getBrokerKey().uppercase()}_Android_${JDate.getCurrentDateFormat("yyyyMMddHHmmss")}.zip"
                val filesToZip = getLogFile()
                val zipFilePath =
                    "${BaseApplication.baseContext.cacheDir}${File.separator}tradeLog${File.separator}$zipFileName"
                val zipFile = zipFiles(filesToZip, zipFilePath)
                zipFile
            } catch (e: Exception) {
                AppLogger.tag("NetworkDiagnostic").e("导出网络诊断日志失败: ${e.message}")
                null
            }
        }
    }

    fun getLogFile(): List<File> {
        // Non-recursive scan of cacheDir/tradeLog. A missing folder or a plain file at that path
        // gives an empty list, and zipFiles then writes an archive with no entries.
        val mLogDirPath = BaseApplication.baseContext.cacheDir.path + File.separator + "tradeLog"
        val logFiles = mutableListOf<File>()
        val file = File(mLogDirPath)
        if (file.isDirectory) {
            file.listFiles()
                ?.also { files ->
                    // 按名称排序
                    Arrays.sort(files, object : Comparator<File> {
                        override fun compare(o1: File, o2: File): Int = o1.name.compareTo(o2.name)
                    })

                    files.forEach { f ->
                        val extension = f
                            .name
                            .run {
                                // The extension is the text after the last dot, and only if that
                                // dot is not the first character. "a.b.xlog" gives "xlog"; ".xlog"
                                // and "readme" give an empty string.
                                lastIndexOf('.')
                                    .takeIf { it > 0 }
                                    ?.let { substring(it + 1) }
                                    .orEmpty()
                            }
                        // 仅打包 .xlog 文件
                        if (TextUtils.equals(extension, "xlog")){
                            var byteSize = f.length()
                            logFiles.add(f)
                        }
                    }


                }
        }

        return logFiles
    }

    /**
     * Entries use only the file name, so the archive is flat. Any exception, including one opening
     * the output file, is logged and turned into null.
     */
    fun zipFiles(filesToZip: List<File>, zipFilePath: String): File? {
        return try {
            val zipFile = File(zipFilePath)
            // 创建目出标文件的目录
            zipFile.parentFile?.mkdirs()

            // 使用ZipOutputStream创建压缩文件
            val zipOutputStream = ZipOutputStream(FileOutputStream(zipFile))

            // 复用缓冲区，避免频繁分配内存
            val buffer = ByteArray(ZIP_BUFFER_SIZE)

            // 使用use确保资源正确关闭
            zipOutputStream.use { output ->
                // 遍历要压缩的文件
                for (fileToZip in filesToZip) {
                    // Skips files that were deleted after the listing or that are not regular
                    // files, instead of failing the whole archive.
                    if (fileToZip.exists() && fileToZip.isFile) {
                        val fileInputStream = FileInputStream(fileToZip)
                        fileInputStream.use { input ->
                            // 创建ZipEntry并添加到ZipOutputStream
                            val entry = ZipEntry(fileToZip.name)
                            output.putNextEntry(entry)
                            try {
                                var bytesRead: Int
                                // 使用复用的缓冲区读取和写入数据
                                while (input.read(buffer).also { bytesRead = it } > 0) {
                                    output.write(buffer, 0, bytesRead)
                                }
                            } finally {
                                // 确保关闭ZipEntry，即使发生异常
                                output.closeEntry()
                            }
                        }
                    }
                }
            }
            // 压缩成功，返回文件对象
            zipFile
        } catch (e: Exception) {
            // 记录异常并返回null
            AppLogger.tag("NetworkDiagnostic").e("压缩网络诊断日志失败: ${e.message}")
            null
        }
    }

    /**
     * Stops the collecting coroutine and returns to INITIAL, so the next click starts a fresh run
     * through startDiagnostic.
     */
    private fun cancelDiagnostic() {
        AppLogger.tag("NetworkDiagnostic").i("取消网络诊断")
        diagnosticJob?.cancel()
        mBinding.lottieDiagnostic.pauseAnimation()
        showInitialState()
    }

    companion object {
        // 压缩文件缓冲区大小常量
        private const val ZIP_BUFFER_SIZE = 32 * 1024 // 32KB 缓冲区
    }
}
