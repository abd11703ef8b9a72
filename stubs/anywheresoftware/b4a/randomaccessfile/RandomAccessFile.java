// Stand-in for B4A's RandomAccessFile library (not the original). WriteObject stores an object at a position as
// [compressed flag][length][bytes] and moves CurrentPosition past it; ReadObject reads it back. Strings, numbers,
// booleans, Lists and the app's own types (their public fields, by name) are stored.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class RandomAccessFile {
	public long CurrentPosition;
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
		CurrentPosition = 0;
	}

	public long getSize() throws IOException {
		return file.length();
	}

	public void Close() throws IOException {
		file.close();
	}

	public void WriteObject(Object o, boolean compress, long position) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(compress ? new DeflaterOutputStream(bytes) : bytes);
		write(out, o);
		out.close();
		file.seek(position);
		file.writeBoolean(compress);
		file.writeInt(bytes.size());
		file.write(bytes.toByteArray());
		CurrentPosition = file.getFilePointer();
	}

	public Object ReadObject(long position) throws Exception {
		file.seek(position);
		boolean compressed = file.readBoolean();
		byte[] b = new byte[file.readInt()];
		file.readFully(b);
		CurrentPosition = file.getFilePointer();
		InputStream in = new ByteArrayInputStream(b);
		return read(new DataInputStream(compressed ? new InflaterInputStream(in) : in));
	}

	private static void write(DataOutputStream out, Object o) throws Exception {
		if (o instanceof AbsObjectWrapper)
			o = ((AbsObjectWrapper<?>) o).getObject();
		if (o == null) {
			out.writeByte('N');
		} else if (o instanceof String) {
			out.writeByte('S');
			out.writeUTF((String) o);
		} else if (o instanceof Integer) {
			out.writeByte('I');
			out.writeInt((Integer) o);
		} else if (o instanceof Boolean) {
			out.writeByte('B');
			out.writeBoolean((Boolean) o);
		} else if (o instanceof Number) {
			out.writeByte('D');
			out.writeDouble(((Number) o).doubleValue());
		} else if (o instanceof java.util.List) {
			java.util.List<?> l = (java.util.List<?>) o;
			out.writeByte('l');
			out.writeInt(l.size());
			for (Object item : l)
				write(out, item);
		} else {
			// Any other object, a Map included, is stored as its class name and public fields
			// only, so a Map comes back with no entries, unlike B4A's WriteObject, which stores a
			// Map's keys and values.
			out.writeByte('T');
			out.writeUTF(o.getClass().getName());
			Field[] fields = o.getClass().getFields();
			out.writeInt(fields.length);
			for (Field f : fields) {
				out.writeUTF(f.getName());
				write(out, Modifier.isStatic(f.getModifiers()) ? null : f.get(o));
			}
		}
	}

	private static Object read(DataInputStream in) throws Exception {
		switch (in.readByte()) {
		case 'S':
			return in.readUTF();
		case 'I':
			return in.readInt();
		case 'B':
			return in.readBoolean();
		case 'D':
			return in.readDouble();
		case 'l': {
			List l = new List();
			l.Initialize();
			for (int n = in.readInt(); n > 0; n--)
				l.Add(read(in));
			return l;
		}
		case 'T': {
			Class<?> cls = Class.forName(in.readUTF(), true, RandomAccessFile.class.getClassLoader());
			Object o = cls.getDeclaredConstructor().newInstance();
			for (int n = in.readInt(); n > 0; n--) {
				Field f = cls.getField(in.readUTF());
				Object v = read(in);
				if (!Modifier.isStatic(f.getModifiers()))
					f.set(o, v);
			}
			return o;
		}
		default:
			return null;
		}
	}
}
