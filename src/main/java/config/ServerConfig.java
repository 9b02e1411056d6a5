package config;

import androidx.savedstate.d_2;

public final class ServerConfig {
    public static String serverUrl = defaultUrl();

    public static String getServerUrl() {
        // the address saved on XgNginxActivity, when one is saved
        if (NginxPrefs.instance == null) {
            NginxPrefs.instance = new NginxPrefs();
        }
        return NginxPrefs.instance.prefs.getString("nginxUrl", defaultUrl());
    }

    /**
     * The court.service.ip setting, read as Constants.SERVICE_IP reads it, with the slash that the
     * paths are joined to; without the setting, the address the code gives.
     */
    private static String defaultUrl() {
        String serviceIp = System.getProperty("court.service.ip");
        return serviceIp != null ? serviceIp + "/" : d_2.b("aHR0cDovL3d3dy56anJtZnkuc3V6aG91Lmdvdi5jbjo4MDg5Lw==");
    }
}
