/*
 * Manages one shared market-data socket session. It opens a MarketSocketConn and logs in with a
 * binary packet chosen by account type. It then routes each inbound packet of at least two bytes
 * by its leading two-byte protocol number: sort and AH-stock replies are parsed into row objects
 * and handed to the registered callbacks, while other types go to the RDS and teletext listeners.
 * After a successful login it starts background fetches of several server files; each file arrives
 * as a head packet, numbered body packets and an end packet, and sizes and timestamps are kept in
 * preferences between runs. State shared across these steps includes isLogined, isHasLoginRDS, the
 * pending-request queue and the per-file loading flags, and close() resets the login and loading
 * flags.
 */
package com.velverio.market.service.marketSocketService;

import android.os.SystemClock;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.db.bean.AnpanBrokerageEntity;
import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.db.database.SearchStockDBHelper;
import com.evdevan.comm.db.service.StockBrokerageSeatDBService;
import com.evdevan.comm.event.ETFFileDownSuccessEvent;
import com.evdevan.comm.event.NXZFileDownSuccessEvent;
import com.evdevan.comm.event.RDSLoginSuccessEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.rds.RDSHelpUtils;
import com.evdevan.comm.service.base.CommonRow;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.BlockSort;
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.HGTRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfoHK;
import com.evdevan.comm.service.reportService.stockdata.SelfMarketIndex;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.socketFileDownLoad.SocketFileBean;
import com.evdevan.comm.socketFileDownLoad.SocketFileUtils;
import com.evdevan.comm.utils.FileUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.markets.teletext.TeletextSocketCallBackListener;
import com.velverio.market.module.markets.teletext.utils.TeletextUtil;
import com.velverio.market.service.marketSocketService.bean.MarketRequestBaseBean;
import com.velverio.market.service.marketSocketService.callback.AhMarketCallBackListener;
import com.velverio.market.service.marketSocketService.callback.MarketCallBackListener;
import com.velverio.market.service.marketSocketService.callback.MyStockListRDSCallBackListener;
import com.velverio.market.service.marketSocketService.callback.RDSSinleAddressSpeedEvent;
import com.velverio.market.service.marketSocketService.response.ResponseSocketMarket;
import com.velverio.market.service.marketSocketService.utils.GetMarketIndexUtil;
import com.velverio.market.service.marketSocketService.utils.MarketRDSLoginOutUtils;
import com.velverio.market.service.marketSocketService.utils.MarketSocketUtilKt;
import com.velverio.market.service.marketSocketService.utils.MarketSocketUtils;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSConfig;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack;
import com.velverio.market.service.stockSocket.listener.OnRDSSocketListener;
import com.velverio.market.service.stockSocket.response.ResposeGetBrokerListInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;

import unnamed.RxObserver;
import unnamed.DarkMarketConfigManager;
import unnamed.MarketSpreadCache;
import unnamed.RequestHandle;
import unnamed.TradeLogger;

/**
 * Implements MarketSocketConn.SocketResponse, so the connection created in connect calls receive,
 * connectFailed, receiveFailed, clearQueue and onDataClear back on this one object.
 */
public class MarketSocketService implements MarketSocketConn.SocketResponse {

	/**
	 * Returns the single instance held by the nested SingletonInstance class. The constructor is
	 * private, so every caller shares the same connection, queue and flags.
	 */
	public static MarketSocketService getInstance() {
		return SingletonInstance.getInstance7();
	}

	/** 行情连接对象 **/
	public MarketSocketConn conn;

	/** RDSLevel1 CallbackListener和已经登陆的RDSLevel1socket **/
	private OnRDSSocketListener onRDSSocketListener;
	/**
	 * Receives every packet that falls through to the default branch of receive, and is told about
	 * connection failures in connectFailed.
	 */
	private TeletextSocketCallBackListener onTeletextSocketListener;
	/**
	 * 消息队列
	 * **/
	public ConcurrentLinkedQueue<String> queue = new ConcurrentLinkedQueue<String>();
	/**
	 * 保存的行情数据
	 * **/
	public ArrayList<BlockSort> madapterData = new ArrayList<BlockSort>();
	private MarketCallBackListener callback;

	/**
	 * Snapshot of the "user_hk_powerType" preference, refreshed on every isLogined and
	 * isSocketConnected call. isSamePt compares the current value with this snapshot, so a changed
	 * value makes the next check fail once; the check after that passes again.
	 */
	public static int originalPt;

	private volatile int cntHeartBeat = 0;
	/** 是否已登录 **/
	public volatile boolean isLogined = false;
	/**
	 * Guards loginRDSServiceByType against a second attempt. It is set before the login packet is
	 * sent, and cleared by close or by any failed login so that a later connect can retry.
	 */
	private volatile boolean isHasLoginRDS = false;

	/**
	 * 回调接口
	 * **/
	private MyStockListRDSCallBackListener myStockListCallback;
	/**
	 * 服务器返回的具体数据
	 * **/
	private ResponseSocketMarket market;
	/**
	 * 指数更新后的数据
	 * **/
	private ArrayList<StockInList> indexList;

	/**
	 * 自选股指数更新后的数据
	 * **/
	private ArrayList<SelfMarketIndex> indexSelfMarketList;
	/**
	 * 转码之后的个股数据
	 * **/
	private BlockSort blockSort;
	/**
	 * 排序返回的数据
	 * **/
	private ResponseBlockSortInfo info;

	/**
	 * 下载文件
	 * **/
	private ArrayList<SocketFileBean> list;
	/**
	 * 接受文件
	 * **/
	private SocketFileBean filebean;
	/**
	 * 所有文件
	 * **/
	private byte[] fileByte;

	/**
	 * Running total of payload bytes received for the current broker or search file; reset to 0
	 * when a head packet starts such a download.
	 */
	private int fileTotalSize = 0;
	public boolean isFileLoading = false;
	/**
	 * nextSeqId and isASC track whether body packets of a broker or search file arrive in
	 * sequence. queryFileRequest resets them, each in-order packet advances nextSeqId, and the
	 * first out-of-order packet clears isASC for the rest of that download; the end handler passes
	 * isASC to SocketFileUtils.getFullByte.
	 */
	int nextSeqId = 0;
	boolean isASC = true;
	/**
	 * 联系点地址
	 * **/
	String ipAdress = "";
	/**
	 * Together with ipAdress, recorded from the RDSConfig on each fresh connect and reported by
	 * showAddress.
	 */
	int portAdress = 0;

	/**
	 * AH股更多回调接口
	 * **/
	private AhMarketCallBackListener aHCallback;

	/**
	 * Chooses where responseAHMarket stores its rows: false writes slot 0 of madapterData; true
	 * also builds info with the total count and writes slot 4.
	 */
	private boolean isAHStockMore = false;

	/**
	 * These server paths use backslashes. They are sent in file requests and compared exactly
	 * against the name echoed in head and end packets, so any edit must keep the same spelling and
	 * case.
	 */
	private final String broKerFileName = "bin\\HKSTOCK.BN2";
	private final String HKAnPanBrokerFileName = "bin\\HKBN3.CSV";
	private ArrayList<SocketFileBean> downLoadFileBeanList;
	private final String hkstockzipName = "bin\\hkstock.Zip";
	private final String USBaseInfoName = "data\\base\\USBaseInfo.DAT.Zip";
	private final String SZBaseInfoName = "data\\base\\SZBaseInfo.DAT.Zip";
	private final String SHBaseInfoName = "data\\base\\SHBaseInfo.DAT.Zip";
	private final String SBBaseInfoName = "data\\base\\SBBaseInfo.DAT.Zip";
	private final String SZCodeTable = "Data\\base\\market\\SZ\\SZCodeTable.json.Zip";
	private final String SHCodeTable = "Data\\base\\market\\SH\\SHCodeTable.json.Zip";
	private final String batscodeName = "batscode.txt.zip";

	public boolean isSearchFileLoading = false;
	/**
	 * The four isXxxFileName flags decide which buffer collects body packets and which branch
	 * handles the end packet. Each head packet clears all four before setting at most one of them;
	 * this flag covers both the broker file and the search files.
	 */
	private boolean isBroKerFileName = false;

	//下载 街货占比  数据
	private ArrayList<SocketFileBean> nxzList;
	/**
	 * Also compared against the name in file-update notifications, which schedule a fresh download
	 * of this file.
	 */
	public static final String NXZFileName = "data\\WarrantExtHis\\statistics\\PriceRange\\StreetGoodsDistribution.json";
	private boolean isNXZFileName = false;
	public boolean isNXZFileLoading = false;
	/**
	 * These static paths are filled in by the private constructor, so they hold values only once
	 * the singleton has been created.
	 */
	public static String FilePath;
	public static String NXZFilePath;

	//下载 Anpan_Broker_SaveFile_Name  数据
	private ArrayList<SocketFileBean> anPanBrokerList;
	private boolean isAnPanBrokerFileName = false;
	public boolean isAnPanBrokerFileLoading = false;
	private final String ANPAN_Broker_SAVE_FILE_NAME = "anpanbroker.csv";
	/**
	 * Final field assigned once in the constructor under the app's internal files directory; both
	 * downAnpanBrokerFile and the end-packet handler read the CSV from here.
	 */
	private final String anpan_Broker_Save_filePath;

	//下载 ETFINI_File_Name  数据
	private ArrayList<SocketFileBean> etfList;
	private boolean isETFINFFileName = false;
	public boolean isETFFileLoading = false;
	public static final String ETF_INI_FILE = "USGroup\\usgroup\\etf\\block.ini";
	private final String ETF_INI_SAVE_FILE_NAME = "block.ini";
	public static String ETFiniFilePath;


	/**
	 * 私有构造方法
	 * **/
	private MarketSocketService() {
		// Builds every save path from the app's internal files directory, so
		// BaseApplication.baseContext must be set before getInstance is first called.
		FilePath = BaseApplication.baseContext.getFilesDir().getAbsolutePath();
		NXZFilePath = FilePath + File.separator + "StreetGoodsDistribution.json";
		ETFiniFilePath = FilePath + File.separator + ETF_INI_SAVE_FILE_NAME;
		anpan_Broker_Save_filePath = FilePath + File.separator + ANPAN_Broker_SAVE_FILE_NAME;
	}

	/**
	 * 触发下载搜索所需文件
	 * @param marketSocketService
	 */
	private static void triggerSearchFileDownload(final MarketSocketService marketSocketService) {
		// Static wrapper that only calls downloadSearchFile on the given instance.
		marketSocketService.downloadSearchFile();
	}

	/**
	 * 下载搜索所需文件
	 */
	private void downloadSearchFile() {
		// Does nothing unless a connected socket exists. Otherwise it sends the head requests for
		// all search files on a new thread, with 100 ms pauses between some of them. Each reply is
		// handled later in receive, as it arrives.
		if(conn != null){
			if(conn.isConnected()){
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							downSearchFile(hkstockzipName);//港股
							downSearchFile(SZBaseInfoName);//深圳
							Thread.sleep(100);
							downSearchFile(SHBaseInfoName);//上海
							downSearchFile(SZCodeTable);
							Thread.sleep(100);
							downSearchFile(SHCodeTable);
							downSearchFile(batscodeName);
							Thread.sleep(100);
							downSearchFile(SBBaseInfoName);
							Thread.sleep(100);
							downSearchFile(USBaseInfoName);//美股
						} catch (InterruptedException e) {
							// An interrupted sleep ends the thread, so the file requests after
							// that point are never sent.
							e.printStackTrace();
						}
					}
				}).start();
			}
		}
	}

	/** 获取缓存的港股信息 (股票名，缩写)
	 *
	 */
	private static List<ItemSearchInfoHK> getHkStockList(){

		// Never returns null: a null from the database helper becomes an empty list.
		List<ItemSearchInfoHK> hkStockList = SearchStockDBHelper.getHKStock();
		if(hkStockList == null){
			return new ArrayList<ItemSearchInfoHK>();
		}
		return  hkStockList;

	}


	/**
	 * 获取缓存中港股文件大小
	 * @return
	 */
	private static Long getHkStockListSize(){

		// downSearchFile and responseFilePackageHead treat a size of 0 as "no local HK stock
		// cache" and force a full download.
		return SearchStockDBHelper.getHKStockSize();

	}


	/**
	 * The whole method is synchronized on this, so concurrent callers cannot build two
	 * connections. If already logged in, it only reports true. Otherwise it closes any old
	 * connection, resets the login flags, opens a new MarketSocketConn at the configured address
	 * and logs in on the calling thread. The listener gets true only if isLogined() holds
	 * afterwards. A failed login or an exception closes and nulls the connection and reports
	 * false.
	 */
	public void connect(final StockSocketManager.SocketConnectListener listener, RDSConfig rdsConfig) {
		synchronized (this) {
			// isLogined() also requires a connected socket and an unchanged power-type preference,
			// so a change to that preference makes this branch rebuild the connection.
			if (!isLogined()) {
				TradeLogger.getLogger("RDS_login").d("--- 没有登录 立即登录 " + JDate.getCurrentDateFormat3());
				if (conn != null) {
					conn.closeAll();
					conn = null;
					// conn is already null here, so close only resets the flags and skips
					// closeAll.
					close();
				}
				cntHeartBeat = 0;
				isLogined = false;
				isHasLoginRDS = false;
				ipAdress = rdsConfig.ip;
				portAdress = rdsConfig.port;
				TradeLogger.getLogger("RDS_login").i("socket没有登录 重新登录ip:  " + ipAdress + "    port:"+ portAdress + " rdsConfig.user " + rdsConfig.user);

				try {
					conn = new MarketSocketConn(1,rdsConfig.ip,rdsConfig.port,this);
					loginRDSServiceByType(rdsConfig.user);
					// The code returned by the login is not checked; success is judged only by
					// isLogined(), which the login methods set or clear.
					boolean isL = isLogined();
					if (isL) {
						if (listener != null)
							listener.onSocketConnectListener(true);
					} else {
						if (listener != null)
							listener.onSocketConnectListener(false);
						if (conn != null) {
							conn.closeAll();
						}
						conn = null;
						close();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (listener != null)
						listener.onSocketConnectListener(false);
					if (conn != null) {
						conn.closeAll();
					}
					conn = null;
					close();
				}
			} else {
				if (listener != null)
					listener.onSocketConnectListener(true);
			}
		}
	}

	/**
	 * Reads the server address through RDSRequestUtils and hands the work to
	 * MarketRDSConnectUtils; nothing happens when no config is available.
	 */
	public void connect() {
		RDSConfig rdsConfig = RDSRequestUtils.getIpAndPort();
		if (rdsConfig != null){
			MarketRDSConnectUtils.INSTANCE.connectRDS(null,rdsConfig);
		}
	}

	public void setMyStockListCallback(MyStockListRDSCallBackListener callback) {
		this.myStockListCallback = callback;
	}

	/**
	 * 获取联系点
	 * **/
	public String showAddress() {
		// Returns "ip:port"; before the first connect this yields ":0".
		return 	this.ipAdress + ":" + this.portAdress;
	}

	/****************************** 香港行情 ***********************************/
	private static final int T_RES_SORT2=18014;			// 个股应答

	/****************************** 请求A股首页 ***********************************/
	private static final int T_REQ_AH=19035; //AH股
	private static final int T_RES_AH=19036; //AH股应答

	/************************* 下載所需文件 *************************/
	private static final int T_REQ_FileHead = 10014; // 下載所需文件(包头)请求
	private static final int T_RES_FileHead = 10015; // 下載所需文件(包头)响应
	private static final int T_RES_FilePackage = 10016;// 下載所需文件(包体)应答
	private static final int T_RES_FileEnd = 10017;// 下載所需文件(包尾)应答

	/**************************登录信息请求应答包******************************/
	private static final int T_REQ_Login = 11082;// 登录信息请求
	private static final int T_RES_Login = 11083;// 登录信息应答

	/**************************链接成功设置******************************/
	private static final int IsEstablish = 1;//链接成功，链接成功后才可进行数据请求操作

	private static final int FILE_UPDATE = 11081;// 通知文件更新请求


	private static final int USER_OUT = 11084;// 踢人


	private static final int T_REQ_LoginGuD = 15073;// 登录信息请求
	private static final int T_RES_LoginGuD = 15003;// 登录信息应答


	/**
	 * 按账号类型登录RDS
	 * @param userName
	 * @return
	 */
	private int loginRDSServiceByType(String userName){

		// Returns -1 without sending anything when a login was already attempted and has not
		// failed. For union accounts (the "broker_is_union" preference) it logs in with the stored
		// "alone_account", prefixed by the upper-cased broker key and a dot unless the account
		// already contains a dot; for example key "ab" and account "123" give "AB.123". All other
		// accounts go through newLoginRDSService with trade type 1.
		if(!isHasLoginRDS){//防止触发两次 登录
			TradeLogger.getLogger("RDS_login").i("loginRDSServiceByType");
			isHasLoginRDS = true;
			boolean broker_is_union = JYB_User.getInstance(BaseApplication.baseContext).getBoolean("broker_is_union", false);

			if (broker_is_union == true) {
				String alon_account = JYB_User.getInstance(BaseApplication.baseContext).getString("alone_account", "");
				String broker_key = BaseApplication.baseContext.getResources().getString(R.string.org_broker_key);
				if(!TextUtils.isEmpty(alon_account) && !alon_account.contains(".")){
					alon_account = broker_key.toUpperCase()+ "."+alon_account;
				}

				TradeLogger.getLogger("RDS_login").i("是团体账号:"+alon_account);
				return loginUnionRSDService(alon_account,"123456");
			} else {
				return	newLoginRDSService(userName,1);
			}
		}else{
			return -1;
		}
	}

	/**
	 *
	 * @param name 用户名
	 * @param companyType   交易类型
	 * @return
	 */
	public int newLoginRDSService(String name,int companyType) {
		// When not connected it sends nothing, leaves both flags unchanged and returns 0.
		int retcode = 0;

		if (conn != null && conn.isConnected()) {
			byte[] reqpackage = getNewLoginByte(name,companyType);

			// 发送并接收
			TradeLogger.getLogger("RDS_login").i("已经连接上 socket 马上进入 登录rds 登记接口 调用 登记号是 ="+name+"==="+conn.getTCPID()+":"+conn.getTcpPort());
			// The login reply is returned straight from sendAndReceive on this thread. A null
			// result counts as a failed login.
			byte[] resdata = conn.sendAndReceive(reqpackage);
			if (resdata != null) {

				// 协议号
				int resType = TeletextUtil.byteArrayToInt(resdata,0,2);
				TradeLogger.getLogger("RDS_login").i(" 登录rds 登记帐号 !!  == 返回 协议 是 === "+resType);

				// The reply carries its protocol number in bytes 0-1 and a four-byte status at
				// offset 6; status 0 means the login succeeded.
				if (resType == T_RES_Login) {

					// 应答状态 4个字节
					retcode = TeletextUtil.byteArrayToInt(resdata, 6, 4);
					TradeLogger.getLogger("RDS_login").i("得到 登录rds 防踢出 !!  返回字节 == "+resdata.length + "  == 返回 协议 是 === "+resType+" = 应答状态  ="+retcode);

					if (retcode == 0) {
						TradeLogger.getLogger("RDS_login").i("rds登录成功"+retcode);
						// On success the order is: mark logged in, tag the connection, pause 100
						// ms, request dark-market data, post RDSLoginSuccessEvent, start the file
						// downloads on an IO thread, and request the spread table.
						isLogined = true;
						//标记该conn为行情
						conn.setType(IsEstablish);
						SystemClock.sleep(100);
						DarkMarketConfigManager.getInstance().requestDarkData();
						EventBus.getDefault().post(new RDSLoginSuccessEvent());

						onLoginSuccessDownFile();
						MarketSpreadCache.requestMarketSpreadTable();

					} else {
						TradeLogger.getLogger("RDS_login").e("应答状态 不为 0 登录不成功 关掉 socket");
						// close clears isLogined and isHasLoginRDS and closes the socket. The
						// nonzero retcode then falls through to the error return below.
						close();
					}
				} else {
					TradeLogger.getLogger("RDS_login").e("RDS 登录失败");
					// A reply of another protocol type, or no reply at all, yields code 9528.
					retcode = 9528;
				}

			}else{
				TradeLogger.getLogger("RDS_login").e("没得到 登录rds 登记接口  ");
				retcode = 9528;
			}

			// 最后判断错误码
			if (retcode != 0) {
				isLogined = false;
				isHasLoginRDS = false;
				return retcode;
			}
			isLogined = true;
			return retcode;
		}
		return 0;

	}

	/**
	 * Same request and reply pattern as newLoginRDSService, but the packet comes from
	 * getUnionLoginBytes and the reply must be type 15003, with its status read at offset 42. On
	 * success it tags the connection and starts the file downloads, but posts no event and does
	 * not request dark-market or spread data. When not connected it returns 9528 and clears both
	 * flags.
	 */
	public int loginUnionRSDService(String name,String passWord) {
		int retcode;

		if (conn != null && conn.isConnected()) {
			byte[] reqpackage = getUnionLoginBytes(name,passWord);

			// 发送并接收
			byte[] resdata = conn.sendAndReceive(reqpackage);
			if (resdata != null) {

				// 协议号
				int resType = TeletextUtil.byteArrayToInt(resdata,0,2);
				TradeLogger.getLogger("RDS_login").i(" 登录rds 登记帐号 !!  == 返回 协议 是 === "+resType);

				if (resType == T_RES_LoginGuD) {

					// 应答状态 4个字节
					retcode = TeletextUtil.byteArrayToInt(resdata, 42, 4);

					if (retcode == 0) {
						isLogined = true;
						//标记该conn为行情
						conn.setType(IsEstablish);

						onLoginSuccessDownFile();

					}
				} else {
					// 登录失败码
					retcode = 9528;
				}

			}else{
				retcode = 9528;
			}
		}else{
			retcode = 9528;
		}

		// 最后判断错误码
		if (retcode != 0) {
			isLogined = false;
			isHasLoginRDS = false;
			return retcode;
		}
		isLogined = true;
		return retcode;

	}
	/**
	 * 重连RDS：关闭当前socket后重新连接
	 */
	public void reConnectRDS() {
		// Runs on an IO thread. close clears the login flags first, so the later login check
		// treats the session as not logged in. Exceptions are logged and go no further.
		RxJavaUtils.doOnIOThread(new IOTask() {
			@Override
			public void doOnIOThread() {
				try {
					TradeLogger.getLogger("RDS_login").i("RDS_Login执行reConnectRDS() 关闭socket ");
					MarketSocketService.this.close();
					MarketSocketService.this.connect();
				} catch (Exception e) {
					TradeLogger.getLogger("RDS_login").e("执行reConnectRDS()", e);
				}
			}
		});
	}

	/**
	 * Only logs in when a connected socket exists, and through loginRDSServiceByType, so it
	 * returns early if a login was already attempted and has not failed.
	 */
	public void loginQueryLevel2(String user,String account,String passWord,int powerType) {

		if (conn != null && conn.isConnected()) {
			loginRDSServiceByType(user);
		}
	}
	/**
	 * 获取新的登录字节流
	 * @param account
	 * @return
	 */
	public static byte[] getNewLoginByte(String account,int companyType){

		//构造一个充满 0 的byte，长度=256字节
        byte[] bytes = new byte[256];

        // Fills a fixed 256-byte packet. Layout: length (4) at 0, protocol (2) at 4, mode 0 (4) at
        // 6, trade type (2) at 10, hardware info (30) at 12, account (64) at 42, protocol version
        // 7 (2) at 106, terminal "Mobile" (20) at 108, app version (20) at 128, session (48) at
        // 148, broker code (8) at 196, three one-byte flags at 204-206, and 49 reserved bytes at
        // 207. Each offset is the previous offset plus its length, and 207 + 49 = 256.
        byte[] PacketLenByte = TeletextUtil.intToByteArray(bytes.length, 4);//包长度

		byte[] protocolNumByte = TeletextUtil.intToByteArray(T_REQ_Login,
				2);// 协议号

		byte[] modeNumByte = TeletextUtil.intToByteArray(0, 4);//报盘模式

		byte[] typeNumByte = TeletextUtil.intToByteArray(companyType, 2);//交易类型

		byte[] machineByte = TeletextUtil.fillBytesByZero("".getBytes(), 30);//硬件信息

		// Text fields use String.getBytes() with the platform default charset and are padded with
		// zeros to their fixed width.
		byte[] accountByte = TeletextUtil.fillBytesByZero(account.getBytes(), 64);//登记帐号

		byte[] protocolByte = TeletextUtil.intToByteArray(7,2);//协议版本号

		byte[] terminalTypeByte = TeletextUtil.fillBytesByZero("Mobile".getBytes(), 20);//移动终端

		byte[] terminalVersionByte = TeletextUtil.fillBytesByZero(AppHelper.getApiVersionName(BaseApplication.baseContext).getBytes(),
				20);//终端版本

		byte[] encryptByte = TeletextUtil.fillBytesByZero(JybApiUtils.getSession(BaseApplication.baseContext).getBytes(), 48);

		byte[] brokerByte = null;

		byte[] tttByte = TeletextUtil.fillBytesByZero("TTT".getBytes(),8);

		// Trade-book builds send the code "TTT"; other builds send the lower-cased org_broker_key
		// resource.
		if(!MarketApplication.isTradeBook()){
			String orgBrokerKey = BaseApplication.baseContext.getResources().getString(R.string.org_broker_key).toLowerCase();
			brokerByte = TeletextUtil.fillBytesByZero(orgBrokerKey.getBytes(),8);//券商代码
		}else{
			brokerByte = tttByte;
		}

		byte[] cipherByte = TeletextUtil.intToByteArray(2,1);//密码格式

		byte[] isAutoPushByte = TeletextUtil.intToByteArray(1,1);

		byte[] priPushByte = TeletextUtil.intToByteArray(0,1);

		byte[] backupByte = TeletextUtil.fillBytesByZero("".getBytes(),49);//保留


		TeletextUtil.arrayCopy(PacketLenByte,bytes,(0));//设置包长度
		TeletextUtil.arrayCopy(protocolNumByte,bytes,(4));//设置协议号
		TeletextUtil.arrayCopy(modeNumByte,bytes,(6));//设置报盘模式
		TeletextUtil.arrayCopy(typeNumByte,bytes,(10));//设置交易类型
		TeletextUtil.arrayCopy(machineByte,bytes,(12));//设置硬件信息
		TeletextUtil.arrayCopy(accountByte,bytes,(42));//设置登记帐号
		TeletextUtil.arrayCopy(protocolByte,bytes,(106));//设置协议版本号
		TeletextUtil.arrayCopy(terminalTypeByte,bytes,(108));//设置终端类型
		TeletextUtil.arrayCopy(terminalVersionByte,bytes,(128));//设置终端版本
		TeletextUtil.arrayCopy(encryptByte,bytes,(148));//设置口令
		TeletextUtil.arrayCopy(brokerByte,bytes,(196));//设置券商代码
		TeletextUtil.arrayCopy(cipherByte,bytes,(204));//设置密码格式
		TeletextUtil.arrayCopy(isAutoPushByte,bytes,(205));
		TeletextUtil.arrayCopy(priPushByte,bytes,(206));
		TeletextUtil.arrayCopy(backupByte,bytes,(207));

		return bytes;
	}

	private static byte[] getUnionLoginBytes(String account,String passWord){
		//构造一个充满 0 的byte，长度=86字节
		byte[] bytes = new byte[86];

		// Fills an 86-byte packet: length at 0, protocol 15073 at 4, "Mobile" padded to 10 bytes
		// at 6, the 8-byte double 0.01 at 16, the 20-byte account at 24, the 20-byte password at
		// 44, license type 1 (2) at 64, and 20 reserved bytes at 66. Account and password are
		// zero-padded and then passed through reverseBytes.
		byte[] PacketLenByte = TeletextUtil.intToByteArray(bytes.length, 4);//包长度

		byte[] protocolNumByte = TeletextUtil.intToByteArray(T_REQ_LoginGuD,
				2);// 协议号
		byte[] termnalTypeByte = TeletextUtil.fillBytesByZero("Mobile".getBytes(),10);

		byte[] termnalVersionByte = TeletextUtil.doubleToByte(0.01);


		byte[] accountByte = TeletextUtil.reverseBytes(TeletextUtil.fillBytesByZero(account.getBytes(),20));

		byte[] passwordByte = TeletextUtil.reverseBytes(TeletextUtil.fillBytesByZero(passWord.getBytes(),20));

		byte[] licenseTypeByte = TeletextUtil.intToByteArray(1, 2);

		byte[] backUpByte = TeletextUtil.fillBytesByZero("".getBytes(),20);

		TeletextUtil.arrayCopy(PacketLenByte,bytes,0);//设置包长度
		TeletextUtil.arrayCopy(protocolNumByte,bytes,(4));//设置协议号
		TeletextUtil.arrayCopy(termnalTypeByte,bytes,(6));//设置终端类型
		TeletextUtil.arrayCopy(termnalVersionByte,bytes,(16));//设置终端版本
		TeletextUtil.arrayCopy(accountByte,bytes,(24));//设置账号
		TeletextUtil.arrayCopy(passwordByte,bytes,(44));//设置密码
		TeletextUtil.arrayCopy(licenseTypeByte,bytes,(64));
		TeletextUtil.arrayCopy(backUpByte,bytes,(66));//设置备份

		return bytes;
	}

	/**
	 * 判断是否为美股五日分时请求（仅用于调试日志）
	 */
	private boolean isUSFiveDayMinuteRequest(byte[] data) {
		// Used only to decide whether send writes extra debug logs. It skips a 12-byte header,
		// runs the body through RDSHelpUtils.maskCode, decodes it as UTF-8, and returns true when
		// the text contains "MinuteKLine" and a stockCode value starting with "N". Any exception
		// is swallowed and gives false.
		boolean isRequest = false;
		if (data != null) {
			try {
				if (data.length > 12) {
					// 跳过12字节包头
					byte[] body = new byte[data.length - 12];
					System.arraycopy(data, 12, body, 0, data.length - 12);
					byte[] decodedBody = RDSHelpUtils.maskCode(body);
					String json = RDSHelpUtils.byteToString(decodedBody, 0, decodedBody.length, "UTF-8");
					if (!TextUtils.isEmpty(json) && json.contains("MinuteKLine") && json.contains("\"stockCode\":\"N")) {
						isRequest = true;
					}
				}
			} catch (Exception e) {
			}
		}
		return isRequest;
	}

	@Override
	public void receive(byte[] data) {
		// A packet shorter than two bytes has no readable protocol number, so it is dropped.
		if(data == null || data.length < 2){
			return;
		}

		int typeNum = TeletextUtil.byteArrayToInt(data,0,2);

		switch(typeNum){

		// 不处理
		case 10013:
		case 30004:
			break;

		case T_RES_SORT2:
			// A sort reply is parsed here and also forwarded raw to the RDS listener. A parsing
			// exception is printed and does not stop the forward.
			try {
				responseMarket2(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (onRDSSocketListener != null) {
				onRDSSocketListener.onReceive(data);
			}
			break;

		//AH股应答
		case T_RES_AH:
			responseAHMarket(data);
			break;
		//获取文件包头
		case T_RES_FileHead:
			responseFilePackageHead(data);
			break;
		//获取文件 数据包
		case T_RES_FilePackage:
			responseFilePackageContent(data);
			break;
		//获取文件包尾
		case T_RES_FileEnd:
			responseFilePackageEnd(data);
			break;
		case FILE_UPDATE:
			NotifyFileUpdate(data);
			break;

		// On a kick-out the session is closed first, and then the packet goes to
		// MarketRDSLoginOutUtils.
		case USER_OUT:
			LogUtils.tag("RDS_").d("踢出 响应,  被踢出" );

			responseUserOut(data);
			break;
		// Every type not matched above reaches both listeners, when they are set.
		default:
			if (onRDSSocketListener != null) {
				onRDSSocketListener.onReceive(data);
			}
			if (onTeletextSocketListener != null) {
				onTeletextSocketListener.onReceive(data);
			}
			break;
		}


	}



	/**
	 * 设置Teletext socket回调
	 * @param listener
	 */
	public void setOnTeletextSocketListener(TeletextSocketCallBackListener listener) {
		this.onTeletextSocketListener = listener;
	}

	//退出操作
	private void responseUserOut(byte[] data) {
		this.close();
		MarketRDSLoginOutUtils.INSTANCE.rdsKickOut( data);
	}


	/**
	 * 文件更新通知  请求文件
	 * @param data
	 */
	private void NotifyFileUpdate(byte[] data){
		// Packet layout: protocol (2), a 256-byte GBK file name, then a two-byte delay. Only the
		// street-goods file reacts. Its saved time is reset to 0, which makes downNXZFile pass its
		// age check and request from time 0, and a one-shot Timer runs that download after
		// waitTime milliseconds and then cancels itself.
		int startPos = 0;
		// 协议号
		int resType = TeletextUtil.byteArrayToInt(data, startPos, 2);
		startPos = startPos + 2;
		String fileName = TeletextUtil.byteToString(data, startPos, 256, "GBK");//文件名
		startPos = startPos + 256;
		// 延迟时间
		int waitTime = TeletextUtil.byteArrayToInt(data, startPos, 2);

		if(NXZFileName.equals(fileName)){//更新街货占比文件
			JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_NXZFileSaveTime_New",0);//最近一次文件保存时间秒-1970年
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					downNXZFile();
					timer.cancel();
				}
			}, waitTime);

		}
	}

	/**
	 * 市场排序协议请求
	 *
	 * @param marketRequestBean
	 */
	public void queryMarketData(MarketRequestBaseBean marketRequestBean) {
		// Synchronized with the reply handlers. It builds the packet through MarketSocketUtils and
		// sends it only when connected; otherwise the request is silently dropped.
		synchronized (this) {
			if (conn != null && conn.isConnected()) {
				byte[] reqpackage = MarketSocketUtils.getInstance()
						.getMarketDataBean(marketRequestBean);
				// 发送
				conn.send(reqpackage);
			}
		}
	}

	/**
	 * AH股数据请求
	 *
	 * @param cType
	 *            市场分类
	 * @param sortType
	 *            排序方式
	 * @param bType
	 *            市场种类
	 * @param typeString
	 *            种类代码
	 */
	public void queryAHStock(int cType, int sortType, int bType,
			int typeString) {

		// 构造一个充满0的byte，长度=17
		byte[] bytes = new byte[17];
		// 包长度
		byte[] PacketLenByte = TeletextUtil
				.intToByteArray(17, 4);
		// 协议号
		byte[] protocolByte = TeletextUtil
				.intToByteArray(T_REQ_AH, 2);
		// Fills a 17-byte packet: length (4) at 0, protocol 19035 (2) at 4, type code (2) at 6,
		// the fixed value 9 (4) at 8, cType (1) at 12, sort (2) at 13, and bType (2) at 15. It is
		// sent only when connected.
		byte[] stocktypeByte = TeletextUtil
				.intToByteArray(
						typeString, 2);// 具体个股种类代码

		byte[] column = TeletextUtil.intToByteArray(9, 4);
		byte[] cTypeByte = TeletextUtil.intToByteArray(cType, 1);
		// 排序
		byte[] sortByte = TeletextUtil.intToByteArray(sortType, 2);
		byte[] bTypeByte = TeletextUtil.intToByteArray(bType, 2);

		// 设置包长度
		TeletextUtil.arrayCopy(PacketLenByte, bytes, 0);
		// 设置协议号
		TeletextUtil.arrayCopy(protocolByte, bytes, 4);
		TeletextUtil.arrayCopy(stocktypeByte, bytes, 6);
		TeletextUtil.arrayCopy(column, bytes, 8);
		TeletextUtil.arrayCopy(cTypeByte, bytes, 12);
		TeletextUtil.arrayCopy(sortByte, bytes, 13);
		TeletextUtil.arrayCopy(bTypeByte, bytes, 15);

		if (conn != null && conn.isConnected()) {
			conn.send(bytes);
		}
	}

	/**
	 * Builds the same 17 bytes as queryAHStock but returns them unsent.
	 */
	public byte[] queryAHStock2(int cType, int sortType, int bType,
			int typeString) {

		// 构造一个充满0的byte，长度=17
		byte[] bytes = new byte[17];
		// 包长度
		byte[] PacketLenByte = TeletextUtil
				.intToByteArray(17, 4);
		// 协议号
		byte[] protocolByte = TeletextUtil
				.intToByteArray(T_REQ_AH, 2);
		byte[] stocktypeByte = TeletextUtil
				.intToByteArray(
						typeString, 2);// 具体个股种类代码

		byte[] column = TeletextUtil.intToByteArray(9, 4);
		byte[] cTypeByte = TeletextUtil.intToByteArray(cType, 1);
		// 排序
		byte[] sortByte = TeletextUtil.intToByteArray(sortType, 2);
		byte[] bTypeByte = TeletextUtil.intToByteArray(bType, 2);

		// 设置包长度
		TeletextUtil.arrayCopy(PacketLenByte, bytes, 0);
		// 设置协议号
		TeletextUtil.arrayCopy(protocolByte, bytes, 4);
		TeletextUtil.arrayCopy(stocktypeByte, bytes, 6);
		TeletextUtil.arrayCopy(column, bytes, 8);
		TeletextUtil.arrayCopy(cTypeByte, bytes, 12);
		TeletextUtil.arrayCopy(sortByte, bytes, 13);
		TeletextUtil.arrayCopy(bTypeByte, bytes, 15);

		return bytes;
	}


	/** 第二版本的排序 */

	private void responseMarket2(byte[] data) {
		// Runs under the instance lock. Header: sortID (4) at 2, market (1) at 6, first row (2) at
		// 7, row count (2) at 9 and bType (1) at 11. Next come the group and type strings: 1 + 3
		// GBK bytes when bType is 1 or 3, otherwise 20 + 50 bytes.
		synchronized (this) {
			if (queue == null) {
				queue = new ConcurrentLinkedQueue<String>();
			}
			// 跳过协议号
			int pos = 2;
			market = new ResponseSocketMarket();

			market.setSortID(TeletextUtil.byteArrayToInt(data, pos, 4));
			pos = pos + 4;
			market.setcSort(TeletextUtil.byteArrayToInt(data, pos, 1));// 获取市场类型
			pos = pos + 1;
			market.setPageFirst(TeletextUtil.byteArrayToInt(data, pos, 2));
			pos = pos + 2;
			// 返回请求的个数
			int getSend = TeletextUtil.byteArrayToInt(data, pos, 2);
			market.setPageCount(getSend);
			pos = pos + 2;
			int bType = TeletextUtil.byteArrayToInt(data, pos, 1);
			market.setByType(bType);
			pos = pos + 1;
			// 市场编码
			String group = TeletextUtil.byteToString(data, pos, 1, "UTF-8");
			// 个股种类
			String stype = TeletextUtil.byteToString(data, pos + 1, 3, "UTF-8");
			if (bType == 1 || bType == 3) {
				// 市场编码
				group = TeletextUtil.byteToString(data, pos, 1, "GBK");
				pos = pos + 1;

				stype = TeletextUtil.byteToString(data, pos, 3, "GBK");

			} else {

				// 市场编码
				group = TeletextUtil.byteToString(data, pos, 20, "GBK");
				pos = pos + 20;
				stype = TeletextUtil.byteToString(data, pos, 50, "GBK");
			}
			market.setByGroupCode(group);
			market.setBySecurityType(stype);

			// With no pending key the reply is dropped after its header is read, and the queue is
			// left unchanged.
			String getKey = queue.peek();
			if (TextUtils.isEmpty(getKey)) {
				return;
			}

			// 多字段集编号
			int colNum = TeletextUtil.byteArrayToInt(data, 82, 2);

			ArrayList<CommonRow> rowCommonList = new ArrayList<CommonRow>();
			if (colNum == 4) {
				pos = 92;
				for (int i = 0; i < getSend; i++) {
					CommonRankRowUnit gnu = new CommonRankRowUnit();
					gnu.m_type = stype;

					String m_code = TeletextUtil.byteToString(data, pos, 9, "GBK");
					pos = pos + 9;
					gnu.m_code = m_code;

					float prcClose = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_prvClose = prcClose;

					float prcOpen = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_xj = prcOpen;

					float volume = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_cje = volume;

					int nameLen = 32;

					String name = TeletextUtil.byteToString(data, pos,
							nameLen, "UTF-8");

					pos = pos + nameLen;
					gnu.m_name = name;
					// 涨跌幅按照详情页的 方式
					if (prcOpen == 0) {
						gnu.m_xj = prcClose;
						prcOpen = prcClose;
					}
					if (prcClose != 0) {
						float zdf = (prcOpen - prcClose) / prcClose * 100.0F;
						gnu.m_zdf = zdf;
					}

					rowCommonList.add(gnu);
				}
			} else if (colNum == 15) {
				pos = 114;

				for (int i = 0; i < getSend; i++) {
					CommonRankRowUnit gnu = new CommonRankRowUnit();
					gnu.m_type = stype;

					String m_code = TeletextUtil.byteToString(data, pos, 9, "GBK");
					pos = pos + 9;
					gnu.m_code = m_code;
					float pc = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_prvClose = pc;
					float xj = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_xj = xj;
					float cje = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_cje = cje;
					float cjl = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					// 涨跌幅按照详情页的 方式

					if (xj == 0) {
						xj = pc;
					}
					if (pc != 0) {
						float zdf = (xj - pc) / pc * 100.0F;
						gnu.m_zdf = zdf;
					}
					gnu.m_cjl = cjl;
					float sz = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_sz = sz;
					float syl = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_syl = syl;
					float hsl = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_hsl = hsl;
					float zxl = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_zxl = zxl;
					float zg = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_zg = zg;
					float zd = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_zd = zd;
					float zdf5 = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_zdf_5 = zdf5;
					float zdf20 = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_zdf_20 = zdf20;
					float zdfytd = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_zdf_ytd = zdfytd;
					float jk = TeletextUtil.byteToFloat(data, pos);
					pos = pos + 4;
					gnu.m_jk = jk;

					int nameLen = 32;

					String name = TeletextUtil.byteToString(data, pos,
							nameLen, "UTF-8");

					pos = pos + nameLen;
					gnu.m_name = name;
					rowCommonList.add(gnu);
				}
				// 15-field replies also go to the watchlist callback, tagged "mkt_self" together
				// with the pending key, before the queue is handled.
				if(myStockListCallback != null){
					myStockListCallback.onMyStockListRDSDataResponse(MarketSocketUtils.getInstance().getMyStockInListFromRDS(rowCommonList),"mkt_self",getKey);
				}
			}

			if(getKey == null){
				return;
			}
			int getSortType = 0;
			String columnName = "";
			// A two-part key rebuilds madapterData through getMarket, passing whether rows already
			// existed so that it refreshes them, and then reloads both index lists. A three-part
			// key stores the name-resolved rows in info. A non-numeric first part makes parseInt
			// throw, and the catch in receive handles it.
			String[] dataSpliteList  = getKey.split(":");
			if(dataSpliteList.length == 2){
				//自选股市场请求
				 getSortType = Integer.parseInt(dataSpliteList[0]);
				columnName = dataSpliteList[1];

				// 已有行情数据时为刷新
				boolean getMadapterData = madapterData != null && !madapterData.isEmpty();

				int dataType = GetMarketIndexUtil.getInstance().getMarketDataIndex(
						market, bType, columnName);

				madapterData = MarketSocketUtils.getInstance().getMarket(
						BaseApplication.baseContext, getInstance(), columnName, dataType,
						getMadapterData, rowCommonList, madapterData);

				indexList = MarketSocketUtils.getInstance().getIndexList();
				indexSelfMarketList = MarketSocketUtils.getInstance().getMySelfIndexList();
			}else if(dataSpliteList.length == 3){
				//全部股票行情请求
				 getSortType = Integer.parseInt(dataSpliteList[0]);
				columnName = dataSpliteList[1];
				int getRequestCount = Integer.parseInt(dataSpliteList[2]);
				ArrayList<CommonRow> getRes = MarketSocketUtils.getInstance().getStockName(rowCommonList);
				info = new ResponseBlockSortInfo();
				info.m_rows = getRes;

			}

			// The key is removed only after the reply is stored. The callback fires once no
			// requests remain, with the latest madapterData, index lists, info and column name. A
			// NullPointerException thrown by the callback is swallowed.
			queue.poll();
			LogUtils.e("RDS_market","消息队列////////////////// " + queue.size());
			if (queue.isEmpty()) {
				if (callback != null) {
					LogUtils.e("RDS_market","回调给 需要的地方");
					try {
						callback.onRDSMarketDataResponse(madapterData, indexList,
								info, columnName, indexSelfMarketList);
						LogUtils.e("RDS_market","回调完毕");
						LogUtil.i("HKList","回调完毕");

					} catch (NullPointerException e) {

					}
				}
			}
		}

	}

	/**
	 * 返回AH股排序
	 *
	 * @param data
	 */
	private void responseAHMarket(byte[] data) {
		// Header: protocol at 0, bType (2) at 2, size (4) at 4, sort (1) at 8, first row (2) at 9,
		// count (2) at 11, total (4) at 13. Each row from offset 17 is 88 bytes: a 30-byte name,
		// 9-byte H and A codes, then ten floats. In order these are H previous close, H price, two
		// unused values, A previous close, A price, two unused values, and bj.
		market = new ResponseSocketMarket();
		int typeNum = TeletextUtil.byteArrayToInt(data, 0, 2);
		int bType = TeletextUtil.byteArrayToInt(data, 2, 2);
		int size = TeletextUtil.byteArrayToInt(data, 4, 4);
		int cSort = TeletextUtil.byteArrayToInt(data, 8, 1);
		int pageFirst = TeletextUtil.byteArrayToInt(data, 9, 2);
		// 返回数据
		int count = TeletextUtil.byteArrayToInt(data, 11, 2);
		int total = TeletextUtil.byteArrayToInt(data, 13, 4);

		ArrayList<CommonRow> comrows = new ArrayList<CommonRow>();
		int pos = 17;
		for (int i = 0; i < count; i++) {
			HGTRankRowUnit ru = new HGTRankRowUnit();
			StockInList h = new StockInList();
			StockInList a = new StockInList();

			// The name's charset follows bType: big5 for 3, GBK for 2, UTF-8 otherwise.
			if (bType == 3) {
				String name = TeletextUtil.byteToString(data, pos, 30, "big5");
				ru.name = name;
			} else if (bType == 2) {
				String name = TeletextUtil.byteToString(data, pos, 30, "GBK");
				ru.name = name;
			} else {
				String name = TeletextUtil.byteToString(data, pos, 30, "UTF-8");
				ru.name = name;
			}
			pos = pos + 30;

			String h_code = TeletextUtil.byteToString(data, pos, 9, "UTF-8");
			h.m_code = h_code;
			ru.m_code = h_code;
			pos = pos + 9;

			String a_code = TeletextUtil.byteToString(data, pos, 9, "UTF-8");
			a.m_code = a_code;
			pos = pos + 9;

			float h_prc = TeletextUtil.byteToFloat(data, pos);
			h.m_prev_close_price = h_prc;
			pos = pos + 4;

			float h_now_price = TeletextUtil.byteToFloat(data, pos);
			h.m_price = h_now_price;
			pos = pos + 4;

			TeletextUtil.byteToFloat(data, pos);
			pos = pos + 4;

			TeletextUtil.byteToFloat(data, pos);
			pos = pos + 4;

			float a_prc = TeletextUtil.byteToFloat(data, pos);
			a.m_prev_close_price = a_prc;
			pos = pos + 4;

			float a_now_price = TeletextUtil.byteToFloat(data, pos);
			a.m_price = a_now_price;
			pos = pos + 4;

			TeletextUtil.byteToFloat(data, pos);
			pos = pos + 4;

			TeletextUtil.byteToFloat(data, pos);
			pos = pos + 4;

			float bj = TeletextUtil.byteToFloat(data, pos);
			ru.bj = bj;
			pos = pos + 4;

			// 个股涨跌幅计算
			float a_calc_price = a_now_price == 0 ? a_prc : a_now_price;
			float a_jiaoyi_num = a_prc == 0 ? 0 : ((a_calc_price - a_prc) / a_prc) * 100;
			a.m_chgRatio = a_jiaoyi_num;

			// 个股涨跌幅计算
			float h_calc_price = h_now_price == 0 ? h_prc : h_now_price;
			float h_jiaoyi_num = h_prc == 0 ? 0 : ((h_calc_price - h_prc) / h_prc) * 100;
			h.m_chgRatio = h_jiaoyi_num;

			a.m_type = "A";
			h.m_type = "H";

			ru.a = a;
			ru.h = h;
			// 现价为0时使用昨收价
			if (a.m_price == 0) {
				a.m_price = a.m_prev_close_price;
			}
			if (h.m_price == 0) {
				h.m_price = h.m_prev_close_price;
			}
			comrows.add(ru);
		}
		// info is not reset here, so when "more" mode is off it keeps whatever value the last
		// reply stored.
		if (!isAHStockMore) {
			if (madapterData != null && madapterData.size() != 0) {
				BlockSort bs = new BlockSort();
				blockSort = bs;
				blockSort.m_rows = comrows;
				madapterData.set(0, blockSort);
			}
		} else {
			info = new ResponseBlockSortInfo();
			info.m_rows = comrows;
			info.m_total = total + "";
			if (madapterData != null && madapterData.size() != 0) {
				BlockSort bs = new BlockSort();
				blockSort = bs;
				blockSort.m_rows = comrows;
				madapterData.set(4, blockSort);
			}
		}

		// A handle registered for this protocol number through sendCallBack gets info once, is
		// completed and removed, so each registration sees at most one reply. The cast requires
		// the stored handle to be an RxObserver.
		if (ObservableEmittermap!=null && info !=null &&  ObservableEmittermap.containsKey(typeNum)){
			RxObserver marketHandle = (RxObserver) ObservableEmittermap.get(typeNum);
			marketHandle.onNext(info);
			marketHandle.onComplete();
			ObservableEmittermap.remove(typeNum);
		}
		if (aHCallback != null) {
			aHCallback.getAHMarketData(madapterData, info);
		}


	}

	/**
	 * True only when the socket is connected, the login flag is set and the power type is
	 * unchanged. As a side effect it re-snapshots the power type into originalPt, so a second call
	 * after a change passes that test again.
	 */
	public boolean isLogined() {
		boolean isConn = false;
		isConn = conn != null && conn.isConnected();

		boolean isSamePt =  isSamePt();

		boolean status = isConn && isLogined && isSamePt;

		originalPt = JYB_User.getInstance(BaseApplication.baseContext).getInt("user_hk_powerType", 0);
		return status;
	}

	public boolean isSamePt(){
		int nowPt  = JYB_User.getInstance(BaseApplication.baseContext).getInt("user_hk_powerType", 0);
		boolean isSamePt = originalPt == nowPt;
		return isSamePt;
	}

	/**
	 * Same snapshot side effect as isLogined, but the login flag is not checked.
	 */
	public boolean isSocketConnected(){
		boolean isSocketConnected = conn != null && conn.isConnected() && isSamePt();
		originalPt = JYB_User.getInstance(BaseApplication.baseContext).getInt("user_hk_powerType", 0);
		return isSocketConnected;
	}

	@Override
	public void clearQueue() {
		// Pending keys are discarded, so a sort reply that arrives afterwards finds no key and is
		// dropped.
		queue.clear();
		queue = new ConcurrentLinkedQueue<String>();
	}

	/**
	 * 设置指数个股回调
	 *
	 * @param callback
	 */
	public void setCallback(MarketCallBackListener callback) {
		this.callback = callback;
	}

	/**
	 * 获得指数回调接口
	 */
	public MarketCallBackListener getCallback() {
		return callback;
	}
	public TeletextSocketCallBackListener getOnTeletextSocketListener() {
		return onTeletextSocketListener;
	}

	public AhMarketCallBackListener getaHCallback() {
		return aHCallback;
	}

	/**
	 * 设置AH股回调
	 *
	 * @param marketCallback
	 */
	public void setaHCallback(AhMarketCallBackListener marketCallback) {
		this.aHCallback = marketCallback;
	}

	public void send(byte[] data) {
		send(data, null);
	}

	/**
	 * Maps a protocol number to a pending request handle. sendCallBack replaces the whole map, and
	 * responseAHMarket reads entries and removes them.
	 */
	private  ConcurrentHashMap<Integer, RequestHandle> ObservableEmittermap = new ConcurrentHashMap<Integer, RequestHandle>();

	/****************************************** 港股 共用的非心跳协议 ******************************************/

	public void send(byte[] data, OnRDSSocketListener listener) {
		// A non-null listener replaces onRDSSocketListener only when the packet is actually sent;
		// a null listener keeps the previous one. When not connected the data is dropped silently.
		// The extra logging happens only for requests matched by isUSFiveDayMinuteRequest.
		boolean debugUsNightFiveDay = isUSFiveDayMinuteRequest(data);
		if (debugUsNightFiveDay) {
			LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] MarketSocketService.send enter bytes=" +
					(data == null ? -1 : data.length) +
					" connNull=" + (conn == null) +
					" connected=" + (conn != null && conn.isConnected()) +
					" tcp=" + (conn == null ? "null" : conn.getTCPID() + ":" + conn.getTcpPort()));
		}
		if (conn != null && conn.isConnected()) {
			if (listener != null) {
				this.onRDSSocketListener = listener;
			}
			conn.send(data);
		}
		if (debugUsNightFiveDay) {
			if (conn != null && conn.isConnected()) {
				LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] MarketSocketService.send dispatched bytes=" + (data == null ? -1 : data.length));
			} else {
				LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] MarketSocketService.send skipped socket not connected");
			}
		}
	}
	/****************************************** 港股 共用的非心跳协议 ******************************************/

	/*********************************港股回调*******************************/

	@Override
	public void connectFailed(String message) {
		// Clears these two loading flags so the next successful login can start those downloads
		// again. It then posts RDSSinleAddressSpeedEvent(true) and tells both listeners about the
		// failure.
		isFileLoading = false;
		isSearchFileLoading = false;
		EventBus.getDefault().post(new RDSSinleAddressSpeedEvent(true));
		if (onRDSSocketListener != null) {
			onRDSSocketListener.onFailure();
		}

		if(onTeletextSocketListener != null){
			onTeletextSocketListener.onFailure();
		}
	}

	@Override
	public void receiveFailed(String message) {
		isFileLoading = false;
		isSearchFileLoading = false;
	}

	@Override
	public void onDataClear() {

	}

	/**
	 * Resets the login and loading flags and closes the socket, but keeps conn non-null; connect
	 * replaces it on the next fresh login.
	 */
	public void close() {
		isFileLoading = false;
		isLogined = false;
		isHasLoginRDS = false;
		isSearchFileLoading = false;
		if (conn != null) {
			conn.closeAll();
		}
	}

	/**
	 * The JVM creates INSTANCE when this holder class is first initialized, and class
	 * initialization runs only once even under concurrent calls.
	 */
	public static class SingletonInstance {
		private static final MarketSocketService INSTANCE = new MarketSocketService();
		private SingletonInstance() {}
		public static  MarketSocketService getInstance7() {
			return INSTANCE;
		}
	}


	/**
	 * 判断是否是更多
	 * @param isAHStockMore
	 */
	public void setAHStockMore(boolean isAHStockMore) {
		this.isAHStockMore = isAHStockMore;
	}

	public boolean isAHStockMore() {
		return isAHStockMore;
	}

	/**
	 * 下载搜索所需的文件(港股缓存为空时重新下载)
	 * @param fileName 文件名
	 */
	public void downSearchFile(String fileName){
		try{
			// Reads the stored size and save time under keys suffixed with the file name. An empty
			// HK stock cache forces all three values to 0, so every search file is requested from
			// scratch. No age check applies here: each call sends a head request, and the status
			// in the server's reply decides whether body packets follow.
			int fileSize = JPreferences.getInstance(BaseApplication.baseContext).getInt("Rds_brokerFileSize" + fileName, 0);;//上次下载文件的大小
			int fileLastTime = JPreferences.getInstance(BaseApplication.baseContext).getInt("Rds_brokerFileSaveTime" + fileName, 0);//最近一次文件保存时间秒-1970年
			int currentqueryFiletime = JPreferences.getInstance(BaseApplication.baseContext).getInt("Current_brokerFileSaveTime" + fileName, 0);//上次查询时间

			Long hkStockListSize = getHkStockListSize();

			if(hkStockListSize == 0){
				fileLastTime = 0;
				fileSize = 0;
				currentqueryFiletime = 0;
			}else{
				currentqueryFiletime = JPreferences.getInstance(BaseApplication.baseContext).getInt("Current_brokerFileSaveTime" + fileName, 0);//上次查询时间
			}

			int time = Math.abs(currentqueryFiletime - (int)(System.currentTimeMillis() / 1000));
			LogUtils.tag("RDS_DownFile").d(fileName+ "  fileLasttime:"+fileLastTime+"   currentqueryFiletime:"+currentqueryFiletime+"  time:"+time);
			{
				String filename = fileName;
				int beginTime = fileLastTime;//最近一次文件保存时间秒-1970年

				queryFileRequest(filename, fileSize, beginTime);

			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * 下载经纪文件（超过6小时、本地无数据或需要更新时请求）
	 */
	public void downBrokerFile(){
		// Sends a request when the last query was over 6 hours (21600 s) ago, when no save time is
		// stored, when the local broker table is empty, or when the update flag (default true) is
		// set. The last two cases send begin time 0, which forces a full download. Example:
		// queried 7 hours ago, table filled, flag false: it sends the stored save time. The
		// difference is taken with Math.abs, so a clock moved backwards also counts as elapsed
		// time.
		try{
			int fileSize = JPreferences.getInstance(BaseApplication.baseContext).getInt("Rds_brokerFileSize", 0);;//上次下载文件的大小
			int fileLastTime = JPreferences.getInstance(BaseApplication.baseContext).getInt("Rds_brokerFileSaveTime", 0);//最近一次文件保存时间秒-1970年
			int currentqueryFiletime = JPreferences.getInstance(BaseApplication.baseContext).getInt("Current_brokerFileSaveTime", 0);//上次查询时间
			int time = Math.abs(currentqueryFiletime - (int)(System.currentTimeMillis() / 1000));

			List<MoneyBrokerList> moneyBrokerLists = StockBrokerageSeatDBService.getAllData_bySort_code();
			boolean moneyBrokerListData = moneyBrokerLists == null || moneyBrokerLists.isEmpty();

			boolean refreshData = JPreferences.getInstance(BaseApplication.baseContext).getBoolean("Rds_brokerFileupdate", true);
			if(time > 6*60*60 || fileLastTime == 0 || moneyBrokerListData || refreshData){
				String filename = broKerFileName;

				int beginTime = 0;//最近一次文件保存时间秒-1970年

				if(moneyBrokerListData || refreshData){
					beginTime = 0;
				}else{
					beginTime = fileLastTime;//最近一次文件保存时间秒-1970年
				}

				queryFileRequest(filename,fileSize,beginTime);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 下载街货占比  文件（6小时 更新一下）
	 */
	public void downNXZFile() {
		// Same pattern as downBrokerFile with a 6-hour limit. An empty or missing local JSON file
		// sends begin time 0, forcing a full download.
		try {
			int fileSize = JPreferences.getInstance(BaseApplication.baseContext).getInt("Rds_NxzFileSize_New", 0);//上次下载文件的大小
			int fileLastTime = JPreferences.getInstance(BaseApplication.baseContext).getInt("Rds_NXZFileSaveTime_New", 0);//最近一次文件保存时间秒-1970年
			int currentqueryFiletime = JPreferences.getInstance(BaseApplication.baseContext).getInt("Current_NxzFileSaveTime_New", 0);//上次查询时间
			int time = Math.abs(currentqueryFiletime - (int) (System.currentTimeMillis() / 1000));

			boolean fileJson = TextUtils.isEmpty(FileUtils.getJson(NXZFilePath));
			if (time > 6 * 60 * 60 || fileLastTime == 0 || fileJson) {
				String filename = NXZFileName;

				int beginTime = 0;//最近一次文件保存时间秒-1970年

				if (fileJson) {
					beginTime = 0;
				} else {
					beginTime = fileLastTime;//最近一次文件保存时间秒-1970年
				}

				queryFileRequest(filename, fileSize, beginTime);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the list through RDSRequestUtils.requestGetBrokerListInfo rather than the file
	 * protocol, sending the file time string returned by the previous call. It fires after 6
	 * hours, when no time is stored, or when the database returns a non-null empty list.
	 */
	public void downAnpanBrokerFile(){
		try{
			int fileSize = JPreferences.getInstance(BaseApplication.baseContext).getInt("Rds_AnPan_Broker_FileSize", 0);//上次下载文件的大小
			String fileLastTime = JPreferences.getInstance(BaseApplication.baseContext).getString("requset_Rds_AnpanBrokerFileSaveTime", "");//上次请求返回的文件时间
			int currentqueryFiletime = JPreferences.getInstance(BaseApplication.baseContext).getInt("Current_AnPan_Broker_FileSaveTime", 0);//上次查询时间
			final int currentSecond = (int)(System.currentTimeMillis() / 1000);
			int time = Math.abs(currentqueryFiletime - currentSecond);

			String fileJsonSting = FileUtils.getJson(anpan_Broker_Save_filePath);
			boolean fileJson = TextUtils.isEmpty(fileJsonSting);

			List<AnpanBrokerageEntity>	anpanBrokerageListBySortCode = StockBrokerageSeatDBService.getAnpanBrokerageListBySortCode();
			boolean dataFile = anpanBrokerageListBySortCode != null && anpanBrokerageListBySortCode.isEmpty();


			if(time > 6*60*60 || TextUtils.isEmpty(fileLastTime) || dataFile) {
				{
					RDSRequestUtils.getInstance().requestGetBrokerListInfo(fileLastTime,1, new BaseRDSCallBack<ResposeGetBrokerListInfoBean>() {

						@Override
						public void onFailure(String errorMsg) {
							super.onFailure(errorMsg);
						}

						@Override
						public void onSuccess(ResposeGetBrokerListInfoBean response) {
							// Ignores replies that are null, have flag 0 or carry no list. Columns
							// per row: code, English name, simplified name, traditional name.
							if (response == null || response.getStext().getData().getFlag() == 0 || response.getStext().getData().getList() == null) {
								return;
							}

							ArrayList<AnpanBrokerageEntity> anpanBrokerageListNew = new ArrayList<>();

							for (ArrayList<String> m : response.getStext().getData().getList()) {
								AnpanBrokerageEntity brokerageEntity = new AnpanBrokerageEntity();

								 String brokerCode = "";
								 String simple = "";
								 String traditonName = "";
								 String enNMame = "";

								for (int i = 0 ; i < m.size(); i++){
									switch (i){
										case 0://券商号码
											brokerCode = m.get(i);
											break;
										case 1://券商英文名
											enNMame = m.get(i);
											break;
										case 2://券商简体中文名
											simple = m.get(i);
											break;
										case 3://券商繁体中文名
											traditonName = m.get(i);
											break;
									}
								}

								// A code such as "100-102" expands into one entity per integer in
								// the inclusive range (100, 101, 102). A code that splits into any
								// number of parts other than two adds no row.
								if (brokerCode.contains("-")){
									String[] split = brokerCode.split("-");

									if (split.length == 2){
										for (int j = JNumber.getInteger(split[0]) ; j <= JNumber.getInteger(split[1]); j++){
											AnpanBrokerageEntity brokerageEntityForEachPerID = new AnpanBrokerageEntity();
											brokerageEntityForEachPerID.setCode(""+j);
											brokerageEntityForEachPerID.setSimpleName(simple);
											brokerageEntityForEachPerID.setTraditonName(traditonName);
											brokerageEntityForEachPerID.setEnName(enNMame);
											anpanBrokerageListNew.add(brokerageEntityForEachPerID);
										}
									}
								}else {
									brokerageEntity.setCode(brokerCode);
									brokerageEntity.setSimpleName(simple);
									brokerageEntity.setTraditonName(traditonName);
									brokerageEntity.setEnName(enNMame);
									anpanBrokerageListNew.add(brokerageEntity);
								}
							}
							StockBrokerageSeatDBService.insertAnpanBrokerList(anpanBrokerageListNew);

							// currentSecond was captured before the request, so the stored query
							// time is when the request started, not when it returned.
							JPreferences.getInstance(BaseApplication.baseContext).setInt("Current_AnPan_Broker_FileSaveTime",currentSecond);
							JPreferences.getInstance(BaseApplication.baseContext).setString("requset_Rds_AnpanBrokerFileSaveTime", response.getStext().getData().getFtime());

						}
					});
				}

			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 下载ETF的INI文件
	 */
	public void downETFFile(){
		// Same pattern with a 12-hour (43200 s) limit. An empty or missing local INI file sends
		// begin time 0, forcing a full download.
		try{
			int fileSize = JPreferences.getInstance(BaseApplication.baseContext).getInt("Rds_ETF_FileSize", 0);//上次下载文件的大小
			int fileLastTime = JPreferences.getInstance(BaseApplication.baseContext).getInt("Rds_ETF_FileSaveTime", 0);//最近一次文件保存时间秒-1970年
			int currentqueryFiletime = JPreferences.getInstance(BaseApplication.baseContext).getInt("Current_ETF_INI_FileSaveTime", 0);//上次查询时间
			int time = Math.abs(currentqueryFiletime - (int)(System.currentTimeMillis() / 1000));

			boolean fileJson = TextUtils.isEmpty(FileUtils.getJson(ETFiniFilePath));

			if(time > 12*60*60 || fileLastTime == 0 || fileJson) {
				String filename = ETF_INI_FILE;

				int beginTime = 0;//最近一次文件保存时间秒-1970年

				if(fileJson){
					beginTime = 0;
				}else{
					beginTime = fileLastTime;//最近一次文件保存时间秒-1970年
				}

				queryFileRequest(filename,fileSize,beginTime);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 发送文件请求包
	 *
	 * @param filename
	 * @param fileSize（0：表示没有该文件）
	 * @param beginTime
	 */
	public void queryFileRequest(String filename, int fileSize, int beginTime) {
		// Fills a 270-byte request: length at 0, protocol 10014 at 4, the 256-byte name at 6, the
		// size at 262 and the begin time at 266. It also resets the shared sequence tracking
		// before sending. Nothing is sent when not connected.
		if (conn != null) {
			if (conn.isConnected()) {
				byte[] reqpackage = new byte[270];// 包长度
				byte[] PacketLenByte = TeletextUtil.intToByteArray(270, 4);// 包长度

				byte[] protocolByte = TeletextUtil.intToByteArray(T_REQ_FileHead, 2);// 协议号

				byte[] fileNameByte = TeletextUtil.fillBytesByZero(filename.getBytes(), 256);// 文件名称

				byte[] fileSizeByte = TeletextUtil.intToByteArray(fileSize, 4);// 文件大小
				LogUtils.tag("RDS_DownFile").e(" 本地保存时间  === "+beginTime);
				byte[] lastModifyTimeByte = TeletextUtil.intToByteArray(beginTime, 4);// 最后更新时间（参考）

				TeletextUtil.arrayCopy(PacketLenByte, reqpackage, 0);
				TeletextUtil.arrayCopy(protocolByte, reqpackage, 4);
				TeletextUtil.arrayCopy(fileNameByte, reqpackage, 6);
				TeletextUtil.arrayCopy(fileSizeByte, reqpackage, 262);
				TeletextUtil.arrayCopy(lastModifyTimeByte, reqpackage, 266);

				nextSeqId = 0;
				isASC = true;
				conn.send(reqpackage);

			}
		}
	}

	/**
	 * 包头返回
	 *
	 * @param data
	 */
	private void responseFilePackageHead(byte[] data) {
		// The head layout follows the request: protocol, a 256-byte GBK name, size at 258, time at
		// 262 and status (1 byte) at 266; a nonzero status means the server has new content.
		// Search files record the query time under a key suffixed with the file name, and all
		// other files share the plain "Current_brokerFileSaveTime" key.
		synchronized (this) {
			isBroKerFileName = false;
			isNXZFileName  = false;
			isAnPanBrokerFileName = false;
			isETFINFFileName = false;
			int startPos = 0;
			int resType = TeletextUtil.byteArrayToInt(data, startPos,2);
			startPos = startPos + 2;
			String fileName = TeletextUtil.byteToString(data, startPos, 256,"GBK");//文件名称
			startPos = startPos + 256;
			int fileSize = TeletextUtil.byteArrayToInt(data, startPos, 4);//文件大小
			startPos = startPos + 4;
			int fileTime = TeletextUtil.byteArrayToInt(data, startPos, 4);// 文件时间
			startPos = startPos + 4;
			int fileStatus = TeletextUtil.byteArrayToInt(data, startPos, 1);// 文件状态


			LogUtils.tag("RDS_DownFile").d(fileName+ " 包 头返回最后修改时间  === " + fileStatus + "  " +fileTime);
			int currentqueryFiletime = (int)(System.currentTimeMillis()/1000);
			boolean isBrokerFile = false;
			if("bin\\hkstock.Zip".equals(fileName) || USBaseInfoName.equals(fileName) || SZBaseInfoName.equals(fileName) ||
					SHBaseInfoName.equals(fileName) || SBBaseInfoName.equals(fileName) || batscodeName.equals(fileName) ||
					SHCodeTable.equals(fileName) || SZCodeTable.equals(fileName)){

				isBrokerFile = true;
			}else{
				isBrokerFile = false;
			}

			if(isBrokerFile){
				JPreferences.getInstance(BaseApplication.baseContext).setInt("Current_brokerFileSaveTime" + fileName,currentqueryFiletime);	//将当前系统时间保存到本地
			}else{
				JPreferences.getInstance(BaseApplication.baseContext).setInt("Current_brokerFileSaveTime",currentqueryFiletime);//将当前系统时间保存到本地
			}

			if (broKerFileName.equals(fileName)) {
				isBroKerFileName = true;
				if(fileStatus != 0){//需要下载
					JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_brokerFileSize", 0);
					JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_brokerFileSaveTime", 0);
				}
				// For the broker file, the stored size and time are zeroed first, so an
				// interrupted download is requested from scratch next time. fileByte is sized from
				// the header, and the fileSize >= 0 check avoids a negative array size.
				if(fileStatus != 0 && fileSize >= 0){//需要下载
					LogUtils.tag("RDS_DownFile").e(fileName+"需要下载");
					isFileLoading = true;

					downLoadFileBeanList = new ArrayList<SocketFileBean>();
					fileByte = new byte[fileSize];
					fileTotalSize = 0;
				}else{
					isFileLoading = false;
					LogUtils.tag("RDS_DownFile").d(fileName+"不需要下载");
				}

			}else if(isBrokerFile){
				isBroKerFileName = true;
				Long hkStockListSize = getHkStockListSize();
				boolean needDown = false;
				// For search files, an empty HK cache forces a download whatever the status says.
				// The stored size and time are written here, before any body packet arrives.
				if (hkStockListSize == 0) {
					needDown = true;
				}else {
					needDown = fileStatus != 0;
				}

				if(needDown && fileSize >= 0){//需要下载

					JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_brokerFileSize" + fileName, fileSize);
					JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_brokerFileSaveTime" + fileName,fileTime);
					LogUtils.tag("RDS_DownFile").e(fileName+"需要下载");
					isSearchFileLoading = true;

					downLoadFileBeanList = new ArrayList<SocketFileBean>();
					fileByte = new byte[fileSize];
					fileTotalSize = 0;
				}else{
					isSearchFileLoading = false;
					LogUtils.tag("RDS_DownFile").d(fileName+"不需要下载");
				}

			}else if(NXZFileName.equals(fileName)){
				JPreferences.getInstance(BaseApplication.baseContext).setInt("Current_NxzFileSaveTime_New",currentqueryFiletime);
				if(fileStatus != 0){//需要下载
					JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_NxzFileSize_New", 0);
					JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_NXZFileSaveTime_New", 0);
					isNXZFileName = true;
					isNXZFileLoading = true;
					nxzList = new ArrayList<SocketFileBean>();
				}else{
					isNXZFileLoading = false;
					LogUtils.tag("RDS_DownFile").d(fileName+"不需要下载");
				}
			}else if(HKAnPanBrokerFileName.equals(fileName)){

				JPreferences.getInstance(BaseApplication.baseContext).setInt("Current_AnPan_Broker_FileSaveTime",currentqueryFiletime);
				if(fileStatus != 0){//需要下载
					JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_AnPan_Broker_FileSize", 0);
					JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_AnpanBrokerFileSaveTime", 0);
					isAnPanBrokerFileName = true;
					isAnPanBrokerFileLoading = true;
					anPanBrokerList = new ArrayList<SocketFileBean>();
				}else{
					isAnPanBrokerFileLoading = false;
					LogUtils.tag("RDS_DownFile").d(fileName+"不需要下载");
				}
			}else if (ETF_INI_FILE.equals(fileName)){

				JPreferences.getInstance(BaseApplication.baseContext).setInt("Current_ETF_INI_FileSaveTime",currentqueryFiletime);
				if(fileStatus != 0){//需要下载
					JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_ETF_FileSize", 0);
					JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_ETF_FileSaveTime", 0);
					isETFINFFileName = true;
					isETFFileLoading = true;
					etfList = new ArrayList<SocketFileBean>();
				}else{
					isETFFileLoading = false;
					LogUtils.tag("RDS_DownFile").d(fileName+"不需要下载");
				}

			}else{
				isBroKerFileName = false;
				isNXZFileName = false;
				isAnPanBrokerFileName = false;
				isETFINFFileName = false;
			}
		}
		LogUtils.tag("RDS_DownFile").d("文件判断是否需要下载 完成");
	}

	/**
	 * True when the range from offset to offset + length lies inside data. Writing the test as
	 * data.length - offset avoids int overflow. For example, with 100 bytes and offset 10, length
	 * 90 passes and 91 fails.
	 */
	private static boolean isPacketRangeValid(byte[] data, int offset, int length) {
		return length >= 0 && offset <= data.length && length <= data.length - offset;
	}

	private void responseFilePackageContent(final byte[] data) {
		synchronized (this) {
			// A body packet shorter than 10 bytes lacks its sequence and length header, so it is
			// ignored.
			if (data.length < 10) {
				return;
			}
			int startPos = 0;
			// Body layout: protocol (2), seqID (4) at 2, payload length (4) at 6, payload from 10.
			// Sequence 0, 1, 2 keeps isASC true; sequence 0, 2 clears it for good.
			if(isBroKerFileName){
				int resType = TeletextUtil.byteArrayToInt(data, startPos,2);
				startPos = startPos + 2;
				int seqID = TeletextUtil.byteArrayToInt(data, startPos,4);
				startPos = startPos + 4;
				int dataNum = TeletextUtil.byteArrayToInt(data, startPos, 4);
				startPos = startPos + 4;
				if (!isPacketRangeValid(data, startPos, dataNum)) {
					return;
				}

				byte[] perFileByte = new byte[dataNum];
				TeletextUtil.subArray(data, perFileByte, startPos);
				filebean = new SocketFileBean();
				filebean.setSeqID(seqID);
				filebean.setDataSize(dataNum);
				filebean.setFileData(perFileByte);
				downLoadFileBeanList.add(filebean);

				if(nextSeqId == seqID && isASC){
					nextSeqId = nextSeqId + 1;
					isASC = true;
				}else{
					isASC = false;
				}
				fileTotalSize = fileTotalSize + dataNum;

			}else if(isNXZFileName){
				int dataNum = TeletextUtil.byteArrayToInt(data,6 ,4);
				int seqID = TeletextUtil.byteArrayToInt(data, 2, 4);
				int packetPos = 10;
				if (!isPacketRangeValid(data, packetPos, dataNum)) {
					return;
				}
				byte[] perFileByte = new byte[dataNum];
				TeletextUtil.subArray(data, perFileByte, packetPos);
				filebean = new SocketFileBean();
				filebean.setSeqID(seqID);
				filebean.setDataSize(dataNum);
				filebean.setFileData(perFileByte);
				nxzList.add(filebean);
			}else if(isAnPanBrokerFileName){
				int dataNum = TeletextUtil.byteArrayToInt(data,6 ,4);
				int seqID = TeletextUtil.byteArrayToInt(data, 2, 4);
				int packetPos = 10;
				if (!isPacketRangeValid(data, packetPos, dataNum)) {
					return;
				}
				byte[] perFileByte = new byte[dataNum];
				TeletextUtil.subArray(data, perFileByte, packetPos);
				filebean = new SocketFileBean();
				filebean.setSeqID(seqID);
				filebean.setDataSize(dataNum);
				filebean.setFileData(perFileByte);
				anPanBrokerList.add(filebean);
			}else if (isETFINFFileName){
				int dataNum = TeletextUtil.byteArrayToInt(data,6 ,4);
				int seqID = TeletextUtil.byteArrayToInt(data, 2, 4);
				int packetPos = 10;
				if (!isPacketRangeValid(data, packetPos, dataNum)) {
					return;
				}
				byte[] perFileByte = new byte[dataNum];
				TeletextUtil.subArray(data, perFileByte, packetPos);
				filebean = new SocketFileBean();
				filebean.setSeqID(seqID);
				filebean.setDataSize(dataNum);
				filebean.setFileData(perFileByte);
				etfList.add(filebean);
			}
		}
	}

	/**
	 * 反馈文件包（文件包尾）
	 *
	 * @param data
	 */
	private void responseFilePackageEnd(final byte[] data) {
		// The end packet uses the head layout, and status 0 means the file is complete. For the
		// broker and search files, SocketFileUtils receives the buffer, the packet list, the file
		// time and the in-order flag. Appending "000" to the time turns seconds into milliseconds
		// for the log line.
		synchronized (this) {
			int startPos = 0;
			int resType = TeletextUtil.byteArrayToInt(data, startPos, 2);
			startPos = startPos + 2;
			String fileName = TeletextUtil.byteToString(data, startPos, 256,"GBK");//文件名称
			startPos = startPos + 256;
			int fileSize = TeletextUtil.byteArrayToInt(data, startPos,
					4);//文件大小
			startPos = startPos + 4;
			int fileTime = TeletextUtil.byteArrayToInt(data, startPos, 4);// 文件时间
			startPos = startPos + 4;
			int fileStatus = TeletextUtil.byteArrayToInt(data, startPos, 1);
			if (isBroKerFileName) {//港股文件下载 文件
				int fileTimeNew = fileTime;// 文件时间
				if(fileStatus == 0){
					SocketFileUtils socketFileUtils = new SocketFileUtils(BaseApplication.baseContext,fileName,fileByte,downLoadFileBeanList,fileTimeNew);
					String timeString = JDate.timeMillisFormatDate(Long.valueOf(fileTimeNew + "000"));
					LogUtils.tag("RDS_DownFile").e(fileName+"读取完毕 准备进行赛选 + " + "文件最后修改时间 "+ timeString);
					socketFileUtils.getFullByte(isASC);
					LogUtils.tag("RDS_DownFile").e(fileName+"下载完毕");
					isFileLoading = false;
				}
			}else if(isNXZFileName){
				if(fileStatus == 0){
					// The other three files are rebuilt from their packet lists through
					// handlerFlieListSortAndFilter and written under FilePath. The saved size and
					// time are stored only when the length matches the advertised size, so a short
					// file stays at time 0 and is requested again.
					byte[] bytes = MarketSocketUtilKt.INSTANCE.handlerFlieListSortAndFilter(nxzList);
					FileUtils.getFile(bytes, FilePath, "StreetGoodsDistribution.json");
					FileUtils.byteToStringUTF8(bytes);
					if (bytes.length == fileSize) {
						JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_NxzFileSize_New", fileSize);
						JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_NXZFileSaveTime_New", fileTime);
						EventBus.getDefault().post(new NXZFileDownSuccessEvent());
					}
				}
			}else if(isAnPanBrokerFileName){
				if(fileStatus == 0){
					byte[] bytes = MarketSocketUtilKt.INSTANCE.handlerFlieListSortAndFilter(anPanBrokerList);
					FileUtils.getFile(bytes, FilePath, "anpanbroker.csv");
					// The CSV is read back from disk and inserted into the database whether or not
					// its length matched.
					ArrayList anpanBrokerList = (ArrayList) FileUtils.readCSV(anpan_Broker_Save_filePath);
					StockBrokerageSeatDBService.insertAnpanBrokerList(anpanBrokerList);
					if (bytes.length == fileSize) {
						JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_AnPan_Broker_FileSize", fileSize);
						JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_AnpanBrokerFileSaveTime", fileTime);
					}
				}
			}else if(isETFINFFileName && fileStatus == 0){
				byte[] bytes = MarketSocketUtilKt.INSTANCE.handlerFlieListSortAndFilter(etfList);
				FileUtils.getFile(bytes, FilePath, "block.ini");
				if (bytes.length == fileSize) {
					JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_ETF_FileSize", fileSize);
					JPreferences.getInstance(BaseApplication.baseContext).setInt("Rds_ETF_FileSaveTime", fileTime);
					EventBus.getDefault().post(new ETFFileDownSuccessEvent());
				}
			}
			LogUtils.tag("RDS_DownFile").d("文件下载完成");
		}
	}

	/**
	 * Replaces the whole handle map with the caller's, so handles in the previous map are no
	 * longer consulted. The data is sent only when connected.
	 */
	public void sendCallBack(byte[] data,ConcurrentHashMap<Integer, RequestHandle> ObservableEmittermap) {
		this.ObservableEmittermap = ObservableEmittermap;
		if (conn != null && conn.isConnected()) {
			conn.send(data);
		}
	}

	public void setLogined(boolean isLogined) {
		this.isLogined = isLogined;
	}

	/**
	 * Runs on an IO thread and skips any download whose loading flag shows it is already running.
	 * The search files then start yet another thread of their own.
	 */
	private void onLoginSuccessDownFile(){
		RxJavaUtils.doOnIOThread(new IOTask() {
			@Override
			public void doOnIOThread() {

				if(!isFileLoading){
					downBrokerFile();//启动指定文件下载
				}

				if(!isSearchFileLoading){
					triggerSearchFileDownload(MarketSocketService.this);
				}
				//nxz
				if(!isNXZFileLoading){
					downNXZFile();//启动指定文件下载
				}

				if(!isAnPanBrokerFileLoading){
					downAnpanBrokerFile();
				}

				if (!isETFFileLoading){
					downETFFile();
				}

			}
		});
	}


}
