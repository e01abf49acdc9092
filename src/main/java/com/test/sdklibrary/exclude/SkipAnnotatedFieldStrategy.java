/*
 * Gson exclusion rule that drops any field carrying SkipSerialization and never excludes a whole
 * class.
 */
package com.test.sdklibrary.exclude;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.lang.annotation.Annotation;

public class SkipAnnotatedFieldStrategy implements ExclusionStrategy {


    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        Annotation annotation;
        // Checks each annotation in turn and stops at the first SkipSerialization; a field without
        // it, or with no annotations at all, is kept.
        for (Annotation annotationTmp : f.getAnnotations()) {
            annotation = annotationTmp;//annotation获取注解
            if (annotation.annotationType() //找到注解对应的类
                    .isAssignableFrom(SkipSerialization.class)) {//判断是否和我们要跳过序列化反序列化的注解类一致，如果一致则跳过
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

}
