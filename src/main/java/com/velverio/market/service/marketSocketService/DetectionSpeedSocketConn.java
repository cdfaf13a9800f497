/*
 * Measures the speed of one RDS server over a short TCP exchange and reports the result once
 * through DetectionSpeedCallBack.completed. run connects, sends a 19001 packet and then loops on
 * receive, which reads length-prefixed packets and dispatches them. A 19001 reply yields the
 * round-trip time, which is sent back in a 19002 packet, and a 19003 reply carries the figures
 * reported to the callback. A connect failure, a 2500 ms timer and the 19003 handler each race to
 * report, and the reported flag lets only the first one build and deliver a bean.
 */
package com.velverio.market.service.marketSocketService;

import android.content.Context;
import android.os.SystemClock;

import com.evdevan.comm.bean.QuickTestServerBean;
import com.evdevan.comm.rds.MarKetGlobal;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.markets.teletext.utils.TeletextUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.TradeLogger;

/**
 * RDS 服务器测速连接
 */
public class DetectionSpeedSocketConn implements Runnable
{
	/**
	 * Only this value makes send(byte[]) start a drain thread; with any other type, packets are
	 * queued but never written.
	 */
	public static final int RS_TYPE_ASYNCHRONISM 	= 1;			//异步发送
	private int type;												//发送方式，1 为异步发送

	private Socket socket;
	private String ip = "";
	private int port;												// rds端口
	private String rdsName;
	/**
	 * Upper bound on the declared packet length, header included; a larger value makes receive
	 * throw and close the connection.
	 */
	private static final int max_byte_size				= 1024 * 64  	;		//64k

	/* 读取数据 */
	private InputStream is;
	/**
	 * Outgoing packets in FIFO order, created or cleared by openSocket and emptied whenever the
	 * socket is found unusable or closed.
	 */
	private Vector<byte[]> dataVector;
	/* 发送数据 */
	private OutputStream os;
	/**
	 * Volatile because closeAll, which clears it, can run on the timer thread or the send thread
	 * while run loops on it.
	 */
	private volatile boolean threadAlive = true;
	private QuickTestServerBean bean;

	private DetectionSpeedCallBack dataService;
	private Context context;
	private boolean isDown ;// 是线上服务器还是线下服务器
	/**
	 * Shared by connectFailed, responseQuick2 and the timeout task, so exactly one of them calls
	 * completed for this server.
	 */
	private final AtomicBoolean reported = new AtomicBoolean(false);// 本服务器结果是否已回调

	/**
	 * Only stores its arguments; nothing connects until run is executed, normally on its own
	 * thread.
	 */
	public DetectionSpeedSocketConn(Context context, int type, String ip, int port, String rdsName,boolean isDown,DetectionSpeedCallBack dataService) throws Exception {
		this.context = context ;
		this.type = type ;
		this.ip = ip ;
		this.port = port ;
		this.rdsName = rdsName ;
		this.isDown = isDown ;
		this.dataService = dataService ;

	}

	/**
	 * 检车socket好不好用
	 */
	private boolean checkSocket() {
		boolean isReady = true;

		if (!isConnected() || os == null || is == null )  {
			isReady = false;
			// 如果现在socket不好用，清空之前的待发送信息
			if(dataVector != null){
				dataVector.clear();
			}
		}
		return isReady;
	}
	/**
	 * Reports a zero result (0 response time, total and users) with the server's identity, unless
	 * a result was already reported.
	 */
	private void connectFailed(){
		if (!reported.compareAndSet(false, true)) return;
		bean = new QuickTestServerBean();
		bean.setResptime(0);
		bean.setTotal(0);
		bean.setUserCount(0);
		bean.setIp(ip);
		bean.setPort(port);
		bean.setName(rdsName);
		bean.setDown(isDown);
		dataService.completed(bean);
	}


	/**
	 * 读取一个数据包并交给测速响应处理
	 */
	private void receive() {

		int iParas, size, temp_read;
		byte[] tempBuffer;
		long wait_time;
		int iPos = 0 ; // 记录起始位置
		try {
			if (!checkSocket()) {
				return;
			}

			/* 读取包数据总长度 */
			byte[] buff = new byte[4];
			if (is == null) {
				return;
			}
			// Reads the 4-byte length prefix, which counts itself, so a 6-byte packet has a 2-byte
			// body.
			iParas = is.read(buff, iPos, 4);
			if (iParas < 0) {
				return;
			}

			temp_read = 0;
			wait_time = 0;
			// Tops up a short header read; reads returning 0 sleep 100 ms each, and after more
			// than 6000 ms of such waits, or on end of stream, the packet is dropped.
			while (true) {
				if (iParas < 4 && is != null
						&& (temp_read = is.read(buff, iParas, 4 - iParas)) >= 0
						&& wait_time <= 6000) {
					if (temp_read == 0) {
						try {
							Thread.sleep(100);
							wait_time += 100;
						} catch (Exception e) {
						}
					}
					iParas += temp_read;

				} else {
					if (iParas == 4) {
						break;
					} else {
						return;
					}
				}
			}

			/* 获取数据包的长度 */
			size = TeletextUtil.byteArrayToInt(buff, 0, 4);
			if (size > max_byte_size) {
				throw new IOException(LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHU_JU_DU_QU_CUO_WU);
			}

			// A length of 4 or less means no body, so nothing is dispatched.
			if (size <= 4)
				return;

			/* 根据长度, 读出包信息并发送给应用层 */
			tempBuffer = new byte[size - 4];
			iPos = 0;
			if (is == null) {
				iParas = 0;
			} else {
				iParas = is.read(tempBuffer, iPos, size - 4);
			}
			if (iParas < 0) {
				return;
			}
			temp_read = iParas;
			wait_time = 0;
			// Same top-up loop for the body: it returns on end of stream or after more than 6000
			// ms of zero-length reads.
			while (true) {
				if (iParas < size - 4) {
					if (is != null) {
						temp_read = is.read(tempBuffer, iPos + iParas, size - 4 - iParas);
					}
					if (temp_read < 0 || wait_time > 6000) {
						return;
					}
					if (temp_read == 0) {
						try {
							Thread.sleep(100);
							wait_time += 100;
						} catch (Exception ee) {
						}
					}
					iParas += temp_read;

				} else {
					break;
				}
			}
			MarKetGlobal.totalReceiveFlow += size - 4;
			receiveSpeedResponse(tempBuffer);

		} catch (IOException e) {
			TradeLogger.getLogger("Tag_RDS_CeSu").e("receive(): IOException" + e + "==="+ip);
			e.toString();
			e.printStackTrace();
			closeAll();
		} catch (Exception e) {// 捕获其他异常，防止崩溃
			TradeLogger.getLogger("Tag_RDS_CeSu").e("receive(): Exception  "+ e.getMessage() + ip );

		}

	}

	/**
	 * 测速响应法
	 *
	 */
	public void receiveSpeedResponse(byte[] buffer) {
		if (buffer == null || buffer.length < 2)return;
		// The first two body bytes select the message class; unknown classes are ignored.
		int nMbClass = TeletextUtil.byteArrayToInt(buffer, 0, 2);
		switch (nMbClass) {
		case 19001:
            // 接受到19001后，记录接收的时间，放到19002中发送
			responseQuick();
			break;
        case 19003:
			responseQuick2(buffer);
			break;
		}
	}

	private long starM ,stopM ;
	private long timeDifference ;

    // 接受19001响应, 发送19002协议
	private void responseQuick(){
		stopM = System.currentTimeMillis() ;
		// Round trip from sending 19001 to reading its reply, in wall-clock milliseconds; for
		// example 1000 sent and 1130 received gives 130.
		timeDifference = stopM - starM ;
		TradeLogger.getLogger("Tag_RDS_CeSu").i("响应 19001   == "+ip + "  = 记录时间 === "+timeDifference);
		SystemClock.sleep(50);

		// 发送19002
        sendquickTest2(timeDifference);
	}
	// 接受19003响应
	private void responseQuick2(byte[] buffer){
		// Skips the 2-byte class and two more bytes; the three 4-byte fields then sit at offsets
		// 4, 8 and 12, so the body needs at least 16 bytes.
		int iPos = 4;

		int onlineUserAccount = TeletextUtil.byteArrayToInt(buffer, iPos, 4);
		iPos += 4;

		int resptime = TeletextUtil.byteArrayToInt(buffer, iPos, 4);
		iPos += 4;

		int total = TeletextUtil.byteArrayToInt(buffer, iPos, 4);

		// Cancels the timeout before reporting, so the timer task does not fire after this result.
		if(timer2!= null){
            timer2.cancel();
            timer2 = null ;
		}
		if (!reported.compareAndSet(false, true)) return;

        bean = new QuickTestServerBean();
        bean.setResptime(resptime);
        bean.setTotal(total);
        bean.setUserCount(onlineUserAccount);
        bean.setIp(ip);
        bean.setPort(port);
        bean.setName(rdsName);
        bean.setDown(isDown);
        dataService.completed(bean);

		closeAll();
	}

	/**
	 * 发送数据
	 */
	private void send() {
		byte[] bitBuffer;
		try {
			if (!checkSocket()){
				return;
			}

			// The packet is removed only after it is written, so a concurrent send(byte[]) still
			// sees a non-empty queue and does not start a second drain thread.
			if (dataVector.size() > 0) {

				bitBuffer = dataVector.elementAt(0);
				os.write(bitBuffer);
				os.flush();
				dataVector.removeElementAt(0);

			}
		} catch (IOException e) {
			TradeLogger.getLogger("Tag_RDS_CeSu").e("send(): " + e.getMessage());
			closeAll();
		} catch (Exception e) {// 捕获其他异常，防止崩溃
			TradeLogger.getLogger("Tag_RDS_CeSu").e("send(): " + e.getMessage());
			closeAll();
		}
	}

	/**
	 * 关闭数据
	 */
	public void closeAll() {
		// Stops the receive loop first; fields are nulled after closing so repeated calls skip
		// resources already released.
		stopTask();
		TradeLogger.getLogger("Tag_RDS_CeSu").i( "测速 closeAll()");

		try {
			if (dataVector != null) {
				dataVector.clear();
			}
			if (os != null) {
				os.close();
				os = null;
			}
			if (is != null) {
				is.close();
				is = null;
			}

			if (socket != null) {
				socket.close();
				socket = null;
			}
		} catch (Exception e) {
			TradeLogger.getLogger("Tag_RDS_CeSu").e( "closeAll(): " + e.getMessage());
			e.printStackTrace();
		}
		// Set on every close, whatever the outcome of the speed test.
		MarKetGlobal.loginSucc = -1;
		stopTask();
	}

	/**
	 * 判断socket是否已连接
	 *
	 * @return 返回socket连接结果
	 */
	public boolean isConnected() {
		boolean isCon = false;
		try {
			// Connected and not closed; a socket closed after connecting still reports isConnected
			// true, hence both checks.
			if (socket != null && (socket.isConnected() && !socket.isClosed())) {
				isCon = true;
			}
		} catch (NullPointerException e) {
		}
		return isCon;
	}

	//定时器-用于控制测速超时
	private Timer timer2 ;
	/**
	 * 打开socket接口
	 */
	public boolean openSocket() {
		boolean opened = false;
		try {

			TradeLogger.getLogger("Tag_RDS_CeSu").i("打开socket接口 == ip =="+ip+ "== port =="+port);

			if (dataVector == null) {
				dataVector = new Vector<>();
			} else {
				dataVector.clear();
			}

			socket = new Socket();
			InetSocketAddress sAddress = new InetSocketAddress(ip, port);

			// Five-second connect timeout; a timeout surfaces as SocketTimeoutException and is
			// reported through connectFailed.
			socket.connect(sAddress, 5000);

			// Zero means reads block indefinitely; the exchange is bounded only by the 2500 ms
			// timer closing the socket.
			socket.setSoTimeout(0);
			os = socket.getOutputStream();
			is = socket.getInputStream();
			opened = true;
			SystemClock.sleep(100);

            // 发送 19001
            sendquickTest();

			return true;
		}  catch (UnknownHostException e) {
			// Unknown host, connect timeout, refusal and other exceptions report a zero result
			// through connectFailed.
			TradeLogger.getLogger("Tag_RDS_CeSu").e( "打开socket接口  错误1 == "+ e.getMessage());
			this.connectFailed();
			closeAll();
		} catch (SocketTimeoutException e) {
			TradeLogger.getLogger("Tag_RDS_CeSu").e( "打开socket接口  错误2 == "+ e.getMessage());
			this.connectFailed();
			closeAll();
		} catch (ConnectException e) {
			TradeLogger.getLogger("Tag_RDS_CeSu").e( "打开socket接口  错误3 == "+ e.getMessage());
			this.connectFailed();
			closeAll();
		} catch (Exception e) {
			TradeLogger.getLogger("Tag_RDS_CeSu").e( "打开socket接口  错误4 == "+ e.getMessage());
			this.connectFailed();
			closeAll();
		}
		return opened;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Only clears the loop flag; a read already blocked stays blocked until the socket is closed.
	 */
	public void stopTask() {
		threadAlive = false;

	}

	@Override
	public void run() {
			// If the connect fails, openSocket calls closeAll, which clears threadAlive, so the
			// loop below is skipped.
			openSocket();
		while (threadAlive ) {
			receive();
		}
		TradeLogger.getLogger("Tag_RDS_CeSu").i("测速 while 循环 里面关闭掉 while 循环 break "+ip);


	}

	public void send(final byte[] byteBuffer) {
		if (!checkSocket()){ return;}
		// Checked before adding so that only the packet that fills an empty queue starts a drain
		// thread.
		final boolean isEmpty = dataVector.isEmpty();
		dataVector.add(byteBuffer);
		if (isEmpty) {
			if (type == RS_TYPE_ASYNCHRONISM) {
				new Thread() {
					@Override
					public void run() {
						while (!dataVector.isEmpty()) {
							send();
						}
					}
				}.start();
			}
		}
	}

	/**
	 * 快速测试
	 */
	public void sendquickTest() {
		int mbclass = 19001;
		int iPos;
		// Length prefix plus 2-byte class and no body, so the packet is exactly 6 bytes.
		int length = 6 ;
		byte[] bEachLengthBuffer = TeletextUtil.intToByteArray(length, 4);
		byte[] bMbclassBuffer = TeletextUtil.intToByteArray(mbclass, 2);

		byte[] byteBuffer = new byte[length];
		iPos = 0;
		TeletextUtil.arrayCopy(bEachLengthBuffer, byteBuffer, iPos);
		iPos += 4;
		TeletextUtil.arrayCopy(bMbclassBuffer, byteBuffer, iPos);

		if(isConnected()) {
			// The start time and the timeout are set just before queuing, so the round trip
			// includes the send thread's delay.
			starM = System.currentTimeMillis() ;
			openTimer2() ;
			send(byteBuffer);
		}
	}
	// 快速测试2， 包要发19002
	// 发送快速测试2的回应包

	/**
	 * @param tiamCess
	 *            收到19001响应的耗时（毫秒）
	 */
	public void sendquickTest2(long tiamCess) {
		int mbclass = 19002;
		int iPos;
		// 4-byte length, 2-byte class 19002 and a 4-byte body with the measured milliseconds.
		int length = 10;
		byte[] bEachLengthBuffer = TeletextUtil.intToByteArray(length, 4);
		byte[] bMbclassBuffer = TeletextUtil.intToByteArray(mbclass, 2);
		byte[] bodyBuffer = TeletextUtil.intToByteArray(tiamCess, 4);

		byte[] byteBuffer = new byte[length];
		iPos = 0;
		TeletextUtil.arrayCopy(bEachLengthBuffer, byteBuffer, iPos);
		iPos += 4;
		TeletextUtil.arrayCopy(bMbclassBuffer, byteBuffer, iPos);
		iPos += 2;
		TeletextUtil.arrayCopy(bodyBuffer, byteBuffer, iPos);

		if(isConnected()) {
			send(byteBuffer);
		}

	}

	/**
	 * Replaces any earlier timer; 2500 ms after the 19001 send, if nothing has been reported, it
	 * closes the connection and reports timeDifference, which stays 0 unless a 19001 reply
	 * arrived, with zero total and user count.
	 */
	private void openTimer2(){
		if(timer2 != null){
			timer2.cancel();
			timer2 = null ;
		}
		TradeLogger.getLogger("Tag_RDS_CeSu").i("测速超时 开始 == = "+ip);
		timer2 = new Timer();
		timer2.schedule(new TimerTask() {
			@Override
			public void run() {
				TradeLogger.getLogger("Tag_RDS_CeSu").i("测速超时了  close()  == = "+ip);
				if (!reported.compareAndSet(false, true)) return;

				closeAll();
                bean = new QuickTestServerBean();
                bean.setResptime((int) timeDifference);
                bean.setTotal(0);
                bean.setUserCount(0);
                bean.setIp(ip);
                bean.setPort(port);
                bean.setName(rdsName);
				bean.setDown(isDown);
                dataService.completed(bean);
			}
		},2500);
	}
	/**
	 * Of these methods, only completed is called by this class.
	 */
	public interface DetectionSpeedCallBack {

		/**
		 * 筛选后结果回调
		 */
		void completed(QuickTestServerBean bean );


		void connectFailed(String msg);


		void socketTimeout();
	}

}
