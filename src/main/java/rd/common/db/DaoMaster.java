/*
 * Ties the two tables, ServerInfoDao and GangJinGJInfoDao, to greenDAO. The static helpers create
 * or drop both tables together, and the constructor registers both DAO classes so that sessions
 * can be made. The nested open helpers decide what happens when the database file is new or has an
 * older schema version. A database from an OpenHelper subclass is wrapped in a DaoMaster, and its
 * newSession gives the DAOs used for reads and writes.
 */
package rd.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs. Both DAOs are registered here, because every
 * DaoSession clones their configs from daoConfigMap.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file: a higher value
     * runs onUpgrade, a lower one makes opening fail.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Passing ifNotExists as false makes a second create fail, so onCreate uses false only for
        // a new file, and MigrationHelper drops all tables before it creates them.
        ServerInfoDao.createTable(db, ifNotExists);
        GangJinGJInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ServerInfoDao.dropTable(db, ifExists);
        GangJinGJInfoDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the raw Android database in greenDAO's StandardDatabase, so both constructors end in
     * the same registration.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ServerInfoDao.class);
        registerDaoClass(GangJinGJInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope keeps one entity object per key inside the session, so loading the same
        // row twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates both tables when the database file is new. Subclasses decide what an upgrade does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * Drops and recreates all tables on an upgrade, losing their rows. Db_DevOpenHelper overrides
     * onUpgrade to keep them.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with ifExists true lets an upgrade succeed even when a table is missing
            // from the old file; onCreate then rebuilds both tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
