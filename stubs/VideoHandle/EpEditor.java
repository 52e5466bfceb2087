// Stand-in for EpMedia's editor (VideoHandle.EpEditor): there is no ffmpeg here, so exec does not
// re-encode. On a worker thread it copies the input file to the output path as it is, then
// reports 100 percent and success (or failure if the copy fails). The output option's size,
// frame rate and bit rate are kept but not applied.
package VideoHandle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class EpEditor {

    /** Output settings: size, frame rate and bit rate. */
    public static class OutputOption {
        public final String outPath;
        private int width;
        private int height;
        public int frameRate;
        public int bitRate;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        /** Sets the output width in pixels. */
        public void setWidth(int width) {
            this.width = width;
        }

        /** Sets the output height in pixels. */
        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private EpEditor() {
    }

    public static void exec(final EpVideo video, final OutputOption option, final OnEditorListener listener) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File out = new File(option.outPath);
                    if (out.getParentFile() != null) {
                        out.getParentFile().mkdirs();
                    }
                    Files.copy(new File(video.getVideoPath()).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    listener.onFailure();
                    return;
                }
                listener.onProgress(100f);
                listener.onSuccess();
            }
        }, "EpEditor");
        worker.start();
    }
}
