/*
 * Records 16 kHz mono 16-bit PCM on a background thread and streams each chunk to a
 * SpeechRecognizer until told to stop. recordTo starts the recognizer on that thread and begins
 * recording. stop clears the flag, and the thread then releases the recorder and stops the
 * recognizer. Each run owns its own AtomicBoolean, so restarting never leaves an old thread
 * sending audio.
 */
package com.quatenor.chery.view;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.alibaba.idst.util.SpeechRecognizer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 语音识别录音：按 16k 采样、单声道、16 位 PCM 录音，并把音频持续送给识别请求，stop 后结束识别
 */
public class MyRecorder {

    private static final String TAG = "MyRecorder";
    private static final int SAMPLE_RATE = 16000;

    /**
     * 当前这次录音的运行标记，每次 recordTo 新建一个，stop 只停当前这次
     */
    private AtomicBoolean recording;

    /**
     * 开始识别并录音；上一次录音未停时先停掉
     */
    public void recordTo(final SpeechRecognizer recognizer) {
        stop();
        // A fresh flag for each run: the previous thread keeps its own flag, which stop() has
        // already set false, so two threads never share one flag.
        final AtomicBoolean running = new AtomicBoolean(true);
        recording = running;
        new Thread(new Runnable() {
            @Override
            public void run() {
                record(recognizer, running);
            }
        }, TAG).start();
    }

    /**
     * 停止录音，录音线程随后结束识别请求
     */
    public void stop() {
        if (recording != null) {
            recording.set(false);
            recording = null;
        }
    }

    private void record(SpeechRecognizer recognizer, AtomicBoolean running) {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            // The fallback is 3200 bytes, which is 100 ms of 16-bit mono audio at 16 kHz (16000 ×
            // 2 ÷ 10).
            bufferSize = SAMPLE_RATE * 2 / 10;
        }
        AudioRecord audioRecord = null;
        try {
            // A negative start result aborts before the microphone is opened, and the finally
            // block still calls recognizer.stop().
            if (recognizer.start() < 0) {
                Log.e(TAG, "recognizer start failed");
                return;
            }
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
            audioRecord.startRecording();
            byte[] buffer = new byte[bufferSize];
            while (running.get()) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // A zero-byte read just loops again, while negative values are AudioRecord error
                // codes and end the run.
                if (read > 0) {
                    recognizer.sendAudio(buffer, read);
                } else if (read < 0) {
                    Log.e(TAG, "read audio failed: " + read);
                    break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "record failed", e);
        } finally {
            // On every exit path the microphone is stopped and released first, and then the
            // recognizer is stopped.
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException e) {
                    Log.e(TAG, "stop audio failed", e);
                }
                audioRecord.release();
            }
            recognizer.stop();
        }
    }
}
