/*
 * Shows company details and the app version, with each contact line underlined and clickable. The
 * config cached in APP is bound at once if present, and then a fresh fetch replaces it. The load
 * view shows loading or error or is hidden, and its retry runs the same fetch. Taps on contact
 * lines open a dialer, the in-app web screen or a mail app, using whatever info is bound at that
 * moment.
 */
package com.elviren.jewelry.business.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.common.WebActivity;
import com.elviren.jewelry.business.user.model.AboutInfo;
import com.elviren.jewelry.databinding.ActivityAboutBinding;
import com.elviren.jewelry.widget.LoadView;

public class AboutActivity extends BaseActivity implements View.OnClickListener, LoadView.OnLoadListener {

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        setSupportActionBar(binding.toolbar);
        // Binding the cached config first lets the page show data while the network fetch is still
        // running.
        if (APP.getInstance().getConfig() != null)
            binding.setInfo(APP.getInstance().getConfig());
        loadAbout();
        binding.loadView.setOnLoadListener(this);

        TextPaint paint;
        paint = binding.secondLineText.getPaint();
        // 消除文字锯齿
        paint.setAntiAlias(true);
        paint = binding.thirdLineText.getPaint();
        // 消除文字锯齿
        paint.setAntiAlias(true);
        paint = binding.fourthLineText.getPaint();
        // 消除文字锯齿
        paint.setAntiAlias(true);

        // The underline bit is ORed into the existing flags, so the anti-alias flag set above is
        // kept.
        binding.secondLineText.getPaint().setFlags(binding.secondLineText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.thirdLineText.getPaint().setFlags(binding.thirdLineText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.fourthLineText.getPaint().setFlags(binding.fourthLineText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线

        binding.secondLineText.setOnClickListener(this);
        binding.thirdLineText.setOnClickListener(this);
        binding.fourthLineText.setOnClickListener(this);

        try {
            // Looks up this app's own package; a versionName of 2.1 gives the title "v 2.1", and
            // the title stays unset if the lookup throws.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            binding.setTitle("v " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void loadAbout() {
        // Shown at the start of every load, so a retry from the error view goes back to the
        // loading state.
        binding.loadView.showLoading();
        addDisposable(ApiClient.getInstance().getConfig().subscribeWith(new ErrorObserver(this.context) {
            @Override
            public void onNext(Object o) {
                showAboutInfo((ApiResponse<AboutInfo>) o);
            }

            public void showAboutInfo(ApiResponse<AboutInfo> info) {
                // getData() replaces whatever cached config onCreate bound, so the contact actions
                // use the fresh values.
                binding.setInfo(info.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Only the success path reveals the content; on error this is not reached and the
                // content keeps its earlier visibility.
                binding.content.setVisibility(View.VISIBLE);
                binding.loadView.hide();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.loadView.showNetError();
            }
        }));
    }

    @Override
    public void onRetry() {
        loadAbout();
    }

    @Override
    public void onClick(View v) {
        // Cases are view ids, and each one reads its contact field from the currently bound info.
        switch (v.getId()) {
            case R.id.textView2:
                // phone
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + binding.getInfo().phone));
                // ACTION_DIAL only fills in the number; the user still has to place the call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.textView6:
                // website
                intent = new Intent(context, WebActivity.class);
                // The website field gets an http scheme prefix before it goes to the web screen,
                // which shows the app name as its title.
                intent.putExtra("url", "http://" + binding.getInfo().website);
                intent.putExtra("title", getString(R.string.app_name));
                startActivity(intent);
                break;
            case R.id.textView4:
                // email
                try {
                    // ACTION_SENDTO with a mailto URI targets only email apps; if none is
                    // installed startActivity throws ActivityNotFoundException, which is caught,
                    // so the tap does nothing visible.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:" + binding.getInfo().email));
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
