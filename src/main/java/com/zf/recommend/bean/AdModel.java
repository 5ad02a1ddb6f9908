/*
 * Gson fills these fields by reflection from JSON keys with the same names, so renaming a field
 * changes which key it reads. Keys missing from the JSON leave the field null. The class is
 * Serializable, so a model can travel in an intent or a bundle.
 */
package com.zf.recommend.bean;

import java.io.Serializable;

/**
 * One promoted app as the recommend server lists it.
 */
public class AdModel implements Serializable {
    private String name;
    private String content;
    /**
     * The icon's URL.
     */
    private String image;
    /**
     * The promoted package.
     */
    private String jumpPacke;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getJumpPacke() {
        return jumpPacke;
    }
}
