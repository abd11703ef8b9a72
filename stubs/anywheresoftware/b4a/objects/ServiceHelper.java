// Stand-in for B4A's runtime (not the original). This app's starter is a plain module with no service to start,
// so an activity goes on with its layout at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean always) {
			return true;
		}
	}
}
