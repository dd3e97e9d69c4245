/*
 * Common base for the app's screens. On create it sets up a loading dialog and Fresco
 * shared-element transitions. It reports resume and pause to Umeng analytics and, on destroy,
 * disposes the RxJava subscriptions collected through addDisposable. It also reads login state
 * from APP, builds simple alert dialogs, registers with WeChat and maps the toolbar home button to
 * back.
 */
package com.elviren.jewelry.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.util.ImageLoader;
import com.elviren.jewelry.widget.LoadingDialog;
import com.facebook.drawee.drawable.ScalingUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {
    static {
        // Static, so it runs once when the class first loads and enables AppCompat vector
        // drawables from resources for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public Context context;
    public final String className = getClass().getSimpleName();
    protected ProgressDialog progressDialog;
    private io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Each screen gets its own loading dialog, shown and hidden by showProgress and
        // hideProgress.
        progressDialog = new LoadingDialog(this, R.style.AppTheme_ProgressBar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, shared-element images animate with center-crop at both ends,
            // so Drawee views scale smoothly between screens.
            getWindow().setSharedElementEnterTransition(com.facebook.drawee.view.DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.CENTER_CROP));
            getWindow().setSharedElementReturnTransition(com.facebook.drawee.view.DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.CENTER_CROP));
        }
        ImageLoader.installExitTransitionCallback(this);
    }

    public UserInfo getCurrentUser() {
        ((APP) getApplication()).getUserInfo().setActivity(this);
        return ((APP) getApplication()).getUserInfo();
    }

    public boolean isLoggedIn() {
        // Counts as logged in only with both a non-empty token and a user object.
        return !TextUtils.isEmpty(((APP) getApplication()).getToken()) && ((APP) getApplication()).getUserInfo() != null;
    }

    public void registerWechat() {
        // Creates the WeChat API with the app id from Constant and registers that same id.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.getWechatId(), true);
        api.registerApp(Constant.getWechatId());
    }

    /**
     * Needs at least one value. The second, the title, is used when it is given and non-empty.
     * The third is used only when exactly three are given and has no click listener.
     */
    public AlertDialog.Builder createAlertBuilder(CharSequence... charSequences) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(charSequences[0]);
        if (charSequences.length >= 2 && !TextUtils.isEmpty(charSequences[1])) {
            builder.setTitle(charSequences[1]);
        }
        if (charSequences.length == 3) {
            // A null listener makes this button simply dismiss the dialog.
            builder.setNegativeButton(charSequences[2], null);
        }
        return builder;
    }

    public void showProgress() {
        // Skipped while finishing so the dialog is not shown on a closing window.
        if (!isFinishing())
            progressDialog.show();
    }

    public void hideProgress() {
        if (!isFinishing()) {
            progressDialog.dismiss();
        }
    }


    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        if (disposables == null) {
            // Created lazily, in the same way as in addDisposable, so either method may be called
            // first.
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }


    /**
     * 返回键
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow acts like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // a progress dialog still showing goes with the screen
        progressDialog.dismiss();
        // clear disposes every collected subscription but leaves the container usable.
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Public with a View parameter so layouts can bind it as a click handler.
     */
    public void close(View view) {
        finish();
    }

}
