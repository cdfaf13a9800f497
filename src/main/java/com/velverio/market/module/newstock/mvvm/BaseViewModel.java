/*
 * Base ViewModel that collects RxJava subscriptions and disposes of them all in onCleared. It also
 * manages at most one loading dialog at a time. Subclasses call addDisposable for each
 * subscription they start.
 */
package com.velverio.market.module.newstock.mvvm;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.evdevan.comm.view.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel {

    private CompositeDisposable compositeDisposable;

    private LoadingDialog dialog;

    // 添加订阅，在 onCleared 时统一释放
    public void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new one is
        // created after onCleared.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    // 显示加载框
    public void showLoadingDialog(Context context) {
        // A dialog still showing from an earlier call is closed before the new one.
        closeLoadingDialog();
        dialog = new LoadingDialog(context);
        dialog.show();

    }

    public void closeLoadingDialog() {
        if (null != dialog) {
            // The reference is kept after cancel, so a second close cancels the same dialog again.
            dialog.cancel();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            // Setting the field to null lets a later addDisposable start a fresh container.
            compositeDisposable = null;
        }
    }
}
