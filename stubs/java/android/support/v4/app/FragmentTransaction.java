// Stand-in for the Android support library's FragmentTransaction (not served as a jar): wraps the
// framework's transaction over the carried framework fragments.
package android.support.v4.app;

public class FragmentTransaction {
    final android.app.FragmentTransaction t;

    public FragmentTransaction(android.app.FragmentTransaction t) {
        this.t = t;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) { t.add(containerViewId, fragment.host, tag); return this; }
    public FragmentTransaction detach(Fragment fragment) { t.detach(fragment.host); return this; }
    public FragmentTransaction attach(Fragment fragment) { t.attach(fragment.host); return this; }
    public void commitNowAllowingStateLoss() { t.commitNowAllowingStateLoss(); }
    public FragmentTransaction add(int containerViewId, Fragment fragment) { t.add(containerViewId, fragment.host); return this; }
    public FragmentTransaction show(Fragment fragment) { t.show(fragment.host); return this; }
    public FragmentTransaction hide(Fragment fragment) { t.hide(fragment.host); return this; }
    public int commit() { return t.commit(); }
    public int commitAllowingStateLoss() { return t.commitAllowingStateLoss(); }
}
