/*
 * Base class for saved data objects: saveToFile hands the object to DataStorage under its runtime
 * class, and loadFromFile repeats GameData.loadData's reflective field lookup.
 */
package com.game.data;

import core.DataStorage;
import core.classes.Util;

import java.lang.reflect.Field;

public class ObjDataObject {
    public ObjDataObject() {
    }

    public void saveToFile() {
        DataStorage.saveData(this, this.getClass());
    }

    public void loadFromFile() {
        Class clazz = getClass();
        // Any exception, including a missing field, is dropped without output, whereas
        // GameData.loadData prints it.
        try {
            String fieldName = Util.convertClassNameToFieldName(clazz.getSimpleName());
            Field field = GameData.class.getField(fieldName);
            if (field.get(this) == null) {
                field.set(this, DataStorage.loadData(clazz));
            }
        } catch (Exception e) {
        }
    }
}
