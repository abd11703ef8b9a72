// Stand-in for B4A's runtime (not the original): the activity's own panel.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void Finish() {
		ba.activity.finish();
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutLoader.load(ba, getObject(), layout);
	}

	public void reinitializeForShell(BA ba, String name) {
	}
}
