// Stand-in for B4A's runtime (not the original): the base of the view wrappers. A view's place and size are its
// BALayout.LayoutParams (left, top, width, height), as the designer sets them; -1 is a size that fills the parent.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Raises <eventName>_click and _longclick on the module where it has those subs. */
	public static void wireEvents(final BA ba, final View v, String eventName) {
		final String e = eventName.toLowerCase(BA.cul);
		if (ba.subExists(e + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View x) {
					ba.raiseEvent(v, e + "_click");
				}
			});
		if (ba.subExists(e + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View x) {
					ba.raiseEvent(v, e + "_longclick");
					return true;
				}
			});
	}

	private BALayout.LayoutParams params() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) p;
		BALayout.LayoutParams lp = new BALayout.LayoutParams(getObject().getLeft(), getObject().getTop(),
				p == null ? getObject().getWidth() : p.width, p == null ? getObject().getHeight() : p.height);
		if (p == null)
			getObject().setLayoutParams(lp);
		return lp;
	}

	private void apply(BALayout.LayoutParams lp) {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p != lp) {
			p.width = lp.width;
			p.height = lp.height;
		}
		getObject().requestLayout();
	}

	public int getLeft() {
		return params().left;
	}

	public void setLeft(int left) {
		SetLayoutAnimated(0, left, getTop(), getWidth(), getHeight());
	}

	public int getTop() {
		return params().top;
	}

	public void setTop(int top) {
		SetLayoutAnimated(0, getLeft(), top, getWidth(), getHeight());
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		SetLayoutAnimated(0, getLeft(), getTop(), width, getHeight());
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		SetLayoutAnimated(0, getLeft(), getTop(), getWidth(), height);
	}

	/**
	 * The duration is ignored in this stub, so the view takes its new place and size at once,
	 * unlike B4A, whose SetLayoutAnimated moves it there over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		BALayout.LayoutParams lp = params();
		lp.left = left;
		lp.top = top;
		lp.width = width;
		lp.height = height;
		apply(lp);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public void setColor(int color) {
		getObject().setBackground(new ColorDrawable(color));
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
}
