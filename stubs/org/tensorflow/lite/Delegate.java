package org.tensorflow.lite;

/**
 * Stand-in for TensorFlow Lite's Delegate (org.tensorflow:tensorflow-lite): the served AAR's native
 * library runs on Android only. Only the members the app calls.
 */
public interface Delegate {
}
