// Stand-in for BGAQRCode's scan frame overlay (cn.bingoogolapple.qrcode.core.ScanBoxView): a
// plain View that keeps the hint text shown under the frame; it draws nothing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {

    private String tipText = "";
    private boolean showRect;

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
    }

    void setShowRect(boolean showRect) {
        this.showRect = showRect;
        setVisibility(showRect ? VISIBLE : INVISIBLE);
    }

    public boolean isShowRect() {
        return showRect;
    }
}
