/*
 * Opens the app database through greenDAO's DevOpenHelper and replaces the inherited upgrade step:
 * when the schema version changes, both entity tables are passed to MigrationHelper.
 */
package rd.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class Db_DevOpenHelper extends DaoMaster.DevOpenHelper {
    public Db_DevOpenHelper(Context context, String name) {
        // Passing null as the factory makes SQLite use its default cursor factory.
        super(context, name, null);
    }

    public Db_DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only these two DAO classes are migrated; they are the same two that DaoSession
        // registers.
        MigrationHelper.migrate(db,GangJinGJInfoDao.class, ServerInfoDao.class);
    }

}
