/*
 * Shows the user's invitation code and a QR code for a share link built from that code, with
 * buttons to share the link or copy the code. initData binds the views, fills the code and logo
 * through initViews, then builds shareUrl and renders it into iv_QRCode with createQrCodeBitmap.
 * onViewClicked reads the shareUrl set there to open a share popup, or copies the displayed code
 * to the clipboard. The static QR helper builds an ARGB bitmap from a ZXing bit matrix and returns
 * null whenever it cannot produce one.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.pop.DetailsSharePopup;

import java.util.Hashtable;

public class InviteFriendsActivity extends BaseNormalTitleActivity {

    @BindView(R.id.iv_QRCode)
    ImageView iv_QRCode;
    @BindView(R.id.tv_invitation_code)
    SuperTextView tv_invitation_code;
    @BindView(R.id.iv_logo)
    RoundedImageView iv_logo;

    /**
     * Rebuilt on every share click; the instance is handed to ShowPopUpUtils to display.
     */
    public DetailsSharePopup sharePopup;
    private String memberId;
    /**
     * Starts empty and is filled in initData, so a share click relies on initData having run.
     */
    private String shareUrl = "";

    /**
     * Returns null for empty text, for a negative size or margin, or when encoding throws
     * WriterException. Each hint is added only when its string is non-empty, so an empty argument
     * leaves that hint at the encoder's default.
     */
    public static Bitmap createQrCodeBitmap(String text, int size, int margin, String character_set, String error_correction, String margin2, int dark_color, int light_color) {
        BitMatrix matrix;
        if (TextUtils.isEmpty(text)) {
            return null;
        } else if (size < 0 || margin < 0) {
            return null;
        } else {
            try {
                Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
                //指定字符编码
                if (!TextUtils.isEmpty(character_set)) {
                    hints.put(EncodeHintType.CHARACTER_SET, character_set);
                }
                //指定二维码的纠错等级
                if (!TextUtils.isEmpty(error_correction)) {
                    hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
                }
                //设置二维码边的空度，非负数
                if (!TextUtils.isEmpty(margin2)) {
                    hints.put(EncodeHintType.MARGIN, margin2);
                }
                // The matrix is encoded size wide and margin tall, and the loops below read it
                // with the same bounds.
                matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, margin, hints);
                //从位矩阵中获取二维码图案数据
                int[] pixels = new int[size * margin];
                for (int y = 0; y < margin; y++) {
                    for (int x = 0; x < size; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * size + x] = dark_color;
                        } else {
                            pixels[y * size + x] = light_color;
                        }
                    }
                }
                //生成二维码图片的格式，使用ARGB_8888
                Bitmap bitmap = Bitmap.createBitmap(size, margin, Bitmap.Config.ARGB_8888);
                // A stride of size matches the row-by-row layout of the pixel array.
                bitmap.setPixels(pixels, 0, size, 0, 0, size, margin);
                return bitmap;
            } catch (WriterException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    private void initViews() {
        ButterKnife.bind(this);
        memberId = getIntent().getStringExtra("memberId");

        // The code comes from shared preferences, not from the intent, so it reflects whatever was
        // last saved under invitation_code.
        String code = SPUtils.getInstance().getString("invitation_code");
        tv_invitation_code.setText("" + code);
        String channel = Utils.getMetaDataValue(this, "UMENG_CHANNEL");
        // Only the "test" channel replaces the logo; every other channel keeps the image set by
        // the layout.
        switch (channel) {
            case "test":
                iv_logo.setImageResource(R.mipmap.vlog_app);
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invitation_friend;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("邀请好友", true);
        initViews();
        Bitmap bitmap = null;
        try {
            // The invitationCode parameter is appended only when a stored code exists; without one
            // the link has only the type parameter.
            shareUrl = "http://share.shop.example/download?type=invitation" + (TextUtils.isEmpty(SPUtils.getInstance().getString("invitation_code")) ? "" : "&invitationCode=" + SPUtils.getInstance().getString("invitation_code"));
            // Requests a 400 by 400 black-on-white code, UTF-8 text, error correction level H and
            // a quiet-zone hint of 1.
            bitmap = createQrCodeBitmap(shareUrl, 400, 400, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
            iv_QRCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One handler serves both buttons and picks the action by view id.
     */
    @OnClick({R.id.iv_invitation, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_invitation:
                // The static shareType is set before the popup is built, so it applies to this
                // share.
                DetailsSharePopup.shareType = 1;
                sharePopup = new DetailsSharePopup(this, "乐享购：遇见更美的生活", "我发一个有温度的购物\n和分享平台，快来和我\n一起互动吧！", shareUrl);
                ShowPopUpUtils.showDetailsSharePopup(sharePopup);
                break;
            case R.id.tv_copy:
                String invitationCode = tv_invitation_code.getText().toString();
                // Copying happens only when the code text is non-empty; otherwise the click does
                // nothing and no toast is shown.
                if (!TextUtils.isEmpty(invitationCode)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    String data = "" + tv_invitation_code.getText().toString();
                    cmb.setPrimaryClip(ClipData.newPlainText("simple text", data));
                    PushToast.getInstance().show("", "复制成功");
                }
                break;
        }

    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }
}
