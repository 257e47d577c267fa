/*
 * Announces nearby road events aloud in Hindi, based on the latest stored location. setCommand
 * stores the event list, and userSetting drops the categories turned off in the stored voice
 * settings and starts a Handler loop that first runs after 30 s and then every 60 s. On each run
 * where the voice subscription preference is 1, SetUp collects the events within 2000 m. SpeechApp
 * then walks that collected list one item at a time: speech builds a sentence on a fresh
 * TextToSpeech engine, setMessage waits for a "send" status broadcast, speakOut speaks only on
 * "noCall", and onDone moves on to the next item. release stops the loop, the receivers and the
 * engine.
 */
package com.cynerel.highwaysaathi.Speech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.cynerel.highwaysaathi.callService.TelephonyManagerApi;
import com.cynerel.highwaysaathi.database.DbHelper;
import com.cynerel.highwaysaathi.dto.AllEventDataBean;
import com.cynerel.highwaysaathi.dto.VoiceEventBean;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class VoiceCommand {
    private static final String utteranceId = "you_utterance_id";
    Context _ctx;
    LatLng currentLatLng;
    /**
     * dataBeans is the full list given to setCommand, and modify_list is the copy left after the
     * category filter; repeatData is indexed in parallel with modify_list.
     */
    ArrayList<AllEventDataBean> dataBeans = new ArrayList<>(), modify_list = new ArrayList<>();
    TextToSpeech tts;
    protected static final String TAG = "Event Speech";
    private AudioManager mAudioManager;
    private TelephonyManagerApi telephonyManagerApi;
    private Handler handler;
    /**
     * Index into arrayList of the event currently being spoken, advanced by onDone and by skipped
     * categories.
     */
    int current_speech = 0;
    private boolean flag = false;
    // How many times each event in modify_list has been announced
    int[] repeatData;
    /**
     * Events picked in the latest SetUp round, in the order they will be spoken.
     */
    ArrayList<VoiceEventBean> arrayList = new ArrayList<VoiceEventBean>();

    /**
     * Must run before any other method, because it sets _ctx, the call-state helper and the
     * filtered list. Each call replaces the event list and restarts the schedule through
     * userSetting.
     */
    public void setCommand(Context ctx, ArrayList<AllEventDataBean> dataBean) {
        dataBeans.clear();
        arrayList.clear();
        this.dataBeans = dataBean;
        this._ctx = ctx;
        // Unregistering first means repeated setCommand calls leave a single registration of
        // voiceSetting.
        LocalBroadcastManager.getInstance(ctx).unregisterReceiver(voiceSetting);
        LocalBroadcastManager.getInstance(ctx).registerReceiver(voiceSetting, new IntentFilter("callVoiceSitting"));
        telephonyManagerApi = new TelephonyManagerApi();
        mAudioManager = (AudioManager) _ctx.getSystemService(Context.AUDIO_SERVICE);

        userSetting();
    }

    /**
     * Stops the periodic check, the listeners and the speech engine once the screen that set the
     * command closes.
     */
    public void release() {
        // If setCommand never ran, nothing was registered or scheduled, so there is nothing to
        // undo.
        if (_ctx == null) {
            return;
        }
        LocalBroadcastManager.getInstance(_ctx).unregisterReceiver(voiceSetting);
        LocalBroadcastManager.getInstance(_ctx).unregisterReceiver(receiver);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (tts != null) {
            tts.shutdown();
        }
    }

    /**
     * A "callVoiceSitting" broadcast rebuilds the filtered list and restarts the timer, which also
     * resets every announcement count to zero.
     */
    private BroadcastReceiver voiceSetting = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            userSetting();
        }
    };

    /**
     * Copies dataBeans and removes each event whose category matches any stored filter entry,
     * ignoring case; for example, the filter ["accidents"] removes every event with the category
     * "Accidents". It then resets the counters and replaces the scheduled loop.
     */
    public void userSetting() {
        modify_list.clear();
        modify_list.addAll(dataBeans);

        ArrayList<String> filterList = DbHelper.getVoiceSetting();
        if (filterList.size() > 0) {
            for (int i = 0; i < filterList.size(); i++) {
                Iterator<AllEventDataBean> itr = dataBeans.iterator();
                while (itr.hasNext()) {
                    AllEventDataBean data_iterate = itr.next();
                    if (filterList.get(i).equalsIgnoreCase(data_iterate.getEventCategory())) {
                        // remove(Object) drops one equal element per match, and the loop visits
                        // each dataBeans entry, so duplicated events are all removed.
                        modify_list.remove(data_iterate);
                    }
                }
            }
        }
        int size = modify_list.size();
        Log.d("refresh page", "set update v");
        // Fresh zeroed counters sized to the filtered list, so every event may be announced again
        // after a settings change.
        repeatData = new int[modify_list.size()];
        // Clears the previous handler's pending runnable; without this, two loops would fire in
        // parallel after each settings change.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The no-argument Handler binds to the calling thread's Looper, so userSetting must run on
        // a thread that has one, such as the main thread.
        handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                try {
                    // When the subscription is off, the loop still reschedules itself but reads no
                    // location and speaks nothing.
                    if (AppSharedPreferences.getVoiceSubscribe(_ctx) == 1) {
                        Log.d("call voice thread ", "thread call second time");
                        currentLatLng = DbHelper.getLatestLocation().get(0);
                        SetUp(_ctx);
                    }
                    // An exception before this line, such as an empty location list, is
                    // rescheduled by the catch, so the repeating check continues.
                    handler.postDelayed(this, 60000);
                } catch (Exception e) {
                    Log.e(TAG, "Voice check failed", e);
                    handler.postDelayed(this, 60000);
                }

            }
        };
        // First check after 30000 ms; later checks are spaced 60000 ms by the runnable itself.
        handler.postDelayed(runnable, 30000);
        Log.d("call voice thread ", "thread call first time");
    }


    /**
     * One-element output array: Location.distanceBetween writes the distance in metres to index 0.
     */
    float[] dist;

    /**
     * Requires currentLatLng to be set and repeatData to match modify_list in size. An event is
     * collected while it is under 2000 m away and its count is not 2, so it is announced at most
     * twice per settings cycle. For example, an event 1500 m away is collected at the first and
     * second checks, and at the third check its count of 2 skips it.
     */
    public void SetUp(Context ctx) {

        dist = new float[1];
        arrayList.clear();
        for (int i = 0; i < modify_list.size(); i++) {
            LatLng latLng = modify_list.get(i).getLatLng();
            Location.distanceBetween(currentLatLng.latitude, currentLatLng.longitude, latLng.latitude, latLng.longitude, dist);
            Log.d("Voice play distance", modify_list.get(i).getEventCategory() + "distance" + Math.abs(dist[0]));
            if (dist[0] < 2000 && repeatData[i] != 2) {
                VoiceEventBean voiceEventBean = new VoiceEventBean();
                // Stored as float text, such as "1523.4", and parsed back in speech.
                voiceEventBean.setDistance(dist[0] + "");
                voiceEventBean.setMessage(modify_list.get(i).getEventCategory());
                voiceEventBean.setVoice_message(modify_list.get(i).getVoice_message());
                arrayList.add(voiceEventBean);
                // Counted when collected, whether or not it is later spoken.
                repeatData[i] = repeatData[i] + 1;
                Log.d("Voice play in loop 1000", modify_list.get(i).getEventCategory() + "distance" + Math.abs(dist[0]));
            }
        }
        current_speech = 0;
        SpeechApp(current_speech);

    }

    /**
     * Speaks the item at cursor_position, or, once past the end, stops speech and gives audio
     * focus back. With 2 collected items, calls with 0 and 1 speak and the call with 2 releases
     * focus. When the subscription is off, nothing happens at all.
     */
    public void SpeechApp(int cursor_position) {
        if (AppSharedPreferences.getVoiceSubscribe(_ctx) == 1) {
            if (cursor_position < arrayList.size()) {
                // The grant result is ignored, so speech goes ahead even when focus is refused.
                requestAudioFocusForMyApp();
                speech(arrayList.get(cursor_position).getMessage(), arrayList.get(cursor_position).getDistance(), arrayList.get(cursor_position).getVoice_message());
            } else {

                releaseAudioFocusForMyApp();
            }
        }
    }

    UtteranceProgressListener uProgressListener = new UtteranceProgressListener() {

        public void onStart(String utteranceId) {
            Log.d(TAG, "onStart ( utteranceId :" + utteranceId + " ) ");
        }

        public void onError(String utteranceId) {
            Log.d(TAG, "onError ( utteranceId :" + utteranceId + " ) ");
            releaseAudioFocusForMyApp();
        }

        // Chains to the next collected event after each utterance finishes. onError gives the
        // focus back but does not advance, so the sequence stops there.
        public void onDone(String utteranceId) {
            SpeechApp(++current_speech);
        }
    };

     /**
      * Sentence built in onInit and read by speakOut; it must be set before setMessage is called.
      */
     String data;

    /**
     * Creates a new engine for every utterance; the voice argument is not read here. In onInit the
     * sentence is the distance, cut to whole metres, joined directly to a fixed phrase for the
     * category. For example, "Accidents" with "1523.7" gives 1523 followed by the accident phrase.
     */
    private void speech(final String message, final String finaldistance, final String voice) {
        // Keeps only one engine alive and cuts off any utterance still playing from it.
        if (tts != null) {
            tts.shutdown();
        }
        tts = new TextToSpeech(this._ctx, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setOnUtteranceProgressListener(uProgressListener);
                    int result = tts.setLanguage(new Locale("hi", "IN"));
                    tts.setPitch(0.8f);
                    // With an unsupported language, nothing is spoken and the chain does not
                    // advance.
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                    } else {
                        Log.d("voice play ", message);
                        // The int cast truncates, so "1999.9" becomes 1999.
                        int dis = (int) Double.parseDouble(finaldistance);
                        // Only these three categories get a sentence. Any other category is
                        // skipped and the next collected event is spoken.
                        if (message.equals("Accidents")) {
                            data = dis + "मीटर आगे एक्सीडेंट हुआ है कृपया धीरे चलें";
                        } else if (message.equals("Public Feedbacks")) {
                            data = dis + "मीटर आगे रोड क्षतिग्रस्त हैं ";
                        } else if (message.equals("BottleNeck")) {
                            data = dis + "मीटर आगे रोड पे जाम लगा  है";
                        } else {
                            SpeechApp(++current_speech);
                            return;
                        }
                        setMessage();
                    }

                } else {
                    Log.e("TTS", "Initilization Failed!");
                }

            }
        });

    }

    /**
     * QUEUE_FLUSH drops anything still queued. The fixed utterance ID is what makes the listener's
     * onDone fire and continue the chain.
     */
    private void speakOut() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
        tts.speak(data, TextToSpeech.QUEUE_FLUSH, params);
        // Unregistering here lets one status broadcast trigger at most one utterance; setMessage
        // registers again for the next one.
        LocalBroadcastManager.getInstance(_ctx).unregisterReceiver(receiver);
    }

    // Speaks only after the call state check reports that no call is active
    private void setMessage() {
        // Registering before asking for the call state keeps the reply from arriving with no
        // listener.
        LocalBroadcastManager.getInstance(_ctx).registerReceiver(receiver, new IntentFilter("send"));
        telephonyManagerApi.getCallState(_ctx);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = intent.getExtras();
            // Any other status unregisters the receiver and leaves the event unspoken, and
            // SpeechApp is not advanced.
            if (b.getString("status").toString().equalsIgnoreCase("noCall")) {
                speakOut();
            } else {
                LocalBroadcastManager.getInstance(_ctx).unregisterReceiver(receiver);
            }
        }
    };

    /**
     * Focus changes are ignored, so speech continues even if focus is lost.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
        }
    };

    /**
     * Asks for transient focus on the music stream so other audio can pause during an
     * announcement.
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
     * Stops the current utterance and abandons focus, but keeps the engine; release and the next
     * speech call shut it down.
     */
    void releaseAudioFocusForMyApp() {
        AudioManager am = (AudioManager) this._ctx.getSystemService(Context.AUDIO_SERVICE);
        if (tts != null) {
            tts.stop();
        }
        am.abandonAudioFocus(afChangeListener);
    }


}
