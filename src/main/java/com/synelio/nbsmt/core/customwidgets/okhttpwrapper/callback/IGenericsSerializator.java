/*
 * Converts a response string into an instance of the requested class.
 */
package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback;

public interface IGenericsSerializator
{
    public <T> T transform(String response, Class<T> classOfT);
}
