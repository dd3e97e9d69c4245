/*
 * Collects a feedback type, a text and up to nine photos, and uploads them in one request. The
 * spinner and the text watcher each set one binding flag, and the layout uses the pair to gate the
 * submit button. The photos list is shared with the grid adapter; picked photos come back from the
 * photo screen through onActivityResult and are inserted by addPhoto. Submitting sends the spinner
 * position, the trimmed text and every non-null photo path, then closes the screen once the server
 * answers.
 */
package com.elviren.jewelry.business.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.TakePhotoActivity;
import com.elviren.jewelry.business.find.ui.adapter.PhotoGridAdapter;
import com.elviren.jewelry.databinding.ActivityFeedbackBinding;
import com.elviren.jewelry.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * Feedback: a type (the spinner's first entry is only a prompt), a text and up to 9 photos.
 * Submit is enabled once both a type and a text are given.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener {

    ActivityFeedbackBinding binding;
    /** Picked photo paths; a trailing null is the "add photo" tile while fewer than 9 are picked. */
    List<String> photos = new ArrayList<>();
    PhotoGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        setSupportActionBar(binding.toolbar);
        // Seeds the list with the null tile before the adapter is built, so the grid opens showing
        // just the tile and picked photos land ahead of it.
        photos.add(null);
        // The adapter holds this same list, so changes to photos appear after
        // notifyDataSetChanged.
        adapter = new PhotoGridAdapter(photos);
        binding.recyclerView.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(this);
        binding.editText.addTextChangedListener(this);
        binding.submitButton.setOnClickListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        binding.setSelected(position > 0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        binding.setSelected(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so spaces alone keep submit off.
        binding.setCanSubmit(s.toString().trim().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onClick(View view) {
        if (view == binding.submitButton) {
            submit();
        } else {
            // the "add photo" tile
            Intent intent = new Intent(context, TakePhotoActivity.class);
            intent.putExtra("multiple", true);
            intent.putExtra("compress", true);
            // The list holds the tile plus the picked photos, so this asks only for the free
            // slots: with 3 picked the size is 4, and 10 - 4 = 6 more may be chosen.
            intent.putExtra("count", 10 - photos.size());
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Nothing here moves the paths to another thread, so subscribe hands them all to the
            // consumer before the next line refreshes the grid.
            addDisposable(Flowable.fromIterable(data.getStringArrayListExtra("images")).subscribe(FeedbackConsumer.create(this)));
            adapter.notifyDataSetChanged();
        }
    }

    /** Each picked photo goes before the "add photo" tile, which leaves once there are 9. */
    static void addPhoto(FeedbackActivity activity, String path) {
        // Index size - 1 is just ahead of the trailing tile.
        activity.photos.add(activity.photos.size() - 1, path);
        // With 8 photos and the tile the size is 9; adding a ninth makes it 10, so the tile is
        // dropped and exactly 9 photos remain.
        if (activity.photos.size() > 9) activity.photos.remove(null);
    }

    void submit() {
        Map<String, String> params = new HashMap<>();
        // The spinner position is sent as is, so the first real type goes out as 1.
        params.put("type", String.valueOf(binding.spinner.getSelectedItemPosition()));
        params.put("content", binding.editText.getText().toString().trim());
        Map<String, File> files = new HashMap<>();
        for (String path : photos) {
            // The map grows by one per photo, so keys run image0, image1 and so on in grid order,
            // and the null tile is skipped.
            if (path != null) files.put("image" + files.size(), new File(path));
        }
        showProgress();
        // finish is called only from onNext, after the upload reports success.
        addDisposable(ApiClient.getInstance().uploadFeedback(params, files).subscribeWith(new ErrorObserver<ApiResponse<Object>>(context) {
            @Override
            public void onNext(ApiResponse<Object> response) {
                AppUtils.showToastRes(R.string.user_feedback_sent);
                finish();
            }
        }));
    }
}
