// Stand-in for the Android data-binding library's TextViewBindingAdapter under its shrunk name (not served as a jar).
package android.a.a;

import android.databinding.adapters.TextViewBindingAdapter;
import android.widget.TextView;

public class d_2 extends TextViewBindingAdapter {
    public static void a(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static String a(TextView view) {
        return getTextString(view);
    }

    public static void a(TextView view, b_2 before, c_2 on, a_2 after, android.a.f_2 textAttrChanged) {
        setTextWatcher(view, before, on, after, textAttrChanged);
    }

    public interface a_2 extends AfterTextChanged {
    }

    public interface b_2 extends BeforeTextChanged {
    }

    public interface c_2 extends OnTextChanged {
    }
}
