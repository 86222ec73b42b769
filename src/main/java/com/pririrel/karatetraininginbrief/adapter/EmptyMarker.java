/*
 * An empty package-private class that declares no fields, constructors or methods.
 */
package com.pririrel.karatetraininginbrief.adapter;

class EmptyMarker {
}
