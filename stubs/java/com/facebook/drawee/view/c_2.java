// Stand-in for Fresco's DraweeTransition (not served as a jar): drawee views are ImageViews here, so the framework's
// bounds and image-matrix transitions move the image between the two views' scale types.
package com.facebook.drawee.view;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.TransitionSet;

import com.facebook.drawee.e.o;

public class c_2 {
    /** createTransitionSet(fromScaleType, toScaleType) */
    public static TransitionSet a(o.c_2 from, o.c_2 to) {
        return new TransitionSet().addTransition(new ChangeBounds()).addTransition(new ChangeImageTransform());
    }
}
