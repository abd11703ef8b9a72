// Stand-in for B4A's network library (not the original): a UDP socket bound to a local port. A thread receives and
// raises <event>_packetarrived(packet) on the main thread; sends run off the main thread. An empty host name is
// this machine's loopback.
package anywheresoftware.b4a.objects;

import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketWrapper {
	private static final ExecutorService sender = Executors.newSingleThreadExecutor();

	public static class UDPSocket extends AbsObjectWrapper<DatagramSocket> {
		public void Initialize(final BA ba, String eventName, int port, final int receiveBufferSize) throws IOException {
			final DatagramSocket socket = new DatagramSocket(port);
			setObject(socket);
			final String event = eventName.toLowerCase(BA.cul) + "_packetarrived";
			final UDPSocket me = this;
			Thread t = new Thread(new Runnable() {
				public void run() {
					while (!socket.isClosed()) {
						UDPPacket p = new UDPPacket();
						p.setObject(new DatagramPacket(new byte[receiveBufferSize], receiveBufferSize));
						try {
							socket.receive(p.getObject());
						} catch (IOException e) {
							return;
						}
						ba.raiseEventFromDifferentThread(me, null, 0, event, false, new Object[] {p});
					}
				}
			}, "udp-" + port);
			t.setDaemon(true);
			t.start();
		}

		public void Send(final UDPPacket packet) {
			final DatagramSocket socket = getObject();
			sender.execute(new Runnable() {
				public void run() {
					try {
						DatagramPacket p = packet.getObject();
						p.setAddress(InetAddress.getByName(packet.host));
						p.setPort(packet.port);
						socket.send(p);
					} catch (IOException e) {
						Log.w("B4A", "UDP send failed", e);
					}
				}
			});
		}

		public void Close() {
			getObject().close();
		}

		public static class UDPPacket extends AbsObjectWrapper<DatagramPacket> {
			String host;
			int port;

			public void Initialize(byte[] data, String host, int port) {
				setObject(new DatagramPacket(data, data.length));
				this.host = host;
				this.port = port;
			}

			public byte[] getData() {
				return getObject().getData();
			}

			public int getOffset() {
				return getObject().getOffset();
			}

			public int getLength() {
				return getObject().getLength();
			}
		}
	}
}
