/*
 * Value types of a face verification. Params are built through their Builder and passed to
 * FaceVerifyService.verify, which answers once through Callback with a Result whose message
 * carries the reason.
 */
package com.didi.sdk.business.api;

/** Face verification request and result. */
public interface FaceVerify {
    class Params {
        public final int bizCode;
        public final String faceSession;

        private Params(Builder b) {
            bizCode = b.bizCode;
            faceSession = b.faceSession;
        }

        public static class Builder {
            private int bizCode;
            private String faceSession;

            public Builder bizCode(int code) { bizCode = code; return this; }

            public Builder faceSession(String session) { faceSession = session; return this; }

            /**
             * Fields left unset build as bizCode 0 and a null session; FaceVerifyService reports a
             * null or empty session as "no face session".
             */
            public Params build() { return new Params(this); }
        }
    }

    class Result {
        private final boolean success;
        public final String message;

        public Result(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    interface Callback {
        void onResult(Result result);
    }
}
