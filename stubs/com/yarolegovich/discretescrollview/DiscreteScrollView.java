/* Stand-in for DiscreteScrollView (no screen of the app uses it). */
package com.yarolegovich.discretescrollview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class DiscreteScrollView extends RecyclerView {
    public DiscreteScrollView(Context context) {
        super(context);
    }

    /** Tells item-changed listeners the current item; this stand-in takes no listeners. */
    public void b() {
    }
}
