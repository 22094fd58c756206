package com.ixveno.light.timeline.util;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;

/**
 * Records the microphone to an AAC file for voice-overs. prepareAudio sets the file up, startRecord
 * and stopRecord run the recording, release frees the recorder.
 */
public class AudioRecorder {
    private static final String TAG = "AudioRecorder";
    private static AudioRecorder instance;

    private MediaRecorder recorder;
    private boolean recording;

    public static AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    /**
     * Gets the recorder ready to write filePath and returns that path, or null when the recorder
     * cannot be set up. With start the recording begins at once.
     */
    public String prepareAudio(String filePath, boolean start) {
        release();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "prepare failed", e);
            release();
            return null;
        }
        if (start) {
            startRecord();
        }
        return filePath;
    }

    public void startRecord() {
        if (recorder != null && !recording) {
            recorder.start();
            recording = true;
        }
    }

    public void stopRecord() {
        if (recorder != null && recording) {
            recording = false;
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "stop failed", e);
            }
        }
    }

    /** The loudest amplitude since the last call (0 to 32767); 0 while not recording. */
    public int getVolume() {
        return recorder != null && recording ? recorder.getMaxAmplitude() : 0;
    }

    public void release() {
        stopRecord();
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
