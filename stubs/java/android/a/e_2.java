// Stand-in for the Android data-binding library's DataBindingUtil under its shrunk name (not served as a jar).
package android.a;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class e_2 {
    public static d_2 a() {
        return DataBindingUtil.getDefaultComponent();
    }

    public static <T extends m> T a(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }

    public static <T extends m> T a(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    public static <T extends m> T a(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, d_2 component) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component);
    }
}
