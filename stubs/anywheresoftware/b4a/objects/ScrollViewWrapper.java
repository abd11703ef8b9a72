// Stand-in for B4A's runtime (not the original): a vertical scroll view around one panel.
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public B4XViewWrapper getPanel() {
		B4XViewWrapper p = new B4XViewWrapper();
		p.setObject(getObject().getChildAt(0));
		return p;
	}
}
