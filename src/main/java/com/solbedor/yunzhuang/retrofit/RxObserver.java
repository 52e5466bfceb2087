package com.solbedor.yunzhuang.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口回调的通用观察者：收到 BaseInfo 外层后，code 为 200 时把 data 与 msg 交给 onSuccess，
 * 否则交给 onFailure（默认弹出 msg）。showLoading 为 true 且 context 是未结束的 Activity 时，
 * 请求期间显示一个加载框，message 为其文字。
 * <p>
 * It observes Object, not BaseInfo&lt;T&gt;, so one instance fits every Observable&lt;BaseInfo&lt;X&gt;&gt;
 * (and the raw Observable&lt;BaseInfo&gt;); T only types the data handed to onSuccess, by an
 * unchecked cast.
 */
public abstract class RxObserver<T> implements Observer<Object> {

    private final Context context;
    private final String message;
    private final boolean showLoading;
    private ProgressDialog loadingDialog;

    public RxObserver(Context context, String message, boolean showLoading) {
        this.context = context;
        this.message = message;
        this.showLoading = showLoading;
    }

    /**
     * code 200：data 为外层的 data（可能为 null），msg 为外层的 msg。
     */
    public abstract void onSuccess(T data, String msg);

    /**
     * code 不为 200，或请求本身失败（code 为 -1，msg 为异常信息）。
     */
    public void onFailure(int code, String msg) {
        showToast(code, msg);
    }

    /**
     * 失败时的提示，默认把服务端的 msg 弹出来。
     */
    public void showToast(int code, String msg) {
        if (msg != null && msg.length() > 0) {
            PushToast.getInstance().show("", msg);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage(message);
            loadingDialog.setCancelable(true);
            loadingDialog.show();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object value) {
        dismissLoading();
        BaseInfo<?> info = (BaseInfo<?>) value;
        if (info.getCode() == 200) {
            onSuccess((T) info.getData(), info.getMsg());
        } else {
            onFailure(info.getCode(), info.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        onFailure(-1, e.getMessage());
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}
