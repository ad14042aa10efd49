/*
 * Extends Jzvd's standard player only to react when a sound ends on its own. The queue and the
 * callback are both set from outside.
 */
package cn.com.pelribex.chefkanban.views;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

import java.util.LinkedList;

/**
 * The board's voice player on Jzvd's player. It holds the queue of sound URLs whose head is
 * playing; when that sound ends it drops the head and hands the rest of the queue to the board,
 * which plays the next one (PointActivity.playVideoList).
 */
public class VoicePlayer extends JzvdStd {
    private LinkedList<String> urlList;
    private VideoCompleted videoCompleted;

    public VoicePlayer(Context context) {
        super(context);
    }

    public VoicePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrlList(LinkedList<String> urlList) {
        // The list is kept, not copied, so the poll on completion removes the head from the
        // caller's own queue.
        this.urlList = urlList;
    }

    public void setVideoCompleted(VideoCompleted videoCompleted) {
        this.videoCompleted = videoCompleted;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // With queue a, b and a playing, a's end leaves b, which the callback receives; an empty
        // or null queue is passed on unchanged.
        if (urlList != null && !urlList.isEmpty()) {
            urlList.poll();
        }
        if (videoCompleted != null) {
            videoCompleted.onCompleted(urlList);
        }
    }

    public interface VideoCompleted {
        void onCompleted(LinkedList<String> urlList);
    }
}
