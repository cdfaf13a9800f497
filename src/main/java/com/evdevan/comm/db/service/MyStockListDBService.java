/*
 * Keeps the user's watch list of MyStockEntity items in one of two stores, chosen by
 * AccountUtils.isLogin: a greenDAO table when logged in, or a JSON list in MyStockPreference under
 * "unlogin_mystock_list" otherwise. Reads and deletes check login state on each call, so items
 * saved in one state are not seen in the other. getAllMyStockListToFragment maps the current list
 * to StockInList rows, and one instance is shared through a nested holder.
 */
package com.evdevan.comm.db.service;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.greendao.gen.DaoSession;
import com.greendao.gen.MyStockEntityDao;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.db.bean.MyStockEntity;
import com.evdevan.comm.db.utils.GreenDaoHelper;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.watchlist.WatchListRouterUtils;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.MyStockPreference;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

public class MyStockListDBService {

    private MyStockListDBService() {
    }

    /**
     * Lazily created on the first load of InstanceHolder; class initialisation makes this
     * thread-safe without locking.
     */
    public static MyStockListDBService getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Deletes every MyStockEntity row in the database, and does nothing if no DAO session is
     * available. The logged-out preference list is left as it is.
     */
    public void cleanAllMyStockList() {
        AbstractDaoSession session = GreenDaoHelper.getDaoSession();
        if (session == null) {
            return;
        }
        session.deleteAll(MyStockEntity.class);
    }

    /**
     * Does not touch the logged-out JSON list, so items saved there before login survive a logout.
     */
    public void cleanMyStockWhenLogOut() {
        PortfolioLogic.getInstance(null).myStock.clear();
        PortfolioLogic.getInstance(null).beans.clear();
        PortfolioLogic.getInstance(null).casuallyBeans.clear();
        PortfolioLogic.getInstance(null).myStockStickTop.clear();
        PortfolioLogic.getInstance(null).myStockPosition.clear();
        cleanAllMyStockList();
        WatchListRouterUtils.INSTANCE.watchListCacheClean();
    }

    public void deleteMyStockByCode(String code) {
        DaoSession session = GreenDaoHelper.getDaoSession();
        if (session == null) {
            return;
        }
        if (AccountUtils.isLogin(BaseApplication.baseContext)) {
            AbstractDao<MyStockEntity, Long> myStock = session.getMyStockEntityDao();
            if (myStock != null) {
                // Expects at most one row per code, since unique() yields a single entity or null.
                MyStockEntity m_stockEntity = myStock.queryBuilder()
                        .where(MyStockEntityDao.Properties.M_code.eq(code))
                        .unique();
                if (m_stockEntity != null) {
                    myStock.delete(m_stockEntity);
                }
            }
        } else {
            // Logged out: loads the whole JSON list, drops every entry with this code and writes
            // the rest back. With nothing stored the list is null and nothing is written.
            List<MyStockEntity> list = getAllMyStockList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    MyStockEntity entityToDelte = list.get(i);
                    if (TextUtils.equals(entityToDelte.getM_code(), code)) {
                        list.remove(entityToDelte);
                        // Steps back so the element shifted into the removed slot is checked too.
                        // For [A, B, B] and code B, removing index 1 gives [A, B], i returns to 0,
                        // and the next pass removes the second B.
                        i--;
                    }
                }
                MyStockPreference.getInstance(BaseApplication.baseContext).putJsonString("unlogin_mystock_list", list);
            }

        }

    }

    /**
     * Null or empty input is ignored. Each code goes through the single-code delete, so the
     * logged-out branch reloads and rewrites the preference list once per code.
     */
    public void deleteMyStockByCode(ArrayList<String> codes) {
        if (codes == null || codes.isEmpty()) {
            return;
        }
        for (String code : codes) {
            deleteMyStockByCode(code);
        }
    }

    /**
     * Returns null when logged in without a session or DAO, or when logged out with nothing
     * stored; callers must check for null. The TypeToken keeps the element type, so Gson builds
     * MyStockEntity objects instead of maps.
     */
    public List<MyStockEntity> getAllMyStockList() {
        if (AccountUtils.isLogin(BaseApplication.baseContext)) {
            DaoSession session = GreenDaoHelper.getDaoSession();
            if (session == null) {
                return null;
            }
            AbstractDao<MyStockEntity, Long> myStock = session.getMyStockEntityDao();
            if (myStock != null) {
                return myStock.queryBuilder().list();
            }
        } else {
            String stockFromPrefer = MyStockPreference.getInstance(BaseApplication.baseContext).getString("unlogin_mystock_list", "");
            if (!TextUtils.isEmpty(stockFromPrefer)) {
                Gson gson = new Gson();
                return gson.fromJson(stockFromPrefer, new TypeToken<List<MyStockEntity>>() {
                }.getType());
            }
        }

        return null;

    }

    /**
     * Never returns null: an absent or empty watch list gives an empty ArrayList.
     */
    public ArrayList<StockInList> getAllMyStockListToFragment() {
        ArrayList<StockInList> result = new ArrayList<>();
        List<MyStockEntity> watchList = MyStockListDBService.getInstance().getAllMyStockList();
        if (watchList == null || watchList.isEmpty()) {
            return result;
        }
        for (int m = 0; m < watchList.size(); m++) {
            StockInList data = new StockInList();

            MyStockEntity myStockList = watchList.get(m);

            data.m_type = myStockList.getM_type();
            data.m_code = myStockList.getM_code();
            data.m_name = myStockList.getM_name();
            // The entity's price, change ratio and change amount are narrowed to float. A position
            // of 1 marks a held stock, and any other value does not.
            data.m_price = (float) myStockList.getM_price();
            data.m_chgRatio = (float) myStockList.getZdf();
            data.m_chg = (float) myStockList.getZde();
            data.isPosition = myStockList.getPosition() == 1;

            data.m_code = data.m_code;
            result.add(data);
        }
        return result;
    }

    public static class InstanceHolder {
        private static final MyStockListDBService instance = new MyStockListDBService();

        private InstanceHolder() {
        }

        public static MyStockListDBService getInstance() {
            return instance;
        }
    }
}
