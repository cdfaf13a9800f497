/*
 * Builds the news-flash share sheet on a bare host activity, clicks its sticker button and follows
 * the started intent into NewsExpressionShareActivity. It then checks the card's date, weekday,
 * time and content, which come from the OtherShareContentBean given to the sheet. It also checks
 * the sticker pager's page and dot counts, and the sticker text that clicking a grid cell on the
 * first and second pages puts on the card. The grid helper finds the GridView bound to a page's
 * adapter, because the pager holds only the page views it has created.
 */
package com.ixnelia.newsandlive.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.share.NewSharedBottomDialog;
import com.evdevan.comm.share.ShareParam;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.share.adapter.ExpressionShareAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A news flash's share sheet ("dianbao") opens the sticker share page from its sticker button; the
 * card shows the flash, the stickers come five to a page, and a tapped sticker goes on the card.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsExpressionShareActivityTest {

    @Test
    public void theShareSheetOpensTheStickerPageAndAStickerGoesOnTheCard() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // as NewsListTelegraphFragment.onShare and NewsTelegrapthAdapter's share button hand it on
        ShareParam shareParam = new ShareParam();
        shareParam.setPreShareImage(false);
        shareParam.setTypePosition("dianbao");
        shareParam.setShowTaiDu(true);
        shareParam.setBottomFootView(true);
        // The sheet gets the same showTaiDu value that the ShareParam carries. show() comes before
        // findViewById because a dialog's content views are created when it is first shown.
        NewSharedBottomDialog sheet = new NewSharedBottomDialog(host, true, shareParam.isShowTaiDu(), null, 0, shareParam, null);
        sheet.setTelegraphShareHolderText(new OtherShareContentBean("Rates held", "The bank keeps its rate",
                "2026-12-16 09:30:00", "09:30", "Wire"));
        sheet.show();
        sheet.findViewById(com.evdevan.comm.R.id.tdjp).performClick();

        // Reading from the application's shadow picks up the started intent whichever context
        // started it.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsExpressionShareActivity.class.getName(), open.getComponent().getClassName());
        // The intent is passed on so the page reads the flash's fields from its extras. visible()
        // attaches the window so the pager lays out its page views.
        NewsExpressionShareActivity page = Robolectric.buildActivity(NewsExpressionShareActivity.class, open).setup().visible().get();
        assertEquals(View.VISIBLE, page.binding.titleBar.getVisibility());
        assertEquals("2026-12-16", page.binding.shareContent.tvDate.getText().toString());
        // The expected weekday is read from resources, so the check follows the locale the test
        // runs in.
        assertEquals(page.getString(com.evdevan.comm.R.string.base_wednesday), page.binding.shareContent.tvWeek.getText().toString());
        assertEquals("09:30", page.binding.shareContent.tvTime.getText().toString());
        // The content line is the body followed by the source in parentheses. The title passed to
        // the bean does not appear in it.
        assertEquals("The bank keeps its rate(Wire)", page.binding.shareContent.tvContent.getText().toString());

        // 15 stickers, five a page: three pages and three dots
        assertEquals(3, page.binding.viewPager.getAdapter().getCount());
        assertEquals(3, page.binding.dotLayout.getChildCount());

        // Position 2 on page 0 is the third sticker; the id argument simply repeats the position.
        grid(page, 0).performItemClick(null, 2, 2);
        assertEquals(page.getString(com.velverio.market.R.string.nidongde), page.binding.shareContent.tvExpText.getText().toString());

        // on the second page a cell's sticker is counted from that page
        page.binding.viewPager.setCurrentItem(1, false);
        // Idling after a non-smooth setCurrentItem lets the pager create page 1's GridView before
        // grid looks for it.
        ShadowLooper.idleMainLooper();
        // Position 0 on page 1 is the sixth sticker overall (5 × 1 + 0), not the first, so the
        // text differs from the first page's first cell.
        grid(page, 1).performItemClick(null, 0, 0);
        assertEquals(page.getString(com.velverio.market.R.string.zhidaozhenxiangdewo), page.binding.shareContent.tvExpText.getText().toString());
    }

    /**
     * Matching by adapter identity works whatever order the pager keeps its children in. The
     * helper fails the test when that page has not been created yet.
     */
    private static GridView grid(NewsExpressionShareActivity page, int index) {
        ExpressionShareAdapter adapter = page.adapters[index];
        for (int i = 0; i < page.binding.viewPager.getChildCount(); i++) {
            View child = page.binding.viewPager.getChildAt(i);
            if (child instanceof GridView && ((GridView) child).getAdapter() == adapter) {
                return (GridView) child;
            }
        }
        throw new AssertionError("page " + index + " is not shown");
    }
}
