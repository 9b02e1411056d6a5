/*
 * A mutable holder of the speech recognition server's url and port, both kept as strings and null
 * until set.
 */
package com.elrotro.eden.gdjanusclient.app.model;

/**
 * The speech recognition server of the trial.
 */
public class AlinBean {
    private String url;
    private String port;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
