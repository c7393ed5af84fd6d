/*
 * Wraps one greenDAO session over a Database with a DAO for ServerInfo and one for GangJinGJInfo.
 * The constructor clones each DAO's config from the shared map and gives the clone an identity
 * scope of the requested type. It then builds each DAO on its clone and registers it by entity
 * class. clear() empties both scopes, so later queries rebuild entities from the database instead
 * of returning cached instances.
 */
package rd.common.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import rd.common.bean.ServerInfo;
import rd.gangjin.bean.GangJinGJInfo;

/**
 * Session that knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig serverInfoDaoConfig;
    private final DaoConfig gangJinGJInfoDaoConfig;

    private final ServerInfoDao serverInfoDao;
    private final GangJinGJInfoDao gangJinGJInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from any other session built from the
        // same map; a DAO class absent from the map makes get return null and the clone call fail.
        serverInfoDaoConfig = daoConfigMap.get(ServerInfoDao.class).clone();
        serverInfoDaoConfig.initIdentityScope(type);

        gangJinGJInfoDaoConfig = daoConfigMap.get(GangJinGJInfoDao.class).clone();
        gangJinGJInfoDaoConfig.initIdentityScope(type);

        serverInfoDao = new ServerInfoDao(serverInfoDaoConfig, this);
        gangJinGJInfoDao = new GangJinGJInfoDao(gangJinGJInfoDaoConfig, this);

        registerDao(ServerInfo.class, serverInfoDao);
        registerDao(GangJinGJInfo.class, gangJinGJInfoDao);
    }
    
    /**
     * DaoUtils calls this before each query or write, so no entity is served from the cache.
     */
    public void clear() {
        serverInfoDaoConfig.clearIdentityScope();
        gangJinGJInfoDaoConfig.clearIdentityScope();
    }

    public ServerInfoDao getServerInfoDao() {
        return serverInfoDao;
    }

    public GangJinGJInfoDao getGangJinGJInfoDao() {
        return gangJinGJInfoDao;
    }

}
