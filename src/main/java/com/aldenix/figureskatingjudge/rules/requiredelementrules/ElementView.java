/*
 * Pairs a tag string with display text; both are fixed at construction, and there are no setters
 * to change them.
 */
package com.aldenix.figureskatingjudge.rules.requiredelementrules;

public class ElementView {
    private String tag;
    private String text;

    public ElementView(String tag, String text) {
        this.tag = tag;
        this.text = text;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }
}
