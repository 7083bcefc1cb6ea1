/*
 * Base for reply models that Gson fills in; toString turns the model back into JSON text.
 */
package com.jallevo.lscframe.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * @Description 所有Model的父类
 */

public abstract class BaseModel2 implements Serializable {

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {

        return new Gson().toJson(this);
    }
}
