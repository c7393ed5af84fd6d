/*
 * A keyboard view that lets the platform draw every key, then paints a pressed or released image
 * over each key labelled OK, DEL, CAL, "-" or ".". setContext must be called before the first
 * draw, because the overlay loads its images through that context.
 */
package rd.common.ZView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import rd.R;

public class ZView_Common_KeyboardView extends KeyboardView implements View.OnTouchListener{
	private Context mContext;

	public ZView_Common_KeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setContext(Context context){
	    mContext = context;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		List<Keyboard.Key> keyList = getKeyboard().getKeys();
		for (Keyboard.Key key : keyList) {
			// Labels are compared by calling equals on key.label, so every key in the keyboard
			// needs a non-null label.
			if (key.label.equals("OK")) {
				if(key.pressed){
				    resetOKBtn(key, canvas, R.mipmap.key_ok_press);
				}else{
				    resetOKBtn(key, canvas, R.mipmap.key_ok_up);
				}
			}
			if (key.label.equals("DEL")) {
				if(key.pressed){
					resetOKBtn(key, canvas, R.mipmap.key_del_press);
				}else{
					resetOKBtn(key, canvas, R.mipmap.key_del_up);
				}
			}
			if (key.label.equals("CAL")) {
				if(key.pressed){
					resetOKBtn(key, canvas, R.mipmap.key_back_press);
				}else{
					resetOKBtn(key, canvas, R.mipmap.key_back_up);
				}
			}
			
			if (key.label.equals("-")) {
				if(key.pressed){
					resetOKBtn(key, canvas, R.mipmap.key_minus_press);
				}else{
					resetOKBtn(key, canvas, R.mipmap.key_minus_up);
				}
			}
			
			if (key.label.equals(".")) {
				if(key.pressed){
					resetOKBtn(key, canvas, R.mipmap.key_point_press);
				}else{
					resetOKBtn(key, canvas, R.mipmap.key_point_up);
				}
			}
		}
	}

	// 用指定图片覆盖绘制按键
	private void resetOKBtn(Keyboard.Key key, Canvas canvas, int nResource) {
		// The drawable is stretched to the key's own rectangle, so it covers exactly what
		// super.onDraw painted there.
		Drawable d = mContext.getResources().getDrawable(nResource);
		d.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
		d.draw(canvas);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false never consumes the touch, which leaves it to normal handling.
		return false;
	}
}
