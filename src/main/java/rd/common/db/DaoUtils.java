/*
 * Singleton that opens the app's SQLite database through Db_DevOpenHelper and greenDAO, then runs
 * queries and writes on the server table and the GangJinGJInfo table. getDb must run first: it is
 * the only path into initGreenDao, and every other method works on mDaoSession, which stays null
 * until then; some methods return null, an empty list or nothing in that case. Every data method
 * clears the session's identity scopes first, so entities are read fresh from the database.
 * Results come back either as new lists or by filling a list the caller passes in.
 */
package rd.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import rd.common.bean.Bean_PicInfo;
import rd.common.bean.ServerInfo;
import rd.common.constant.Const_Para;
import rd.common.path.DataPath;
import rd.gangjin.bean.Bean_GJLimit;
import rd.gangjin.bean.Bean_LimitTestType;
import rd.gangjin.bean.GangJinGJInfo;

public class DaoUtils {

    //创建数据库时需要上下文对象
    private Db_DevOpenHelper mHelper;
    /**
     * Also serves as getDb's marker that initialization has already happened.
     */
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private DaoUtils(){
    }
    private static DaoUtils greenDaoUtils;
    /**
     * Creates the instance on the first call only; the database is not opened until getDb runs.
     */
    public static DaoUtils getSingleTon(){
        if(greenDaoUtils == null){
            greenDaoUtils = new DaoUtils();
        }
        return greenDaoUtils;
    }
    private void initGreenDao(Context context){
        // Passes the application context, so the helper does not hold on to the caller's context.
        mHelper = new Db_DevOpenHelper(context.getApplicationContext(),DataPath.DB_PATH_NAME);

        //获取可写数据库
        db = mHelper.getWritableDatabase();

        //获取数据库对象
        mDaoMaster = new DaoMaster(db);

        mDaoSession = mDaoMaster.newSession();

    }

    /**
     * Only the first call uses context; later calls return the same database and ignore the
     * argument.
     */
    public SQLiteDatabase getDb(Context context){
        if(null == db){
            initGreenDao(context);
        }

        return db;
    }

    public HashMap<String, String> queryServerMap(){
        if(mDaoSession == null){
            return null;
        }
        mDaoSession.clear();
        HashMap<String, String> serverTypeMap = new HashMap<String, String>();
        // DISTINCT removes only rows identical in every column, so two rows with the same name but
        // different types both reach the map.
        String querySelectString = "SELECT DISTINCT * FROM Server";

        Cursor cursor = mDaoSession.getDatabase().rawQuery(querySelectString, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    // Columns are read by property ordinal, so SELECT * must return columns in
                    // property order; a name seen twice keeps the type of the row that comes later
                    // in cursor order, e.g. (A,x) then (A,y) gives A=y.
                    serverTypeMap.put(cursor.getString(ServerInfoDao.Properties.StrServerName.ordinal),
                            cursor.getString(ServerInfoDao.Properties.StrServerType.ordinal));

                } while (cursor.moveToNext());
            }
        } finally {
            // In finally, so the cursor is closed even if reading a row throws.
            cursor.close();
        }

        return serverTypeMap;
    }

    public List<ServerInfo> queryServerInfo(){
        if(mDaoSession == null){
            return null;
        }
        mDaoSession.clear();
        List<ServerInfo> serverInfoList = mDaoSession.getServerInfoDao()
                .queryBuilder()
                .list();
        return serverInfoList;
    }
    /**
     * 获取apps中所有是回填服务器的列表
     */
    public List<ServerInfo> queryHTServerInfo(){
        if(mDaoSession == null){
            return null;
        }
        mDaoSession.clear();
        QueryBuilder queryBuilder = mDaoSession.getServerInfoDao().queryBuilder();
        // LIKE with % on both sides matches any row whose type text contains APPS_INFO[1][2]
        // anywhere, including inside a comma-separated list.
        queryBuilder.where(ServerInfoDao.Properties.StrServerType.like("%" + Const_Para.APPS_INFO[1][2]+ "%"));
        List<ServerInfo> serverInfoList = queryBuilder.list();
        return serverInfoList;
    }

    /**
     * 不同服务器支持多种服务器
     */
    public List<String> queryServerType(ServerInfo selServer, List<String> listInfo) {
        String strServerType = "";
        // The caller's list is emptied first, so it comes back empty when the session is missing
        // or no row matches.
        listInfo.clear();
        if (mDaoSession == null) {
            return listInfo;
        }
        mDaoSession.clear();
        QueryBuilder<ServerInfo> queryBuilder = mDaoSession.getServerInfoDao().queryBuilder();
        WhereCondition condition = ServerInfoDao.Properties.StrServerName.eq(selServer.getStrServerName());
        queryBuilder.where(condition);
        // No row with that name leaves listInfo empty.
        if(queryBuilder.list() == null || queryBuilder.list().size() <= 0){
        }
        else{
            strServerType = (queryBuilder.list().get(0)).getStrServerType();
            if(strServerType != null && strServerType.length() > 0){
                String[] strServerTypeArr;
                // Only the first matching row is used; split drops trailing empty pieces, so
                // "a,b," gives [a, b] while ",a" gives ["", a].
                strServerTypeArr = strServerType.split(",");
                if(strServerTypeArr != null){
                    for (int i = 0; i < strServerTypeArr.length; i++) {
                        listInfo.add(strServerTypeArr[i]);
                    }
                }
            }
        }
        return listInfo;
    }

    public List<ServerInfo> queryGJServerInfo(){
        mDaoSession.clear();
        QueryBuilder queryBuilder = mDaoSession.getServerInfoDao().queryBuilder();
        // Same substring match as queryHTServerInfo, but against APPS_INFO[2][2].
        queryBuilder.where(ServerInfoDao.Properties.StrServerType.like("%" + Const_Para.APPS_INFO[2][2]+ "%"));
        List<ServerInfo> serverInfoList = queryBuilder.list();
        return serverInfoList;
    }

    public ServerInfo querySelServerInfo(){
        if(mDaoSession == null){
            return null;
        }
        mDaoSession.clear();
        List<ServerInfo> serverInfoList = mDaoSession.getServerInfoDao()
                .queryBuilder()
                .list();
        ServerInfo selServerInfo = null;
        // Returns the first row in query order with bselect set; if several are set the rest are
        // ignored, and if none is set the result is null.
        for (ServerInfo serverInfo:serverInfoList){
            if(serverInfo.getBselect()){
                selServerInfo = serverInfo;
                break;
            }
        }
        return selServerInfo;
    }

    public void insertServerInfo(String strName,String strType){
        if(mDaoSession == null){
            return;
        }
        mDaoSession.clear();
        // Only name and type come from the caller; every other field is filled with an empty
        // string, 0, false or null.
        ServerInfo serverInfo = new ServerInfo(null, strName, strType, "", 0, "", "", 0,"","", "", false,"");

        mDaoSession.getServerInfoDao().insert(serverInfo);
    }

    public void updateServerInfo(String strName, String strType){
        if(mDaoSession == null){
            return;
        }
        mDaoSession.clear();
        QueryBuilder queryBuilder = mDaoSession.getServerInfoDao().queryBuilder();
        queryBuilder.where(ServerInfoDao.Properties.StrServerName.eq(strName));
        List<ServerInfo> serverInfoList = queryBuilder.list();
        // Only the first row with that name is changed; if none exists nothing is written.
        if (serverInfoList.size() > 0) {
            serverInfoList.get(0).setStrServerType(strType);
            mDaoSession.getServerInfoDao().update(serverInfoList.get(0));
        }
    }

    public void updateServerInfo(ServerInfo serverInfo){
        if(mDaoSession == null){
            return;
        }
        mDaoSession.clear();
        // greenDAO updates by the entity's key, so serverInfo must already carry the key of a
        // stored row.
        mDaoSession.getServerInfoDao().update(serverInfo);
    }

    /**
     * Returns true if at least one entry is selected; an empty list gives false.
     */
    private boolean checkSelect(List<Bean_LimitTestType> testTypList){
        boolean bSelLimitType = false;
        for(int i = 0; i < (testTypList.size()); i++){
            if(testTypList.get(i).bSelect){
                bSelLimitType = true;
                break;
            }
        }
        return bSelLimitType;
    }

    /**
     * Appends matches to gjList without clearing it; strStartTime and strEndTime must not be null,
     * and an empty string means that bound is not applied.
     */
    public void queryHTlimitGJ(List<GangJinGJInfo> gjList, int upLoadType,
                               List<Bean_LimitTestType> testTypeList,
                               String strStartTime,
                               String strEndTime){
        if(mDaoSession == null){
            return;
        }
        mDaoSession.clear();

        for(int i = 0; i < testTypeList.size(); i++){
            // Logs each entry under the tag GYYYYY; the query is not affected.
            Log.i("GYYYYY","testTypeList==" + String.valueOf(testTypeList.get(i)));
        }
        QueryBuilder queryBuilder = mDaoSession.getGangJinGJInfoDao().queryBuilder();
        if(upLoadType != 0){//0 代表全部筛选
            queryBuilder.where(GangJinGJInfoDao.Properties.NUpLoadStatu.eq(upLoadType));
        }
        if(!strStartTime.equals("")){
            // Successive where calls are joined with AND, and StrTestTime is compared as text, so
            // the bounds only order correctly if all times share one fixed-width format.
            queryBuilder.where(GangJinGJInfoDao.Properties.StrTestTime.ge(strStartTime));
        }
        if(!strEndTime.equals("")){
            queryBuilder.where(GangJinGJInfoDao.Properties.StrTestTime.le(strEndTime));
        }
        // With nothing selected no type filter is applied; otherwise each unselected type's code
        // from bArrTestType is excluded, e.g. three types with only type 1 selected excludes the
        // codes of types 0 and 2, and any other code still passes.
        if(testTypeList != null && checkSelect(testTypeList)){
            for(int i = 0; i < testTypeList.size(); i++){
                //选中的在limit表的就不选，没选中的在db里过滤掉
                if(testTypeList.get(i).bSelect != true){
                    queryBuilder.where(GangJinGJInfoDao.Properties.NDataType.notEq(Bean_GJLimit.bArrTestType[testTypeList.get(i).nType]));
                }
            }
        }

        // Newest first, by descending time text.
        List<GangJinGJInfo> gangJinGJInfoList = queryBuilder.orderDesc(GangJinGJInfoDao.Properties.StrTestTime).list();
        if(gangJinGJInfoList != null & gangJinGJInfoList.size() > 0){
            for(GangJinGJInfo gangJinGJInfo : gangJinGJInfoList){
                gjList.add(gangJinGJInfo);
            }
        }
    }

    public List<GangJinGJInfo> queryGJGouJianInfo(){
        // Every row, with no filter or order.
        mDaoSession.clear();
        return mDaoSession.getGangJinGJInfoDao()
                .queryBuilder()
                .list();
    }

    public void InsertGJGouJianInfo(GangJinGJInfo gangJinGJInfo){
        mDaoSession.clear();
        // Builds a new entity from the given one with null in the first position, so the row that
        // is inserted is this copy, not the object passed in.
        GangJinGJInfo gangJinGJInfoAdd = new GangJinGJInfo(null, gangJinGJInfo.getNDataType(), gangJinGJInfo.getStrGjNo(), gangJinGJInfo.getStrGjName(),
                gangJinGJInfo.getStrWTNo(), gangJinGJInfo.getProName(),
                gangJinGJInfo.getNZhiJing1(), gangJinGJInfo.getNZhiJing2(), gangJinGJInfo.getIZhiJing3(),
                gangJinGJInfo.getNXShejiHouDu(), gangJinGJInfo.getNYShejiHouDu(),
                gangJinGJInfo.getNHouDuAvgX(), gangJinGJInfo.getNXHouDuMin(), gangJinGJInfo.getNXHouDuMax(),
                gangJinGJInfo.getNHouDuAvgY(), gangJinGJInfo.getNYHouDuMin(), gangJinGJInfo.getNYHouDuMax(),
                gangJinGJInfo.getNHouDuAvg(), gangJinGJInfo.getNHouDuMin(), gangJinGJInfo.getNHouDuMax(),
                gangJinGJInfo.getNXShejiGap(), gangJinGJInfo.getNYShejiGap(),
                gangJinGJInfo.getNSaveDotCnt(), gangJinGJInfo.getNHeGeHouDuCnt(), gangJinGJInfo.getNDataLenth(),
                gangJinGJInfo.getNGangJingNumber(),gangJinGJInfo.getNGJType(),gangJinGJInfo.getBTestData(),gangJinGJInfo.getStrPicAdress1(),gangJinGJInfo.getStrPicAdress2(),
                gangJinGJInfo.getNDeviationP(), gangJinGJInfo.getNDeviationN(),
                gangJinGJInfo.getStrUpdateTime(),gangJinGJInfo.getStrTestTime(),
                gangJinGJInfo.getStrDeviceType(),gangJinGJInfo.getStrDevNo(),
                gangJinGJInfo.getNVervisons(),gangJinGJInfo.getNBildingNo(),gangJinGJInfo.getNFloor(),
                gangJinGJInfo.getStrNote(),gangJinGJInfo.getStrAddr(),
                gangJinGJInfo.getDJingDu(),gangJinGJInfo.getDWeiDu(),gangJinGJInfo.getNUpLoadStatu(),gangJinGJInfo.getBSelect());
        mDaoSession.getGangJinGJInfoDao().insert(gangJinGJInfoAdd);
    }

    public void deleteGJGouJian(GangJinGJInfo gangJinGJInfo){
        mDaoSession.clear();
        // A null argument is ignored; greenDAO deletes by the entity's key.
        if(gangJinGJInfo != null){
            mDaoSession.getGangJinGJInfoDao().delete(gangJinGJInfo);
        }
    }

    public void updateGjGouJian(GangJinGJInfo gangJinGJInfo){
        mDaoSession.clear();
        mDaoSession.getGangJinGJInfoDao().update(gangJinGJInfo);

    }

    //查询钢筋数据对应的照片路径
    public void queryGJGouJianPic(Long id, List<Bean_PicInfo> listPicInfo){
        // The caller's list is emptied first; no row with that id leaves it empty, and otherwise
        // it ends up with zero to two entries.
        mDaoSession.clear();
        listPicInfo.clear();
        QueryBuilder queryBuilder = mDaoSession.getGangJinGJInfoDao().queryBuilder();
        queryBuilder.where(GangJinGJInfoDao.Properties.LGjId.eq(id));
        // Each list() call runs the query again; only the first row is read, first photo path
        // before second, and a null or empty path is skipped.
        if(queryBuilder.list().size() > 0){
            if(((GangJinGJInfo)queryBuilder.list().get(0)).getStrPicAdress1() != null
                    && !(((GangJinGJInfo)queryBuilder.list().get(0)).getStrPicAdress1()).equals("")){
                Bean_PicInfo picInfo = new Bean_PicInfo();
                picInfo.strPicPath = ((GangJinGJInfo)queryBuilder.list().get(0)).getStrPicAdress1();
                picInfo.bSelect = false;
                listPicInfo.add(picInfo);
            }

            if(((GangJinGJInfo)queryBuilder.list().get(0)).getStrPicAdress2() != null
                    && !(((GangJinGJInfo)queryBuilder.list().get(0)).getStrPicAdress2()).equals("")){
                Bean_PicInfo picInfo = new Bean_PicInfo();
                picInfo.strPicPath = ((GangJinGJInfo)queryBuilder.list().get(0)).getStrPicAdress2();
                picInfo.bSelect = false;
                listPicInfo.add(picInfo);
            }
        }
    }

}
