/*
 * Builds a POST RequestCall from key/value params and optional file parts collected through
 * chained calls. build() turns these into a body: a url-encoded form when no file was added, and
 * multipart/form-data otherwise. The body goes to OtherRequest with params passed as null, so the
 * params travel only inside the body.
 */
package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder;

import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.request.OtherRequest;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds a POST request whose params are sent as a form; with files added, as a multipart form.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> implements HasParamsable
{
    /**
     * Never null, so build can test for emptiness directly; file parts are sent in the order they
     * were added.
     */
    private final List<FileInput> files = new ArrayList<>();

    @Override
    public PostFormBuilder params(Map<String, String> params)
    {
        // Replaces any params added before. Later addParams calls write into the map given here.
        this.params = params;
        return this;
    }

    @Override
    public PostFormBuilder addParams(String key, String val)
    {
        if (this.params == null)
        {
            // LinkedHashMap keeps fields in the order they were added; repeating a key overwrites
            // its earlier value.
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    /**
     * Adds a file part named name, sent with the given file name.
     */
    public PostFormBuilder addFile(String name, String filename, File file)
    {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build()
    {
        RequestBody body;
        if (files.isEmpty())
        {
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null)
            {
                for (Map.Entry<String, String> param : params.entrySet())
                {
                    builder.add(param.getKey(), param.getValue());
                }
            }
            body = builder.build();
        } else
        {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null)
            {
                for (Map.Entry<String, String> param : params.entrySet())
                {
                    builder.addFormDataPart(param.getKey(), param.getValue());
                }
            }
            for (FileInput fileInput : files)
            {
                // Guesses the type from the file name's extension, so "photo.png" gives image/png.
                // An unknown extension gives null, which falls back to application/octet-stream.
                String contentType = URLConnection.guessContentTypeFromName(fileInput.filename);
                MediaType mediaType = MediaType.parse(contentType == null ? "application/octet-stream" : contentType);
                builder.addFormDataPart(fileInput.key, fileInput.filename, RequestBody.create(mediaType, fileInput.file));
            }
            body = builder.build();
        }
        // The params are already inside the body, so none are passed on separately.
        return new OtherRequest(body, null, "POST", url, tag, null, headers, id).build();
    }

    /**
     * One file part: key is the form field name and filename is the name sent in the part's
     * header.
     */
    private static class FileInput
    {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file)
        {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
