// Stand-in for the ByteConverter library (not the original): ints to big-endian bytes, bytes to hex.
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;

public class ByteConverter {
	public String HexFromBytes(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes)
			sb.append(String.format("%02X", b & 0xFF));
		return sb.toString();
	}

	public byte[] IntsToBytes(int[] ints) {
		ByteBuffer bb = ByteBuffer.allocate(ints.length * 4);
		for (int i : ints)
			bb.putInt(i);
		return bb.array();
	}
}
