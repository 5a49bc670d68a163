package com.viethoa.models;

/**
 * Stand-in for the fast scroller library's model (no registry here serves it): one letter of the
 * alphabet bar and the list position of its first row.
 */
public class AlphabetItem {

    public int position;
    public String word;
    public boolean isActive;

    public AlphabetItem(int position, String word, boolean isActive) {
        this.position = position;
        this.word = word;
        this.isActive = isActive;
    }
}
