/*
 * Queries the media store for video file paths and durations, newest modification first, into two
 * parallel lists that share indices. A three-column grid shows each entry as its length with a
 * thumbnail above. A tap sets the activity's result to that entry's path and duration and finishes
 * the activity.
 */
package com.elviren.jewelry.business.chat;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Video picker: the videos of the device, newest first; a tap returns "path" and "dur" (ms) to the chat.
 */
public class ImageGridFragment extends Fragment {
    private final List<String> paths = new ArrayList<>();
    private final List<Integer> durations = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, null, null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves both lists empty, and the grid shows nothing.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indices follow the projection order: 0 is DATA and 1 is DURATION.
                paths.add(cursor.getString(0));
                durations.add(cursor.getInt(1));
            }
            cursor.close();
        }
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter fills the text with the path; the duration text below
                // overwrites it.
                TextView item = (TextView) super.getView(position, convertView, parent);
                int seconds = durations.get(position) / 1000;
                // Example: 125000 ms gives 125 seconds, shown as "2:05". Anything under one second
                // shows "0:00".
                item.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
                item.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getContext().getResources(),
                        ThumbnailUtils.createVideoThumbnail(paths.get(position), MediaStore.Images.Thumbnails.MINI_KIND)), null, null);
                return item;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // The duration goes into an Integer extra, in milliseconds as read from the store.
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("path", paths.get(position))
                    .putExtra("dur", durations.get(position)));
            getActivity().finish();
        });
        return grid;
    }
}
