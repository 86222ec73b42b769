/*
 * Holds two CategoryItem slots; both stay null until assigned directly.
 */
package com.pririrel.karatetraininginbrief.d;

public class CategoryPair {
    public CategoryItem first, second;

    public CategoryPair() {
    }
}
