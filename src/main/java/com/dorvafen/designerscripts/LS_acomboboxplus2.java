/*
 * Sets the layout builder's scale rate to 0.3 before scaling the designer views with it; this
 * script places no view individually.
 */
package com.dorvafen.designerscripts;

public class LS_acomboboxplus2{

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues la, java.util.Map values,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews , int width, int height, float scale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerViews);
}
}
