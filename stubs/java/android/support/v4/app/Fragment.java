// Stand-in for the Android support library's Fragment (not served as a jar): runs on a framework fragment
// (android.app.Fragment) that carries this one and hands it every lifecycle call.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    final Host host = new Host();
    private Bundle arguments;

    /** The framework fragment the framework's FragmentManager runs; it forwards to its owner. */
    public static class Host extends android.app.Fragment {
        Fragment owner;

        @Override public void onAttach(Context context) { super.onAttach(context); owner.onAttach(context); }
        @Override public void onCreate(Bundle state) { super.onCreate(state); owner.onCreate(state); }
        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return owner.onCreateView(inflater, container, state); }
        @Override public void onActivityCreated(Bundle state) { super.onActivityCreated(state); owner.onActivityCreated(state); }
        @Override public void onResume() { super.onResume(); owner.onResume(); }
        @Override public void onPause() { super.onPause(); owner.onPause(); }
        @Override public void onDestroyView() { super.onDestroyView(); owner.onDestroyView(); }
        @Override public void onDestroy() { super.onDestroy(); owner.onDestroy(); }
        @Override public void onDetach() { super.onDetach(); owner.onDetach(); }
        @Override public void onHiddenChanged(boolean hidden) { super.onHiddenChanged(hidden); owner.onHiddenChanged(hidden); }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { owner.onActivityResult(requestCode, resultCode, data); }
    }

    public Fragment() {
        host.owner = this;
    }

    /** The support fragment a framework fragment carries, or null. */
    public static Fragment of(android.app.Fragment fragment) {
        return fragment instanceof Host ? ((Host) fragment).owner : null;
    }

    public void onAttach(Context context) {}
    public void onCreate(Bundle savedInstanceState) {}
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onActivityCreated(Bundle savedInstanceState) {}
    public void onResume() {}
    public void onPause() {}
    public void onDestroyView() {}
    public void onDestroy() {}
    public void onDetach() {}
    public void onHiddenChanged(boolean hidden) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    /**
     * Arguments are kept on this object only, not on the framework fragment, so unlike the library
     * they are not saved with the fragment's state.
     */
    public void setArguments(Bundle args) { arguments = args; }
    public Bundle getArguments() { return arguments; }

    public void setUserVisibleHint(boolean isVisibleToUser) { host.setUserVisibleHint(isVisibleToUser); }

    public FragmentActivity getActivity() { return (FragmentActivity) host.getActivity(); }
    public Context getContext() { return host.getContext(); }
    public View getView() { return host.getView(); }
    public boolean isVisible() { return host.isVisible(); }
    public String getString(int resId) { return host.getString(resId); }
    public FragmentManager getChildFragmentManager() { return new FragmentManager(host.getChildFragmentManager()); }

    public void startActivityForResult(Intent intent, int requestCode) { host.startActivityForResult(intent, requestCode); }
}
