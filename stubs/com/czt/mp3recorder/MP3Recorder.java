package com.czt.mp3recorder;

import android.os.Handler;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the MP3 recorder library (not served here; there is no microphone): start creates
 * the file and the recorder keeps its recording state.
 */
public class MP3Recorder {
    private final File file;
    private boolean recording;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void setErrorHandler(Handler errorHandler) {
    }

    /**
     * Only creates the file and sets the flag; the library starts capturing microphone audio and
     * encoding it to MP3 into this file.
     */
    public void start() throws IOException {
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("Cannot create " + file);
        }
        recording = true;
    }

    public void setPause(boolean pause) {
    }

    public boolean isRecording() {
        return recording;
    }

    public void stop() {
        recording = false;
    }
}
