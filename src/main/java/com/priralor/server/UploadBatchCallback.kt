/*
 * Handles the outcome of one zipped log batch upload. Failure logs and deletes only the zip, so
 * the batch's source logs stay on disk; success deletes both and records the current date under
 * LOG_UPLOAD.
 */
package com.priralor.server

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.shareprefe.JPreferences
import java.io.File
import unnamed.LogTree
import unnamed.TradeLogger

class UploadBatchCallback(private val fileName:String,private val filesList:List<File>,private val zipFile:File,private val isForce:Boolean) : FundFlowBean.FundFlowSeries {

    override fun onFailure(error: String) {
        val logTree = LogTree()
        logTree.message = "日志文件 上传失败 删除fileName=${fileName}"
        TradeLogger.addAppender(logTree)
        UploadLogFileService.deleteUploadedFiles(listOf(zipFile))
    }

    override fun onSuccess() {
        val logTree = LogTree()
        logTree.message = "日志文件 上传完成 fileName=${fileName}"
        TradeLogger.addAppender(logTree)
        UploadLogFileService.deleteUploadedFiles(filesList)
        UploadLogFileService.deleteUploadedFiles(listOf(zipFile))
        //当前时间
        JPreferences.getInstance(BaseApplication.baseContext).setString("LOG_UPLOAD", JDate.getCurrentDateFormat())
        if (isForce) {
            // Only forced uploads show a toast.
            JToast.toastCenter("上传完成")
        }
    }
}
