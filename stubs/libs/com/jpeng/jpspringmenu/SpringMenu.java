// Small stand-in for the JPSpringMenu library (com.jpeng.jpspringmenu), written for this project:
// callers use it only as a field type.
package com.jpeng.jpspringmenu;

/**
 * A spring menu; only used as a field type here.
 */
public class SpringMenu {
}
