/*
 * Adds nothing to ImageView. The context-only constructor serves creation in code, and the
 * attribute constructor serves inflation from layout XML.
 */
package com.example.hokm1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the game's screens: created in code by the game table and placed in the
 * layouts of the table and the settings screen.
 */
public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
