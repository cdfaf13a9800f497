/*
 * Builds one DAO per entity for a single session. Each DAO gets its own clone of the master's
 * DaoConfig with an identity scope of the requested type, so sessions do not share cached objects.
 * The DAOs are registered by entity class, which lets AbstractDaoSession's entity-based methods
 * find the right DAO. clear empties every scope at once.
 */
package com.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evdevan.comm.db.bean.MyStockEntity;
import com.evdevan.comm.db.bean.CryptoBean;
import com.evdevan.comm.db.bean.CryptoBeanBiance;
import com.evdevan.comm.db.bean.CryptoBeanHashKey;
import com.evdevan.comm.db.bean.CryptoBeanOSL;

/**
 * Session over the app's greenDAO tables; gives the DAO of each entity.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig myStockEntityDaoConfig;
    private final DaoConfig cryptoBeanDaoConfig;
    private final DaoConfig cryptoBeanBianceDaoConfig;
    private final DaoConfig cryptoBeanHashKeyDaoConfig;
    private final DaoConfig cryptoBeanOSLDaoConfig;

    private final MyStockEntityDao myStockEntityDao;
    private final CryptoBeanDao cryptoBeanDao;
    private final CryptoBeanBianceDao cryptoBeanBianceDao;
    private final CryptoBeanHashKeyDao cryptoBeanHashKeyDao;
    private final CryptoBeanOSLDao cryptoBeanOSLDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning makes initIdentityScope change only this session's copy, not the shared config
        // in the master's map; get returns null for an unregistered DAO class, and clone then
        // throws.
        myStockEntityDaoConfig = daoConfigMap.get(MyStockEntityDao.class).clone();
        myStockEntityDaoConfig.initIdentityScope(type);

        cryptoBeanDaoConfig = daoConfigMap.get(CryptoBeanDao.class).clone();
        cryptoBeanDaoConfig.initIdentityScope(type);

        cryptoBeanBianceDaoConfig = daoConfigMap.get(CryptoBeanBianceDao.class).clone();
        cryptoBeanBianceDaoConfig.initIdentityScope(type);

        cryptoBeanHashKeyDaoConfig = daoConfigMap.get(CryptoBeanHashKeyDao.class).clone();
        cryptoBeanHashKeyDaoConfig.initIdentityScope(type);

        cryptoBeanOSLDaoConfig = daoConfigMap.get(CryptoBeanOSLDao.class).clone();
        cryptoBeanOSLDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope; passing this links each DAO to
        // the session.
        myStockEntityDao = new MyStockEntityDao(myStockEntityDaoConfig, this);
        cryptoBeanDao = new CryptoBeanDao(cryptoBeanDaoConfig, this);
        cryptoBeanBianceDao = new CryptoBeanBianceDao(cryptoBeanBianceDaoConfig, this);
        cryptoBeanHashKeyDao = new CryptoBeanHashKeyDao(cryptoBeanHashKeyDaoConfig, this);
        cryptoBeanOSLDao = new CryptoBeanOSLDao(cryptoBeanOSLDaoConfig, this);

        // Maps the entity class to its DAO so that the session's calls taking an entity object can
        // find the DAO.
        registerDao(MyStockEntity.class, myStockEntityDao);
        registerDao(CryptoBean.class, cryptoBeanDao);
        registerDao(CryptoBeanBiance.class, cryptoBeanBianceDao);
        registerDao(CryptoBeanHashKey.class, cryptoBeanHashKeyDao);
        registerDao(CryptoBeanOSL.class, cryptoBeanOSLDao);
    }

    /**
     * Drops every cached object; later loads read the rows again from the database, and objects
     * already handed out are no longer the cached instances.
     */
    public void clear() {
        myStockEntityDaoConfig.clearIdentityScope();
        cryptoBeanDaoConfig.clearIdentityScope();
        cryptoBeanBianceDaoConfig.clearIdentityScope();
        cryptoBeanHashKeyDaoConfig.clearIdentityScope();
        cryptoBeanOSLDaoConfig.clearIdentityScope();
    }

    public MyStockEntityDao getMyStockEntityDao() {
        return myStockEntityDao;
    }

    public CryptoBeanDao getCryptoBeanDao() {
        return cryptoBeanDao;
    }

    public CryptoBeanBianceDao getCryptoBeanBianceDao() {
        return cryptoBeanBianceDao;
    }

    public CryptoBeanHashKeyDao getCryptoBeanHashKeyDao() {
        return cryptoBeanHashKeyDao;
    }

    public CryptoBeanOSLDao getCryptoBeanOSLDao() {
        return cryptoBeanOSLDao;
    }
}
