/*
 * Receives the result of the Luban compression that MineFragment.uploadAvatar starts. When
 * compression succeeds, it wraps the compressed file as a multipart part named headImageFile and
 * uploads it with the stored token and user mobile number. The upload runs on the IO scheduler and
 * reports on the main thread to an AvatarUploadObserver. Starting or failing compression only
 * shows a long toast.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.http.HttpClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.OnCompressListener;

class AvatarCompressListener implements OnCompressListener {


    /**
     * The observer reads both fields: the fragment for its loading indicator, disposables and
     * header view, and the cropped image Uri to show once the upload succeeds.
     */
    final MineFragment fragment;
    final Uri uri;

    AvatarCompressListener(MineFragment fragment, Uri uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public void onStart() {
        ToastUtils.showLong(R.string.compress_start);
    }

    @Override
    public void onSuccess(File file1) {
        //此时的file1就是压缩过的file了
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        // The part's file name comes from the compressed file, which can differ from the name
        // behind the cropped Uri.
        MultipartBody.Part body = MultipartBody.Part.createFormData("headImageFile", FileUtils.getFileName(file1), requestFile);
        HttpClient
                .Builder
                .createRelease()
                .uploadMemberAvatar(SPUtils.getInstance().getString("token"),
                        SPUtils.getInstance().getString("user_mobile"),
                        body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AvatarUploadObserver(AvatarCompressListener.this));
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showLong(R.string.compress_fail);
    }
}
