// Part of the Matisse stand-in (com.zhihu.matisse): the settings of the picker being opened, handed from the
// SelectionCreator to the picker activity.
package com.zhihu.matisse;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionSpec {

    private static SelectionSpec current = new SelectionSpec();

    public Set<MimeType> mimeTypes = MimeType.ofAll();
    public boolean countable;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int maxSelectable = 1;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public float thumbnailScale = 0.5f;
    public int gridExpectedSize;
    public int themeId;
    public ImageEngine imageEngine;

    private SelectionSpec() {
    }

    static SelectionSpec fresh() {
        current = new SelectionSpec();
        return current;
    }

    public static SelectionSpec getInstance() {
        return current;
    }
}
