/*
 * Keeps one TCP connection to a market server and exchanges length-prefixed packets over it, where
 * the first 4 bytes hold the packet's total length including themselves. The constructors connect
 * at once and start a thread on run(). That thread repeatedly writes a queued packet, reads at
 * most one packet, and every 12 s sends a heartbeat whose unanswered count drops with each server
 * heartbeat of type 10013. Each complete packet body, without its length prefix, goes to the
 * SocketResponse callback, and sendAndReceive runs a blocking request and reply under the same
 * lock as the background read. closeAll stops the loop, empties the queues, closes the streams and
 * resets the global login flag.
 */
package com.velverio.market.service.marketSocketService;

import com.evdevan.comm.rds.MarKetGlobal;
import com.evdevan.comm.utils.NumberUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.markets.teletext.utils.TeletextUtil;
import com.velverio.market.service.marketSocketService.callback.RDSSinleAddressSpeedEvent;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

import unnamed.TradeLogger;

/**
 * Single reads and writes on the socket are guarded by obSocketSyncLock, while a whole packet
 * read, in the background loop or in sendAndReceive, is guarded by obSendAndRecvSyncLock.
 */
public class MarketSocketConn implements Runnable {
    public static final String LOG_TAG = "RDS_market_SocketConn";
    public static final int RS_TYPE_SYNCHRONIZATION = 0;
    public static final int RS_TYPE_ASYNCHRONISM = 1;
    /**
     * Buffer ceiling of 1,048,576 bytes; a packet whose length prefix exceeds it makes the read
     * loops close the connection.
     */
    private final static int max_byte_size = 1*1024*1024;//容器申请的空间
    private final static int readTimeout = 1;//读取包的超时
    /**
     * Held for each single read or write and while the streams are checked or closed, so closeAll
     * cannot close a stream in the middle of a read or write.
     */
    private final Object obSocketSyncLock = new Object();
    private Socket socket = new Socket();
    private OutputStream os;
    private InputStream is;
    /**
     * Held for a whole packet read, so receive and sendAndReceive never interleave bytes in the
     * shared data buffer.
     */
    private final Object obSendAndRecvSyncLock = new Object();
    /**
     * Outgoing queue; send() removes and writes its head packet, one per loop pass, in first-in
     * first-out order.
     */
    private Vector<byte[]> dataVector = new Vector<>();
    private volatile boolean isConnect = false;
    private SocketResponse dataService;
    /**
     * Heartbeats sent without a matching server heartbeat; sendHeartBeat closes the connection
     * when this would reach 3.
     */
    private int heartBeatCnt = 0;
    /**
     * run reads this once when it starts to pick its loop, so a later setType does not switch a
     * loop already running.
     */
    private int type;
    private Thread netThread;
    private String ip="";
    private int port;
    /**
     * Shared receive buffer reused for every packet; bodies are copied out of it before being
     * passed on.
     */
    byte[] data = new byte[max_byte_size];
    /**
     * Cleared by closeAll and stopTask; both loops in run test it on each pass.
     */
    private volatile boolean threadAlive=true;

    /**
     * Stores the callback, then connects; if the connection succeeds the background thread is
     * already running when the constructor returns.
     */
    public MarketSocketConn(int type, String ip, int port, SocketResponse dataService) throws Exception {
        this.type = type;
        this.dataService = dataService;
        this.ip=ip;
        this.port=port;
        openSocket();
    }

    /**
     * Same as the other constructor but without a callback object.
     */
    public MarketSocketConn(int type, String ip, int port) throws Exception {

        this.type = type;
        this.ip=ip;
        this.port=port;
        openSocket();
    }


    /**
     * 数据处理入口
     */
    private void dataHandler(byte[] bt) {
        // Bodies shorter than 2 bytes are dropped without reaching the callback, such as the empty
        // body of a packet whose length prefix is exactly 4.
        if (bt != null && bt.length >= 2) {
            // The first two body bytes give the message type.
            int msgType = TeletextUtil.byteArrayToInt(bt, 0, 2);

            // Each server heartbeat lowers the unanswered-heartbeat count by one, never below
            // zero.
            if (msgType == 10013) { //行情服务推送心跳包
                if (heartBeatCnt > 0) {
                    heartBeatCnt--;
                }
            }
            // A failing callback is only logged, so one bad packet does not stop the read loop.
            try {
                dataService.receive(bt);
            } catch (Exception e) {
                TradeLogger.getLogger("MarketRDS").e("dataHandler  "+e);
            }
        }
    }


    /**
     * 连接TCP服务并设置相关参数
     *
     */
    private boolean openSocket() throws Exception{
        // Returns true after connecting and starting the thread. An unknown host returns false
        // with no callback, and a connect timeout reports connectFailed and returns false. Any
        // other error reports connectFailed and rethrows as an Exception carrying the localized
        // message.
        try {
            TradeLogger.getLogger("MarketRDS").i("打开socket接口  ip == "+ip+":"+port);
            InetSocketAddress address = new InetSocketAddress(ip, port);
            socket.connect(address,3 * 1000);//3s 连接失败
            // A 1 ms read timeout makes each read give up almost at once when nothing has arrived.
            // rawRecv turns that into 0, so the loop can go on writing and heartbeating.
            socket.setSoTimeout(1);
            this.os = this.socket.getOutputStream();
            this.is = this.socket.getInputStream();
            // Set before the thread starts so the first loop pass finds a live connection.
            this.isConnect = true;
            EventBus.getDefault().post(new RDSSinleAddressSpeedEvent(false));
            this.netThread = new Thread(this);
            this.netThread.start();
            return true;
        } catch (UnknownHostException err1) {
            TradeLogger.getLogger("MarketRDS").e("打开socket接口  错误 == "+err1.getMessage());
            closeAll();
        } catch (SocketTimeoutException timeOutErr) {
            TradeLogger.getLogger("MarketRDS").e("打开socket接口  错误2 == "+timeOutErr.getMessage());
            dataService.connectFailed(LanguageTransferUtils.getInstance(MarketApplication.baseContext).TRY_TO_CONNECT_SERVICE_FAIL);
            closeAll();
        } catch (Exception err) {
            TradeLogger.getLogger("MarketRDS").e("打开socket接口  错误3 == "+err.getMessage());
            dataService.connectFailed(LanguageTransferUtils.getInstance(MarketApplication.baseContext).TRY_TO_CONNECT_SERVICE_FAIL);
            closeAll();
            throw new Exception(LanguageTransferUtils.getInstance(MarketApplication.baseContext).TRY_TO_CONNECT_SERVICE_FAIL);
        }
        return false;
    }



    /**
     * 获取服务器当前推出的消息
     */
    private int rawRecv(byte[] bt, int offset, int length) {
        // Returns the byte count read, or 0 when the 1 ms timeout passed with no data. It returns
        // -1 when the connection is down, the stream has ended or the read failed.
        try {
            // The read holds the socket lock; writers get it in the run loop's pause between
            // reads.
            synchronized (this.obSocketSyncLock) {
                if (this.isConnect) {
                    int v = is.read(bt, offset, length);
                    if (v > 0)
                        return v;
                }
            }
        } catch (SocketTimeoutException e) {
            return 0;
        } catch (Exception e) {
            TradeLogger.getLogger("MarketRDS").e("rawRecv(): " + e.getMessage());
        }
        return -1;
    }

    /**
     * 向服务器发送当前消息
     */
    private boolean rawSend(byte[] bt) {
        // Writes and flushes the whole array under the socket lock; returns false when not
        // connected or when the write failed, without closing the connection itself.
        try {
            synchronized (this.obSocketSyncLock) {
                if (this.isConnect) {
                    this.os.write(bt);
                    this.os.flush();
                    return true;
                }
            }
        } catch (Exception e) {
            TradeLogger.getLogger("MarketRDS").e("rawSend(): " + e.getMessage());
        }
        return false;
    }

    /**
     * 获取服务器返回的信息
     */
    private void receive() {
        // Reads one packet in two stages, first the 4-byte prefix, then the rest. Example: with
        // prefix 20, after the first 4 bytes needSize becomes 20 − 4 = 16, and once id reaches 20
        // the 16-byte body is copied out and handled. A prefix below 4 gives a negative needSize
        // and closes the connection.
        synchronized (this.obSendAndRecvSyncLock) {
            long stime = System.currentTimeMillis();
            int id = 0;
            int needSize = 0;
            while (true) {
                // Until 4 bytes are in, the target is the prefix itself; afterwards it is the full
                // packet length.
                needSize = ((id >= 4) ? TeletextUtil.byteArrayToInt(data, 0, 4) : 4) - id;
                if (needSize < 0 || data.length < id + needSize) {
                    TradeLogger.getLogger("MarketRDS").e("receive 包大小错误  " + ("needSize:" + needSize + ",data.length=" + data.length + "<" + (needSize + id)));
                    closeAll();
                    break;
                }
                int rc = rawRecv(data, id, needSize);

                if (rc < 0) { //接收数据出错
                    TradeLogger.getLogger("MarketRDS").e("receive 包大小错误  " + "rc < 0");
                    closeAll();
                    break;
                }

                if (rc > 0) {
                    /*
						把当前读取到的数据放置到数组当中准备进行处理
					*/
                    if (id == 0) {
                        // The 6 s limit restarts at the first byte of this packet, so a slow but
                        // steady packet gets the full 6 s.
                        stime = System.currentTimeMillis();
                    }

                    id += rc;

                    if (id >= 4) {
                        int msgLen = TeletextUtil.byteArrayToInt(data, 0, 4);
                        if (msgLen == id) {
                            MarKetGlobal.totalReceiveFlow += msgLen;
                            byte[] newcache = new byte[msgLen - 4];
                            System.arraycopy(data, 4, newcache, 0, newcache.length);
                            dataHandler(newcache);
                            break;
                        }
                    }
                }

                // A packet not finished 6 s after it began closes the connection instead of
                // waiting indefinitely.
                if (stime + 1000 * 6  <= System.currentTimeMillis()) {
                    TradeLogger.getLogger("MarketRDS").e("receive 处理超时" + "读取包的超时 "+1000 * 6 );
                    closeAll();
                    break;
                }

                // With nothing read yet the method returns at once, so an idle connection costs
                // one 1 ms read per loop pass.
                if (id <= 0) { //没有读取到数据
                    break;
                }
            }
        }
    }


    /**
     * 发送缓存中的数据
     */
    private void send() {
        // Writes at most one queued packet per call; the packet is removed from the queue before
        // writing, so a failed write does not retry it.
        if (!isConnected()) {
            return;
        }

        byte[] bt = null;

        synchronized (this.dataVector) {
            if (!this.dataVector.isEmpty()) {
                bt = this.dataVector.elementAt(0);
                this.dataVector.removeElementAt(0);
            }
        }

        if (bt != null) {
            rawSend(bt);
        }

    }

    private void sendHeartBeat(int rid) {
        // The heartbeat is 10 bytes: a 4-byte length of 10, a 2-byte type 10012 and a 4-byte
        // request id.
        byte[] bLen = NumberUtil.intToByteArray(10, 4);
        byte[] reqType = NumberUtil.intToByteArray(10012, 2);
        byte[] rId = NumberUtil.intToByteArray(rid, 4);
        byte[] content = new byte[10];

        NumberUtil.arrayCopy(bLen, content, 0);
        NumberUtil.arrayCopy(reqType, content, 4);
        NumberUtil.arrayCopy(rId, content, 6);

        // Counts this heartbeat first; if the two previous ones are still unanswered the count
        // reaches 3 and the connection closes instead of sending.
        if (2 < ++heartBeatCnt) { //没有收到心跳推送包，断开连接
            closeAll();
            TradeLogger.getLogger("MarketRDS").e("12s没接收到心跳,关闭心跳");
        } else {
            send(content);
        }
    }

    /**
     * 关闭所有连接 释放资源
     */
    public void closeAll() {
        TradeLogger.getLogger("MarketRDS").i("closeAll()");
        // Clearing this first makes the run loop leave after its current pass.
        threadAlive = false;
        try {
            synchronized (dataVector) {
                dataVector.clear();
            }
            // Callbacks are told to drop buffered data on every call, even when the connection was
            // already closed.
            if (dataService != null) {
                dataService.onDataClear();
                dataService.clearQueue();
            }
            synchronized (this.obSocketSyncLock) {
                // Only the first call after connecting closes the streams; later calls, such as
                // the one run makes after its loop ends, skip this block.
                if (this.isConnect) {
                    this.isConnect = false;
                    if (os != null) {
                        os.close();
                        os = null;
                    }
                    if (is != null) {
                        is.close();
                        is = null;
                    }
                    if (socket != null)
                        socket.close();
                }
            }

        } catch (Exception e) {
            TradeLogger.getLogger("MarketRDS").e(" Exception closeAll(): " + e);
        }
        // Login state is reset on every call, whatever the connection state.
        MarKetGlobal.loginSucc = -1;
    }

    /**
     * 获取连接的 服务器ip
     */
    public String getTCPID() {
        return socket.getInetAddress().getHostAddress();
    }
    public int getTcpPort() {
        return socket.getPort();
    }

    /**
     * 获取当前的连接状态
     */
    public boolean isConnected() {
        synchronized (this.obSocketSyncLock) {
            // True only while the flag is set and both streams exist; closeAll nulls the streams
            // under the same lock.
            if (this.isConnect && os != null && is != null) {
                return true;
            }
            return false;
        }
    }

    /**
     * 网络监听线程
     */
    @Override
    public void run() {
        long stime = System.currentTimeMillis();
        // Synchronization mode loops only while packets wait in the queue, then clears its thread
        // reference and ends.
        if (this.type == RS_TYPE_SYNCHRONIZATION) {
            while (!dataVector.isEmpty() && threadAlive) {
                long curTime = System.currentTimeMillis();
                if (stime + 12000L <= curTime) {
                    stime = curTime;
                    // 监听心跳  收到行情服务推送的12s的心跳消息
                    sendHeartBeat(-1);
                }
                send();
                receive();
            }
            this.netThread = null;
            return;
        } else {
            // Asynchronous mode runs until closeAll or stopTask clears threadAlive.
            while (threadAlive) {
                long curTime = System.currentTimeMillis();
                if (stime + 12000L <= curTime) {
                    stime = curTime;
                    sendHeartBeat(-1);
                }

                send();
                receive();
                // Neither lock is held here: a short pause lets a waiting send or log-in take them,
                // which the loop's immediate re-lock would otherwise keep out for seconds.
                java.util.concurrent.locks.LockSupport.parkNanos(1_000_000L);
            }
        }
        // Every exit of the asynchronous loop closes the connection; synchronization mode keeps it open for sendAndReceive.
        closeAll();
    }

    /**
     * 开始发送并获取结果
     */
    public byte[] sendAndReceive(byte[] pData) {
        // Sends the request, then waits for one whole packet under the same lock as receive, so
        // the background loop cannot read while this call waits. Returns the body without its
        // prefix. It returns null after a failed send, a bad length, a read error or 6 s without
        // completing, and each of these cases also closes the connection.
        synchronized (this.obSendAndRecvSyncLock) {
            // Counted before sending, so a failed send still adds to the sent total.
            MarKetGlobal.totalSendFlow += pData.length;
            if (rawSend(pData)) {
                // Unlike receive, this loop does not return on an empty read; it keeps polling
                // until the reply completes or 6 s pass since the call or since the reply's first
                // byte.
                long stime = System.currentTimeMillis();
                int id = 0;
                int needSize = 0;
                while (true) {
                    needSize = ((id >= 4) ? TeletextUtil.byteArrayToInt(data, 0, 4) : 4) - id;
                    if (needSize < 0 || data.length < id + needSize) {
                        TradeLogger.getLogger("MarketRDS").e("receive 包大小错误  " + ("needSize:"+needSize + ",data.length=" + data.length + "<" + (needSize + id)));
                        closeAll();
                        break;
                    }

                    int rc = rawRecv(data, id, needSize);
                    if (rc < 0) { //接收数据出错
                        TradeLogger.getLogger("MarketRDS").e("receive 包大小错误" + " rc < 0");
                        closeAll();
                        break;
                    }

                    if (rc > 0) {
                        if (id == 0) {
                            stime = System.currentTimeMillis();
                        }

                        id += rc;

                        if (id >= 4) {
                            int msgLen = TeletextUtil.byteArrayToInt(data, 0, 4);
                            if (msgLen == id) {
                                MarKetGlobal.totalReceiveFlow += msgLen;
                                byte[] newcache = new byte[msgLen - 4];
                                System.arraycopy(data, 4, newcache, 0, newcache.length);
                                try {
                                    // The callback sees the reply too; its exceptions are ignored
                                    // so the body is still returned.
                                    dataService.receive(newcache);
                                }
                                catch (Exception e) {

                                }
                                return newcache;
                            }
                        }
                    }
                    if (stime + 1000 * 6  <= System.currentTimeMillis()) {
                        TradeLogger.getLogger("MarketRDS").e("receive 读取包的超时 " + 1000 * 6);
                        closeAll();
                        break;
                    }
                }
                return null;
            } else {
                closeAll();
            }
        }
        return null;

    }

    /**
     * 设置监听的类型
     */
    public void setType(int i) {
        this.type = i;
    }

    /**
     * 停止监听
     */
    public void stopTask(){
        // Only clears the flag; the run loop ends after its current pass, and in asynchronous mode
        // that exit then calls closeAll.
        threadAlive = false;
    }

    /**
     * 向服务器发送数据
     */
    public void send(byte[] bt) {
        // Writes directly on the caller's thread, bypassing the queue; does nothing when not
        // connected, and a failed write is only logged.
        if (!isConnected()) {
            return;
        }
        else {
        	rawSend(bt);
        }
    }

    /**
     * 监听socket服务器
     */
    public interface SocketResponse {
        /**
         * 接收返回信息成功
         */
        void receive(byte[] bt);

        /**
         * 连接失败
         */
        void connectFailed(String msg);

        /**
         * 返回信息失败
         */
        void receiveFailed(String msg);

        /**
         * 清除数据
         */
        void clearQueue();

        /**
         * Called by closeAll just before clearQueue.
         */
        void onDataClear();
    }

}
