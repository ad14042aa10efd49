/*
 * Stand-in for LogFeedback's FeedbackException (library not served by any registry here): an
 * upload failure whose message can be shown to the user as it is.
 */
package com.tcsl.logfeedback;

public class FeedbackException extends Exception {
    public FeedbackException(String message) {
        super(message);
    }
}
