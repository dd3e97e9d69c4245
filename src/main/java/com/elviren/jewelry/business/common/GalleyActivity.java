/*
 * Full-screen pager of zoomable images built from the "urls" extra, opening at the "index" extra.
 * One FrameLayout holding an image view and a loading spinner is built per URL up front and handed
 * to ViewPagerAdapter. The shared-element transition name "transition_String" is kept on the
 * visible page's image only, so enter and return transitions pair with the right picture. Page
 * changes are sent as local "pagechaned" broadcasts, and the final position as a "galley"
 * broadcast on back. The enter transition waits until the pager's first pre-draw.
 */
package com.elviren.jewelry.business.common;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.databinding.ActivityGalleyBinding;
import com.elviren.jewelry.util.AppUtils;
import com.elviren.jewelry.util.BroadcastUtil;
import com.elviren.jewelry.widget.zoomable.ZoomableController;
import com.elviren.jewelry.widget.zoomable.ZoomableDraweeView;
import com.facebook.drawee.drawable.ScalingUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleyActivity extends BaseActivity {

    private List<String> urls;
    private List<View> pageViews = new ArrayList<>();
    private boolean fromGallery;

    ActivityGalleyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_galley);

        // On Lollipop and later the shared image morphs from CENTER_CROP, as a thumbnail, to
        // FIT_CENTER here, and the return transition reverses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSharedElementEnterTransition(com.facebook.drawee.view.DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.FIT_CENTER));
            getWindow().setSharedElementReturnTransition(com.facebook.drawee.view.DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.FIT_CENTER, ScalingUtils.ScaleType.CENTER_CROP));
        }


        Intent intent = getIntent();
        // The loop below calls urls.size(), so this extra must be present; its size is the page
        // count.
        urls = (List<String>) intent.getSerializableExtra("urls");
        fromGallery = intent.getBooleanExtra("fromGallery", false);
        int index = 0;
        if (intent.hasExtra("index")) {
            index = intent.getIntExtra("index", 0);
        }
        // Page views are all built before the adapter is set, so this listener can reach every
        // page by its list index.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Intent intent = new Intent();
                intent.setAction("pagechaned");
                intent.putExtra("pagechaned", position);
                BroadcastUtil.sendLocalBroadcast(intent, context);

                // Moves the transition name to the newly selected page and clears it on all
                // others. Child 0 is the image view because it is added to each frame before the
                // spinner; a failing cast is only logged.
                for (int i = 0; i < pageViews.size(); i++) {
                    try {
                        FrameLayout frameLayout = (FrameLayout) pageViews.get(i);
                        View draweeView = frameLayout.getChildAt(0);
                        ViewCompat.setTransitionName(draweeView, i == position ? "transition_String" : "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            }
        });


        // Spinner is a square 55 dp on a side, centred in each page.
        int spinnerWidth = AppUtils.dpToPx(55);
        for (int page = 0; page < urls.size(); page++) {
            String url = urls.get(page);
            FrameLayout frameLayout = new FrameLayout(this);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(layoutParams);

            ZoomableDraweeView draweeView = new ZoomableDraweeView(this);
            ProgressBar spinner = new ProgressBar(this);
            // A plain click closes the gallery through onBackPressed, so the position broadcast is
            // still sent.
            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            draweeView.setAllowTouchInterceptionWhileZoomed(true);

            // Each image fades in over 300 ms over a line_color placeholder and is scaled with
            // FIT_CENTER, the end state of the enter transition.
            com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources()).setFadeDuration(300);
            builder.setPlaceholderImage(new ColorDrawable(android.support.v4.content.ContextCompat.getColor(context, R.color.line_color)));
            builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

            draweeView.setHierarchy(builder.build());
            // The spinner shows while a request is submitted and hides on the final image or on
            // failure, so a broken URL leaves no spinner running.
            draweeView.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(url).setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {

                @Override
                public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    spinner.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    spinner.setVisibility(View.GONE);
                }

                @Override
                public void onSubmit(String id, Object callerContext) {
                    super.onSubmit(id, callerContext);
                    spinner.setVisibility(View.VISIBLE);
                }


            }).build());


            setupZoom(draweeView);


            draweeView.setTag(url);

            // Order matters: the image view must be child 0, where the page listener looks for it.
            frameLayout.addView(draweeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            frameLayout.addView(spinner, new FrameLayout.LayoutParams(spinnerWidth, spinnerWidth, Gravity.CENTER));

            pageViews.add(frameLayout);
            // Sets the starting transition names before the pager exists, since onPageSelected
            // does not fire for the initial item.
            if (index == page) {
                ViewCompat.setTransitionName(draweeView, "transition_String");
            } else {
                ViewCompat.setTransitionName(draweeView, "");
            }
        }


        ViewPagerAdapter adapter = new ViewPagerAdapter(pageViews);

        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(index);
        int viewCount = adapter.getCount();
        // Offscreen limit is the page count capped at 6: 3 URLs give 3, and 10 URLs give 6 pages
        // kept on each side.
        if (viewCount > 6) viewCount = 6;
        binding.viewPager.setOffscreenPageLimit(viewCount);
        //延迟加载大图动画


        android.support.v4.app.ActivityCompat.postponeEnterTransition(GalleyActivity.this);
        //照片显示监听器
        binding.viewPager.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        binding.viewPager.getViewTreeObserver().removeOnPreDrawListener(this);
                        android.support.v4.app.ActivityCompat.startPostponedEnterTransition(GalleyActivity.this);

                        return true;
                    }
                });
    }


    //图片缩放
    private void setupZoom(final ZoomableDraweeView draweeView) {
        // Installs a tap handler on one page's image. The handler reads that page's controller for
        // the current scale and for view-to-image point mapping.
        ZoomableController zoomableController = draweeView.getZoomableController();

        //双击缩放
        draweeView.setTapListener(new GestureDetector.SimpleOnGestureListener() {
            private final PointF downPoint = new PointF();
            private final PointF downImagePoint = new PointF();

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap on a zoomed image animates back to scale 1 over 300 ms, anchored at
                // the tapped point. At scale 1 or less the tap leaves the gallery.
                if (zoomableController.getScale() > 1) {
                    PointF point = new PointF(e.getX(), e.getY());
                    PointF viewPoint = zoomableController.mapViewToImage(point);
                    zoomableController.zoomToPoint(1, viewPoint, point, ZoomableController.LIMIT_ALL, 300, null);
                } else {
                    onBackPressed();
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {

                PointF point = new PointF(e.getX(), e.getY());
                PointF viewPoint = zoomableController.mapViewToImage(point);
                // The zoom toggle happens on the second tap's ACTION_UP. A scale below 1.5 goes to
                // 2 and anything else back to 1, so 1.0 becomes 2 and 1.8 becomes 1.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downPoint.set(point);
                        downImagePoint.set(viewPoint);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (zoomableController.getScale() < 1.5) {
                            zoomableController.zoomToPoint(2, viewPoint, point, ZoomableController.LIMIT_ALL, 300, null);
                        } else {
                            zoomableController.zoomToPoint(1, viewPoint, point, ZoomableController.LIMIT_ALL, 300, null);
                        }
                        break;
                }
                // Returning true consumes the whole double-tap event stream.
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        //回退事件
        Intent intent = new Intent("galley");
        // The broadcast goes out before super finishes the activity, carrying the index of the
        // image the user ended on.
        intent.putExtra("position", binding.viewPager.getCurrentItem());
        android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        super.onBackPressed();
    }

    /**
     * Pager adapter over a fixed list of prebuilt views. Each page's key object is the view
     * itself.
     */
    public static class ViewPagerAdapter extends PagerAdapter {

        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }


        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the very view it added.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // The PagerAdapter default keeps every page in place, so notifyDataSetChanged does not
            // rebuild pages.
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public Parcelable saveState() {
            // Returning null means no pager state is saved with the activity.
            return null;
        }
    }
}
