/*
 * Holds one translation entry: an id, the source text and language, and the translated text and
 * target language. Values are set once in the constructor and only read afterwards.
 */
package com.Raltevo.TranslateurVocal.ulti;

public class History {
    private int id;
    private String langfrom;
    private String langto;
    private String textfrom;
    private String textto;

    /**
     * Argument order differs from the field order: source text comes before source language.
     */
    public History(int id, String textfrom, String langfrom, String langto, String textto){
    this.id = id;
    this.langfrom = langfrom;
    this.langto = langto;
    this.textfrom = textfrom;
    this.textto = textto;
    }

    public String getLangfrom() {
        return langfrom;
    }

    public String getTextfrom() {
        return textfrom;
    }

    public String getLangto() {
        return langto;
    }

    public String getTextto() {
        return textto;
    }

    public int getId() {
        return id;
    }
}
