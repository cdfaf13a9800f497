/*
 * Shows a bottom-sheet share panel with a row of platform buttons and, depending on the
 * ShareParam, an image preview, a row of swipeable image pages, or a telegraph or XET layout
 * rendered to a bitmap. initView builds the whole panel from the fields set by the constructor, so
 * those fields must be assigned before it runs. Platform clicks dismiss the dialog and report a
 * SharePlatform through OnShareDialogListener. The trade-ring button goes through a login check to
 * shareToJYQ, which picks a BaseRouteConfig entry from type. The link/picture toggle, page
 * selection, the setters and delayed snapshots all write into the one shared ShareParam.
 */
package com.evdevan.comm.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.databinding.SharePicActivityBinding;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.listener.OnShareCancelListener;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.share.listener.OnShareTradeBottonListener;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.JImageUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.SharePlatform;
import unnamed.ShareContent;

/**
 * <p>
 * 分享底部弹窗
 */

public class NewSharedBottomDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Share mode read by shareToJYQ: 0 is picture mode and the default, 10 is link mode, 11 is
     * link mode for XET, and 2 sends the PDF title and URL held in shareParam.
     */
    private int type;
    private SharePicActivityBinding mBinding;
    private Activity mContext;
    private View rootView;
    private ShareParam shareParam;
    private ImageView preView;
    /**
     * Link payload passed to the trade-ring screen; when it is null, shareToJYQ takes it from
     * shareParam.getShareData().
     */
    private String shareData;
    private View taiduView;
    /**
     * Set only by setTelegraphShareHolderText and setXETShareHolderText; read when XET link mode
     * is chosen and by the tdjp button.
     */
    private OtherShareContentBean contentBean;
    /**
     * Created at most once, in the "dianbao" branch of initView; until then
     * setTelegraphShareHolderText only stores the bean.
     */
    private LiveShareHolder telegraphShareHolder;
    //是否显示发送到交易圈
    private boolean isShowTradeRing = true;
    //是否显示发快讯
    private boolean isShowTaidu = false;
    //是否显示本地预览图片
    private boolean isShowPic = true;
    private OnShareDialogListener onShareDialogListener;
    /**
     * One inflated page per entry of shareParam.getListorgBitmap(), in the same order, so a page
     * index also indexes the bitmap list and the title list.
     */
    private List<View> viewpagerViews = new ArrayList<>();
    //分享的来源
    private String typePosition = "";
    /**
     * Holder for the XET layout, created only in the XET branch of initView; the delayed task in
     * setXETShareHolderText reads its thumbnail.
     */
    private LiveShareHolder liveShareHolder;
    //取消按钮已回调cancel
    private boolean cancelHandled = false;

    /**
     * The fields are assigned before initView because initView reads isShowTradeRing, isShowTaidu
     * and shareParam to decide what to show. A null shareParam is replaced by an empty one so
     * later calls on it have an object; typePosition then stays "".
     */
    public NewSharedBottomDialog(Context context, boolean isShowTradeRing, boolean isShowTaidu, String shareData, int type, ShareParam shareParam, OnShareDialogListener onShareDialogListener) {
        super(context);
        this.onShareDialogListener = onShareDialogListener;
        this.type = type;
        this.isShowTradeRing = isShowTradeRing;
        this.isShowTaidu = isShowTaidu;
        this.shareData = shareData;
        this.shareParam = shareParam;
        if (shareParam != null) {
            this.typePosition = shareParam.getTypePosition();
        } else {
            this.shareParam = new ShareParam();
        }
        // Runs after initView because it attaches to mBinding.rgGg, which only exists once the
        // layout is bound.
        initView(context);
        initListener();
    }

    /**
     * Keeps the field defaults: trade ring shown, tdjp hidden, type 0, typePosition "", shareData
     * null. initListener is not called here, so the link/picture toggle changes nothing with this
     * constructor.
     */
    public NewSharedBottomDialog(Context context, OnShareDialogListener onShareDialogListener) {
        super(context);
        this.onShareDialogListener = onShareDialogListener;
        shareParam = new ShareParam();
        initView(context);
    }

    /**
     * Applies night or day colours to the tab strip and the pager area, reading
     * BaseConfig.IS_NIGHT_SKIN at call time. Only the night branch sets the underline and
     * indicator colours; in day mode those keep the layout's values.
     */
    private void changeView() {
        //切换主题
        boolean night = BaseConfig.IS_NIGHT_SKIN;
        if (night) {
            mBinding.slidingTab.setBackgroundColor(ContextCompat.getColor(mContext, R.color.night_base_deep_bg));
            mBinding.slidingTab.setTextSelectColor(mContext.getResources().getColor(R.color.color_CCCCCC));
            mBinding.slidingTab.setTextUnselectColor(mContext.getResources().getColor(R.color.jyb_base_color_night_858B96));
            mBinding.slidingTab.setUnderlineColor(mContext.getResources().getColor(R.color.night_base_item_divide_color));
            mBinding.slidingTab.setIndicatorColor(mContext.getResources().getColor(R.color.color_CCCCCC));
            mBinding.rlpics.setBackgroundColor(ContextCompat.getColor(mContext, R.color.night_base_deep_bg));
        } else {
            mBinding.slidingTab.setTextSelectColor(mContext.getResources().getColor(R.color.jyb_base_color_333));
            mBinding.slidingTab.setTextUnselectColor(mContext.getResources().getColor(R.color.jyb_base_color_666));
            mBinding.rlpics.setBackgroundColor(mContext.getResources().getColor(R.color.color_F9F9F9));
            mBinding.slidingTab.setBackgroundColor(mContext.getResources().getColor(R.color.color_F9F9F9));
        }
    }

    /**
     * 分享方式(链接/图片)切换监听
     */
    private void initListener() {
        // Switches between link and picture mode and keeps type, shareParam and the visible
        // preview in step. BaseRouteService.setShareUrl records the chosen mode outside this
        // dialog.
        mBinding.rgGg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // XET shares show and hide xetLayout; every other source shows and hides the
                // single preview image preView.
                if (typePosition.equals("XET")) {
                    if (checkedId == R.id.rb_fxlj) {
                        BaseRouteService.setShareUrl(true);
                        // Inside this branch typePosition is always "XET", so type becomes 11.
                        type = typePosition.equals("XET") ? 11 : 0;
                        // Depends on contentBean having been set through setXETShareHolderText;
                        // its JSON becomes the link payload.
                        shareData = contentBean.toJosn().toString();
                        shareParam.setShareData(shareData);
                        shareParam.setType(type);
                        mBinding.xetLayout.getRoot().setVisibility(View.GONE);
                    } else if (checkedId == R.id.rb_fxtp) {
                        // Picture mode: type 0 and an empty share data string, with the rendered
                        // XET layout made visible as the picture preview.
                        shareParam.setType(0);
                        type = 0;
                        shareParam.setType(type);
                        shareParam.setShareData("");
                        mBinding.xetLayout.getRoot().setVisibility(View.VISIBLE);
                        BaseRouteService.setShareUrl(false);
                    }
                } else {
                    if (checkedId == R.id.rb_fxlj) {
                        BaseRouteService.setShareUrl(true);
                        // Link mode for other sources: type 10 and the shareData passed to the
                        // constructor, with the image preview hidden.
                        type = 10;
                        shareParam.setShareData(shareData);
                        shareParam.setType(type);
                        preView.setVisibility(View.GONE);
                    } else if (checkedId == R.id.rb_fxtp) {
                        // Picture mode for other sources: type 0, empty share data, and the
                        // preview image shown again.
                        type = 0;
                        shareParam.setType(type);
                        shareParam.setShareData("");
                        preView.setVisibility(View.VISIBLE);
                        BaseRouteService.setShareUrl(false);
                    }
                }
            }
        });
    }



    private void initView(Context context) {
        // The context must be an Activity, otherwise this cast throws ClassCastException. It is
        // stored for screen capture, toasts and routing.
        mContext = (Activity) context;
        rootView = View.inflate(context, R.layout.share_pic_activity, null);
        mBinding = DataBindingUtil.bind(rootView);
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        View blankLayout = rootView.findViewById(R.id.blankLayout);
        View blankLayout2 = rootView.findViewById(R.id.blankLayout2);
        View tdjpLayout = rootView.findViewById(R.id.ll_tdjp);
        View tradeRingBtn = rootView.findViewById(R.id.tradering);
        View tradeRingLayout = rootView.findViewById(R.id.ll_tradering);
        tradeRingBtn.setOnClickListener(this);
        tradeRingLayout.setOnClickListener(this);
        preView = rootView.findViewById(R.id.img_share);

        // The IxneLia8 row has its own ids. onClick matches both id sets for each platform.
        if (BaseConfig.isIxneLia8()) {
            rootView.findViewById(R.id.shareview).setVisibility(View.GONE);
            rootView.findViewById(R.id.shareview_tg8).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ll_wechat_tg8).setOnClickListener(this);
            rootView.findViewById(R.id.ll_fridend_group_tg8).setOnClickListener(this);
            rootView.findViewById(R.id.ll_sina_weibo_tg8).setOnClickListener(this);
            rootView.findViewById(R.id.ll_facebook_tg8).setOnClickListener(this);
            rootView.findViewById(R.id.cancel_tg8).setOnClickListener(this);
            rootView.findViewById(R.id.ll_whatsapp_tg8).setOnClickListener(this);
        } else {
            rootView.findViewById(R.id.shareview).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.shareview_tg8).setVisibility(View.GONE);

            rootView.findViewById(R.id.ll_fridend_group).setOnClickListener(this);
            rootView.findViewById(R.id.ll_wechat).setOnClickListener(this);
            rootView.findViewById(R.id.ll_qq).setOnClickListener(this);
            rootView.findViewById(R.id.ll_sina_weibo).setOnClickListener(this);
            rootView.findViewById(R.id.ll_more).setOnClickListener(this);
            rootView.findViewById(R.id.fridend_group).setOnClickListener(this);
            rootView.findViewById(R.id.wechat).setOnClickListener(this);
            rootView.findViewById(R.id.qq).setOnClickListener(this);
            rootView.findViewById(R.id.sina_weibo).setOnClickListener(this);
            rootView.findViewById(R.id.more).setOnClickListener(this);
            rootView.findViewById(R.id.ll_tdjp).setOnClickListener(this);
            rootView.findViewById(R.id.tdjp).setOnClickListener(this);
            rootView.findViewById(R.id.cancel).setOnClickListener(this);
        }
        /**
         * 分享快讯
         * */
        taiduView = rootView.findViewById(R.id.telegraph_layout);
        // Tapping the telegraph layout reaches the last branch of onClick, which only dismisses.
        taiduView.setOnClickListener(this);
        // These content-area views and the telegraph sub-views are also matched by the last branch
        // of onClick, so tapping anywhere outside the buttons dismisses the dialog.
        mBinding.rlmian.setOnClickListener(this);

        mBinding.scrollview.setOnClickListener(this);
        mBinding.rlpics.setOnClickListener(this);
        mBinding.viewpager.setOnClickListener(this);
        mBinding.imgShare.setOnClickListener(this);
        mBinding.rlscrollImage.setOnClickListener(this);
        mBinding.telegraphLayout.llShardLayout.setOnClickListener(this);
        mBinding.telegraphLayout.rlTextLayer.setOnClickListener(this);
        mBinding.telegraphLayout.scrollview.setOnClickListener(this);
        mBinding.telegraphLayout.tvTitle.setOnClickListener(this);
        mBinding.telegraphLayout.tvContent.setOnClickListener(this);
        mBinding.telegraphLayout.tvContent2.setOnClickListener(this);
        mBinding.telegraphLayout.rltaiducontent.setOnClickListener(this);
        mBinding.telegraphLayout.rlShareBg.setOnClickListener(this);

        //显示
        if (isShowTradeRing) {
            // INVISIBLE keeps the spacer's width so the button row stays aligned; when the trade
            // ring is hidden the spacer and the button are both removed.
            blankLayout.setVisibility(View.INVISIBLE);
            tradeRingLayout.setVisibility(View.VISIBLE);
        } else {
            blankLayout.setVisibility(View.GONE);
            tradeRingLayout.setVisibility(View.GONE);
        }
        // blankLayout2 becomes INVISIBLE only when the tdjp button is hidden, so it holds that
        // button's place in the row.
        if (isShowTaidu) {
            tdjpLayout.setVisibility(View.VISIBLE);
        } else {
            tdjpLayout.setVisibility(View.GONE);
            blankLayout2.setVisibility(View.INVISIBLE);
        }
        // With no bitmap list the pager area is hidden, and the preview is decided by the
        // ShareParam branches further down.
        if (shareParam.getListorgBitmap() == null || shareParam.getListorgBitmap().size() == 0) {
            mBinding.rlpics.setVisibility(View.GONE);

        } else {
            changeView();
            // Multi-image mode hides the single preview scroll area, so only the pager shows.
            mBinding.scrollview.setVisibility(View.GONE);
            // Each pass adds one page. Because the adapter is set again on every pass, after the
            // last pass the pager shows as many pages as there are bitmaps.
            for (int i = 0; i < shareParam.getListorgBitmap().size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_viewpager_item, null);
                viewpagerViews.add(view);
                mBinding.viewpager.setAdapter(new ViewPagerAdapter());
                mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i2) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Keeps the bitmap to share equal to the visible page: swiping to page 2
                        // makes getListorgBitmap().get(2) the org bitmap.
                        shareParam.setOrgBitmap(shareParam.getListorgBitmap().get(i));
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
                // The tab strip takes its tabs from the pager's adapter titles. A tab tap sets the
                // org bitmap in the same way as a swipe.
                mBinding.slidingTab.setViewPager(mBinding.viewpager);
                mBinding.slidingTab.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        shareParam.setOrgBitmap(shareParam.getListorgBitmap().get(position));
                    }

                    @Override
                    public void onTabReselect(int position) {
                    }
                });
            }
        }

        // Outside the trade-book build, the QQ button, the trade-ring button and the llTwo group
        // are removed from the standard row.
        if (!BaseApplication.isTradeBook()){
            mBinding.shareview.llQq.setVisibility(View.GONE);
            mBinding.shareview.llTradering.setVisibility(View.GONE);
            mBinding.shareview.llTwo.setVisibility(View.GONE);
        }

        // Both back and an outside touch close the sheet, and either one ends in the dismiss
        // listener below.
        setContentView(rootView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // This runs on every dismissal, whatever closed the dialog. A platform click therefore
        // also ends in OnShareCancelListener.cancel(). The cancel button reaches cancel()
        // directly, so it is not called again here.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // cancelHandled is true only when the cancel button has already called cancel().
                // It is reset afterwards so that the next dismissal reports a cancel again.
                if (!cancelHandled && onShareDialogListener != null && onShareDialogListener instanceof OnShareCancelListener) {
                    ((OnShareCancelListener) onShareDialogListener).cancel();
                }
                cancelHandled = false;
            }
        });
        // Preview mode shows the single image and hides the telegraph layout.
        if (shareParam != null && shareParam.isPreShareImage()) {
            mBinding.imgShare.setVisibility(View.VISIBLE);
            mBinding.telegraphLayout.getRoot().setVisibility(View.GONE);
            // A composed preview is built only when the URL media or the text-image media is
            // missing.
            if (shareParam.getUrlMedia() == null || shareParam.getTextImageMedia() == null) {
                // With no bitmap supplied, the current activity screen is captured as the image to
                // share.
                if (shareParam.getOrgBitmap() == null && mContext != null) {
                    Bitmap screenBitmap = JImageUtil.captureActivityScreen(mContext);
                    shareParam.setOrgBitmap(screenBitmap);
                }
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                // The QR code goes in a top header or a bottom footer; if neither flag is set,
                // nothing is drawn into preView.
                if (shareParam.isTopHeadView()) {
                    BaseRouteService.dealQRcodeBitmapShareTop(mContext, shareParam, true, preView);
                } else if (shareParam.isBottomFootView()) {
                    BaseRouteService.dealQRcodeBitmapShare(mContext, shareParam, true, preView);
                }
            }
            // rlSelectCheck holds the link/picture radio group and is shown only for shares that
            // offer both forms.
            if (shareParam.isBitMapAndUrl()) {
                mBinding.rlSelectCheck.setVisibility(View.VISIBLE);
            }
        } else if (shareParam != null && !shareParam.isPreShareImage() && shareParam.isIsneedQRCode()) {
            // QR mode without a preview: the image is hidden and typePosition is read again from
            // shareParam to pick the layout.
            mBinding.imgShare.setVisibility(View.GONE);
            typePosition = shareParam.getTypePosition();
            // For "dianbao" the telegraph layout is drawn on screen and then captured.
            if (typePosition.equals("dianbao")) {
                mBinding.telegraphLayout.getRoot().setVisibility(View.VISIBLE);
                // The capture waits 200 ms so the layout has been laid out. Text set through
                // setTelegraphShareHolderText appears in the capture only if it arrives before
                // then. Clearing the two flags means no header or QR code is added to the captured
                // bitmap.
                mBinding.telegraphLayout.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shareParam.setTopHeadView(false);
                        shareParam.setIsneedQRCode(false);
                        shareParam.setOrgBitmap(JImageUtil.getCanvasShotView(mBinding.telegraphLayout.getRoot()));
                    }
                }, 200);
                // The holder binds the telegraph views; setTelegraphShareHolderText fills it once
                // it exists.
                if (telegraphShareHolder == null) {
                    telegraphShareHolder = new LiveShareHolder(context, mBinding.telegraphLayout);
                }
            } else if (typePosition.equals("XET")) {
                // For XET the flags are cleared after 200 ms, and the capture itself is taken by
                // setXETShareHolderText after 500 ms. The radio group is shown so the user can
                // switch to link mode.
                mBinding.xetLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.xetLayout.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shareParam.setTopHeadView(false);
                        shareParam.setIsneedQRCode(false);
                    }
                }, 200);
                if (liveShareHolder == null) {
                    liveShareHolder = new LiveShareHolder(context, mBinding.xetLayout);
                }
                mBinding.rlSelectCheck.setVisibility(View.VISIBLE);
            }
        } else if (shareParam != null && !shareParam.isPreShareImage() && !shareParam.isIsneedQRCode()) {
            // Neither preview nor QR: no layout is shown, and the bitmap is prepared without a QR
            // code.
            mBinding.imgShare.setVisibility(View.GONE);
            mBinding.telegraphLayout.getRoot().setVisibility(View.GONE);
            BaseRouteService.dealQRcodeBitmapShare(mContext, shareParam, false, preView);
        }
    }

    /**
     * viewpager的适配器
     */
    public class ViewPagerAdapter extends PagerAdapter {

        //销毁position位置的界面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page at position; the view stays in viewpagerViews so it can be added
            // again.
            container.removeView(viewpagerViews.get(position));
        }

        @Override
        public int getCount() {
            return viewpagerViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title list at the page index, so getListViewPagerTitle() needs at least as
            // many entries as there are bitmaps.
            return shareParam != null ? shareParam.getListViewPagerTitle().get(position) : "";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Added at index 0 of the container; the returned view is the key that
            // isViewFromObject compares by identity.
            View view = viewpagerViews.get(position);
            container.addView(view, 0);
            ImageView imgShare = view.findViewById(R.id.img_share);
            if (shareParam != null) {
                // Glide loads the bitmap for this index. Tapping the page image closes the dialog.
                Glide.with(mContext).load(shareParam.getListorgBitmap().get(position)).into(imgShare);
                imgShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
            return view;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // The sheet container exists only after super.show(), so it is configured here rather than
        // in initView.
        super.show();
        // peekHeight is 0 only before the first show, so the sheet is configured once per dialog.
        if (peekHeight == 0) {
            peekHeight = DensityUtil.getWindowsHeight(getContext());

            // design_bottom_sheet is the FrameLayout in which the material BottomSheetDialog
            // places the content view.
            FrameLayout bottomSheet = (FrameLayout) findViewById(com.evdevan.comm.R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // With hiding disabled, a downward drag cannot slide the sheet off screen.
            behavior.setHideable(false);
            bottomSheet.setBackgroundResource(R.color.color_4d000000);
            // 初始为展开状态
            behavior.setPeekHeight(peekHeight + DensityUtil.dip2px(getContext(), 100));
        }
    }

    /**
     * 0 until the first show(), then the window height in pixels.
     */
    int peekHeight = 0;

    @Override
    public void onClick(View v) {
        // Each platform is matched by its layout id, its icon id and, where present, its tg8 id,
        // so either button row reaches the same branch.
        int id = v.getId();
        if (id == R.id.ll_wechat || id == R.id.wechat || id == R.id.ll_wechat_tg8) {
            // The dialog closes before the install check, so a missing app leaves only the toast.
            dismiss();
            // When the client is not installed, a toast is built from string resources and
            // onShareClick is not called.
            if (!BaseRouteService.isInstallMedia(mContext, SharePlatform.WEIXIN)) {
                JToast.toast(mContext, mContext.getString(R.string.fen_xiang_qian_qing_an_zhuang) + mContext.getString(R.string.base_weixin) + mContext.getString(R.string.android_ke_hu_duan));
                return;
            }
            if (onShareDialogListener != null) {
                onShareDialogListener.onShareClick(SharePlatform.WEIXIN);
            }

        } else if (id == R.id.ll_fridend_group || id == R.id.fridend_group || id == R.id.ll_fridend_group_tg8) {
            dismiss();
            if (!BaseRouteService.isInstallMedia(mContext, SharePlatform.WEIXIN_CIRCLE)) {
                JToast.toast(mContext, mContext.getString(R.string.fen_xiang_qian_qing_an_zhuang) + mContext.getString(R.string.base_weixin) + mContext.getString(R.string.android_ke_hu_duan));
                return;
            }
            if (onShareDialogListener != null) {
                onShareDialogListener.onShareClick(SharePlatform.WEIXIN_CIRCLE);
            }

        } else if (id == R.id.ll_qq || id == R.id.qq) {
            dismiss();
            if (!BaseRouteService.isInstallMedia(mContext, SharePlatform.QQ)) {
                JToast.toast(mContext, mContext.getString(R.string.fen_xiang_qian_qing_an_zhuang) + "QQ" + mContext.getString(R.string.android_ke_hu_duan));
                return;
            }
            if (onShareDialogListener != null) {
                onShareDialogListener.onShareClick(SharePlatform.QQ);
            }

        } else if (id == R.id.ll_sina_weibo || id == R.id.sina_weibo || id == R.id.ll_sina_weibo_tg8) {
            dismiss();
            if (!BaseRouteService.isInstallMedia(mContext, SharePlatform.SINA)) {
                JToast.toast(mContext, mContext.getString(R.string.fen_xiang_qian_qing_an_zhuang) + mContext.getString(R.string.xin_lang_wei_bo) + mContext.getString(R.string.android_ke_hu_duan));
                return;
            }
            if (onShareDialogListener != null) {
                onShareDialogListener.onShareClick(SharePlatform.SINA);
            }

        } else if (id == R.id.ll_more || id == R.id.more || id == R.id.ll_facebook_tg8) {
            // "More" and the Facebook button in the tg8 row both report SharePlatform.More, with
            // no install check.
            dismiss();
            if (onShareDialogListener != null) {
                onShareDialogListener.onShareClick(SharePlatform.More);
            }
        } else if (id == R.id.ll_tradering || id == R.id.tradering) {
            // The dialog stays open here; shareToJYQ dismisses it at its end. If login fails,
            // nothing is shared and the dialog stays up.
            if (AccountUtils.isLogin(mContext)) {
                shareToJYQ();
            } else {
                // Opens the login screen with request value 4 and continues with shareToJYQ only
                // when login succeeds.
                BaseRouteService.VerificationCodeLoginActivityIntentMe(mContext, null, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                    @Override
                    public void login(boolean success) {
                        if (success) {
                            shareToJYQ();
                        }
                    }
                });
            }
        } else if (id == R.id.ll_whatsapp_tg8) {
            // Any exception from the install check or the listener is printed and not rethrown;
            // the dialog has already closed.
            try {
                dismiss();
                if (!BaseRouteService.isInstallMedia(mContext, SharePlatform.WhatsApp)) {
                    JToast.toast(mContext, mContext.getString(R.string.fen_xiang_qian_qing_an_zhuang) + " " + mContext.getString(R.string.base_whatsapp) + " " + mContext.getString(R.string.android_ke_hu_duan));
                    return;
                }
                if (onShareDialogListener != null) {
                    onShareDialogListener.onShareClick(SharePlatform.WhatsApp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.cancel || id == R.id.cancel_tg8) {
            // Calls cancel() before dismiss() and marks it as handled, so the dismiss listener
            // does not call it a second time.
            if (onShareDialogListener != null && onShareDialogListener instanceof OnShareCancelListener) {
                OnShareCancelListener shareListener = (OnShareCancelListener) onShareDialogListener;
                if (shareListener != null) {
                    shareListener.cancel();
                    cancelHandled = true;
                }
            }
            dismiss();
        } else if (id == R.id.tdjp || id == R.id.ll_tdjp) {
            // Only "dianbao" shares open the express-share screen; for any other source this
            // button just closes the dialog.
            if (typePosition.equals("dianbao")) {
                OtherShareContentBean intentBean = contentBean;
                // Without content there is nothing to pass on, so the method logs and returns with
                // the dialog still open.
                if (contentBean == null) {
                    LogUtils.tag("NewSharedBottomDialog").wtf("contentBean==null,无法进行下一步");
                    return;
                }
                BaseRouteConfig.startNewsExpressionShareActivity(true, intentBean);
            }
            dismiss();
        } else if (id == R.id.rlmian || id == R.id.img_share || id == R.id.scrollview || id == R.id.rlpics || id == R.id.telegraph_layout || id == R.id.viewpager
                || id == R.id.ll_shard_layout || id == R.id.rlscrollImage || id == R.id.rl_text_layer || id == mBinding.telegraphLayout.scrollview.getId()
                || id == R.id.tv_title || id == R.id.tv_content || id == R.id.tv_content2 || id == R.id.rltaiducontent || id == R.id.rl_share_bg) {
            // Taps on any preview or background area close the dialog without sharing.
            dismiss();
        }

    }

    /**
     * Sends the share to the trade ring based on type and then closes the dialog. Example: link
     * mode outside XET gives type 10, so with a non-empty shareData it calls
     * shareToTradeRingActivity(10, shareData).
     */
    private void shareToJYQ() {
        // The constructor value wins; shareParam's data is only a fallback when none was given.
        if (shareData == null) {
            shareData = shareParam.getShareData();
        }
        if (onShareDialogListener != null) {
            // In picture mode a listener that implements OnShareTradeBottonListener or
            // OnShareCancelListener handles the share itself. Any other listener gets the default:
            // a QR-code bitmap is prepared and the screen is opened with 0.
            if (type == 0) {
                if (onShareDialogListener instanceof OnShareTradeBottonListener) {
                    ((OnShareTradeBottonListener) onShareDialogListener).onTradeRingShare();
                } else if (onShareDialogListener instanceof OnShareCancelListener) {
                    ((OnShareCancelListener) onShareDialogListener).onTradeRing();
                } else {
                    if (shareParam == null) {
                        shareParam = new ShareParam();
                    }
                    shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                    BaseRouteService.dealQRcodeBitmapShare(mContext, shareParam);
                    BaseRouteConfig.shareToTradeRingActivity(0);
                }
            } else if (type == 2) {
                // Type 2 passes the PDF title and URL from shareParam instead of shareData.
                BaseRouteConfig.shareToTradeRingActivity(type, shareParam.getTradeRingpdfTitle(), shareParam.getTradeRingpdfUrl());
            } else {
                // An empty or null payload opens the screen with the type alone.
                if (TextUtils.isEmpty(shareData)) {
                    BaseRouteConfig.shareToTradeRingActivity(type);
                } else {
                    BaseRouteConfig.shareToTradeRingActivity(type, shareData);
                }
            }
        } else {
            // Without a listener the same type dispatch runs, minus the listener hooks.
            if (type == 0) {
                if (shareParam == null) {
                    shareParam = new ShareParam();
                }
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                BaseRouteService.dealQRcodeBitmapShare(mContext, shareParam);
                BaseRouteConfig.shareToTradeRingActivity(0);
            } else if (type == 2) {
                BaseRouteConfig.shareToTradeRingActivity(type, shareParam.getTradeRingpdfTitle(), shareParam.getTradeRingpdfUrl());
            } else {
                if (TextUtils.isEmpty(shareData)) {
                    BaseRouteConfig.shareToTradeRingActivity(type);
                } else {
                    BaseRouteConfig.shareToTradeRingActivity(type, shareData);
                }
            }
        }
        // Reached on every path of this method, including the login callback.
        dismiss();
    }

    //设置电报分享内容文字
    public void setTelegraphShareHolderText(OtherShareContentBean shareContentBean) {
        // The bean is stored even if the holder does not exist yet, so the tdjp button can still
        // use it.
        this.contentBean = shareContentBean;
        if (telegraphShareHolder != null) {
            telegraphShareHolder.setTextContent(shareContentBean);
        }
    }

    //设置小鹅通分享内容文字
    public void setXETShareHolderText(OtherShareContentBean shareContentBean) {
        // Stores the bean for the link toggle and fills the XET layout before it is captured.
        this.contentBean = shareContentBean;
        if (liveShareHolder != null) {
            liveShareHolder.setTextContent(shareContentBean);
        }
        // After 500 ms, later than the 200 ms flag reset in initView, the XET layout is captured
        // as the picture to share and the link media is built. This needs liveShareHolder, which
        // exists only after an XET initView.
        mBinding.xetLayout.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                shareParam.setOrgBitmap(JImageUtil.getCanvasShotView(mBinding.xetLayout.getRoot()));
                ShareContent shareContent = new ShareContent();
                // The same converted URL is used for the media link and appended to the share
                // text.
                shareContent.setUrl(StringHelper.urlSessionMD5(shareContentBean.shareUrl));
                shareContent.setTitle(shareContentBean.content);
                shareContent.setDescription(shareContentBean.content);
                shareContent.setThumbnail(liveShareHolder.getTouBitmap());
                // Content and URL are joined with no separator: content "A" and URL u give "A"
                // followed directly by u.
                String shareText = shareContentBean.content + StringHelper.urlSessionMD5(shareContentBean.shareUrl);
                shareParam.setShareText(shareText);
                shareParam.setUrlMedia(shareContent);
            }
        }, 500);
    }
}
