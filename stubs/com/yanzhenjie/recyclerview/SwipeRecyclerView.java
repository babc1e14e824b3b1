/* Stand-in for yanzhenjie SwipeRecyclerView (not served here): a RecyclerView whose items are dragged after a long press. */
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

public class SwipeRecyclerView extends RecyclerView {
    private boolean longPressDrag;
    private OnItemMoveListener moveListener;

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drag goes all four ways for any layout here; the library limits a vertical linear list
        // to up and down.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull ViewHolder src, @NonNull ViewHolder target) {
                return moveListener != null && moveListener.onItemMove(src, target);
            }

            @Override
            public void onSwiped(@NonNull ViewHolder holder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return longPressDrag;
            }
        }).attachToRecyclerView(this);
    }

    public void setLongPressDragEnabled(boolean enabled) {
        longPressDrag = enabled;
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        moveListener = listener;
    }
}
