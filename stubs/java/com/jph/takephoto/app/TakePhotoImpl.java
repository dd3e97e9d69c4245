// Stand-in for TakePhoto's TakePhotoImpl (not served as a jar). The device's camera and gallery are not rebuilt: it asks
// for a picture with the system's capture and pick intents and hands back the file paths of what comes back. A picked
// image is copied to a file (the crop output when cropping); cropping and compressing are plain copies.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    private static final int CAPTURE = 1001, PICK = 1002;
    private final Activity activity;
    private final TakeResultListener listener;
    private TakePhotoOptions options;
    private CompressConfig compressConfig;
    private Uri outPutUri;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
        outPutUri = savedInstanceState.getParcelable("outPutUri");
        limit = savedInstanceState.getInt("limit", 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("compressConfig", compressConfig);
        outState.putParcelable("outPutUri", outPutUri);
        outState.putInt("limit", limit);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // The options are stored but never read; the system picker is always used.
        this.options = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored. TakePhoto shows a progress dialog while compressing when
        // it is true.
        compressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        onPickFromCaptureWithCrop(outPutUri, null);
    }

    /** The camera writes straight to outPutUri, which is also where the crop goes. */
    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        // The crop options are ignored, so the capture stays uncropped at outPutUri, where
        // TakePhoto would write the crop.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        pick(1, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(1, outPutUri);
    }

    @Override
    public void onPickMultiple(int limit) {
        pick(limit, null);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        // The crop options are ignored and no output URI is kept, so nothing is cropped. TakePhoto
        // crops each picked image.
        pick(limit, null);
    }

    private void pick(int limit, Uri outPutUri) {
        this.limit = limit;
        this.outPutUri = outPutUri;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1), PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE && requestCode != PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        List<TImage> images = new ArrayList<>();
        try {
            if (requestCode == CAPTURE) {
                images.add(new TImage(outPutUri.getPath()));
            } else {
                List<Uri> picked = new ArrayList<>();
                ClipData clip = data.getClipData();
                for (int i = 0; clip != null && i < clip.getItemCount(); i++) picked.add(clip.getItemAt(i).getUri());
                if (clip == null) picked.add(data.getData());
                // Images past limit are dropped, since the system picker does not cap how many can
                // be selected.
                for (int i = 0; i < picked.size() && i < limit; i++) {
                    File target = outPutUri != null ? new File(outPutUri.getPath())
                            : new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "_" + i + ".jpg");
                    try (InputStream in = activity.getContentResolver().openInputStream(picked.get(i))) {
                        Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    images.add(new TImage(target.getPath()));
                }
            }
            if (compressConfig != null) {
                for (TImage image : images) {
                    File original = new File(image.getOriginalPath());
                    File compressed = new File(original.getParent(), "compress_" + original.getName());
                    Files.copy(original.toPath(), compressed.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    image.setCompressPath(compressed.getPath());
                }
            }
        } catch (IOException | RuntimeException e) {
            listener.takeFail(TResult.of(images), e.toString());
            return;
        }
        listener.takeSuccess(TResult.of(images));
    }
}
