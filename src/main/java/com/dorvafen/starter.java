package com.dorvafen;

/** The starter module. Its process globals hold nothing that the app uses. */
public class starter {
public static String _process_globals() throws Exception{
return "";
}
}
