/*
 * Holds a single category title, set once by the constructor and read through getTitle.
 */
package com.calnedex.funnyvideos.model;

public class CategoryItem {

    String title;

    public CategoryItem(String title) {

        this.title = title;
    }


    public String getTitle() {
        return title;
    }
}
