/*
 * Lists Bluetooth devices held by the shared BlueServiceManager.bindService, connects to the one
 * the user taps, and marks the connected address in the list. onCreate builds the title, the list
 * and the pull-to-refresh layout, then either asks the system to enable Bluetooth or loads devices
 * and starts a scan. BTReceiver reports scan and connection events through the
 * Lns_BTStatusListener methods, which update the service's list and the adapter on the UI thread.
 * BlueService.mbConnBTAgain is held false for as long as this screen exists and set back to true
 * in onDestroy.
 */
package rd.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rd.R;
import rd.common.ZView.ZView_Act_Title1;
import rd.common.adapter.Adt_Act_BlueTooth_Search;
import rd.common.base.Base_Activity;
import rd.common.bluetooth.BlueService;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.broadcast.BTReceiver;
import rd.common.constant.Const_SharedPreference;
import rd.common.presenter.Per_Act_BlueTooth;
import rd.common.utils.Util_Sp;

public class Act_BlueTooth extends Base_Activity<Act_BlueTooth, Per_Act_BlueTooth> implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		rd.common.bluetooth.BlueService.Lns_BTStatusListener {
	@BindView(R.id.zview_Act_Title)
	ZView_Act_Title1 m_zview_Act_Title;
	@BindView(R.id.tv_CurrConnBTName)
	TextView m_tv_CurrConnBTName;
	@BindView(R.id.lv_BT)
	ListView lv_BT;
	private Adt_Act_BlueTooth_Search mBtSearchAdapter = null;
	private BTReceiver mBTReceiver;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	String strBtDevice = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BlueService.mbConnBTAgain = false;
		// The receiver gets this activity and this listener here; onDestroy calls
		// unRegisterListener on it.
		mBTReceiver = new BTReceiver(this);
		mBTReceiver.setListener(this);
		initTitle();
		InitView();
		// With no bound service, no scan starts and the list keeps the adapter built in InitView.
		if (null != BlueServiceManager.bindService) {
			if (!BlueServiceManager.bindService.getBTStatus()) {
				Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				// Request code 16 is the only one onActivityResult handles, and it starts the scan
				// there on RESULT_OK.
				startActivityForResult(intent, 16);
			} else {
				setBtSearchAdapterData();
				BlueServiceManager.bindService.startScan();
			}
		}
	}

	private void initTitle(){
		m_zview_Act_Title.setTvText("　　");
		m_zview_Act_Title.setTitle("蓝牙列表");
		m_zview_Act_Title.setBackVisible(true);
		m_zview_Act_Title.setFunctionVisible(false, R.drawable.btn_save_bg, "",getResources().getDimension(R.dimen.xhdpi_27dp),getResources().getDimension(R.dimen.xhdpi_27dp));
		m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				back();
			}
		});
	}

	protected int getLayoutId() {
		return R.layout.act_bluetooth;
	}

	private void InitView() {
		// The stored value is split on ";" and its first part is shown, so "A;B" shows "A". A null
		// or empty value, or one such as ";" that splits into no parts, leaves the text blank.
		String strAdress = Util_Sp.getSpString(Const_SharedPreference.STR_BT_BEFORENAME_GJ);
		if (null != strAdress && strAdress.length() > 0 && strAdress.split(";").length > 0) {
			String strBt[] = strAdress.split(";");
			m_tv_CurrConnBTName.setText(strBt[0] + "");
		} else {
			m_tv_CurrConnBTName.setText("");
		}
		if (null != BlueServiceManager.bindService) {
			// Without a service the adapter is built with a null list.
			mBtSearchAdapter = new Adt_Act_BlueTooth_Search(this,
					BlueServiceManager.bindService.getListBtAdress());
		} else {
			mBtSearchAdapter = new Adt_Act_BlueTooth_Search(this, null);
		}
		// Marks the currently connected address in the list.
		mBtSearchAdapter.setStrConBTName(BlueService.strCurrBtAddr);
		if (null != lv_BT) {
			lv_BT.setAdapter(mBtSearchAdapter);
			lv_BT.setOnItemClickListener(this);
		}

		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
		// The spinner starts at once and stops in btDiscoveryFinished or on an item click.
		mSwipeRefreshLayout.setRefreshing(true);
		mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
		mSwipeRefreshLayout.setProgressViewOffset(true, 0, 100);// 设置圆圈弹出的位置
		mSwipeRefreshLayout.setProgressViewEndTarget(true, 180);// 设置刷新时圆圈停留的位置
		mSwipeRefreshLayout.setDistanceToTriggerSync(200);// 设置触发刷新需要下拉的距离
		mSwipeRefreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// A pull-down rescans on a new thread, and the spinner stays until
						// discovery finishes.
						new Thread(new Runnable() {// 子线程
							@Override
							public void run() {
								if (null != BlueServiceManager.bindService) {
									BlueServiceManager.bindService.startScan();
								}
							}
						}).start();
					}
				});
	}

	private void UpdateBtSearchAdapter() {
		if (mBtSearchAdapter != null) {
			mBtSearchAdapter.notifyDataSetChanged();
		}
	}

	private void setBtSearchAdapterBTConnName(String strName) {
		if (mBtSearchAdapter != null) {
			mBtSearchAdapter.setStrConBTName(strName);
		}
	}

	private void setBtSearchAdapterData() {
		// Does nothing unless both the adapter and the service exist.
		if (mBtSearchAdapter != null && null != BlueServiceManager.bindService) {
			BlueServiceManager.bindService.setSearchPairedDevices();

			mBtSearchAdapter
					.setPairBtAdress(BlueServiceManager.bindService
							.getListBtAdress());

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BlueService.mbConnBTAgain = true;
		if (null != BlueServiceManager.bindService) {
			BlueServiceManager.bindService.stopScan();
		}
		// Removes the listener that was set in onCreate.
		mBTReceiver.unRegisterListener();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Flag 0 always connects. Flag 2 connects only if the tapped entry differs from
		// strCurrBtAddr. Any other value ignores the tap, but the spinner is stopped in every
		// case.
		if (BlueService.mbBTSocketConnflag == 0) {
			connBT(position);
		} else if (BlueService.mbBTSocketConnflag == 2) {
			if (null != BlueServiceManager.bindService) {
				if (!BlueServiceManager.bindService.getListBtAdress()
						.get(position).equals(BlueService.strCurrBtAddr)) {
					connBT(position);
				}
			}
		}
		mSwipeRefreshLayout.setRefreshing(false);
	}

	private void connBT(int position) {
		if (null != BlueServiceManager.bindService) {
			// The open socket is closed before the new connect. The adapter marks the chosen entry
			// at once, and btConnectStatus later re-marks it from strCurrBtAddr.
			BlueServiceManager.bindService.closeSocket();
			BlueServiceManager.bindService.connect(BlueServiceManager.bindService.getListBtAdress().get(position));
			setBtSearchAdapterBTConnName(BlueServiceManager.bindService.getListBtAdress().get(position));
		}
	}

	private void back() {
		finish();
	}

	@OnClick({})
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 16) {
			if (resultCode == Activity.RESULT_OK) {
				if (null != mSwipeRefreshLayout) {
					// post queues the spinner and the scan on the view's thread rather than
					// running them inline. If the user refuses, no scan starts.
					mSwipeRefreshLayout.post(new Runnable() {
						@Override
						public void run() {
							mSwipeRefreshLayout.setRefreshing(true);
							if (null != BlueServiceManager.bindService) {
								BlueServiceManager.bindService.startScan();
							}
						}
					});
				}
			}
		}
	}

	@SuppressLint("RestrictedApi")
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first key-down of Back, not repeats, finishes the screen, and the event is
		// still passed to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			back();
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void btStatus(final boolean bStatus) {
		// Each listener callback does its work through runOnUiThread so the adapter and views are
		// changed on the UI thread.
		runOnUiThread(new Runnable() {
			public void run() {
				// A false status changes nothing on screen.
				if (bStatus) {
					setBtSearchAdapterData();
				}
			}
		});
	}

	@Override
	public void btFound(final BluetoothDevice device) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Each entry is "name;address", so name "Scale" and address "00:11" give
				// "Scale;00:11". A null name becomes "null" through string concatenation.
				strBtDevice = device.getName() + ";" + device.getAddress();
				if (null != BlueServiceManager.bindService) {
					BlueServiceManager.bindService.setFindDevices(strBtDevice);
				}
				UpdateBtSearchAdapter();
			}
		});
	}

	@Override
	public void btDiscoveryFinished() {
		runOnUiThread(new Runnable() {
			public void run() {
				mSwipeRefreshLayout.setRefreshing(false);
				UpdateBtSearchAdapter();
			}
		});
	}

	@Override
	public void btAclDisconnected() {
		runOnUiThread(new Runnable() {
			public void run() {
				UpdateBtSearchAdapter();
			}
		});
	}

	@Override
	public void btConnectStatus() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Re-marks the connected entry from BlueService.strCurrBtAddr before redrawing.
				setBtSearchAdapterBTConnName(BlueService.strCurrBtAddr);
				UpdateBtSearchAdapter();
			}
		});
	}

	@Override
	protected Per_Act_BlueTooth createPresenter() {
		return new Per_Act_BlueTooth();
	}
}
