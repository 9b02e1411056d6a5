package com.elrotro.eden.gdjanusclient.app.model;

/**
 * The body that saves the court message: the session token and the message text.
 */
public class CourtMessageVO {
    private String tk;
    private String courtHearingMessage;

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public String getCourtHearingMessage() {
        return courtHearingMessage;
    }

    public void setCourtHearingMessage(String courtHearingMessage) {
        this.courtHearingMessage = courtHearingMessage;
    }
}
