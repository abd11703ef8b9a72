/*
 * Lays out the button screen. LS_480x320_1 sizes and places each named view as fractions of the
 * given width and height. LS_general applies a 0.3 scale rate and hands the views map to
 * LayoutBuilder.scaleAll. Views are looked up by name, so each name used must be present in the
 * map. Several placements read back sizes or positions set earlier in the same method, so
 * statement order matters.
 */
package com.dorvafen.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pantallabotones {

    /**
     * Every value is cast to int, which truncates. At 480x320, btnagain gets width 72 and left 240
     * - 36 = 204, which centres it horizontally.
     */
    public static void LS_480x320_1(BA ba, android.view.View view, LayoutValues lv, Map labels, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
		views.get("imgfondobtns").vw.setLeft((int)(0d + width * 0.0d));
		views.get("imgfondobtns").vw.setWidth((int)((0d + width * 1d) - ((0d + width * 0.0d))));
		views.get("imgfondobtns").vw.setTop((int)(0d + height * 0.0d));
		views.get("imgfondobtns").vw.setHeight((int)((0d + height * 1d) - ((0d + height * 0.0d))));
		views.get("lblnuevo").vw.setWidth((int)((0d + width * 0.1d)));
		views.get("lblnuevo").vw.setHeight((int)((0d + height * 0.05d)));
		views.get("lblnuevo").vw.setTop((int)(0d + height * 0.04d));
		views.get("lblnuevo").vw.setLeft((int)(0d + width * 0.5d));
		views.get("btnagain").vw.setWidth((int)((0d + width * 0.15d)));
		views.get("btnagain").vw.setHeight((int)((0d + height * 0.18d)));
		views.get("btnagain").vw.setTop((int)(0d + height * 0.04d));
		views.get("btnagain").vw.setLeft((int)((0d + width * 0.5d) - (views.get("btnagain").vw.getWidth())/2d));
		views.get("lblconectado").vw.setWidth((int)((0d + width * 0.205d)));
		// Height is a fraction of width rather than height, as with btnconectar, btnconfig and
		// both image views, so these sizes follow screen width alone.
		views.get("lblconectado").vw.setHeight((int)((0d + width * 0.1d)));
		// Offset left by half of the width that lblconectadostate gets below, so the pair is
		// centred; that label is then placed right after this one.
		views.get("lblconectado").vw.setLeft((int)((0d + width * 0.5d) - (views.get("lblconectado").vw.getWidth())/2d - ((0d + width * 0.2d)/2d)));
		views.get("lblconectado").vw.setTop((int)(0d + height * 0.17d));
		views.get("lblconectadostate").vw.setWidth((int)((0d + width * 0.2d)));
		views.get("lblconectadostate").vw.setHeight((int)((0d + width * 0.1d)));
		// At 480 wide, lblconectado is 98 wide with left 240 - 49 - 48 = 143, so this label starts
		// at 241. Being 96 wide, the pair spans 143 to 337 around the centre 240.
		views.get("lblconectadostate").vw.setLeft((int)(views.get("lblconectado").vw.getLeft()+ views.get("lblconectado").vw.getWidth()));
		views.get("lblconectadostate").vw.setTop((int)(0d + height * 0.17d));
		views.get("btnconectar").vw.setWidth((int)((0d + width * 0.1d)));
		views.get("btnconectar").vw.setHeight((int)((0d + width * 0.1d)));
		views.get("btnconectar").vw.setLeft((int)((0d + width * 0.5d) - (views.get("btnconectar").vw.getWidth())/2d));
		// Centring reads btnconectar's height via getHeight(), so setHeight above has to run
		// first.
		views.get("btnconectar").vw.setTop((int)((0d + height * 0.5d) - (views.get("btnconectar").vw.getHeight())/2d));
		views.get("btnconfig").vw.setWidth((int)((0d + width * 0.08d)));
		views.get("btnconfig").vw.setHeight((int)((0d + width * 0.08d)));
		views.get("btnconfig").vw.setLeft((int)((0d + width * 0.5d) - (views.get("btnconfig").vw.getWidth())/2d));
		// Sits below btnconectar with a gap of 2% of the height, so btnconectar's top and height
		// must already be set.
		views.get("btnconfig").vw.setTop((int)((views.get("btnconectar").vw.getTop()+ views.get("btnconectar").vw.getHeight()) + 0d + height * 0.02d));
		views.get("btnsalir").vw.setWidth((int)((0d + width * 0.18d)));
		views.get("btnsalir").vw.setHeight((int)((0d + height * 0.12d)));
		views.get("btnsalir").vw.setLeft((int)((0d + width * 0.5d) - (views.get("btnsalir").vw.getWidth())/2d));
		views.get("btnsalir").vw.setTop((int)(0d + height * 0.82d));
		views.get("imageview1").vw.setWidth((int)((0d + width * 0.4d)));
		views.get("imageview1").vw.setHeight((int)((0d + width * 0.37d)));
		views.get("imageview1").vw.setLeft((int)(0d + width * 0.0d));
		views.get("imageview1").vw.setTop((int)((0d + height * 0.5d) - (views.get("imageview1").vw.getHeight())/2d));
		views.get("imageview2").vw.setWidth((int)((0d + width * 0.4d)));
		views.get("imageview2").vw.setHeight((int)((0d + width * 0.37d)));
		// Right edge lands at 98% of the width: at 480 wide, left = 470.4 - 192 = 278.4, truncated
		// to 278.
		views.get("imageview2").vw.setLeft((int)(0d + width * 0.98d - (views.get("imageview2").vw.getWidth())));
		views.get("imageview2").vw.setTop((int)((0d + height * 0.5d) - (views.get("imageview2").vw.getHeight())/2d));
    }
public static void LS_general(BA ba, android.view.View view, LayoutValues lv, Map labels, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
    }
}
