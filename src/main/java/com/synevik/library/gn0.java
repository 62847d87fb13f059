package com.synevik.library;

import com.google.firebase.firestore.PropertyName;
import java.lang.reflect.Field;

/**
 * Field helper of the partial-update builders: gives the key under which a model field is
 * stored, which is the name its PropertyName annotation carries, or else the field's own name.
 */
public final class gn0 {

  public gn0() {
  }

  public String b(Field field) {
    PropertyName propertyName = field.getAnnotation(PropertyName.class);
    return propertyName != null ? propertyName.value() : field.getName();
  }
}
