/*
 * Tests main's screen through the AppTest host, where a UDP socket on port 5555 plays the quiz PC.
 * Each test starts main and usually reads the first datagram with received(), so that later reads
 * see only what the action under test sent. The tests cover the default settings, the red and blue
 * buzz images and the reset button, the commands that the PC sends to main's local port, saving
 * the settings on exit and reading them at the next start, the long-press controls, and the
 * storage-permission message below Android 13.
 */
package com.dorvafen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

public class MainScreenTest extends AppTest {
	/**
	 * An image counts as pressed when it shows a bitmap.
	 */
	private static boolean pressed(ImageView iv) {
		return iv.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) iv.getDrawable()).getBitmap() != null;
	}

	@Test
	public void startWithoutSettingsUsesTheDefaultsAndConnects() throws Exception {
		main m = startMain();
		assertEquals(5556, main._localport);
		assertEquals(5555, main._remoteport);
		assertEquals("", main._remoteip);
		assertEquals(1, main._typeconnection);
		assertTrue(main._audiochoice && main._vibrarchoice && main._iniconect && main._audiosetting);
		assertEquals(200, main._vibrateduration);
		// With the defaults, main connects at start and sends an empty datagram.
		assertEquals("", received());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertNotNull(m._imageview1.getObject());
		run(400);
		assertEquals(5894, m.layout.getSystemUiVisibility());
	}

	@Test
	public void buzzRedLocksBlueThenResetReleasesBoth() throws Exception {
		main m = startMain();
		received();
		m._imageview1.getObject().performClick();
		// received() waits up to 2 s and returns null when nothing arrives.
		assertNull("nothing is sent while play is not allowed", received());
		assertTrue(pressed(m._imageview1.getObject()));
		assertEquals(View.VISIBLE, m._frimage.getObject().getVisibility());
		assertTrue(main._mediaplayer.IsPlaying());
		Vibrator v = (Vibrator) m.getSystemService(Context.VIBRATOR_SERVICE);
		// The phone vibrates for the default duration, 200 ms.
		assertEquals(200, shadowOf(v).getMilliseconds());
		run(110);
		assertEquals(35f, ((TextView) m._btnagain.getObject()).getTextSize(), 0.1);
		// While red is pressed, a tap on blue neither marks it pressed nor shows its frame.
		m._imageview2.getObject().performClick();
		assertFalse(pressed(m._imageview2.getObject()));
		assertEquals(View.GONE, m._faimage.getObject().getVisibility());

		m._btnagain.getObject().performClick();
		assertFalse(pressed(m._imageview1.getObject()));
		assertEquals(View.GONE, m._frimage.getObject().getVisibility());
		assertFalse(main._mediaplayer.IsPlaying());
		// Reset stops the player and leaves it prepared again for the next buzz.
		assertEquals("stopped and loaded again", ShadowMediaPlayer.State.PREPARED, shadowOf(main._mediaplayer.getObject()).getState());
		run(300);
		assertEquals(54f, ((TextView) m._btnagain.getObject()).getTextSize(), 0.1);
		m._imageview2.getObject().performClick();
		assertTrue(pressed(m._imageview2.getObject()));
		assertEquals(View.VISIBLE, m._faimage.getObject().getVisibility());
	}

	@Test
	public void exitSavesTheSettingsThatTheNextStartReads() throws Exception {
		main m = startMain();
		received();
		// Changed directly in main's statics, as the options screen would change them, before the
		// exit.
		main._localport = 5557;
		main._vibrateduration = 400;
		main._iniconect = false;
		m._btnsalir.getObject().performLongClick();
		// The exit sends two datagrams in this order before main finishes.
		assertEquals("TryToDisconect", received());
		assertEquals("Desconectar", received());
		assertTrue(m.isFinishing());
		assertTrue(new File(main._storagedirectory, "BVreal100.txt").exists());

		// stopHost and startHost clear every static and rebind the socket, so the values below can
		// only come from the saved file.
		stopHost();
		startHost();
		startMain();
		assertEquals(5557, main._localport);
		assertEquals(400, main._vibrateduration);
		assertFalse(main._iniconect);
		// With the saved _iniconect false, the new start sends nothing.
		assertNull("no connect at start", received());
	}

	@Test
	public void commandsFromThePcSetPlayConnectionAndExit() throws Exception {
		main m = startMain();
		received();
		// "Se Comunica" marks main connected, turns the label green and shows a dialog.
		command("Se Comunica");
		assertTrue(main._connected);
		assertEquals(0xFF00FF00, m._lblconectadostate.getObject().getCurrentTextColor());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		m._imageview1.getObject().performClick();
		assertFalse("connected without CanPlayBTNs: no play", pressed(m._imageview1.getObject()));
		command("CanPlayBTNs");
		// An empty command withdraws the permission to play.
		command("");
		assertFalse(main._canplaybuttons);
		command("CanPlayBTNs");
		m._imageview2.getObject().performClick();
		// A press while playing is allowed sends an empty datagram and clears the flag, so only
		// one press counts.
		assertEquals("", received());
		assertFalse(main._canplaybuttons);
		assertTrue(pressed(m._imageview2.getObject()));
		command("ReleaseBTNs");
		assertFalse(pressed(m._imageview2.getObject()));
		assertEquals(0, main._button2state);
		command("Desconectado");
		assertFalse(main._connected);
		assertEquals("OFF", m._lblconectadostate.getText());
		assertEquals(0xFFFF0000, m._lblconectadostate.getObject().getCurrentTextColor());
		// After "NoCanExit", a long press on exit sends only "TryToDisconect" and main stays open.
		command("NoCanExit");
		m._btnsalir.getObject().performLongClick();
		assertEquals("TryToDisconect", received());
		assertNull(received());
		assertFalse(m.isFinishing());
		command("CanExit");
		assertTrue(main._canexit);
	}

	@Test
	public void connectAndOptionsAreLongPressesAndBackIsKept() throws Exception {
		main m = startMain();
		received();
		m._btnconectar.getObject().performLongClick();
		assertEquals("", received());
		m._btnconfig.getObject().performLongClick();
		assertEquals(opcactivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		// The back key does not finish main.
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(20);
		assertFalse(m.isFinishing());
	}

	@Test
	public void belowAndroid13ARefusedStoragePermissionShowsTheMessage() throws Exception {
		// Forces the path below Android 13, which asks for READ_EXTERNAL_STORAGE; the finally
		// block sets SDK_INT back to 35.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
		try {
			main m = startMain();
			String perm = Manifest.permission.READ_EXTERNAL_STORAGE;
			assertArrayEquals(new String[] {perm}, shadowOf(m).getLastRequestedPermission().requestedPermissions);
			m.onRequestPermissionsResult(1, new String[] {perm}, new int[] {PackageManager.PERMISSION_DENIED});
			run(20);
			assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Necesita Permitir"));
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
		}
	}
}
