// Stand-in for B4A's runtime (not the original): marks the app's activities.
package anywheresoftware.b4a;

public interface B4AActivity {
}
