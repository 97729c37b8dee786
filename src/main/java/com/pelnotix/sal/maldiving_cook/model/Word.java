/*
 * Pairs an English word with its Maldivian translation for the glossary; the id is set only after
 * construction and has no getter here.
 */
package com.pelnotix.sal.maldiving_cook.model;

/**
 * A glossary entry: an English word and its Maldivian translation.
 */
public class Word {

    private Integer word_id;
    private String english;
    private String maldivian;

    public Word(String english, String maldivian) {
        this.english = english;
        this.maldivian = maldivian;
    }

    public String getEnglish() {
        return english;
    }

    public String getMaldivian() {
        return maldivian;
    }

    /**
     * Lets the id be filled in after the word is built from its two strings.
     */
    public void setWord_id(Integer word_id) {
        this.word_id = word_id;
    }
}
