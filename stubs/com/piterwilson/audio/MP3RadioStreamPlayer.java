package com.piterwilson.audio;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the MP3 stream player library (not served here; there is no speaker): play reports
 * started, or an error when the file is missing, and stop reports stopped.
 */
public class MP3RadioStreamPlayer {
    private String urlString;
    private MP3RadioStreamDelegate delegate;
    private boolean playing;

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    public void setDelegate(MP3RadioStreamDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Reads urlString as a local path and reports to the delegate at once; the library streams and
     * decodes the audio on a worker thread.
     */
    public void play() throws IOException {
        if (!new File(urlString).exists()) {
            delegate.onRadioPlayerError(this);
            return;
        }
        playing = true;
        delegate.onRadioPlayerPlaybackStarted(this);
    }

    public void stop() {
        if (playing) {
            playing = false;
            delegate.onRadioPlayerStopped(this);
        }
    }

    public void release() {
        delegate = null;
    }
}
