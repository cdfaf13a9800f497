/*
 * Moves crypto symbol records between the general CryptoBean and three per-exchange table types,
 * and reads and writes them through the GreenDao session. It also keeps three static caches of
 * CryptoBaseInfo keyed by cryName. saveSymbols chooses a table by exId (51 Biance, 50 OSL, 52
 * HashKey, anything else the general table) and replaces that table's contents. getBaseInfo uses
 * the same numbers to pick a cache and fills the caches on demand through initBaseInfoCache. The
 * caches are shared static state that saveSymbols does not update.
 */
package unnamed;

import com.greendao.gen.DaoSession;
import com.evdevan.comm.db.bean.CryptoBean;
import com.evdevan.comm.db.bean.CryptoBeanBiance;
import com.evdevan.comm.db.bean.CryptoBeanHashKey;
import com.evdevan.comm.db.bean.CryptoBeanOSL;
import com.evdevan.comm.db.utils.GreenDaoHelper;
import com.solvanix.crypto.core.event.CDSSymbolsSaveSuccessEvent;
import com.solvanix.crypto.core.model.CryptoBaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

public abstract class CryptoBeanUtils {
    /**
     * Each cache stays null until initBaseInfoCache creates it. It maps cryName to tick size, step
     * size, price and quantity decimals and a "traded/settlement" symbol.
     */
    public static HashMap<String, CryptoBaseInfo> oslBaseInfos = null;
    public static HashMap<String, CryptoBaseInfo> biancaBaseInfos = null;
    public static HashMap<String, CryptoBaseInfo> hashKeyBaseInfos = null;

    /**
     * Arguments are positional, so their order must follow the CryptoBean constructor. This
     * direction passes all twenty values including engineId.
     */
    public static CryptoBean toCryptoBeanFromBiance(CryptoBeanBiance cryptoBeanBiance) {
        return new CryptoBean(cryptoBeanBiance.getTickSize(), cryptoBeanBiance.getStepSize(), cryptoBeanBiance.getPriceDecimals(), cryptoBeanBiance.getPriceDecimalsOSL(), cryptoBeanBiance.getQuantityDecimals(), cryptoBeanBiance.getQuantityDecimalsOSL(), cryptoBeanBiance.getMinTradePrice(), cryptoBeanBiance.getMinTradeQuantity(), cryptoBeanBiance.getChartEnabled(), cryptoBeanBiance.getDisplayPriceDecimals(), cryptoBeanBiance.getMaxOrderRate(), cryptoBeanBiance.getMinOrderRate(), cryptoBeanBiance.getPreferredMarket(), cryptoBeanBiance.getSettlementCcy(), cryptoBeanBiance.getSimpleTradeEnabled(), cryptoBeanBiance.getTradedCcy(), cryptoBeanBiance.getCryName(), cryptoBeanBiance.getDomainimages(), cryptoBeanBiance.getAssetIcon(), cryptoBeanBiance.getEngineId());

    }

    public static CryptoBean toCryptoBeanFromHashKey(CryptoBeanHashKey b) {
        return new CryptoBean(b.getTickSize(), b.getStepSize(), b.getPriceDecimals(), b.getPriceDecimalsOSL(), b.getQuantityDecimals(), b.getQuantityDecimalsOSL(), b.getMinTradePrice(), b.getMinTradeQuantity(), b.getChartEnabled(), b.getDisplayPriceDecimals(), b.getMaxOrderRate(), b.getMinOrderRate(), b.getPreferredMarket(), b.getSettlementCcy(), b.getSimpleTradeEnabled(), b.getTradedCcy(), b.getCryName(), b.getDomainimages(), b.getAssetIcon(), b.getEngineId());
    }

    public static CryptoBean toCryptoBeanFromOsl(CryptoBeanOSL osl) {
        return new CryptoBean(osl.getTickSize(), osl.getStepSize(), osl.getPriceDecimals(), osl.getPriceDecimalsOSL(), osl.getQuantityDecimals(), osl.getQuantityDecimalsOSL(), osl.getMinTradePrice(), osl.getMinTradeQuantity(), osl.getChartEnabled(), osl.getDisplayPriceDecimals(), osl.getMaxOrderRate(), osl.getMinOrderRate(), osl.getPreferredMarket(), osl.getSettlementCcy(), osl.getSimpleTradeEnabled(), osl.getTradedCcy(), osl.getCryName(), osl.getDomainimages(), osl.getAssetIcon(), osl.getEngineId());
    }

    /**
     * Returns an empty list when there is no session or DAO. Otherwise it returns the DAO's
     * loadAll list itself, not a copy.
     */
    public static List<CryptoBean> loadAllCryptoBeans() {
        List<CryptoBean> symbols = new ArrayList<>();
        DaoSession clientDSession = GreenDaoHelper.getDaoSession();
        if (clientDSession == null)
            return symbols;
        AbstractDao dao = clientDSession.getCryptoBeanDao();
        if (dao == null)
            return symbols;
        symbols = dao.loadAll();
        return symbols;
    }

    /**
     * Passes nineteen values. Unlike toCryptoBeanFromBiance, no engineId goes to the constructor.
     */
    public static CryptoBeanBiance toCryptoBeanBiance(CryptoBean c) {
        return new CryptoBeanBiance(c.getTickSize(), c.getStepSize(), c.getPriceDecimals(), c.getPriceDecimalsOSL(), c.getQuantityDecimals(), c.getQuantityDecimalsOSL(), c.getMinTradePrice(), c.getMinTradeQuantity(), c.getChartEnabled(), c.getDisplayPriceDecimals(), c.getMaxOrderRate(), c.getMinOrderRate(), c.getPreferredMarket(), c.getSettlementCcy(), c.getSimpleTradeEnabled(), c.getTradedCcy(), c.getCryName(), c.getDomainimages(), c.getAssetIcon());
    }

    /**
     * Loads every Biance row and converts each to a CryptoBean. A missing session, missing DAO or
     * null result gives an empty list.
     */
    public static List<CryptoBean> loadCryptoBeanBiances() {
        List<CryptoBean> list = new ArrayList<>();
        DaoSession clientDSession = GreenDaoHelper.getDaoSession();
        if (clientDSession == null)
            return list;
        AbstractDao dao = clientDSession.getCryptoBeanBianceDao();
        if (dao == null)
            return list;
        List<CryptoBeanBiance> listDb = dao.loadAll();
        if (listDb == null)
            return list;
        for (CryptoBeanBiance b : listDb) {
            list.add(toCryptoBeanFromBiance(b));
        }
        return list;
    }

    public static CryptoBeanHashKey toCryptoBeanHashKey(CryptoBean c) {
        return new CryptoBeanHashKey(c.getTickSize(), c.getStepSize(), c.getPriceDecimals(), c.getPriceDecimalsOSL(), c.getQuantityDecimals(), c.getQuantityDecimalsOSL(), c.getMinTradePrice(), c.getMinTradeQuantity(), c.getChartEnabled(), c.getDisplayPriceDecimals(), c.getMaxOrderRate(), c.getMinOrderRate(), c.getPreferredMarket(), c.getSettlementCcy(), c.getSimpleTradeEnabled(), c.getTradedCcy(), c.getCryName(), c.getDomainimages(), c.getAssetIcon());
    }

    /**
     * Same steps as loadCryptoBeanBiances, for the HashKey table.
     */
    public static List<CryptoBean> loadCryptoBeanHashKeys() {
        List<CryptoBean> list = new ArrayList<>();
        DaoSession clientDSession = GreenDaoHelper.getDaoSession();
        if (clientDSession == null)
            return list;
        AbstractDao dao = clientDSession.getCryptoBeanHashKeyDao();
        if (dao == null)
            return list;
        List<CryptoBeanHashKey> listDb = dao.loadAll();
        if (listDb == null)
            return list;
        for (CryptoBeanHashKey b : listDb) {
            list.add(toCryptoBeanFromHashKey(b));
        }
        return list;
    }

    public static CryptoBeanOSL toCryptoBeanOsl(CryptoBean c) {
        return new CryptoBeanOSL(c.getTickSize(), c.getStepSize(), c.getPriceDecimals(), c.getPriceDecimalsOSL(), c.getQuantityDecimals(), c.getQuantityDecimalsOSL(), c.getMinTradePrice(), c.getMinTradeQuantity(), c.getChartEnabled(), c.getDisplayPriceDecimals(), c.getMaxOrderRate(), c.getMinOrderRate(), c.getPreferredMarket(), c.getSettlementCcy(), c.getSimpleTradeEnabled(), c.getTradedCcy(), c.getCryName(), c.getDomainimages(), c.getAssetIcon());
    }

    /**
     * Same steps as loadCryptoBeanBiances, for the OSL table.
     */
    public static List<CryptoBean> loadCryptoBeanOsls() {
        List<CryptoBean> list = new ArrayList<>();
        DaoSession clientDSession = GreenDaoHelper.getDaoSession();
        if (clientDSession == null)
            return list;
        AbstractDao dao = clientDSession.getCryptoBeanOSLDao();
        if (dao == null)
            return list;
        List<CryptoBeanOSL> listDb = dao.loadAll();
        if (listDb == null)
            return list;
        for (CryptoBeanOSL b : listDb) {
            list.add(toCryptoBeanFromOsl(b));
        }
        return list;
    }

    /**
     * With no session, nothing is written and no event is posted.
     */
    public static void saveSymbols(List<CryptoBean> symbols, int exId) {
        DaoSession daoSession = GreenDaoHelper.getDaoSession();
        if (daoSession == null)
            return;
        if (exId == 51) {
            // Conversion happens before the DAO null check, so it runs even when nothing will be
            // written.
            List<CryptoBeanBiance> list = new ArrayList<>();
            for (CryptoBean b : symbols) {
                list.add(toCryptoBeanBiance(b));
            }
            AbstractDao naDao = daoSession.getCryptoBeanBianceDao();
            if (naDao != null) {
                // Deleting first makes the table hold exactly the new list. With an empty symbols
                // list the table ends up empty and the event is still posted.
                naDao.deleteAll();
                naDao.insertInTx(list);
            }
            // In the three mapped branches the success event is posted even if the DAO was null
            // and nothing was saved.
            EventBus.getDefault().post(new CDSSymbolsSaveSuccessEvent(exId));
        } else if (exId == 50) {
            List<CryptoBeanOSL> list = new ArrayList<>();
            for (CryptoBean b : symbols) {
                list.add(toCryptoBeanOsl(b));
            }
            AbstractDao naDao = daoSession.getCryptoBeanOSLDao();
            if (naDao != null) {
                naDao.deleteAll();
                naDao.insertInTx(list);
            }
            EventBus.getDefault().post(new CDSSymbolsSaveSuccessEvent(exId));
        } else if (exId == 52) {
            List<CryptoBeanHashKey> list = new ArrayList<>();
            for (CryptoBean b : symbols) {
                list.add(toCryptoBeanHashKey(b));
            }
            AbstractDao naDao = daoSession.getCryptoBeanHashKeyDao();
            if (naDao != null) {
                naDao.deleteAll();
                naDao.insertInTx(list);
            }
            EventBus.getDefault().post(new CDSSymbolsSaveSuccessEvent(exId));
        } else {
            // Any other exId stores the CryptoBean objects as they are, without conversion. Here
            // the event is posted only after a write.
            AbstractDao naDao = daoSession.getCryptoBeanDao();
            if (naDao != null) {
                naDao.deleteAll();
                naDao.insertInTx(symbols);
                EventBus.getDefault().post(new CDSSymbolsSaveSuccessEvent(exId));
            }
        }
    }

    /**
     * Fills the three caches from their tables in the order Biance, OSL, HashKey. If a cache's
     * size already equals its table's row count, that cache is skipped and the pass goes on to
     * the next one. Always returns -1.
     */
    public static int initBaseInfoCache() {
        if (GreenDaoHelper.getDaoSession() == null)
            return -1;
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                DaoSession daoSession = GreenDaoHelper.getDaoSession();
                AbstractDao cryptoBeanDao = daoSession.getCryptoBeanBianceDao();
                // A missing DAO leaves that cache as it was, possibly null. getBaseInfo will then
                // run another full pass on each later call for that exId.
                if (cryptoBeanDao == null) continue;
                List<CryptoBeanBiance> beans = cryptoBeanDao.loadAll();
                if (biancaBaseInfos == null) {
                    biancaBaseInfos = new HashMap<>();
                }
                // Freshness is judged by count alone. For example, with 12 rows and 12 entries the
                // cache is kept even if the rows changed. With 13 rows, all 13 are put again over
                // the existing keys, and keys no longer in the table remain. If two rows share a
                // cryName, the cache holds fewer entries than rows, so the counts never match and
                // the reload repeats on every pass.
                if (biancaBaseInfos.size() == beans.size())
                    continue;
                for (CryptoBeanBiance bean : beans) {
                    String key = bean.cryName;
                    // For example, tradedCcy "BTC" and settlementCcy "USD" give the symbol
                    // "BTC/USD".
                    String symbol = bean.tradedCcy + "/" + bean.settlementCcy;
                    CryptoBaseInfo baseInfo = new CryptoBaseInfo(bean.getTickSize(), bean.getStepSize(), bean.getPriceDecimals(), bean.getQuantityDecimals(), symbol);
                    biancaBaseInfos.put(key, baseInfo);
                }
            } else if (i == 1) {
                DaoSession daoSession = GreenDaoHelper.getDaoSession();
                AbstractDao cryptoBeanDao = daoSession.getCryptoBeanOSLDao();
                if (cryptoBeanDao == null) continue;
                List<CryptoBeanOSL> beans = cryptoBeanDao.loadAll();
                if (oslBaseInfos == null) {
                    oslBaseInfos = new HashMap<>();
                }
                if (oslBaseInfos.size() == beans.size())
                    continue;
                for (CryptoBeanOSL bean : beans) {
                    String key = bean.cryName;
                    String symbol = bean.tradedCcy + "/" + bean.settlementCcy;
                    CryptoBaseInfo baseInfo = new CryptoBaseInfo(bean.getTickSize(), bean.getStepSize(), bean.getPriceDecimals(), bean.getQuantityDecimals(), symbol);
                    oslBaseInfos.put(key, baseInfo);
                }
            } else if (i == 2) {
                DaoSession daoSession = GreenDaoHelper.getDaoSession();
                AbstractDao cryptoBeanDao = daoSession.getCryptoBeanHashKeyDao();
                if (cryptoBeanDao == null) continue;
                List<CryptoBeanHashKey> beans = cryptoBeanDao.loadAll();
                if (hashKeyBaseInfos == null) {
                    hashKeyBaseInfos = new HashMap<>();
                }
                if (hashKeyBaseInfos.size() == beans.size())
                    continue;
                for (CryptoBeanHashKey bean : beans) {
                    String key = bean.cryName;
                    String symbol = bean.tradedCcy + "/" + bean.settlementCcy;
                    CryptoBaseInfo baseInfo = new CryptoBaseInfo(bean.getTickSize(), bean.getStepSize(), bean.getPriceDecimals(), bean.getQuantityDecimals(), symbol);
                    hashKeyBaseInfos.put(key, baseInfo);
                }
            }
        }
        return -1;
    }

    /**
     * The cache is filled only when it is null. A cache that already exists is read as is, even
     * after saveSymbols has rewritten its table. One init call fills all three caches. Returns
     * null when the cache could not be built or has no entry for cryName.
     */
    public static CryptoBaseInfo getBaseInfo(String cryName, int exId) {
        if (exId == 51) {
            if (biancaBaseInfos == null)
                initBaseInfoCache();
            CryptoBaseInfo baseInfo = null;
            if (biancaBaseInfos != null) {
                baseInfo = biancaBaseInfos.get(cryName);
            }
            return baseInfo;
        } else if (exId == 52) {
            if (hashKeyBaseInfos == null)
                initBaseInfoCache();
            CryptoBaseInfo baseInfo = null;
            if (hashKeyBaseInfos != null) {
                baseInfo = hashKeyBaseInfos.get(cryName);
            }
            return baseInfo;
        } else {
            // The load is triggered by the OSL cache being null, since the OSL cache is read
            // below.
            if (oslBaseInfos == null)
                initBaseInfoCache();
            CryptoBaseInfo baseInfo = null;
            if (oslBaseInfos != null) {
                baseInfo = oslBaseInfos.get(cryName);
            }
            return baseInfo;
        }
    }
}
