// Small stand-in for the loading-button library (br.com.simplepass.loading_button_lib), written
// for this project: only the members its callers use.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import br.com.simplepass.loading_button_lib.interfaces.OnAnimationEndListener;

/**
 * A button that can turn into a spinner while something loads and back into a button.
 */
public class CircularProgressButton extends AppCompatButton {

    private boolean loading;
    private CharSequence savedText;
    private float angle;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();

    public CircularProgressButton(Context context) {
        super(context);
        init();
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Callers tint the background, so there must be one.
        if (getBackground() == null) {
            setBackgroundColor(Color.GRAY);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Hides the text, disables the button and shows a spinning arc. */
    public void startAnimation() {
        if (loading) {
            return;
        }
        loading = true;
        savedText = getText();
        setText("");
        setEnabled(false);
        invalidate();
    }

    /** Restores the button and its text, then calls l.onAnimationEnd() on the main thread. */
    public void revertAnimation(final OnAnimationEndListener l) {
        if (loading) {
            loading = false;
            setText(savedText);
            setEnabled(true);
            invalidate();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onAnimationEnd();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loading) {
            float size = Math.min(getWidth(), getHeight()) * 0.6f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            arc.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
            canvas.drawArc(arc, angle, 270, false, paint);
            angle = (angle + 8) % 360;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
