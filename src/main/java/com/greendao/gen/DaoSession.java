package com.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evdevan.comm.db.bean.MyStockEntity;

/**
 * Session over the app's greenDAO tables; gives the DAO of each entity.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig myStockEntityDaoConfig;

    private final MyStockEntityDao myStockEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        myStockEntityDaoConfig = daoConfigMap.get(MyStockEntityDao.class).clone();
        myStockEntityDaoConfig.initIdentityScope(type);

        myStockEntityDao = new MyStockEntityDao(myStockEntityDaoConfig, this);

        registerDao(MyStockEntity.class, myStockEntityDao);
    }

    public void clear() {
        myStockEntityDaoConfig.clearIdentityScope();
    }

    public MyStockEntityDao getMyStockEntityDao() {
        return myStockEntityDao;
    }
}
