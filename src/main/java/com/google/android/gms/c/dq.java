package com.google.android.gms.c;

/**
 * One step that works on a state; the byte arrays are part of the form and may go unread.
 */
interface dq {
    /**
     * Being void, a call gives its results only through output or other side effects.
     */
    void a(byte[] input, byte[] output);
}
