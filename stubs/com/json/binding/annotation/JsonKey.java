// Stand-in for the JSON binding library's field annotation com.json.binding.annotation.JsonKey
// (library not served): it names the JSON key of a field.
package com.json.binding.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonKey {
    String name();
}
