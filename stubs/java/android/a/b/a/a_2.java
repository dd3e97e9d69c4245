// Stand-in for the data-binding compiler's generated OnClickListener callback under its shrunk name (not generated here).
package android.a.b.a;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

public class a_2 extends OnClickListener {
    public a_2(a_3 listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface a_3 extends OnClickListener.Listener {
        void a(int sourceId, View callbackArg_0);

        @Override
        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
            a(sourceId, callbackArg_0);
        }
    }
}
