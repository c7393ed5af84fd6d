/*
 * Stores and loads GangJinGJInfo objects in the SQLite table "GJInfo" through greenDAO's
 * AbstractDao, using a nullable Long as the key. Properties gives each field an ordinal, a Java
 * type, a property name, a primary-key flag and a column name. createTable declares the 45 columns
 * in that same ordinal order. bindValues writes field N to statement parameter N+1, and both
 * readEntity methods read field N from cursor column offset+N. The Properties list, the CREATE
 * TABLE column list, the bind indices, the cursor offsets and the GangJinGJInfo constructor
 * argument order must all stay aligned, so adding or moving a field means editing every one of
 * them in step.
 */
package rd.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import rd.gangjin.bean.GangJinGJInfo;

/**
 * The type arguments make GangJinGJInfo the entity and Long the key, matching the INTEGER primary
 * key column GJId that readKey, getKey and updateKeyAfterInsert handle.
 */
public class GangJinGJInfoDao extends AbstractDao<GangJinGJInfo, Long> {

    /**
     * createTable and dropTable spell out "GJInfo" themselves instead of using this constant, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "GJInfo";

    /**
     * 该类中的属性值和数据库中的各字段的一一对应
     */
    public static class Properties {
        /**
         * LGjId is the only property whose primary-key flag is true. Its ordinal 0 becomes bind
         * parameter 1 and cursor column offset+0, and it is the one Long wrapper, so it can be
         * null before insert.
         */
        public final static Property LGjId = new Property(0, Long.class, "lGjId", true, "GJId");
        /**
         * Byte properties are stored in INTEGER NOT NULL columns and read back with getShort
         * followed by a byte cast. Because bindValues writes them from a byte, stored values stay
         * within -128..127 and survive that round trip unchanged; for example, -5 is bound as -5L
         * and comes back as (byte) -5.
         */
        public final static Property NDataType = new Property(1, byte.class, "nDataType", false, "DataType");
        /**
         * String properties map to nullable TEXT columns; a null field is left unbound on write
         * and read back as null.
         */
        public final static Property StrGjNo = new Property(2, String.class, "strGjNo", false, "GJNo");
        public final static Property StrGjName = new Property(3, String.class, "strGjName", false, "GjName");
        public final static Property StrWTNo = new Property(4, String.class, "strWTNo", false, "WeiTuoNo");
        public final static Property ProName = new Property(5, String.class, "proName", false, "ProjName");
        public final static Property NZhiJing1 = new Property(6, byte.class, "nZhiJing1", false, "ZhiJin1");
        public final static Property NZhiJing2 = new Property(7, byte.class, "nZhiJing2", false, "ZhiJin2");
        /**
         * iZhiJing3 is an int, unlike ZhiJin1 and ZhiJin2, which are bytes, so it is read with
         * getInt rather than with getShort and a cast.
         */
        public final static Property IZhiJing3 = new Property(8, int.class, "iZhiJing3", false, "ZhiJin3");
        /**
         * Short properties from here to ordinal 23 are read straight back with getShort, with no
         * cast needed.
         */
        public final static Property NXShejiHouDu = new Property(9, short.class, "nXShejiHouDu", false, "SheJiHDX");
        public final static Property NYShejiHouDu = new Property(10, short .class, "nYShejiHouDu", false, "SheJiHDY");
        public final static Property NHouDuAvgX = new Property(11, short.class, "nHouDuAvgX", false, "HDAvgX");
        public final static Property NXHouDuMin = new Property(12, short.class, "nXHouDuMin", false, "HouDuMinX");
        public final static Property NXHouDuMax = new Property(13, short.class, "nXHouDuMax", false, "HouDuMaxX");
        public final static Property NHouDuAvgY = new Property(14, short.class, "nHouDuAvgY", false, "HouDuAvgY");
        public final static Property NYHouDuMin = new Property(15, short.class, "nYHouDuMin", false, "HouDuMinY");
        public final static Property NYHouDuMax = new Property(16, short.class, "nYHouDuMax", false, "HouDuMaxY");
        public final static Property NHouDuAvg = new Property(17, short.class, "nHouDuAvg", false, "HouDuAvg");
        public final static Property NHouDuMin = new Property(18, short.class, "nHouDuMin", false, "HouDuMin");
        public final static Property NHouDuMax = new Property(19, short.class, "nHouDuMax", false, "HouDuMax");
        public final static Property NXShejiGap = new Property(20, short.class, "nXShejiGap", false, "SheJiGapX");
        public final static Property NYShejiGap = new Property(21, short.class, "nYShejiGap", false, "SheJiGapY");
        public final static Property NSaveDotCnt = new Property(22, short.class, "nSaveDotCnt", false, "DotCnt");
        public final static Property NHeGeHouDuCnt = new Property(23, short.class, "nHeGeHouDuCnt", false, "HeGeHouDuCnt");
        /**
         * Int properties use getInt on read; bindLong widens them to long on write.
         */
        public final static Property NDataLenth = new Property(24, int.class, "nDataLenth", false, "DataLength");
        public final static Property NGangJingNumber = new Property(25, int.class, "nGangJingNumber", false, "GangJingNum");
        public final static Property NGJType = new Property(26, byte.class, "nGJType", false, "GJType");
        /**
         * The only byte[] property, stored as a nullable BLOB in column TestData.
         */
        public final static Property BTestData = new Property(27, byte[].class, "bTestData", false, "TestData");
        public final static Property StrPicAdress1 = new Property(28, String.class, "strPicAdress1", false, "PicAdr1");
        public final static Property StrPicAdress2 = new Property(29, String.class, "strPicAdress2", false, "PicAdr2");
        public final static Property NDeviationP = new Property(30, byte.class, "nDeviationP", false, "DeviP");
        public final static Property NDeviationN = new Property(31, byte.class, "nDeviationN", false, "DeviN");
        /**
         * Both time values are kept as free text in TEXT columns; this class neither parses nor
         * checks their format.
         */
        public final static Property StrUpdateTime = new Property(32, String.class, "strUpdateTime", false, "UpdateTime");
        public final static Property StrTestTime = new Property(33, String.class, "strTestTime", false, "TestTime");
        public final static Property StrDeviceType = new Property(34, String.class, "strDeviceType", false, "DevType");
        public final static Property StrDevNo = new Property(35, String.class, "strDevNo", false, "DevNo");
        /**
         * Ordinal 36 is a short, so it is read with getShort; the byte fields around it at
         * ordinals 37 and 38 are read with getShort and then cast.
         */
        public final static Property NVervisons = new Property(36, short.class, "nVervisons", false, "Vervison");
        public final static Property NBildingNo = new Property(37, byte.class, "nBildingNo", false, "BildNo");
        public final static Property NFloor = new Property(38, byte.class, "nFloor", false, "FloorNo");
        public final static Property StrNote = new Property(39, String.class, "strNote", false, "Note");
        public final static Property StrAddr = new Property(40, String.class, "strAddr", false, "LocAddr");
        /**
         * The two Double wrappers map to nullable REAL columns. All primitive properties instead
         * map to NOT NULL columns, so those always receive a bound value.
         */
        public final static Property DJingDu = new Property(41, Double.class, "dJingDu", false, "LocJD");
        public final static Property DWeiDu = new Property(42, Double.class, "dWeiDu", false, "LocWD");
        /**
         * UpLoadFlag is an int kept in an INTEGER NOT NULL column and read back with getInt.
         */
        public final static Property NUpLoadStatu = new Property(43, int.class, "nUpLoadStatu", false, "UpLoadFlag");
        /**
         * The boolean is stored as INTEGER 0 or 1 in a column whose name is a SQL keyword; the
         * double quotes in createTable are what make that name legal.
         */
        public final static Property BSelect = new Property(44, boolean.class, "bSelect", false, "Select");
    }

    /**
     * Builds the DAO from a DaoConfig only, with no DaoSession passed to AbstractDao.
     */
    public GangJinGJInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the other constructor, but also hands the DaoSession to AbstractDao.
     */
    public GangJinGJInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps the concatenated SQL well formed, giving
        // CREATE TABLE IF NOT EXISTS "GJInfo" (...). When false, the empty string leaves plain
        // CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns appear in Properties ordinal order, as the trailing comments record. GJId is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so it is SQLite's rowid alias and a NULL id at insert
        // gets a freshly generated value. Every column built from a primitive field carries NOT
        // NULL, while the String, byte[] and Double columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GJInfo\" (" //
                + "\"GJId\" INTEGER PRIMARY KEY AUTOINCREMENT ," // 0: lGjId
                + "\"DataType\" INTEGER NOT NULL ," // 1: nDataType
                + "\"GJNo\" TEXT," // 2: strGjNo
                + "\"GjName\" TEXT," // 3: strGjName
                + "\"WeiTuoNo\" TEXT," // 4: strWTNo
                + "\"ProjName\" TEXT," // 5: proName
                + "\"ZhiJin1\" INTEGER NOT NULL ," // 6: nZhiJing1
                + "\"ZhiJin2\" INTEGER NOT NULL ," // 7: nZhiJing2
                + "\"ZhiJin3\" INTEGER NOT NULL ," // 8: iZhiJing3
                + "\"SheJiHDX\" INTEGER NOT NULL ," // 9: nXShejiHouDu
                + "\"SheJiHDY\" INTEGER NOT NULL ," // 10: nYShejiHouDu
                + "\"HDAvgX\" INTEGER NOT NULL ," // 11: nHouDuAvgX
                + "\"HouDuMinX\" INTEGER NOT NULL ," // 12: nXHouDuMin
                + "\"HouDuMaxX\" INTEGER NOT NULL ," // 13: nXHouDuMax
                + "\"HouDuAvgY\" INTEGER NOT NULL ," // 14: nHouDuAvgY
                + "\"HouDuMinY\" INTEGER NOT NULL ," // 15: nYHouDuMin
                + "\"HouDuMaxY\" INTEGER NOT NULL ," // 16: nYHouDuMax
                + "\"HouDuAvg\" INTEGER NOT NULL ," // 17: nHouDuAvg
                + "\"HouDuMin\" INTEGER NOT NULL ," // 18: nHouDuMin
                + "\"HouDuMax\" INTEGER NOT NULL ," // 19: nHouDuMax
                + "\"SheJiGapX\" INTEGER NOT NULL ," // 20: nXShejiGap
                + "\"SheJiGapY\" INTEGER NOT NULL ," // 21: nYShejiGap
                + "\"DotCnt\" INTEGER NOT NULL ," // 22: nSaveDotCnt
                + "\"HeGeHouDuCnt\" INTEGER NOT NULL ," // 23: nHeGeHouDuCnt
                + "\"DataLength\" INTEGER NOT NULL ," // 24: nDataLenth
                + "\"GangJingNum\" INTEGER NOT NULL ," // 25: nGangJingNumber
                + "\"GJType\" INTEGER NOT NULL ," // 26: nGJType
                + "\"TestData\" BLOB," // 27: bTestData
                + "\"PicAdr1\" TEXT," // 28: strPicAdress1
                + "\"PicAdr2\" TEXT," // 29: strPicAdress2
                + "\"DeviP\" INTEGER NOT NULL ," // 30: nDeviationP
                + "\"DeviN\" INTEGER NOT NULL ," // 31: nDeviationN
                + "\"UpdateTime\" TEXT," // 32: strUpdateTime
                + "\"TestTime\" TEXT," // 33: strTestTime
                + "\"DevType\" TEXT," // 34: strDeviceType
                + "\"DevNo\" TEXT," // 35: strDevNo
                + "\"Vervison\" INTEGER NOT NULL ," // 36: nVervisons
                + "\"BildNo\" INTEGER NOT NULL ," // 37: nBildingNo
                + "\"FloorNo\" INTEGER NOT NULL ," // 38: nFloor
                + "\"Note\" TEXT," // 39: strNote
                + "\"LocAddr\" TEXT," // 40: strAddr
                + "\"LocJD\" REAL," // 41: dJingDu
                + "\"LocWD\" REAL," // 42: dWeiDu
                + "\"UpLoadFlag\" INTEGER NOT NULL ," // 43: nUpLoadStatu
                + "\"Select\" INTEGER NOT NULL );"); // 44: bSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is absent, and execSQL
        // passes it on to the caller.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GJInfo\"";
        db.execSQL(sql);
    }

    /**
     * greenDAO calls this to fill an insert or update statement from an entity. Parameter N+1
     * receives the field with ordinal N, because statement parameters are 1-based while Properties
     * ordinals start at 0.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GangJinGJInfo entity) {
        // The statement may be reused across entities, and nullable fields are skipped when null.
        // Clearing first makes a skipped parameter NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the key, which
        // updateKeyAfterInsert then copies back into the entity.
        Long lGjId = entity.getLGjId();
        if (lGjId != null) {
            stmt.bindLong(1, lGjId);
        }
        // nDataType has ordinal 1, so it goes to parameter 2. Primitive fields are bound every
        // time without a null check, which satisfies the NOT NULL columns.
        stmt.bindLong(2, entity.getNDataType());

        String strGjNo = entity.getStrGjNo();
        if (strGjNo != null) {
            stmt.bindString(3, strGjNo);
        }

        String strGjName = entity.getStrGjName();
        if (strGjName != null) {
            stmt.bindString(4, strGjName);
        }

        String strWTNo = entity.getStrWTNo();
        if (strWTNo != null) {
            stmt.bindString(5, strWTNo);
        }

        String proName = entity.getProName();
        if (proName != null) {
            stmt.bindString(6, proName);
        }
        // Parameters 7 to 27 take the byte, short and int fields of ordinals 6 to 26 in order,
        // each widened to long by bindLong.
        stmt.bindLong(7, entity.getNZhiJing1());
        stmt.bindLong(8, entity.getNZhiJing2());
        stmt.bindLong(9, entity.getIZhiJing3());
        stmt.bindLong(10, entity.getNXShejiHouDu());
        stmt.bindLong(11, entity.getNYShejiHouDu());
        stmt.bindLong(12, entity.getNHouDuAvgX());
        stmt.bindLong(13, entity.getNXHouDuMin());
        stmt.bindLong(14, entity.getNXHouDuMax());
        stmt.bindLong(15, entity.getNHouDuAvgY());
        stmt.bindLong(16, entity.getNYHouDuMin());
        stmt.bindLong(17, entity.getNYHouDuMax());
        stmt.bindLong(18, entity.getNHouDuAvg());
        stmt.bindLong(19, entity.getNHouDuMin());
        stmt.bindLong(20, entity.getNHouDuMax());
        stmt.bindLong(21, entity.getNXShejiGap());
        stmt.bindLong(22, entity.getNYShejiGap());
        stmt.bindLong(23, entity.getNSaveDotCnt());
        stmt.bindLong(24, entity.getNHeGeHouDuCnt());
        stmt.bindLong(25, entity.getNDataLenth());
        stmt.bindLong(26, entity.getNGangJingNumber());
        stmt.bindLong(27, entity.getNGJType());

        // A null byte array leaves TestData NULL; readEntity turns that back into null through its
        // isNull check.
        byte[] bTestData = entity.getBTestData();
        if (bTestData != null) {
            stmt.bindBlob(28, bTestData);
        }

        String strPicAdress1 = entity.getStrPicAdress1();
        if (strPicAdress1 != null) {
            stmt.bindString(29, strPicAdress1);
        }

        String strPicAdress2 = entity.getStrPicAdress2();
        if (strPicAdress2 != null) {
            stmt.bindString(30, strPicAdress2);
        }
        // Ordinals 30 and 31 are bytes, bound as longs into the NOT NULL columns DeviP and DeviN.
        stmt.bindLong(31, entity.getNDeviationP());
        stmt.bindLong(32, entity.getNDeviationN());

        String strUpdateTime = entity.getStrUpdateTime();
        if (strUpdateTime != null) {
            stmt.bindString(33, strUpdateTime);
        }

        String strTestTime = entity.getStrTestTime();
        if (strTestTime != null) {
            stmt.bindString(34, strTestTime);
        }

        String strDeviceType = entity.getStrDeviceType();
        if (strDeviceType != null) {
            stmt.bindString(35, strDeviceType);
        }

        String strDevNo = entity.getStrDevNo();
        if (strDevNo != null) {
            stmt.bindString(36, strDevNo);
        }
        // Ordinal 36 is a short and ordinals 37 and 38 are bytes, all bound as longs to parameters
        // 37 to 39.
        stmt.bindLong(37, entity.getNVervisons());
        stmt.bindLong(38, entity.getNBildingNo());
        stmt.bindLong(39, entity.getNFloor());

        String strNote = entity.getStrNote();
        if (strNote != null) {
            stmt.bindString(40, strNote);
        }

        String strAddr = entity.getStrAddr();
        if (strAddr != null) {
            stmt.bindString(41, strAddr);
        }

        // The null check comes before the Double is unboxed for bindDouble; unboxing a null would
        // throw.
        Double dJingDu = entity.getDJingDu();
        if (dJingDu != null) {
            stmt.bindDouble(42, dJingDu);
        }

        Double dWeiDu = entity.getDWeiDu();
        if (dWeiDu != null) {
            stmt.bindDouble(43, dWeiDu);
        }
        // Parameter 44 takes the int from ordinal 43, the last field before the boolean.
        stmt.bindLong(44, entity.getNUpLoadStatu());
        // The boolean becomes 1L or 0L. On read, getShort != 0 maps any nonzero value to true, so
        // 1 reads as true and 0 as false.
        stmt.bindLong(45, entity.getBSelect() ? 1L : 0L);
    }

    /**
     * This overload fills an android SQLiteStatement instead of greenDAO's DatabaseStatement, with
     * the same parameter indices and null handling. Any change to one overload has to be copied to
     * the other, or the two write paths will store different data.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GangJinGJInfo entity) {
        stmt.clearBindings();

        Long lGjId = entity.getLGjId();
        if (lGjId != null) {
            stmt.bindLong(1, lGjId);
        }
        stmt.bindLong(2, entity.getNDataType());

        String strGjNo = entity.getStrGjNo();
        if (strGjNo != null) {
            stmt.bindString(3, strGjNo);
        }

        String strGjName = entity.getStrGjName();
        if (strGjName != null) {
            stmt.bindString(4, strGjName);
        }

        String strWTNo = entity.getStrWTNo();
        if (strWTNo != null) {
            stmt.bindString(5, strWTNo);
        }

        String proName = entity.getProName();
        if (proName != null) {
            stmt.bindString(6, proName);
        }
        stmt.bindLong(7, entity.getNZhiJing1());
        stmt.bindLong(8, entity.getNZhiJing2());
        stmt.bindLong(9, entity.getIZhiJing3());
        stmt.bindLong(10, entity.getNXShejiHouDu());
        stmt.bindLong(11, entity.getNYShejiHouDu());
        stmt.bindLong(12, entity.getNHouDuAvgX());
        stmt.bindLong(13, entity.getNXHouDuMin());
        stmt.bindLong(14, entity.getNXHouDuMax());
        stmt.bindLong(15, entity.getNHouDuAvgY());
        stmt.bindLong(16, entity.getNYHouDuMin());
        stmt.bindLong(17, entity.getNYHouDuMax());
        stmt.bindLong(18, entity.getNHouDuAvg());
        stmt.bindLong(19, entity.getNHouDuMin());
        stmt.bindLong(20, entity.getNHouDuMax());
        stmt.bindLong(21, entity.getNXShejiGap());
        stmt.bindLong(22, entity.getNYShejiGap());
        stmt.bindLong(23, entity.getNSaveDotCnt());
        stmt.bindLong(24, entity.getNHeGeHouDuCnt());
        stmt.bindLong(25, entity.getNDataLenth());
        stmt.bindLong(26, entity.getNGangJingNumber());
        stmt.bindLong(27, entity.getNGJType());

        byte[] bTestData = entity.getBTestData();
        if (bTestData != null) {
            stmt.bindBlob(28, bTestData);
        }

        String strPicAdress1 = entity.getStrPicAdress1();
        if (strPicAdress1 != null) {
            stmt.bindString(29, strPicAdress1);
        }

        String strPicAdress2 = entity.getStrPicAdress2();
        if (strPicAdress2 != null) {
            stmt.bindString(30, strPicAdress2);
        }
        stmt.bindLong(31, entity.getNDeviationP());
        stmt.bindLong(32, entity.getNDeviationN());

        String strUpdateTime = entity.getStrUpdateTime();
        if (strUpdateTime != null) {
            stmt.bindString(33, strUpdateTime);
        }

        String strTestTime = entity.getStrTestTime();
        if (strTestTime != null) {
            stmt.bindString(34, strTestTime);
        }

        String strDeviceType = entity.getStrDeviceType();
        if (strDeviceType != null) {
            stmt.bindString(35, strDeviceType);
        }

        String strDevNo = entity.getStrDevNo();
        if (strDevNo != null) {
            stmt.bindString(36, strDevNo);
        }
        stmt.bindLong(37, entity.getNVervisons());
        stmt.bindLong(38, entity.getNBildingNo());
        stmt.bindLong(39, entity.getNFloor());

        String strNote = entity.getStrNote();
        if (strNote != null) {
            stmt.bindString(40, strNote);
        }

        String strAddr = entity.getStrAddr();
        if (strAddr != null) {
            stmt.bindString(41, strAddr);
        }

        Double dJingDu = entity.getDJingDu();
        if (dJingDu != null) {
            stmt.bindDouble(42, dJingDu);
        }

        Double dWeiDu = entity.getDWeiDu();
        if (dWeiDu != null) {
            stmt.bindDouble(43, dWeiDu);
        }
        stmt.bindLong(44, entity.getNUpLoadStatu());
        stmt.bindLong(45, entity.getBSelect() ? 1L : 0L);
    }

    /**
     * offset is the cursor index of this entity's first column, so the key sits at offset+0. A
     * NULL id gives null instead of getLong's 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public GangJinGJInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order and match the GangJinGJInfo constructor's
        // parameter order one for one. For example, with offset 0, column 27 is read as a blob and
        // becomes bTestData. Only the nullable columns go through isNull; NOT NULL columns are
        // read directly.
        GangJinGJInfo entity = new GangJinGJInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lGjId
                (byte) cursor.getShort(offset + 1), // nDataType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // strGjNo
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // strGjName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // strWTNo
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // proName
                (byte) cursor.getShort(offset + 6), // nZhiJing1
                (byte) cursor.getShort(offset + 7), // nZhiJing2
                cursor.getInt(offset + 8), // iZhiJing3
                cursor.getShort(offset + 9), // nXShejiHouDu
                cursor.getShort(offset + 10), // nYShejiHouDu
                cursor.getShort(offset + 11), // nHouDuAvgX
                cursor.getShort(offset + 12), // nXHouDuMin
                cursor.getShort(offset + 13), // nXHouDuMax
                cursor.getShort(offset + 14), // nHouDuAvgY
                cursor.getShort(offset + 15), // nYHouDuMin
                cursor.getShort(offset + 16), // nYHouDuMax
                cursor.getShort(offset + 17), // nHouDuAvg
                cursor.getShort(offset + 18), // nHouDuMin
                cursor.getShort(offset + 19), // nHouDuMax
                cursor.getShort(offset + 20), // nXShejiGap
                cursor.getShort(offset + 21), // nYShejiGap
                cursor.getShort(offset + 22), // nSaveDotCnt
                cursor.getShort(offset + 23), // nHeGeHouDuCnt
                cursor.getInt(offset + 24), // nDataLenth
                cursor.getInt(offset + 25), // nGangJingNumber
                (byte) cursor.getShort(offset + 26), // nGJType
                cursor.isNull(offset + 27) ? null : cursor.getBlob(offset + 27), // bTestData
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // strPicAdress1
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // strPicAdress2
                (byte) cursor.getShort(offset + 30), // nDeviationP
                (byte) cursor.getShort(offset + 31), // nDeviationN
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // strUpdateTime
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // strTestTime
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // strDeviceType
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // strDevNo
                cursor.getShort(offset + 36), // nVervisons
                (byte) cursor.getShort(offset + 37), // nBildingNo
                (byte) cursor.getShort(offset + 38), // nFloor
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // strNote
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // strAddr
                cursor.isNull(offset + 41) ? null : cursor.getDouble(offset + 41), // dJingDu
                cursor.isNull(offset + 42) ? null : cursor.getDouble(offset + 42), // dWeiDu
                cursor.getInt(offset + 43), // nUpLoadStatu
                cursor.getShort(offset + 44) != 0 // bSelect
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GangJinGJInfo entity, int offset) {
        // Fills an existing entity with the same column-to-field mapping as the constructor-based
        // readEntity, so the two readers must change together to stay consistent.
        entity.setLGjId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNDataType((byte) cursor.getShort(offset + 1));
        entity.setStrGjNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStrGjName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStrWTNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNZhiJing1((byte) cursor.getShort(offset + 6));
        entity.setNZhiJing2((byte) cursor.getShort(offset + 7));
        entity.setIZhiJing3(cursor.getInt(offset + 8));
        entity.setNXShejiHouDu(cursor.getShort(offset + 9));
        entity.setNYShejiHouDu(cursor.getShort(offset + 10));
        entity.setNHouDuAvgX(cursor.getShort(offset + 11));
        entity.setNXHouDuMin(cursor.getShort(offset + 12));
        entity.setNXHouDuMax(cursor.getShort(offset + 13));
        entity.setNHouDuAvgY(cursor.getShort(offset + 14));
        entity.setNYHouDuMin(cursor.getShort(offset + 15));
        entity.setNYHouDuMax(cursor.getShort(offset + 16));
        entity.setNHouDuAvg(cursor.getShort(offset + 17));
        entity.setNHouDuMin(cursor.getShort(offset + 18));
        entity.setNHouDuMax(cursor.getShort(offset + 19));
        entity.setNXShejiGap(cursor.getShort(offset + 20));
        entity.setNYShejiGap(cursor.getShort(offset + 21));
        entity.setNSaveDotCnt(cursor.getShort(offset + 22));
        entity.setNHeGeHouDuCnt(cursor.getShort(offset + 23));
        entity.setNDataLenth(cursor.getInt(offset + 24));
        entity.setNGangJingNumber(cursor.getInt(offset + 25));
        entity.setNGJType((byte) cursor.getShort(offset + 26));
        // A NULL TestData column sets bTestData to null, not to an empty array.
        entity.setBTestData(cursor.isNull(offset + 27) ? null : cursor.getBlob(offset + 27));
        entity.setStrPicAdress1(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStrPicAdress2(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setNDeviationP((byte) cursor.getShort(offset + 30));
        entity.setNDeviationN((byte) cursor.getShort(offset + 31));
        entity.setStrUpdateTime(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setStrTestTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setStrDeviceType(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setStrDevNo(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setNVervisons(cursor.getShort(offset + 36));
        entity.setNBildingNo((byte) cursor.getShort(offset + 37));
        entity.setNFloor((byte) cursor.getShort(offset + 38));
        entity.setStrNote(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setStrAddr(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // isNull is checked before getDouble, so a NULL location column stays null instead of
        // becoming 0.0.
        entity.setDJingDu(cursor.isNull(offset + 41) ? null : cursor.getDouble(offset + 41));
        entity.setDWeiDu(cursor.isNull(offset + 42) ? null : cursor.getDouble(offset + 42));
        entity.setNUpLoadStatu(cursor.getInt(offset + 43));
        // Reads the stored 0 or 1 back as a boolean, matching the 1L/0L written by bindValues.
        entity.setBSelect(cursor.getShort(offset + 44) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(GangJinGJInfo entity, long rowId) {
        entity.setLGjId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GangJinGJInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getLGjId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GangJinGJInfo entity) {
        // True once an id is present, for example after updateKeyAfterInsert has set it following
        // an insert.
        return entity.getLGjId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated after they
        // are loaded, for example refreshed in place through the three-argument readEntity.
        return true;
    }

}
