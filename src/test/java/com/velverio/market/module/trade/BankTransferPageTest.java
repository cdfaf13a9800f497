/*
 * Checks a bank-to-broker transfer end to end and holds the page-opening and text-finding helpers
 * that the other transfer tests import. The SMS code button sends a waiting transfer to the trade
 * server. The test then types in the code the server issued for that transfer, and submitting
 * finishes the transfer and shows the success dialog.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennoto.module.tradecashio.activity.CommBSTIOActivity;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstIoActivityBinding;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import androidx.databinding.DataBindingUtil;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * Bank-securities transfer: the trade function "bank-securities transfer" (toBST) opens the
 * transfer page as the all-functions list does; bank to broker is sent with the code the SMS brings.
 * The CSS broker's presenter (CssBankTransferPresenter) offers the account's CMB cards only.
 */
@RunWith(RobolectricTestRunner.class)
public class BankTransferPageTest {

    /**
     * Starts the transfer page the way the all-functions list does, builds the recorded intent
     * into a visible activity, and returns its data binding once tvAccount shows a card. Callers
     * rely on that wait, so the card and direction are loaded when they read them. The assertion
     * fails the calling test if the menu click starts no page.
     */
    static BtradeCommBstIoActivityBinding open(MainTabActivity main) throws Exception {
        FunctionMenuInfo menu = new FunctionMenuInfo();
        menu.menuType = FunctionMenuInfo.Menu_toBST;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the transfer page is started", started);
        CommBSTIOActivity page = Robolectric.buildActivity(CommBSTIOActivity.class, started).setup().visible().get();
        BtradeCommBstIoActivityBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        waitFor(() -> binding.tvAccount.getText().length() > 0);
        return binding;
    }

    @Test
    public void bankToBrokerIsSentWithTheSmsCode() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        trade.holdBank("80001234", "CMB", "CHINA MERCHANTS BANK", "238-765-432101", "HKD", "TF");
        try {
            BtradeCommBstIoActivityBinding page = open(logIn("80001234", "trade123"));
            assertEquals("Bank to broker", page.tvMode.getText().toString());
            assertEquals("China Merchants Bank(238-765-432101)", page.tvAccount.getText().toString());
            assertEquals(View.VISIBLE, page.loginLayout.getVisibility());

            page.etAmount.setText("5000");
            // The button's text before the tap, so the wait below can tell when the button starts
            // showing its countdown.
            String fetchLabel = page.btnVerifyCode.getText().toString();
            page.btnVerifyCode.performClick();
            // held is the index that the new record takes in bankTransfers.
            int held = trade.bankTransfers().size();
            waitFor(() -> trade.bankTransfers().size() > held);
            // the page has the transfer's reply (its serial number) once its code countdown runs
            waitFor(() -> !fetchLabel.equals(page.btnVerifyCode.getText().toString()));
            // Fields 1, 3, 4 and 7 hold the direction, amount, card number and state; a
            // bank-to-broker transfer waits for its code.
            String[] transfer = trade.bankTransfers().get(held);
            assertEquals("in", transfer[1]);
            assertEquals("5000", transfer[3]);
            assertEquals("238-765-432101", transfer[4]);
            assertEquals("waiting", transfer[7]);

            // Field 5 is the key that transferCode takes to give the code the server issued for
            // this transfer.
            page.etVerifyCode.setText(trade.transferCode(transfer[5]));
            Thread.sleep(1100); // the page takes one tap a second (Throttle)
            page.btnSubmit.performClick();
            // The same record is polled until its state turns from waiting to done.
            waitFor(() -> "done".equals(trade.bankTransfers().get(held)[7]));
            assertEquals("done", trade.bankTransfers().get(held)[7]);
            waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Transferred in") != null);
            assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Transferred in"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, or null.
     * contentEquals compares against the CharSequence directly. Other tests call it on a dialog's
     * decor view to find a label or a button.
     */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

}
