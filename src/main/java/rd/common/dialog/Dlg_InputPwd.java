/*
 * Password prompt dialog with one text field and yes/cancel buttons. A click on either button
 * reaches the caller's OnCloseListener with a confirm flag. The listener is expected to read the
 * entry through getPwd and to dismiss the dialog, since the dialog never closes itself. Views are
 * looked up in onCreate, which Android runs on the first show. Every other member therefore
 * depends on the dialog having been shown.
 */
package rd.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import rd.R;

public class Dlg_InputPwd extends Dialog implements android.view.View.OnClickListener
{
	private Context   mContext = null;

	private OnCloseListener mListener = null;

	//. Password input
	private EditText  m_et_InputPwd = null;		
	
	/**
	 * Only the context and the listener are stored here; the views do not exist until onCreate
	 * runs.
	 */
	public Dlg_InputPwd(Context context, OnCloseListener listener) 
	{
		super(context);
		mContext = context;

		mListener = listener;
	}

	/*
	 * Callback interface for dialog clicking events
	 */
	public interface OnCloseListener 
	{
		public void onClick(Dialog dialog, boolean confirm);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.dlg_inputpwd);
		super.onCreate(savedInstanceState);

		// getPwd relies on this field, so it must only be called after the dialog has been shown
		// at least once.
		m_et_InputPwd = (EditText)findViewById(R.id.et_InputPwd);

		//. Button events
		findViewById(R.id.bt_Yes).setOnClickListener(this);
		findViewById(R.id.bt_Cancel).setOnClickListener(this);
	}

	//. Entered password
	public String getPwd()
	{
		// Returns the field's current text, which is an empty string when nothing has been typed.
		return m_et_InputPwd.getText().toString();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// super.onKeyDown is never called, and both branches return the same value for every key.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			return false;		//. BackKey is Disale..
		}
		return false;
	}

	@Override
	public void onClick(View v)
	{
		// A null listener makes both buttons inert, and no click here closes the dialog.
		int id = v.getId();
		switch(id)
		{
			case R.id.bt_Yes:
			{
				if (mListener != null)
				{
					mListener.onClick(Dlg_InputPwd.this, true);
				}
				break;
			}
			case R.id.bt_Cancel:
			{
				if (mListener != null)
				{
					mListener.onClick(Dlg_InputPwd.this, false);
				}
				break;
			}
			default:break;
		}
	}
}
