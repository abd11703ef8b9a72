// Stand-in for B4A's runtime (not the original): gravity constants.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int RIGHT = android.view.Gravity.RIGHT;
	public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
	public static final int FILL = android.view.Gravity.FILL;
}
