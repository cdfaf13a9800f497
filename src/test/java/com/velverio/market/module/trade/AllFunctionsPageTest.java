/*
 * After a trade log-in, starts the all-functions page through the menu click provider with
 * Menu_toAllMenu and builds it from the intent recorded on the application's shadow. The test
 * reads the grid's data from its BaseQuickAdapter and finds the item whose bean has ResourceType
 * Menu_toCashIO. It scrolls that item into view so a view holder is bound, then checks the cell's
 * label and that clicking its container starts CommCashIORecordsActivity.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fennoto.module.tradecashio.activity.CommCashIORecordsActivity;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.activity.CommAllFunctionActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.GroupHeader;
import unnamed.GroupItem;
import unnamed.TradeBasePresenterFactory;

/**
 * All functions: after a trade log-in the trade function "all" (toAllMenu) opens the grid of the
 * CSS broker's functions in groups, each group under its header; tapping the funds flow tile
 * (toCashIO) opens the cash records page.
 */
@RunWith(RobolectricTestRunner.class)
public class AllFunctionsPageTest {

    @Test
    public void aFunctionOfTheGridOpensItsPage() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toAllMenu;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the all-functions page is started", started);
            CommAllFunctionActivity page = Robolectric.buildActivity(CommAllFunctionActivity.class, started).setup().visible().get();
            // idle(1) lets the page's posted work run before the adapter's data is read.
            idle(1);

            RecyclerView grid = page.findViewById(R.id.recycler_view);
            // getData is the adapter's list of entities, with group headers and function items
            // mixed together.
            List<MultiItemEntity> items = ((BaseQuickAdapter<MultiItemEntity, ?>) grid.getAdapter()).getData();
            assertTrue("the grid starts with a group header", items.get(0) instanceof GroupHeader);
            // -1 marks not found, and the loop keeps the last matching index. Since index 0 is a
            // header, the check below needs position > 0.
            int position = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof GroupItem && FunctionMenuInfo.Menu_toCashIO.equals(
                        ((GroupItem<com.fennoto.module.dataservice.socket.response.TradeIconListResponse.DataBean.ListBean>) items.get(i)).bean.ResourceType)) {
                    position = i;
                }
            }
            assertTrue("the funds flow function is in the grid", position > 0);
            // findViewHolderForAdapterPosition returns null for positions that are not laid out,
            // so the grid is first scrolled to the cell and given idle(0.5) to lay it out.
            grid.scrollToPosition(position);
            idle(0.5);
            RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(position);
            assertEquals("Transaction History", ((TextView) cell.itemView.findViewById(R.id.tv_name)).getText().toString());
            // The click goes to menu_container inside the cell, the view the test expects to start
            // the records page, not to the cell's root view.
            cell.itemView.findViewById(R.id.menu_container).performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CommCashIORecordsActivity.class.getName(), opened.getComponent().getClassName());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
