/*
 * Keeps one process-wide holder that shows at most one Dlg_Alert at a time. Each alert method
 * builds a new dialog only when none exists yet or the previous one is no longer showing, so a
 * request made while an alert is visible is silently dropped. All alerts ignore touches outside
 * the dialog. m_Dlg_Alert is replaced on every new show and is what alertDialogDissmiss acts on.
 */
package rd.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class Dlg_AlertManager
{
	private static Dlg_AlertManager mInstance = null;
	private Dlg_Alert m_Dlg_Alert;

	private WindowManager m_WindowManager = null;
	private DisplayMetrics m_DisplayMetrics = null;

	private final int MDPI = 160;

	private int nSw = 0;
	private int nSh = 0;
	private int nDpi = 0;
	private int nLayoutSize = 0;

	public Dlg_AlertManager()
	{

	}

	/**
	 * Creates the single instance on the first call and returns that same instance afterwards.
	 */
	public static Dlg_AlertManager getInstance()
	{
		if (mInstance == null)
		{
			mInstance = new Dlg_AlertManager();
		}

		return mInstance;
	}

	public void alertDialog(Context context, String str) 
	{
		if(m_Dlg_Alert == null || !m_Dlg_Alert.isShowing())
		{
			// The cancel button is hidden here, and the internal listener dismisses the dialog
			// whichever button reports.
			m_Dlg_Alert = new Dlg_Alert(context, str, false, new Dlg_Alert.OnCloseListener() 
			{
				@Override
				public void onClick(Dialog dialog, boolean confirm) 
				{
					m_Dlg_Alert.dismiss();
				}
			});
			m_Dlg_Alert.setCanceledOnTouchOutside(false);
			m_Dlg_Alert.show();
		}
	}
	
	public void alertYesOrNoDialog(Context context, String str, Dlg_Alert.OnCloseListener listener) 
	{
		if(m_Dlg_Alert == null || !m_Dlg_Alert.isShowing())
		{
			// The cancel button is visible here, and the caller's listener must dismiss the
			// dialog, because Dlg_Alert never closes itself on a click.
			m_Dlg_Alert = new Dlg_Alert(context, str, true, listener);
			m_Dlg_Alert.setCanceledOnTouchOutside(false);
			m_Dlg_Alert.show();
		}
	}

	public void alertYesDialog(Context context, String str, Dlg_Alert.OnCloseListener listener)
	{
		if(m_Dlg_Alert == null || !m_Dlg_Alert.isShowing())
		{
			m_Dlg_Alert = new Dlg_Alert(context, str, false, listener);
			m_Dlg_Alert.setCanceledOnTouchOutside(false);
			m_Dlg_Alert.show();
		}
	}

	/**
	 * Acts on the most recently created dialog whether or not it is still showing.
	 */
	public void alertDialogDissmiss()
	{
		if (m_Dlg_Alert != null)
		{
			m_Dlg_Alert.dismiss();
		}
	}
}
