package com.aldenix.figureskatingjudge.core;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.model.BaseSkater;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Loads images into an ImageView through Picasso as 256x256 circles drawn by the shared
 * CircleTransform. Each call sets that transform's border color just before use.
 */
public class PicassoHelper {
    public static void loadSkaterImageWithWhiteBorder(Activity activity, final BaseSkater skater, ImageView imageView) {
        // The path matches the folder ImageUploader.getFile writes to, with the file named by the
        // skater's id.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/fsjudge", skater.getId());
        if (file.exists()) {
            Picasso.with(activity)
                    .load(Uri.fromFile(file))
                    .centerCrop()
                    .resize(256, 256)
                    .placeholder(R.drawable.image)
                    .transform(CircleTransform.getInstance().borderColor(Color.WHITE))
                    .into(imageView);
        } else {
            // With no saved photo, the default drawable is shown with the same white ring.
            loadImage(activity, R.drawable.image, imageView, Color.WHITE);
        }
    }

    /**
     * frameColor sets the ring color on the shared CircleTransform instance. It applies to any
     * other load that uses the instance afterwards without setting its own color.
     */
    public static void loadImage(Activity activity, int drawRes, ImageView imageView, int frameColor) {
        Picasso.with(activity)
                .load(drawRes)
                .centerCrop()
                .resize(256, 256)
                .transform(CircleTransform.getInstance().borderColor(frameColor))
                .into(imageView);
    }
}
