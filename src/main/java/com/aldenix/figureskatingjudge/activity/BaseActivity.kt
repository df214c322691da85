/*
 * Base activity for screens that share a custom toolbar and a round skater image. Subclasses call
 * setContentViewWithToolbar instead of setContentView. The toolbar's up icon then calls
 * onUpPressed, which subclasses can override to set a result before closing. loadSkaterImage picks
 * an image source from an id and draws it circular with a white border into ivSkaterImage.
 */
package com.aldenix.figureskatingjudge.activity

import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.aldenix.figureskatingjudge.MyApplication
import com.aldenix.figureskatingjudge.R
import com.aldenix.figureskatingjudge.core.CircleTransform
import com.squareup.picasso.Picasso
import java.io.File

abstract class BaseActivity : AppCompatActivity() {

    /**
     * The layout must contain toolbarCustom, tvToolbarText and ivToolbarUp, because each view is
     * cast without a null check and a missing view makes the cast throw.
     */
    fun setContentViewWithToolbar(layoutId: Int, title: String) {
        setContentView(layoutId)

        // Display custom toolbar
        setSupportActionBar(findViewById(R.id.toolbarCustom) as Toolbar)

        // Set Title and its font
        (findViewById(R.id.tvToolbarText) as TextView).text = title
        MyApplication.setFontToBebasBold(findViewById(R.id.tvToolbarText) as TextView)

        // Add listener to back button
        (findViewById(R.id.ivToolbarUp) as ImageView).setOnClickListener {
            onUpPressed()
        }
    }

    /**
     * By default this just closes the screen. SkaterDetailActivity overrides it so that a result
     * is set before finishing.
     */
    open fun onUpPressed() {
        finish()
    }

    fun loadSkaterImage(id: String) {
        // The match ignores case, so "none" or "None" also selects the bundled drawable.
        if (id.equals("NONE", true)) {
            Picasso.with(this)
                    .load(R.drawable.image)
                    .centerCrop()
                    .resize(256, 256)
                    .transform(CircleTransform.getInstance()
                            .borderColor(Color.WHITE))
                    .into((findViewById(R.id.ivSkaterImage) as ImageView))
        } else {
            // Any other id is used as a file name inside the fsjudge folder at the root of
            // external storage.
            val storagePath = Environment.getExternalStorageDirectory().path + "/fsjudge"
            val file = File(storagePath, id)
            if (file.exists()) {
                // The bundled drawable stays as a placeholder while the file is decoded.
                Picasso.with(this)
                        .load(Uri.fromFile(file))
                        .centerCrop()
                        .resize(256, 256)
                        .placeholder(R.drawable.image)
                        .transform(CircleTransform.getInstance()
                                .borderColor(Color.WHITE))
                        .into((findViewById(R.id.ivSkaterImage) as ImageView))
            } else {
                // If no file has this id, the bundled drawable is shown instead of an empty view.
                Picasso.with(this)
                        .load(R.drawable.image)
                        .centerCrop()
                        .resize(256, 256)
                        .transform(CircleTransform.getInstance()
                                .borderColor(Color.WHITE))
                        .into((findViewById(R.id.ivSkaterImage) as ImageView))
            }
        }
    }

}
