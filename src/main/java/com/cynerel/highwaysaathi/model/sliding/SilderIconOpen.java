/*
 * Pairs a text label with an int image value for one sliding entry; the constructor sets both, and
 * the setters may replace either later.
 */
package com.cynerel.highwaysaathi.model.sliding;

public class SilderIconOpen {

    String text;
    int Image;

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public SilderIconOpen(String text, int image) {

        this.text = text;
        Image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
