// Stand-in for the photo picker's selection mode: one image, or several up to the maximum.
package com.foamtrace.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
