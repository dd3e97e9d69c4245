// Stand-in for Fresco's DraweeTransition (not served as a jar): drawee views are ImageViews here, so the framework's
// bounds and image-matrix transitions move the image between the two views' scale types.
package com.facebook.drawee.view;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.TransitionSet;

import com.facebook.drawee.drawable.ScalingUtils;

public class DraweeTransition {
    /**
     * Ignores from and to, whereas Fresco's animates between those scale types.
     */
    public static TransitionSet createTransitionSet(ScalingUtils.ScaleType from, ScalingUtils.ScaleType to) {
        return new TransitionSet().addTransition(new ChangeBounds()).addTransition(new ChangeImageTransform());
    }
}
