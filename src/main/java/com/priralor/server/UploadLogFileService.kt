/*
 * Collects the .xlog files under the cache tradeLog directory, groups them into batches of about
 * 10 MB at most, zips each batch and hands it to FundFlowBean.uploadFile with an
 * UploadBatchCallback that cleans up afterwards. uploadLogFile is the entry point: it checks the
 * network, the collection switch, the targeted-user rules and the once-a-day date, then asks
 * uploadLogStateGate to run startUpload. startUpload does the work on an IO coroutine, flushing
 * logs first, and releases the gate in its finally block once the batch loop ends or throws.
 */
package com.priralor.server

import android.text.TextUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JNetUtil
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.evdevan.comm.utils.system.AppHelper
import java.io.File
import java.util.Arrays
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.LogTree
import unnamed.TradeLogger
import unnamed.UploadStateGate

object UploadLogFileService {

    fun startUpload(isForce: Boolean) {
        TradeLogger.logWarn("手机信息:" + "手机型号:" + AppHelper.getDeviceName() + ",系统版本:" + AppHelper.getAndroidVersion() + ",APP版本:" + AppHelper.getApiVersionName(BaseApplication.baseContext))
        val logTree = LogTree()
        logTree.message = "开始上传日志文件"
        TradeLogger.addAppender(logTree)
        // A fresh scope with SupervisorJob is created on each call and is not tied to any
        // lifecycle; the work runs on Dispatchers.IO because it lists, reads and zips files.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            try {
                // Flushing before listing lets entries still held by TradeLogger reach the .xlog
                // files that are about to be zipped.
                TradeLogger.flushLogs()
                val files = getLogFile()
                val totalSize = calculateTotalSize(files)
                TradeLogger.logWarn("日志文件总大小: ${formatFileSize(totalSize)}\n")
                val fileBatches = partitionFiles(files)
                // Batches go through uploadBatch one at a time in index order; an exception in any
                // batch skips the remaining ones and lands in the catch below.
                fileBatches.forEachIndexed { index, filesList ->
                    uploadBatch(filesList, index, isForce)
                }
            } catch (e: Exception) {
                TradeLogger.logInfo("日志上传任务异常", e)
            } finally {
                // Runs on success and on failure, so the gate entered through tryRun in
                // uploadLogFile is released even when the task throws.
                uploadLogStateGate.release()
            }
        }
    }

    private val uploadLogStateGate = UploadStateGate()

    /**
     * 判断是否为普通文件（非目录）的函数
     * @return 如果是普通文件返回 true，目录或其他类型返回 false
     */
    private fun File.isRegularFile(): Boolean {
        return isFile
    }

    /**
     * Deletes each file on its own and returns only those actually removed; a file that no longer
     * exists is logged as a failure, and a SecurityException on one file does not stop the rest.
     */
    internal fun deleteUploadedFiles(files: List<File>): List<File> {
        val deletedFiles: MutableList<File> = mutableListOf()
        files.forEach { file ->
            try {
                if (file.exists() && file.delete()) {
                    deletedFiles.add(file)
                    TradeLogger.logWarn("FileDelete ${file.name} 删除成功")
                } else {
                    TradeLogger.logInfo("FileDelete ${file.name} 删除失败")
                }
            } catch (e: SecurityException) {
                TradeLogger.logInfo("FileDelete 删除 ${file.name} 时权限错误: ${e.message}")
            }
        }
        return deletedFiles
    }

    /**
     * 计算文件或目录列表的总大小
     * @param files 文件或目录列表
     * @return 总字节数
     */
    fun calculateTotalSize(files: List<File>): Long {
        // Plain files add their length, directories add the length of every entry the top-down
        // walk yields, and anything else, such as a missing path, adds 0.
        return files.sumOf { file ->
            when {
                file.isFile -> file.length()
                file.isDirectory -> {
                    file.walkTopDown()
                        .map { it.length() }
                        .sum()
                }
                else -> 0L
            }
        }
    }

    /**
     * 格式化文件大小为人类可读的形式
     * @param size 文件大小（字节）
     * @return 格式化后的字符串
     */
    fun formatFileSize(size: Long): String {
        // Thresholds are powers of 1024 and values keep one decimal, formatted with the default
        // locale: 1536 gives "1.5 KB", 5,242,880 gives "5.0 MB", and 1023 stays "1023 B".
        return when {
            size < 1024 -> "$size B"
            size < 1024 * 1024 -> String.format("%.1f KB", size / 1024.0)
            size < 1024 * 1024 * 1024 -> String.format("%.1f MB", size / (1024.0 * 1024))
            else -> String.format("%.1f GB", size / (1024.0 * 1024 * 1024))
        }
    }

    fun getLogFile(): List<File> {
        val logPath: String = StringBuilder().apply {
            append(BaseApplication.baseContext.cacheDir.path)
            append(File.separator).append("tradeLog")
        }.toString()
        val trackFileResult: ArrayList<File> = ArrayList<File>()
        val estateDirectory = File(logPath)
        // A missing directory, or listFiles returning null, yields an empty list, which leads to
        // no batches.
        if (estateDirectory.isDirectory) {
            val files = estateDirectory.listFiles()
            if (files != null) {
                // Sorted newest first, so the first batch holds the most recently modified logs.
                Arrays.sort(files, LogFileComparator())
                for (tempFile in files) {
                    val fileName = tempFile.name
                    val idx = fileName.lastIndexOf('.')
                    // idx > 0 skips names without a dot and names whose only dot comes first, such
                    // as ".xlog"; only the text after the last dot must equal xlog, so the .zip
                    // files written into this same directory are not picked up.
                    if (idx > 0) {
                        val extension = fileName.substring(idx + 1)
                        if (TextUtils.equals(extension, "xlog")) {
                            val size = tempFile.length()
                            trackFileResult.add(tempFile)
                        }
                    }
                }
            }
        }
        return trackFileResult
    }

    /**
     * Greedy, order-preserving grouping: a file joins the current group while the running total
     * stays within maxSizeMB, otherwise the group is closed and a new one starts; a file larger
     * than the limit is placed alone. With the 10 MB default, sizes 4, 4, 3, 12 MB give [[4, 4],
     * [3], [12]]. An empty input gives an empty list.
     */
    fun partitionFiles(files: List<File>, maxSizeMB: Int = 10): List<List<File>> {
        // The final 1024L makes the last multiplication Long; the default 10 gives 10,485,760
        // bytes.
        val maxSizeBytes = maxSizeMB * 1024 * 1024L // 将MB转换为字节
        val result = mutableListOf<List<File>>()
        var currentPartition = mutableListOf<File>()
        var currentSize = 0L

        files.forEach { file ->
            val fileSize = when {
                file.isFile -> file.length()
                file.isDirectory -> file.walkTopDown().filter { it.isRegularFile() }.map { it.length() }.sum()
                else -> 0L
            }

            if (fileSize > maxSizeBytes) {
                // 如果有累积的文件，先保存当前分组
                if (currentPartition.isNotEmpty()) {
                    result.add(currentPartition)
                    currentPartition = mutableListOf()
                    currentSize = 0L
                }
                // 单独存放大文件
                result.add(mutableListOf(file))
            } else {
                // 如果加入当前文件会超过限制，先保存当前分组
                if (currentSize + fileSize > maxSizeBytes) {
                    // currentPartition cannot be empty here, since a file within the limit fits
                    // into an empty group whose size is 0.
                    result.add(currentPartition)
                    currentPartition = mutableListOf(file)
                    currentSize = fileSize
                } else {
                    // 添加到当前分组
                    currentPartition.add(file)
                    currentSize += fileSize
                }
            }
        }
        // 处理最后一组文件
        if (currentPartition.isNotEmpty()) {
            result.add(currentPartition)
        }
        return result
    }

    suspend fun uploadBatch(filesList: List<File>, batchIndex: Int, isForce: Boolean) {
        val accout = JYB_User.getInstance(BaseApplication.baseContext).uid
        // Falls back to device name and Android version when no user id is stored, so the zip name
        // still carries an identifier.
        val accoutV2 = if (TextUtils.isEmpty(accout)) {
            AppHelper.getDeviceName() + "_" + AppHelper.getAndroidVersion()
        } else accout
        var timestamp = JDate.getCurrentDateFormat("yyyyMMddHHmmss")
        var brokerKey = AccountUtils.getBrokerKey()
        brokerKey = brokerKey.uppercase(Locale.ROOT)
        // The name joins broker key, Android, timestamp to the second, account, app version and
        // batch index with underscores; the index keeps names apart when several batches are
        // zipped within the same second.
        val fileName = brokerKey + "_" + "Android" + "_" + timestamp + "_" + accoutV2 + "_" + AppHelper.getApiVersionName(BaseApplication.baseContext) + "_" + batchIndex + ".zip"
        val filePath = BaseApplication.baseContext.cacheDir.toString() + File.separator + "tradeLog" + File.separator + fileName
        val zipFile = zipFiles(filesList, filePath)
        TradeLogger.logWarn("日志文件压缩完成 fileName=${fileName}")
        // zipFiles returns null after a failure, in which case no upload starts, no callback runs
        // and the batch's source logs stay on disk.
        if (zipFile != null && zipFile.exists() && zipFile.isFile) {
            FundFlowBean.uploadFile(filePath, UploadBatchCallback(fileName, filesList, zipFile, isForce))
        }
    }

    /**
     * Decides whether an upload may start. A forced call only needs a working network. Otherwise
     * it needs LOG_WRITE (default true), then either logCollection "1" with an empty log_uid on
     * wifi, or logCollection "1" with log_uid containing the user's uid, and finally no upload
     * recorded today.
     */
    fun uploadLogFile(logCollection: String?, log_uid: String?, isForce: Boolean) {
        if (!JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
            TradeLogger.logInfo("网络连接不正常 不上传日志")
            return
        }

        if (!isForce) {
            // 日志上传开关
            val LOG_WRITE = JPreferences.getInstance(BaseApplication.baseContext).getBoolean("LOG_WRITE", true)
            if (!LOG_WRITE) {
                TradeLogger.logInfo("016 日志不收集 不上传日志")
                return
            }
            // Without a logged-in uid, the value stored under LOG_txz is used for the
            // targeted-user match.
            var uid = JYB_User.getInstance(BaseApplication.baseContext).uid
            if (TextUtils.isEmpty(uid)) {
                uid = JYB_User.getInstance(BaseApplication.baseContext).getString("LOG_txz", "")
            }

            if (TextUtils.equals(logCollection, "1") && TextUtils.isEmpty(log_uid)) {
                // 全部用户 上传日志
                TradeLogger.logWarn("logCollection =1 && log_uid = isEmpty 全部用户 上传日志")
                if (!TextUtils.equals(JNetUtil.getNetType(BaseApplication.baseContext), "wifi")) {
                    val logTree = LogTree()
                    logTree.message = "不是wifi网络 不上传日志"
                    TradeLogger.addAppender(logTree)
                    return
                }
            } else if (TextUtils.equals(logCollection, "1") && !TextUtils.isEmpty(uid) && log_uid != null && log_uid.contains(uid)) {
                // 指定用户 上传日志
                val logTree = LogTree()
                logTree.message = "log_uid= $log_uid ,用户uid=$uid 上传日志"
                TradeLogger.addAppender(logTree)
            } else if (TextUtils.isEmpty(log_uid)) {
                TradeLogger.logInfo("logCollection !=1 && uid isEmpty 不上传日志")
                return
            } else {
                TradeLogger.logInfo("log_uid= $log_uid ,用户uid=$uid 不在上传范围内 不MY上传日志")
                return
            }

            // 同一天只上传一次
            val LOG_UPLOAD = JPreferences.getInstance(BaseApplication.baseContext).getString("LOG_UPLOAD", "")
            if (!TextUtils.isEmpty(LOG_UPLOAD) && JDate.isToday(LOG_UPLOAD, "yyyy-MM-dd")) {
                val logTree = LogTree()
                logTree.message = "日志已经上传过 不上传日志 upLoadDate=$LOG_UPLOAD"
                TradeLogger.addAppender(logTree)
                return
            }
        } else {
            TradeLogger.logWarn("强制 上传日志")
        }

        try {
            val accepted = uploadLogStateGate.tryRun {
                startUpload(isForce)
            }
            // When tryRun returns false, startUpload is not reached through this call and only a
            // message is logged.
            if (!accepted) {
                TradeLogger.logInfo("日志正在上传,不再继续上传")
            }
        } catch (e: Exception) {
            TradeLogger.logInfo("日志上传任务启动异常", e)
        }
    }

    fun zipFiles(filesToZip: List<File>, zipFilePath: String): File? {
        return try {
            // 创建一个输出流用于写入 zip 文件
            val zipFile = File(zipFilePath)
            // Opening the stream creates or truncates the target, so an existing zip with the same
            // name is replaced.
            val fos = java.io.FileOutputStream(zipFile)
            val zos = java.util.zip.ZipOutputStream(fos)
            val buffer = ByteArray(1024)

            try {
                // 遍历要压缩的文件列表
                for (file in filesToZip) {
                    // Missing inputs are skipped silently; each entry is named by the file's bare
                    // name, so the archive is flat.
                    if (file.exists()) {
                        // 创建一个输入流读取文件内容
                        val fis = java.io.FileInputStream(file)
                        try {
                            // 为 ZIP 文件创建一个新的 ZipEntry
                            val zipEntry = java.util.zip.ZipEntry(file.name)
                            zos.putNextEntry(zipEntry)

                            var length: Int
                            while (fis.read(buffer).also { length = it } > 0) {
                                zos.write(buffer, 0, length)
                            }

                            // 关闭当前 ZipEntry 和文件输入流
                            zos.closeEntry()
                        } finally {
                            fis.close()
                        }
                    }
                }
            } finally {
                // The nested finally closes fos even if closing zos throws.
                try {
                    zos.close()
                } finally {
                    fos.close()
                }
            }
            zipFile
        } catch (e: Exception) {
            TradeLogger.logInfo("压缩错误", e)
            null
        }
    }

    /**
     * 排序规则:
     * 按最后修改时间降序排列
     */
    class LogFileComparator : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            // Newer files compare as smaller: a file modified at 2000 ms sorts before one at 1000
            // ms, and equal times give 0.
            return if (file1.lastModified() > file2.lastModified()) -1 else if (file1.lastModified() == file2.lastModified()) 0 else 1
        }
    }
}
