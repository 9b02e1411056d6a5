/*
 * Holds three server connection strings: a host, plus a separate port and URL for Alin. It has
 * plain accessors only, and the port is kept as a String that is never parsed or validated.
 */
package com.elrotro.eden.gdjanusclient.app.model;

public class ServerInfo {
    private String janusHost;
    private String alinPort;
    private String alinUrl;

    public String getJanusHost() {
        return janusHost;
    }

    public void setJanusHost(String janusHost) {
        this.janusHost = janusHost;
    }

    public String getAlinPort() {
        return alinPort;
    }

    public void setAlinPort(String alinPort) {
        this.alinPort = alinPort;
    }

    public String getAlinUrl() {
        return alinUrl;
    }

    public void setAlinUrl(String alinUrl) {
        this.alinUrl = alinUrl;
    }
}
