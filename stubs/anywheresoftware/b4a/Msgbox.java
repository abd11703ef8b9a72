// Stand-in for B4A's runtime (not the original): closes the message box that is open when an activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;

public class Msgbox {
	public static boolean isDismissing;
	private static WeakReference<Dialog> open;

	public static void open(Dialog d) {
		open = new WeakReference<Dialog>(d);
	}

	public static void dismiss(boolean force) {
		Dialog d = open == null ? null : open.get();
		if (d != null && d.isShowing()) {
			isDismissing = true;
			d.dismiss();
		}
		open = null;
	}
}
