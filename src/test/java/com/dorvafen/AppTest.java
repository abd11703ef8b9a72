package com.dorvafen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Starts the app as Android does, with the quiz PC's side played by a UDP socket on port 5555 of this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected DatagramSocket pc;

	@Before
	public void startHost() throws Exception {
		// Robolectric keeps the app's static fields from one test to the next; a new process starts with none.
		for (Class<?> c : new Class<?>[] {main.class, opcactivity.class, mediaactivity.class, xuiviewsutils.class}) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
					continue;
				f.setAccessible(true);
				Class<?> t = f.getType();
				f.set(null, t == boolean.class ? f.getName().equals("isFirst") : t == int.class ? (Object) 0 : null);
			}
		}
		BA.activities.clear();
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		pc = new DatagramSocket(5555);
		pc.setSoTimeout(2000);
	}

	@After
	public void stopHost() {
		if (main._udpsocket != null && main._udpsocket.IsInitialized())
			main._udpsocket.Close();
		pc.close();
	}

	protected main startMain() {
		main m = Robolectric.buildActivity(main.class).setup().get();
		run(50);
		return m;
	}

	/** Lets the main looper and its timers run for ms milliseconds. */
	protected void run(long ms) {
		for (long t = 0; t < ms; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** What the app sent to the quiz PC next, or null when it sent nothing. */
	protected String received() throws Exception {
		DatagramPacket p = new DatagramPacket(new byte[1024], 1024);
		try {
			pc.receive(p);
		} catch (SocketTimeoutException e) {
			return null;
		}
		return new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
	}

	/** Sends a command from the quiz PC to the app's local port and lets the app handle it. */
	protected void command(String text) throws Exception {
		byte[] b = text.getBytes(StandardCharsets.UTF_8);
		pc.send(new DatagramPacket(b, b.length, InetAddress.getLoopbackAddress(), main._localport));
		for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++)
			Thread.sleep(5);
		run(20);
	}
}
