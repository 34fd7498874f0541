// Small stand-in for the ImagePicker library (com.esafirm.imagepicker), written for this project:
// only the members its callers use.
package com.esafirm.imagepicker.model;

/**
 * A picked file, known by its path on the device.
 */
public class Image {

    private String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
