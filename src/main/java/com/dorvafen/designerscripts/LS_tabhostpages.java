/*
 * Lays out a tab page screen. LS_480x320_1 stretches tabstrip1 to 98% of the width and height and
 * anchors btnsalir near the bottom right. LS_general sets a 0.3 scale rate and scales every view
 * through LayoutBuilder.
 */
package com.dorvafen.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_tabhostpages {

    public static void LS_480x320_1(BA ba, android.view.View view, LayoutValues lv, Map labels, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
		views.get("tabstrip1").vw.setLeft((int)(0d + width * 0.0d));
		views.get("tabstrip1").vw.setTop((int)(0d + height * 0.0d));
		views.get("tabstrip1").vw.setWidth((int)((0d + width * 0.98d) - ((0d + width * 0.0d))));
		views.get("tabstrip1").vw.setHeight((int)((0d + height * 0.98d) - ((0d + height * 0.0d))));
		views.get("btnsalir").vw.setWidth((int)((0d + width * 0.24d)));
		views.get("btnsalir").vw.setHeight((int)((0d + height * 0.1d)));
		// Right edge at 90% of the width and bottom at 97% of the height. At 480x320 the button is
		// 115 by 32, with left 432 - 115 = 317 and top 310.4 - 32, truncated to 278.
		views.get("btnsalir").vw.setLeft((int)(0d + width * 0.9d - (views.get("btnsalir").vw.getWidth())));
		views.get("btnsalir").vw.setTop((int)(0d + height * 0.97d - (views.get("btnsalir").vw.getHeight())));
}
public static void LS_general(BA ba, android.view.View view, LayoutValues lv, Map labels, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
}
}
