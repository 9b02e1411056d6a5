package com.elrotro.eden.gdjanusclient.app.model;

import java.util.List;

/**
 * The media gateway of the trial: its address, the STUN servers and the gateway version.
 */
public class JanusBean {
    private String url;
    private List<String> stunServer;
    private String janusVersion;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getStunServer() {
        return stunServer;
    }

    public void setStunServer(List<String> stunServer) {
        this.stunServer = stunServer;
    }

    public String getJanusVersion() {
        return janusVersion;
    }

    public void setJanusVersion(String janusVersion) {
        this.janusVersion = janusVersion;
    }
}
