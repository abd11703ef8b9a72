// Stand-in for the TabStrip library (not the original): a row of tabs over pages, one page shown at a time. Each
// LoadLayout adds a page with that layout and a tab with the title; a tap on a tab shows its page.
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class TabStripViewPager extends ViewWrapper<TabStripViewPager.Strip> {
	public static class Strip extends BALayout {
		final BA ba;
		final LinearLayout tabs;
		final ArrayList<View> pages = new ArrayList<View>();

		public Strip(BA ba) {
			super(ba.context);
			this.ba = ba;
			tabs = new LinearLayout(ba.context);
			addView(tabs, new BALayout.LayoutParams(0, 0, -1, Common.DipToCurrent(40)));
		}

		void show(int index) {
			for (int i = 0; i < pages.size(); i++) {
				pages.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
				tabs.getChildAt(i).setAlpha(i == index ? 1f : 0.5f);
			}
		}
	}

	public void LoadLayout(String layout, CharSequence title) throws Exception {
		final Strip s = getObject();
		int tabHeight = Common.DipToCurrent(40);
		BALayout page = new BALayout(s.getContext());
		s.addView(page, new BALayout.LayoutParams(0, tabHeight, getWidth(), getHeight() - tabHeight));
		LayoutLoader.load(s.ba, page, layout);
		final int index = s.pages.size();
		s.pages.add(page);
		TextView tab = new TextView(s.getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				s.show(index);
			}
		});
		s.tabs.addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
		s.show(0);
	}
}
