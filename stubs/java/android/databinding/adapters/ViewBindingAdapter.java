// Stand-in for the Android data-binding library's ViewBindingAdapter (not served as a jar); android.a.a.e_2 is its
// shrunk name.
package android.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
