/*
 * Holds one DAO per entity for a single session. The constructor copies each DaoConfig registered
 * in DaoMaster, sets the requested identity scope on the copy, builds the DAO on it, and registers
 * the DAO under its entity class so generic session calls can find it. The getters return those
 * same instances.
 */
package com.jalrovia.app.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig greenDaoDictValueDaoConfig;
    private final DaoConfig greenDaoHistoryDaoConfig;

    private final GreenDaoDictValueDao greenDaoDictValueDao;
    private final GreenDaoHistoryDao greenDaoHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope instead of sharing state
        // with other sessions built from the same map.
        greenDaoDictValueDaoConfig = daoConfigMap.get(GreenDaoDictValueDao.class).clone();
        greenDaoDictValueDaoConfig.initIdentityScope(type);

        greenDaoHistoryDaoConfig = daoConfigMap.get(GreenDaoHistoryDao.class).clone();
        greenDaoHistoryDaoConfig.initIdentityScope(type);

        greenDaoDictValueDao = new GreenDaoDictValueDao(greenDaoDictValueDaoConfig, this);
        greenDaoHistoryDao = new GreenDaoHistoryDao(greenDaoHistoryDaoConfig, this);

        // Maps each entity class to its DAO, which is how the session's generic entity calls
        // choose a table.
        registerDao(GreenDaoDictValue.class, greenDaoDictValueDao);
        registerDao(GreenDaoHistory.class, greenDaoHistoryDao);
    }

    public GreenDaoDictValueDao getGreenDaoDictValueDao() {
        return greenDaoDictValueDao;
    }

    public GreenDaoHistoryDao getGreenDaoHistoryDao() {
        return greenDaoHistoryDao;
    }

}
