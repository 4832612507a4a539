package com.facebook;

/**
 * Stand-in for a Facebook sign-in session: no one signs in here.
 */
public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }
}
