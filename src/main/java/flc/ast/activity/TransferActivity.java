/*
 * Takes the text from the "text" extra set by start, shows it, and shows the result of
 * Translator.translate beneath it; the back button closes the screen.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityTransferBinding;
import translate.Translator;

import stark.common.basic.utils.IntentUtil;

/** Shows a recognised text and its translation. */
public class TransferActivity extends BaseAc<ActivityTransferBinding> {

    public static void start(Context context, String text) {
        Intent intent = IntentUtil.getIntent(context, TransferActivity.class);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_transfer;
    }

    @Override
    public void initView() {
        String text = getIntent().getStringExtra("text");
        mDataBinding.tvSource.setText(text);
        // The translation is called directly inside initView, so the screen finishes setting up
        // only after translate returns.
        mDataBinding.tvResult.setText(Translator.translate(text));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }
}
