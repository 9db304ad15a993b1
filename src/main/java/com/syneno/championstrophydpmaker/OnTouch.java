/*
 * Callback contract with one method, removeBorder, for implementing classes to provide.
 */
package com.syneno.championstrophydpmaker;

public interface OnTouch {
    void removeBorder();
}
