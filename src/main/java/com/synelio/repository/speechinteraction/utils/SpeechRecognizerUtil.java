/*
 * Streams microphone audio to an NLS speech recognizer. init stores the token and creates the
 * NlsClient, and startRecognizer starts a recognizer request and then runs RecordTask, which sends
 * 16 kHz mono 16-bit PCM from a background thread until its flag is cleared or a read or send
 * fails. stopRecognizer also stops the request at once, while proceeonRecognizedCompleted only
 * ends recording.
 */
package com.synelio.repository.speechinteraction.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;

import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechRecognizer;
import com.alibaba.idst.util.SpeechRecognizerCallback;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * @ClassName SpeechRecognizerUtil
 * @Description 语音识别工具
 */
public class SpeechRecognizerUtil {
    private NlsClient client;
    private SpeechRecognizer speechRecognizer;
    private String token;
    private RecordTask recordTask;

    /* 初始化语音识别配置 */
    public void init(String token) {
        this.token = token;
        // The client survives repeated init calls. Only the token is replaced, and the new token
        // takes effect at the next startRecognizer.
        if (client == null) {
            client = new NlsClient();
        }
    }

    /* 释放语音识别资源 */
    public void release() {
        if (speechRecognizer != null) {
            speechRecognizer.stop();
        }
        if (client != null) {
            // With the client nulled, startRecognizer throws NullPointerException until init
            // creates a new one.
            client.release();
            client = null;
        }
    }

    /* 开始语音识别
     * @param appKey 录音时用的项目 appkey
     * @param maxStartSilence 静音超时时间ms
     * @param maxEndSilence 强制停止时间 ms
     * @param callback 语音识别回调
     * */
    public void startRecognizer(String appKey, int maxStartSilence, int maxEndSilence, SpeechRecognizerCallback callback) {
        // Each call replaces speechRecognizer and recordTask. A still-running earlier task reads
        // the speechRecognizer field, so unless it was stopped first it sends its frames to the
        // new request.
        speechRecognizer = client.createRecognizerRequest(callback);
        speechRecognizer.setToken(token);
        speechRecognizer.setAppkey(appKey);

        speechRecognizer.enableInverseTextNormalization(true);
        speechRecognizer.enablePunctuationPrediction(false);
        // 是否返回中间识别结果
        speechRecognizer.enableIntermediateResult(false);
        speechRecognizer.enableVoiceDetection(true);
        // 静音超时时间
        speechRecognizer.setMaxStartSilence(maxStartSilence);
        // 强制停止提让时间
        speechRecognizer.setMaxEndSilence(maxEndSilence);
        speechRecognizer.start();
        // 开启线程进行录音操作
        recordTask = new RecordTask();
        recordTask.execute();
    }

    /*
     * 停止录音及识别
     * */
    public void stopRecognizer() {
        proceeonTaskFailed();
    }

    class RecordTask extends AsyncTask<Void, Integer, Void> {
        static final int SAMPLE_RATE = 16000; // Hertz
        /**
         * Counts bytes, not samples: 640 bytes of 16-bit mono is 320 samples, which at 16000 Hz is
         * 20 ms of audio per frame.
         */
        static final int SAMPLES_PER_FRAME = 640;
        private boolean sending;

        public RecordTask() {
        }

        public void stop() {
            sending = false;
        }

        @Override
        protected Void doInBackground(Void... params) {
            int size = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord mAudioRecorder = new AudioRecord(
                    MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, 2 * size);
            // Ends the session on the background thread before recording starts, so no audio is sent.
            if (mAudioRecorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
                speechRecognizer.stop();
                mAudioRecorder.release();
                return null;
            }

            mAudioRecorder.startRecording();

            ByteBuffer buf = ByteBuffer.allocateDirect(SAMPLES_PER_FRAME);

            sending = true;
            // The (Buffer) casts inside bind clear, position and flip to java.nio.Buffer, so the
            // code links on runtimes where ByteBuffer lacks the covariant overrides.
            while (sending) {
                ((Buffer) buf).clear();
                int nread = mAudioRecorder.read(buf, SAMPLES_PER_FRAME);
                if (nread < 0) {
                    break;
                }
                byte[] frameBytes = new byte[SAMPLES_PER_FRAME];
                buf.get(frameBytes, 0, SAMPLES_PER_FRAME);

                // A zero-byte read sends nothing. sending is checked again because stop may have
                // been called during the blocking read.
                if (nread > 0) {
                    if (sending && speechRecognizer.sendAudio(frameBytes,
                            SAMPLES_PER_FRAME) < 0) {
                        speechRecognizer.stop();
                        break;
                    }
                }
                ((Buffer) buf).position(nread);
                ((Buffer) buf).flip();
            }
            // Both breaks and a cleared flag end up here, so the request is stopped, sometimes a
            // second time, and the recorder is released.
            speechRecognizer.stop();
            mAudioRecorder.stop();
            mAudioRecorder.release();

            return null;
        }
    }

    public void proceeonTaskFailed() {
        if (recordTask != null) {
            recordTask.stop();
        }
        if (speechRecognizer != null) {
            speechRecognizer.stop();
        }
    }

    /**
     * Ends only the recording; the loop stops the request itself after its last frame.
     */
    public void proceeonRecognizedCompleted() {
        if (recordTask != null) {
            recordTask.stop();
        }
    }

}
