// Stand-in for AndroidAutoSize's ExternalAdaptInfo (me.jessyan.autosize.external): the design size to adapt a
// screen the app does not own to: by width or by height, in dp.
package me.jessyan.autosize.external;

public class ExternalAdaptInfo {

    private final boolean isBaseOnWidth;
    private final float sizeInDp;

    public ExternalAdaptInfo(boolean isBaseOnWidth, float sizeInDp) {
        this.isBaseOnWidth = isBaseOnWidth;
        this.sizeInDp = sizeInDp;
    }

    public boolean isBaseOnWidth() {
        return isBaseOnWidth;
    }

    public float getSizeInDp() {
        return sizeInDp;
    }
}
