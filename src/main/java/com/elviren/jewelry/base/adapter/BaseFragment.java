/*
 * Base fragment that keeps the Context it was attached to, reads the current user from the APP
 * singleton, and collects RxJava disposables so that all of them are cleared together when the
 * fragment's view is destroyed.
 */
package com.elviren.jewelry.base.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.user.model.UserInfo;

public abstract class BaseFragment extends Fragment {
    public Context context;
    private io.reactivex.disposables.CompositeDisposable subscriptions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public UserInfo getUser() {
        return APP.getInstance().getUserInfo();
    }

    public void addSubscription(io.reactivex.disposables.Disposable subscription) {
        // The container is created on the first call, so a fragment that never subscribes
        // allocates nothing.
        if (subscriptions == null)
            subscriptions = new io.reactivex.disposables.CompositeDisposable();
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones.
        if (subscriptions != null)
            subscriptions.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
