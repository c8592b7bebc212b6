/*
 * Reads and sets the system stream volume as a fraction from 0 to 1 of that stream's maximum. set
 * clamps the fraction, scales it, writes it with FLAG_PLAY_SOUND, and then reports the resulting
 * level through get.
 */
package com.belvabex.mpweex.module.volume;

import android.content.Context;
import android.media.AudioManager;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

public class WXVolumeModule extends WXSDKEngine.DestroyableModule {

    @JSMethod(uiThread = true)
    public void set(float volume, JSCallback callback) {
        AudioManager audioManager = (AudioManager) mWXSDKInstance.getContext().getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);

        if (volume > 1.0001f) {
            volume = 1f;
        } else if (volume < 0.0001f) {
            volume = 0f;
        }

        // Rounding the scaled value means the level read back can differ from the one requested.
        // For example, with a maximum of 7 and a volume of 0.5, 3.5 rounds to 4, and get reports
        // 4/7, about 0.571.
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, Math.round(maxVolume * volume), AudioManager.FLAG_PLAY_SOUND);
        if (callback != null) {
            get(callback);
        }
    }

    @JSMethod(uiThread = true)
    public void get(JSCallback callback) {
        if (callback != null) {
            AudioManager audioManager = (AudioManager) mWXSDKInstance.getContext().getSystemService(Context.AUDIO_SERVICE);
            int value = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            int maxValue = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
            Map<String, Float> result = new HashMap<>();
            // Adding 0.0f forces float division; integer division would give 0, for example 4/7.
            result.put("volume", value / (maxValue + 0.0f));
            callback.invoke(result);
        }
    }

    @Override
    public void destroy() {
    }
}
