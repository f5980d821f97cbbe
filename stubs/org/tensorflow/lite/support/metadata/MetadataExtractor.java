package org.tensorflow.lite.support.metadata;

import java.nio.ByteBuffer;

/** Stand-in for tensorflow-lite-metadata's MetadataExtractor: the model's metadata is not read. */
public class MetadataExtractor {
    public MetadataExtractor(ByteBuffer buffer) {
    }
}
