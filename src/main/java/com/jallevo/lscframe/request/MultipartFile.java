package com.jallevo.lscframe.request;

import com.squareup.okhttp.MediaType;

import java.io.File;

/**
 * @Description 多部分提交的文件
 */

public class MultipartFile {

    /**
     * post reads all three fields for each file and calls getFile().getName(), so file must be
     * non-null there.
     */
    private String name;
    private File file;
    private MediaType mediaType;

    /**
     * @param name 表单字段名
     * @param file 要提交的文件
     * @param mediaType 文件的媒体类型
     */
    public MultipartFile(String name, File file, MediaType mediaType) {
        this.name = name;
        this.file = file;
        this.mediaType = mediaType;
    }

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
