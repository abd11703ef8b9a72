// Stand-in for the B4XCollections library (not the original): the app calls only its process globals, which hold nothing it uses.
package com.dorvafen;

public class b4xcollections {
	public static String _process_globals() throws Exception {
		return "";
	}
}
