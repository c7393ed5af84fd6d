/*
 * Pairs a network name with its signal level, starting as an empty name and level 0.
 */
package rd.common.bean;

/**
 * 一个可选网络：WiFi 名称和信号强度（dBm），GPRS 项的强度保持 0。
 */
public class Bean_WifiInfo {

    public Bean_WifiInfo() {
        strWifiName = "";
        nWifiLevel = 0;
    }

    public String strWifiName;
    public int nWifiLevel;
}
