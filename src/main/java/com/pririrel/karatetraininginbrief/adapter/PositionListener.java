/*
 * Callback that receives the list position of a video row the user tapped.
 */
package com.pririrel.karatetraininginbrief.adapter;

public interface PositionListener {
    public void onPositionSelected(int position);
}
