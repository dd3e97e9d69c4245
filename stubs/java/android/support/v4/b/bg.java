// Stand-in for the Android support library's SharedElementCallback (shrunk name; not served as a jar):
// the framework callback it hands to the activity calls these members.
package android.support.v4.b;

import android.view.View;

import java.util.List;
import java.util.Map;

public class bg {

    /** onSharedElementEnd */
    public void a(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
    }

    /** onSharedElementStart */
    public void b(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
    }

    /** onMapSharedElements */
    public void a(List<String> names, Map<String, View> sharedElements) {
    }

    public android.app.SharedElementCallback framework() {
        return new android.app.SharedElementCallback() {
            @Override
            public void onSharedElementStart(List<String> names, List<View> elements, List<View> snapshots) {
                b(names, elements, snapshots);
            }

            @Override
            public void onSharedElementEnd(List<String> names, List<View> elements, List<View> snapshots) {
                a(names, elements, snapshots);
            }

            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                a(names, sharedElements);
            }
        };
    }
}
