// Stand-in for B4A's runtime (not the original): what the designer scripts call. scaleAll grows each view's place,
// size and text by 1 + rate * ((screen width + height) / (750 dip) - 1), the designer's auto scale.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double f = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (750 * dm.density) - 1);
		for (ViewWrapperAndAnchor va : views.values()) {
			ViewWrapper<?> vw = va.vw;
			vw.setLeft((int) (vw.getLeft() * f));
			vw.setTop((int) (vw.getTop() * f));
			vw.setWidth((int) (vw.getWidth() * f));
			vw.setHeight((int) (vw.getHeight() * f));
			if (vw.getObject() instanceof TextView) {
				TextView tv = (TextView) vw.getObject();
				tv.setTextSize((float) (tv.getTextSize() / dm.scaledDensity * f));
			}
		}
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}
}
