package com.synelio.nbsmt.base.ui.parser;

import com.google.gson.Gson;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.IGenericsSerializator;

/**
 * Turns a server reply (JSON) into the bean the request's callback expects. The beans' fields
 * carry the JSON names, so the fields are filled directly.
 */
public class ResponseParser implements IGenericsSerializator {

    private final Gson gson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return gson.fromJson(response, classOfT);
    }
}
