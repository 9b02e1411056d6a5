/*
 * Holds one gateway call as a plain bean: a method name, an account name and password, and a
 * string-to-string parameter map. SendMesssage fills in the parameters inside send, then turns the
 * whole object into the JSON body through its getters.
 */
package com.welterex.boundary;

import java.util.Map;

/** One call to the SMS gateway: the method, the account and the method's parameters. */
public class Req {

    private String method;

    private String userName;

    private String password;

    private Map<String, String> params;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
