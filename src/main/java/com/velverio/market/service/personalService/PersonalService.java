/*
 * Client calls for account endpoints: sending a verification code, reading and submitting account
 * cancellation, changing the user's language, and uploading a bitmap to get a share link. Every
 * method builds its URL the same way: a server host, a fixed path, and the RequestSmart parameters
 * appended by UrlBuilder. It then turns a request bean into JSON with the inherited beanToJson and
 * posts it asynchronously. The outcome reaches the caller only through the supplied callback.
 * Calls go through HttpClientManager, except the two cancellation calls, which go straight through
 * OkGo with cache-aware callbacks.
 */
package com.velverio.market.service.personalService;

import android.graphics.Bitmap;
import android.os.Environment;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.PesudoID;
import com.velverio.market.service.home.response.ResponseShareUrl;
import com.velverio.market.service.personalService.request.PersonalRequestLogout;
import com.velverio.market.service.personalService.request.RequestCaptheCode;
import com.velverio.market.service.personalService.request.RequestUserLanguage;
import com.velverio.market.service.personalService.response.ResponseLogoutInfo;
import com.velverio.market.service.personalService.response.ResponseUserLanguage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.HttpClientManager;

public class PersonalService extends BaseService {

    /**
     * Created eagerly when the class loads, so getInstance hands back this same object on every
     * call.
     */
    private static PersonalService personalService = new PersonalService();

    private PersonalService() {
    }

    public static PersonalService getInstance() {
        if (personalService == null) {
            personalService = new PersonalService();
        }
        return personalService;
    }

    private String url;


    /**
     * 获取验证码
     */
    public void getCaptheCode(RequestSmart requestSmart, String phone, BaseCallBack<BaseResponseBean> baseCallBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer())
                .setPath("/jybapp/SendMsgService/GetCaptcheCode")
                .append(requestSmart).build();

        // The request carries the phone number plus a device identifier taken from PesudoID.
        RequestCaptheCode requestCaptheCode = new RequestCaptheCode(phone, PesudoID.getInstace().getPesudoUniqueID());
        HttpClientManager.postJson()
                .url(url)
                .content(beanToJson(requestCaptheCode))
                .build().execute(baseCallBack);
    }


    /**
     * 获取注销用户的相关信息
     *
     * @param requestSmart
     * @param baseCacheCallBack
     */
    public void getCancelAccountInfo(RequestSmart requestSmart, BaseCacheCallBack<ResponseLogoutInfo> baseCacheCallBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer())
                .setPath("/jybapp/user/GetCancelAccountInfo")
                .append(requestSmart).build();

        // Identifies the account by the stored user id alone; no captcha or phone is sent for this
        // read.
        PersonalRequestLogout personalRequestLogout = new PersonalRequestLogout(AccountUtils.getUserId(BaseApplication.baseContext));
        OkGo.<ResponseLogoutInfo>post(url).upJson(beanToJson(personalRequestLogout)).execute(baseCacheCallBack);
    }

    /**
     * 申请注销
     *
     * @param requestSmart
     * @param captha
     * @param baseCacheCallBack
     */
    public void cancelAccountApply(RequestSmart requestSmart, String captha, String phone, BaseCacheCallBack<BaseResponseBean> baseCacheCallBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer())
                .setPath("/jybapp/user/CancelAccountApply")
                .append(requestSmart).build();

        // Unlike the info request, this bean also carries the captcha and phone supplied by the
        // caller, next to the stored user id.
        PersonalRequestLogout personalRequestLogout = new PersonalRequestLogout(AccountUtils.getUserId(BaseApplication.baseContext), captha, phone);
        OkGo.<BaseResponseBean>post(url).upJson(beanToJson(personalRequestLogout)).execute(baseCacheCallBack);
    }

    /**
     * 修改用户的语言
     *
     * @param requestSmart
     * @param userLang
     * @param baseCacheCallBack
     */
    public void changeUserLanguage(RequestSmart requestSmart, String userLang, BaseCallBack<ResponseUserLanguage> baseCacheCallBack) {
        // Uses the server from BaseService.mServerM.getJYBServer rather than the price server that
        // the other calls in this class use.
        String url = new UrlBuilder().setHost(BaseService.mServerM.getJYBServer()).setPath("/jybapp/user/ChangeLanguage").append(requestSmart).build();
        RequestUserLanguage requestUserLanguage = new RequestUserLanguage(userLang);
        HttpClientManager.postJson()
                .url(url)
                .content(beanToJson(requestUserLanguage))
                .build().execute(baseCacheCallBack);
    }

    /**
     * Saves the bitmap as a full-quality JPEG in a fixed file under external storage, then uploads
     * it as a multipart form. Every call writes the same getshareurl.jpg, so each upload
     * overwrites the previous image. I/O exceptions while preparing the file are printed and not
     * rethrown, so the upload below still runs.
     */
    public void getShareUrl(RequestSmart requestSmart, Bitmap bitmap, String title, String type, BaseCallBack<ResponseShareUrl> baseCacheCallBack) {

        File filee = null;
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + JImageUtil.adress;
            File file = new File(path);
            // The directory must exist before the file can be created in it; mkdirs also creates
            // any missing parent folders.
            if (!file.exists()) {//判断文件夹是否存在，不存在新建文件夹
                file.mkdirs();
            }
            filee = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + JImageUtil.adress, "getshareurl" + ".jpg");
            if (!filee.exists()) {//判断文件是否存在，不存在新建文件
                try {
                    filee.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(filee));
                // Quality 100 is the top of JPEG's 0 to 100 range. compress writes into the
                // buffered stream, so flush pushes the last buffered bytes to disk before closing.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Makes sure the stream is closed when an exception skipped the close inside the
                // try.
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/h5service/share").append(requestSmart).build();
        LogUtil.e("分享请求url", url);

        // The image goes under the form field file with filename getshareurl.jpg, and title and
        // type go as text fields; the parsed ResponseShareUrl arrives through the callback.
        HttpClientManager
                .postForm()
                .addFile("file", "getshareurl.jpg", filee)
                .url(url)
                .addParam("title", title)
                .addParam("type", type)
                .build()
                .execute(baseCacheCallBack);
    }

}
