package com.solbedor.yunzhuang.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.GlideV4ImageEngine;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import cc.shinichi.library.tool.image.DownloadPictureUtil;

/**
 * Pictures: loading into views with Glide, the Matisse picker, UCrop cropping, a full-screen
 * preview, and sharing pictures and pages to WeChat.
 */
public class ImageUtils {

    /** Loading type: a plain picture, centre-cropped. */
    public static final int TYPE_PICTURE = 1;
    /** Loading type: a user's head image (in a CircleImageView, which takes no fade-in). */
    public static final int TYPE_HEADER = 2;

    private static final String CAPTURE_AUTHORITY = "com.solbedor.yunzhuang.MatisseProvider";
    private static final int THUMB_SIZE = 150;

    private ImageUtils() {
    }

    /**
     * False when context is, or wraps, an activity that is finishing or destroyed: Glide must not
     * start loads for it.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /**
     * Loads url into imageView. type 2, 3 and 5 are round images (head images, shop logos) and
     * load without the fade-in; every other type is a centre-cropped picture. Nothing happens for
     * a dead activity.
     */
    public static void loadImageByType(Context context, String url, ImageView imageView, int type) {
        if (!isContextAlive(context)) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholder(context)).error(placeholder(context));
        if (type == TYPE_HEADER || type == 3 || type == 5) {
            options = options.dontAnimate();
        } else {
            options = options.centerCrop();
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Loads url (or a placeholder drawable on failure) into imageView, centre-cropped.
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholderRes) {
        if (!isContextAlive(context)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    /**
     * Loads url centre-cropped; for video covers made in code.
     */
    public static void loadCenterCropImage(ImageView imageView, String url, Context context) {
        if (!isContextAlive(context)) {
            return;
        }
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    /**
     * Loads url and sizes imageView to the picture's aspect ratio at its current width; with
     * centerCrop false the picture is fitted instead of cropped.
     */
    public static void loadImageAutoSize(Context context, String url, final ImageView imageView, boolean centerCrop) {
        if (!isContextAlive(context)) {
            return;
        }
        RequestOptions options = centerCrop ? new RequestOptions().centerCrop() : new RequestOptions().fitCenter();
        Glide.with(context).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                int width = imageView.getWidth();
                if (width > 0 && resource.getIntrinsicWidth() > 0) {
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.height = width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                    imageView.setLayoutParams(params);
                }
                return false;
            }
        }).into(imageView);
    }

    /**
     * Loads a local picture (a file path, Uri or drawable) centre-cropped, as in the lists of
     * pictures picked for upload.
     */
    public static void displayImage(Context context, Object image, ImageView imageView) {
        if (!isContextAlive(context)) {
            return;
        }
        Glide.with(context).load(image).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    private static Drawable placeholder(Context context) {
        return new ColorDrawable(ContextCompat.getColor(context, R.color.colorSkeleton));
    }

    /**
     * Opens the Matisse picker for the given media types; the result comes back to activity's
     * onActivityResult with requestCode. capture adds the camera tile.
     */
    public static void openImagePicker(Activity activity, Set<MimeType> mimeTypes, int requestCode,
                                       boolean countable, boolean capture, int maxSelectable) {
        Matisse.from(activity)
                .choose(mimeTypes)
                .countable(countable)
                .capture(capture)
                .captureStrategy(new CaptureStrategy(true, CAPTURE_AUTHORITY))
                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideV4ImageEngine())
                .forResult(requestCode);
    }

    /**
     * As openImagePicker, with the result going to fragment's onActivityResult.
     */
    public static void openImagePickerFromFragment(Fragment fragment, Set<MimeType> mimeTypes, int requestCode,
                                                   boolean countable, boolean capture, int maxSelectable) {
        Matisse.from(fragment)
                .choose(mimeTypes)
                .countable(countable)
                .capture(capture)
                .captureStrategy(new CaptureStrategy(true, CAPTURE_AUTHORITY))
                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideV4ImageEngine())
                .forResult(requestCode);
    }

    /**
     * Square crop of source into the cache; UCrop.getOutput gives the result in activity's
     * onActivityResult with requestCode.
     */
    public static void cropImage(Activity activity, Uri source, int requestCode) {
        cropOf(activity, source).start(activity, requestCode);
    }

    /**
     * As cropImage, with the result going to fragment's onActivityResult.
     */
    public static void cropImageFromFragment(Fragment fragment, Uri source, int requestCode) {
        cropOf(fragment.getContext(), source).start(fragment.getContext(), fragment, requestCode);
    }

    private static UCrop cropOf(Context context, Uri source) {
        Uri destination = Uri.fromFile(new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        return UCrop.of(source, destination).withAspectRatio(1, 1).withMaxResultSize(800, 800);
    }

    /**
     * A file path for a picked Uri (see FileUtils.getPath).
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        return FileUtils.getPath(context, uri);
    }

    /**
     * The rotation recorded in the picture's EXIF data, in degrees (0, 90, 180 or 270).
     */
    public static int getRotationAngle(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Full-screen preview of the pictures, starting at position; tapping a picture closes it.
     */
    public static void previewImages(Context context, int position, List<String> urls) {
        previewImages(context, position, urls, false);
    }

    /**
     * As previewImages; showDownload adds a button that saves the current picture.
     */
    public static void previewImages(Context context, int position, final List<String> urls, boolean showDownload) {
        if (urls == null || urls.isEmpty() || !isContextAlive(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                Glide.with(container.getContext()).load(urls.get(index)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(position, urls.size() - 1)));
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (showDownload) {
            TextView download = new TextView(context);
            download.setText("保存");
            download.setTextColor(Color.WHITE);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            download.setPadding(padding, padding, padding, padding);
            final Context appContext = context;
            download.setOnClickListener(v -> DownloadPictureUtil.downloadPicture(appContext, urls.get(pager.getCurrentItem())));
            root.addView(download, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * Preview of one picture.
     */
    public static void previewSingleImage(Context context, int position, String url, boolean showDownload) {
        previewImages(context, position, java.util.Collections.singletonList(url), showDownload);
    }

    /**
     * Loads url into shareTop (the picture inside shareLayout), then sends a snapshot of
     * shareLayout to a WeChat chat as an image.
     */
    public static void shareImageToWeChat(final ImageView shareTop, String url, final Activity activity,
                                          final View shareLayout, final IWXAPI api) {
        if (!checkWeChat(api)) {
            return;
        }
        Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                PushToast.getInstance().show("", "图片加载失败");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The layout is drawn after the picture is in place.
                shareTop.post(() -> sendImage(api, snapshot(shareLayout), null, null));
                return false;
            }
        }).into(shareTop);
    }

    /**
     * Sends the picture at imageUrl to a WeChat chat, with title and description.
     */
    public static void shareImageToSession(Context context, final IWXAPI api, final String description,
                                           String imageUrl, final String title) {
        if (!checkWeChat(api)) {
            return;
        }
        new Thread(() -> {
            try {
                Bitmap bitmap = Glide.with(context).asBitmap().load(imageUrl).submit().get();
                sendImage(api, bitmap, title, description);
            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> PushToast.getInstance().show("", "图片加载失败"));
            }
        }).start();
    }

    /**
     * Sends pageUrl to a WeChat chat as a link card with the thumbnail at thumbUrl.
     */
    public static void shareWebPageToSession(Context context, String thumbUrl, IWXAPI api, String pageUrl,
                                             String title, String description) {
        shareWebPage(context, thumbUrl, api, pageUrl, title, description, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Sends pageUrl to the WeChat moments as a link card with the thumbnail at thumbUrl.
     */
    public static void shareWebPageToTimeline(Context context, String thumbUrl, IWXAPI api, String pageUrl,
                                              String title, String description) {
        shareWebPage(context, thumbUrl, api, pageUrl, title, description, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void shareWebPage(final Context context, final String thumbUrl, final IWXAPI api, final String pageUrl,
                                     final String title, final String description, final int scene) {
        if (!checkWeChat(api)) {
            return;
        }
        new Thread(() -> {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = pageUrl;
            WXMediaMessage message = new WXMediaMessage(page);
            message.title = title;
            message.description = description;
            try {
                Bitmap thumb = Glide.with(context).asBitmap().load(thumbUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
                message.thumbData = toJpeg(thumb);
            } catch (Exception e) {
                // The card goes out without a thumbnail.
                e.printStackTrace();
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = message;
            req.scene = scene;
            api.sendReq(req);
        }).start();
    }

    private static boolean checkWeChat(IWXAPI api) {
        if (api == null || !api.isWXAppInstalled()) {
            PushToast.getInstance().show("", "您还未安装微信客户端");
            return false;
        }
        return true;
    }

    private static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void sendImage(IWXAPI api, Bitmap bitmap, String title, String description) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.title = title;
        message.description = description;
        message.thumbData = toJpeg(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
