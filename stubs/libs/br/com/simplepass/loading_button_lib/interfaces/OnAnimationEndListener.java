// Small stand-in for the loading-button library (br.com.simplepass.loading_button_lib), written
// for this project: only the members its callers use.
package br.com.simplepass.loading_button_lib.interfaces;

/**
 * Called when a CircularProgressButton has finished turning back into a button.
 */
public interface OnAnimationEndListener {
    void onAnimationEnd();
}
