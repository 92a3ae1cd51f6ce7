/*
 * Wraps one Serializable value so it can travel in a Parcel. writeToParcel hands the value to
 * Parcel.writeValue, and CREATOR builds a new wrapper whose Parcel constructor reads it back with
 * readValue.
 */
package com.huawei.phone.tm.vod.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 泛型类实现Parcelable序列化
 */
public class ParcelableModel<T extends Serializable> implements Parcelable {

    private T data;

    /**
     * Static, so it holds the loader of the last non-null value wrapped in this process; a Parcel
     * read before any such wrap passes null to readValue.
     */
    private static ClassLoader classLoader;

    public static final Creator<ParcelableModel> CREATOR = new Creator<ParcelableModel>() {

        @Override
        public ParcelableModel[] newArray(int size) {
            return new ParcelableModel[size];
        }

        @Override
        public ParcelableModel createFromParcel(Parcel source) {
            return new ParcelableModel(source);
        }
    };

    public ParcelableModel(T t) {
        this.data = t;
        if (t != null)
            classLoader = t.getClass().getClassLoader();
    }

    public ParcelableModel(Parcel in) {
        this.data = (T) in.readValue(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(data);
    }

    public T getData() {
        return data;
    }

}
