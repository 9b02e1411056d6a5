/*
 * Lazily builds one PeerConnectionFactory and, from it, unified-plan peer connections and a single
 * shared microphone track and camera track. setAudioEnabled and close queue their work on the
 * static single-thread executor that JanusPluginHandle also negotiates on, so that work runs in
 * order with negotiation. close disposes of the capture, the sources and the factory and clears
 * them, so a later call builds them anew.
 */
package com.elrotro.eden.gdjanusclient.webrtc;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * Owns the peer connection factory and the local media (microphone, camera). All WebRTC work runs
 * on one executor. The factory is made on first use: it loads WebRTC's native library.
 */
public class WebrtcManager {
    /**
     * Static, so every manager and every handle share one thread, and queued calls run one at a
     * time in the order they were submitted.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Context context;
    private final EglBase eglBase;
    private final PeerConnectionParameters parameters;
    private final boolean camera2;
    private PeerConnectionFactory factory;
    private AudioSource audioSource;
    private AudioTrack localAudioTrack;
    private VideoCapturer videoCapturer;
    private SurfaceTextureHelper surfaceTextureHelper;
    private VideoSource videoSource;
    private VideoTrack localVideoTrack;
    private boolean audioEnabled = true;

    public WebrtcManager(Context context, EglBase eglBase, PeerConnectionParameters parameters, boolean camera2) {
        this.context = context.getApplicationContext();
        this.eglBase = eglBase;
        this.parameters = parameters;
        this.camera2 = camera2;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    private PeerConnectionFactory factory() {
        if (factory == null) {
            // initialize loads the native library and must come before the builder, so a library
            // that fails to load first fails here.
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions());
            // The codecs share the EGL context; the encoder's two true flags enable the Intel VP8
            // encoder and H.264 high profile.
            factory = PeerConnectionFactory.builder()
                    .setVideoEncoderFactory(new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true))
                    .setVideoDecoderFactory(new DefaultVideoDecoderFactory(eglBase.getEglBaseContext()))
                    .createPeerConnectionFactory();
        }
        return factory;
    }

    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, PeerConnection.Observer observer) {
        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(iceServers);
        configuration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        return factory().createPeerConnection(configuration, observer);
    }

    public AudioTrack createAudioTrack() {
        // The track is made once and reused by every later call until close clears it; it starts
        // with the last setAudioEnabled value, e.g. false if muting came first.
        if (localAudioTrack == null) {
            audioSource = factory().createAudioSource(new MediaConstraints());
            localAudioTrack = factory().createAudioTrack("ARDAMSa0", audioSource);
            localAudioTrack.setEnabled(audioEnabled);
        }
        return localAudioTrack;
    }

    /** The front camera's video, or the first camera's. */
    public VideoTrack createVideoTrack() {
        if (localVideoTrack == null) {
            CameraEnumerator enumerator = camera2 ? new Camera2Enumerator(context) : new Camera1Enumerator(false);
            String camera = null;
            for (String name : enumerator.getDeviceNames()) {
                // The first name is taken and then replaced by each front-facing one, so the last
                // front camera wins, else the first camera; with no camera, camera stays null.
                if (camera == null || enumerator.isFrontFacing(name)) {
                    camera = name;
                }
            }
            videoCapturer = enumerator.createCapturer(camera, null);
            surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.getEglBaseContext());
            videoSource = factory().createVideoSource(videoCapturer.isScreencast());
            videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
            // Capture starts at once at the configured size and rate, e.g. 640x480 at 15 fps with
            // the default parameters.
            videoCapturer.startCapture(parameters.videoWidth, parameters.videoHeight, parameters.videoFps);
            localVideoTrack = factory().createVideoTrack("ARDAMSv0", videoSource);
        }
        return localVideoTrack;
    }

    public VideoTrack getLocalVideoTrack() {
        return localVideoTrack;
    }

    public void setAudioEnabled(final boolean enabled) {
        // The value is stored at once for a track not made yet, and applied to an existing track
        // on the executor, after any queued track creation.
        audioEnabled = enabled;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (localAudioTrack != null) {
                    localAudioTrack.setEnabled(enabled);
                }
            }
        });
    }

    /** Stops the camera and releases the local media and the factory. */
    public void close() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (videoCapturer != null) {
                        // If stopCapture throws InterruptedException, dispose of the capturer is
                        // skipped but the rest of the cleanup still runs.
                        videoCapturer.stopCapture();
                        videoCapturer.dispose();
                    }
                } catch (InterruptedException ignored) {
                }
                if (videoSource != null) {
                    videoSource.dispose();
                }
                if (surfaceTextureHelper != null) {
                    surfaceTextureHelper.dispose();
                }
                if (audioSource != null) {
                    audioSource.dispose();
                }
                if (factory != null) {
                    // The factory is disposed last, after the sources made from it.
                    factory.dispose();
                }
                videoCapturer = null;
                videoSource = null;
                surfaceTextureHelper = null;
                audioSource = null;
                // Tracks are dropped without being disposed here; the next create calls build new
                // ones from a new factory.
                localAudioTrack = null;
                localVideoTrack = null;
                factory = null;
            }
        });
    }
}
