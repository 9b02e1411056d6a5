package com.elrotro.eden.gdjanusclient.janus;

/**
 * The gateway plugins the client attaches to, by the package name the gateway knows them under.
 */
public enum JanusSupportedPluginPackages {
    JANUS_VIDEO_ROOM("janus.plugin.videoroom");

    private final String pluginName;

    JanusSupportedPluginPackages(String pluginName) {
        this.pluginName = pluginName;
    }

    @Override
    public String toString() {
        return pluginName;
    }
}
