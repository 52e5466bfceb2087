// Stand-in for EpMedia's input video (VideoHandle.EpVideo): the path of the file to edit.
package VideoHandle;

public class EpVideo {

    private final String videoPath;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
