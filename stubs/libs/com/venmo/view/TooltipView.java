// Small stand-in for the TooltipView library (com.venmo.view), written for this project: only
// the members its callers use.
package com.venmo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text bubble placed in a layout; its text may span several lines.
 */
public class TooltipView extends TextView {

    public TooltipView(Context context) {
        super(context);
        setSingleLine(false);
    }

    public TooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(false);
    }
}
