/*
 * Fetches broker contact details and turns them into tappable rows. loadData queries the service,
 * and the add methods build ContactUsItem rows for phones, emails and the website in that order
 * before handing the list to host. Each row carries an event code that bindItem uses to dial, open
 * a web page or copy the value. As a side effect, the first phone numbers and the first email are
 * written into the shared BrokerAccountSession contact info. setupLayout adds an optional footer
 * whose text comes from a broker-keyed string resource.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.versionb.common.VersionBConfig;
import com.fennoto.module.dataservice.http.response.BrokerDetailResponse;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.personalcenter.databinding.BtradeCommContactUsFooterLayoutBinding;
import com.fennoto.module.tradecomm.bean.local.ContactUsItem;

import java.util.ArrayList;
import java.util.List;

public class ContactUsPresenter extends ContactUsRenderer {

    /**
     * Set only when setupLayout inflates the footer; it stays null when the footer is turned off.
     */
    public BtradeCommContactUsFooterLayoutBinding footerBinding;

    public ContactUsPresenter(ContactListView view) {
        super(view);
    }

    @Override
    public void bindItem(Context context, ContactUsItem item) {
        // The codes match those set by addTelephones ("1"), addWebsite ("2") and addEmails ("3");
        // any other code does nothing.
        switch (item.eventCode) {
            case "1":
                // Phone rows are built by addTelephones with String values, so this cast holds for
                // rows made in this class.
                String phoneValue = (String) item.itemValue;
                callPhone(context, normalizePhone(phoneValue));
                break;
            case "2":
                BaseRouteConfig.startWebViewNoParameterActivity((String) item.itemValue, item.itemName);
                break;
            case "3":
                // The toast is shown before the clipboard is written, and "text" is the clip
                // label.
                String tieBanText = ResourceUtils.getString2(R.string.fuzhidaozhantieban);
                host.showToastString(tieBanText);
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", item.itemValue);
                clipboardManager.setPrimaryClip(clipData);
                break;
            default:
                break;
        }
    }

    @Override
    public void setupLayout(Context context, LinearLayoutCompat container) {
        if (VersionBConfig.isShowContactFooterText()) {
            footerBinding = BtradeCommContactUsFooterLayoutBinding.inflate(LayoutInflater.from(context), container, false);
            // The resource name is the current broker key plus "_contact_footer_text", looked up
            // at runtime; getIdentifier returns 0 when no such string exists.
            int resId = context.getResources().getIdentifier(BrokerAccountSession.getCurrentBrokerKey() + "_contact_footer_text", "string", context.getPackageName());
            footerBinding.footerText.setText(ResourceUtils.getString2(resId));
            // Colours are chosen once at inflation, so a later theme switch does not recolour this
            // footer.
            if (ThemeManager.isNightMode()) {
                footerBinding.footerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_item_click_color));
                footerBinding.footerText.setTextColor(ContextCompat.getColor(context, R.color.night_base_text_color_333));
            } else {
                footerBinding.footerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.skin_base_bg));
                footerBinding.footerText.setTextColor(ContextCompat.getColor(context, R.color.skin_base_text_color_333));
            }
            // The binding was inflated with attachToRoot false, so it is added to the container
            // explicitly here.
            container.addView(footerBinding.getRoot());
        }
    }

    @Override
    public void loadData(Context context) {
        // The query uses an empty name. onError is empty, so on failure the list is simply not
        // updated.
        StockServiceProxy.getInstance().queryByName("", new TradeResultCallback<BrokerDetailResponse>() {
            @Override
            public void onSuccess(BrokerDetailResponse result) {
                // A null response or null data also leaves the current list untouched.
                if (result == null || result.getData() == null) {
                    return;
                }
                BrokerDetailResponse.Data responseData = result.getData();
                ArrayList<ContactUsItem> items = new ArrayList<>();
                // This order fixes the row order: phones first, then emails, then the website.
                addTelephones(responseData.getTelAreaList(), items);
                addEmails(responseData.getLinkEmailList(), items);
                addWebsite(responseData.getBrokerOfficialWebsite(), items);
                host.onListLoaded(items);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    public ContactUsItem createItem(String name, CharSequence value, String eventCode) {
        ContactUsItem item = new ContactUsItem(name, value);
        // Name and value share one colour, chosen from the theme at the moment the item is
        // created.
        item.itemNameColor = ThemeManager.isNightMode() ? R.color.night_base_text_color_333 : R.color.skin_base_text_color_333;
        item.itemValueColor = ThemeManager.isNightMode() ? R.color.night_base_text_color_333 : R.color.skin_base_text_color_333;
        item.eventCode = eventCode;
        return item;
    }

    public void dialNumber(Context context, String phoneNumber) {
        // The context must be an Activity, or this cast throws.
        DeviceUtils.dialPhone((Activity) context, phoneNumber);
    }

    /**
     * Rewrites the area code, e.g. "(852) 1234 5678" becomes "(00852) 1234 5678"; null or empty
     * input is returned as is.
     */
    public String normalizePhone(String number) {
        if (!TextUtils.isEmpty(number) && number.contains("(852)")) {
            return number.replace("(852)", "(00852)");
        }
        return number;
    }

    public void callPhone(Context context, String phoneNumber) {
        // Without the permission this only requests it, with request code 1, and does not dial;
        // the user has to tap again once it is granted.
        if (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.CALL_PHONE"}, 1);
        } else {
            dialNumber(context, phoneNumber);
        }
    }

    public void addEmails(List<String> emails, List<ContactUsItem> out) {
        if (emails == null || emails.isEmpty()) {
            return;
        }

        // The first entry is stored before the empty check below, so an empty first email is still
        // saved to the session.
        BrokerAccountSession.getContactInfo().email = emails.get(0);

        // Each non-empty email becomes one row with copy code "3".
        for (String email : emails) {
            if (TextUtils.isEmpty(email)) {
                continue;
            }
            out.add(createItem(ResourceUtils.getString2(R.string.base_email), email, "3"));
        }
    }

    public void addWebsite(String website, List<ContactUsItem> out) {
        if (TextUtils.isEmpty(website)) {
            return;
        }
        out.add(createItem(ResourceUtils.getString2(R.string.btrade_guanwangdizhi), website, "2"));
    }

    public void addTelephones(List<BrokerDetailResponse.Data.TelAreaList> telAreaList, List<ContactUsItem> out) {
        if (telAreaList != null && !telAreaList.isEmpty()) {
            String defaultLabel;
            for (int i = 0; i < telAreaList.size(); i++) {
                // Entries with no number are skipped entirely, including for the session fields
                // below.
                if (!TextUtils.isEmpty(telAreaList.get(i).getTel())) {
                    if (TextUtils.isEmpty(telAreaList.get(i).getArea())) {
                        defaultLabel = ResourceUtils.getString2(R.string.btrade_kefurexian);
                        // The default label is written back into the response entry, so the input
                        // list is changed too.
                        telAreaList.get(i).setArea(defaultLabel);
                    }
                    // The index counts every entry. If entry 0 has no number, firstTel is not set,
                    // while entry 1 still goes to secondTel; entries past index 1 are only listed.
                    if (i == 0) {
                        BrokerAccountSession.getContactInfo().firstTel = telAreaList.get(i).getTel();
                    } else if (i == 1) {
                        BrokerAccountSession.getContactInfo().secondTel = telAreaList.get(i).getTel();
                    }
                    ContactUsItem item2 = createItem(telAreaList.get(i).getArea(), telAreaList.get(i).getTel(), "1");
                    out.add(item2);
                }
            }
        }
    }

}
