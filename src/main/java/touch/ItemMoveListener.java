package touch;

import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

/** Drag callbacks of the page sort list. */
public interface ItemMoveListener extends OnItemMoveListener {
}
