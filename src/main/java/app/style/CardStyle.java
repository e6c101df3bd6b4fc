/*
 * Holds a card's title, three color strings and an optional view, with the colors preset, plain
 * accessors, and a static create() that is the same as the no-argument constructor.
 */
package app.style;

import android.view.View;

public class CardStyle {
    public String title;
    /**
     * The default text color has eight hex digits, with alpha first, while the background and
     * stroke defaults have six.
     */
    public String textColor = "#FF903C15";
    //背景色
    public String backgroundColor = "#FFEAD0";
    //描边色
    public String strokeColor = "#FFFBF5";
    public View view = null;

    public static CardStyle create() {
        return new CardStyle();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public View getView() {
        return view;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getStrokeColor() {
        return strokeColor;
    }
}
