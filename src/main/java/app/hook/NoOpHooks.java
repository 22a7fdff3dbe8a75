/*
 * Passed next to an Activity or ViewGroup into the LifecycleHooks methods. Because the class is
 * not final and every method is empty, a subclass overrides only the events it handles.
 */
package app.hook;

/**
 * Набор хуков с пустыми реализациями
 */
public class NoOpHooks {

    public  void onEvent(String name, String value) {}

    public void onBackground() {}
    public void onForeground() {}
    public void onRestart() {}
    public void onLaunch() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {

    }

    public void onAppCreate() {}
    public void onAppExit() {}

}
