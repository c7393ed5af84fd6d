/*
 * A lazily created singleton that wraps ConnectivityManager and Util_WiFi. It checks and switches
 * on mobile data, rates Wi-Fi signal strength, joins or scans Wi-Fi networks and creates a
 * hotspot. init must run first to store the Context, since the other methods build Util_WiFi and
 * the ConnectivityManager from mContext on first use.
 */
package rd.common.uploadsocket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import rd.common.bean.Bean_WifiInfo;
import rd.common.utils.Util_ThreadSleep;
import rd.common.utils.Util_WiFi;

public class NetManager {
    private ConnectivityManager m_ConnectivityManager=null;
    private Util_WiFi m_WiFiUtils=null;
    private static NetManager mInstance = null;
    private Context mContext;
    public static NetManager getInstance() {
        if (mInstance == null) {
            mInstance = new NetManager();
        }
        return mInstance;
    }

    /**
     * Keeps the first Util_WiFi ever created, but replaces the stored Context on each call.
     */
    public void init(Context mContext){
        if(m_WiFiUtils==null){
            m_WiFiUtils =new Util_WiFi(mContext);
        }
        this.mContext=mContext;
    }

    /** 获取GPRS网络的当前状态 */
    public boolean getGprsStatus() {

        if(m_WiFiUtils==null){
            m_WiFiUtils =new Util_WiFi(mContext);
        }

        // Turning Wi-Fi off is a side effect of every status check, including the one inside
        // connGprs. Without mobile network info the method returns false.
        m_WiFiUtils.closeWifi();//关闭WiFi
        if(m_ConnectivityManager==null){
            m_ConnectivityManager = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        NetworkInfo mGprsNetInfo = m_ConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if(mGprsNetInfo==null){
            return false;
        }
        return mGprsNetInfo.getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * When mobile data is not connected, it calls the hidden setMobileDataEnabled(true) through
     * reflection; any failure is printed and ignored.
     */
    public void connGprs() {

        if(m_ConnectivityManager==null){
            m_ConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        if(!getGprsStatus()) {
            try{
                Method setMobileDataEnabled = m_ConnectivityManager.getClass().getDeclaredMethod("setMobileDataEnabled", boolean.class);
                setMobileDataEnabled.invoke(m_ConnectivityManager, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean getWifiStatus(){
        if(m_WiFiUtils==null){
            m_WiFiUtils =new Util_WiFi(mContext);
        }
        m_WiFiUtils.getWifiInfo(mContext);
        int nWifiLevel=m_WiFiUtils.getWifiLevel();
        // 判断信号强度
        if (m_WiFiUtils.getWifiEnable()) {
            // Levels at 0 and above fall to the final else and return false.
            if (nWifiLevel >= -50 && nWifiLevel < 0) {//最强
                return true;
            } else if (nWifiLevel >= -70 && nWifiLevel < -50) {//较强
                return true;
            } else if (nWifiLevel >= -80 && nWifiLevel < -70) {//较弱
                return true;
            } else if (nWifiLevel > -100 && nWifiLevel < -80) {//微弱
                return false;
            } else {
                return false;
            }
        }
        return false;
    }

    public void connectWifi(String strWifiname,String strPwd){
        if(m_WiFiUtils==null){
            m_WiFiUtils =new Util_WiFi(mContext);
        }
        // Wi-Fi is switched on and given a short pause before connecting. The connection always
        // uses the WPA cipher type.
        if (!m_WiFiUtils.getWifiEnable()) {
            m_WiFiUtils.openWifi();
            Util_ThreadSleep.getInstance().SetSleepTime(200);
        }
        m_WiFiUtils.connect(strWifiname,strPwd,Util_WiFi.WIFICIPHER_WPA);
    }

    public void GetWifiValidNameList(ArrayList<Bean_WifiInfo> mWifiValidNameList){
        if(mWifiValidNameList==null){
            return;
        }
        // The list is refilled from scratch. A fixed mobile-data entry always comes first,
        // followed by each scan result whose SSID is not empty, with its signal level.
        mWifiValidNameList.clear();
        mWifiValidNameList.clear();
        Bean_WifiInfo mNetModel=new Bean_WifiInfo();
        mNetModel.strWifiName="GPRS（wifi更新免费，GPRS更新将产生流量费用）";
        mWifiValidNameList.add(mNetModel);
        if(m_WiFiUtils==null){
            m_WiFiUtils =new Util_WiFi(mContext);
        }
        m_WiFiUtils.startScan();
        List<ScanResult> mScanResultList=m_WiFiUtils.getWifiList();
        // An empty scan leaves only the mobile-data entry; repeated SSIDs are added again.
        if(mScanResultList.size()>0){
            for(ScanResult mScanResult:mScanResultList) {
                String strSSID= mScanResult.SSID;
                if (!strSSID.isEmpty()) {
                    mNetModel=new Bean_WifiInfo();
                    mNetModel.strWifiName=strSSID;
                    mNetModel.nWifiLevel=mScanResult.level;
                    mWifiValidNameList.add(mNetModel);
                }
            }
        }
    }

    public void createWifitHot(String strWifihotName,String strPwd){
        if(m_WiFiUtils==null){
            m_WiFiUtils =new Util_WiFi(mContext);
        }
        m_WiFiUtils.createWifitHot(mContext,strWifihotName,strPwd);
    }
}
