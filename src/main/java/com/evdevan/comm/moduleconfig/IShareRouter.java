/*
 * Defines the sharing service that other modules get through ARouter. It covers building the top
 * and bottom views placed on a share image, drawing QR codes into a callback or an ImageView,
 * third-party authorization, image or link sharing keyed by SharePlatform, and a family of share
 * dialogs. Callers pass a ShareParam and receive results through ShareCallback or
 * OnShareDialogListener. The interface also carries constants. ANDROID_DOWNLOAD_URL is an
 * implicitly static final field, read once from CommSharedUtil through BaseApplication.baseContext
 * when the interface is first initialized. That context must therefore be set before first access,
 * and later changes to the stored value are not seen through this field.
 */
package com.evdevan.comm.moduleconfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.share.NewSharedBottomDialog;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;

import unnamed.OauthListener;
import unnamed.ShareCallback;
import unnamed.ShareContent;
import unnamed.ShareImageParam;
import unnamed.SharePlatform;

/**
 * As an IProvider, this interface has its implementation located by ARouter. Its fields are
 * implicitly static, so every implementer and caller shares the same constant values.
 */
public interface IShareRouter extends IProvider {

    /**
     * 启动穿透人主页
     * @param mContext
     * @param userId
     */
    void startUserMainPage(Activity mContext,String userId);

    /**
     * 获取ANDROID_DOWNLOAD_URL
     * @return
     */
    String ANDROID_DOWNLOAD_URL = CommSharedUtil.getInstance(BaseApplication.baseContext).getString("app_download_url");

    /**
     * 初始化分享链接
     * @param application
     */
    public void initShareData(Application application);

     /*********************个人主页分享开始**********************/

    /**
     * 个人主页分享，分享顶部view
     */
    public View getSharedTopView(Activity mActivity,boolean isSHZB,boolean isYH,boolean isFront,String echartUrl,boolean isAddLayout,boolean isWGTZH,ItemReport mReport, ItemBaseInfo stockBaseInfo,MarketStates mState,
                                 ShareParam shareParam, ShareCallback shareCallback);



    /**
     * 个人主页分享view底部view
     *
     * */
    public View getShareBottomView(Context mContext,boolean isLongShare,boolean isBankNo);

    /**
     * 点宝底部view
     * @param mContext
     * @return
     */
    public View getDianBaoShareBottomView(Context mContext, boolean isMultiple, boolean isLongShare, int margin_right);


    /**
     * 绘制二维码图片
     * @param mContext
     */
    public void dealQRcodeBitmapShare(Activity mContext, ShareParam shareParam);

    /**
     * 生成二维码
     * @param mActivity
     * @param shareParam
     * @param isTop
     * @param IVDrawable
     */
    public void dealQRcodeBitmapShare(final Activity mActivity,final ShareParam shareParam,final boolean isTop,ImageView IVDrawable);


    /**
     * 生成二维码
     * @param mActivity
     * @param shareParam
     * @param shareCallback
     */
    public void dealQRcodeBitmapShare(Activity mActivity,final ShareParam shareParam,final ShareCallback shareCallback);

    /**
     * 生成二维码
     * @param mActivity
     * @param shareParam
     * @param shareCallback
     */
    public void dealQRcodeBitmapShareTop(Activity mActivity,final ShareParam shareParam,final ShareCallback shareCallback);

    /**
     * 生成二维码到控件
     * @param mActivity
     * @param shareParam
     * @param isDeal
     * @param IVDrawable
     */
    public void dealQRcodeBitmapShareTop(Activity mActivity,final ShareParam shareParam,final boolean isDeal,ImageView IVDrawable);


    /**************************个人主页分享结束****************************/
    /**************************第三方分享方法开始*****************************/

    /**
     * 微信、微博、QQ授权，登录
     * @param mContext 上下文
     * @param sharePlatform SinaWeibo,QQZone,WeChat
     * @param loginListener
     */
    public void doOauthVerify(Activity mContext,SharePlatform sharePlatform, OauthListener loginListener);
    /**
     * 删除授权数据
     *
     * @param mContext
     * @param sharePlatform
     * @param loginListener
     */
    public void deleteOauth(Activity mContext, SharePlatform sharePlatform, OauthListener loginListener);

    /**
     * It returns void, so any outcome of sending the image to the chosen platform is reported only
     * through shareCallback.
     */
    public void shareImage(Activity mContext,SharePlatform sharePlatform, ShareImageParam imageParam, ShareCallback shareCallback);

    /**
     * This is the link-sharing counterpart of shareImage, taking a ShareContent in place of a
     * ShareImageParam but reporting through the same kind of callback.
     */
    public void shareUrl(Activity mContext,SharePlatform sharePlatform, ShareContent shareContent, ShareCallback shareCallback);

    /**
     * It is the only sharing method here that takes a ready Bitmap directly, together with a title
     * and two scheme strings. It has no callback parameter, so the caller gets no result from it.
     */
    public void shareUploadImgeUrlDialog(Activity mContext, String title, Bitmap shareImge, String scheme1, String scheme2);

    /**
     * It returns a per-platform boolean, which callers can check before offering or starting a
     * share on that platform.
     */
    public boolean isInstallMedia(Context context,SharePlatform sharePlatform);

    /************************第三方分享方法结束*******************************/

    public void showBottomQRcodeShareDialog(Activity mActivity, ShareParam shareParam, ShareCallback shareCallback);

    /**
     * This overload puts an OtherShareContentBean ahead of the usual activity, ShareParam and
     * callback arguments. The shorter version above omits it.
     */
    public void showBottomQRcodeShareDialog(OtherShareContentBean shareContentBean, Activity mActivity, ShareParam shareParam, ShareCallback shareCallback);

    /**
     * This is the TOP counterpart of the bottom dialog above, with the same argument order
     * including the leading OtherShareContentBean.
     */
    public void showTOPQRcodeShareDialog(OtherShareContentBean shareContentBean, Activity mActivity, ShareParam shareParam, ShareCallback shareCallback);

    /**
     * 展示从下弹起的分享框
     * @param mActivity
     * @param shareParam
     * @param shareCallback
     */
    public void showTOPQRcodeShareDialog(Activity mActivity, ShareParam shareParam, ShareCallback shareCallback);

    /**
     * 展示从下弹起的分享框，无二维码
     * @param mActivity
     * @param shareParam
     * @param shareCallback
     */
    public void showTOPQRcodeShareDialogCancel(Activity mActivity, ShareParam shareParam, ShareCallback shareCallback);

    /**
     * 展示横版分享框。无二维码，有微信，微信朋友圈，顶部无分享的标题，如果有二维码则将二维码置于底部右边
     * @param mActivity
     * @param shareParam
     * @param shareCallback
     */
    public void showBrokerBottomQRcodeShareDialog(Activity mActivity,ShareParam shareParam,ShareCallback shareCallback);

    /**
     * 各种情况的分享dialog
     *
     * @param mActivity
     * @param shareParam
     * @param dialogListener1
     * @return
     */
    public NewSharedBottomDialog showShareDialog(Activity mActivity, ShareParam shareParam, OnShareDialogListener dialogListener1);

    /**
     * 分享dialog，包含微信，微信朋友圈，qq，qq空间，空的item（标题只有“分享”二字）
     *
     * @param dialogListener
     */

    public NewSharedBottomDialog showShareDialog(Activity mActivity, OnShareDialogListener dialogListener);

    /**
     * 分享dialog，右下角有关闭的叉
     * @param manager
     * @param shareParam
     * @param dialogListener
     */
    public void showFullShareDialog(FragmentManager manager, final ShareParam shareParam , OnShareDialogListener dialogListener);


    /** 根据包名获取业务角标
     */
    public String addsharedChannel(SharePlatform sharePlatform, String pkgName);

    /**
     * It takes only a flag and returns nothing, so its effect is on state kept by the
     * implementation. The flag's name matches the Type_Dian_Bao tag below.
     */
    public void setShareUrl(boolean isDianBao);

    /**
     * It takes no arguments, so the Bitmap it returns is one the implementation already holds, and
     * its content depends on earlier calls.
     */
    public Bitmap getShareBitmap();

    public String getWeiXinId(Context mContext);


    /**
     * 回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data);


    /**
     * These are compile-time constants fixed at build, unlike ANDROID_DOWNLOAD_URL, which is read
     * from shared preferences storage at interface initialization.
     */
    public final static String DEFAULT_ANDROID_DOWNLOAD_URL = "https://cloudh5.app-one.example/operation/";
    public final static String DEFAULT_ANDROID_DOWNLOAD_URL_TG8 = "https://cloudh5.app-two.example/inter-operation/";

    /**
     * These are short string tags. String.equals comparisons against them are case-sensitive, so
     * callers should use these constants rather than retyping the literals.
     */
    public final static String Type_Xiao_E_Tong = "XET";
    public final static String Type_Dian_Bao = "dianbao";

}
