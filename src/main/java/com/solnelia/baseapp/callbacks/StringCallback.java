/*
 * Single-method callback that hands one string result back to its caller.
 */
package com.solnelia.baseapp.callbacks;

public interface StringCallback {
    void onResult(String result);
}
