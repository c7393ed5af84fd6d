/*
 * Maps ServerInfo objects to rows of the Server table for greenDAO. The nested Properties
 * constants, the CREATE TABLE statement, the two bindValues overloads and both readEntity methods
 * all depend on one column order, ordinals 0 through 12. Adding or moving a column therefore means
 * changing every one of them together. Writes go through bindValues, and reads go through
 * readEntity and readKey. After an insert, updateKeyAfterInsert copies the new row id back into
 * the entity.
 */
package rd.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import rd.common.bean.ServerInfo;

/**
 * The key type is Long to match the ServerId column, which is null in an entity until the database
 * assigns it.
 */
public class ServerInfoDao extends AbstractDao<ServerInfo, Long> {

    /**
     * The SQL strings below hard-code the same name again as "Server", so renaming the table means
     * changing both.
     */
    public static final String TABLENAME = "Server";

    /**
     * Properties of entity Server.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor column read at offset + ordinal, and the bind index used
         * when writing is ordinal + 1. Only this row is flagged as the primary key.
         */
        public final static Property LServerId = new Property(0, Long.class, "lServerId", true, "ServerId");
        public final static Property StrServerName = new Property(1, String.class, "strServerName", false, "ServerName");
        public final static Property StrServerType = new Property(2, String.class, "strServerType", false, "ServerType");
        public final static Property StrIp = new Property(3, String.class, "strIp", false, "Ip");
        public final static Property NPort = new Property(4, int.class, "nPort", false, "Port");
        public final static Property StrDbName = new Property(5, String.class, "strDbName", false, "DbName");
        public final static Property StrUserName = new Property(6, String.class, "strUserName", false, "UserName");
        public final static Property NUserID = new Property(7, int.class, "nUserID", false, "UserID");
        public final static Property StrPwd = new Property(8, String.class, "strPwd", false, "Pwd");
        public final static Property StrDanWeiNO = new Property(9, String.class, "strDanWeiNO", false, "DanWeiNO");
        public final static Property StrCheckCode = new Property(10, String.class, "strCheckCode", false, "CheckCode");
        /**
         * A Java boolean kept in an INTEGER column; the write code stores it as 1 or 0, and the
         * read code treats any nonzero value as true.
         */
        public final static Property Bselect = new Property(11, boolean.class, "bselect", false, "ServerSelect");
        public final static Property StrToken = new Property(12, String.class, "strToken", false, "Token");
    };


    public ServerInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ServerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on a database that already has the
        // table, so it can run on every start.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite choose the ServerId when an insert leaves that parameter
        // unbound. The three primitive columns are NOT NULL, which matches bindValues always
        // binding them.
        db.execSQL("CREATE TABLE " + constraint + "\"Server\" (" + //
                "\"ServerId\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lServerId
                "\"ServerName\" TEXT," + // 1: strServerName
                "\"ServerType\" TEXT," + // 2: strServerType
                "\"Ip\" TEXT," + // 3: strIp
                "\"Port\" INTEGER NOT NULL ," + // 4: nPort
                "\"DbName\" TEXT," + // 5: strDbName
                "\"UserName\" TEXT," + // 6: strUserName
                "\"UserID\" INTEGER NOT NULL ," + // 7: nUserID
                "\"Pwd\" TEXT," + // 8: strPwd
                "\"DanWeiNO\" TEXT," + // 9: strDanWeiNO
                "\"CheckCode\" TEXT," + // 10: strCheckCode
                "\"ServerSelect\" INTEGER NOT NULL ," + // 11: bselect
                "\"Token\" TEXT);"); // 12: strToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing ifExists as true avoids an SQLite error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Server\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ServerInfo entity) {
        // Statements are reused across entities, so old bindings must be cleared first. Otherwise
        // a null field, which is skipped below, would write the previous entity's value instead of
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, which means NULL, so the database assigns a new
        // key on insert.
        Long lServerId = entity.getLServerId();
        if (lServerId != null) {
            stmt.bindLong(1, lServerId);
        }
 
        String strServerName = entity.getStrServerName();
        if (strServerName != null) {
            stmt.bindString(2, strServerName);
        }
 
        String strServerType = entity.getStrServerType();
        if (strServerType != null) {
            stmt.bindString(3, strServerType);
        }
 
        String strIp = entity.getStrIp();
        if (strIp != null) {
            stmt.bindString(4, strIp);
        }
        // Port, UserID and the select flag are primitives, so they are bound every time and are
        // never NULL.
        stmt.bindLong(5, entity.getNPort());
 
        String strDbName = entity.getStrDbName();
        if (strDbName != null) {
            stmt.bindString(6, strDbName);
        }
 
        String strUserName = entity.getStrUserName();
        if (strUserName != null) {
            stmt.bindString(7, strUserName);
        }
        stmt.bindLong(8, entity.getNUserID());
 
        String strPwd = entity.getStrPwd();
        if (strPwd != null) {
            stmt.bindString(9, strPwd);
        }
 
        String strDanWeiNO = entity.getStrDanWeiNO();
        if (strDanWeiNO != null) {
            stmt.bindString(10, strDanWeiNO);
        }
 
        String strCheckCode = entity.getStrCheckCode();
        if (strCheckCode != null) {
            stmt.bindString(11, strCheckCode);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(12, entity.getBselect() ? 1L: 0L);
 
        String strToken = entity.getStrToken();
        if (strToken != null) {
            stmt.bindString(13, strToken);
        }
    }

    /**
     * Performs the same bindings as the overload above, but on the platform SQLiteStatement. The
     * two overloads must stay identical in order and parameter index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ServerInfo entity) {
        stmt.clearBindings();
 
        Long lServerId = entity.getLServerId();
        if (lServerId != null) {
            stmt.bindLong(1, lServerId);
        }
 
        String strServerName = entity.getStrServerName();
        if (strServerName != null) {
            stmt.bindString(2, strServerName);
        }
 
        String strServerType = entity.getStrServerType();
        if (strServerType != null) {
            stmt.bindString(3, strServerType);
        }
 
        String strIp = entity.getStrIp();
        if (strIp != null) {
            stmt.bindString(4, strIp);
        }
        stmt.bindLong(5, entity.getNPort());
 
        String strDbName = entity.getStrDbName();
        if (strDbName != null) {
            stmt.bindString(6, strDbName);
        }
 
        String strUserName = entity.getStrUserName();
        if (strUserName != null) {
            stmt.bindString(7, strUserName);
        }
        stmt.bindLong(8, entity.getNUserID());
 
        String strPwd = entity.getStrPwd();
        if (strPwd != null) {
            stmt.bindString(9, strPwd);
        }
 
        String strDanWeiNO = entity.getStrDanWeiNO();
        if (strDanWeiNO != null) {
            stmt.bindString(10, strDanWeiNO);
        }
 
        String strCheckCode = entity.getStrCheckCode();
        if (strCheckCode != null) {
            stmt.bindString(11, strCheckCode);
        }
        stmt.bindLong(12, entity.getBselect() ? 1L: 0L);
 
        String strToken = entity.getStrToken();
        if (strToken != null) {
            stmt.bindString(13, strToken);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in a wider cursor, such as a joined
        // query; column offset + 0 is ServerId.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ServerInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity with constructor arguments in the same order as the columns. Text
        // columns turn SQL NULL into Java null, while the NOT NULL integer columns are read
        // directly without a null check.
        ServerInfo entity = new ServerInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lServerId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strServerName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // strServerType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // strIp
            cursor.getInt(offset + 4), // nPort
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // strDbName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // strUserName
            cursor.getInt(offset + 7), // nUserID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // strPwd
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // strDanWeiNO
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // strCheckCode
            cursor.getShort(offset + 11) != 0, // bselect
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // strToken
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ServerInfo entity, int offset) {
        // Refills an existing instance from the cursor instead of creating a new one, using the
        // same column mapping as the method above.
        entity.setLServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrServerName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStrServerType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStrIp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNPort(cursor.getInt(offset + 4));
        entity.setStrDbName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStrUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNUserID(cursor.getInt(offset + 7));
        entity.setStrPwd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStrDanWeiNO(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStrCheckCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
        entity.setBselect(cursor.getShort(offset + 11) != 0);
        entity.setStrToken(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ServerInfo entity, long rowId) {
        // rowId is the value SQLite assigned on insert. Storing it in the entity lets a later
        // update or delete of the same object find its row.
        entity.setLServerId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ServerInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getLServerId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ServerInfo entity) {
        // Returns false for an entity whose id is still null, as it is before an insert that lets
        // the database assign the key.
        return entity.getLServerId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the library run UPDATE statements for these entities, matched by
        // ServerId.
        return true;
    }
    
}
