/*
 * Walks from log-in through the personal data page's avatar row into the app-avatar grid, picks
 * the first picture, and checks that the file handed back is byte-for-byte what
 * MarketStandInServer serves for that picture. Each hop takes the next started intent from a
 * shadow and builds the target activity from it, because Robolectric launches nothing by itself.
 * The crop step runs the real UCropActivity. Its result is fed back to the avatar page with
 * receiveResult, which works only after the crop intent has been captured and the cropper has set
 * its result.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import standin.MarketStandInServer;
import unnamed.AccountManager;

/**
 * The app's own avatars, as the personal data page's avatar row offers them: the series the member
 * service holds, by name with their pictures, and a picked picture goes back to the data page
 * through the cropper.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonJYBHeadActivityTest {

    @Test
    public void pickingAnAppAvatarReturnsItsPicture() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            BaseRouteConfig.startPersonalActivity();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PersonalActivity me = Robolectric.buildActivity(PersonalActivity.class, open).setup().get();
            RequestLogin login = (RequestLogin) JybApiUtils.putSession(me, new RequestLogin());
            login.m_userName = "demo";
            login.m_passowrd = "demo123";
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(me).loginInternal(login, "", r -> reply[0] = r, r -> reply[0] = r);
            idleUntil(() -> reply[0] != null);
            me.findViewById(R.id.rl_user).performClick();
            Intent data = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PersonDataActivity dataPage = Robolectric.buildActivity(PersonDataActivity.class, data).setup().get();

            // the avatar row, the camera allowed: the sources; the third is the app's own avatars
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
            dataPage.findViewById(R.id.rl_tx).performClick();
            // Item 2 is zero-based, so it is the third source in the dialog.
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
            // The grid is opened for a result, and the test pins the request code the data page
            // uses for this launch.
            ShadowActivity.IntentForResult pick = shadowOf(dataPage).getNextStartedActivityForResult();
            assertEquals(9528, pick.requestCode);
            PersonJYBHeadActivity heads = Robolectric.buildActivity(PersonJYBHeadActivity.class, pick.intent).setup().get();
            RecyclerView grid = heads.findViewById(R.id.recycleview);
            // A null adapter and an empty one both count as not loaded yet.
            idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
            // six series' titles and their 19 pictures, the first series first
            assertEquals(25, grid.getAdapter().getItemCount());
            // The activity was set up but never made visible, so nothing has laid the grid out.
            // Without measuring and laying it out at 1080x1920, findViewHolderForAdapterPosition
            // would return null.
            grid.measure(1080, 1920);
            grid.layout(0, 0, 1080, 1920);
            // Position 0 is a series title row, so it is checked through its title view.
            assertEquals("Default", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time_title)).getText().toString());

            // the first picture: downloaded, then cropped, then handed back
            while (shadowOf(heads).getNextStartedActivityForResult() != null) {
                // pages the earlier steps opened
            }
            // The empty loop above has drained the results queued by earlier steps, so the next
            // one found comes from this click. Position 1 is the first picture of the first
            // series.
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
            // Intents that are not the crop request are popped and dropped until
            // UCrop.REQUEST_CROP appears. The one-element array lets the lambda keep the intent it
            // popped.
            idleUntil(() -> (crop[0] = shadowOf(heads).getNextStartedActivityForResult()) != null && crop[0].requestCode == UCrop.REQUEST_CROP);
            assertEquals(UCrop.REQUEST_CROP, crop[0].requestCode);
            // The cropper has to set its result by the end of setup. The assertion message adds
            // UCrop's error from the result intent, or null when there is no result intent.
            UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop[0].intent).setup().get();
            assertEquals("crop " + (shadowOf(cropper).getResultIntent() == null ? null : UCrop.getError(shadowOf(cropper).getResultIntent())), Activity.RESULT_OK, shadowOf(cropper).getResultCode());
            // Hands the cropper's code and intent to the avatar page as if the cropper had
            // returned. The page is then expected to finish with RESULT_OK and a cropped_image
            // Uri.
            shadowOf(heads).receiveResult(crop[0].intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
            assertTrue(heads.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(heads).getResultCode());
            Uri picked = shadowOf(heads).getResultIntent().getParcelableExtra("cropped_image");
            byte[] served;
            // The reference bytes are fetched straight from the server at the first picture's
            // path, so the check does not depend on where the app saved its download.
            try (InputStream in = new URL("http://127.0.0.1:" + MarketStandInServer.PORT + "/avatar/defaultAvatar/1.png").openStream()) {
                served = in.readAllBytes();
            }
            // The returned Uri is read as a file path, so the comparison is against the file the
            // cropper wrote.
            assertArrayEquals(served, Files.readAllBytes(new File(picked.getPath()).toPath()));
        } finally {
            server.stop();
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
