/*
 * Positions a panel, a label and a scroll view for the layout builder: LS_480x320_1 sizes them as
 * fractions of the area's width and height, and LS_general sets a 0.3 scale rate and scales the
 * views in the map.
 */
package com.dorvafen.designerscripts;

public class LS_ayudalayout{

public static void LS_480x320_1 (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues la, java.util.Map values,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews , int width, int height, float scale) throws Exception{
    // scrollview1 copies panel1's current top, which this method reads but never sets; on a 480 by
    // 320 area it becomes 216 wide and 240 high.
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		{designerViews.get("panel1").vw.setWidth((int)((1.0d) * (width)));}
		{designerViews.get("label1").vw.setLeft((int)((0.01d) * (width)));}
		{designerViews.get("label1").vw.setTop((int)((0.01d) * (height)));}
		{designerViews.get("scrollview1").vw.setTop((int)(designerViews.get("panel1").vw.getTop()));}
		{designerViews.get("scrollview1").vw.setWidth((int)((0.45d) * (width)));}
		{designerViews.get("scrollview1").vw.setHeight((int)((0.75d) * (height)));}
}
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues la, java.util.Map values,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews , int width, int height, float scale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerViews);
}
}
