package com.pririrel.karatetraininginbrief.d;

/**
 * Both slots start null; callers must assign them before use.
 */
public class PreferencePair {
    public CategoryItem first, second;

    public PreferencePair() {
    }
}
