// Stand-in for B4A's runtime (not the original): a list of single lines; a tap raises <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ListViewWrapper extends ViewWrapper<ListView> {
	@SuppressWarnings("unchecked")
	private ArrayAdapter<CharSequence> items() {
		return (ArrayAdapter<CharSequence>) getObject().getAdapter();
	}

	public void AddSingleLine(CharSequence text) {
		items().add(text);
	}
}
