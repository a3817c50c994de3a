package download.video.downloader.free.activities;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.storage.model.MediaInfo;

import holi.photo.frame.editor.R;

import java.util.ArrayList;

/**
 * Plays the local video at "pos" of the "videoPath" list; the controller's previous and next
 * buttons step through the list.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    VideoView videoView;
    ArrayList<MediaInfo> videos;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = findViewById(R.id.videoView);
        // The sender must put an ArrayList of MediaInfo under "videoPath", or this cast throws.
        videos = (ArrayList<MediaInfo>) getIntent().getSerializableExtra("videoPath");

        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // The first listener is "next" and the second "previous", so next plays position + 1.
        controller.setPrevNextListeners(view -> play(position + 1), view -> play(position - 1));
        play(getIntent().getIntExtra("pos", 0));
    }

    private void play(int pos) {
        // Steps out of range are ignored: next on the last video and previous on the first do
        // nothing, and a bad "pos" plays nothing.
        if (pos < 0 || pos >= videos.size()) {
            return;
        }
        position = pos;
        // The lists hold the file path in mimeType (see VideosFragment).
        videoView.setVideoPath(videos.get(pos).getMimeType());
        videoView.start();
    }
}
