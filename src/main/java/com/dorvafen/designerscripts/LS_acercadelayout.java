/*
 * Positions the views of one layout for the layout builder: LS_480x320_1 stretches panel1 to the
 * full width and insets label1 by one percent of each side, while LS_general sets a 0.3 scale rate
 * and scales the views in the map by it.
 */
package com.dorvafen.designerscripts;

public class LS_acercadelayout{

public static void LS_480x320_1 (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues la, java.util.Map values,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews , int width, int height, float scale) throws Exception{
    // The int cast truncates, so on a 480 by 320 area label1 gets left 4 and top 3 (3.2 dropped);
    // a name missing from the map ends in a NullPointerException.
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		{designerViews.get("panel1").vw.setWidth((int)((1.0d) * (width)));}
		{designerViews.get("label1").vw.setLeft((int)((0.01d) * (width)));}
		{designerViews.get("label1").vw.setTop((int)((0.01d) * (height)));}
}
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues la, java.util.Map values,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews , int width, int height, float scale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerViews);
}
}
