// Small stand-in for the JPSpringMenu library (com.jpeng.jpspringmenu), written for this project:
// only the members its callers use.
package com.jpeng.jpspringmenu;

/**
 * Callbacks of a spring menu.
 */
public interface MenuListener {
    void onMenuOpen();

    void onMenuClose();

    void onProgressUpdate(float value, boolean bouncing);
}
