/*
 * Decodes each page image with BitmapFactory during binding and falls back to the placeholder
 * drawable whenever decoding yields null.
 */
package flc.ast.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

/** A template's page images: a local path or file: URL is shown, anything else as a placeholder. */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView iv = holder.getView(R.id.ivImage);
        // A file: URL is reduced to its path through Uri.parse. Any other string, such as a remote
        // URL, goes to decodeFile unchanged, decodes to null and gets the placeholder.
        Bitmap bm = BitmapFactory.decodeFile(item.startsWith("file:") ? Uri.parse(item).getPath() : item);
        if (bm != null) iv.setImageBitmap(bm);
        else iv.setImageResource(R.drawable.ppt_placeholder);
    }
}
