// Stand-in for Luban's OnCompressListener (top.zibin.luban): hears, on the main thread, when compressing an image
// starts and the file it ended with, or the error.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
