/*
 * Measures the speed of a set of RDS TCP servers and saves the best address. connect() stores the
 * server list and the request type, clears earlier results and, on an IO thread, submits one
 * DetectionSpeedSocketConn per server to the long thread pool. Each connection reports back
 * through completed(), which collects results in dataList under that list's lock. Once there is
 * one result per server, getQuickServer scores them and saves the chosen address through
 * ServerManager. Depending on the request type it then reconnects the market socket, notifies
 * BaseRouteService or posts an event. The isConnectCompleted flag keeps a new run from starting
 * while one is in progress.
 */
package com.velverio.market.service.marketSocketService;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.bean.QuickTestServerBean;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.configService.ResponseServersDomain;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.module.stockselection.logic.ThreadPoolManager;
import com.velverio.market.service.marketSocketService.callback.ChangeRDSServerAdressEvent;
import com.velverio.market.service.stockSocket.StockSocketManager;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

import unnamed.TagLogger;

public class DetectionSpeedService implements DetectionSpeedSocketConn.DetectionSpeedCallBack {

    public static MarketSocketService marketService;
    private static DetectionSpeedService service = null;
    public static int NETWORKTYPE;
    /**
     * Static flag set to false when a run starts and to true at the end of getQuickServer.
     */
    public static boolean isCompleted = false;
    private String Tag = "RDS_T";
    private Context context;
    /**
     * Holds the results of the current run; it also serves as the lock for completed() and is
     * cleared at the start of each run.
     */
    private final ArrayList<QuickTestServerBean> dataList = new ArrayList<>();
    public boolean isLogined = false;
    /**
     * Set by getInstance; when it is null and every server timed out, getQuickServer falls back to
     * a stored address.
     */
    public Activity currActivity;
    public ConcurrentLinkedQueue<String> queue = new ConcurrentLinkedQueue();

    public DetectionSpeedService(Activity activity, Context context) {

    }

    /**
     * Returns the context most recently stored by getInstance.
     */
    public static Context getContext(DetectionSpeedService service) {
        return service.context;
    }

    public static DetectionSpeedService getService() {
        return service;
    }

    /**
     * The instance is created only once, after the long pool is prepared. Every call resets
     * currRequestType to -1 and replaces the activity and context, so the latest caller's values
     * are used.
     */
    public static DetectionSpeedService getInstance(Activity activity, Context context) {
        if (service == null) {
            ThreadPoolManager.getLongPool(4, 20, 5000);
            service = new DetectionSpeedService(activity, context);
        }
        currRequestType = -1;
        service.currActivity = activity;
        service.context = context;
        return service;
    }

    private QuickTestServerBean bean;


    /**
     * 当一个Socket连接或尝试连接结束时调用
     *
     * @description 每一个运行在线程池中的Socket连接结束时，该方法将被调用，接收Socket连接的结果，数据完整后服务选择规则方法被唤起
     */
    @Override
    public void completed(QuickTestServerBean quickTestServerBean) {
        TagLogger.getLogger("Tag_RDS_CeSu").i("数据 回调的地方  completed");
        // Connections finish on pool threads at the same time, so adding to the list and checking
        // its size must happen under one lock.
        synchronized (dataList) {
            dataList.add(quickTestServerBean);
            // A run is complete when the number of results equals the number of servers. For
            // example, with 3 servers, the third callback triggers scoring.
            if (dataList.size() == list.size()) {
                // 服务选择规则
                TagLogger.getLogger("Tag_RDS_CeSu").e("测速完一组,开始评分选择最优=============");
                // Scoring works on a copy, so it is not affected by changes to dataList after this
                // point.
                getQuickServer((ArrayList<QuickTestServerBean>) dataList.clone());
                // The gate reopens only after scoring and its follow-up actions have returned.
                isConnectCompleted.set(true);
            } else {
                TagLogger.getLogger("Tag_RDS_CeSu").e("数据 回调  ==== size = " + dataList.size());
            }
        }
    }

    /**
     * Static value that selects what getQuickServer does after choosing an address; it is -1 until
     * connect sets it.
     */
    private static int currRequestType = -1;
    /**
     * Servers of the current run; its size is the count that completed() waits for.
     */
    ArrayList<ResponseServersDomain.RdstcpServerBean> list;
    /**
     * Starts true so that the first connect call can run.
     */
    AtomicBoolean isConnectCompleted = new AtomicBoolean(true);

    /**
     * 连接TCP，查看服务器速度
     */
    public void connect(ArrayList<ResponseServersDomain.RdstcpServerBean> list, int requestType, String frompage) {
        TagLogger.getLogger("Tag_RDS_CeSu").i("测速=== 开始 来至=" + frompage);

        // While a run is in progress, the call does nothing beyond the first log line.
        if (isConnectCompleted.get()) {
            service.list = list;
            this.currRequestType = requestType;
            isConnectCompleted.set(false);
            TagLogger.getLogger("Tag_RDS_CeSu").i("测速中 来至=" + frompage);
            // 检测排队量设置为0
            dataList.clear();
            ThreadPoolManager.mLongPool.setShutdownNow();

            isCompleted = false;   //还没测完成

            RxJavaUtils.doOnIOThread(new IOTask() {
                @Override
                public void doOnIOThread() {
                    if (DetectionSpeedService.this.list != null) {
                        for (int i = 0; i < DetectionSpeedService.this.list.size(); i++) {
                            String[] cutIp = DetectionSpeedService.this.list.get(i).getIp().split(":");
                            String ip = cutIp[0];
                            String name = DetectionSpeedService.this.list.get(i).getName();
                            boolean isdown = DetectionSpeedService.this.list.get(i).isDown();
                            int port = Integer.parseInt(cutIp[1]);
                            try {
                                TagLogger.getLogger("Tag_RDS_CeSu").i("RDS测速但没必要关闭行情的socket");
                                // Each server gets its own connection task, and the shared
                                // instance is passed as the callback so its result reaches
                                // completed().
                                ThreadPoolManager.mLongPool.submit(new DetectionSpeedSocketConn(getContext(DetectionSpeedService.this), 1, ip, port, name, isdown, getService()));
                            } catch (Exception e) {
                                // A failed submit is only logged, and the loop moves on to the
                                // next server.
                                TagLogger.getLogger("Tag_RDS_CeSu").e("RDS测速 " + e.getMessage());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * A failed connection or a timeout reopens the gate so a later connect can start; dataList is
     * left as it is.
     */
    @Override
    public void connectFailed(String info) {
        isConnectCompleted.set(true);
    }

    @Override
    public void socketTimeout() {
        isConnectCompleted.set(true);

    }

    /**
     * 获取连接各个服务器的QuickTestServerBean数组
     *
     * @return QuickTestServerBean列表
     */
    public ArrayList<QuickTestServerBean> getDataList() {
        return dataList;
    }

    /**
     * 根据服务选取规则，选取并保存服务最优的IP
     *
     * @descirption 完成一组服务测试后，将被进行打分，并选取最优的IP
     */
    public void getQuickServer(ArrayList<QuickTestServerBean> data) {
        String bestIp = "";
        int maxScore = 0;//找到最大Score
        int minResptime = 9999999;//找到相同Scroe  最快的 Resptime
        int minUserCount = 9999999;//找到相同Resptime 最好的 UserCount
        int maxIndex = -1;//最优的序列


        // Ranking rules: the highest total wins, and entries with a total of 0 are skipped. A tie
        // on total goes to the smaller resptime, and a tie on a nonzero resptime goes to the
        // smaller userCount. For example, A(80, 120, 50), B(80, 120, 30) and C(70, 50, 10) give B:
        // A sets the baseline, B ties on score and time with a lower load, and C's lower total is
        // ignored.
        for (int i = 0; i < data.size(); i++) {
            QuickTestServerBean bean = data.get(i);
            TagLogger.getLogger("Tag_RDS_CeSu").i("***********************************************");
            TagLogger.getLogger("Tag_RDS_CeSu").i("站点名 =" + bean.getName() + " ip =" + bean.getIp() + "   port " + bean.getPort());
            TagLogger.getLogger("Tag_RDS_CeSu").i(" 评分 =" + bean.getTotal() + " 时间 =" + bean.getResptime() + " 负载 =" + bean.getUserCount());

            //评分为0的不参与比较
            if (Integer.valueOf(bean.getTotal()) == 0) {
            } else {
                if(Integer.valueOf(bean.getTotal()) == maxScore) {//找到 相同分数
                    // 找到 相同分数找到 最快的 resptime
                    if (bean.getResptime() != 0 && bean.getResptime() == minResptime) {
                        // 找到相同资源 找到了 最好的 usercount 负载！
                        if (bean.getUserCount() < minUserCount) {
                            minUserCount = bean.getUserCount();
                            maxIndex = i;
                        }
                    } else if (bean.getResptime() < minResptime) {
                        // 找到最快的 resptime
                        minResptime = bean.getResptime();
                        minUserCount = bean.getUserCount();
                        maxIndex = i;
                    }
                }else if(Integer.valueOf(bean.getTotal()) > maxScore) {// 只找到最大的元素
                    maxScore = bean.getTotal();
                    minResptime = bean.getResptime();
                    minUserCount = bean.getUserCount();
                    maxIndex = i;
                }
            }
        }

        // -1 means no entry had a nonzero total, including the case of an empty list, so bestIp
        // stays empty.
        if (maxIndex == -1) {
            bestIp = "";
            TagLogger.getLogger("Tag_RDS_CeSu").e(" 塞选这里 全部超时  =");
        } else {
            if (data.size() > 0) {
                QuickTestServerBean bestBean = data.get(maxIndex);
                bestIp = bestBean.getIp() + ":" + bestBean.getPort();
                // A saved manual address that passes isIPAddressIsLegally is stored instead of the
                // measured one. bestIp keeps the measured value, and that value is used in the
                // comparisons below.
                String manualip = ServerManager.getManualRdsRealOrDelayAD(context);
                TagLogger.getLogger("Tag_RDS_CeSu").i("currRequestType=" + currRequestType + " =列表里面 过滤 最快的ip： =" + bestIp + " 手选站点： " + manualip);

                if(!TextUtils.isEmpty(manualip) && ServerManager.isIPAddressIsLegally(manualip)){
                    TagLogger.getLogger("Tag_RDS_CeSu").i("因为有手动站点记录 所以使用的还是手动的站点   站点名称  " +manualip);
                    ServerManager.setRdsRealOrDelayAddress(context, manualip);
                }else{
                    ServerManager.setRdsRealOrDelayAddress(context, bestIp);
                }
            }
        }
        //activity为null 且全部超时时 使用之前保存的或本地配置的站点
        boolean is_rds_all_timeout = bestIp.equals("");
        // The fallback runs only when there is no activity: it uses the previously saved address,
        // or else the locally configured one, and stores it with source 1. With an activity
        // present, nothing is saved here and bestIp stays empty.
        if(currActivity == null && is_rds_all_timeout){
            if (TextUtils.isEmpty(bestIp)) {
                bestIp = ServerManager.getRdsRealOrDelayAddress(context);
                if (TextUtils.isEmpty(bestIp)) {
                    bestIp = ServerManager.getInstance(context).getRdsLocalServeraddress();
                    TagLogger.getLogger("Tag_RDS_CeSu").i("没有拿到之前测速保存过得RDS站点 使用默认本地配置的站点 " + bestIp);
                }else{
                    TagLogger.getLogger("Tag_RDS_CeSu").i("拿到之前测速保存过得RDS站点 " + bestIp);
                }
            }
            setRDSAddress(bestIp, 1);
        }
        // Set on every path, before the handling for each request type.
        isCompleted = true;

        // Type 0 reconnects only when the chosen address differs from the one currently in use,
        // and reports to BaseRouteService only in that case.
        if (currRequestType == 0) {//启动页
            String currentRDSip = StockSocketManager.getCurrentRDSSocketConnectionAddres();
            if (currentRDSip.equals(bestIp)) {
                TagLogger.getLogger("Tag_RDS_CeSu").e(" 正在连接的站点和 测速最优站点对比 一样 不重新登陆RDS");
            } else {
                BaseRouteService.RDSServiceTestQueryCallBack(currActivity, is_rds_all_timeout, data,bestIp);
                TagLogger.getLogger("Tag_RDS_CeSu").e("启动页 测速成功   进行重新RDS登录！！！" + currentRDSip + "==" + bestIp);
                MarketSocketService.getInstance().reConnectRDS();
            }
        } else if (currRequestType == 1) {
            // Types 1 and 2 report the results to BaseRouteService without reconnecting.
            BaseRouteService.RDSServiceTestQueryCallBack(currActivity, is_rds_all_timeout, data,bestIp);

        } else if (currRequestType == 2) {
            BaseRouteService.RDSServiceTestQueryCallBack(currActivity, is_rds_all_timeout, data,bestIp);

        } else if (currRequestType == 3 || currRequestType == 4) {
            // Types 3 and 4 reconnect only when the best address differs from the address
            // currently in use; the event is posted either way.
            if (!StockSocketManager.getCurrentRDSSocketConnectionAddres().equals(bestIp)) {
                MarketSocketService.getInstance().reConnectRDS();
            }
            EventBus.getDefault().post(new ChangeRDSServerAdressEvent(false));

        } else if(currRequestType == ServerManager.LOGIN_REQUEST_TEST_SPEED){
            TagLogger.getLogger("Tag_RDS_CeSu").i("登录成功 要测速  成功   进行重新RDS登录！！！");
            // The login type always reconnects, without comparing addresses; any other type,
            // including -1, takes no further action.
            MarketSocketService.getInstance().reConnectRDS();

        }
    }

    /**
     * 保存RDS服务器地址
     */
    public void setRDSAddress(String ip, int source) {
        // The source value only changes which log message is written; the address is saved either
        // way.
        ServerManager.setRdsRealOrDelayAddress(context, ip);
        if (source == 0) {
            TagLogger.getLogger("Tag_RDS_CeSu").i(" service 过来 最快的ip =" + ip);
        } else {
            TagLogger.getLogger("Tag_RDS_CeSu").i(" 超时了 获取保存的 过来 最快的ip =" + ip);
        }
    }

    public void setShutdownNow() {
        ThreadPoolManager.mLongPool.setShutdownNow();

    }

}
