// Stand-in for the xCustomListView library (not the original): item panels stacked in a scroll view, each followed
// by a divider; a tap on an item raises <event>_ItemClick(index, value) on the module that created the list.
package b4a.example3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

/**
 * Stacks item panels in a scroll view with a divider after each, resetting every offset and the
 * content height after each insert, removal or clear, and raises ItemClick with the item's current
 * index and value; unlike xCustomListView, the divider here is a fixed 2 dip, the designer
 * properties are ignored, and no other events such as ReachEnd are raised.
 */
public class customlistview {
	public B4XViewWrapper _sv = new B4XViewWrapper();
	private B4XViewWrapper base = new B4XViewWrapper();
	private final ArrayList<_clvitem> items = new ArrayList<_clvitem>();
	private BA ba;
	private Object callback;
	private String eventName;

	public static class _clvitem {
		public B4XViewWrapper Panel;
		public int Offset;
		public Object Value;
	}

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.callback = callback;
		this.eventName = eventName;
		return "";
	}

	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		this.base = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
		ScrollView sv = new ScrollView(ba.context);
		sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(-1, 0));
		_sv.setObject(sv);
		this.base.AddView(sv, 0, 0, this.base.getWidth(), this.base.getHeight());
	}

	public B4XViewWrapper _asview() {
		return base;
	}

	public B4XViewWrapper _getbase() {
		return base;
	}

	public float _getdividersize() {
		return Common.DipToCurrent(2);
	}

	public int _getsize() {
		return items.size();
	}

	public _clvitem _getrawlistitem(int index) {
		return items.get(index);
	}

	public Object _getvalue(int index) {
		return items.get(index).Value;
	}

	public void _add(B4XViewWrapper pnl, Object value) {
		_insertat(items.size(), pnl, value);
	}

	public void _insertat(int index, B4XViewWrapper pnl, Object value) {
		final _clvitem item = new _clvitem();
		item.Value = value;
		item.Panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
		item.Panel.AddView(pnl.getObject(), 0, 0, pnl.getWidth(), pnl.getHeight());
		item.Panel.setHeight(pnl.getHeight());
		item.Panel.getObject().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					Common.CallSubNew3(ba, callback, eventName + "_ItemClick", items.indexOf(item), item.Value);
				} catch (Exception e) {
					throw BA.asRuntime(e);
				}
			}
		});
		content().addView(item.Panel.getObject(), new BALayout.LayoutParams(0, 0, _sv.getWidth(), pnl.getHeight()));
		items.add(index, item);
		stack();
	}

	public void _removeat(int index) {
		content().removeView(items.remove(index).Panel.getObject());
		stack();
	}

	public void _clear() {
		content().removeAllViews();
		items.clear();
		stack();
	}

	public void _base_resize(double width, double height) {
		_sv.SetLayoutAnimated(0, 0, 0, (int) width, (int) height);
		for (_clvitem item : items)
			item.Panel.setWidth((int) width);
	}

	private BALayout content() {
		return (BALayout) ((ScrollView) _sv.getObject()).getChildAt(0);
	}

	/** Places each item below the one before it and its divider, and sizes the scrolled content to fit. */
	private void stack() {
		int offset = 0;
		for (_clvitem item : items) {
			item.Offset = offset;
			item.Panel.setTop(offset);
			offset += item.Panel.getHeight() + (int) _getdividersize();
		}
		_sv.setScrollViewContentHeight(offset);
	}
}
