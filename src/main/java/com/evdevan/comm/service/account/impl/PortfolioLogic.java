/*
 * Keeps one shared copy of the user's watchlist state, runs the broker login and binding flows,
 * and handles stock search, quote, broker-list and merge-list queries. The login, binding, search
 * and merge-list calls use RxJavaUtils.doIOTaskUICallBack: the blocking request runs on an IO
 * thread through IJYB_Account_Impl or another service singleton, and the UI-thread half checks
 * m_result and writes JYB_User preferences before it fires the success, failure or need-bind
 * callback. The quote and broker-list queries use OkGo callbacks directly. The lists myStock,
 * myOptionListList and beans are shared by every caller of the singleton. They are rebuilt by the
 * modify-result handlers, the quote parser and the local database load. When the user is logged
 * out or in an alone login, the getModify helpers settle changes locally; otherwise they return
 * null so the caller sends the change to the server.
 */
package com.evdevan.comm.service.account.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.db.service.MyStockListDBService;
import com.evdevan.comm.event.BindAVersionBrokerEvent;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.listener.IOTaskCallBack;
import com.evdevan.comm.listener.UITaskCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.account.RequestBrokerAdminLogin;
import com.evdevan.comm.service.account.RequestBrokerCMSLogin;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.account.RequestMyStocks;
import com.evdevan.comm.service.account.ResponseModifyMyStocks;
import com.evdevan.comm.service.account.ResponseMyStocks;
import com.evdevan.comm.service.account.StockBlock;
import com.evdevan.comm.service.account.StockInBlock;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.NeedBindCallBack;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.configService.RequestBrokeragesList;
import com.evdevan.comm.service.configService.RequestMergeList;
import com.evdevan.comm.service.configService.ResponseBrokeragesList;
import com.evdevan.comm.service.configService.ResponseMergeList;
import com.evdevan.comm.service.configService.bean.BeanMergeList;
import com.evdevan.comm.service.configService.impl.IConfigServer_Impl;
import com.evdevan.comm.service.configService.impl.IConfigServer_Parser;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.impl.IReportServiceImpl;
import com.evdevan.comm.service.reportService.request.RequestSearchStocks;
import com.evdevan.comm.service.reportService.request.RequestStocksInfo;
import com.evdevan.comm.service.reportService.response.ResponseSearchStocks;
import com.evdevan.comm.service.reportService.response.ResponseStocksInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.request.RequestUpdateBindedBrokerList;
import com.evdevan.comm.service.response.ResponseLogin;
import com.evdevan.comm.service.response.ResponseNewEIPOBrokerListBean;
import com.evdevan.comm.service.watchlist.WatchListBaseUtils;
import com.evdevan.comm.service.watchlist.WatchListDataApiRepository;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

/**
 * Only one instance is ever built, by initInstance, so every field below is state that all screens
 * share.
 */
public class PortfolioLogic {

	/**
	 * Used as the log tag for the broker-list parse and network errors.
	 */
	public static final String TAG = "PortfolioLogic";

	/**
	 * Null until the first getInstance call. It is never reset, so later calls keep returning the
	 * same object.
	 */
	private static PortfolioLogic sLogic = null;

	/**
	 * Set once in initInstance from the application context. The login flows write session keys
	 * such as alone_uid and loginAloneState through this object, and
	 * getResponseModifyMyStocksWithStickTop reads loginstate from it.
	 */
	private JYB_User mUserContext;
	/**
	 * Account-service singleton that does the blocking bind and login requests inside
	 * doOnIOThread.
	 */
	public IJYB_Account_Impl Aimpl;
	/**
	 * Holds the subscription from brokerAdminLogin and brokerIndependentAccountLogin only. The CMS
	 * and phone logins do not store theirs, so txzLoginClear cannot cancel those two.
	 */
	private Disposable loginDisposable;
	/**
	 * Overwritten by every searchStocksGet call, so it only ever refers to the latest search.
	 */
	private Disposable searchDisposable;

	/**
	 * These static lists and the map further down belong to the class, not the instance, so they
	 * are shared process-wide whether or not getInstance was called.
	 */
	public static ArrayList<String> supportEIPO = new ArrayList<>();
	public static ArrayList<BeanMergeList> mSupportIPOBean = new ArrayList<>();
	public static ArrayList<ResponseNewEIPOBrokerListBean.DataDTO>
		NewEIPOSupportList = new ArrayList<>();

	/* 可以进行A股交易的券商列表 */
	public static ArrayList<String> supportTradeA = new ArrayList<>();
	public String marketOpenStatusTime = "";

	/* 自选股代码列表 */
	public CopyOnWriteArrayList<String> myStock =
			new CopyOnWriteArrayList<String>();
	public CopyOnWriteArrayList<String> myStockStickTop
			= new CopyOnWriteArrayList<>();
	public CopyOnWriteArrayList<String> myStockPosition
			= new CopyOnWriteArrayList<>();
	/**
	 * Blocks of US option entries. setAddStockOperateCallBack appends one single-item block for
	 * each new option code, and isOverMyStockMaxSize subtracts this list's size from myStock's
	 * size.
	 */
	public CopyOnWriteArrayList<StockBlock> myOptionListList =
			new CopyOnWriteArrayList<>();

	/**
	 * Quote rows for the watchlist. parseMyStockInfoResult swaps in a new list, while
	 * saveMyStockListLocal clears and refills whichever list object is current at that moment.
	 */
	public ArrayList<StockInList> beans = new ArrayList<>();
	public ArrayList<StockInList> casuallyBeans = new ArrayList<>();
	/**
	 * Replaced by the market states from the last quote response that parsed successfully.
	 */
	public MarketStates states = new MarketStates();
	public int upOrDownFlag = 0;
	/* A股交易券商跳转链接 */
	public static HashMap<String,String> tradeAJumpURL = new HashMap<>();
	int count = 0;

	/**
	 * The context argument is ignored. Both overloads return the same lazily built singleton.
	 */
	public static PortfolioLogic getInstance(Context context) {
		return initInstance();
	}

	public static PortfolioLogic getInstance() {
		return initInstance();
	}

	/**
	 * The first call creates the instance and wires it to JYB_User and IJYB_Account_Impl, both
	 * taken from BaseApplication.baseContext. Any field that relies on mUserContext or Aimpl is
	 * usable only after this has run.
	 */
	private static PortfolioLogic initInstance() {
		if (sLogic == null) {
			sLogic = new PortfolioLogic();
			sLogic.mUserContext = JYB_User.getInstance(BaseApplication.baseContext);
			sLogic.Aimpl = IJYB_Account_Impl.getInstance();
		}
		return sLogic;
	}

	/* 券商账号绑定 */
	public void brokerAccountBinding(RequestSmart req,
									 String org, String quotatioId, String tradeId,
									 final String operateType, final SuccessCallBack successCallBack,
									 final FailedCallBack failedCallBack) {
		// The bind request runs on the IO thread. Its ResponseLogin is read on the UI thread, so
		// the response must be non-null or reading m_result throws.
		RxJavaUtils.doIOTaskUICallBack(new
				                               IOTaskCallBack<ResponseLogin>() {
					                               @Override
					                               public ResponseLogin doOnIOThread() {
						                               return Aimpl.brokerBindingAccount(req, org, quotatioId, tradeId, operateType);
					                               }
				                               }, new
				                               UITaskCallBack<ResponseLogin>() {
					                               @Override
					                               public void doOnUIThread(ResponseLogin t) {
						                               // Result 1 stores quotatioId under
						                               // key_binding_account_uid, saves the binding login
						                               // info, and reports success. Result -1 also reports
						                               // success but saves nothing. Any other result goes
						                               // to failedCallBack.
						                               if (t.m_result == 1) {
							                               JYB_User.getInstance(BaseApplication.baseContext).setString("key_binding_account_uid",
									                               quotatioId);
							                               mUserContext.saveBrokerBindingLoginInfo(t);
							                               successCallBack.success(t);
						                               } else if (t.m_result == -1) {
							                               successCallBack.success(t);
						                               } else {
							                               failedCallBack.failed(t);
						                               }
					                               }
				                               });
	}

	/* 券商用户静默登陆 */
	public void brokerAdminLogin(final RequestBrokerAdminLogin req,
								 final String aloneUid,
								 final String currBingDingAccountUid,
								 final SuccessCallBack successCallBack,
								 final FailedCallBack failedCallBack,
								 final NeedBindCallBack needBindCallBack) {
		// The subscription is kept so that txzLoginClear can dispose it before the UI callback
		// runs.
		loginDisposable = RxJavaUtils.doIOTaskUICallBack(new
				                                                 IOTaskCallBack<ResponseLogin>() {
					                                                 @Override
					                                                 public ResponseLogin doOnIOThread() {
						                                                 return Aimpl.brokerAdminLogin(req);
					                                                 }
				                                                 }, new
				                                                 UITaskCallBack<ResponseLogin>() {
					                                                 @Override
					                                                 public void doOnUIThread(ResponseLogin t) {
						                                                 // In trade-book builds, only result 1 versus
						                                                 // anything else matters, and no preferences are
						                                                 // written.
						                                                 if (BaseApplication.isTradeBook()) {
							                                                 if (t.m_result == 1) {
								                                                 successCallBack.success(t);
							                                                 } else {
								                                                 failedCallBack.failed(t);
							                                                 }

						                                                 } else {
							                                                 // Outside trade-book builds, a successful login
							                                                 // first records the user id as the quote uid and
							                                                 // clears the alone-login flag. The stored user data
							                                                 // is cleared before saveLoginInfo, so the clear
							                                                 // cannot remove the info saved next.
							                                                 if (t.m_result == 1) {
								                                                 JYB_User.user_Name =
										                                                 t.m_userId;
								                                                 mUserContext.setString("trade_quotaion_uid", t.m_userId);
								                                                 mUserContext.setBoolean("loginAloneState", false);
								                                                 mUserContext.clear(false, false);
								                                                 mUserContext.saveLoginInfo(t);
								                                                   /*将"内部码"保存到sp里*/
								                                                 if (!TextUtils.isEmpty(aloneUid)) {
									                                                 JYB_User.getInstance(BaseApplication.baseContext)
											                                                 .setString("key_UserName", aloneUid);

                                                                                   /*区分券商用户切换账号*/
									                                                 if (currBingDingAccountUid
											                                                 .equals(t.m_userId)) {
                                                                                    /*当前账号和绑定账号一致，可以静默登录*/
										                                                 successCallBack.success(t);
									                                                 } else {
                                                                                    /*静默登陆账号内部码和绑定在的账号不一致，需要用户确认后方可登陆*/
										                                                 needBindCallBack.needBind(t,
												                                                 t.m_userId, aloneUid);
									                                                 }
								                                                 } else {
                                                                                    /*单独券商静默登陆*/
									                                                 successCallBack.success(t);
								                                                 }
							                                                 } else {
								                                                 // A failed admin login writes no preferences.
								                                                 failedCallBack.failed(t);
							                                                 }
						                                                 }
					                                                 }
				                                                 });
	}

	/* 券商用户CMS用户登陆 */
	public void brokerCMSLogin(final RequestBrokerCMSLogin req,
							   final String aloneUid,
							   final String currBingDingAccountUid,
							   final boolean currAloneAccountIsExist,
							   final SuccessCallBack successCallBack, final FailedCallBack
									   failedCallBack,
							   final NeedBindCallBack needBindCallBack) {

		// This call's disposable is not stored, so txzLoginClear cannot cancel it.
		RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack<ResponseLogin>() {
			                               @Override
			                               public ResponseLogin doOnIOThread() {
				                               return Aimpl.brokerCMSLogin(req);
			                               }
		                               }, new
				                               UITaskCallBack<ResponseLogin>() {
					                               @Override
					                               public void doOnUIThread(ResponseLogin t) {
						                               if (BaseApplication.isTradeBook()) {
							                               // The trade-book branch calls clear(false, true) and
							                               // then saves the login info. The other branch below
							                               // uses clear(false, false).
							                               if (t.m_result == 1) {
								                               mUserContext
										                               .clear(false, true);
								                               mUserContext
										                               .saveLoginInfo(t);
								                               successCallBack.success(t);
							                               } else {
								                               failedCallBack
										                               .failed(t);
							                               }

						                               } else {
							                               if (t.m_result == 1) {
								                               JYB_User.user_Name =
										                               t.m_userId;
								                               mUserContext
										                               .setString("trade_quotaion_uid", t.m_userId);
								                               mUserContext
										                               .setBoolean("loginAloneState", false);
								                               mUserContext
										                               .clear(false, false);
								                               mUserContext
										                               .saveLoginInfo(t);

								                               // Unlike brokerAdminLogin, key_UserName is saved
								                               // only when currAloneAccountIsExist is true, and
								                               // that case reports success without comparing the
								                               // bound uid. Only when the alone account does not
								                               // exist does the bound-uid check choose between
								                               // success and needBind.
								                               if (!TextUtils
										                               .isEmpty
												                               (aloneUid)) {
									                               if (currAloneAccountIsExist) {
                                                                    /*将"内部码"保存到sp里*/
										                               JYB_User.getInstance
												                               (BaseApplication.baseContext).setString("key_UserName", aloneUid);
										                               successCallBack.success(t);
									                               } else if (currBingDingAccountUid.equals(t.m_userId)) {
                                                                    /*当前账号和绑定账号一致，可以静默登录*/
										                               successCallBack.success(t);
									                               } else {
                                                                    /*静默登陆账号内部码和绑定在的账号不一致，
                                                                    需要用户确认后方可登陆*/
										                               needBindCallBack.needBind(t,
												                               t.m_userId, aloneUid);
									                               }
								                               } else {
                                                                /*单独券商静默登陆*/
									                               successCallBack.success(t);
								                               }
							                               } else {
								                               failedCallBack.failed(t);
							                               }
						                               }
					                               }
				                               });
	}


	/* 券商单独用户登陆 */
	public void brokerIndependentAccountLogin(final String userName, final String pwd,
											  final String tradeUid,
											  final String currBingDingAccountUid,
											  final SuccessCallBack successCallBack, final
											  FailedCallBack failedCallBack,
											  final NeedBindCallBack needBindCallBack) {
		// The check on the IO side rejects an empty user name or password before any network call.
		// It returns m_result -9527 with a localized prompt, which the UI half then passes to
		// failedCallBack because it is not 1. userName and pwd must be non-null, since equals is
		// called on them.
		loginDisposable = RxJavaUtils.doIOTaskUICallBack(new
				                                                 IOTaskCallBack<ResponseLogin>() {
					                                                 @Override
					                                                 public ResponseLogin doOnIOThread() {
						                                                 ResponseLogin bean = new ResponseLogin();
						                                                 if (userName
								                                                 .equals(""))
						                                                 {
							                                                 bean
									                                                 .m_result = -9527;
							                                                 bean
									                                                 .m_msg =
									                                                 BaseApplication.context_language
											                                                 .getResources
													                                                 ().getString
													                                                 (R.string.qing_shu_ru_zhang_hao);
							                                                 return bean;
						                                                 } else if (pwd.equals("")) {

							                                                 bean.m_result = -9527;
							                                                 bean
									                                                 .m_msg =
									                                                 BaseApplication
											                                                 .context_language
											                                                 .getResources
													                                                 ().getString
													                                                 (R
															                                                  .string.qing_shu_ru_mi_ma);
							                                                 return bean;
						                                                 }

						                                                 return Aimpl
								                                                 .brokerAloneAccountLogin(AccountUtils.getRequestSmart
										                                                 (BaseApplication.baseContext), userName,
										                                                 pwd);
					                                                 }
				                                                 }, new
				                                                 UITaskCallBack<ResponseLogin>() {
					                                                 @Override
					                                                 public void doOnUIThread(ResponseLogin t) {
						                                                 // On success, the alone account's uid and the typed
						                                                 // user name are stored before the branch on
						                                                 // tradeUid.
						                                                 if (t.m_result == 1) {
							                                                 JYB_User.user_Name =
									                                                 t.m_userId;
							                                                 mUserContext
									                                                 .setString("alone_uid", t.m_userId);
							                                                 mUserContext
									                                                 .setString("alone_account",
											                                                 userName);

							                                                 // A non-empty tradeUid means a trade account is
							                                                 // already bound. The alone-login flag stays false,
							                                                 // and a uid mismatch calls needBind(t, tradeUid,
							                                                 // t.m_userId). That argument order differs from the
							                                                 // admin and CMS flows, which pass (t, t.m_userId,
							                                                 // aloneUid).
							                                                 if (!TextUtils
									                                                 .isEmpty
											                                                  (tradeUid))
							                                                 {
								                                                 mUserContext
										                                                 .setBoolean("loginAloneState", false);

                                               /*
                                               单独券商登陆,区分券商用户切换账号
                                                */
								                                                 if (currBingDingAccountUid
										                                                 .equals(t.m_userId)) {
                                                    /*
                                                    当前账号和绑定账号一致，可以静默登录
                                                     */
									                                                 successCallBack
											                                                  .success(t);
								                                                 } else {
                                                    /*
                                                    静默登陆账号内部码和绑定在的账号不一致，
                                                    需要用户确认后方可登陆
                                                     */
									                                                 needBindCallBack
											                                                  .needBind(t, tradeUid, t .m_userId);
								                                                 }
							                                                 } else {
								                                                 // With no trade account, the session becomes a pure
								                                                 // alone login. The flag is set, old user data is
								                                                 // cleared, the watchlist is reloaded from the local
								                                                 // database, and only then is the login info saved
								                                                 // and success reported.
								                                                 mUserContext
										                                                 .setBoolean("loginAloneState", true);

								                                                 mUserContext
										                                                 .clear(false, false);

								                                                 addAloneLoginStock();
								                                                 mUserContext
										                                                 .saveLoginInfo
										                                                  (t);

								                                                 successCallBack
										                                                  .success
												                                                   (t);
							                                                 }
						                                                 } else {

							                                                 failedCallBack
									                                                 .failed(t);
						                                                 }
					                                                 }
				                                                 });
	}


	/* 在线券商单独用户登陆*/
	public void brokerIndependentPhoneLogin(final RequestLogin req,
											final String tradeUid,
											final String currBingDingAccountUid,
											final SuccessCallBack
													successCallBack, final
											FailedCallBack failedCallBack,
											final NeedBindCallBack needBindCallBack) {
		// Same flow as brokerIndependentAccountLogin, but the credentials come from req.
		// m_userName and m_passowrd must be non-null for the empty checks.
		RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack<ResponseLogin>() {
			                               @Override
			                               public ResponseLogin doOnIOThread() {
				                               ResponseLogin bean = new ResponseLogin();
				                               if (req.m_userName.equals("")) {
					                               bean.m_result = -9527;
					                               bean.m_msg = BaseApplication.context_language.getResources()
							                               .getString(R.string
									                                          .qing_shu_ru_zhang_hao);
					                               return bean;
				                               } else if (req.m_passowrd.equals("")) {

					                               bean.m_result = -9527;
					                               bean.m_msg = BaseApplication.context_language.getResources()
							                               .getString(R.string
									                                          .qing_shu_ru_mi_ma);

					                               return bean;
				                               }

				                               return Aimpl.brokerAlonePhoneLogin(req);
			                               }
		                               }, new
				                               UITaskCallBack<ResponseLogin>() {
					                               @Override
					                               public void doOnUIThread(ResponseLogin t) {
						                               // This flow also stores the session from the
						                               // response and writes an empty alone_account,
						                               // because a phone login has no typed account name.
						                               if (t.m_result == 1) {
							                               JYB_User.user_Name =
									                               t.m_userId;
							                               mUserContext
									                               .setString("alone_uid", t.m_userId);
							                               mUserContext
									                               .setString("alone_account", "");
							                               mUserContext
									                               .setString("alone_session", t.m_session);

							                               if (!TextUtils.isEmpty(tradeUid)) {
								                               mUserContext
										                               .setBoolean("loginAloneState",
										                               false);

                                               /*
                                               单独券商登陆,区分券商用户切换账号
                                                */
								                               if (currBingDingAccountUid.equals(t.m_userId)) {
                                     /* 当前账号和绑定账号一致，可以静默登录 */
									                               successCallBack.success(t);
								                               } else {
                                     /*
                                     静默登陆账号内部码和绑定在的账号不一致，
                                     需要用户确认后方可登陆
                                      */
									                               needBindCallBack
				                               .needBind(t, tradeUid, t .m_userId);
								                               }
							                               } else {

								                               mUserContext
										                               .setBoolean("loginAloneState",
										                               true);

								                               mUserContext
										                               .clear(false, false);

								                               // The local database watchlist is loaded after clear
								                               // and before saveLoginInfo, so myStock and beans
								                               // hold the stored codes when success fires.
								                               addAloneLoginStock();
								                               mUserContext
										                               .saveLoginInfo(t);

								                               successCallBack.success(t);
							                               }
						                               } else {

							                               failedCallBack
									                               .failed(t);
						                               }
					                               }
				                               });
	}

	/**
	 * Gives an alone-login session its watchlist by reloading myStock and beans from the local
	 * database.
	 */
	public void addAloneLoginStock() {
		saveMyStockListLocal();
	}

	/*更新绑定的券商账号*/
	public void UpdateBindedBrokerList(RequestSmart req, String secid, int testenv, String
			brokertag, int brokertradeid,
									   final AbsCallback<BaseResponseBean> cb) {
		// Session parameters from req go into the query string. The broker fields are sent as a
		// JSON body, and cb receives the OkGo result without any switch to the UI thread from this
		// method.
		String url = new UrlBuilder().setHost(ServerManager.getInstance().getJYBServer())
				.setPath("/jybapp/userservice/UpdateBindBrokerList").append(req).build();

		final RequestUpdateBindedBrokerList requestUpdateBindedBrokerList = new
				RequestUpdateBindedBrokerList(secid, testenv, brokertag, brokertradeid);
		String datas = new Gson().toJson(requestUpdateBindedBrokerList);
		OkGo.<BaseResponseBean>post(url).upJson(datas).execute(cb);
	}

	/**
	 * 查询我的自选股列表
	 */
	public void queryMyStocksGet(RequestMyStocks req,
								 SuccessCallBack successCallBack, FailedCallBack failedCallBack) {

		// The watchlist is served locally when nobody is logged in or when the session is an alone
		// login. All other logged-in sessions fetch it from the server repository.
		boolean isLogin = AccountUtils.isLogin(BaseApplication.baseContext);
		boolean isLoginState = AccountUtils.isAloneLogin(BaseApplication.baseContext);

		if (!isLogin || isLoginState) {
			ResponseMyStocks response = new
					ResponseMyStocks();
			response.m_result = 1;
			// A copy is returned, so later changes to myStock do not change the list the caller
			// received. The local path calls successCallBack synchronously on the calling thread.
			response.myStockList = new ArrayList<>(myStock);
			successCallBack.success(response);
		} else {
			WatchListDataApiRepository.INSTANCE.getMyStockListData(req, successCallBack, failedCallBack);
		}
	}

	/**
	 * Start time of the latest search. It is volatile because each search writes it on its own IO
	 * thread and the others read it after sleeping.
	 */
	private volatile long searchTime = 0L;
	/**
	 * Empty array used only as the monitor that guards writes to searchTime.
	 */
	private final byte[] lock = new byte[0];

	/**
	 * 搜索股票详情
	 */
	public void searchStocksGet(final RequestSearchStocks req,
								final ReqCallBack<ResponseSearchStocks> callback) {

		// Debounce: each call stamps searchTime, sleeps 500 ms, and gives up with -666 if a newer
		// call stamped within that window. Example: calls at t=0 and t=300 ms; the first wakes at
		// 500 and sees a gap of 200 (under 500), so it is dropped; the second wakes at 800 and
		// sees a gap of 500, so it queries the server. Every result other than 1, including -666,
		// goes to callback.fail.
		searchDisposable = RxJavaUtils
				.doIOTaskUICallBack(new IOTaskCallBack<ResponseSearchStocks>() {
					                    @Override
					                    public ResponseSearchStocks doOnIOThread() {
						                    // The encoded key is written back into req, so the
						                    // same request object carries the encoded form from
						                    // then on. An empty key stays empty and returns -666
						                    // before any wait.
						                    req.m_key = Uri.encode(req.m_key, "UTF-8");
						                    if (req.m_key.equals("")) {
							                    ResponseSearchStocks bean = new ResponseSearchStocks();
							                    bean.m_result = -666;
							                    bean.m_msg = "";
							                    return bean;
						                    }
						                    synchronized (lock) {
							                    searchTime = System.currentTimeMillis();
						                    }
						                    try {
							                    Thread.sleep(500);

							                    long currentTime = System.currentTimeMillis();
							                    if ((currentTime - searchTime) < 500) {
								                    ResponseSearchStocks bean = new
										                    ResponseSearchStocks();
								                    bean.m_result = -666;
								                    bean.m_msg = "";
								                    return bean;
							                    }

						                    } catch (InterruptedException e) {
							                    e.printStackTrace();
							                    Thread.currentThread().interrupt();
							                    ResponseSearchStocks bean = new
									                    ResponseSearchStocks();
							                    bean.m_result = -666;
							                    bean.m_msg = "";
							                    return bean;
						                    }
						                    // An interrupted sleep keeps the interrupt flag and
						                    // returns -666 without calling the server.
						                    return IReportServiceImpl.getInstance().searchStocks(req);
					                    }
				                    }, new
						                    UITaskCallBack<ResponseSearchStocks>() {
							                    @Override
							                    public void doOnUIThread(ResponseSearchStocks t) {
								                    if (t.m_result == 1) {
									                    callback.success(t);
								                    } else {
									                    callback.fail(t);
								                    }
							                    }
						                    }
				);
	}

	/**
	 * Disposes only the latest search subscription. Earlier searches whose disposables were
	 * overwritten in searchDisposable are out of its reach.
	 */
	public void searchStocksGetClear() {
		if (searchDisposable != null && !searchDisposable.isDisposed()) {
			searchDisposable.dispose();
		}
	}

	/**
	 * 查询股票行情信息
	 */
	public void queryStocksInfoPost(final RequestStocksInfo req,
									final SuccessCallBack successCallBack,
									final FailedCallBack failedCallBack) {
		// The request's parameters go both into the price-server URL and, through toParams, into
		// the POST body.
		String url = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer())
				.setPath("/jybapp/price/stockpicks").append(req).build();
		String params = req.toParams();
		OkGo.<String>post(url).upString(params).execute(new StringCallback() {
			                                                @Override
			                                                public void onSuccess(String s,
			                                                                      Call call,
			                                                                      Response response) {
				                                                try {
					                                                // A JSONException from parsing becomes m_result -1
					                                                // with a fixed message, so a malformed body always
					                                                // ends in failedCallBack.
					                                                parseMyStockInfoResult(s,
							                                                successCallBack,
							                                                failedCallBack);

				                                                } catch (JSONException e) {
					                                                e.printStackTrace();
					                                                com.evdevan.comm.service.response.Response result = new ResponseStocksInfo();
					                                                result.m_result = -1;
					                                                result.m_msg =
							                                                "获取股票列表(自选股)行情json数据解析错误";
					                                                failedCallBack.failed(result);
				                                                }
			                                                }

			                                                @Override
			                                                public void onError(Call call,
			                                                                    Response response, Exception e) {
				                                                super.onError(call, response, e);
				                                                com.evdevan.comm.service.response.Response result = new ResponseStocksInfo();
				                                                // The -999 default applies only when no HTTP
				                                                // response exists. Otherwise the HTTP status and
				                                                // message replace it; for example, a 500 reply gives
				                                                // m_result 500.
				                                                result.m_result = -999;
				                                                result.m_msg =
						                                                "获取股票列表(自选股)行情json数据解析错误";
				                                                if (response != null) {
					                                                result.m_result = response.code();
					                                                result.m_msg = response.message();
				                                                }
				                                                failedCallBack.failed(result);
			                                                }
		                                                }

		);
	}

	/**
	 * 解析json数据
	 *
	 * @param jsonStr 接口返回的json字符串
	 */
	private void parseMyStockInfoResult(String jsonStr,
										SuccessCallBack successCallBack,
										FailedCallBack failedCallBack)
			throws JSONException {
		ResponseStocksInfo result = new ResponseStocksInfo();
		// optInt returns 0 when "result" is missing, so a body without that key goes to failure
		// before the item parser runs.
		JSONObject json = new JSONObject(jsonStr);

		result.m_result = json.optInt("result");
		result.m_msg = json.optString("msg");

		if (result.m_result != 1) {
			failedCallBack.failed(result);
			return;
		}

		IJYB_Account_Perser perserInstance = IJYB_Account_Perser.getInstance();
		// The parser may change m_result, so the check is repeated before the singleton's state is
		// touched.
		perserInstance.parseMyStockResponse(result, json);

		if (result.m_result != 1) {
			failedCallBack.failed(result);
			return;
		}
		// The singleton's beans and states change only after both checks pass. A failed parse
		// leaves the previous quote rows in place.
		this.beans = new ArrayList<>(result.m_items);
		this.states = result.m_marketStates;
		// result.myStockList is the same list object as this.beans, so a later
		// saveMyStockListLocal, which clears and refills beans in place, also changes the list the
		// receiver was given.
		result.myStockList = this.beans;
		successCallBack.success(result);
	}

	/**
	 * 修改自选股列表（空实现）
	 */
	public void modifyMyStocksPost(
			String operateType,
			ArrayList<String> stocks, String sorts,
			ArrayList<String> positions,
			final SuccessCallBack successCallBack,
			final FailedCallBack failedCallBack) {
	}

	/**
	 * Merge-list entries after de-duplication. A successful query replaces this list, and a failed
	 * one empties it.
	 */
	public ArrayList<BeanMergeList> beansMergeList = new ArrayList<>();//存储合并列表接口信息

	public void queryMergeListPost(
			final RequestMergeList req,
			final SuccessCallBack successCallBack,
			final FailedCallBack failedCallBack) {
		// This query treats any m_result of 0 or higher as success, while the other queries here
		// accept only 1.
		RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack<ResponseMergeList>() {
			                               @Override
			                               public ResponseMergeList doOnIOThread() {
				                               return IConfigServer_Impl.getInstance()
						                               .brokerMergeList(req);
			                               }
		                               }, new
				                               UITaskCallBack<ResponseMergeList>() {
					                               @Override
					                               public void doOnUIThread(ResponseMergeList t) {
						                               if (t.m_result >= 0) {
							                               // The raw list is overwritten below by the
							                               // de-duplicated copy. If t.list is null or empty,
							                               // the copy stays empty, so beansMergeList ends up as
							                               // an empty list, not null. Example: entries with cn
							                               // and tradeNo ("X","1"), ("X","1"), ("X","2") keep
							                               // the first and the third.
							                               beansMergeList = t.list;

							                               /* 按 cn + tradeNo 去重，重复时只保留第一条 */
							                               ArrayList<String> temp = new ArrayList<>();
							                               ArrayList<BeanMergeList> finalTemp =
									                               new ArrayList<>();
							                               ArrayList<BeanMergeList> listTemp =
									                               t.list;
							                               if (listTemp != null && listTemp
									                               .size() > 0) {
								                               for (int j = 0; j < t.list.size();
								                                    j++) {
									                               BeanMergeList beanMergeList = t
											                               .list.get(j);
									                               if (!temp.contains(beanMergeList
											                                                  .cn +
											                                                  beanMergeList
													                                                  .tradeNo)) {
										                               temp.add(beanMergeList.cn +
												                                        beanMergeList.tradeNo);
										                               finalTemp.add
												                               (beanMergeList);
									                               }
								                               }
							                               }
							                               beansMergeList = finalTemp;

							                               // Success fires before the A-share flag below is
							                               // recomputed, so the callback still sees the
							                               // previous BaseConfig.isATradeBroker value.
							                               successCallBack.success(t);

							                               /*初始化A股支持券商*/
							                               for (BeanMergeList beanMergeList : beansMergeList) {
								                               // The first entry with isA equal to 1 sets the flag,
								                               // posts a sticky event so that later subscribers
								                               // still receive it, and returns. If no entry has isA
								                               // 1, the flag is set to false and no event is
								                               // posted.
								                               if (beanMergeList.isA == 1) {
									                               BaseConfig.isATradeBroker = true;
									                               EventBus.getDefault()
											                               .postSticky(new BindAVersionBrokerEvent(true));
									                               return;
								                               }
							                               }
							                               BaseConfig.isATradeBroker = false;
						                               } else {
							                               // The existing list object is emptied in place, so
							                               // any holder of a reference to it sees it emptied
							                               // too.
							                               beansMergeList.clear();
							                               failedCallBack.failed(t);
						                               }
					                               }
				                               });
	}


	/**
	 * The first-added flag is set before any check, even when the add is rejected. Logged out:
	 * adding to a list of 25 or more codes returns -177 (for example, 25 codes with "a" gives
	 * -177, and with "d" gives 1); anything else returns 1. An alone login returns 1. A logged-in
	 * "a" with a non-null empty list returns 1. Every other case returns null, which tells the
	 * caller to go to the server.
	 */
	public ResponseModifyMyStocks getModifyMyStocksResponseWithLoginState(String operateType,
															  ArrayList<String> stocks) {
		ResponseModifyMyStocks resultMyTradeBean = new ResponseModifyMyStocks();
		JYB_User.getInstance(BaseApplication.baseContext).setBoolean(JYB_User.FLAG_FIRST_HAS_ADD_MYSTOCK, true);
		// 非登录状态
		if (!AccountUtils.isLogin(BaseApplication.baseContext)) {
			// 未登录时自选股数量达到 25 只则不能再添加
			if (myStock.size() >= 25 && operateType.equals("a")) {
				resultMyTradeBean.m_result = -177;
				return resultMyTradeBean;
			}
			resultMyTradeBean.m_result = 1;
		} else if (AccountUtils.isAloneLogin(BaseApplication.baseContext)) {
			resultMyTradeBean.m_result = 1;
		} else if (operateType.equals("a") && stocks != null && stocks.isEmpty()) {
			resultMyTradeBean.m_result = 1;
		} else {
			// 如果是登录状态，直接返回空值，去请求接口；
			return null;
		}
		return resultMyTradeBean;
	}

	// 修改我的自选股列表
	public ResponseModifyMyStocks getResponseModifyMyStocksWithStickTop(ArrayList<ArrayList<String>>
																   myStocksList) {
		// The login state here comes from the stored loginstate preference, defaulting to
		// US_UNLOGIN, not from AccountUtils.isLogin.
		ResponseModifyMyStocks resultMyTradeBean = new ResponseModifyMyStocks();
		JYB_User.getInstance(BaseApplication.baseContext).setBoolean(JYB_User.FLAG_FIRST_HAS_ADD_MYSTOCK, true);

		// 获取用户登录状态
		int loginState = mUserContext.getInt("loginstate", JYB_AccountBase
				.US_UNLOGIN);
		// 非登录状态的修改本地数据逻辑。
		if (loginState != JYB_AccountBase.US_NON_ANONYMOUS) {
			myStock.clear();
			for (int i = 0; i < myStocksList.size(); i++) {
				String stockCodeTmp = myStocksList.get(i).get(0);
				if (!TextUtils.isEmpty(stockCodeTmp)) {
					myStock.add(stockCodeTmp);
				}
			}
			resultMyTradeBean.m_result = 1;
		} else {
			// A non-anonymous alone login returns 1 and leaves myStock untouched. Any other
			// logged-in state returns null so that the server handles the change.
			if (AccountUtils.isAloneLogin(BaseApplication.baseContext)) {
				resultMyTradeBean.m_result = 1;
			} else {
				// 如果是登录状态，直接返回空值，去请求接口；
				resultMyTradeBean = null;
			}
		}
		return resultMyTradeBean;
	}

	/**
	 * 自选股数量（不含期权）加上待添加数量后是否超过上限
	 *
	 * @param maxSize 自选股数量上限
	 * @param addSize 待添加的数量
	 */
	public boolean isOverMyStockMaxSize(int maxSize, int addSize) {
		// removeIf needs API 24. On older devices, empty strings stay in myStock and count toward
		// the total.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			myStock.removeIf(String::isEmpty);
		}
		// Option codes added through setAddStockOperateCallBack sit in both myStock and
		// myOptionListList, so subtracting the block count leaves them out of the limit. Example:
		// 30 codes, 5 option blocks, addSize 3 and maxSize 25 give 28, which is over 25, so the
		// result is true.
		return myStock.size() - myOptionListList.size() + addSize > maxSize;
	}

	/**
	 * 修改自选股列表数据
	 * 增加
	 * 删除
	 * 覆盖
	 *
	 * @param operateType      修改自选股的操作类型，根据该类型，进行相应的业务处理。
	 */
	public ResponseModifyMyStocks dealWithModifyMyStocksCallBack(String operateType,
																 ResponseModifyMyStocks tradeBean,
																 boolean isDefaultUSMarket,
																 ArrayList<StockInList> addMyStockList,
																 ArrayList<String> deleteMyStockList,
																 ArrayList<String> cover) {
		// Local state is changed only for m_result 1, and unknown operation types fall through
		// unchanged. The same bean is returned. tradeBean must be non-null, and operateType must
		// be non-null for the switch.
		if (tradeBean.m_result == 1) {

			switch (operateType) {
				case "a": {
					setAddStockOperateCallBack(isDefaultUSMarket, addMyStockList);
					break;
				}
				case "c": {
					setCoverOperateCallBack(cover);
					break;
				}
				case "d": {
					setDeleteResultOperateCallBack(isDefaultUSMarket, deleteMyStockList);
					break;
				}
				default:
					break;
			}
		}
		return tradeBean;
	}

	/**
	 * A null cover leaves myStock as it is. An empty cover empties it, and empty codes are
	 * skipped.
	 */
	public void setCoverOperateCallBack(ArrayList<String> cover) {
		if (cover != null) {
			myStock.clear();
			for (String stockCodeTmp : cover) {
				if (!TextUtils.isEmpty(stockCodeTmp)) {
					myStock.add(stockCodeTmp);
				}
			}
		}
	}

	/**
	 * 操作删除之后的回调结果。
	 */
	public void setDeleteResultOperateCallBack(boolean isDefaultUSMarket,
											   ArrayList<String> deleteStocks) {
		// The codes are removed from four places: the watchlist utility, myStock, the local
		// database and the two preference maps. The utility removal is local only when the user is
		// logged out and isDefaultUSMarket is true. A null list does nothing.
		if (deleteStocks != null) {
			LogUtils.d("自选股数量" + myStock.size());
			boolean localDelete = !AccountUtils.isLogin(BaseApplication.baseContext) && isDefaultUSMarket;
			WatchListBaseUtils.INSTANCE.removeMyStock(deleteStocks, localDelete);
			myStock.removeAll(deleteStocks);
			LogUtils.d("删除这个自选股" + deleteStocks);
			LogUtils.d("删除之后自选股数量" + myStock.size());
			MyStockListDBService.getInstance().deleteMyStockByCode(deleteStocks);
			removeBBIAndHashMap(deleteStocks);
		}

	}

	/**
	 * 添加自选股之后的回调处理
	 */
	public void setAddStockOperateCallBack(boolean isDefaultUSMarket,
										   ArrayList<StockInList> addStocks) {
		// The first-added flag is set, and the added stocks pass through getOptionRightAddCodes
		// before each entry is processed.
		if (addStocks != null) {
			JYB_User.getInstance(BaseApplication.baseContext).setBoolean(JYB_User.FLAG_FIRST_HAS_ADD_MYSTOCK, true);
			ArrayList<StockInList> usStockCodeTmp =
					WatchListBaseUtils.INSTANCE.getOptionRightAddCodes(addStocks,
							true);
			for (int i = 0; i < usStockCodeTmp.size(); i++) {
				String stockCodeTmp = usStockCodeTmp.get(i).m_code;
				// && binds tighter than ||, so the entry is an option when it is logged out with a
				// non-empty expiration, when ReportBase.isUSOption says so, or when its own
				// isUSOption flag is set.
				boolean isUsOption = !AccountUtils.isLogin(BaseApplication.baseContext) && !TextUtils.isEmpty(usStockCodeTmp
						.get(i).option_expiration)||
						ReportBase
						.isUSOption
								(usStockCodeTmp.get(i).m_code,
										usStockCodeTmp.get(i).m_type)||usStockCodeTmp.get(i).isUSOption;
				if (!TextUtils.isEmpty(stockCodeTmp)) {
					if (!myStock.contains(stockCodeTmp)) {
						// New codes go to the front, so adding A and then B gives [B, A, …]. Codes
						// already in myStock keep their position and get no option block.
						myStock.add(0, stockCodeTmp);
						if (isUsOption) {
							Vector<StockBlock> tempUS = new Vector<>();
							StockBlock usStockBlock = new StockBlock();
							Vector<StockInBlock> tempStockInBlockUS = new Vector<>();
							StockInBlock usStockInBlock = null;
							// The nested loops stop at the first existing option item with this
							// code, so an option that is already tracked gets no second block.
							if (myOptionListList != null) {
								for (StockBlock stockInfo : myOptionListList) {
									for (StockInBlock usMercent : stockInfo.m_items) {
										if (usMercent.m_itemcode.equals(stockCodeTmp)) {
											usStockInBlock = usMercent;
											break;
										}
									}
									if (usStockInBlock != null) {
										break;
									}
								}
							}
							if (isUsOption) {
								// A missing option gets a new block holding a single item that
								// carries the code and the expiration.
								if (usStockInBlock == null) {
									StockInBlock usStock = new StockInBlock();
									usStock.m_itemcode = stockCodeTmp;
									usStock.expirationtime = usStockCodeTmp.get(i).option_expiration;

									tempStockInBlockUS.add(usStock);
									usStockBlock.m_items = tempStockInBlockUS;
									tempUS.add(usStockBlock);
									myOptionListList.addAll(tempUS);
								}
							}
						}
					}
				}

				// Called for every filtered entry, including codes that were already present or
				// are empty, so the utility sees each add whether or not myStock changed.
				WatchListBaseUtils.INSTANCE.addStock(usStockCodeTmp.get(i), isUsOption)
				;
			}
		}
	}

	/**
	 * 重置交易登录状态
	 */
	public void txzLoginClear() {
		// Disposing prevents the pending admin or alone-account login callback from running. The
		// reference is kept, so calling this again only disposes the same subscription again.
		if (loginDisposable != null) {
			loginDisposable.dispose();
		}
	}

	/**
	 * 查询券商列表信息
	 *
	 * @param mCallBack 结果回调
	 */
	public void queryBrokeragesList(final ReqCallBack<ResponseBrokeragesList>
											mCallBack) {
		RequestBrokeragesList request =
				new RequestBrokeragesList();
		// The session goes into the request first. The market is fixed to "EN", and mode, page and
		// num come from the request's own field values.
		JybApiUtils.putSession(BaseApplication.baseContext, request);
		request.m_martket = "EN";

		String url = new UrlBuilder()
				.setHost(ServerManager.getInstance().getJYBServer()).
						setPath("/jybapp/Brokerage/list")
				.append("market", request.m_martket)
				.append("mode", request.m_mode)
				.append("page", String.valueOf(request.m_page))
				.append("num", String.valueOf(request.m_pageNumber))

				.append(request).build();

		OkGo.<String>get(url).execute(new StringCallback() {
			@Override
			public void onSuccess(String s, Call
					call, Response response) {
				com.evdevan.comm.service.response.Response result;
				try {
					// A JSON parse error is turned into a -999 result, so the callback still fires
					// exactly once, with either success for 1 or fail for anything else.
					result = IConfigServer_Parser.parseQueryBrokeragesList(s);
				} catch (JSONException e) {
					e.printStackTrace();
					result = new ResponseBrokeragesList();
					result.m_result = -999;
					result.m_msg = "股票搜索json数据解析错误";
					LogUtil.e(TAG, " 获取券商列表@error:" + result.m_msg);
				}

				// A raw ReqCallBack is used so that the base-typed result can be passed to success
				// and fail.
				ReqCallBack callBack = mCallBack;
				if (result.m_result == 1) {
					callBack.success(result);
				} else {
					callBack.fail(result);
				}
			}

			@Override
			public void onError(Call call, Response
					response, Exception e) {
				super.onError(call, response, e);
				com.evdevan.comm.service.response.Response result = new ResponseBrokeragesList();
				// A network error always reports -999 with the same fixed message, without using
				// the HTTP status.
				result.m_result = -999;
				result.m_msg = "股票搜索json数据解析错误";
				LogUtil.e(TAG, " 获取券商列表@error:" + result.m_msg);
				mCallBack.fail(result);
			}
		});

	}

	private void removeBBIAndHashMap(ArrayList<String> deleteStocks) {
		// A null or empty list returns at once. Otherwise each code is handled on its own, so the
		// preference maps are loaded and saved once per code.
		if (deleteStocks == null || deleteStocks.isEmpty()) {
			return;
		}
		for (String stock : deleteStocks) {
			removeBBIAndHashMap(stock);
		}
	}

	private void removeBBIAndHashMap(String stockCode) {
		// Both maps are read fresh from preferences, and each is written back only when it
		// actually held the code, so codes that are not present cause no writes.
		HashMap<String, ItemBaseInfo> BBIMap =
				JPreferences.getInstance(BaseApplication.baseContext).getBBIHashMapSP(BaseApplication.baseContext);
		if (BBIMap.containsKey(stockCode)) {
			BBIMap.remove(stockCode);
			JPreferences.getInstance(BaseApplication.baseContext).saveBBIHashMapSP(BaseApplication.baseContext, BBIMap);
		}
		HashMap AIHMap =
				JPreferences.getInstance(BaseApplication.baseContext).getAIHHashMapSP(BaseApplication.baseContext);
		if (AIHMap.containsKey(stockCode)) {
			AIHMap.remove(stockCode);
			JPreferences.getInstance(BaseApplication.baseContext).saveAIHHashMapSP(BaseApplication.baseContext, AIHMap);
		}
	}

	/**
	 * 非登录状态获取本地信息并缓存
	 */
	public void saveMyStockListLocal() {
		// A null result from the database leaves myStock and beans as they are. Otherwise both are
		// cleared and refilled in place, and myStock follows the database row order through each
		// row's m_code.
		List<StockInList> myStockListToFragment =
				MyStockListDBService.getInstance().getAllMyStockListToFragment();
		if (myStockListToFragment != null) {

			myStock.clear();
			beans.clear();

			beans.addAll(myStockListToFragment);
			for (int i = 0; i < myStockListToFragment.size(); i++) {
				StockInList stockInList = myStockListToFragment.get(i);
				myStock.add(stockInList.m_code);
			}
		}
	}

}
