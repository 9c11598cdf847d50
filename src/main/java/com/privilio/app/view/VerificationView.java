/*
 * Six-box numeric code entry view. Digits arrive as key events through MyKeyListener and are
 * stored in verificodes. onDraw paints each box in the filled color when it holds a digit and
 * draws that digit in white. Touching the view requests focus and shows the soft keyboard. When
 * the sixth digit arrives, the keyboard is hidden and the callback receives the digits joined into
 * one string.
 */
package com.privilio.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VerificationView extends View {
	private InputMethodManager inputManager;

	//输入框背景颜色
	int bgcolor_input = Color.parseColor("#EDEDED");
	//已输入的框背景颜色
	int bgcolor_inputed = Color.parseColor("#F9536C");
	//数字总个数
	int lenght = 6;

	int width;

	int height;
	Paint paint;

	/**
	 * Digits in entry order, at most lenght of them. getVerificodes returns this same list, not a
	 * copy.
	 */
	List<Integer> verificodes = new ArrayList<>();
	private Callback callback;

	public VerificationView(Context context)
	{
		super(context);
		init();
	}

	public VerificationView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public VerificationView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	private void init(){
		setFocusableInTouchMode(true);
		setOnKeyListener(new MyKeyListener());
		// Used by onTouchEvent to show the keyboard and by the key listener to hide it after the
		// last digit.
		inputManager = (InputMethodManager)getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		paint = new Paint();
		paint . setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
	}


	class MyKeyListener implements OnKeyListener{

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			Log.i("dsadsadsadsadas","onKey");
			if(event.getAction()==KeyEvent.ACTION_DOWN){
				if(keyCode == KeyEvent.KEYCODE_DEL)
				{
					Log.i("dsadsadsadsadas","del");
					// Delete on an empty list changes nothing, but the key is still consumed.
					if (verificodes.size()>0) {
						verificodes.remove(verificodes.size()-1);
					}
					postInvalidate();
					return true;
				}
				if(keyCode>=KeyEvent.KEYCODE_0&&keyCode<=KeyEvent.KEYCODE_9){
					// Key codes 0–9 are consecutive, so subtracting KEYCODE_0 gives the digit
					// value.
					int num = keyCode-KeyEvent.KEYCODE_0;
					// Digits typed after the limit is reached are ignored but still consumed.
					if (verificodes.size()<lenght) {// 输入个数限制
						verificodes.add(num);
						if (verificodes.size() == lenght) {
							//隐藏输入法
							inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
							//回调方法
							if (null != callback) {
								StringBuffer strCode = new StringBuffer();
								String newStr = "";
								// The digits are concatenated in order, so [1, 2, 3, 4, 5, 6] is
								// passed as "123456".
								Iterator<Integer> it = verificodes.iterator();
								while (it.hasNext()) {
									newStr += it.next() + "";
								}
								strCode.append(newStr);
								callback.onGetCode(strCode.toString());
							}
						}
					}
					postInvalidate();
					return true;
				}
				if (keyCode == KeyEvent.KEYCODE_ENTER)
				{
					// Enter is consumed so it triggers nothing else.
					return true;
				}
			}
			// Other keys, and all key-up events, are left for default handling.
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
			// Focus is needed so the key listener receives the keyboard's events.
			requestFocus();
			inputManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
			return true;
		}
		return super.onTouchEvent(event);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float radios = width*0.02f;//矩形圆角
		float space  = width*0.08f;//矩形间隔
		int textSize = (int) (height*0.5f);//数字大小
		for (int i=0; i<lenght; i++) {
			//画矩形
			if (verificodes.size()-1 >= i) {
				paint.setColor(bgcolor_inputed);
			}else {
				paint.setColor(bgcolor_input);
			}
			// Each slot is (width + space/2) / lenght wide, and each box is its slot minus
			// space/2. With width 600, space is 48, slots are 104 px and boxes are 80 px with 24
			// px gaps. The last box ends at 624 − 24 = 600, flush with the right edge.
			canvas.drawRoundRect(new RectF(((width+space/2)/lenght*i), 0, ((width+space/2)/lenght*(i+1)-space/2), height), radios, radios, paint);
			//画数字
			if (verificodes.size()-1 >= i) {
				paint.setColor(Color.WHITE);
				paint.setTextSize(textSize);
				String changep = ""+String.valueOf(verificodes.get(i));
				// The x value is the box left plus half of (box width − space/2), which is 28 px
				// in the 600 px example. The baseline sits at two thirds of the height.
				canvas.drawText
						(changep, ((width+space/2)/lenght*i)+
								((((width+space/2)/lenght*(i+1)-space/2)-(((width+space/2)/lenght*i)+space/2))/2), height/1.5f, paint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,
							 int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Spec sizes are used as given, whatever the measure mode.
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		// A numeric input type makes the soft keyboard open in number mode.
		outAttrs.inputType =InputType.TYPE_CLASS_NUMBER;
		return super.onCreateInputConnection(outAttrs);
	}

	public interface Callback {
		//获取输入的数字
		void onGetCode(String verificodes);
	}

	public List<Integer> getVerificodes() {
		return verificodes;
	}
}
