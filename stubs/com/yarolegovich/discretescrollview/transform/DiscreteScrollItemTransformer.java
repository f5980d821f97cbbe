/*
 * Stand-in for yarolegovich discrete-scrollview (not served by Maven Central): the called members
 * only. Changes an item's look by its distance from the centre (-1..1, 0 at the centre).
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
