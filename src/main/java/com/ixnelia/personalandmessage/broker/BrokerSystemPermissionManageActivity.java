/*
 * Shows which of five system permission groups the app currently holds, plus a tip whose link
 * opens the app's system settings page. onCreate creates the adapter empty and fills mItems with
 * one display bean per literal key. onResume then reapplies the skin, rebuilds the tip and asks
 * collectGrantedItems for a fresh list, so returning from system settings shows the new grant
 * state. collectGrantedItems checks the groups in a fixed order and copies matching beans out of
 * mItems through addPermissionItem, so the display order comes from those checks and not from the
 * HashMap. Row taps go through handleItemClick to the public onPermissionItemClick method.
 */
package com.ixnelia.personalandmessage.broker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.personalandmessage.activity.BasePersonalActivity;
import com.ixnelia.personalandmessage.adapter.BrokerSystemPermissionManageAdapter;
import com.ixnelia.personalandmessage.bean.BrokerSystemPermissionManageItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.HomeMenuHelper;

/**
 * @Description: 系统权限管理(经纪 & CNC)
 */
public class BrokerSystemPermissionManageActivity extends BasePersonalActivity implements View.OnClickListener {

    /**
     * 系统状态栏
     */
    public TextView tvStatusBar;
    public ImageButton ib_back;

    public RelativeLayout rl_content;
    public RecyclerView rv_content_list;
    public TextView tv_tips;

    /**
     * Map(string,entity)
     */
    public Map<String, BrokerSystemPermissionManageItemBean> mItems = new HashMap<String, BrokerSystemPermissionManageItemBean>() {
    };
    /**
     * 适配器
     */
    public BrokerSystemPermissionManageAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_broker_system_permission_manage_activity);
        // initViews must run first because it creates mAdapter, which setListeners and onResume
        // both use.
        initViews();
        setViews();
        // initData fills mItems before the first onResume, where collectGrantedItems looks up
        // beans by key; without it every lookup misses and the list stays empty.
        initData();
        setListeners();
    }

    /**
     * Runs on every return to the page, so the skin, the tip spans and the granted list are
     * rebuilt each time rather than only at creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        changeViewSkin();
        tv_tips.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        // LinkMovementMethod forwards touches to the ClickableSpan built in buildClickableTip;
        // without it the linked text would not react to taps.
        tv_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_tips.setText(buildClickableTip(context, context.getString(R.string.system_page_tip)));
        List<BrokerSystemPermissionManageItemBean> datas = collectGrantedItems(context);
        // setNewData replaces the adapter's whole list, so a permission revoked in settings
        // disappears on the next resume.
        mAdapter.setNewData(datas);
    }

    private void initViews() {
        top_titleview = findViewById(R.id.top_titleview);
        ib_back = findViewById(R.id.ib_title_left);
        tvStatusBar = findViewById(R.id.tv_status_bar);
        HomeMenuHelper.applyStatusBarHeight(tvStatusBar);

        rl_content = findViewById(R.id.rl_content);
        rv_content_list = findViewById(R.id.rv_content_list);
        tv_tips = findViewById(R.id.tv_tips);

        // The adapter starts with null data; rows appear only once onResume supplies the granted
        // list.
        mAdapter = new BrokerSystemPermissionManageAdapter(null);
        rv_content_list.setLayoutManager(new LinearLayoutManager(this));
        rv_content_list.setAdapter(mAdapter);
    }

    private void setViews() {
    }

    private void initData() {
        initPermissionItems();
    }

    /**
     * 初始化权限相关数据
     */
    public final void initPermissionItems() {
        // These literal keys must match the keys passed to addPermissionItem in
        // collectGrantedItems character for character. The shown titles and descriptions come from
        // string resources, not from the keys. Every item uses item type 2, and putting a key
        // again would replace its earlier bean.
        mItems.put("通知", new BrokerSystemPermissionManageItemBean.Builder(context.getString(R.string.tong_zhi),
                context.getString(R.string.tong_zhi_desc))
                .setItemType(2)
                .build());
        mItems.put("日历", new BrokerSystemPermissionManageItemBean.Builder(context.getString(R.string.ri_li),
                context.getString(R.string.ri_li_desc))
                .setItemType(2)
                .build());
        mItems.put("相机权限", new BrokerSystemPermissionManageItemBean.Builder(context.getString(R.string.xiang_ji_quan_xian),
                context.getString(R.string.xiang_ji_quan_xian_desc))
                .setItemType(2)
                .build());
        mItems.put("相册权限", new BrokerSystemPermissionManageItemBean.Builder(context.getString(R.string.xiang_ce_quan_xian),
                context.getString(R.string.xiang_ce_quan_xian_desc))
                .setItemType(2)
                .build());
        mItems.put("麦克风权限", new BrokerSystemPermissionManageItemBean.Builder(context.getString(R.string.mai_ke_feng_quan_xian),
                context.getString(R.string.mai_ke_feng_quan_xian_desc))
                .setItemType(2)
                .build());
    }

    private void setListeners() {
        ib_back.setOnClickListener(this);
        // Method reference to handleItemClick, whose parameters match the adapter's item-click
        // callback.
        mAdapter.setOnItemClickListener(this::handleItemClick);
    }

    private void changeViewSkin() {
        applyTitleSkin();
        applyContentSkin();
        applyTipsSkin();
    }

    private void applyTitleSkin() {
        setStatusBarTheme(top_titleview.getTvStatusBar());
        top_titleview.changeTitleViewSkin(BaseConfig.IS_NIGHT_SKIN);
    }

    private void applyContentSkin() {
        ChangeSkinUtils.getInstance(context).setBaseDividerColor_040910(rl_content, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * The tip takes the base text colour, while its link range keeps the colour from the
     * ForegroundColorSpan set in buildClickableTip.
     */
    private void applyTipsSkin() {
        ChangeSkinUtils.getInstance().setBase333Color(tv_tips, BaseConfig.IS_NIGHT_SKIN);
    }

    public final void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean comes from the adapter's current list, so position indexes the granted rows as
        // displayed, not the entries of mItems.
        BrokerSystemPermissionManageItemBean data = mAdapter.getItem(position);
        onPermissionItemClick(context, position, view, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } else if (id == R.id.ib_back) {            //返回
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    /**
     * [系统权限管理]点击事件
     *
     * @param context
     * @param position
     * @param view
     * @param data
     */
    public void onPermissionItemClick(Context context, int position, View view, BrokerSystemPermissionManageItemBean data) {
    }

    /**
     * 获取已开启权限列表
     *
     * @return 已开启权限列表
     */
    public List<BrokerSystemPermissionManageItemBean> collectGrantedItems(final Context context) {
        // Builds a new list on each call; it holds between zero and five beans, and zero leaves
        // the RecyclerView empty.
        List<BrokerSystemPermissionManageItemBean> permissionItems = new ArrayList<>();
        //通知
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Notifications are judged by NotificationManagerCompat's enabled state rather than by a
        // runtime permission check.
        boolean isOpened = notificationManagerCompat.areNotificationsEnabled();
        if (isOpened) {
            addPermissionItem("通知", permissionItems);
        }
        //日历
        isOpened = hasPermission(context, Manifest.permission.READ_CALENDAR) || hasPermission(context, Manifest.permission.WRITE_CALENDAR);
        // Either calendar permission is enough to list the calendar row.
        if (isOpened) {
            addPermissionItem("日历", permissionItems);
        }
        //相机
        isOpened = hasPermission(context, Manifest.permission.CAMERA);
        if (isOpened) {
            addPermissionItem("相机权限", permissionItems);
        }
        //相册
        isOpened = hasPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
                || hasPermission(context, Manifest.permission.READ_MEDIA_VIDEO)
                || hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Any one of the three media or storage permissions counts; for example, holding only
        // READ_MEDIA_VIDEO still lists the album row.
        if (isOpened) {
            addPermissionItem("相册权限", permissionItems);
        }
        //麦克风
        isOpened = hasPermission(context, Manifest.permission.RECORD_AUDIO);
        if (isOpened) {
            addPermissionItem("麦克风权限", permissionItems);
        }
        // The returned order follows the check order above: notifications, calendar, camera,
        // album, microphone.
        return permissionItems;
    }

    /**
     * 尝试将指定key的权限项加入列表
     *
     * @param key          权限key
     * @param permissiones 目标列表
     * @return 是否成功包含该权限项
     */
    public boolean addPermissionItem(String key, List<BrokerSystemPermissionManageItemBean> permissiones) {
        // A key missing from mItems adds nothing and returns false. Otherwise the result is that
        // of List.add, which is true for the ArrayList built in collectGrantedItems. The list
        // receives the same bean reference held in mItems.
        if (mItems.containsKey(key)) {
            return permissiones.add(mItems.get(key));
        }
        return false;
    }

    /**
     * 判断是否拥有权限
     *
     * @param context    上下文
     * @param permission 权限
     * @return 是否拥有权限
     */
    public boolean hasPermission(Context context, String permission) {
        // Asks PackageManager for this package's grant state of the named permission; any result
        // other than PERMISSION_GRANTED counts as not held.
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 构建带可点击跳转文字的提示文本
     *
     * @param context
     * @param originalTip
     * @return
     */
    public CharSequence buildClickableTip(final Context context, String originalTip) {
        String targetClickableText = context.getString(R.string.to_system_page);
        SpannableString spannableOriginalTips = new SpannableString(originalTip);
        // If the tip lacks the link text, it is returned as a SpannableString with no spans, so
        // nothing in it is tappable.
        if (!originalTip.contains(targetClickableText)) {
            return spannableOriginalTips;
        }

        ClickableSpan clickableSpanImprovePrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //取消挂起的输入事件后跳转系统设置页
                widget.cancelPendingInputEvents();
                openAppSettings(context);
            }

            // Overriding updateDrawState without calling super drops ClickableSpan's default link
            // colour and underline; the visible colour comes from the ForegroundColorSpan added
            // below.
            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };

        // indexOf finds only the first occurrence, so a repeated phrase is linked once. Example:
        // link text of length 4 found at index 10 gives spans over 10 to 14, end exclusive.
        int startIndex = originalTip.indexOf(targetClickableText);
        int endIndex = startIndex + targetClickableText.length();

        int color = ContextCompat.getColor(context, R.color.jyb_base_color_308);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span. Both spans
        // share one range, so the coloured text and the tappable text coincide.
        spannableOriginalTips.setSpan(clickableSpanImprovePrivacy, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableOriginalTips.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableOriginalTips;
    }

    /**
     * 跳转到app详情设置界面
     *
     * @param context
     */
    public void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        // This action string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package: URI with this app's own package name selects this app's details page.
        Uri localUri = Uri.parse("package:" + context.getPackageName());
        localIntent.setData(localUri);
        context.startActivity(localIntent);
    }
}
