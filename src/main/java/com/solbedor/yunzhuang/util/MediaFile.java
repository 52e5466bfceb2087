/*
 * Maps a file path to a MIME type by its extension. The platform's table is asked first, and a
 * small built-in table covers common image and video extensions the platform does not know. The
 * result is always wrapped in a MediaFileType, empty when nothing matches.
 */
package com.solbedor.yunzhuang.util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * The MIME type of a media file from its extension, e.g. "video/mp4" or "image/jpeg".
 */
public class MediaFile {

    public static class MediaFileType {
        public final String mimeType;

        MediaFileType(String mimeType) {
            this.mimeType = mimeType;
        }
    }

    private MediaFile() {
    }

    /**
     * Never null: an unknown extension gives an empty mimeType.
     */
    public static MediaFileType getFileType(String path) {
        String mimeType = null;
        if (path != null) {
            int dot = path.lastIndexOf('.');
            // A path with no dot, or with a dot as its last character such as "clip.", has no
            // extension and yields "".
            if (dot >= 0 && dot < path.length() - 1) {
                // Lower-casing with a fixed locale lets "IMG.JPG" become "jpg" on every device
                // language.
                String extension = path.substring(dot + 1).toLowerCase(Locale.US);
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (mimeType == null) {
                    // For example, "a.mov" yields "video/quicktime" here if the platform table
                    // returned nothing.
                    mimeType = fallback(extension);
                }
            }
        }
        return new MediaFileType(mimeType == null ? "" : mimeType);
    }

    private static String fallback(String extension) {
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            case "mov":
                return "video/quicktime";
            case "avi":
                return "video/x-msvideo";
            default:
                return null;
        }
    }
}
