/*
 * Bound service that owns the Bluetooth adapter, a repeating discovery loop, one RFCOMM client
 * connection and the reader thread fed by its socket. connect hands an address of the form
 * "name;address" to a worker thread. That thread saves the address, moves the static state
 * mbBTSocketConnflag to 1 and then to 2 or back to 0, and sends a status broadcast at each step;
 * once connected, it starts Bt_ReadDataThread on the socket. closeSocket undoes a live connection,
 * and discovered or paired devices collect in one list shared with callers. Static fields carry
 * connection state to other components without a service reference.
 */
package rd.common.bluetooth;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import rd.common.Thread.Bt_ReadDataThread;
import rd.common.bean.Bean_BTFolderInfo;
import rd.common.constant.Const_SharedPreference;
import rd.common.utils.Util_Sp;

public class BlueService extends Service {

    /**
     * Handed to every binder client through onBind; MyBinder.getService returns this service.
     */
    private BlueService.MyBinder myBinder = new BlueService.MyBinder();
    public final UUID MYUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private BluetoothAdapter m_BluetoothAdapter = null;

    private BluetoothSocket mBluetoothSocket = null;

    private BtScanleThread mBtScanleThread = null;
    private BtConnectThread mBtConnectThread = null;

    /**
     * Volatile because the scan thread reads it while other threads set it through startScan and
     * stopScan.
     */
    private volatile boolean mbIsRun = false;
    /**
     * Entries are "name;address" strings, newest at the front. setSearchPairedDevices and
     * getListBtAdress return this same list object, so callers see later changes.
     */
    private ArrayList<String> m_ListBtAdress = new ArrayList<String>();
    private ArrayList<String> m_ListPairedDevices = new ArrayList<String>();

    /**
     * True from the start of BtConnectThread.run until its finally block; connect checks it
     * together with isAlive and the state flag.
     */
    private boolean mbBtConnectThreadStart = false;
    public static boolean mbIsACLCloseBT = true;
    /**
     * Lets BTReceiver reconnect to the saved device after a disconnect. Act_BlueTooth clears it
     * while it is open and sets it back when it closes.
     */
    public static boolean mbConnBTAgain = true;

    private Bt_ReadDataThread mBTReadDataThread;

    public static String strCurrBtAddr = "";
    // 0: not connected, 1: connecting, 2: connected
    public static int mbBTSocketConnflag = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    @Override
    public void onDestroy() {
        // The scan loop and the connection with its reader thread end with the service.
        stopScan();
        closeSocket();
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    public void init() {
        getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        // Null on devices without Bluetooth. The methods that check for null then return false,
        // return the list unchanged, or end their thread at once.
        m_BluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public String getBTName() {
        // The name is the part before the first ';': "Dev;AA:BB" gives "Dev", "Dev" alone gives
        // "Dev", and ";" splits to an empty array, giving "".
        if (strCurrBtAddr != null && strCurrBtAddr.length() > 0) {
            String strBtName = "";
            if (strCurrBtAddr.split(";").length > 0) {
                strBtName = strCurrBtAddr.split(";")[0];
            }
            return strBtName;
        } else {
            return "";
        }
    }

    /**
     * At most one scan thread runs. A call while one is alive keeps it scanning, even if stopScan
     * was called and the thread has not yet left its sleep.
     */
    public void startScan() {
        mbIsRun = true;
        if (mBtScanleThread == null || !(mBtScanleThread.isAlive()))
        {
            mBtScanleThread = new BtScanleThread();
            mBtScanleThread.start();
        }
    }

    public void stopScan() {
        mbIsRun = false;
    }

    public void connect(String address) {
        try {
            // A new attempt starts only when no connect thread is alive or running and the state
            // is 0. An address without ';' makes the thread constructor throw; the catch below
            // swallows that, so no attempt starts.
            if ((mBtConnectThread == null || !mBtConnectThread.isAlive())
                    && mbBtConnectThreadStart == false
                    && mbBTSocketConnflag == 0 )
            {
                mBtConnectThread = new BtConnectThread(address);
                mBtConnectThread.start();
            }
        } catch (Exception e) {
        }
    }

    public boolean isPairedDevice(String strkey) {
        if (m_BluetoothAdapter == null) {
            return false;
        }
        Set<BluetoothDevice> pairedDevices = m_BluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                // Matching is by substring of "name;address", so a full address, a partial name or
                // any fragment of either counts as paired. A device without a name contributes
                // "null" to the string.
                String strBtDevice = device.getName() + ";" + device.getAddress();
                if (strBtDevice != null && strBtDevice.contains(strkey)) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<String> setSearchPairedDevices() {
        if (m_BluetoothAdapter == null) {
            return m_ListBtAdress;
        }
        // The list is rebuilt from bonded devices only; devices found by discovery are dropped
        // here until setFindDevices adds them again.
        m_ListBtAdress.clear();
        Set<BluetoothDevice> pairedDevices = m_BluetoothAdapter.getBondedDevices();

        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                // Each entry goes to the front, so with bonded devices A then B, the list ends as
                // [B, A].
                setFindDevices( device.getName() + ";" + device.getAddress() );
            }
        }
        return m_ListBtAdress;
    }

    public void setFindDevices(String strBtDevice) {
        if (m_ListBtAdress == null) {
            return;
        }
        // indexOf uses String.equals, so an exact "name;address" that is already listed is not
        // added again.
        if (m_ListBtAdress.indexOf(strBtDevice) == -1) {
            if (strBtDevice != null) {
                m_ListBtAdress.add(0, strBtDevice);
            }
        }
    }

    public ArrayList<String> getListBtAdress() {
        return m_ListBtAdress;
    }

    public Boolean getBTStatus() {
        if (m_BluetoothAdapter == null) {
            return false;
        }
        if (m_BluetoothAdapter.isEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean closeSocket() {
        boolean bClosed = false;
        try {
            // Acts only in state 2; in states 0 and 1 it changes nothing and returns false.
            if (mbBTSocketConnflag ==  2) {
                mbIsACLCloseBT = false;
                strCurrBtAddr = "";
                mbBTSocketConnflag = 0;
                // The reader thread is stopped before its socket is closed.
                closeBTDataThread();
                if (mBluetoothSocket != null && mBluetoothSocket.isConnected()) {
                    mBluetoothSocket.close();
                    mBluetoothSocket = null;
                    // True only when a connected socket was actually closed here; if the socket
                    // had already dropped, the state is still reset but false is returned.
                    bClosed = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bClosed;
    }

    public void openBT() {
        if (!m_BluetoothAdapter.isEnabled()) {
            // enable returns before the adapter is on, so getBTStatus can still report false for a
            // while afterward.
            m_BluetoothAdapter.enable();
        }
    }

    public void startBTDataThread() {
        if (mBluetoothSocket != null && mBluetoothSocket.isConnected()) {
            // At most one reader runs; a call while it is alive does nothing.
            if ( mBTReadDataThread == null || !(mBTReadDataThread.isAlive()) ) {
                mBTReadDataThread = new Bt_ReadDataThread( this.getApplicationContext(), mBluetoothSocket);
                mBTReadDataThread.start();
            }
        }
    }

    public void closeBTDataThread() {
        if ( mBTReadDataThread != null) {
            mBTReadDataThread.closeThread();
            // Dropping the reference lets startBTDataThread create a fresh reader for the next
            // connection.
            mBTReadDataThread = null;
        }
    }

    public void setnTeZhengCode(byte code) {
        // The setter is static on Bt_ReadDataThread, so this can be called while no reader thread
        // exists.
        Bt_ReadDataThread.setnTeZhengCode(code);
    }

    public interface Lns_BTStatusListener {
        void btConnectStatus();
        void btFound(BluetoothDevice device);
        void btDiscoveryFinished();
        void btStatus(boolean bOpen);
        void btAclDisconnected();
    }

    public interface Lns_ReadBTDataListener {
        void readBTFileData(byte[] bytes);
        void readBTRootDirName(List<Bean_BTFolderInfo> strList);
        void readBTFileDirName(List<Bean_BTFolderInfo> strList, int btIndex);
    }

    private Lns_ReadBTDataListener mReadBTDataListener;
    public void setReadBTDataListener(Lns_ReadBTDataListener l) {
        this.mReadBTDataListener = l;
    }
    public Lns_ReadBTDataListener getReadBTDataListener(){
        return this.mReadBTDataListener;
    }

    public class MyBinder extends Binder {
        public BlueService getService() {
            return BlueService.this;
        }
    }


    private class BtScanleThread extends Thread {
        public void run() {
            if (m_BluetoothAdapter == null) {
                return;
            }
            // Setting the flag again here means a stopScan issued between startScan and this line
            // is overridden.
            mbIsRun = true;
            while (mbIsRun) {
                try {
                    if (m_BluetoothAdapter.isEnabled() && !m_BluetoothAdapter.isDiscovering()) {

                        // Discovery ends on its own, so polling every 2 s restarts it for as long
                        // as the loop runs; stopScan ends the loop within one sleep.
                        m_BluetoothAdapter.startDiscovery();
                    }
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    private class BtConnectThread extends Thread {
        String strAddr = "";
        String strBtName = "";
        String strBtAddress = "";
        Intent btIntent = null;

        public BtConnectThread(String BTAddr) {
            strAddr = BTAddr;
            // The address must contain ';'. The part after the first ';' is the hardware address
            // used for getRemoteDevice.
            strBtName = strAddr.split(";")[0];
            strBtAddress = strAddr.split(";")[1];
        }
        public void run() {
            mbBtConnectThreadStart = true;

            if (m_BluetoothAdapter == null ) {
                mbBtConnectThreadStart = false;
                return;
            }
            // The address is saved and published as current before the connect succeeds, so
            // strCurrBtAddr is already set during state 1.
            Util_Sp.putStringToSp(Const_SharedPreference.STR_BT_ADDRESS, strAddr);
            strCurrBtAddr = strAddr;
            mbBTSocketConnflag = 1;
            // The same intent, with no extras, is broadcast at each state change, so receivers
            // read mbBTSocketConnflag to tell connecting, connected and failed apart.
            btIntent = new Intent("hc.platform.bluetooth.connect.status");
            BlueService.this.sendBroadcast(btIntent);

            BluetoothDevice btDev = m_BluetoothAdapter.getRemoteDevice(strBtAddress);
            try {

                mBluetoothSocket = btDev.createRfcommSocketToServiceRecord(MYUUID);
                // Discovery is cancelled before connecting because an ongoing discovery slows the
                // RFCOMM connect; the scan loop restarts it on its next pass if it is still
                // running.
                m_BluetoothAdapter.cancelDiscovery();
                // Blocks this worker thread until the link is up or the attempt fails with an
                // IOException.
                mBluetoothSocket.connect();
                mbBTSocketConnflag = 2;
                // Only a successful connect writes this second saved key; a failed attempt still
                // leaves STR_BT_ADDRESS written.
                Util_Sp.putStringToSp(Const_SharedPreference.STR_BT_BEFORENAME_GJ, strAddr);
                BlueService.this.sendBroadcast(btIntent);
                startBTDataThread();
            } catch (Exception e) {
                closeSocket();
                // closeSocket acts only in state 2, so a socket whose connect failed is closed here.
                if (mBluetoothSocket != null) {
                    try {
                        mBluetoothSocket.close();
                    } catch (IOException e1) {
                    }
                    mBluetoothSocket = null;
                }
                mbBTSocketConnflag = 0;
                BlueService.this.sendBroadcast(btIntent);
                e.printStackTrace();
            } finally {
                // Runs on every path, so this flag does not block a later connect call after a
                // failure.
                mbBtConnectThreadStart = false;
            }
        }
    }
}
