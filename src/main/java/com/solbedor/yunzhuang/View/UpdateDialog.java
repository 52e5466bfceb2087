/*
 * Downloads an APK from a URL on a background thread while showing an uncancelable dialog with a
 * progress bar, a byte count and a percentage, then opens the system installer when the download
 * finishes. setDownload must run before the view is created, because onCreateView starts the
 * DownThread with those values. Setters called before the view exists store their values in
 * fields, and onCreateView replays them onto the bar. Each progress change posts to
 * progressHandler, which re-reads the bar and rewrites both texts. The close button cancels the
 * thread and dismisses, and a download error is logged and also dismisses.
 */
package com.solbedor.yunzhuang.View;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.updateApk.AppInnerDownLode;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;

public class UpdateDialog extends DialogFragment {

    private ImageView closeImage;
    private TextView messageText;

    private FragmentActivity activity;
    private String fileName;
    private String downloadUrl;
    private DownThread downloadThread;

    /**
     * What to download and where: call before showing, as the download starts with the view.
     */
    public void setDownload(FragmentActivity activity, String downloadUrl, String fileName) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCancelable(false) keeps back presses from closing the dialog, so it closes only
        // through the close image or the end of the download.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.theme_dialog_center);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.progress_dialog, container, false);
        closeImage = view.findViewById(R.id.imageClose);
        messageText = view.findViewById(R.id.textMessage);
        progressCountText = view.findViewById(R.id.progress_number);
        percentText = view.findViewById(R.id.progress_percent);
        progressBar = view.findViewById(R.id.progress);
        // Replays values buffered by setters called before the bar existed; each is applied only
        // when set (above zero or non-null), so defaults never overwrite the bar.
        if (maxProgress > 0) {
            this.setMax(maxProgress);
        }

        if (progress > 0) {
            this.setProgress(progress);
        }

        if (secondaryProgress > 0) {
            this.setSecondaryProgress(secondaryProgress);
        }

        if (pendingProgress > 0) {
            this.incrementProgressBy(pendingProgress);
        }

        if (pendingSecondaryProgress > 0) {
            this.incrementSecondaryProgressBy(pendingSecondaryProgress);
        }

        if (progressDrawable != null) {
            this.setProgressDrawable(progressDrawable);
        }

        if (indeterminateDrawable != null) {
            this.setIndeterminateDrawable(indeterminateDrawable);
        }

        if (message != null) {
            this.setMessage(message);
        }

        this.setIndeterminate(indeterminate);
        this.refreshProgress();
        // The download starts whenever the view is created, using the activity, URL and file name
        // from setDownload.
        downloadThread = new DownThread(activity, downloadUrl , fileName, this);
        downloadThread.start();
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel only clears the running flag, so the loop stops after its current read
                // and installation is skipped, while dismiss closes the dialog at once.
                if (downloadThread != null)
                    downloadThread.cancel();
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dialog's window is sized here because it exists only once the dialog is shown: full
        // width, height wrapping the layout.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        // started is true only between onStart and onStop, and setProgress checks it.
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }


    private ProgressBar progressBar;
    private int maxProgress;
    private Drawable progressDrawable;
    private Drawable indeterminateDrawable;
    private CharSequence message;
    private boolean indeterminate;
    private boolean started;
    private int progress;
    private int secondaryProgress;

    /**
     * Increments made before the view exists add up here, e.g. +10 then +5 gives 15, which
     * onCreateView applies in one call.
     */
    private int pendingProgress;
    private int pendingSecondaryProgress;

    private TextView progressCountText;
    private TextView percentText;

    /**
     * With the bar present the change applies at once and the texts refresh; otherwise it is added
     * to pendingProgress.
     */
    public void incrementProgressBy(int diff) {
        if (this.progressBar != null) {
            this.progressBar.incrementProgressBy(diff);
            this.refreshProgress();
        } else {
            this.pendingProgress = this.pendingProgress + diff;
        }
    }

    public void incrementSecondaryProgressBy(int diff) {
        if (this.progressBar != null) {
            this.progressBar.incrementSecondaryProgressBy(diff);
            this.refreshProgress();
        } else {
            this.pendingSecondaryProgress = this.pendingSecondaryProgress + diff;
        }
    }

    public void setIndeterminateDrawable(Drawable d) {
        if (this.progressBar != null) {
            this.progressBar.setIndeterminateDrawable(d);
        } else {
            this.indeterminateDrawable = d;
        }
    }

    public void setProgressDrawable(Drawable d) {
        if (this.progressBar != null) {
            this.progressBar.setProgressDrawable(d);
        } else {
            this.progressDrawable = d;
        }
    }

    public void setIndeterminate(boolean indeterminate) {
        if (this.progressBar != null) {
            this.progressBar.setIndeterminate(indeterminate);
        } else {
            this.indeterminate = indeterminate;
        }
    }

    /**
     * The check is on progressBar, but the text goes to messageText; onCreateView assigns both
     * together.
     */
    public void setMessage(CharSequence message) {
        if (this.progressBar != null) {
            this.messageText.setText(message);
        } else {
            this.message = message;
        }
    }

    public void setMax(int max) {
        if (this.progressBar != null) {
            this.progressBar.setMax(max);
            this.refreshProgress();
        } else {
            this.maxProgress = max;
        }
    }




//======== progressBar =========
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int progress = progressBar.getProgress();
            int max = progressBar.getMax();
            // For progress 512 and max 2048, the count reads "512/2048" and the ratio 0.25 formats
            // as a bold "25%" with no fraction digits.
            NumberFormat nf = NumberFormat.getPercentInstance();
            nf.setMaximumFractionDigits(0);
            progressCountText.setText(String.format("%1d/%2d", progress, max));
            if (nf != null) {
                String format = nf.format((double)progress / (double)max);
                SpannableString tmp = new SpannableString(format);
                tmp.setSpan(new StyleSpan(Typeface.BOLD), 0, tmp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                percentText.setText(tmp);
            } else {
                percentText.setText("");
            }
        }
    };

    /**
     * Unlike the other setters, this one checks started rather than progressBar, and it stores the
     * value in progress when the dialog is not started.
     */
    public void setProgress(int value) {
        if (this.started) {
            this.progressBar.setProgress(value);
            this.refreshProgress();
        } else {
            this.progress = value;
        }
    }

    public void setSecondaryProgress(int secondaryProgress) {
        if (this.progressBar != null) {
            this.progressBar.setSecondaryProgress(secondaryProgress);
            this.refreshProgress();
        } else {
            this.secondaryProgress = secondaryProgress;
        }
    }

    /**
     * Sends an empty message to progressHandler, so the texts are updated by that handler's looper
     * rather than by the caller.
     */
    private void refreshProgress() {
        if (this.progressHandler != null) {
            this.progressHandler.sendEmptyMessage(0);
        }
    }


//=======下载==================================

    private class DownThread extends Thread{
        private FragmentActivity activity;
        private String downloadUrl;
        private String fileName;
        private UpdateDialog dialog;
        /**
         * Cleared by cancel and read by the copy loop and after it to stop early and skip
         * installing.
         */
        private boolean running = true;

        public DownThread(FragmentActivity activity, String downloadUrl, String fileName,
                                                       UpdateDialog dialog){
            this.activity = activity;
            this.downloadUrl = downloadUrl;
            this.fileName = fileName;
            this.dialog = dialog;
        }

        public void cancel(){
            this.running = false;
        }

        @Override
        public void run(){
            try {
                // Without mounted external storage an IOException is thrown, and the catch below
                // logs it and dismisses.
                if(!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
                    throw new IOException("未发现有SD卡");
                }
                URL url = new URL(downloadUrl);
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                conn.setConnectTimeout(5000);
                // The max becomes the response's content length, so the progress is counted in
                // bytes.
                dialog.setMax(conn.getContentLength());
                InputStream inputStream = conn.getInputStream();
                // The target is DOWNLOAD_DIR plus fileName plus ".apk", and its parent directories
                // are created when missing.
                String filename = AppInnerDownLode.DOWNLOAD_DIR + fileName + ".apk";
                File file = new File(filename);
                if(!file.getParentFile().exists()){
                    file.getParentFile().mkdirs();
                }

                FileOutputStream fileOutputStream = null;

                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                try {
                    fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len;
                    int total = 0;
                    // Copies in 1024-byte chunks; running is checked after each read and before
                    // writing, and the running total goes to setProgress.
                    while((len = bufferedInputStream.read(buffer))!=-1){
                        if(!running) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, len);
                        total = total + len;
                        dialog.setProgress(total);
                    }
                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    bufferedInputStream.close();
                    inputStream.close();
                    conn.disconnect();
                }
                // A cancelled download returns here without installing; the partial file stays on
                // disk.
                if(!running) return ;
                installApk(activity, file);
                dialog.dismiss();
            }catch (Exception e){
                Log.d("BaseAndroid" , "下载异常===" + e.toString());
                dialog.dismiss();
            }
        }
    }

    private void installApk(Context context , File file){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri contentUri = FileProvider.getUriForFile(context,context.getPackageName()+".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // The new-task flag is added in both branches before the install screen is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
