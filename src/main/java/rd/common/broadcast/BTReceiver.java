/*
 * Routes system Bluetooth broadcasts and one non-system connection-status action to a single
 * Lns_BTStatusListener and to the shared BlueService in BlueServiceManager.bindService. The
 * constructor registers the receiver with the given context at once, and unRegisterListener undoes
 * that and drops the listener. onReceive picks a branch by intent action, reading and writing the
 * static flags mbBTSocketConnflag and mbIsACLCloseBT on BlueService. After an ACL disconnect, or a
 * status broadcast while the flag is 0, it calls connBTAgain, which tries to reconnect to the
 * saved address on a background thread.
 */
package rd.common.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rd.common.bluetooth.BlueService;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.constant.Const_SharedPreference;
import rd.common.utils.Util_Sp;
import rd.common.utils.Util_ThreadSleep;

public class BTReceiver extends BroadcastReceiver {
    /**
     * Used both to register and to unregister, so the same context must stay valid for the
     * receiver's whole life.
     */
    private Context mContext;
    /**
     * May be null at any time; every callback is guarded, and unRegisterListener sets it back to
     * null.
     */
    private BlueService.Lns_BTStatusListener mListener;

    public BTReceiver(Context context){
        mContext = context;
        // Because registration happens here, each instance must later go through
        // unRegisterListener or it stays registered with mContext.
        registerListener();
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setListener(BlueService.Lns_BTStatusListener lns) {
        mListener = lns;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (null != mListener){
                mListener.btFound(device);
            }
        }else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            // Scanning is stopped on the service before the listener hears that discovery
            // finished.
            if(null != BlueServiceManager.bindService){
                BlueServiceManager.bindService.stopScan();
            }
            if (null != mListener){
                mListener.btDiscoveryFinished();
            }
        }else if(BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)){
            //设备连接断开时，检测是不是手机蓝牙关闭导致的断开
            if(null != BlueServiceManager.bindService){
                // The socket is closed only when the flag is 2, the value the state-change branch
                // treats as connected, and mbIsACLCloseBT is still true; the flag is then set back
                // to true whatever happened.
                if(BlueService.mbBTSocketConnflag == 2
                        && BlueService.mbIsACLCloseBT){
                    BlueServiceManager.bindService.closeSocket();
                }
            }
            BlueService.mbIsACLCloseBT = true;//连接断开，重置手机蓝牙是否关闭标志

            if (null != mListener){
                mListener.btAclDisconnected();
            }
            // Runs after every ACL disconnect; connBTAgain itself decides whether a connect is
            // attempted.
            connBTAgain();
        }else if("hc.platform.bluetooth.connect.status".equals(action)){
            // A retry starts only while the flag is 0, but the listener is told about the status
            // in every case.
            if(BlueService.mbBTSocketConnflag == 0){
                connBTAgain();
            }
            if(null != mListener){
                mListener.btConnectStatus();
            }
        }else if(BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)){
            // A missing extra yields 0, which is not STATE_OFF, so the else branch reports
            // Bluetooth as on.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            if(state == BluetoothAdapter.STATE_OFF){//监听到手机蓝牙关闭
                if(null != BlueServiceManager.bindService){
                    if(BlueService.mbBTSocketConnflag == 2){//如果当前是连接成功状态，需要关闭socket
                        BlueServiceManager.bindService.closeSocket();
                    }

                }
                // Forced to 0 whether or not a socket was closed, so a later connection-status
                // broadcast will start a retry.
                BlueService.mbBTSocketConnflag = 0;
                if(null != mListener){
                    mListener.btConnectStatus();//手机蓝牙关闭的监听装到==》回调btConnectStatus()
                    mListener.btStatus(false);
                }


            }else{
                // Every state except STATE_OFF lands here, including the turning-on and
                // turning-off states.
                if(null != mListener){
                    mListener.btStatus(true);
                }
            }
        }
    }
    private void connBTAgain(){
        // Each call starts its own thread, so several attempts can run at once; all conditions are
        // checked before the 5 second wait and not again after it.
        new Thread(){
            @Override
            public void run() {
                super.run();
                // The address may be null or empty; the connect condition below rejects both.
                String btAdr = Util_Sp.getSpString(Const_SharedPreference.STR_BT_ADDRESS);
                if(null != BlueServiceManager.bindService){
                    // An address the service does not report as paired ends the attempt at once.
                    if(!BlueServiceManager.bindService.isPairedDevice(btAdr)){
                        return;
                    }
                    //连接没成功时重连
                    if(null != btAdr && !btAdr.equals("") && (BlueService.mbBTSocketConnflag == 0)
                            && (null != BlueServiceManager.bindService) && BlueService.mbConnBTAgain){
                        Util_ThreadSleep.getInstance().SetSleepTime(5000);//等待5秒再尝试重连
                        BlueServiceManager.bindService.connect(btAdr);
                    }
                }
            }
        }.start();
    }

    public void registerListener(){
        // These five actions decide which branches of onReceive can ever run.
        IntentFilter btFilter = new IntentFilter();
        //监听蓝牙设备
        //找到蓝牙设备
        btFilter.addAction(BluetoothDevice.ACTION_FOUND);
        //扫描结束
        btFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        //蓝牙设备关闭
        btFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        //bluetooth connect status
        btFilter.addAction("hc.platform.bluetooth.connect.status");
        //手机蓝牙开关
        btFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mContext.registerReceiver(this,btFilter);
    }
    public void unRegisterListener(){
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // calling this twice fails.
        mContext.unregisterReceiver(this);
        mListener = null;
    }
}
