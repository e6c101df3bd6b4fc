/*
 * Mutable parameter holder for a token, a session id, a liveness flag and a scene; the fields are
 * public, so they can also be written directly.
 */
package com.didi.unifylogin.listener.pojo;

public class FaceParam {
    public String token;
    public String sessionId;
    public boolean needLiveness;
    public int scene;

    /**
     * Setters return this, so token, sessionId and needLiveness can be chained in one expression.
     */
    public FaceParam setToken(String token) {
        this.token = token;
        return this;
    }

    public FaceParam setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public FaceParam setNeedLiveness(boolean needLiveness) {
        this.needLiveness = needLiveness;
        return this;
    }

    public String getToken() {
        return token;
    }

    public boolean isNeedLiveness() {
        return needLiveness;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Returns void, unlike the other setters, so it must be a separate statement. If it is never
     * called, scene stays 0 and needLiveness stays false.
     */
    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getScene() {
        return scene;
    }
}
