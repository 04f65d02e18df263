package com.game.data;

/**
 * The language the player chose; empty until one is chosen.
 */
public class LanguageData extends ObjDataObject {
    public String selectedLanguageCode = "";

    public boolean isEmpty() {
        return selectedLanguageCode.isEmpty();
    }

    public void setSelectedLanguageCode(String selectedLanguageCode) {
        this.selectedLanguageCode = selectedLanguageCode;
        saveToFile();
    }
}
