package mylibsutil.myinterface;

import android.view.View;

/** A tap on a list row: its position, its view and the row's payload (may be null). */
public interface OnRecyclerClickListener {
    void onItemClicked(int position, View view, Object objClick);
}
