/*
 * Sets a 0.3 scale rate and scales every view in the map through LayoutBuilder, with no per-view
 * placement.
 */
package com.dorvafen.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_searchtemplate {

    public static void LS_general(BA ba, android.view.View view, LayoutValues lv, Map labels, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
    }
}
