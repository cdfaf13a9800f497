/*
 * Offers two entry points for adding a bank card, one for HKD and one for other currencies, plus a
 * records action in the title bar. Each click downloads one or two CSV bank lists, from URLs
 * chosen by the UAT flag, and appends their rows to the shared CryptoConfig.bankInfos list. It
 * then opens the next screen at once, without waiting for the download. onResume raises a static
 * generation counter and clears the shared list, so a download started before the latest resume is
 * dropped when it finishes.
 */
package com.fennoto.css.app.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.csvreader.CsvReader;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.bean.CSS_CsvBankInfo;
import com.fennoto.css.databinding.CssTiedCardBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;

import java.io.StringReader;

import unnamed.BrokerAccountSession;
import unnamed.CryptoConfig;
import unnamed.HttpUtils;
import unnamed.ResourceUtils;
import unnamed.ThemeManager;

public class CSS_TiedCardActivity extends TradeBaseActivity implements View.OnClickListener {
    public TextView rightTitleView;
    public TextView hkdCardText;
    public TextView otherCardText;
    /**
     * Static, so the counter is shared by every instance of this screen; each load captures it and
     * compares it again when the download completes.
     */
    private static int loadGeneration;

    private void initView() {
        rightTitleView = (TextView) findViewById(R.id.tv_right_title);
        rightTitleView.setText(ResourceUtils.getString2(R.string.btrade_jilu));
        rightTitleView.setVisibility(View.VISIBLE);
        hkdCardText = (TextView) findViewById(R.id.tv_card_hkd);
        otherCardText = (TextView) findViewById(R.id.tv_card_other);
        ThemeManager.getInstance().applyTextColor(rightTitleView);
    }


    /**
     * The context is cast to Activity for the transition, so callers must pass an Activity.
     */
    public static void intentMe(Context context){
        context.startActivity(new Intent(context, CSS_TiedCardActivity.class));
        ((Activity)context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    private void setListener() {
        rightTitleView.setOnClickListener(this);
        hkdCardText.setOnClickListener(this);
        otherCardText.setOnClickListener(this);
    }
    /**
     * The type decides which CSV column is read as the second value of each entry. The captured
     * generation lets onResume cancel the effect of this load without stopping the download
     * itself.
     */
    public void loadBankList(final String url, final String type){
        final int generation = loadGeneration;
        new AsyncTask<Void, Void, String>() {
            @Override
            public void onPreExecute(){}

            @Override
            public String doInBackground(Void... params) {
                return HttpUtils.fetchString(url);
            }

            @Override
            public void onPostExecute(String data){
                // If onResume ran since this load started, the counter differs and the response is
                // ignored, so rows never land in a list cleared after the load began.
                if (generation == loadGeneration) {
                    parseCsv(data);
                }
            }

            public void parseCsv(String data) {
                // A null or empty response leaves the shared list unchanged.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                StringReader csvStringReader = new StringReader(data);
                CsvReader csvReader = null;
                try {
                    csvReader = new CsvReader(csvStringReader);
                    // The first CSV row is consumed as the header and never becomes an entry.
                    csvReader.readHeaders();
                    while (csvReader.readRecord()) {
                        String[] strings = csvReader.getValues();
                        CSS_CsvBankInfo csv = new CSS_CsvBankInfo();
                        // For "card_hkd" the entry is built from columns 0 and 3; any other type
                        // uses columns 0 and 2. For example, the row "a,b,c,d" gives (a, d) for
                        // HKD and (a, c) otherwise. A row with too few columns throws, the catch
                        // ends the loop, and rows already added stay in the list.
                        if (type.equals("card_hkd")){
                            csv = new CSS_CsvBankInfo(strings[0], strings[3]);
                        }else {
                            csv = new CSS_CsvBankInfo(strings[0], strings[2]);
                        }
                        // Rows missing either the bank name or the bank id are skipped.
                        if (!TextUtils.isEmpty(csv.getBankNameCn()) && !TextUtils.isEmpty(csv.getBankId())) {
                            CryptoConfig.bankInfos.add(csv);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (csvReader != null) {
                        csvReader.close();
                    }
                    csvStringReader.close();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.tv_right_title == id) {
            // The title action loads both lists into the same shared list, so it ends up holding
            // HKD and other rows in whichever order the two downloads finish.
            if(BrokerAccountSession.getInstance().isUat) {
                //uat环境
                loadBankList(getString(R.string.css_tied_card_hkd_url_uat), "card_hkd");
                loadBankList(getString(R.string.css_tied_card_other_url_uat), "card_other");
            }else {
                loadBankList(getString(R.string.css_tied_card_hkd_url), "card_hkd");
                loadBankList(getString(R.string.css_tied_card_other_url), "card_other");
            }
            // Opened right after the loads start, so the list screen may first see a partly filled
            // or empty list.
            CSS_TiedCardListActivity.intentMe(this);
        } else if (R.id.tv_card_hkd == id) {          //港币账户  card_hkd
            if(BrokerAccountSession.getInstance().isUat) {
                loadBankList(getString(R.string.css_tied_card_hkd_url_uat), "card_hkd");
            }else {
                loadBankList(getString(R.string.css_tied_card_hkd_url), "card_hkd");
            }
            CSS_TiedCardAddActivity.intentMe(this, "card_hkd");
        } else if (R.id.tv_card_other == id) {        //其他币账户  card_other
            if(BrokerAccountSession.getInstance().isUat) {
                loadBankList(getString(R.string.css_tied_card_other_url_uat), "card_other");
            }else {
                loadBankList(getString(R.string.css_tied_card_other_url), "card_other");
            }
            CSS_TiedCardAddActivity.intentMe(this, "card_other");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CssTiedCardBinding cssTiedcardBinding = DataBindingUtil.setContentView(this, R.layout.css_tied_card);
        cssTiedcardBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        initView();
        setListener();
        setStatusBarDrawable(ResourceUtils.getString2(R.string.css_tied_card));
    }

    @Override
    public void onResume(){
        super.onResume();
        // Raised before the clear, so any download still running when the screen returns is
        // discarded rather than refilling the emptied list.
        loadGeneration++;
        CryptoConfig.bankInfos.clear();
    }
}
