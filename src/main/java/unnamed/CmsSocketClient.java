/*
 * Holds one TCP connection to a trade server and passes length-prefixed packets between a send
 * queue and TradeSocketApi.receiveResponse. The constructor connects immediately. After that,
 * send() queues messages and starts worker threads. In mode 0, one thread alternates between
 * sending a queued packet and reading one reply until the queue empties. In mode 1, a separate
 * drain thread does the writing while the run() thread keeps reading. Any I/O failure goes through
 * closeAll2(), which clears the queue, closes the streams and socket, and stops the read loop.
 */
package unnamed;

import com.evdevan.comm.utils.NumberUtil;
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Vector;

public class CmsSocketClient implements Runnable {
    public int mode;
    public InputStream inputStream;
    public OutputStream outputStream;
    public Socket socket;
    /**
     * Only the length of this buffer is used, as the 10 MiB (10485760-byte) cap on an incoming
     * packet length in receivePacket.
     */
    public byte[] receiveBuffer = new byte[10 * 1024 * 1024];
    /**
     * Holds the outgoing byte[] messages in FIFO order. The Vector also serves as the lock for
     * queue checks, asyncDraining and sendThread.
     */
    public Vector sendQueue;
    public TradeSocketApi responseReceiver;
    /**
     * Cleared by stop(). It ends the mode 1 read loop and makes the mode 0 loop exit at its next
     * queue check.
     */
    public boolean running = true;
    /**
     * Null means no send/receive thread is running. Mode 0's run() resets it to null on exit, so
     * the next send() starts a fresh thread.
     */
    public Thread sendThread;
    public TradeServerInfo serverInfo;
    /**
     * True while a mode 1 drain thread is running. Guarded by sendQueue.
     */
    private boolean asyncDraining;

    /**
     * Connects straight away. On failure the constructor throws TradeConnectException after closing
     * everything.
     */
    public CmsSocketClient(int mode, TradeServerInfo serverInfo, TradeSocketApi responseReceiver) throws TradeConnectException {
        this.mode = mode;
        this.serverInfo = serverInfo;
        this.responseReceiver = responseReceiver;
        // If connect2 fails, it has already closed everything before throwing, so no half-open
        // client escapes the constructor.
        connect2();
    }

    public final boolean isChannelReady() {
        if (isSocketConnected()
                && outputStream != null
                && inputStream != null) {
            return true;
        }
        // A readiness check with a side effect: a dead channel drops every queued message, so
        // nothing waits to be sent on a closed socket.
        if (sendQueue != null) {
            sendQueue.clear();
        }
        return false;
    }

    public synchronized void closeAll2() {
        AppLogger.tag("cmsp").i("CMSP_SEND closing," + describeConnection());
        try {
            // Resets the receiver's heartbeat count before teardown, so a later connection starts
            // counting from zero.
            if (responseReceiver != null)
                responseReceiver.setHeartBeatCnt(0);
            if (sendQueue != null) {
                sendQueue.clear();
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
            AppLogger.tag("cmsp").e("closeAll(): ", e);
        }
        // Runs even if closing a stream threw, so the read loop always ends after a close.
        stop();
    }

    public boolean isSocketConnected() {
        // Locks on the same monitor as the synchronized closeAll2, so the check cannot interleave
        // with the fields being set to null.
        synchronized (this) {
            if (socket == null) {
                return false;
            }
            try {
                if (socket.isConnected() && (!socket.isClosed())) {
                    return true;
                }
            } catch (Exception e) {
                AppLogger.tag("cmsp").e("isConnected(): ", e);
            }
            return false;
        }
    }

    public boolean connect2() throws TradeConnectException {
        boolean connFlag = false;

        try {
            //创建输出缓冲队列
            if (sendQueue == null) {
                sendQueue = new Vector();
            } else {
                sendQueue.clear();
            }

            AppLogger.tag("cmsp").d("cms+连接服务器Ip：：：：：：：：：：：" + serverInfo.name + ":" + serverInfo.ip + ": " + serverInfo.port);
            //建立TCP连接
            socket = new Socket();
            SocketAddress addr = new InetSocketAddress(serverInfo.ip, serverInfo.port);
            // The connect attempt times out after 5000 ms. Timeout 0 then makes reads block
            // indefinitely, so receivePacket waits until data arrives or the socket is closed.
            socket.connect(addr, 5000);
            socket.setSoTimeout(0);
            //获取输入输出流
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
            connFlag = true;

            AppLogger.tag("cmsp").d("cms+连接服务器success：：：：：：：：：：：" + serverInfo.ip + ": " + serverInfo.port);
        } catch (Exception e) {
            // Cleans up the partly opened socket before reporting the failure as
            // TradeConnectException with code 2.
            closeAll2();
            logError("CMSP_Socket_open", "", e.getMessage());
            throw new TradeConnectException("尝试连接服务器失败！", 2);
        }
        // Always true when the method returns, because every failure path throws instead.
        return connFlag;
    }

    public final void receivePacket() {
        //是否有数据包到达?

        if (!isChannelReady())
            return;
        try {
            byte[] len = new byte[4];
            // Reads the 4-byte length header, which may arrive in pieces. The loop below keeps
            // reading until all 4 bytes are present, and gives up quietly on end of stream.
            int dataLength = inputStream.read(len, 0, 4);
            if (dataLength > receiveBuffer.length) {
                logError("cmsp_receive():", "", "错误包 长度异常,太长：len>10M");
                return;
            }
            int cursor = dataLength;
            while (cursor < len.length) {
                int count = inputStream.read(len, cursor, len.length - cursor);
                if (count < 0) {
                    return;
                } else if (count == 0) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e2) {
                        AppLogger.tag("cmsp").e("sleep 100", e2);
                    }
                }
                cursor += count;
            }
            if (cursor == 4) {
                int packetLength = NumberUtil.byteArrayToInt(len, 0, 4);
                if (packetLength > receiveBuffer.length) {
                    logError("cmsp_receive():", "", "错误包 长度异常,太长：len>10M");
                    closeAll2();
                    return;
                }
                // 正常传大于4的数据
                if (packetLength > 4) {
                    int cmspdataLength = packetLength - 4;
                    byte[] cmspbody = new byte[cmspdataLength];
                    dataLength = inputStream.read(cmspbody, 0, cmspdataLength);
                    if (dataLength < 0) {
                        return;
                    }
                    cursor = dataLength;
                    int timer = 0;
                    // Zero-byte reads sleep 100 ms each and add to timer. Once more than 6000 ms
                    // of such waits build up, or on end of stream, the partial body is dropped
                    // without closing the connection.
                    while (cursor < cmspdataLength) {
                        int count = inputStream.read(cmspbody, cursor, cmspdataLength - cursor);
                        if (count < 0 || timer > 6 * 1000) {
                            AppLogger.tag("cmsp").e("cmspdataLength < 0 || timer > 6000");
                            return;
                        } else if (count == 0) {
                            try {
                                Thread.sleep(100);
                                timer += 100;
                            } catch (Exception e2) {
                                AppLogger.tag("cmsp").e("sleep 100", e2);
                            }
                        }
                        cursor += count;
                    }

                    // Only a fully read body is passed to the receiver, without the 4-byte header.
                    responseReceiver.receiveResponse(cmspbody);
                }
            }

        } catch (Exception e) {
            AppLogger.tag("cmsp").e("CMSP_RECEIVE failed," + describeConnection(), e);
            // Any read exception tears down the whole connection, which also clears the queue and
            // stops the loops.
            closeAll2();
            logError("CMSP_Socket_receive", "", e.getMessage());
        }
    }

    public final void sendPacket() {
        if (isChannelReady()) {
            try {
                // Peeks at the head of the queue instead of removing it, so the message stays
                // queued until its write has finished.
                byte[] requestMsg = (byte[]) sendQueue.elementAt(0);
                String sendInfo = describeConnection()
                        + ",packet=" + System.identityHashCode(requestMsg)
                        + ",bytes=" + requestMsg.length;
                AppLogger.tag("cmsp").d("CMSP_SEND write_start," + sendInfo);
                outputStream.write(requestMsg);
                outputStream.flush();
                AppLogger.tag("cmsp").d("CMSP_SEND write_complete,仅本地write/flush完成," + sendInfo);
                // Removes the message only after write and flush. Flush completing means only that
                // the bytes left the local stream, not that the server received them.
                if (sendQueue.size() > 0) {
                    sendQueue.removeElementAt(0);
                }
            } catch (Exception e) {
                AppLogger.tag("cmsp").e("CMSP_SEND failed," + describeConnection(), e);
                closeAll2();
                logError("CMSP_Socket_send", "", e.getMessage());
            }
        } else {
            AppLogger.tag("cmsp").e("发送前检查 socket异常,不发送");
        }
    }

    public void send(byte[] message) {
        if (!isChannelReady()) {
            AppLogger.tag("cmsp").w("CMSP_SEND rejected,"
                    + describeConnection()
                    + ",packet=" + System.identityHashCode(message));
            return;
        }
        // Holding the queue lock while appending and deciding which threads to start keeps this
        // decision consistent with the drain thread's empty check, which uses the same lock.
        synchronized (sendQueue) {
            //将报文添加到输出缓冲队列
            if (sendQueue.isEmpty()) {
                sendQueue.add(message);
                // In mode 1, the transition from empty to non-empty starts a drain thread, unless
                // one is already running. The drain thread clears asyncDraining under the lock
                // just before it exits.
                if (mode == 1 && !asyncDraining) {    //异步发送
                    asyncDraining = true;
                    Thread thread = new Thread("CMS+AsyncSendRequestThread") {
                        @Override
                        public void run() {
                            while (true) {
                                synchronized (sendQueue) {
                                    if (sendQueue.isEmpty()) {
                                        asyncDraining = false;
                                        return;
                                    }
                                }
                                sendPacket();
                            }
                        }
                    };
                    thread.start();
                }
            } else {
                sendQueue.add(message);
            }
            // 发送报文
            if (sendThread == null) {
                sendThread = new Thread(CmsSocketClient.this, "cms+ SendRequestThread");
                sendThread.start();
            }
        }

    }

    public final String describeConnection() {
        // Copies socket into a local first, because closeAll2 may set the field to null between
        // the null check and getLocalPort().
        Socket current = socket;
        return "conn=" + System.identityHashCode(this)
                + ",remote=" + serverInfo.ip + ":" + serverInfo.port
                + ",localPort=" + (current == null ? -1 : current.getLocalPort());
    }

    public void stop() {
        running = false;
    }

    public void logError(String apiName, String errorResult, String errormsg) {
        String severStr = "";
        if (serverInfo != null)
            severStr = "站点:" + serverInfo.ip + ":" + serverInfo.port + ",";
        TradeLogInfo log = new TradeLogInfo();
        // Tags the log entry with the current session's user name and prefixes the message with
        // the server's ip:port when serverInfo is set.
        log.tradeID = TradeUserSession.getCurrent().getCurrentUserName();
        log.apiName = apiName;
        log.errorResult = errorResult;
        log.errorMsg = severStr + errormsg;
        AppLogger.tag("cmsp").logTrade(log);
    }

    @Override
    public void run() {
        // Mode 0 is request/response: each pass sends the head of the queue and then reads one
        // reply. The thread exits and clears sendThread when the queue is empty or stop() was
        // called.
        if (mode == 0) {
            while (true) {
                synchronized (sendQueue) {
                    if (sendQueue.isEmpty() || !running) {
                        sendThread = null;
                        return;
                    }
                }
                sendPacket();
                receivePacket();
            }
        } else {
            // Mode 1 only reads here, looping until stop(). receivePacket returns at once while
            // the channel is not ready.
            while (running) {
                receivePacket();
            }
        }
    }
}
