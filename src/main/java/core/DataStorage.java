/*
 * Reads and writes JSON-backed objects as files under DATA_PATH through libGDX file handles, with
 * file names defaulting to a class's fully qualified name. The load overloads funnel into
 * loadFile, which returns "{}" on any read error, so a missing file parses as an empty object.
 * Parsing and serializing go through Util.getJsonConfig(). Local files live in writable app
 * storage, while internal files come from packaged assets.
 */
package core;

import com.badlogic.gdx.Gdx;

import core.classes.Util;

public class DataStorage {
    /**
     * Prefixed to every file name as-is, so a directory value needs its own trailing separator;
     * e.g. DATA_PATH "saves/" and class core.Foo read "saves/core.Foo".
     */
    public static String DATA_PATH = "";

    public static<T> T loadData(Class<T> classDef, boolean fromInternal){
        return loadData(classDef, classDef.getName(), fromInternal);
    }

    public static String loadString(Class classDef){
        return loadString(classDef.getName(), false);
    }

    public static String loadString(String fileName, boolean fromInternal){
        return loadFile(fileName, fromInternal);
    }

    public static<T> T loadData(Class<T> classDef){
        return loadData(classDef, classDef.getName());
    }

    public static<T> T loadDataFromJson(Class<T> classDef, String content){
        // Unlike convertStringToData, parse failures here are caught and yield null rather than a
        // default instance.
        try{
            return Util.getJsonConfig().fromJson(classDef, content);
        }
        catch (Exception e){
            return null;
        }
    }

    public static<T> T convertStringToData(Class<T> classDef, String content){
        if(content != null){
            return Util.getJsonConfig().fromJson(classDef, content);
        }
        // Null content falls back to the class's no-argument constructor; if that throws, null is
        // returned.
        try {
            return classDef.newInstance();
        } catch (Exception e){

        }
        return null;
    }

    public static<T> T loadData(Class<T> classDef, String fileName, boolean fromInternal) {
        String content = loadFile(fileName, fromInternal);
        if(content != null){
            return Util.getJsonConfig().fromJson(classDef, content);
        }
        try {
            return classDef.newInstance();
        } catch (Exception e){

        }
        return null;
    }

    public static<T> T loadData(Class<T> classDef, String fileName) {
        // Reads only local storage and, unlike the boolean overload, prints the stack trace when
        // the fallback construction fails.
        String content = loadFile(fileName);
        if(content != null){
            return Util.getJsonConfig().fromJson(classDef, content);
        }
        try {
            return classDef.newInstance();
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static<T> boolean saveData(T object, Class classDef){
        return saveData(object, classDef, classDef.getName());
    }

    public static<T> boolean saveData(T object, Class classDef, String fileName){
        if(object != null){
            // Serializes with the object's runtime class, so subclass fields are written; the
            // result is true whenever object is non-null, independent of saveFile's result.
            String content = Util.getJsonConfig().toJson(object, object.getClass());
            saveFile(fileName, content);
            return true;
        }
        return false;
    }

    public static String loadFile(String fileName) {
        try {
            return Gdx.files.local(DATA_PATH + fileName).readString();
        } catch (Throwable e) {
            return "{}";
        }
    }

    public static String loadFile(String fileName, boolean fromInternal) {
        try {
            return ((!fromInternal) ? Gdx.files.local(DATA_PATH + fileName) : Gdx.files.internal(DATA_PATH + fileName)).readString();
        } catch (Throwable e) {
            return "{}";
        }
    }

    public static boolean saveFile(String fileName, String content) {
        try {
            // Passing false overwrites any existing file, so each save replaces the whole stored
            // state.
            Gdx.files.local(DATA_PATH + fileName).writeString(content, false);
            return true;
        } catch (Throwable e) {

        }
        return false;
    }
}
