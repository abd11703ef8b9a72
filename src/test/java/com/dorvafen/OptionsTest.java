package com.dorvafen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

public class OptionsTest extends AppTest {
	private main m;

	private opcactivity openOptions() {
		m = startMain();
		m._btnconfig.getObject().performLongClick();
		Intent i = shadowOf(m).getNextStartedActivity();
		opcactivity o = Robolectric.buildActivity(opcactivity.class, i).setup().get();
		run(50);
		return o;
	}

	private mediaactivity openChooser(opcactivity o) {
		o.findViewById(R.id.btnelegirclip).performClick();
		mediaactivity c = Robolectric.buildActivity(mediaactivity.class, shadowOf(o).getNextStartedActivity()).setup().get();
		run(50);
		return c;
	}

	@Test
	public void optionsOpenOnConexionWithMainsValuesAndEveryPageLoads() throws Exception {
		opcactivity o = openOptions();
		assertEquals("", o._txtremoteip.getText());
		assertEquals("5555", o._txtremoteport.getText());
		assertEquals("5556", o._txtlocalport.getText());
		assertTrue(o._chkiniconect.getChecked() && o._chkaudio.getChecked() && o._chkvibrar.getChecked());
		assertEquals("200", o._cbvibrarms._getselectedtext());
		assertTrue(o._txtremoteip.getObject().isShown());
		ViewGroup tabs = (ViewGroup) o._tabstrip1.getObject().getChildAt(0);
		tabs.getChildAt(2).performClick();
		assertTrue(o._scrollview1.getObject().isShown());
		assertEquals("AyudaLayout's script", (int) (0.45 * o._tabstrip1.getWidth()), o._scrollview1.getWidth());
		assertFalse(o._txtremoteip.getObject().isShown());
		tabs.getChildAt(3).performClick();
		assertTrue(o._label1.getObject().isShown());
	}

	@Test
	public void savedOptionsTakeEffectAndAnEmptyPortKeepsTheOldOne() throws Exception {
		opcactivity o = openOptions();
		received();
		o._txtremoteip.setText("127.0.0.1");
		o._txtremoteport.setText("");
		o._txtlocalport.setText("x");
		o._chkaudio.setChecked(false);
		o._cbvibrarms._setselectedindex(3);
		o._btnsalir.getObject().performClick();
		assertTrue(o.isFinishing());
		assertEquals("127.0.0.1", main._remoteip);
		assertEquals(5555, main._remoteport);
		assertEquals(5556, main._localport);
		assertEquals(400, main._vibrateduration);
		assertTrue("no clip chosen: the default sound stays", main._audiosetting);
		m._btnconectar.getObject().performLongClick();
		assertEquals("", received());
		m._imageview1.getObject().performClick();
		assertFalse(main._mediaplayer.IsPlaying());
		Vibrator v = (Vibrator) m.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(400, shadowOf(v).getMilliseconds());

		m._btnsalir.getObject().performLongClick();
		stopHost();
		startHost();
		startMain();
		assertEquals("127.0.0.1", main._remoteip);
		assertEquals(400, main._vibrateduration);
		assertFalse(main._audiochoice);
	}

	@Test
	public void theClipChooserListsAudioFilesAndAcceptMakesOneMainsSound() throws Exception {
		opcactivity o = openOptions();
		mediaactivity c = openChooser(o);
		assertEquals(0, c._listview1.getObject().getAdapter().getCount());
		c.findViewById(R.id.btnaceptar).performClick();
		assertFalse(c.isFinishing());
		for (String f : new String[] {"uno.mp3", "dos.wav", "notas.txt"})
			new File(main._storagedirectory, f).createNewFile();
		c = openChooser(o);
		ListView list = c._listview1.getObject();
		assertEquals("MediaLayout's script", (int) (0.96 * c._activity.getWidth()), c._listview1.getWidth());
		assertEquals(2, list.getAdapter().getCount());
		c.findViewById(R.id.btncancelar).performClick();
		assertTrue(c.isFinishing());
		assertTrue(main._audiosetting);

		c = openChooser(o);
		c._listview1.getObject().performItemClick(null, 1, 1);
		assertEquals(c._listview1.getObject().getAdapter().getItem(1), c._lblmedia.getText());
		c.findViewById(R.id.btnaceptar).performClick();
		assertFalse(main._audiosetting);
		assertEquals(main._storagedirectory + "/" + c._lblmedia.getText(), main._audioclippath);
		DataSource clip = DataSource.toDataSource(main._audioclippath);
		assertEquals(clip, shadowOf(main._mediaplayer.getObject()).getDataSource());

		m._btnsalir.getObject().performLongClick();
		stopHost();
		startHost();
		startMain();
		assertEquals(clip, shadowOf(main._mediaplayer.getObject()).getDataSource());
	}
}
