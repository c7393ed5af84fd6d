/*
 * Settings screen with three entries. The rule entry opens the rule-setting screen. The password
 * entry opens an input dialog whose text is read as a KEY=value command that writes a stored
 * preference. The update entry passes the request to the presenter. The public methods
 * showProgress, closeProgress and showVersionDialog show and dismiss the screen's dialogs, and
 * each one reuses its field so that only one dialog of its kind is open at a time.
 */
package rd.gangjin.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import rd.common.ZView.ZView_Act_Title1;
import rd.common.base.Base_Activity;
import rd.common.dialog.Dlg_InputPwd;
import rd.common.utils.Util_Sp;
import rd.gangjin.R;
import rd.gangjin.dialog.Dlg_VersionAlert;
import rd.gangjin.presenter.Per_Act_GJSetting;

public class Act_GJSetting extends Base_Activity<Act_GJSetting, Per_Act_GJSetting> {
    @BindView(R.id.zview_GJSettingTitle1)
    ZView_Act_Title1 zview_GJSettingTitle1;


    /**
     * A new progress dialog is built only when none is currently showing.
     */
    private ProgressDialog m_ProgressDialog;
    private Dlg_VersionAlert m_Dlg_SoftWareAlert;

    @Override
    protected Per_Act_GJSetting createPresenter() {
        return new Per_Act_GJSetting();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_gjsetting;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData and initView are both empty, so only the title setup has any effect.
        initData();
        initTitle();
        initView();
    }

    private void initTitle() {
        zview_GJSettingTitle1.setTitle("设置");
        zview_GJSettingTitle1.setBackVisible(true);
        // Hides the title's function slot, since this screen has no title action.
        zview_GJSettingTitle1.setFunctionVisible(false, 0, "", 0, 0);
        zview_GJSettingTitle1.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        zview_GJSettingTitle1.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    public void showVersionDialog(Context mContext, List<String> mDataList, String strVersion) {
        // A call made while a version dialog is open is ignored, so its list and version text are
        // dropped.
        if (m_Dlg_SoftWareAlert == null || !m_Dlg_SoftWareAlert.isShowing()) {
            m_Dlg_SoftWareAlert = new Dlg_VersionAlert(mContext, mDataList, strVersion);
            m_Dlg_SoftWareAlert.setCanceledOnTouchOutside(false);
            m_Dlg_SoftWareAlert.show();
        }
    }

    public void closeProgress() {
        // The null check makes this harmless before the first showProgress call.
        if (m_ProgressDialog != null) {
            m_ProgressDialog.dismiss();
        }
    }

    public void showProgress() {
        // Tapping outside cannot close the dialog, but because setCancelable is true the back key
        // can.
        if (m_ProgressDialog == null || !m_ProgressDialog.isShowing()) {
            m_ProgressDialog = new ProgressDialog(this, R.style.AddGjDialog);
            m_ProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            m_ProgressDialog.setCanceledOnTouchOutside(false);
            m_ProgressDialog.setMessage("获取版本信息中...");
            m_ProgressDialog.setCancelable(true);
            m_ProgressDialog.show();
        }
    }

    @OnClick({R.id.ll_GjSettingGZ, R.id.ll_GjSettingGS, R.id.tv_SoftUpdate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_GjSettingGZ:
                // Opens the rule screen, and that screen saves its own changes when it is left.
                startActivity(new Intent(this, Act_GJSetRule.class));
                break;
            case R.id.ll_GjSettingGS:
                showPassWord();
                break;
            case R.id.tv_SoftUpdate:

                mPresenter.updateSoftWave();

                break;
        }
    }


    /**
     * Opens the password dialog; confirmed input is checked in order against the CBCD=, IP= and
     * PORT= forms, anything else gets an error toast, and the dialog closes only after a value is
     * stored or the user cancels.
     */
    private void showPassWord() {
        new Dlg_InputPwd(Act_GJSetting.this, new Dlg_InputPwd.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if (dialog != null && dialog instanceof Dlg_InputPwd) {
                        // Surrounding spaces are trimmed before the empty check and before
                        // parsing.
                        String pwd = ((Dlg_InputPwd) dialog).getPwd().trim();
                        if (pwd == null || pwd.equals("")) {
                            showToast("密码不能为空");
                        } else {
                            // Input of the form KEY=value sets a stored parameter
                            if (pwd.contains("CBCD=") && pwd.length() > 5) {
                                try {
                                    // substring(5) drops the first five characters, so the key
                                    // must start the input; "CBCD=12" stores 12, while "CBCD=abc"
                                    // or "CBCD=40000" is beyond a short and ends in the catch
                                    // below.
                                    short mShort = Short.valueOf(pwd.substring(5));
                                    // Values below 10, such as "CBCD=8", are rejected, and the
                                    // dialog stays open.
                                    if (mShort < 10) {
                                        showToast("最小长度为10");
                                    } else {
                                        // The short is stored as an int, and only a valid value
                                        // closes the dialog.
                                        Util_Sp.putIntToSp("btDanBaoDataLength", mShort);
                                        dialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    showToast("输入数据不正确");
                                }

                            } else if (pwd.contains("IP=") && pwd.length() > 3) {
                                try {
                                    // Whatever follows "IP=" is stored without checking its
                                    // format, and the length test ensures that text is not empty.
                                    Util_Sp.putStringToSp("server_ip", pwd.substring(3));
                                    dialog.dismiss();
                                } catch (Exception mException) {
                                    showToast("输入IP数据不正确");
                                }

                            } else if (pwd.contains("PORT=") && pwd.length() > 5) {
                                try {
                                    // Any TCP port, 1 to 65535, is stored: "PORT=40000" stores
                                    // 40000, while "PORT=-1" or "PORT=70000" shows the error toast.
                                    int nPort = Integer.valueOf(pwd.substring(5));
                                    if (nPort < 1 || nPort > 65535) {
                                        showToast("输入PORT数据不正确");
                                    } else {
                                        Util_Sp.putIntToSp("server_port", nPort);
                                        dialog.dismiss();
                                    }
                                } catch (Exception mException) {
                                    showToast("输入PORT数据不正确");
                                }

                            } else {
                                // Input that does not match any command shows an error and leaves
                                // the dialog open for another try.
                                showToast("密码错误");
                            }

                        }
                    }
                } else {
                    // Cancelling only closes the dialog and stores nothing.
                    dialog.dismiss();
                }
            }
        }).show();

    }


    private void back() {
        // Unlike the rule screen, leaving this screen saves nothing, since every setting is stored
        // as soon as it is entered.
        finish();
    }


    private void initData() {
    }

    private void initView() {
    }


}
