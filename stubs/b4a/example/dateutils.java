// Stand-in for the DateUtils library (not the original): the app calls only its process globals, which hold nothing it uses.
package b4a.example;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
