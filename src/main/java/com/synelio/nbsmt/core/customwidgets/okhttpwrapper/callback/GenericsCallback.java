package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * Turns the response body into the type argument T of the subclass, through the given
 * serializator; a String T gets the body as it is.
 */
public abstract class GenericsCallback<T> extends Callback<T>
{
    private final IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator)
    {
        mGenericsSerializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception
    {
        String string = response.body().string();
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (entityClass == String.class)
        {
            return (T) string;
        }
        return mGenericsSerializator.transform(string, entityClass);
    }
}
