/*
 * Carries rows across a schema change in a fixed order that must be kept. migrate asks
 * isTableExists about each DAO's table and has copyToTempTable snapshot the ones that exist, and
 * only then lets DaoMaster drop and recreate every table. restoreData then reads the snapshot's
 * column names through getColumns and copies the rows back into the new table. All SQL identifiers
 * pass through quote.
 */
package rd.common.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库升级：保留各表数据
 * Keeps the rows of the given tables across a schema change. Each existing table is copied to a
 * temporary table, all tables are dropped and created in the new schema, and the columns that
 * the old and the new schema share are copied back. Runs inside the upgrade transaction of
 * SQLiteOpenHelper, so a failure leaves the old database as it was.
 */
public class MigrationHelper {

    /**
     * A table named T gets its snapshot in T_TEMP.
     */
    private static final String TEMP_SUFFIX = "_TEMP";

    /**
     * The caller passes every DAO of the schema: all tables are dropped and recreated through
     * DaoMaster, and only the tables passed here keep their rows.
     */
    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> copied = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig reads the table name and the column properties from the DAO class.
            DaoConfig config = new DaoConfig(db, daoClass);
            // A table missing from the old database is only created below.
            if (isTableExists(db, config.tablename)) {
                copyToTempTable(db, config.tablename);
                copied.add(config);
            }
        }

        // This must follow the snapshots; the temporary copies are separate tables, so dropping
        // the real ones leaves them intact.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);

        // Only tables that had a snapshot get their rows back; every other table starts empty.
        for (DaoConfig config : copied) {
            restoreData(db, config);
        }
    }

    private static boolean isTableExists(Database db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName});
        try {
            // The count is 1 when a table of that name exists and 0 otherwise.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static void copyToTempTable(Database db, String tableName) {
        String tempName = tableName + TEMP_SUFFIX;
        db.execSQL("DROP TABLE IF EXISTS " + quote(tempName));
        // CREATE TABLE AS SELECT copies the rows and column names but no keys or constraints, and
        // a temporary table is visible only on this connection.
        db.execSQL("CREATE TEMPORARY TABLE " + quote(tempName) + " AS SELECT * FROM " + quote(tableName));
    }

    /**
     * Copies the shared columns back from the temporary table, then drops it. Old columns that the
     * new schema lacks are dropped. A new primitive column is NOT NULL without a default, so it
     * gets 0; other new columns stay NULL.
     */
    private static void restoreData(Database db, DaoConfig config) {
        String tempName = config.tablename + TEMP_SUFFIX;
        List<String> oldColumns = getColumns(db, tempName);

        StringBuilder intoColumns = new StringBuilder();
        StringBuilder selectColumns = new StringBuilder();
        for (Property property : config.properties) {
            String value;
            // Example: old columns _id and Name, new properties _id, Name, Count (int) and Note
            // (String) give INSERT (_id, Name, Count) SELECT _id, Name, 0, in property order.
            if (oldColumns.contains(property.columnName)) {
                value = quote(property.columnName);
            } else if (property.type.isPrimitive()) {
                value = "0";
            } else {
                // Leaving the column out of both lists lets SQLite fill it with NULL.
                continue;
            }
            // A comma goes only between entries, never before the first one.
            if (intoColumns.length() > 0) {
                intoColumns.append(",");
                selectColumns.append(",");
            }
            intoColumns.append(quote(property.columnName));
            selectColumns.append(value);
        }

        db.execSQL("INSERT INTO " + quote(config.tablename) + " (" + intoColumns + ") SELECT "
                + selectColumns + " FROM " + quote(tempName));
        // Removes the snapshot once its rows are back in the new table.
        db.execSQL("DROP TABLE " + quote(tempName));
    }

    private static List<String> getColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(tableName) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    /**
     * Identifiers are always double-quoted: GJInfo has a column named "Select".
     */
    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
