package org.tensorflow.lite;

/** Stand-in for TensorFlow Lite's DataType (the served AAR's native library runs on Android only). */
public enum DataType {
    FLOAT32, UINT8
}
