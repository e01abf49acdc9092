/*
 * Marker annotation for fields, kept at runtime so that SkipAnnotatedFieldStrategy can find it by
 * reflection and have Gson skip the field.
 */
package com.test.sdklibrary.exclude;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)//注解作用会一直保持到运行时
@Target({ElementType.FIELD})//注解使用在类字段之上
public @interface SkipSerialization {
}
