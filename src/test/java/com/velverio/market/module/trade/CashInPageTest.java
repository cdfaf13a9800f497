package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecashio.activity.CommCashInActivity;
import com.fennoto.module.tradecashio.databinding.BtradeCommDialogSelectCameraPhotosBinding;
import com.fennoto.module.tradebase.mvp.CommFunctionMenuClickProvider;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * Cash in: after a trade log-in the trade function "cash in" (toCashIn) opens the common cash-in page
 * as the common menu provider does (the registered CSS provider opens CSS_DepositActivity instead). It lists the account's bank accounts from the trade server; a deposit
 * notice with an amount, a time and a deposit slip picture goes to the server once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class CashInPageTest {

    @Test
    public void aDepositNoticeReachesTheTradeServer() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toCashIn;
            new CommFunctionMenuClickProvider().onMenuClick(menu, main); // the common provider (the CSS one registered opens its own page)
            // The common provider starts the page from the main activity, so its intent is read
            // from the application's shadow queue.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the cash-in page is started", started);
            CommCashInActivity page = Robolectric.buildActivity(CommCashInActivity.class, started).setup().visible().get();
            TextView bank = page.findViewById(R.id.tv_select_bank);
            waitFor(() -> bank.getText().length() > 0);
            assertEquals("(004)HSBC", bank.getText().toString());
            // The second field shows the account number in parentheses followed by the bank code,
            // here 004.
            assertEquals("(004-512-345678-838)004", ((TextView) page.findViewById(R.id.tv_select_bank_id)).getText().toString());

            EditText amount = page.findViewById(R.id.et_deposit_cash);
            amount.setText("5000.456");
            // The input keeps at most two decimals by cutting, not rounding: 5000.456 becomes
            // 5000.45, not 5000.46.
            assertEquals("two decimals are kept", "5000.45", amount.getText().toString());

            page.findViewById(R.id.tv_date).performClick();
            idle(0.5);
            // The date dialog's confirm button is found by the text of the btrade_queding string,
            // since clickText searches the dialog's buttons by text.
            clickText(ShadowDialog.getLatestDialog(), page.getString(R.string.btrade_queding));
            idle(0.5);
            assertTrue(((TextView) page.findViewById(R.id.tv_date)).getText().length() > 0);

            RecyclerView slips = page.findViewById(R.id.rv_selectPic);
            // Before any picture is added the list holds only the add tile, at position 0; its
            // selectImage view opens the camera or photos dialog.
            slips.getChildAt(0).findViewById(R.id.selectImage).performClick();
            idle(0.5);
            ShadowDialog.getLatestDialog().findViewById(R.id.photo_select).performClick();
            idle(0.5);
            // The picker is started from the page itself, so its intent is read from the
            // activity's shadow, not from the application's.
            Intent pick = shadowOf(page).getNextStartedActivity();
            assertNotNull("the photo picker is started", pick);
            Intent picked = new Intent();
            // The picked picture goes in as ClipData, the form a multi-select picker returns,
            // rather than as the intent's data URI.
            picked.setClipData(ClipData.newRawUri("slip", slipPicture(page)));
            // receiveResult hands the faked result to the page's onActivityResult for the picker
            // intent.
            shadowOf(page).receiveResult(pick, Activity.RESULT_OK, picked);
            idle(0.5);
            assertEquals("the slip and the add tile", 2, slips.getAdapter().getItemCount());

            // The sleep leaves more than a second before the confirm tap, the same gap
            // ChangePasswordPageTest leaves for its one-tap-a-second log-in button.
            Thread.sleep(1100);
            page.findViewById(R.id.bt_confirm).performClick();
            idle(0.5);
            // The confirm button opens a second dialog; only its tv_confirm sends the notice to
            // the server.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            waitFor(() -> !trade.cashIns().isEmpty());
            List<TradeSocketStandInServer.CashIn> notices = trade.cashIns();
            assertEquals(1, notices.size());
            // The user is the logged-in account, the currency is HKD, and the amount is the cut
            // text 5000.45. The bank account is the number without the bank code shown after it on
            // the page.
            assertEquals("80001234", notices.get(0).user);
            assertEquals("HKD", notices.get(0).ccy);
            assertEquals("5000.45", notices.get(0).amount);
            assertEquals("004-512-345678-838", notices.get(0).bankAccount);
            assertEquals(1, notices.get(0).slips.size());
            // One slip per picked picture, each sent as a data URI holding the JPEG in base64.
            assertTrue(notices.get(0).slips.get(0).startsWith("data:image/jpg;base64,"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void thePhotoDialogsTakePhotoTextTakesTheNightSkin() {
        Context context = RuntimeEnvironment.getApplication();
        // The binding is inflated with no parent and is not attached, so only its bound values are
        // checked.
        BtradeCommDialogSelectCameraPhotosBinding dialog = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.btrade_comm_dialog_select_camera_photos, null, false);
        dialog.setIsNight(true);
        // executePendingBindings applies isNight at once; without it the text colours would still
        // hold their day values when read below.
        dialog.executePendingBindings();
        int night = context.getColor(com.evdevan.comm.R.color.comm_text_c_night);
        assertEquals(night, ((TextView) dialog.getRoot().findViewById(R.id.photo_make)).getCurrentTextColor());
        assertEquals(night, ((TextView) dialog.getRoot().findViewById(R.id.photo_select)).getCurrentTextColor());
    }

    /** A small JPEG in the app's cache, as a picked picture. */
    private static Uri slipPicture(Activity page) throws Exception {
        // The file is written to the cache dir as a 40 by 30 pixel bitmap, compressed to JPEG at
        // quality 80.
        File file = new File(page.getCacheDir(), "slip.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return Uri.fromFile(file);
    }

    private static void clickText(Dialog dialog, String text) {
        // The search starts at the decor view, so any button in the dialog's window is found,
        // whatever layout holds it.
        View button = find(dialog.getWindow().getDecorView(), text);
        // A missing button fails with its text in the message instead of a NullPointerException.
        assertNotNull("a " + text + " button", button);
        button.performClick();
    }

    /**
     * Depth-first search in child order that returns the first Button whose text equals the given
     * string. contentEquals compares against the CharSequence from getText. A TextView that is not
     * a Button is never matched, and null comes back when nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
