package com.zentetix.pslschedule2019.MVP;

/**
 * Starts an asynchronous GET; the outcome arrives through volley_view.
 */
public interface volley_presenter {
    void get_data(String url);

    /** Drops a pending request, so volley_view hears nothing more, and stops its queue. */
    void cancel_request();
}
