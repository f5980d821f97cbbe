/*
 * Runs the added steps in order: picture steps directly, and tensor steps on the picture's buffer,
 * with the result loaded into a new TensorImage of the same data type.
 */
package org.tensorflow.lite.support.image;

import java.util.ArrayList;
import java.util.List;
import org.tensorflow.lite.support.common.TensorOperator;

/** Stand-in for tensorflow-lite-support's ImageProcessor: runs its steps in order. */
public class ImageProcessor {
    private final List<Object> operators;

    private ImageProcessor(List<Object> operators) {
        this.operators = operators;
    }

    public TensorImage process(TensorImage image) {
        TensorImage current = image;
        for (Object op : operators) {
            if (op instanceof ImageOperator) {
                current = ((ImageOperator) op).apply(current);
            } else {
                TensorImage next = new TensorImage(current.getDataType());
                next.load(((TensorOperator) op).apply(current.getTensorBuffer()));
                current = next;
            }
        }
        return current;
    }

    public static class Builder {
        private final List<Object> operators = new ArrayList<>();

        public Builder add(ImageOperator op) {
            operators.add(op);
            return this;
        }

        public Builder add(TensorOperator op) {
            operators.add(op);
            return this;
        }

        public ImageProcessor build() {
            return new ImageProcessor(operators);
        }
    }
}
