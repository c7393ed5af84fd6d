/*
 * Shows a message with a confirm button and an optional cancel button, and reports which one was
 * pressed through an OnCloseListener callback. The four-argument constructor stores the message,
 * the cancel-visibility flag and the listener. onCreate then inflates the layout, and InitView
 * binds those stored values to the views. Button clicks never close the dialog themselves, so the
 * listener decides whether to dismiss it.
 */
package rd.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import rd.R;

public class Dlg_Alert extends Dialog implements android.view.View.OnClickListener
{
	private Context   mContext = null;
	private String    m_strMessage = "";
	private TextView  m_tv_message_value = null;
	private Button    m_bt_yes    = null;
	private Button    m_bt_cancel = null;
	private boolean   m_bCancel = true;

	private OnCloseListener listener;

	/**
	 * With this constructor the message stays empty, the cancel button stays visible and the
	 * listener stays null, so both buttons do nothing when pressed.
	 */
	public Dlg_Alert(Context context, int theme)
	{
		super(context, theme);

		mContext = context;
	}

	/*
	 * Callback interface for dialog clicking events
	 */
	public interface OnCloseListener
	{
		public void onClick(Dialog dialog, boolean confirm);
	}

	public Dlg_Alert(Context context, String _strMessage, boolean _bCancel, OnCloseListener listener)
	{
		super(context);
		mContext = context;

		m_strMessage = _strMessage;
		m_bCancel = _bCancel;

		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// The window feature must be requested before setContentView, because Android throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.dlg_alert);
		super.onCreate(savedInstanceState);

		InitView();
	}

	private void InitView()
	{
		//. Message
		m_tv_message_value = (TextView)findViewById(R.id.tv_message_value);
		if (m_tv_message_value != null)
		{
			// Concatenating with an empty string means a null message is shown as the text "null"
			// rather than being passed to setText as null.
			m_tv_message_value.setText(""+m_strMessage);
		}

		//. Yes button
		m_bt_yes = (Button)findViewById(R.id.bt_yes);
		m_bt_yes.setOnClickListener(this);

		//. Cancel button
		m_bt_cancel = (Button)findViewById(R.id.bt_cancel);
		m_bt_cancel.setOnClickListener(this);

		//. 취소버튼이 유무
		if (m_bCancel)
		{
			m_bt_cancel.setVisibility(View.VISIBLE);
		}
		else
		{
			// GONE removes the cancel button from the layout entirely, leaving the yes button and
			// the back key as the only ways to respond.
			m_bt_cancel.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Only the first press cancels the dialog; the auto-repeat events of a held key fall
		// through to the final return.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			//. Back key cancels the dialog
			cancel();
			return false;
		}
		return false;
	}

	@Override
	public void onClick(View v)
	{
		// With a null listener every click is ignored, and the dialog stays open until something
		// else dismisses it.
		int id = v.getId();
		switch (id)
		{
			case R.id.bt_yes:
			{
				if (listener != null)
				{
					listener.onClick(Dlg_Alert.this, true);
				}
				break;
			}
			case R.id.bt_cancel:
			{
				if (listener != null)
				{
					listener.onClick(Dlg_Alert.this, false);
				}
				break;
			}
			default:
				break;
		}
	}
}
