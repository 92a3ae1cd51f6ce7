package com.huawei.ott.tm.utils;

import com.huawei.ott.tm.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps a serializable object under a name in the app's files directory.
 */
public class SaveObjUtil {

    private static File file(String name) {
        return new File(MyApplication.getContext().getFilesDir(), name + ".obj");
    }

    public static void saveObject(String name, Object obj) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(name)));
            try {
                out.writeObject(obj);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            Logger.e("SaveObjUtil", "saveObject " + name, e);
        }
    }

    /** Returns null when nothing was saved under the name or it can't be read. */
    public static Object getObjectInfo(String name) {
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(name)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
