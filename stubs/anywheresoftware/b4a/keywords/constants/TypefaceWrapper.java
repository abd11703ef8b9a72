// Stand-in for B4A's runtime (not the original): typefaces. FONTAWESOME loads the asset FontAwesome.ttf.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
	public static final Typeface DEFAULT = Typeface.DEFAULT;
	public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
	public static final Typeface MONOSPACE = Typeface.MONOSPACE;
	public static final Typeface SANS_SERIF = Typeface.SANS_SERIF;
	public static final Typeface SERIF = Typeface.SERIF;
	public static final int STYLE_NORMAL = Typeface.NORMAL;

	public static Typeface CreateNew(Typeface typeface, int style) {
		return Typeface.create(typeface, style);
	}

	public static Typeface getFONTAWESOME() {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), "FontAwesome.ttf");
	}
}
