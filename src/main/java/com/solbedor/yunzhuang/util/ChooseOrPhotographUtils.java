/*
 * Shows an action sheet offering album selection or a camera shot, then starts the matching screen
 * from the given context, which must be an Activity because both branches cast it. The camera
 * branch stores the output path, file and content URI in static fields, so they outlive this call
 * and can be read once the result for photoRequestID comes back.
 */
package com.solbedor.yunzhuang.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.widgets.alert.AlertView;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class ChooseOrPhotographUtils {

    public static String imagePath = "";
    public static Uri imageUri;
    public static File imageFile;

    /**
     * 弹出从相册选择或拍照的选项
     */
    public static void showPickerDialog(final Context context, final int photoRequestID, final int max, final int Style) {
        // Positions follow the order of the string array: 0 is the album entry and 1 the camera
        // entry.
        new AlertView(null, null, context.getResources().getString(R.string.cancel), null, new String[]{context.getResources().getString(R.string.select_from_album), context.getResources().getString(R.string.take_a_photo)}, context, AlertView.Style.ActionSheet, (o, position) -> {
            switch (position) {
                case 0:
                    // The album picker opens only when the stored login flag is true; otherwise
                    // the login screen starts and no picker appears.
                    if (SPUtils.getInstance().getBoolean("user_login_status")) {
                        ImageUtils.openImagePicker((Activity) context, MimeType.ofImage(), max, false, true, 1);
                    } else {
                        ActivityUtils.startActivity(new Intent(context, LoginActivity.class));
                    }
                    break;
                case 1:
                    try {
                        String fileName = "";
                        String path = context.getExternalCacheDir().getPath();
                        DateFormat format = new DateFormat();
                        // The file is named by the current time, down to the second, plus ".jpg",
                        // and is placed in the app's external cache directory.
                        fileName = format.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                        imagePath = path + "/" + fileName;
                        imageFile = new File(imagePath);
                        imageUri = FileProvider7.getUriForFile(context, imageFile);
                        Intent getImageByCamera = new Intent();
                        getImageByCamera.setAction("android.media.action.IMAGE_CAPTURE");
                        // EXTRA_OUTPUT makes the camera app write the full image to this URI,
                        // which is why the file and URI are built before the intent is sent.
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        ((Activity) context).startActivityForResult(getImageByCamera, photoRequestID);
                    } catch (Exception e) {
                        // Any failure here, such as a null external cache dir, clears the camera
                        // target, tells the user, and no camera intent is sent.
                        e.printStackTrace();
                        imagePath = "";
                        imageFile = null;
                        imageUri = null;
                        PushToast.getInstance().show("", "操作失败，请重试");
                    }
                    break;
                default:
                    break;
            }
        }).setCancelable(true).show();
    }
}
