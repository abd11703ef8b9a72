// Stand-in for B4A's XUI library (not the original): a cross-platform view, its bitmaps, fonts and the XUI helpers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class B4XViewWrapper extends ViewWrapper<View> {
	public void SetTextSizeAnimated(int duration, float size) {
		((TextView) getObject()).setTextSize(size);
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutLoader.load(ba, (ViewGroup) getObject(), layout);
	}

	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable g = new GradientDrawable();
		g.setColor(color);
		g.setStroke(borderWidth, borderColor);
		g.setCornerRadius(cornerRadius);
		getObject().setBackground(g);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		((ViewGroup) getObject()).addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void SetBitmap(Bitmap bitmap) {
		if (getObject() instanceof ImageView)
			((ImageView) getObject()).setImageBitmap(bitmap);
		else
			getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}

	private View content() {
		return ((ViewGroup) getObject()).getChildAt(0);
	}

	public int getScrollViewContentHeight() {
		return content().getLayoutParams().height;
	}

	public void setScrollViewContentHeight(int height) {
		content().getLayoutParams().height = height;
		content().requestLayout();
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	public static class B4XFont {
		public final Typeface typeface;
		public final float size;

		B4XFont(Typeface typeface, float size) {
			this.typeface = typeface;
			this.size = size;
		}
	}

	public static class XUI {
		public static final int Color_Transparent = 0;
		public static final int Color_Black = 0xFF000000;

		public static Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
			return Common.Msgbox2Async(message, title, "OK", "", "", null, ba, true);
		}

		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			BALayout p = new BALayout(ba.context);
			wireEvents(ba, p, eventName);
			B4XViewWrapper w = new B4XViewWrapper();
			w.setObject(p);
			return w;
		}

		public static int PaintOrColorToColor(Object color) {
			return (int) ((Number) color).longValue();
		}

		public static B4XFont CreateFont(Typeface typeface, float size) {
			return new B4XFont(typeface, size);
		}

		public static boolean getIsB4J() {
			return false;
		}
	}
}
