/*
 * Receives a finished request's results, tagged with its reqId, or its failure.
 */
package ir.talrolor.ostaadapp.apis;

public interface RequestListener {

    void onResponseReceived(RequestManager.reqId id, Object... result);

    void onErrorReceived(Throwable t);
}
