package com.stark.downloader;

/**
 * Why a download failed: the HTTP status or the I/O error.
 */
public class FailCause {

    private final String mMessage;

    public FailCause(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
