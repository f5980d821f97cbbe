package com.dorrilia.model;

import java.util.ArrayList;

/** An album (its name, its pictures and its cover file) or one picture of it. */
public class Item {
    private final String name;
    private final String pathFile;
    private final ArrayList<Item> listItem;

    public Item(String name, String pathFile, ArrayList<Item> listItem) {
        this.name = name;
        this.pathFile = pathFile;
        this.listItem = listItem;
    }

    public String getName() {
        return name;
    }

    public String getPathFile() {
        return pathFile;
    }

    public ArrayList<Item> getListItem() {
        return listItem;
    }
}
