/*
 * Arranges a list, a footer panel holding an icon and a label, and two buttons as fractions of the
 * layout area in LS_480x320_1; LS_general instead applies the 0.3 scale rate and scales the
 * designer views.
 */
package com.dorvafen.designerscripts;

public class LS_medialayout{

public static void LS_480x320_1 (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues la, java.util.Map values,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews , int width, int height, float scale) throws Exception{
    // On a 480 by 320 area the list runs from 0 to 275 vertically and the footer starts at 276
    // with height 41, so truncation leaves them apart; horizontally the list is 460 wide, lblmedia
    // spans 33 to 292, btncancelar 292 to 364 and btnaceptar 369 to 441. The icon's height is
    // taken from width, which keeps it a 24 by 24 square.
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		{designerViews.get("listview1").vw.setLeft((int)((0.0d) * (width)));}
		{designerViews.get("listview1").vw.setWidth((int)((0.96d) * (width)));}
		{designerViews.get("listview1").vw.setTop((int)((0.0d) * (height)));}
		{designerViews.get("listview1").vw.setHeight((int)((0.86d) * (height)));}
		{designerViews.get("panelfooter").vw.setLeft((int)((0.0d) * (width)));}
		{designerViews.get("panelfooter").vw.setWidth((int)((1.0d) * (width)));}
		{designerViews.get("panelfooter").vw.setTop((int)((0.865d) * (height)));}
		{designerViews.get("panelfooter").vw.setHeight((int)((0.13d) * (height)));}
		{designerViews.get("imgiconofooter").vw.setLeft((int)((0.01d) * (width)));}
		{designerViews.get("imgiconofooter").vw.setWidth((int)((0.05d) * (width)));}
		{designerViews.get("imgiconofooter").vw.setTop((int)((0.875d) * (height)));}
		{designerViews.get("imgiconofooter").vw.setHeight((int)((0.05d) * (width)));}
		{designerViews.get("lblmedia").vw.setLeft((int)((0.07d) * (width)));}
		{designerViews.get("lblmedia").vw.setWidth((int)((0.54d) * (width)));}
		{designerViews.get("lblmedia").vw.setTop((int)((0.875d) * (height)));}
		{designerViews.get("lblmedia").vw.setHeight((int)((0.12d) * (height)));}
		{designerViews.get("btncancelar").vw.setLeft((int)((0.61d) * (width)));}
		{designerViews.get("btncancelar").vw.setWidth((int)((0.15d) * (width)));}
		{designerViews.get("btncancelar").vw.setTop((int)((0.88d) * (height)));}
		{designerViews.get("btncancelar").vw.setHeight((int)((0.1d) * (height)));}
		{designerViews.get("btnaceptar").vw.setLeft((int)((0.77d) * (width)));}
		{designerViews.get("btnaceptar").vw.setWidth((int)((0.15d) * (width)));}
		{designerViews.get("btnaceptar").vw.setTop((int)((0.88d) * (height)));}
		{designerViews.get("btnaceptar").vw.setHeight((int)((0.1d) * (height)));}
}
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues la, java.util.Map values,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews , int width, int height, float scale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerViews);
}
}
