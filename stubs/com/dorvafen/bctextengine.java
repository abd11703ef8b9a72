// Stand-in for the BCTextEngine library (not the original): the fonts, by name, that bblabel's [font] tag uses.
package com.dorvafen;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class bctextengine {
	public Map fonts = new Map();

	/** Starts with no fonts. */
	public String _initialize(BA ba, B4XViewWrapper parent) {
		fonts.Initialize();
		return "";
	}
}
