// Stand-in for the Android data-binding library's DataBindingUtil (not served as a jar): it inflates a layout and
// creates its binding, found from the root tag layout/<name>_0 through the app's DataBinderMapper (which the
// data-binding compiler would generate).
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.DataBinderMapper;

public class DataBindingUtil {
    // No component is ever set: the app declares no binding adapters that need an instance.
    public static DataBindingComponent getDefaultComponent() {
        // Unlike the library, which returns whatever setDefaultComponent stored, this stub has no
        // such setter.
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(component, attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(getDefaultComponent(), content.getChildAt(0));
    }

    // The binding already made for root, or a new one for the layout its tag names.
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null) return (T) binding;
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout, tag: " + tag);
        }
        String name = ((String) tag).substring(7, ((String) tag).lastIndexOf('_'));
        // The binder is looked up by the layout name cut from the tag, while the library looks it
        // up by layout id.
        return (T) DataBinderMapper.getDataBinder(component, root, name);
    }
}
