/*
 * Holds one public, mutable Drawable that stays null until assigned.
 */
package com.peltelin.driver.util;

import android.graphics.drawable.Drawable;

public class DrawableHolder {
    public Drawable icon;
}
