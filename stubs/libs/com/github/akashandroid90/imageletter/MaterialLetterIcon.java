// Small stand-in for the image-letter library (com.github.akashandroid90.imageletter), written for
// this project: callers use it only as a field type.
package com.github.akashandroid90.imageletter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A letter icon view; only used as a field type here.
 */
public class MaterialLetterIcon extends View {

    public MaterialLetterIcon(Context context) {
        super(context);
    }

    public MaterialLetterIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
