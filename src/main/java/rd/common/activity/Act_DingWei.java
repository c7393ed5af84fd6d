/*
 * Shows a Baidu map at zoom level 18 and starts location updates through the Util_BaiDuMap
 * singleton. Save copies the first two values of getLocation and the place text into the
 * GangJinGJInfo singleton, stores it with updateGjGouJian and closes the screen, while back only
 * closes it. onDestroy stops location updates and releases the map view.
 */
package rd.common.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;

import rd.R;
import rd.common.base.Base_Activity;
import rd.common.db.DaoUtils;
import rd.common.presenter.Per_Act_Brow_ProJ_DingWei;
import rd.common.utils.Util_BaiDuMap;
import rd.gangjin.bean.GangJinGJInfo;

public class Act_DingWei extends Base_Activity<Act_DingWei, Per_Act_Brow_ProJ_DingWei> {
    private MapView m_myMapView;
    private BaiduMap m_myBaiduMap;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.act_dingwei;
    }

    @Override
    protected Per_Act_Brow_ProJ_DingWei createPresenter() {
        return new Per_Act_Brow_ProJ_DingWei();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void save() {
        // getLocation must hold at least two values: index 0 goes to setDJingDu and index 1 goes
        // to setDWeiDu.
        GangJinGJInfo.getInstance().setDJingDu(Util_BaiDuMap.getInstance().getLocation().get(0));
        GangJinGJInfo.getInstance().setDWeiDu(Util_BaiDuMap.getInstance().getLocation().get(1));
        GangJinGJInfo.getInstance().setStrAddr(Util_BaiDuMap.getInstance().getStrPlace());
        // The singleton is changed first and then persisted, so it holds the new values even after
        // the screen closes.
        DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance());
        finish();
    }

    private void back() {
        finish();
    }

    private void initView() {
        m_myMapView = (MapView) findViewById(R.id.baiduMapView);
        m_myBaiduMap = m_myMapView.getMap();
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory
                .zoomTo(18);
        // The zoom is applied before location starts.
        m_myBaiduMap.setMapStatus(mapstatusupdate);
        // Uses the application context. Every startLocation here is paired with stopLocation in
        // onDestroy.
        Util_BaiDuMap.getInstance().initLocation(getApplicationContext(),
                m_myBaiduMap);
        Util_BaiDuMap.getInstance().startLocation();
        type = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location is stopped before the map is cleared and the view destroyed, and the view
        // reference is then dropped.
        Util_BaiDuMap.getInstance().stopLocation();
        m_myBaiduMap.setMyLocationEnabled(false);
        m_myBaiduMap.clear();
        m_myMapView.onDestroy();
        m_myMapView = null;
    }


    /**
     * The ViewBinder attaches these two ids to this method.
     */
    @OnClick({R.id.iv_GJinGjBack, R.id.tv_GJinGjInfoSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_GJinGjBack:
                back();
                break;
            case R.id.tv_GJinGjInfoSave:
                save();
                break;
        }
    }
}
