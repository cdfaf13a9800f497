/*
 * Drives a payment flow against the pay server: listing merchants, creating an order, obtaining an
 * out serial number, reporting a payment, verifying it and completing it. Each method builds a URL
 * from mServerM.getPayServer(), a path and the RequestSmart parameters, then posts a JSON body, or
 * an empty form for merchants, with the given callback. getOutSn and getPaySucess put the static
 * aes_token into their bodies. That token is set only by getInstance(Context), so that overload
 * must run first or the token stays null.
 */
package com.velverio.market.service.payService;

import android.content.Context;

import com.evdevan.comm.http.AESOperator;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.service.payService.request.RequestCreateOrder;
import com.velverio.market.service.payService.request.RequestOutSn;
import com.velverio.market.service.payService.request.RequestPaySucess;
import com.velverio.market.service.payService.request.RequestVerifyPay;
import com.velverio.market.service.payService.response.ResponsPaySucess;
import com.velverio.market.service.payService.response.ResponsVerifyPay;
import com.velverio.market.service.payService.response.ResponseCreateOrder;
import com.velverio.market.service.payService.response.ResponseMerchants;
import com.velverio.market.service.payService.response.ResponseOutSn;

import java.util.ArrayList;

import unnamed.HttpClientManager;

public class PayService extends BaseService {
    /**
     * Created when the class loads; both getInstance overloads return this same object.
     */
    private static PayService payService = new PayService();

    public static PayService getInstance() {
        if (payService == null) {
            payService = new PayService();
        }
        return payService;
    }

    private PayService() {
    }

    /**
     * 获取交易网站的aes_token
     */
    private static String aes_token;
    /**
     * Holds the JYB_User fetched by the most recent getInstance(Context) call.
     */
    private static JYB_User instance;

    /**
     * Unlike the no-argument overload, this one rebuilds aes_token on every call from the uid, the
     * session and a date string read at that moment. Each call therefore replaces the token used
     * by later payment requests.
     */
    public static PayService getInstance(Context context) {
        if (payService == null) {
            payService = new PayService();
        }
        instance = JYB_User.getInstance(context);
        String userId = instance.getUid();
        String userSession = instance.getSession();
        String date = JDate.stringToDatefull();
        try {
            // The plain text joins uid, the literal jyb, the session, a 2, an empty field and the
            // date, separated by commas, and AESOperator encrypts it. If encryption throws, the
            // exception is printed and aes_token keeps its previous value, which is null before
            // any success.
            aes_token = AESOperator.getInstance().encrypt(userId+",jyb," +
                    userSession +
                    ",2,," +
                    date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payService;
    }

    /**
     * 获取商品表
     * @param requestSmart
     * @param baseCallBack
     */
    public void getMerchants(RequestSmart requestSmart,BaseCallBack<ResponseMerchants> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getPayServer())
                .setPath("/Pay/Merchants")
                .append(requestSmart)
                .build();
        // Posts an empty form, so the request carries only the RequestSmart parameters in the URL.
        HttpClientManager.postForm().url(url).build().execute(baseCallBack);
    }
    /**
     * 创建订单
     * @param requestSmart
     * @param user_id
     * @param terminal
     * @param order_no
     * @param prices
     * @param baseCallBack
     */
    public void createOrder(RequestSmart requestSmart, int user_id, int terminal, String order_no, ArrayList<RequestCreateOrder.PricesBean> prices, BaseCallBack<ResponseCreateOrder> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getPayServer())
                .setPath("/Order/CreateOrder")
                .append(requestSmart)
                .build();
        //请求Body参数
        RequestCreateOrder order = new RequestCreateOrder(user_id,terminal,order_no,prices);
        // The prices list goes into the order bean as given, beside user_id, terminal and
        // order_no.
        HttpClientManager.postString().url(url).setContent(beanToJson(order)).build().execute(baseCallBack);
    }

    /**
     * 获取outsn
     * @param requestSmart
     * @param orderno
     * @param baseCallBack
     */
    public void getOutSn(RequestSmart requestSmart,String orderno,BaseCallBack<ResponseOutSn> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getPayServer())
                .setPath("/Pay/CreatePay")
                .append(requestSmart)
                .build();
        //请求Body参数
        RequestOutSn order = new RequestOutSn(orderno,aes_token,"2","");
        // Besides the order number, the body carries the current aes_token and the literals "2"
        // and an empty string.
        HttpClientManager.postString().url(url).setContent(beanToJson(order)).build().execute(baseCallBack);
    }

    /**
     * 支付成功,传入以下信息
     * @param requestSmart
     * @param outno
     * @param paytype
     * @param amount
     * @param baseCallBack
     */
    public void getPaySucess(RequestSmart requestSmart,String outno,int paytype,int amount,BaseCallBack<ResponsPaySucess> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getPayServer())
                .setPath("/Pay/PaySuccee")
                .append(requestSmart)
                .build();
        //请求Body参数
        RequestPaySucess order = new RequestPaySucess(outno,paytype,amount,(int)(Math.random()*100),aes_token,"2","");
        // The fourth body value is a random int from 0 to 99. Math.random() lies in [0,1) and the
        // cast truncates, so 0.537 gives 53.7 and then 53.
        HttpClientManager.postString().url(url).setContent(beanToJson(order)).build().execute(baseCallBack);
    }
    /**
     * 验证支付
     * @param requestSmart
     * @param outno
     * @param baseCallBack
     */
    public void getVerifyPay(RequestSmart requestSmart,String outno,BaseCallBack<ResponsVerifyPay> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getPayServer())
                .setPath("/Pay/VerifyPay")
                .append(requestSmart)
                .build();
        //请求Body参数
        RequestVerifyPay order = new RequestVerifyPay(outno);
        // The body holds only the out number returned through getOutSn.
        HttpClientManager.postString().url(url).setContent(beanToJson(order)).build().execute(baseCallBack);
    }

    /**
     * 支付完成后返回后的一步
     * @param requestSmart
     * @param outno
     * @param baseCallBack
     */
    public void payComply(RequestSmart requestSmart,String outno,BaseCallBack<ResponseOutSn> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getPayServer())
                .setPath("/Pay/Complete")
                .append(requestSmart)
                .build();
        //请求Body参数
        RequestOutSn order = new RequestOutSn(outno);
        // Passes only outno to RequestOutSn, whereas getOutSn also passes aes_token and the two
        // literals.
        HttpClientManager.postString().url(url).setContent(beanToJson(order)).build().execute(baseCallBack);
    }
}
