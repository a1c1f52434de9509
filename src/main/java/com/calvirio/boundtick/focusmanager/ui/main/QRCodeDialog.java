/*
 * Shows an image in a modal dialog that only its close button dismisses. The constructor inflates
 * the popup layout, puts the image into its ImageView and wires the close button to dismiss the
 * dialog if it is showing.
 */
package com.calvirio.boundtick.focusmanager.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvirio.boundtick.R;

public class QRCodeDialog extends Dialog {

    public QRCodeDialog(Context context, Object image) {
        super(context, R.style.myDialog);

        LayoutInflater factory = LayoutInflater.from(context);
        View view = factory.inflate(R.layout.fm_dialog_main_popup, null);
        View closeDialogBtn = view.findViewById(R.id.dialog_close);
        ImageView imageView = (ImageView) view.findViewById(R.id.dialog_img);
        // A Bitmap is set directly. Any other object is handed to Glide to load, with nothing
        // written to Glide's disk cache.
        if (image instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) image;
            imageView.setImageBitmap(bitmap);
        } else {
            RequestBuilder<Drawable> rb = Glide.with(context)
                    .load(image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            rb.into(imageView);
        }

        closeDialogBtn.setOnClickListener(v -> onCloseClicked(v));
        setContentView(view);
        // Back presses and taps outside are ignored, leaving the close button as the way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void onCloseClicked(View view) {
        dismissIfShowing();
    }
}
