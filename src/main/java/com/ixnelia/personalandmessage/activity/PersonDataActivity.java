/*
 * Shows the signed-in user's profile screen and lets the user replace the avatar, then uploads it.
 * Tapping the avatar row opens a chooser with three sources: the system photo picker, the camera,
 * or an in-app avatar screen started for a result. The picker copies the image to a cache file and
 * crops it with UCrop. The camera asks for permission, captures into a file or MediaStore entry,
 * then crops. Each source ends in a background task that decodes, rotates and saves the image as
 * usericon.jpg before uploadAvatar posts it as a multipart form, and the fields capturePath,
 * avatarFile, avatarBitmap, cropResultPending and pickingPhoto carry state between these
 * asynchronous steps. onResume refreshes the nickname and introduction text from stored
 * preferences or from the server.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.example.personalandmessage.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.listener.IOTaskCallBack;
import com.evdevan.comm.listener.UITaskCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.account.RequestUploadUserHeadImg;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.image.UserIconUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.market.response.ResponsePersonalProfile;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import org.json.JSONObject;

import unnamed.ResultCallback;
import com.ixnelia.personalandmessage.PersonalPageStarter;
import unnamed.AccountManager;
import unnamed.PostFormBuilder;
import unnamed.HttpClientManager;

/**
 * 修改头像和昵称
 */
public class PersonDataActivity extends BasePersonalActivity implements View.OnClickListener {

    /**
     * Row containers, labels and dividers are looked up in setViews and recoloured in
     * changeViewSkin, which dereferences these views, so any view added here must also be found in
     * setViews before changeViewSkin runs.
     */
    private RelativeLayout avatarLayout, nicknameLayout,txzLayout,introLayout;
    private RelativeLayout basicInfoLayout, familyInfoLayout, statementAddressLayout;
    private TextView headerView, nickView, idView,txzIdView;
    private TextView introTitleView,introView;
    private TextView basicInfoTitleView,clientNameTitleView,clientNameView,clientIdTitleView,clientIdView,birthdayTitleView,birthdayView;
    private TextView bankBindTitleView,bankBindView,managerTitleView,managerView;
    private TextView familyTitleView,homeAddressTitleView,homeAddressView,homePhoneTitleView,homePhoneView,homeFaxTitleView,homeFaxView,contactPhoneTitleView,contactPhoneView,statementAddressTitleView;
    private TextView emailTitleView,emailView;
    private View firstDivider,secondDivider,thirdDivider,fourthDivider,fifthDivider,sixthDivider,seventhDivider;

    private TextView nicknameView;
    private ImageButton titleLeftButton;

    private ImageView avatarImageView;

    private TextView statusBarView;

    private LinearLayout contentLayout;
    private RelativeLayout titleBarLayout;

    /**
     * File that uploadAvatar sends. handleCropResult first points it at capturePath, and the
     * processing branches may replace it with the saved usericon.jpg.
     */
    private File avatarFile;


    private String placeholder = "";


    /**
     * Path of the latest camera file or crop output. openCamera and startCrop overwrite it, and
     * handleCropResult reads it to seed avatarFile, so it must be set before the crop result
     * arrives.
     */
    private String capturePath = "";

    private String avatarUrl;
    /**
     * Static directory built in init from the app files directory plus avatarSubDir. openCamera
     * creates it on demand, and uploadAvatar builds avatarUrl under it.
     */
    private static String avatarDirPath;
    private File captureFile;

    /**
     * Camera target chosen in openCamera: a MediaStore entry on R and later, a FileProvider URI on
     * N and later, otherwise a plain file URI. On R and later, handleCropResult overwrites it with
     * the crop output.
     */
    private Uri captureUri;

    /**
     * startCrop sets both fields to the same cropped_image.jpg cache file. The camera path instead
     * receives cropUri from JImageUtil, and the pre-R result branch decodes cropUri when the
     * result intent has no data.
     */
    private Uri cropDestUri;
    private Uri cropUri;
    private static String avatarSubDir = JImageUtil.adress;
    private static final String logTag = null;

    /**
     * Request code shared by the camera permission request, the settings dialog and the check in
     * onSucceed. Changing one without the others stops openCamera from running after a grant.
     */
    private int permissionRequestCode = 200;

    int defaultSize = 300;

    /**
     * Read from string resources in setViews. The value "snp" only changes which label resource is
     * set on nickView.
     */
    private String brokerKey = null;

    /**
     * Created during field initialisation, so it is bound to the looper of the thread that
     * constructs the activity, the main thread. uploadAvatar uses it to push UI work out of the
     * network callback.
     */
    private Handler mainHandler = new Handler();

    /**
     * Shared between the background tasks that decode and compress the image and uploadAvatar,
     * which checks its size. The pick-photo and take-photo choices clear it first, so the
     * R-and-later picker branch decodes fresh output instead of reusing an old image.
     */
    private Bitmap avatarBitmap;
    /**
     * Shared UCrop configuration, built in onCreate and used by startCrop and by the camera crop
     * in onActivityResult.
     */
    private UCrop.Options  cropOptions;

    // 图片旋转角度
    int degree;

    /**
     * Receives the outcome of the AndPermission request forwarded from onRequestPermissionsResult.
     * Only a grant for permissionRequestCode opens the camera.
     */
    PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == permissionRequestCode) {
                openCamera();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // The settings dialog appears only when the user has chosen never to be asked again. A
            // plain denial ends silently, and choosing the camera source again repeats the
            // request.
            if (AndPermission.hasAlwaysDeniedPermission(PersonDataActivity.this, deniedPermissions)) {
                showPermissionSettingDialog();
            }
        }
    };
    /**
     * Selects the branch in handleCropResult on R and later. It is true after a camera capture
     * (onActivityResult case 1) and false after a photo-picker copy, so the output is read from
     * the UCrop intent or from cropDestUri respectively.
     */
    private boolean cropResultPending = false;
    /**
     * True while the photo-picker source is in use. The pre-R branch of handleCropResult saves and
     * compresses the bitmap only when it is set, then clears it. openCamera also clears it.
     */
    private boolean pickingPhoto = false;
    /**
     * Registered as a field initializer because registerForActivityResult has to run before the
     * activity reaches STARTED. The chosen URI, or null when the picker is dismissed, goes to
     * onPickedImage.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> onPickedImage(uri));





    /**
     * Recolours backgrounds, texts and dividers for day or night according to
     * BaseConfig.IS_NIGHT_SKIN. It reads the view fields, so it has to run after setViews.
     */
    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(contentLayout,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(avatarLayout,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(nicknameLayout,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(txzLayout,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(introLayout,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(basicInfoLayout,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(familyInfoLayout,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(statementAddressLayout,BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase333Color(headerView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(nickView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(idView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(nicknameView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(txzIdView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(introTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(introView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(basicInfoTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(clientNameTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(clientNameView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(clientIdTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(clientIdView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(birthdayTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(birthdayView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(bankBindTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(bankBindView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(managerTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(managerView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(familyTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(homeAddressTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(homeAddressView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(homePhoneTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(homePhoneView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(homeFaxTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(homeFaxView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(contactPhoneTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(contactPhoneView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(statementAddressTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(emailTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(emailView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(firstDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(secondDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(thirdDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(fourthDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(fifthDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(sixthDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(seventhDivider, BaseConfig.IS_NIGHT_SKIN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. setContentView must run before setViews so the lookups find the
        // views, and setViews must run before changeViewSkin, setListeners and init, which use
        // them. The crop options are built last because they are only read after the user picks or
        // captures an image.
        super.onCreate(savedInstanceState);
        // 处理返回键
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.personal_activity_faviconandnick);
        setStatusBarTheme();
        setViews();
        changeViewSkin();
        setListeners();
        init();
        // Circular dim overlay, free-style crop frame, hidden bottom controls and JPEG output at
        // quality 100.
        cropOptions = new UCrop.Options();
        cropOptions.setCircleDimmedLayer(true);
        cropOptions.setFreeStyleCropEnabled(true);
        cropOptions.setToolbarColor(ContextCompat.getColor(this, R.color.white));
        cropOptions.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.jyb_base_color_333));
        cropOptions.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        cropOptions.setToolbarTitle("Crop Image");
        cropOptions.setMaxBitmapSize(1024); // 设置原始图片最大像素
        cropOptions.withMaxResultSize(750, 750); // 设置输出图片尺寸
        cropOptions.setHideBottomControls(true);
        cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        cropOptions.setCompressionQuality(100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the platform result to AndPermission, which dispatches it to permissionListener.
        // Without this forwarding, the camera would not open after the user grants access.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    /**
     * Creates an empty MediaStore image row for the camera to write into, named after the current
     * time in milliseconds. RELATIVE_PATH is set only on Q and later, where that column was
     * introduced. Only openCamera calls this, and only on R and later.
     */
    private Uri insertImageUri() {
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, System.currentTimeMillis() + "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/ixnelia");
        }
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/JPEG");
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Builds avatarDirPath and shows the stored user icon. Failures there are only printed, and
     * the pass ID text is still filled in afterwards.
     */
    private void init() {
        try {
            avatarDirPath = context.getFilesDir() + avatarSubDir;
            UserIconUtils.showUserIcon(context,avatarImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        txzIdView.setText(AccountUtils.getUserId(context));

    }

    /**
     * Only the back button and the avatar, nickname and introduction rows get this listener.
     * txzLayout and the info sections stay inert, and onClick ignores other ids.
     */
    private void setListeners() {
        titleLeftButton.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        introLayout.setOnClickListener(this);
    }


    private void setViews() {
        brokerKey = getResources().getString(R.string.broker_key);
        headerView = findViewById(R.id.text_head);
        nickView = findViewById(R.id.text_nick);
        idView = findViewById(R.id.text_id);

        introTitleView = findViewById(R.id.tv_jianjieTitle);
        introView = findViewById(R.id.tv_jianjie);

        basicInfoTitleView = findViewById(R.id.tv_ji_ben_zi_liao_title);
        clientNameTitleView = findViewById(R.id.tv_ke_hu_xing_ming_title);
        clientNameView = findViewById(R.id.tv_ke_hu_xing_ming);
        clientIdTitleView = findViewById(R.id.tv_ke_hu_id_title);
        clientIdView = findViewById(R.id.tv_ke_hu_id);
        birthdayTitleView = findViewById(R.id.tv_chu_sheng_ri_qi_title);
        birthdayView = findViewById(R.id.tv_chu_sheng_ri_qi);
        bankBindTitleView = findViewById(R.id.tv_yin_hang_yue_ding_zhang_hao_title);
        bankBindView = findViewById(R.id.tv_yin_hang_yue_ding_zhang_hao);
        managerTitleView = findViewById(R.id.tv_ke_hu_jing_li_title);
        managerView = findViewById(R.id.tv_ke_hu_jing_li);

        familyTitleView = findViewById(R.id.tv_jia_ting_zi_liao_title);
        homeAddressTitleView = findViewById(R.id.tv_zhu_zhai_di_zhi_title);
        homeAddressView = findViewById(R.id.tv_zhu_zhai_di_zhi);
        homePhoneTitleView = findViewById(R.id.tv_zhu_zhai_dian_hua_title);
        homePhoneView = findViewById(R.id.tv_zhu_zhai_dian_hua);
        homeFaxTitleView = findViewById(R.id.tv_zhu_zhai_chuan_zhen_title);
        homeFaxView = findViewById(R.id.tv_zhu_zhai_chuan_zhen);
        contactPhoneTitleView = findViewById(R.id.tv_lian_luo_dian_hua_title);
        contactPhoneView = findViewById(R.id.tv_lian_luo_dian_hua);
        statementAddressTitleView = findViewById(R.id.tv_zhang_dan_ji_song_di_zhi_title);
        emailTitleView = findViewById(R.id.tv_dian_you_di_zhi_title);
        emailView = findViewById(R.id.tv_dian_you_di_zhi);
        //分割线
        firstDivider = findViewById(R.id.divider1);
        secondDivider = findViewById(R.id.divider2);
        thirdDivider = findViewById(R.id.divider3);
        fourthDivider = findViewById(R.id.divider4);
        fifthDivider = findViewById(R.id.divider5);
        sixthDivider = findViewById(R.id.divider6);
        seventhDivider = findViewById(R.id.divider7);

        contentLayout = findViewById(R.id.ll_content);
        titleBarLayout = findViewById(R.id.rl_title_bar);
        introLayout = findViewById(R.id.rl_jianjie);
        basicInfoLayout = findViewById(R.id.rl_snp_ji_ben_zi_liao);
        familyInfoLayout = findViewById(R.id.rl_snp_jia_ting_zi_liao);
        statementAddressLayout = findViewById(R.id.rl_snp_zhang_dan_ji_song_di_zhi);
        //交易簿外部版本判断
        if(!BaseApplication.isTradeBook()){
            introLayout.setVisibility(View.GONE);
            idView.setText(R.string.personal_pass_id);
        }
        statusBarView = findViewById(R.id.tv_status_bar);

        // With a translucent status bar, the placeholder view is stretched to the status bar
        // height so the content starts below it. Otherwise the placeholder is removed.
        if(mTranslucent) {
            statusBarView.getLayoutParams().height = getStatusBarHeight();
        } else {
            statusBarView.setVisibility(View.GONE);
        }
        // 不同版本 区分UI
        if (brokerKey.equals("snp")) {
            basicInfoLayout.setVisibility(View.GONE);
            familyInfoLayout.setVisibility(View.GONE);
            statementAddressLayout.setVisibility(View.GONE);
            fifthDivider.setVisibility(View.GONE);
            sixthDivider.setVisibility(View.GONE);
            seventhDivider.setVisibility(View.GONE);
            nickView.setText(getResources().getString(R.string.personal_zhanghao));
        } else {
            basicInfoLayout.setVisibility(View.GONE);
            familyInfoLayout.setVisibility(View.GONE);
            statementAddressLayout.setVisibility(View.GONE);
            fifthDivider.setVisibility(View.GONE);
            sixthDivider.setVisibility(View.GONE);
            seventhDivider.setVisibility(View.GONE);
            nickView.setText(getResources().getString(R.string.personal_nicheng));
        }

        // These lookups come last, but changeViewSkin and setListeners run after setViews returns,
        // so they still see the views assigned here.
        titleLeftButton = findViewById(R.id.ib_title_left);
        avatarLayout = findViewById(R.id.rl_tx);
        nicknameLayout = findViewById(R.id.rl_nc);
        txzLayout = findViewById(R.id.rl_txz);
        avatarImageView = findViewById(R.id.ci_favicon);
        nicknameView = findViewById(R.id.tv_nickname);
        txzIdView = findViewById(R.id.tv_txz_id);
    }

    /**
     * Back closes the screen, the same as the title-bar back button in onClick.
     */
    private void handleBackPressed() {
        finish();
    }

    /**
     * Shown before the chooser when camera permission is not yet granted. Confirming only
     * continues to the source chooser without requesting any permission, and cancelling does
     * nothing.
     */
    private void showFeatureTipDialog() {
        DialogUtils.showPushDialog(context, context.getResources().getString(com.evdevan.comm.R.string.gongnengshiyongtishi),
                context.getResources().getString(com.evdevan.comm.R.string.xiangcegongnengshiyongtishineirong,
                        context.getResources().getString(com.evdevan.comm.R.string.app_name)),
                context.getResources().getString(com.evdevan.comm.R.string.agree_not), context.getResources().getString(com.evdevan.comm.R.string.agree),
                new DialogUtils.OnDialogListener() {

                    @Override
                    public void confirm() {
                        showAvatarPickDialog();
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    public void showAvatarPickDialog() {
        DialogUtils.showSelectPicDialog(context, new DialogUtils.OnTakePhotoListener() {
            @Override
            public void onPickPhoto() {
                // Marks the picker source for the pre-R crop branch and drops any bitmap from an
                // earlier attempt before the picker opens.
                pickingPhoto = true;
                avatarBitmap = null;
                pickImageLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            }

            @Override
            public void onTakePhoto() {
                avatarBitmap = null;
                // Camera access is requested only when missing. After a grant,
                // permissionListener.onSucceed opens the camera.
                boolean hasCameraPermission = AndPermission.hasPermission(context, "android.permission.CAMERA");
                if (!hasCameraPermission) {
                    requestCameraPermission();
                } else {
                    openCamera();
                }
            }


            @Override
            public void onSelectJYBHead() {
                // The result returns to onActivityResult under the same request code 9528.
                startActivityForResult(new Intent(context, PersonJYBHeadActivity.class), 9528);
            }
        });
    }

    private void openCamera() {
        pickingPhoto = false;
        // Ensures avatarDirPath exists so captureFile can be created inside it.
        File avatarDir = new File(avatarDirPath);
        if (!avatarDir.exists()) {
            avatarDir.mkdirs();
        }
        // 判断存储卡是否可以用
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).SD_CARD_CAN_NOT_USE);
            return;
        }
        try {
            // The name is a twelve-digit yyMMddHHmmss timestamp plus .jpg, so two captures within
            // the same second share a name. capturePath keeps the absolute path for
            // onActivityResult and handleCropResult.
            captureFile = new File(avatarDir, new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + ".jpg");
            capturePath = captureFile.getAbsolutePath();
            Intent it = new Intent();
            // From N on, file URIs passed to another app throw, so N through Q share captureFile
            // through the app's FileProvider. R and later hand the camera a MediaStore entry, and
            // older versions pass the file URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                captureUri = insertImageUri();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                captureUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", captureFile);
            } else {
                captureUri = Uri.fromFile(captureFile);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Lets the camera app read the content URI it was handed.
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            it.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            it.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            // Request code 1 routes the result to the capture case in onActivityResult.
            this.startActivityForResult(it, 1);
        } catch (SecurityException e) {
            e.printStackTrace();
            showPermissionSettingDialog();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
        }
    }

    /**
     * Opens AndPermission's dialog that leads the user to the app settings, using the same
     * permissionRequestCode as the original request.
     */
    private void showPermissionSettingDialog() {
        AndPermission.defaultSettingDialog(this, permissionRequestCode)
                .setTitle(context.getResources().getString(R.string.permission_reply_fail))
                .setMessage(context.getResources().getString(R.string.reset_photo_permission))
                .setPositiveButton(context.getResources().getString(R.string.ok_and_go_to_set)).show();
    }

    /**
     * Asks for the camera together with image read access. From Tiramisu on, READ_MEDIA_IMAGES
     * replaced READ_EXTERNAL_STORAGE for images. If a rationale is due, showPermissionRationale
     * decides whether the request goes on.
     */
    private void requestCameraPermission() {
        String readPermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readPermission = "android.permission.READ_MEDIA_IMAGES";
        } else {
            readPermission = "android.permission.READ_EXTERNAL_STORAGE";
        }
        AndPermission.with(this).requestCode(permissionRequestCode).permission("android.permission.CAMERA", readPermission).rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                showPermissionRationale(rationale);
            }
        }).send();
    }

    /**
     * The positive button resumes the pending permission request and the negative button cancels
     * it, so the request never stalls waiting on this dialog.
     */
    private void showPermissionRationale(final Rationale rationale) {
        AlertDialog.build(this).setTitle(context.getResources().getString(R.string.sorft_remind)).setMessage(context.getResources().getString(R.string.open_photo_permission_remind)).setPositiveButton(context.getResources().getString(R.string.permission_allow), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 如果用户继续：
                rationale.resume();
            }
        }).setNegativeButton(context.getResources().getString(R.string.permission_disallow), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 如果用户中断：
                rationale.cancel();
            }
        }).show();
    }

    /**
     * A null URI means the picker closed with nothing chosen, and nothing further happens.
     */
    private void onPickedImage(Uri uri) {
        if (uri != null) {
            copyPickedAndCrop(uri);
        }
    }

    /**
     * Clears cropResultPending so handleCropResult later reads the picker crop from cropDestUri.
     * It then runs the copy as the first callback of doIOTaskUICallBack and passes the resulting
     * URI to onCropped as the second.
     */
    private void copyPickedAndCrop(Uri uri) {
        cropResultPending = false;
        RxJavaUtils.doIOTaskUICallBack(() -> copyPickedImage(uri), this::onCropped);
    }

    /**
     * Returns null when the copy fails, which onCropped reports as picture_failed.
     */
    private Uri copyPickedImage(Uri uri) {
        return copyUriToCache(uri);
    }

    /**
     * Receives the URI of the cached copy before any cropping. It stops if the activity is
     * finishing or destroyed, because startCrop would launch UCrop from a closed screen, and shows
     * picture_failed when the copy returned null.
     */
    private void onCropped(Uri croppedUri) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (croppedUri == null) {
            JToast.toast(PersonDataActivity.this, context.getResources().getString(R.string.picture_failed));
            return;
        }
        startCrop(croppedUri);
    }


    /**
     * Copies the picked content into one fixed cache file in 8 KB chunks, overwriting it each time
     * because append is false, and returns a FileProvider URI that UCrop can open. For example, a
     * 20,000-byte image takes reads of 8192, 8192 and 3616 bytes. A null input stream returns null
     * without touching the file, and any exception deletes the partial file and returns null.
     */
    private Uri copyUriToCache(Uri sourceUri) {
        File cacheFile = new File(getCacheDir(), "picked_avatar_source.tmp");
        try (InputStream input = getContentResolver().openInputStream(sourceUri)) {
            if (input == null) {
                return null;
            }
            try (FileOutputStream output = new FileOutputStream(cacheFile, false)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = input.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                }
                output.flush();
            }
            return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cacheFile);
        } catch (Exception e) {
            LogUtils.e("Copy picked avatar failed: " + e.getMessage());
            if (cacheFile.exists() && !cacheFile.delete()) {
                LogUtils.e("Delete invalid avatar cache failed: " + cacheFile.getName());
            }
            return null;
        }
    }


    /**
     * Crops into cropped_image.jpg in the cache directory, which each crop overwrites, and points
     * cropUri, cropDestUri and capturePath at it so handleCropResult can find the output. The 1:1
     * ratio plus cropOptions yields a square of at most 750 by 750, and the result comes back
     * under UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        File cropFile = new File(getCacheDir(), "cropped_image.jpg");
        cropUri = Uri.fromFile(cropFile);
        cropDestUri = Uri.fromFile(cropFile);
        capturePath = cropFile.getAbsolutePath();
        UCrop.of(uri, cropDestUri).withAspectRatio(1, 1).withOptions(cropOptions).start((this));
    }

    private void handleCropResult(Intent intent) {
        // Starts from capturePath. The branches below may replace it with usericon.jpg, otherwise
        // that file is what gets uploaded.
        avatarFile = new File(capturePath);
        showLoadingDialog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack<Integer>() {

                @Override
                public Integer doOnIOThread() {
                    // Camera path: the crop output URI comes from the UCrop intent, and its EXIF
                    // rotation is read from the backing file. A URI that maps to no file gets 0
                    // degrees.
                    if (cropResultPending) {
                        Uri resultUri = UCrop.getOutput(intent);
                        avatarBitmap = JImageUtil.getBitmapFromUri(context, resultUri);
                        captureUri = resultUri;
                        File file = JImageUtil.getFileByUri(PersonDataActivity.this, captureUri);
                        if (file != null) {
                            degree = JImageUtil.readPictureDegree(file.getPath());
                        } else {
                            degree = 0;
                        }
                    } else {
                        // Picker path: decodes the UCrop output at cropDestUri with no rotation,
                        // unless a bitmap is already held.
                        if (avatarBitmap == null) {
                            avatarBitmap = JImageUtil.getBitmapFromUri(context, cropDestUri);
                        }
                        degree = 0;
                    }
                    // Rotates the bitmap, saves it as usericon.jpg, compresses it from that file
                    // with 100 and saves it again, so avatarFile ends as the compressed copy that
                    // uploadAvatar posts. If nothing was decoded, the loading dialog is closed
                    // here, yet the UI callback still calls uploadAvatar.
                    if (avatarBitmap != null) {
                        avatarBitmap = JImageUtil.rotateToDegrees(avatarBitmap, degree);
                        avatarFile = JImageUtil.saveIconBitmap(context, avatarBitmap, "usericon.jpg");
                        avatarBitmap = JImageUtil.compressBitmapFromPath(avatarFile.getPath(), 100);
                        avatarFile = JImageUtil.saveIconBitmap(context, avatarBitmap, "usericon.jpg");
                    } else {
                        closeLoadingDialog();
                    }
                    return degree;
                }
            }, new UITaskCallBack<Integer>() {
                @Override
                public void doOnUIThread(Integer result) {
                    uploadAvatar();
                }
            });
        } else {
            RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack<String>() {

                @Override
                public String doOnIOThread() {
                    // startActivityForResult 直接返回 Bitmap 对象
                    Bundle bundle = intent.getExtras();
                    // A result carrying extras is read for a bitmap under "data". Failing that,
                    // the file at avatarFile is decoded with inSampleSize 2, which halves each
                    // side, so 1600 by 1200 becomes 800 by 600.
                    if (bundle != null) {
                        avatarBitmap = (Bitmap) bundle.getParcelable("data");
                        if (avatarBitmap == null) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 2;
                            avatarBitmap = BitmapFactory.decodeFile(avatarFile.getPath(), options);
                        }
                    } else {
                        // startActivityForResult 返回 Uri 地址
                        Uri uri = intent.getData();
                        if (uri != null) {
                            if (!TextUtils.isEmpty(uri.getAuthority())) {
                                // 图片路径的 Uri 类型是 content:///...，需要取得文件路径
                                try {
                                    avatarBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // 图片路径的 Uri 类型是 file:///...，不需去取得文件路径，否则出错
                                String path = uri.getPath();
                                avatarBitmap = BitmapFactory.decodeFile(path);
                                // The rotation is read from avatarFile, which is the capturePath
                                // file, not from the decoded URI path.
                                degree = JImageUtil.readPictureDegree(avatarFile.getPath());
                                avatarBitmap = JImageUtil.rotateToDegrees(avatarBitmap, degree);
                            }
                        } else {
                            // With neither extras nor data, the crop target held in cropUri is
                            // decoded and its EXIF rotation applied.
                            avatarBitmap = BitmapFactory.decodeFile(cropUri.getPath());
                            degree = JImageUtil.readPictureDegree(cropUri.getPath());
                            avatarBitmap = JImageUtil.rotateToDegrees(avatarBitmap, degree);
                        }
                    }
                    try {
                        LogUtil.e(logTag, "Alex@test@file" + capturePath);
                        // Only the picker source is turned into usericon.jpg here, otherwise
                        // avatarFile keeps pointing at capturePath. pickingPhoto is cleared after
                        // saving so a later camera result skips this step.
                        if (pickingPhoto) {
                            if (avatarBitmap != null) {
                                avatarFile = JImageUtil.saveIconBitmap(context, avatarBitmap, "usericon.jpg");
                                avatarBitmap = JImageUtil.compressBitmapFromPath(avatarFile.getPath(), 100);
                                avatarFile = JImageUtil.saveIconBitmap(context, avatarBitmap, "usericon.jpg");
                                pickingPhoto = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The return value is unused, and the UI callback only triggers uploadAvatar.
                    return "";
                }
            }, new UITaskCallBack<String>() {
                @Override
                public void doOnUIThread(String result) {
                    uploadAvatar();
                }
            });
        }
    }

    /**
     * Rejects a bitmap narrower or shorter than 50 pixels, for example 49 by 300, and closes the
     * loading dialog. A null bitmap skips the check, and the upload goes ahead with avatarFile.
     */
    private void uploadAvatar() {
        Objects.toString(avatarBitmap);
        if (avatarBitmap != null && (avatarBitmap.getWidth() < 50 || avatarBitmap.getHeight() < 50)) {
            JToast.toast(context, context.getResources().getString(R.string.picture_to_small));
            closeLoadingDialog();
            return;
        }
        // The request object carries the session, and UrlBuilder appends it to the price server
        // host from ServerManager plus the upload path.
        RequestUploadUserHeadImg requestUploadUserHeadImg = new RequestUploadUserHeadImg();
        requestUploadUserHeadImg = JybApiUtils.putSession(context, requestUploadUserHeadImg);
        UrlBuilder urlBuilder = new UrlBuilder();
        String url = urlBuilder.setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/user-settings/up-userhead").append(requestUploadUserHeadImg).build();
        // Posts avatarFile as the multipart field profile_picture together with the username and
        // further form fields, with 20-second connect, read and write timeouts. Errors close the
        // dialog and show save_head_picture_failed.
        HttpClientManager.postForm().addFile("profile_picture", "profile_picture.jpg", avatarFile).url(url).addParam("username", AccountUtils.getUserName(context)).addParam("password", "123456").addParam("email", "test@mail.example").build().setConnectTimeout(20000L).setReadTimeout(20000L).setWriteTimeout(20000L).execute(new ResultCallback<String>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                closeLoadingDialog();
                JToast.toast(PersonDataActivity.this, context.getResources().getString(R.string.save_head_picture_failed));
            }

            @Override
            public void onResponse(String response, int id) {
                // The dismissal is posted to mainHandler before the body is parsed, so the dialog
                // closes on success, on a failure code and on unparseable bodies alike.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadingDialog();
                    }
                });
                LogUtil.i("response", response);
                LogUtil.i("Alex@Test", "Alex@Test结果" + response);
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    int resultCode = object.optInt("result");
                    String errorMessage = object.optString("msg");
                    // A result of 1 means success. Any other code is toasted as the code followed
                    // directly by msg, so 0 with "busy" shows "0busy".
                    if (resultCode == 1) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                JToast.toast(PersonDataActivity.this, context.getResources().getString(R.string.save_head_picture_success));
                            }
                        });
                        ImageLoaderUtil.displayCircleImage(context, avatarBitmap, avatarImageView);
                        SimpleDateFormat sf = new SimpleDateFormat("yyMMddHHmmss");
                        String nowTime = sf.format(new Date());
                        String voiceName = nowTime + ".png";
                        // avatarUrl becomes avatarDirPath plus a yyMMddHHmmss name ending in .png,
                        // and nothing is written to that path here.
                        avatarUrl = avatarDirPath + voiceName;
                        if (avatarBitmap != null) {

                            if (avatarBitmap.isRecycled()) {
                                avatarBitmap.recycle();
                            }
                        }

                        //判断是否更换头像
                        BaseApplication.isHasChangeUseIcon = true;
                        // 缓存清理
                        Glide.get(context).clearMemory();
                        // After a 100 ms delay, BaseService refreshes the favicon. This follows
                        // the change flag and the Glide memory clear above, so the old image is
                        // not served from the memory cache.
                        RxJavaUtils.delayTime(100L, new RxJavaUtils.IRxNext() {
                            @Override
                            public void doNext(long l) {
                                // 更新头像
                                BaseService.getInstance().updateFavicon(context);
                            }
                        });
                    } else {
                        JToast.toast(PersonDataActivity.this, resultCode + errorMessage);
                    }
                } catch (Exception e) {
                    // A malformed JSON body is only printed, and the loading dialog was already
                    // closed above.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // 调用相机拍照
                if (resultCode == RESULT_OK) {
                    // Marks the camera path so the R-and-later branch of handleCropResult reads
                    // the UCrop output intent.
                    cropResultPending = true;

                    File capturedFile = new File(capturePath);
                    // Q and later crop straight from captureUri, N through P crop from the capture
                    // file, and older versions crop from its file URI. The crop result is expected
                    // under request code 3 or UCrop.REQUEST_CROP, which share the next case.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        cropUri = JImageUtil.startImageCropActionForUri(cropOptions, this, captureUri,
                                200, 200, 3, true);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ///裁剪图片
                        JImageUtil.startImageCropAction(this, capturedFile, 200, 200, 3, true);
                    } else {
                        cropUri = JImageUtil.startImageCropActionForUri(cropOptions, this, Uri.fromFile(capturedFile),
                                200, 200, 3, true);
                    }
                }
                break;
            case 3:
            case UCrop.REQUEST_CROP:
                // Cancelled crops are ignored, and exceptions thrown while starting
                // handleCropResult are only printed.
                if (resultCode == RESULT_OK) {
                    try {
                        handleCropResult(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 9528: //头像部分头像
                // The in-app avatar screen returns a URI in "cropped_image". It is decoded, saved,
                // compressed and saved again as usericon.jpg like the other paths, then uploaded.
                // With null data, the upload still runs with whatever avatarBitmap and avatarFile
                // already hold.
                if (resultCode == RESULT_OK) {
                    try {
                        RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack<Integer>() {
                            @Override
                            public Integer doOnIOThread() {
                                if(data!=null) {
                                    Uri jybUri = data.getParcelableExtra("cropped_image");
                                    avatarBitmap = JImageUtil.getBitmapFromUri(context, jybUri);
                                    if (avatarBitmap != null) {
                                        avatarBitmap = JImageUtil.rotateToDegrees(avatarBitmap, 0);
                                        avatarFile = JImageUtil.saveIconBitmap(context, avatarBitmap, "usericon.jpg");
                                        avatarBitmap = JImageUtil.compressBitmapFromPath(avatarFile.getPath(), 100);
                                        avatarFile = JImageUtil.saveIconBitmap(context, avatarBitmap, "usericon.jpg");
                                    } else {
                                        closeLoadingDialog();
                                    }
                                }
                                return 0;
                            }
                        }, new UITaskCallBack<Integer>() {
                            @Override
                            public void doOnUIThread(Integer result) {
                                uploadAvatar();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        Intent intent;
        if (viewId == R.id.ib_title_left) {
            finish();
        } else if (viewId == R.id.rl_tx) {
            // Without camera permission, a tip dialog comes first and its confirm opens the same
            // chooser. The permission itself is requested only if the camera source is chosen.
            boolean canUseCamera = AndPermission.hasPermission(context, "android.permission.CAMERA");
            if (!canUseCamera) { // 处理权限，显示授权提示
                showFeatureTipDialog();
            } else {
                showAvatarPickDialog();
            }
        } else if (viewId == R.id.rl_nc) {
            intent = new Intent();
            // The nickname and introduction editors are opened by name through
            // PersonalPageStarter, and onResume refreshes both texts on return.
            PersonalPageStarter.start(this, intent, "NickActivity", -1);
        } else if (viewId == R.id.rl_jianjie) {
            intent = new Intent();
            PersonalPageStarter.start(this, intent, "PersonalIntroductionActivity", -1);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try{
            // The nickname comes from mUserContext under u_unn and defaults to empty.
            nicknameView.setText(mUserContext.getString("u_unn", ""));
            String jianjie = JYB_User.getInstance(context).getString("u_jianjie", "");
            // With no stored introduction, the placeholder is shown in grey and the server profile
            // is fetched, and a non-empty result replaces it in white. The fetched text is not
            // stored here, so each resume with an empty value fetches again.
            if(TextUtils.isEmpty(jianjie)){
                introView.setText(R.string.bianji_ziliao);
                introView.setTextColor(getResources().getColor(R.color.jyb_base_color_999));
                //获取服务器的个性签名接口
                AccountManager.initWithContext(context).getPersonalProfile(AccountUtils.getRequestSmart(context), new BaseCallBack<ResponsePersonalProfile>() {
                    @Override
                    public void onSuccess(ResponsePersonalProfile responsePersonalProfile) {
                        if(responsePersonalProfile != null && !TextUtils.isEmpty(responsePersonalProfile.getData())){
                            introView.setText(responsePersonalProfile.getData());
                            introView.setTextColor(getResources().getColor(R.color.jyb_base_white));
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, String s1) {
                        LogUtils.e(i+","+s+","+s1);
                    }
                });
            }else {
                introView.setTextColor(getResources().getColor(R.color.jyb_base_white));
                // Texts longer than 10 characters keep the first 9 plus "...", so a 12-character
                // text shows 9 characters and the ellipsis. A text of exactly 10 characters is
                // shown whole.
                if(jianjie.length()>10){
                    jianjie = jianjie.substring(0, 9).concat("...");
                }
                introView.setText(jianjie);
            }
        } catch (Exception e) {
            // Any failure while filling these texts is only printed, and the screen keeps whatever
            // was set before it.
            e.printStackTrace();
        }
    }


}
