// Stand-in for B4A's runtime (not the original): the base of every wrapper of an Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private Object object;

	@SuppressWarnings("unchecked")
	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
		((AbsObjectWrapper<Object>) wrapper).setObject(o);
		return wrapper;
	}

	public void setObject(T o) {
		object = o;
	}

	@SuppressWarnings("unchecked")
	public T getObject() {
		return (T) object;
	}

	public boolean IsInitialized() {
		return object != null;
	}
}
