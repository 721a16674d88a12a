package com.piterwilson.audio;

/** Stand-in for the MP3 stream player library (not served here): the player's reports. */
public interface MP3RadioStreamDelegate {
    void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player);

    void onRadioPlayerStopped(MP3RadioStreamPlayer player);

    void onRadioPlayerError(MP3RadioStreamPlayer player);

    void onRadioPlayerBuffering(MP3RadioStreamPlayer player);
}
