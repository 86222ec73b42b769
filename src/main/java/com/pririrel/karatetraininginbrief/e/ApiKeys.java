/*
 * Exposes a mutable static player video id, readable without creating an instance.
 */
package com.pririrel.karatetraininginbrief.e;

public class ApiKeys {
    public  static String playerVideoId = "_oEA18Y8gM0";

    public ApiKeys() {
        super();
    }
}
