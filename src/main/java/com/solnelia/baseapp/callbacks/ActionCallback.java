/*
 * Callback contract with a completion hook plus success and error hooks carrying a message.
 */
package com.solnelia.baseapp.callbacks;

public interface ActionCallback {
    void onDone();

    void onSuccess(String Message);

    void onError(String Message);
}
