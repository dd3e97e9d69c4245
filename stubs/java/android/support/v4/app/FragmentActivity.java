// Stand-in for the Android support library's FragmentActivity (not served as a jar): its support fragment
// manager wraps the framework one; attach and shared-element callbacks are passed on in support form.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper is built on every call, where the library returns the same manager each
        // time.
        return new FragmentManager(getFragmentManager());
    }

    @Override
    public void onAttachFragment(android.app.Fragment fragment) {
        super.onAttachFragment(fragment);
        if (Fragment.of(fragment) != null) onAttachFragment(Fragment.of(fragment));
    }

    public void onAttachFragment(Fragment fragment) {
    }

    public void setExitSharedElementCallback(SharedElementCallback callback) {
        setExitSharedElementCallback(callback.framework());
    }
}
