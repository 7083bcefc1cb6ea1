package com.jallevo.lscframe.request;

import com.squareup.okhttp.MediaType;

import java.io.File;

/**
 * @Description 多部分提交的文件
 */

public class MultipartFile {

    /**
     * Only getters are declared. post reads all three fields for each file and calls
     * getFile().getName(), so file must be non-null there.
     */
    private String name;
    private File file;
    private MediaType mediaType;

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }

    public MediaType getMediaType() {
        return mediaType;
    }
}
