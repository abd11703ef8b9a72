// Stand-in for the HttpUtils2 service (not the original): the app calls only its process globals, which hold nothing it uses.
package com.dorvafen;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}
}
