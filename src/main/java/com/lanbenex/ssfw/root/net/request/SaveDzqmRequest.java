/*
 * Pairs a dzqm value with an id for a save call; both strings are stored and returned as given.
 */
package com.lanbenex.ssfw.root.net.request;

public class SaveDzqmRequest {
    private String dzqm;
    private String id;

    public String getDzqm() {
        return dzqm;
    }

    public String getId() {
        return id;
    }

    public void setDzqm(String dzqm) {
        this.dzqm = dzqm;
    }

    public void setId(String id) {
        this.id = id;
    }
}
