/*
 * Draws WebRTC video frames into a TextureView through an EglRenderer. init starts the renderer on
 * a shared EGL context. The SurfaceTexture callbacks attach and release the renderer's output
 * surface, and onFrame passes each frame straight to the renderer. Detaching from the window
 * releases the renderer, and reattaching builds it again with the saved context.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import java.util.concurrent.CountDownLatch;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.GlRectDrawer;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * A TextureView that draws a video track's frames (a thumbnail of the hearing's people list).
 */
public class TextureViewRenderer extends TextureView implements VideoSink, TextureView.SurfaceTextureListener {
    private final EglRenderer eglRenderer = new EglRenderer("TextureViewRenderer");
    private boolean init;
    /**
     * Set when a detach has released the renderer. onAttachedToWindow checks it to re-init the
     * renderer and then clears it.
     */
    private boolean released;
    private EglBase.Context sharedContext;

    public TextureViewRenderer(Context context) {
        this(context, null);
    }

    public TextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** Starts the render thread on the shared EGL context; the frames' events are not reported. */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.sharedContext = sharedContext;
        eglRenderer.init(sharedContext, EglBase.CONFIG_PLAIN, new GlRectDrawer());
        init = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (released) {
            eglRenderer.init(sharedContext, EglBase.CONFIG_PLAIN, new GlRectDrawer());
            released = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases only a renderer that init started and that is not already released. Detaching
        // an uninitialised view, or detaching twice, does nothing.
        if (init && !released) {
            eglRenderer.release();
            released = true;
        }
        super.onDetachedFromWindow();
    }

    public boolean isInit() {
        return init;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        eglRenderer.onFrame(frame);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        eglRenderer.createEglSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Blocks the calling thread until the render thread has dropped the surface, so the
        // renderer does not draw into a destroyed SurfaceTexture. Returning true lets the
        // TextureView release that texture.
        final CountDownLatch released = new CountDownLatch(1);
        eglRenderer.releaseEglSurface(released::countDown);
        try {
            released.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and stops waiting.
            Thread.currentThread().interrupt();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
