/*
 * Uploads a log line as JSON to the log service through a single shared instance, and reports the
 * outcome only to the "addlog" debug log.
 */
package com.evdevan.comm.http;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.service.base.BaseService;

import okhttp3.Call;
import okhttp3.MediaType;

import unnamed.HttpClientManager;
import unnamed.ResultCallback;

public class LogService extends BaseService {

    private LogService() {
    }

    private static LogService logService = new LogService();

    /**
     * The field is set when the class loads, so this normally returns that same instance.
     */
    public static LogService getInstance() {
        if (logService == null) {
            logService = new LogService();
        }
        return logService;
    }

    public void uploadLog(String logInfo) {
        // The path "popularity/addLogs" is one that MyLoggerInterceptor excludes from response
        // logging, so the upload's own traffic is not logged there.
        String url = new UrlBuilder()
                .setHost("http://logs.example")
                .setPath("/popularity/addLogs")
                .append(JybApiUtils.getRequestSmart())
                .build();
        LogBean bean = new LogBean(logInfo);
        try {
            LogUtils.tag("addlog").d(logInfo);
            // Results that arrive through onError and onResponse are only logged. The catch
            // handles exceptions thrown while the request is being built or started.
            HttpClientManager.postString()
                    .content(beanToJson(bean))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .url(url)
                    .build()
                    .execute(new ResultCallback<String>() {
                        @Override
                        public void onError(Call call, Exception e, int eventId) {
                            LogUtils.tag("addlog").d("error");
                        }

                        @Override
                        public void onResponse(String response, int eventId) {
                            LogUtils.tag("addlog").d(response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-static inner class, so it needs a LogService instance, which uploadLog supplies; its
     * one data field carries the log text.
     */
    public class LogBean {

        public String data;

        public LogBean(String log) {
            this.data = log;
        }
    }
}
