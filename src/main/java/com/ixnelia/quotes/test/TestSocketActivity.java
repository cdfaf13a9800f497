/*
 * Test screen for the market socket services. onCreate wires five buttons to onClick, takes the
 * shared MarketSocketService, TeletextSocketClient and DetectionSpeedService instances, registers
 * the teletext listener (cleared again in onDestroy) and loads the RDS server list. onClick
 * branches on the view id: a warrant/CBBC request over StockSocketManager, a speed test on four
 * server beans, a connect and Level 2 login on a worker thread, or a stock info request.
 * onRDSMarketDataResponse stores each response in stockList, which the handler reads on message 1.
 */
package com.ixnelia.quotes.test;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.Button;

import com.evdevan.comm.base.config.ServiceBase;
import com.evdevan.comm.bean.QuickTestServerBean;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.R;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.marketSocketService.DetectionSpeedService;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.marketSocketService.callback.MarketCallBackListener;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.ixnelia.quotes.quotes.bean.WarrantCBBCRequesetBean;

import java.util.ArrayList;

import unnamed.TeletextSocketClient;

public class TestSocketActivity extends MarketBaseActivity implements View.OnClickListener, MarketCallBackListener {

    public Button quickTestButton, nextButton;
    public Button connectButton, sendButton, threadPoolButton;
    public ArrayList selectedPath;

    @Override
    public void onRDSMarketDataResponse(ArrayList response, ArrayList indexList, ResponseBlockSortInfo pResponseBlockSortInfo, String offset, ArrayList pArrayList) {
        stockList = response;
        if (indexList != null && indexList.size() > 0) {
           for(int i=0 ; i<indexList.size();i++){
               String name = ((StockInList)indexList.get(i)).m_name;
               String code= ((StockInList)indexList.get(i)).m_code;
           }
        }
    }

    public MarketSocketService marketSocketService;
    public StockSocketManager stockSocketManager;
    public TeletextSocketClient helper;
    public DetectionSpeedService speedService;
    public String[] serverAddress;
    public String host;
    public int port;
    public ArrayList stockList;
    public ArrayList rdsServerList;

    /**
     * Created with no Looper argument, so the Handler binds to the thread that builds the field,
     * which is the main thread during activity construction.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ArrayList arrayList = stockList;
            }
        }
    };
    public WarrantCBBCRequesetBean requesetBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_a_stext);
        initViews();
        init();
        marketSocketService = MarketSocketService.getInstance();
        // Registration here pairs with clearListener in onDestroy, so the teletext listener lives
        // only as long as the activity.
        helper = TeletextSocketClient.getInstance(this, context);
        helper.registerListener();
        speedService = DetectionSpeedService.getInstance(this, context);
        rdsServerList = ServerManager.getRdsRealOrDelayList(context);
        // On a fresh start there is no saved state and selectedPath stays null.
        if (null != savedInstanceState) {
            selectedPath = savedInstanceState.getStringArrayList("selected_path");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        helper.clearListener();
    }

    private void init() {
    }

    private void initViews() {
        nextButton = (Button) findViewById(R.id.bt_next);
        quickTestButton = (Button) findViewById(R.id.bt_next1);
        connectButton = (Button) findViewById(R.id.bt1);
        sendButton = (Button) findViewById(R.id.bt2);
        threadPoolButton = (Button) findViewById(R.id.xianchengchi);
        connectButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        threadPoolButton.setOnClickListener(this);
        quickTestButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        nextButton.setEnabled(true);
        nextButton.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
        nextButton.setBackgroundResource(R.drawable.personal_feedback_button);
    }

    /**
     * Sets host and port from the arguments and then calls connect(), which receives neither. If
     * port does not parse (for example "abc" or null), both are read from the configured
     * "host:port" string split on ':'. If that also fails, for instance when there is no ':' and
     * bs[1] is out of range, the trace is printed and no connection is tried.
     */
    public final void connectToServer(String ip, String port) {
        try {
            this.host = ip;
            // host is assigned before the parse, so when the parse fails the fallback overwrites
            // it.
            this.port = Integer.parseInt(port);
        } catch (Exception e) {
            // fall back to the configured real-time or delayed server address
            try {
                String[] bs = ServerManager.getRdsRealOrDelayAddress(context).split(":");
                this.host = bs[0];
                this.port = Integer.parseInt(bs[1]);
            } catch (Exception e1) {
                e1.printStackTrace();
                return;
            }
        }
        // Connect failures are only printed; callers learn the outcome from isSocketConnected
        // afterwards.
        try {
            marketSocketService.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // The warrant button is handled first and returns early, so none of the id checks below
        // run for it.
        if (R.id.xianchengchi == v.getId()) {
            requesetBean = new WarrantCBBCRequesetBean();
            // Each setter returns the bean, so the whole request is built in one chain and
            // serialised later with getAllByteData.
            requesetBean
                    .setType((short) 18023)
                    .setItemCode("EHSI")
                    .setSzIssue("")
                    .setcWarrantType("W")
                    .setFlagCallPut(0)
                    .setFlagCallPut(0)
                    .setnTimeRelay(0)
                    .setnMoneyness(0)
                    .setSortID(10)
                    .setAscID(1)
                    .setLang(1)
                    .setDseq(666);
            stockSocketManager = StockSocketManager.getInstance(this);
            // The request is sent only from the connect callback when connected is true. It reads
            // requesetBean at that moment, so a second click before the callback replaces the bean
            // that gets sent.
            stockSocketManager.connect(new StockSocketManager.SocketConnectListener() {
                @Override
                public void onSocketConnectListener(boolean connected) {
                    if (connected) {
                        stockSocketManager.requestWarrantCBBC(requesetBean.getAllByteData());
                    }
                }
            });
            return;
        }
        if (R.id.bt_next == v.getId()) {

        } else if (v.getId() == R.id.bt_next1) {
            // Four beans that differ only in ip ("0" to "3"), with zero response time, total, user
            // count and port, are handed to getQuickServer as one list.
            ArrayList<QuickTestServerBean> reslutBean = new ArrayList<>();
            QuickTestServerBean bean;
            bean = new QuickTestServerBean();
            bean.setResptime(0);
            bean.setTotal(0);
            bean.setUserCount(0);
            bean.setIp("0");
            bean.setPort(0);
            reslutBean.add(bean);
            bean = new QuickTestServerBean();
            bean.setResptime(0);
            bean.setTotal(0);
            bean.setUserCount(0);
            bean.setIp("1");
            bean.setPort(0);
            reslutBean.add(bean);
            bean = new QuickTestServerBean();
            bean.setResptime(0);
            bean.setTotal(0);
            bean.setUserCount(0);
            bean.setIp("2");
            bean.setPort(0);
            reslutBean.add(bean);
            bean = new QuickTestServerBean();
            bean.setResptime(0);
            bean.setTotal(0);
            bean.setUserCount(0);
            bean.setIp("3");
            bean.setPort(0);
            reslutBean.add(bean);
            speedService.getQuickServer(reslutBean);
        } else if (v.getId() == R.id.bt1) {
            serverAddress = ServerManager.getRdsRealOrDelayAddress(context).split(":");
            showLoadingDialog();
            // The connect and login run on a worker thread because Android forbids network I/O on
            // the main thread.
            new Thread() {
                @Override
                public void run() {
                    connectToServer(serverAddress[0], serverAddress[1]);

                    // Login is attempted only after a successful connect. Stored keys that are
                    // missing give empty strings and login type 0, and the stored password is
                    // Base64-decoded with the ServiceBase.SAVA_OR_EXTRACT_PWD flags.
                    if (marketSocketService.isSocketConnected()) {
                        String userName = mUserContext.getString("key_UserName", "");
                        String pad = mUserContext.getString("key_pad", "");
                        String password = new String(Base64.decode(pad, ServiceBase.SAVA_OR_EXTRACT_PWD));
                        String unionid = mUserContext.getString("key_unionid", "");
                        int loginType=mUserContext.getInt("key_user_rds_login_type",0);
                        marketSocketService.loginQueryLevel2(userName, password, unionid, loginType);
                    }

                    // Reached whether or not the connection or login succeeded, so the loading
                    // dialog never stays open after the attempt.
                    closeLoadingDialog();
                }
            }.start();
        } else if (v.getId() == R.id.bt2) {
            // Asks the teletext client for the fixed code "NBABA"; results come back through its
            // registered listener.
            helper.requestStockInfo("NBABA");
        }
    }
}
