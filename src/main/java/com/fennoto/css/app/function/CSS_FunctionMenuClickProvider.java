/*
 * Routes function-menu taps to screens. onMenuClick compares the menu type string against six keys
 * and opens the matching record, query or card screen through its show method. openCashIn and
 * openCashOut open the deposit and withdrawal screens. Each show method only starts its screen
 * from the given context and keeps no state.
 */
package com.fennoto.css.app.function;

import android.content.Context;
import android.text.TextUtils;

import com.fennoto.css.app.more.CSS_BillQueryActivity;
import com.fennoto.css.app.more.CSS_DepositActivity;
import com.fennoto.css.app.more.CSS_DepositRecordActivity;
import com.fennoto.css.app.more.CSS_DrawingsActivity;
import com.fennoto.css.app.more.CSS_DrawingsRecordActivity;
import com.fennoto.css.app.more.CSS_MoreInoutDetailActivity;
import com.fennoto.css.app.more.CSS_SwapListActivity;
import com.fennoto.css.app.more.CSS_TiedCardActivity;
import com.fennoto.module.tradebase.mvp.CommFunctionMenuClickProvider;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;

public class CSS_FunctionMenuClickProvider extends CommFunctionMenuClickProvider
{

    @Override
    public void onMenuClick(FunctionMenuInfo menuInfo, Context context)
    {
        // TextUtils.equals treats a null against a key as unequal, so a null menu type matches no
        // branch and reaches only the base handler.
        if (TextUtils.equals(menuInfo.menuType, "toTiedCard"))
        {
            showTiedCard(context);
        }
        else if (TextUtils.equals(menuInfo.menuType, "toBillQuery"))
        {
            showBillQuery(context);
        }
        else if (TextUtils.equals(menuInfo.menuType, "toQueryCcyExchange"))
        {
            showSwapList(context);
        }
        else if (TextUtils.equals(menuInfo.menuType, "toCashDepositRecord"))
        {
            showDepositRecord(context);
        }
        else if (TextUtils.equals(menuInfo.menuType, "toCashWithdrawRecord"))
        {
            showDrawingsRecord(context);
        }
        else if (TextUtils.equals(menuInfo.menuType, "toCashDepositWithdrawRecord"))
        {
            showMoreInoutDetail(context);
        }
        // Runs for every menu type, including the six matched above, so the base handler sees each
        // tap after any screen opened here.
        super.onMenuClick(menuInfo, context);
    }

    @Override
    public void openCashIn(Context context)
    {
        // Null is passed as the second argument for both cash screens, giving them no extra input
        // from the menu.
        CSS_DepositActivity.intentMe(context, null);
    }

    @Override
    public void openCashOut(Context context)
    {
        CSS_DrawingsActivity.launch(context,null);
    }

    //CSS警示通單
    public  void showBillQuery(Context context)
    {
        CSS_BillQueryActivity.intentMe( context);
    }
    //CSS存款記錄
    public void showDepositRecord(Context context)
    {
        CSS_DepositRecordActivity.intentMe(context);
    }

    //CSS出金記錄
    public void showDrawingsRecord(Context context)
    {
        CSS_DrawingsRecordActivity.intentMe(context);
    }

    //CSS換匯單
    public void showSwapList(Context context)
    {
        CSS_SwapListActivity.intentMe(context);
    }

    //CSS 綁卡
    public void showTiedCard(Context context)
    {
        CSS_TiedCardActivity.intentMe(context);
    }

    //CSS 出入賬記錄
    public void showMoreInoutDetail(Context context)
    {
        CSS_MoreInoutDetailActivity.intentMe(context);
    }
}
