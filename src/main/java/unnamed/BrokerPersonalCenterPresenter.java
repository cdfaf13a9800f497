/*
 * Base presenter for a broker personal-center menu. The constructor builds every possible menu
 * item once into a map keyed by a fixed Chinese name. buildItems then copies chosen entries from
 * that map into a list in a fixed order, and applySkin colors such a list for the day or night
 * skin. The open methods build a URL from BrokerAccountSession, log it and open it in a web view
 * through RouterUtils with the item name as page title, while subclasses supply click handling and
 * the item list.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.tradecomm.bean.local.BrokerPersonalCenterItem;
import com.fennoto.module.tradecomm.bean.local.BrokerPersonalCenterItem.Builder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BrokerPersonalCenterPresenter extends ResponseHandler {
   public PersonalCenterView view;

   // Menu items keyed by their display name
   public Map<String, BrokerPersonalCenterItem> items;

   /**
    * Reads BaseConfig.IS_NIGHT_SKIN on each call and stores the colors on the items, so a skin
    * change shows only after another call. Every item gets a background, but logout items keep
    * their text colors.
    */
   public void applySkin(List<BrokerPersonalCenterItem> dataList) {
      for(BrokerPersonalCenterItem item : dataList) {
         item.itemBackground = BaseConfig.IS_NIGHT_SKIN ? R.drawable.night_listview_item_click_bg : R.drawable.base_item_white_bg;
         if (!item.isLogout) {
            item.itemNameTextColor = BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_333 : R.color.skin_base_text_color_333;
            item.itemTipsTextColor = BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_666 : R.color.jyb_base_color_999;
         }
      }

   }

   /**
    * Adds the map's own item object, not a copy, so changes made through a list, such as
    * applySkin, also change the stored item. Returns false and adds nothing when the key is
    * absent, as happens for the two push items when push is off.
    */
   public boolean addItem(String itemKey, List<BrokerPersonalCenterItem> dataList) {
      return this.items.containsKey(itemKey) ? dataList.add(this.items.get(itemKey)) : false;
   }

   /**
    * List order follows the calls below. With push off and is_show_privacy_policy_text false, the
    * two push keys and the privacy policy key are skipped, giving 6 items; with push on and the
    * flag true, all 9 appear.
    */
   public List<BrokerPersonalCenterItem> buildItems(Context context) {
      List<BrokerPersonalCenterItem> dataList = new ArrayList();
      this.addItem("推荐内容", dataList);
      this.addItem("个性化推荐管理", dataList);
      this.addItem("个人信息", dataList);
      this.addItem("系统权限管理", dataList);
      this.addItem("个人信息收集清单", dataList);
      this.addItem("隐私说明", dataList);
      if (context.getResources().getBoolean(com.fennoto.module.personalcenter.R.bool.is_show_privacy_policy_text)) {
         this.addItem("隐私政策", dataList);
      }

      this.addItem("隐私政策摘要", dataList);
      this.addItem("第三方信息共享清单", dataList);
      return dataList;
   }

   public BrokerPersonalCenterPresenter(PersonalCenterView view) {
      // Double-brace initialization: an anonymous HashMap subclass fills itself here, so the
      // strings, the push switch and the stored preference are each read once, at construction.
      this.items = new HashMap<String, BrokerPersonalCenterItem>() {
         {
            if (VersionBConfig.isOpenBrokerPush()) {
               this.put("推荐内容", (new Builder(ResourceUtils.getString(R.string.btrade_tuijianneirong), 0)).setItemType(1).build());
               // The switch starts from the stored preference "tbgexinghua", or true when nothing
               // is stored.
               this.put("个性化推荐管理", (new Builder(ResourceUtils.getString(R.string.btrade_gexinghuatuijianguanli), ResourceUtils.getString(R.string.btrade_gexinghuatuijiansuanfashuoming), 0)).setItemType(3).setChecked(JPreferences.getInstance(MarketApplication.baseContext).getBoolean("tbgexinghua", true)).setJumpMethod("toDiyRecommendManage").build());
            }

            this.put("个人信息", (new Builder(ResourceUtils.getString(R.string.btrade_gerenxinxi), 0)).setItemType(1).build());
            this.put("系统权限管理", (new Builder(ResourceUtils.getString(R.string.btrade_xitongquanxianguanli), 0)).setJumpMethod("toSystemManage").setItemType(2).build());
            this.put("个人信息收集清单", (new Builder(ResourceUtils.getString(R.string.btrade_gerenxinxishoujiqingdan), 0)).setJumpMethod("toPersonalInfoCollectList").setItemType(2).build());
            this.put("隐私说明", (new Builder(ResourceUtils.getString(R.string.btrade_yinsishuoming), 0)).setItemType(1).build());
            // Always built; buildItems decides whether it is shown.
            this.put("隐私政策", (new Builder(ResourceUtils.getString(R.string.yin_si_zheng_ci_pure), 0)).setJumpMethod("toPrivacyPolicy").setItemType(2).build());
            this.put("隐私政策摘要", (new Builder(ResourceUtils.getString(R.string.btrade_yinsizhengcezhaiyao), 0)).setJumpMethod("toPrivacyPolicySummary").setItemType(2).build());
            this.put("第三方信息共享清单", (new Builder(ResourceUtils.getString(R.string.btrade_disanfangxinxigongxiang), 0)).setJumpMethod("toThirdPartyInformationSharingList").setItemType(2).build());
         }
      };
      this.view = view;
   }

   public void openUserAgreement(Context context, BrokerPersonalCenterItem item) {
      // The template takes the URL parameters (session, user id) first, then "true"/"false" for dark theme. isProduct
      // picks the production or test template.
      String userAgreementUrl = String.format(MarketApplication.isProduct ? BrokerAccountSession.getInstance().userAgreementUrlProd : BrokerAccountSession.getInstance().userAgreementUrlTest, BrokerAccountSession.getUrlParameter(), ThemeManager.isDarkTheme() ? "true" : "false");
      LogUtil.e("用户使用协议url：", userAgreementUrl);
      // Every web page opened here takes its title from the item name under "key_bundle_title",
      // with the bundle passed under "key_bundle".
      Bundle bundle = new Bundle();
      bundle.putString("key_bundle_title", item.itemName);
      RouterUtils.openWebView(userAgreementUrl, "key_bundle", bundle);
   }

   /**
    * Unlike the other pages, the link is used as stored, with no production or test choice and no
    * formatted parameters, and the page gets a text zoom of 225.
    */
   public void openPrivacyPolicy(Context context, BrokerPersonalCenterItem item) {
      String userPrivacyUrl = BrokerAccountSession.getInstance().privacyPolicyLink;
      LogUtil.e("隐私政策url：", userPrivacyUrl);
      Bundle bundle = new Bundle();
      bundle.putString("key_bundle_title", item.itemName);
      bundle.putInt("key_bundle_text_zoom", 225);
      RouterUtils.openWebView(userPrivacyUrl, "key_bundle", bundle);
   }

   public void openSystemManage(Context context, BrokerPersonalCenterItem item) {
      // Plain route navigation, with no URL or title bundle.
      RouterUtils.navigate("/tradeBrokerPersonal/BrokerSystemManageActivity");
   }

   public void openPersonalInfoCollectList(Context context, BrokerPersonalCenterItem item) {
      // Same argument order as the user agreement: URL parameters, then the dark-theme flag.
      String collectUrl = String.format(MarketApplication.isProduct ? BrokerAccountSession.getInstance().personalInfoListUrl : BrokerAccountSession.getInstance().personalInfoListTestUrl, BrokerAccountSession.getUrlParameter(), ThemeManager.isDarkTheme() ? "true" : "false");
      LogUtil.e("个人信息收集清单url：", collectUrl);
      Bundle bundle = new Bundle();
      bundle.putString("key_bundle_title", item.itemName);
      RouterUtils.openWebView(collectUrl, "key_bundle", bundle);
   }

   public void openThirdPartyInfoSharingList(Context context, BrokerPersonalCenterItem item) {
      // Uses the production template when isProduct is set and the test template otherwise, filled
      // like the user agreement.
      String sharingUrl = String.format(MarketApplication.isProduct ? BrokerAccountSession.getInstance().thirdPartyUrlProd : BrokerAccountSession.getInstance().thirdPartyUrlTest, BrokerAccountSession.getUrlParameter(), ThemeManager.isDarkTheme() ? "true" : "false");
      LogUtil.e("第三方信息共享清单url：", sharingUrl);
      Bundle bundle = new Bundle();
      bundle.putString("key_bundle_title", item.itemName);
      RouterUtils.openWebView(sharingUrl, "key_bundle", bundle);
   }

   public void openPrivacyPolicySummary(Context context, BrokerPersonalCenterItem item) {
      String privacyPolicySummary = String.format(MarketApplication.isProduct ? BrokerAccountSession.getInstance().privacySummaryUrlProd : BrokerAccountSession.getInstance().privacySummaryUrlTest, BrokerAccountSession.getUrlParameter(), ThemeManager.isDarkTheme() ? "true" : "false");
      LogUtil.e("隐私政策摘要url：", privacyPolicySummary);
      Bundle bundle = new Bundle();
      bundle.putString("key_bundle_title", item.itemName);
      RouterUtils.openWebView(privacyPolicySummary, "key_bundle", bundle);
   }

   /**
    * Subclasses handle taps. Items built in the constructor carry a jumpMethod name such as
    * "toSystemManage" that an implementation can read.
    */
   public abstract void onItemClick(Context context, int position, View itemView, BrokerPersonalCenterItem item);

   /**
    * Subclasses supply the list that is shown, and can use buildItems and applySkin to build and
    * color it.
    */
   public abstract List<BrokerPersonalCenterItem> getItems(Context context);
}
