/*
 * Holds the text of one option; being Serializable, a list of options can travel in a Bundle or
 * Intent.
 */
package com.evratix.thinksnsplus.widget.chooseview;

import java.io.Serializable;

/**
 * One option of a SingleChooseView: the text it shows.
 */
public class ChooseDataBean implements Serializable {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
