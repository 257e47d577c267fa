/*
 * Speaks one given message once, in Indian English or Hindi. Each speech call registers a "send"
 * receiver and starts a TextToSpeech engine; after a successful start it asks for the call state.
 * On a "noCall" status, it takes transient audio focus and speaks the text. Focus is given back
 * and the engine shut down when the utterance finishes or fails. If the language is missing, it
 * opens a store page for a speech engine, and a failed start, a refused language or any other call
 * status shuts the engine down without speaking.
 */
package com.cynerel.highwaysaathi.Speech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.cynerel.highwaysaathi.callService.TelephonyManagerApi;

import java.util.HashMap;
import java.util.Locale;

public class VoiceSearch {
    private static final String utteranceId = "you_utterance_id";
    private Context _ctx;
    private TextToSpeech tts;
    protected static final String TAG = "Event Speech";
    private AudioManager mAudioManager;
    private TelephonyManagerApi telephonyManagerApi;
    public boolean playing;
    private boolean flag = false;
    private String voice_message;


    /**
     * is_EngLang must not be null, because it is unboxed inside onInit. True selects en-IN and
     * false selects hi-IN.
     */
    public void speech(Context activity, String voiceMessage, final Boolean is_EngLang) {

        _ctx = activity;
        voice_message = voiceMessage;
        mAudioManager = (AudioManager) _ctx.getSystemService(Context.AUDIO_SERVICE);
        // Registered before the engine starts, so the status reply that follows setMessage is
        // always heard; each failure path unregisters it.
        LocalBroadcastManager.getInstance(_ctx).registerReceiver(receiver, new IntentFilter("send"));
        telephonyManagerApi = new TelephonyManagerApi();
        tts = new TextToSpeech(this._ctx, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setOnUtteranceProgressListener(uProgressListener);
                    tts.setPitch(0.8f);
                    int result;
                    if (is_EngLang) {
                        result = tts.setLanguage(new Locale("en", "IN"));

                    } else {
                        result = tts.setLanguage(new Locale("hi", "IN"));

                    }
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                        // Send the user to the store page of the TTS engine
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.google.android.tts"));
                        // NEW_TASK is required because _ctx may not be an Activity when starting
                        // an activity from it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        _ctx.startActivity(intent);
                        LocalBroadcastManager.getInstance(_ctx).unregisterReceiver(receiver);
                        tts.shutdown();
                    } else {

                        setMessage();
                    }

                } else {
                    Log.e("TTS", "Initialization Failed!");
                    LocalBroadcastManager.getInstance(_ctx).unregisterReceiver(receiver);
                    tts.shutdown();
                }

            }
        });

    }

    /**
     * Takes focus first so that other playback pauses before the message starts.
     */
    private void checkMusic(String voice_message) {
        requestAudioFocusForMyApp();
        speakOut(voice_message);
    }

    /**
     * Relies on the receiver already registered in speech to catch the reply.
     */
    private void setMessage() {
        telephonyManagerApi.getCallState(_ctx);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = intent.getExtras();
            // Any other status unregisters the receiver and speaks nothing.
            if (b.getString("status").toString().equalsIgnoreCase("noCall")) {
                checkMusic(voice_message);
            } else {
                LocalBroadcastManager.getInstance(_ctx).unregisterReceiver(this);
                // Nothing will be spoken for this call, so the engine is shut down at once.
                tts.shutdown();
            }
        }
    };

    /**
     * Unregistering first stops a later status broadcast from speaking the same text again. "&"
     * becomes "and", so "Tea & Snacks" is read as "Tea and Snacks".
     */
    private void speakOut(String voice_message) {
        LocalBroadcastManager.getInstance(_ctx).unregisterReceiver(receiver);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
        tts.speak(voice_message.replace("&", "and"), TextToSpeech.QUEUE_FLUSH, params);
    }

    UtteranceProgressListener uProgressListener = new UtteranceProgressListener() {

        public void onStart(String utteranceId) {
            Log.d(TAG, "onStart ( utteranceId :" + utteranceId + " ) ");
        }

        public void onError(String utteranceId) {
            Log.d(TAG, "onError ( utteranceId :" + utteranceId + " ) ");
            releaseAudioFocusForMyApp();
        }

        public void onDone(String utteranceId) {
            Log.d(TAG, "onDone ( utteranceId :" + utteranceId + " ) ");
            // Focus is held from the request until the utterance finishes. onError also
            // releases it.
            releaseAudioFocusForMyApp();
        }
    };
    /**
     * Focus changes are ignored, so the message plays on even if focus is lost.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
        }
    };

    /**
     * checkMusic ignores the result and speaks either way.
     */
    private boolean requestAudioFocusForMyApp() {
        AudioManager am = (AudioManager) this._ctx.getSystemService(Context.AUDIO_SERVICE);
        int result = am.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d("AudioFocus", "Audio focus received");
            return true;
        } else {
            Log.d("AudioFocus", "Audio focus NOT received");
            return false;
        }
    }

    /**
     * After shutdown the engine cannot be reused; the next speech call builds a new one.
     */
    void releaseAudioFocusForMyApp() {
        AudioManager am = (AudioManager) this._ctx.getSystemService(Context.AUDIO_SERVICE);
        tts.stop();
        tts.shutdown();
        am.abandonAudioFocus(afChangeListener);
    }
}
