/*
 * Switches the phone's audio into call mode and restores it afterwards. On its first call, start
 * saves the audio mode, speakerphone state and mute state. It then takes transient voice-call
 * focus, enters communication mode, unmutes the microphone, and routes sound to a wired headset if
 * one is plugged in, or to the speaker otherwise. stop puts the saved state back and gives up
 * focus.
 */
package com.elrotro.eden.gdjanusclient.app.webrtc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Sets the phone's audio up for a call: communication mode, the speaker phone or a wired headset,
 * and the microphone's mute.
 */
public class AppRTCAudioManager {
    public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final Context context;
    private final AudioManager audioManager;
    /**
     * MODE_INVALID until start saves the real mode; stop returns before using it if start never
     * ran.
     */
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private boolean savedIsSpeakerPhoneOn;
    private boolean savedIsMicrophoneMute;
    private boolean started;

    private AppRTCAudioManager(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    public void start(AudioManagerEvents events) {
        // Saves state only on the first start since the last stop. A second start then does not
        // record the call settings as the state to restore.
        if (!started) {
            savedAudioMode = audioManager.getMode();
            savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
            savedIsMicrophoneMute = audioManager.isMicrophoneMute();
            started = true;
        }
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        setMicrophoneMute(false);
        Set<AudioDevice> devices = new HashSet<>();
        devices.add(AudioDevice.SPEAKER_PHONE);
        // EARPIECE joins the reported set only on devices with telephony. The selection below
        // chooses only between a wired headset and the speaker.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            devices.add(AudioDevice.EARPIECE);
        }
        AudioDevice selected = AudioDevice.SPEAKER_PHONE;
        if (audioManager.isWiredHeadsetOn()) {
            devices.add(AudioDevice.WIRED_HEADSET);
            selected = AudioDevice.WIRED_HEADSET;
        }
        audioManager.setSpeakerphoneOn(selected == AudioDevice.SPEAKER_PHONE);
        if (events != null) {
            events.onAudioDeviceChanged(selected, devices);
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        // Cleared first, so a second stop returns early and does not restore the state twice.
        started = false;
        audioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
        setMicrophoneMute(savedIsMicrophoneMute);
        audioManager.setMode(savedAudioMode);
        audioManager.abandonAudioFocus(null);
    }

    public void setMicrophoneMute(boolean on) {
        // Calls the system setter only when the current mute state differs from the one asked for.
        if (audioManager.isMicrophoneMute() != on) {
            audioManager.setMicrophoneMute(on);
        }
    }
}
