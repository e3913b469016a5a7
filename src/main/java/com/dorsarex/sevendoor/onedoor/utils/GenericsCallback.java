/*
 * Reads the response body as a string and finds T from the subclass's generic superclass. If T is
 * String the text is returned as is; otherwise the serializator converts it.
 */
package com.dorsarex.sevendoor.onedoor.utils;

import com.dorsarex.sevendoor.utilpakage.net.callback.Callback;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericsCallback<T> extends Callback<T>
{
    IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        this.mGenericsSerializator = serializator;
    }


    @Override
    public T parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        // This works only for a direct subclass with a concrete type argument, such as new
        // GenericsCallback<User>(s){...}. Otherwise the ParameterizedType cast throws.
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType)genType).getActualTypeArguments();
        Class<T> clazz = (Class<T>) params[0];

        if (clazz == String.class)
            return (T) string;

        return mGenericsSerializator.transform(string, clazz);
    }

}
