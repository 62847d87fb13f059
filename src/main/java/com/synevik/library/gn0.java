package com.synevik.library;

import java.lang.reflect.Field;

/**
 * Field helper of the partial-update builders: gives the key under which a model field is
 * stored, which is the name its kj5 annotation carries, or else the field's own name.
 */
public final class gn0 {

  public gn0() {
  }

  public String b(Field field) {
    kj5 propertyName = field.getAnnotation(kj5.class);
    return propertyName != null ? propertyName.value() : field.getName();
  }
}
