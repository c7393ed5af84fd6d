/*
 * Drives the device Wi-Fi through WifiManager: it switches the radio, scans, builds network
 * configurations, connects and starts a hotspot. The manager comes from the constructor's context.
 * The cached lists, the connection snapshot and the lock are each filled by one method (startScan,
 * getWifiInfo and createWifiLock) and are null until that method has run. connect and
 * createWifitHot each hand their work to one background thread. The connect thread opens Wi-Fi and
 * scans, then either reuses a saved network whose quoted SSID matches or adds one through
 * AddWifiConfig or CreateWifiInfo, and connects through a hidden WifiManager method found by
 * reflection.
 */
package rd.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.ResultReceiver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class Util_WiFi {
    private WifiManager g_WifiManager;
    private WifiInfo g_WifiInfo;
    private List<ScanResult> g_myWiFiList;
    private List<WifiConfiguration> g_myWiFiConList;
    // 用于Wifi的锁定
    private WifiManager.WifiLock g_WifiLock;

    // 定义几种加密方式，一种是WEP，一种是WPA，还有没有密码的情况
    public static final int WIFICIPHER_NOPASS = 1;
    public static final int WIFICIPHER_WEP = 2;
    public static final int WIFICIPHER_WPA = 3;
    public static final int CONNECTWIFI = 4;
    private Context context;
    private boolean wifiConnectFlag = true;

    /**
     * These are kept between calls so that connect and createWifitHot can check whether their
     * previous worker thread is still alive.
     */
    Thread mConnWifiThread = null;
    Thread mCreateHotThread = null;

    public Util_WiFi(Context context) {
        // 取得WifiManager对象
        if (g_WifiManager == null) {
            // The constructor uses the context only here; the context field is set separately by
            // setContext.
            g_WifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        }
    }

    // 打开WIFI
    public void openWifi() {
        if (!g_WifiManager.isWifiEnabled()) {
            // setWifiEnabled returns before the radio is actually on, so callers that need it
            // enabled poll afterwards, as addNetWork and ConnectRunnable do.
            g_WifiManager.setWifiEnabled(true);
        }
    }

    public boolean getWifiEnable() {
        return g_WifiManager.isWifiEnabled();
    }
    
    // 关闭WIFI
    public void closeWifi() {
        if (g_WifiManager.isWifiEnabled()) {
            g_WifiManager.setWifiEnabled(false);
        }
    }

    // 检查当前WIFI状态
    public int checkState() {
        return g_WifiManager.getWifiState();
    }

    // 锁定WifiLock
    public void acquireWifiLock() {
        // createWifiLock must have run first, because g_WifiLock is null until then.
        g_WifiLock.acquire();
    }

    // 解锁WifiLock
    public void releaseWifiLock() {
        // 判断时候锁定
        if (g_WifiLock.isHeld()) {
            // Releasing only when the lock is held makes a repeated call do nothing; like acquire,
            // it needs createWifiLock first.
            g_WifiLock.release();
        }
    }

    // 得到信号强度
    public int getWifiLevel() {
        // Reads the snapshot taken by the last getWifiInfo call, so that call must come first, and
        // the value is not refreshed here.
        return g_WifiInfo.getRssi();
    }

    // 创建一个WifiLock
    public void createWifiLock() {
        // Each call replaces the lock object, so a lock acquired from an earlier object can no
        // longer be reached through releaseWifiLock.
        g_WifiLock = g_WifiManager.createWifiLock("test");
    }

    // 得到配置好的网络
    public List<WifiConfiguration> getConfiguration() {
        return g_myWiFiConList;
    }

    // 指定配置好的网络进行连接
    public void connetionConfiguration(int index) {
        // Returns quietly when startScan has not filled the list or when the index is at or past
        // its end; the index follows the order of that last cached list.
        if (g_myWiFiConList == null || index >= g_myWiFiConList.size()) {
            return;
        }
        // 连接配置好的指定ID的网络
        g_WifiManager.enableNetwork(g_myWiFiConList.get(index).networkId, true);
    }

    // 开始扫描网络
    public void startScan() {
        // Both lists are read straight after the scan request, so they hold whatever the system
        // has cached at that moment rather than the outcome of this scan.
        g_WifiManager.startScan();
        // 得到扫描结果
        g_myWiFiList = g_WifiManager.getScanResults();
        // 得到配置好的网络连接
        g_myWiFiConList = g_WifiManager.getConfiguredNetworks();

    }

    // 得到网络列表
    public List<ScanResult> getWifiList() {
        return g_myWiFiList;
    }

    // 查看扫描结果
    public StringBuffer lookUpScan() {
        StringBuffer stringBuffer = new StringBuffer();
        // Needs a prior startScan. The numbering is one-based, so two results give Index_1:... and
        // Index_2:..., each followed by a newline.
        for (int i = 0; i < g_myWiFiList.size(); i++) {
            stringBuffer.append("Index_" + new Integer(i + 1).toString() + ":");
            // 将ScanResult信息转换成一个字符串包
            // 其中把包括：BSSID、SSID、capabilities、frequency、level
            stringBuffer.append((g_myWiFiList.get(i)).toString());
            stringBuffer.append("\n");
        }
        return stringBuffer;
    }

    // 得到MAC地址
    public String getMacAddress() {
        // These getters fall back to the string "NULL" or to 0 until getWifiInfo has been called.
        return (g_WifiInfo == null) ? "NULL" : g_WifiInfo.getMacAddress();
    }

    // 得到接入点的BSSID
    public String getBSSID() {
        return (g_WifiInfo == null) ? "NULL" : g_WifiInfo.getBSSID();
    }

    // 得到IP地址
    public int getIpAddress() {
        return (g_WifiInfo == null) ? 0 : g_WifiInfo.getIpAddress();
    }

    // 得到连接的ID
    public int getNetWordId() {
        return (g_WifiInfo == null) ? 0 : g_WifiInfo.getNetworkId();
    }

    // 得到接入点的SSID
    public String getSSID() {
        return (g_WifiInfo == null) ? "NULL" : g_WifiInfo.getSSID();
    }

    // 得到WifiInfo的所有信息包
    public WifiInfo getWifiInfo(Context context) {

        // Besides returning the info, this replaces the manager with one from the given context
        // and refreshes the snapshot that the other getters read.
        g_WifiManager = (WifiManager) context.
                getSystemService(Context.WIFI_SERVICE);
        g_WifiInfo = g_WifiManager.getConnectionInfo();
        if (g_WifiInfo == null) {
            return null;
        } else {
            return g_WifiInfo;
        }

    }

    // 添加一个网络并连接
    public boolean addNetWork(String SSID, String Password, int Type) {

        // 打开wifi
        openWifi();
        // 等待wifi打开，最多10秒；打不开时下面的添加和连接失败，返回false
        int nWait = 0;
        // The post-increment in the condition counts each 50 ms sleep, so the loop ends on its own
        // once 200 sleeps have passed.
        while (!g_WifiManager.isWifiEnabled() && nWait++ < 200) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // addNetwork returns -1 when the configuration is rejected, and enableNetwork then returns
        // false. Passing true to enableNetwork also asks the system to disable the other saved
        // networks.
        int netWorkId = g_WifiManager.addNetwork(CreateWifiInfo(SSID, Password,
                Type));

        return g_WifiManager.enableNetwork(netWorkId, true);
    }

    // 断开并移除指定的网络
    public void disConnectionWifi(int netId) {
        g_WifiManager.disableNetwork(netId);
        g_WifiManager.removeNetwork(netId);
    }

    // 创建一个WifiConfiguration
    public WifiConfiguration CreateWifiInfo(String SSID, String Password,
                                            int Type) {
        // Clearing every bit set first means that only the bits chosen for Type below are allowed.
        // A Type other than WIFICIPHER_NOPASS, WIFICIPHER_WEP or WIFICIPHER_WPA leaves only the
        // SSID and priority set.
        WifiConfiguration wifinfo = new WifiConfiguration();
        wifinfo.allowedAuthAlgorithms.clear();
        wifinfo.allowedGroupCiphers.clear();
        wifinfo.allowedKeyManagement.clear();
        wifinfo.allowedPairwiseCiphers.clear();
        wifinfo.allowedProtocols.clear();
        // 指定对应的SSID
        wifinfo.SSID = "\"" + SSID + "\"";
        wifinfo.priority = 100000;
        // 已存在同名配置时先移除
        WifiConfiguration tempConfig = this.IsExsits(SSID);
        if (tempConfig != null) {
            // Building the configuration therefore deletes the saved network before anything is
            // added, even when the caller never passes the result to addNetwork.
            g_WifiManager.removeNetwork(tempConfig.networkId);
        }

        if (Type == WIFICIPHER_NOPASS) {
            wifinfo.wepKeys[0] = "";
            wifinfo.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifinfo.wepTxKeyIndex = 0;
        }
        if (Type == WIFICIPHER_WEP) {
            wifinfo.hiddenSSID = true;
            // The quotes make the password be taken as an ASCII key rather than as hex digits.
            wifinfo.wepKeys[0] = "\"" + Password + "\"";
            // 验证方式：OPEN与SHARED分别代表开放和共享式密钥，这里使用SHARED
            wifinfo.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            // group cipher可以使用的协议：WEP40、WEP104、TKIP和CCMP
            wifinfo.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wifinfo.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifinfo.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wifinfo.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            // key的管理使用NONE
            wifinfo.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

            wifinfo.wepTxKeyIndex = 0;
        }
        if (Type == WIFICIPHER_WPA) {
            // The WPA passphrase gets the same quoting, and both the pairwise and the group
            // ciphers allow TKIP and CCMP.
            wifinfo.preSharedKey = "\"" + Password + "\"";
            wifinfo.hiddenSSID = true;
            wifinfo.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifinfo.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifinfo.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifinfo.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifinfo.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifinfo.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifinfo.status = WifiConfiguration.Status.ENABLED;
        }
        return wifinfo;
    }

    // 查看以前是否也配置过这个网络
    private WifiConfiguration IsExsits(String SSID) {
        List<WifiConfiguration> existingConfigs = g_WifiManager.getConfiguredNetworks();
        // A null or empty list, or no match, gives null; otherwise the first match in list order
        // is returned.
        if (null != existingConfigs && 0 != existingConfigs.size()) {
            for (WifiConfiguration existingConfig : existingConfigs) {
                // An exact match on the quoted SSID, as in ConnectRunnable.
                if (existingConfig.SSID.equals("\"" + SSID + "\"")) {
                    return existingConfig;
                }
            }
        }

        return null;
    }


    public boolean setContext(Context context) {
        this.context = context;
        // Returns true when the device is associated with some network, as judged by
        // checkNetworkConnection.
        return checkNetworkConnection(context);
    }

    public void setWifiConnectFlag(boolean flag) {
        wifiConnectFlag = flag;
    }

    public boolean checkNetworkConnection(Context context) {
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // getNetworkId gives -1 when no network is associated, so any other id counts as
        // connected. This method uses its own manager from the context passed in, not
        // g_WifiManager.
        int networkId = wifiInfo.getNetworkId();
        if (networkId != -1) {
            return true;
        }
        return false;
    }

    /**
     * Finds a hidden connect method whose first parameter is an int and calls it with netId. On
     * API 17 and up the name is connect, invoked with (netId, null); on API 14 and 15 it is
     * connectNetwork, invoked with netId alone; on API 16 and below 14 nothing is called. When
     * several methods match, the last one in getDeclaredMethods order is used. Returns the method
     * found, or null when none matched or the call threw; the callers in ConnectRunnable ignore
     * the result.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private Method connectWifiByReflectMethod(int netId) {
        Method connectMethod = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Android系统版本不低于4.2
            for (Method methodSub : g_WifiManager.getClass()
                    .getDeclaredMethods()) {
                if ("connect".equalsIgnoreCase(methodSub.getName())) {
                    Class<?>[] types = methodSub.getParameterTypes();
                    if (types != null && types.length > 0) {
                        if ("int".equalsIgnoreCase(types[0].getName())) {
                            connectMethod = methodSub;
                        }
                    }
                }
            }
            if (connectMethod != null) {
                try {
                    connectMethod.invoke(g_WifiManager, netId, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
            // Android系统版本为4.1
            return connectMethod;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Android系统版本为4.0 (API 14-15)
            for (Method methodSub : g_WifiManager.getClass()
                    .getDeclaredMethods()) {
                if ("connectNetwork".equalsIgnoreCase(methodSub.getName())) {
                    Class<?>[] types = methodSub.getParameterTypes();
                    if (types != null && types.length > 0) {
                        if ("int".equalsIgnoreCase(types[0].getName())) {
                            connectMethod = methodSub;
                        }
                    }
                }
            }
            if (connectMethod != null) {
                try {
                    connectMethod.invoke(g_WifiManager, netId);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

        } else {
            // 低版本的Android系统
            return connectMethod;
        }
        return connectMethod;
    }

    // 添加一个WPA网络配置，返回其networkId
    public int AddWifiConfig(String ssid, String pwd) {
        // Builds a minimal configuration with only the SSID, the quoted key, visibility, priority
        // and status, and sets no cipher bits. Unlike CreateWifiInfo, it does not remove a saved
        // network of the same name. Returns the new networkId, or -1 when addNetwork rejects it.
        WifiConfiguration wifiCong = new WifiConfiguration();// 创建一个无线网络配置的对象
        wifiCong.SSID = "\"" + ssid + "\"";// 网络SSID，这里有双引号，是转义字符
        wifiCong.preSharedKey = "\"" + pwd + "\"";// 网络的密钥，这里有双引号
        wifiCong.hiddenSSID = false;
        wifiCong.priority = 10000;
        wifiCong.status = WifiConfiguration.Status.ENABLED;
        return g_WifiManager.addNetwork(wifiCong);
    }

    /**
     * Only one connect thread runs at a time; calls made while it is alive are dropped. A new WPA
     * network is added through AddWifiConfig, one of another mType through CreateWifiInfo.
     */
    public void connect(String mSsid, String mPsw, int mType) {
        if (mSsid == null || mPsw == null)
            return;
        if (mConnWifiThread == null || !mConnWifiThread.isAlive()) {
            mConnWifiThread = new Thread(new ConnectRunnable(mSsid, mPsw, mType));
            mConnWifiThread.start();
        }
    }

    /**
     * Worker for connect; it captures the arguments so that the thread uses the values from the
     * call that started it.
     */
    class ConnectRunnable implements Runnable {

        private String ssid;
        private String password;
        private int type;

        public ConnectRunnable(String ssid, String password, int type) {
            this.ssid = ssid;
            this.password = password;
            this.type = type;
        }

        @Override
        public void run() {
            // 打开wifi
            openWifi();
            // 开启wifi功能需要一段时间，所以要等到wifi
            // 状态不再是WIFI_STATE_ENABLING的时候才能执行下面的语句
            while (g_WifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                try {
                    // 为了避免程序一直while循环，让它睡个100毫秒在检测……
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                }
            }

            boolean bIsAdd = false;

            int tryTime = 0;
            List<WifiConfiguration> existingConfigs;
            // Scans at most five times and sleeps 3 seconds after each null list, so at worst
            // about 15 seconds pass. For example, a list that first appears on the third try ends
            // the loop after 6 seconds of sleeping.
            do {
                startScan();
                existingConfigs = getConfiguration();
                if (existingConfigs == null) {
                    Util_ThreadSleep.getInstance().SetSleepTime(3000);
                }
                tryTime++;
            } while (existingConfigs == null && tryTime < 5);

            // If the list is still null after five tries, the worker ends without connecting.
            if (existingConfigs != null) {
                if (existingConfigs.size() != 0) {
                    // A matching saved entry is used with its stored settings; the password and
                    // type passed in are not applied to it.
                    for (WifiConfiguration existingConfig : existingConfigs) {
                        // 查看已存在的Wi-Fi设定中是否有SSID与目标SSID相同的项目
                        if (existingConfig.SSID.equals("\"" + ssid + "\"")) {
                            // 如果找到就直接调用WifiMange的接口去连接
                            connectWifiByReflectMethod(existingConfig.networkId);
                            bIsAdd = true;
                            break;
                        }
                    }
                    if (!bIsAdd) {
                        // With no saved match, a WPA network is added through AddWifiConfig and
                        // any other type through CreateWifiInfo, and the returned id is then
                        // connected.
                        int nid = type == WIFICIPHER_WPA ? AddWifiConfig(ssid, password)
                                : g_WifiManager.addNetwork(CreateWifiInfo(ssid, password, type));
                        connectWifiByReflectMethod(nid);
                    }
                } else {
                    // An empty saved list takes the same add-and-connect path as a missed match.
                    int nid = type == WIFICIPHER_WPA ? AddWifiConfig(ssid, password)
                            : g_WifiManager.addNetwork(CreateWifiInfo(ssid, password, type));
                    connectWifiByReflectMethod(nid);
                }
            }
        }
    }

    public void createWifitHot(Context iContext, String name, String password) {
        if (name == null || password == null)
            return;
        // As with connect, a call made while the previous hotspot thread is alive is dropped.
        if (mCreateHotThread == null || !mCreateHotThread.isAlive()) {
            mCreateHotThread = new Thread(new createHotRunnable(iContext, name, password));
            mCreateHotThread.start();

        }
    }

    class createHotRunnable implements Runnable {
        Context context;
        String name = "";
        String password = "";

        public createHotRunnable(Context iContext, String Name, String Password) {
            name = Name;
            context = iContext;
            password = Password;
        }

        @Override
        public void run() {
            try {
                // Client Wi-Fi is switched off before the hotspot is started.
                if (g_WifiManager.isWifiEnabled()) {
                    g_WifiManager.setWifiEnabled(false);
                }
                // Looks up the index of WPA2_PSK in KeyMgmt.strings to use as a key-management
                // bit, keeping 4 when the name is not found.
                int authType = 4;
                for (int i = 0; i < WifiConfiguration.KeyMgmt.strings.length; i++) {
                    if (WifiConfiguration.KeyMgmt.strings[i].equals("WPA2_PSK")) {
                        authType = i;//将WPA2_PSK转化为对应的int值
                        break;
                    }
                }
                // From API 25 on, the private mService field of ConnectivityManager is read by
                // reflection. Its startTethering(int, ResultReceiver, boolean) is called with
                // ConnectivityManager.TYPE_MOBILE, no receiver and true; name, password and
                // authType are not used on this path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    Method mStartTethering = null;
                    ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().
                            getSystemService(Context.CONNECTIVITY_SERVICE);
                    //反射获取到mService这个成员变量
                    Field mService = cm.getClass().getDeclaredField("mService");
                    mService.setAccessible(true);//暴力反射
                    Object mObject = mService.get(cm);
                    mStartTethering = Class.forName(mObject.getClass().getName())
                            .getMethod("startTethering", int.class, ResultReceiver.class, boolean.class);
                    mStartTethering.invoke(mObject, ConnectivityManager.TYPE_MOBILE, null, true);
                } else {
                    // Below API 25, the hidden setWifiApEnabled is called with a configuration
                    // built from name and password; unlike the client configurations, neither
                    // value is wrapped in quotes.
                    Method setWifiApMethod = g_WifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
                    WifiConfiguration conf = new WifiConfiguration();
                    conf.SSID = name;
                    conf.preSharedKey = password;
                    conf.hiddenSSID = true;
                    conf.status = WifiConfiguration.Status.ENABLED;
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                    conf.allowedKeyManagement.set(authType);
                    conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                    conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                    setWifiApMethod.invoke(g_WifiManager, conf, true);
                }
            } catch (Exception e) {
                // Any failure, including a missing hidden method or field, is only printed, so the
                // caller gets no signal.
                e.printStackTrace();
            }
        }
    }


}
