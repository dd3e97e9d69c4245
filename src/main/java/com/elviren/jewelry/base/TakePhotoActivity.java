/*
 * Bottom-anchored picker screen that takes a photo with the camera or picks one or more from the
 * gallery through the TakePhoto library, optionally cropping to 640x640 and compressing. Intent
 * extras crop, compress and count choose the mode, and each action reapplies the compress and
 * gallery options before calling the library. Lifecycle, result and permission callbacks are
 * forwarded to the library, whose permission wrapper calls invoke first and may defer the action
 * until the user answers. On success the file paths are returned under images with RESULT_OK; on
 * cancel the screen finishes with no result.
 */
package com.elviren.jewelry.base;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.elviren.jewelry.R;
import com.elviren.jewelry.databinding.ActivityTakePhotoBinding;
import com.elviren.jewelry.util.AppUtils;
import com.elviren.jewelry.util.EventLogger;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Created lazily by getTakePhoto and wrapped in a proxy that routes each call through invoke
     * for permission checks.
     */
    private TakePhoto takePhoto;
    /**
     * Saved by invoke while a permission request is pending, then handed back in
     * onRequestPermissionsResult to resume the call.
     */
    private InvokeParam invokeParam;

    private boolean cropEnabled;
    private boolean compressEnabled;
    private boolean multipleEnabled;
    /**
     * Values above 1 switch the gallery to multi-select; the default of 1 picks a single image.
     */
    private int maxCount = 1;
    private ActivityTakePhotoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The library must restore its saved state before the base onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_photo);
        // Bottom gravity with full width and wrap-content height makes the screen sit as a panel
        // along the bottom edge.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        cropEnabled = getIntent().getBooleanExtra("crop", false);
        compressEnabled = getIntent().getBooleanExtra("compress", false);
        multipleEnabled = getIntent().getBooleanExtra("multiple", false);
        maxCount = getIntent().getIntExtra("count", 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the library keep its pending capture state if the screen is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera, gallery and crop results go to the library first, which answers through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the call saved in invokeParam, depending on the user's answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    //关闭
    @Override
    public void close(View view) {
        finish();
    }

    private void configureTakePhoto() {
        configureCompress(compressEnabled);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        //使用TakePhoto自带相册
        builder.setWithOwnGallery(true);
        //使用智能矫正
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * Off disables compression; on sets a size cap of 3072000 and a pixel cap of 2560, with no raw
     * copy kept.
     */
    private void configureCompress(boolean compressEnabled) {
        if (!compressEnabled) {
            takePhoto.onEnableCompress(null, false);
        } else {
            int maxSize = 3072000;
            int maxPixel = 2560;
            CompressConfig.Builder builder = new CompressConfig.Builder();
            CompressConfig config = builder.setMaxSize(maxSize).setMaxPixel(maxPixel).enableReserveRaw(false).create();
            takePhoto.onEnableCompress(config, true);
        }
    }

    private CropOptions buildCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Fixed 640 by 640 output, cropped in the library's own crop screen.
        builder.setOutputX(640).setOutputY(640);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    public void takePhoto(View view) {
        // A fresh timestamped JPEG in the external cache serves as the capture target; its
        // directory is created if missing.
        File f = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }
        Uri filePath = Uri.fromFile(f);
        // Options are reapplied on every action, so the compress setting is in place before the
        // library runs.
        configureTakePhoto();
        if (cropEnabled) {
            takePhoto.onPickFromCaptureWithCrop(filePath, buildCropOptions());
        } else
            takePhoto.onPickFromCapture(filePath);
    }

    public void gallery(View view) {
        configureTakePhoto();
        // Example: count 3 with crop opens multi-select and crops each of up to 3 images; count 1
        // without crop opens the plain gallery.
        if (maxCount > 1) {
            if (cropEnabled) {
                takePhoto.onPickMultipleWithCrop(maxCount, buildCropOptions());
            } else {
                takePhoto.onPickMultiple(maxCount);
            }
        } else if (cropEnabled) {
            // Single-image crop needs an output file, created the same way as in takePhoto.
            File f = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }
            Uri filePath = Uri.fromFile(f);
            takePhoto.onPickFromGalleryWithCrop(filePath, buildCropOptions());
        } else {
            takePhoto.onPickFromGallery();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every call to finish goes through here, including success, cancel and close, so the
        // panel always slides out.
        overridePendingTransition(0, R.anim.activity_slide_out);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 权限检测
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the method being called; WAIT means a request was
        // raised and the call must wait for the answer.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 获取压缩/原图
     * 压缩路径
     */
    @Override
    public void takeSuccess(TResult result) {
        Intent intent = new Intent();
        List<String> images = new ArrayList<>();
        for (TImage ti : result.getImages()) {
            // Uses the compressed path when the library compressed the image, otherwise the
            // original.
            images.add(ti.isCompressed() ? ti.getCompressPath() : ti.getOriginalPath());
        }
        EventLogger.logEvent(className, images.get(0));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the width and height without loading pixels, used here just
        // to log the first image's size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(images.get(0), options);
        EventLogger.logEvent(className, options.outWidth+":"+options.outHeight);
        // The cast holds because images was created as an ArrayList.
        intent.putStringArrayListExtra("images", (ArrayList<String>) images);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The screen stays open after a failure.
        AppUtils.showToast(msg);
    }

    @Override
    public void takeCancel() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
        finish();
    }
}
