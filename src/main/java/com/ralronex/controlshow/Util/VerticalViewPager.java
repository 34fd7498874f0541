package com.ralronex.controlshow.Util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.io.Serializable;

/**
 * The pager that holds the agenda list. It keeps plain ViewPager behaviour, so vertical drags reach
 * the list inside. Serializable because ListaFragment puts it in its arguments; it has no fields of
 * its own.
 */
public class VerticalViewPager extends ViewPager implements Serializable {

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
