// Stand-in for EpMedia's edit listener (VideoHandle.OnEditorListener); called off the main thread.
package VideoHandle;

public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    /** Progress in percent. */
    void onProgress(float progress);
}
