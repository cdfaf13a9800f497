/*
 * Lets the user pick one of fifteen expression items to show on a share card and then share a
 * screenshot of that card. onCreate reads an optional title flag and the content bean from the
 * intent, sets up the title bar and logo, builds the item list and splits it into ViewPager pages
 * of five-column grids. It then fills in the card text and wires the next-step button. Grid taps
 * map a position on the visible page back to the full list through currentPage, and only the
 * page-change listener updates that value. The next-step button captures the card layout as a
 * bitmap and opens the QR-code share dialog with it.
 */
package com.ixnelia.newsandlive.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.velverio.market.R;
import com.velverio.market.databinding.NewsDianbaoShareActivityBinding;
import com.velverio.market.module.baseadapter.MenuViewPagerAdapter;
import com.velverio.market.module.share.adapter.ExpressionShareAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NewsExpressionShareActivity extends BaseActivity {

  public Context context = this;
  /**
   * Kept so the anonymous click listener can pass this activity to the share dialog.
   */
  public NewsExpressionShareActivity self = this;
  public boolean needTitle = false;

  public NewsDianbaoShareActivityBinding binding;
  public OtherShareContentBean contentBean;
  public GridView gridView;
  /**
   * Index of the visible ViewPager page, used to turn a grid position into an index in shareItems.
   */
  public int currentPage = 0;
  /**
   * Items per page. The grid column count is set with a literal 5 in initPages, so the two values
   * go together.
   */
  public static int pageSize = 5;
  public int pageCount;
  /**
   * One adapter per page; each adapter receives the full list and its own page index.
   */
  public ExpressionShareAdapter[] adapters;
  public List<OtherShareContentBean> shareItems;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding =
        DataBindingUtil.setContentView(
            this, R.layout.news_dianbao_share_activity);
    // Both extras are optional. A missing flag hides the title bar, and a missing content bean
    // leaves the card text unset.
    needTitle = getIntent().getBooleanExtra("isNeedTitle", false);
    contentBean = (OtherShareContentBean) getIntent().getSerializableExtra("contentBean");
    setTitleBackPress();
    // Runs after the content view is set, because it reads the status bar view from the title
    // view.
    setStatusBarTheme(top_titleview.getTvStatusBar());
    top_titleview.changeTitleViewSkin();
    initView();
    initShareItems();
    initData();
    initListener();
  }

  private void initData() {
    if (contentBean != null) {
      bindShareContent(contentBean);
    }
  }

  private void initListener() {
    top_titleview.tv_right_title.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ShareParam shareParam = new ShareParam();
        // The screenshot is taken at click time, so it includes whichever expression and text the
        // user last picked.
        shareParam.setOrgBitmap(JImageUtil.getCanvasShotView(binding.shareContent.rlShareLayer));
        shareParam.setNeedTitleDate(false);
        shareParam.setNeedMZSMInFoot(false);
        shareParam.setBottomFootView(false);
        shareParam.setTopHeadView(false);
        shareParam.setIsneedQRCode(false);
        shareParam.setPreShareImage(false);
        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
        BaseRouteService.showTOPQRcodeShareDialog(self, shareParam, null);
      }
    });
  }

  private void initView() {
    if (needTitle) {
      binding.titleBar.setVisibility(View.VISIBLE);
    } else {
      binding.titleBar.setVisibility(View.GONE);
    }
    binding.titleBar.tv_right_title.setText(context.getString(R.string.next_step));
    binding.titleBar.tv_right_title.setVisibility(View.VISIBLE);
    binding.mainLayout.setBackgroundResource(R.color.jyb_base_color_eee);
    int RES_ID = com.evdevan.comm.R.drawable.share_rank_logo;
    int languageType = LanguageUtil.getInstance().getLanguageType();
    // Only language type 2 keeps the default share_rank_logo; every other type uses the _cht
    // variant.
    if (languageType != 2) {
      RES_ID = com.evdevan.comm.R.drawable.share_rank_logo_cht;
    }
    binding.shareContent.ivLogo.setImageResource(RES_ID);
  }

  public final void initShareItems() {
    // A fresh list is built on each call, then initPages rebuilds the pages from it.
    shareItems = new ArrayList<>();
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.chigua), R.drawable.expression_cgqz_icon,R.drawable.expression_cgqz_icon_big));
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.lihaile), R.drawable.expression_lhl_icon,R.drawable.expression_lhl_icon_big));
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.nidongde), R.drawable.expression_ndd_icon,R.drawable.expression_ndd_icon_big));
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.wodushushao), R.drawable.expression_wdss_icon,R.drawable.expression_wdss_icon_big));
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.yilianmengbi), R.drawable.expression_ylmb_icon,R.drawable.expression_ylmb_icon_big));
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.zhidaozhenxiangdewo), R.drawable.expression_yllxl_icon,R.drawable.expression_yllxl_icon_big));
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.bixin), R.drawable.expression_bx_icon,R.drawable.expression_bx_icon_big));
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.buguannixinbuxin), R.drawable.expression_bgnxbx_icon,R.drawable.expression_bgnxbx_icon_big));
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.bumingjueli), R.drawable.expression_bmjl_icon,R.drawable.expression_bmjl_icon_big));
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.erdaowuqiongda), R.drawable.expression_edwqd_icon,R.drawable.expression_edwqd_icon_big));
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.fenfenzhongzhangzhishile), R.drawable.expression_ffzzssl_icon,R.drawable.expression_ffzzssl_icon_big));
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.kuxiaobude), R.drawable.expression_kxbd_icon,R.drawable.expression_kxbd_icon_big));
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.woshengqile), R.drawable.expression_wsql_icon,R.drawable.expression_wsql_icon_big));
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.xianruchensi), R.drawable.expression_qrcs_icon,R.drawable.expression_qrcs_icon_big));
    shareItems.add(
        new OtherShareContentBean(context.getString(R.string.xindousuile), R.drawable.expression_xdsl_icon,R.drawable.expression_xdsl_icon_big));
    initPages();
  }

  public final void initPages() {
    // With 15 items and a page size of 5, ceil(15.0 / 5) = 3 pages; 11 items would give ceil(2.2)
    // = 3, with the last page partly filled.
    pageCount = (int) Math.ceil(shareItems.size() * 1.0 / pageSize);
    currentPage = 0;
    ArrayList<View> pageViews = new ArrayList<View>();
    adapters = new ExpressionShareAdapter[pageCount];
    for (int i = 0; i < pageCount; i++) {

      // The gridView field is overwritten on each pass and ends up holding the last page's grid.
      gridView =
          (GridView) View.inflate(context, R.layout.market_hk_menu_gridview, null);
      gridView.setNumColumns(5);
      adapters[i] = new ExpressionShareAdapter(context, shareItems, i, pageSize);
      gridView.setAdapter(adapters[i]);
      pageViews.add(gridView);
      gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // The position is relative to the visible page. For example, position 3 on page 2 gives
          // 3 + 2 * 5 = 13.
          int index = position + currentPage * pageSize;
          // Guards a partly filled last page, where a grid cell could map past the end of the
          // list.
          if (index < shareItems.size()) {
            OtherShareContentBean shareBean = shareItems.get(index);
            int expImageViewBitId = shareBean.expImageViewBitId;
            binding.shareContent.ivBigView.setImageResource(expImageViewBitId);
            binding.shareContent.tvExpText.setText(shareBean.expText);
          }
        }
      });

    }
    // 设置viewpager
    binding.viewPager.setAdapter(new MenuViewPagerAdapter(pageViews));
    // The dots, and with them the page-change listener, only exist for more than one page; with a
    // single page currentPage stays 0, which is correct.
    if (pageCount > 1) {
      binding.dotLayout.setVisibility(View.VISIBLE);
      this.initDots();
    } else {
      binding.dotLayout.setVisibility(View.GONE);
    }
  }

  public void initDots() {
    // Removes old dots so repeated calls do not stack a second row.
    if (binding.dotLayout.getChildCount() > 0) {
      binding.dotLayout.removeAllViews();
    }
    for (int i = 0; i < pageCount; i++) {
      View view = View.inflate(context, R.layout.share_menu_dot, null);
      View dotView = view.findViewById(R.id.v_dot);
      // The first dot starts wide (11dp) because page 0 is shown first; the others are 6dp, and
      // every dot is 2dp tall.
      if (i == 0) {
        RelativeLayout.LayoutParams params =
            new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(context, 11), DensityUtil.dip2px(context, 2));
        dotView.setLayoutParams(params);
      } else {
        RelativeLayout.LayoutParams params =
            new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(context, 6), DensityUtil.dip2px(context, 2));
        dotView.setLayoutParams(params);
      }

      binding.dotLayout.addView(view);
    }
    // Gives page 0 the selected drawable to match the initial ViewPager position.
    setDotBackground(0, R.id.v_dot, R.drawable.mun_do_8_round_bg);
    binding.viewPager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrollStateChanged(int arg0) {
          }

          @Override
          public void onPageScrolled(
              int arg0, float arg1, int arg2) {
          }

          @Override
          public void onPageSelected(int position) {
            // Deselects the old page before currentPage is overwritten; reversing these steps
            // would lose the index of the dot to reset.
            setDotBackground(currentPage, R.id.v_dot,
                R.drawable.mun_do_8_round_bg_no_select);
            setDotBackground(position, R.id.v_dot, R.drawable.mun_do_8_round_bg);
            currentPage = position;
          }
        });
  }

  /**
   * index must be a child of dotLayout, otherwise getChildAt returns null. The width is 11dp only
   * when resId is base_page_menu_indicator_selected or mun_do_8_round_bg and 6dp for any other
   * drawable.
   */
  public final void setDotBackground(int index, int id, int resId) {
    View view = binding.dotLayout.getChildAt(index);
    View dotView = view.findViewById(id);
    dotView.setBackgroundResource(resId);
    // The layout params are replaced as well, so the dot's width changes together with its
    // drawable.
    if (resId == R.drawable.base_page_menu_indicator_selected
        || resId == R.drawable.mun_do_8_round_bg) {
      RelativeLayout.LayoutParams params =
          new RelativeLayout.LayoutParams(
              DensityUtil.dip2px(context, 11), DensityUtil.dip2px(context, 2));
      dotView.setLayoutParams(params);
    } else {
      RelativeLayout.LayoutParams params =
          new RelativeLayout.LayoutParams(
              DensityUtil.dip2px(context, 6), DensityUtil.dip2px(context, 2));
      dotView.setLayoutParams(params);
    }
  }

  public void bindShareContent(OtherShareContentBean otherShareContentBean) {
    String date = otherShareContentBean.date;
    // Stays empty if computing the weekday throws, so the rest of the card is still filled.
    String week = "";
    try {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      week = JDate.getWeek(date + "", "yyyy-MM-dd HH:mm:ss");
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The date is parsed as "yyyy-MM-dd HH:mm:ss" and shown as "yyyy-MM-dd" only. Concatenating
    // with "" turns a null date into the text "null" before parsing.
    String format = JDate.getFormatDate(date + "", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    binding.shareContent.tvDate.setText(format);
    binding.shareContent.tvWeek.setText(week);
    binding.shareContent.tvTime.setText(otherShareContentBean.time);
    // The source is appended in parentheses after the content, for example "text(source)".
    binding.shareContent.tvContent.setText(otherShareContentBean.content + "(" + otherShareContentBean.source+")");
    binding.shareContent.tvTitle.setText(otherShareContentBean.title);
    // Old footer views are removed first, so calling this again does not add a second footer.
    binding.shareContent.sharebottomview.removeAllViews();
    View bottomView = BaseRouteService.getDianBaoShareBottomView(context,false,true,70);
    binding.shareContent.sharebottomview.addView(bottomView);
  }
}
