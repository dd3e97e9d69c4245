/*
 * Confirms a finished publish and closes itself after a five-second countdown. onCreate shows the
 * success message and wires a button that opens the goods detail. It then shows the full count
 * once and subscribes CountdownConsumer.create(this) to a one-second range on the main thread.
 * showCountdown rewrites the text for each second and finishes the screen on the last one.
 */
package com.ralvetix.business.find.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.databinding.PublishSuccessBinding;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shown after a goods is published ("id"): it opens the goods on demand and closes itself after a
 * short countdown.
 */
public class PublishSuccessActivity extends BaseActivity {
    private static final long COUNTDOWN = 5;
    private PublishSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_success);
        setSupportActionBar(binding.toolbar);
        binding.setSuccessMessage(getString(R.string.find_publish_success));
        binding.button6.setOnClickListener(view -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            // Passes the goods id extra through unchanged; finish() keeps this screen out of the
            // back stack once the detail opens.
            intent.putExtra("id", getIntent().getStringExtra("id"));
            startActivity(intent);
            finish();
        });
        // Draws the starting value before the first tick, so the text is never blank for that
        // first second: 5 - 0 shows 5.
        showCountdown(this, 0L);
        // Emits 1 to 5, the first after one second and then one per second, on the main thread.
        addDisposable(Flowable.intervalRange(1, COUNTDOWN, 1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(CountdownConsumer.create(this)));
    }

    // one countdown second has passed; the screen closes at the end
    static void showCountdown(PublishSuccessActivity activity, Long second) {
        // Example: seconds 1, 2, 3, 4 show 4, 3, 2, 1; second 5 shows 0 and finishes the activity.
        activity.binding.textView52.setText(activity.getString(R.string.find_close_countdown, COUNTDOWN - second));
        if (second == COUNTDOWN) {
            activity.finish();
        }
    }
}
